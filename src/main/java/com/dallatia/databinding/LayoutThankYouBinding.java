/*
 * Typed holder for the thank-you layout's four views, with static factories that either inflate
 * that layout or bind an already inflated view and return this type. Every overload ends in
 * inflateInternal or the library bind call with R.layout.layout_thank_you, and fills in the
 * default binding component when the caller gives none.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public abstract class LayoutThankYouBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivThankStatusSuccess;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton thankyouClose;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView thankyouSubTitle;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView thankyouTitle;

    public LayoutThankYouBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivThankStatusSuccess, androidx.appcompat.widget.AppCompatButton thankyouClose, com.google.android.material.textview.MaterialTextView thankyouSubTitle, com.google.android.material.textview.MaterialTextView thankyouTitle) {
        // Stores the views that the subclass pulled out of the tree. The fields are final, so they
        // keep pointing at the same views for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivThankStatusSuccess = ivThankStatusSuccess;
        this.thankyouClose = thankyouClose;
        this.thankyouSubTitle = thankyouSubTitle;
        this.thankyouTitle = thankyouTitle;
    }

    @NonNull
    public static LayoutThankYouBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutThankYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutThankYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutThankYouBinding>inflateInternal(inflater, R.layout.layout_thank_you, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static LayoutThankYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach set to false returns the layout unattached, and the inflater
        // then ignores the layout parameters of the root element.
        return ViewDataBinding.<LayoutThankYouBinding>inflateInternal(inflater, R.layout.layout_thank_you, null, false, component);
    }
    public static LayoutThankYouBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutThankYouBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from layout_thank_you, because the
        // library picks the binding class by that layout id.
        return (LayoutThankYouBinding)bind(component, view, R.layout.layout_thank_you);
    }
}
