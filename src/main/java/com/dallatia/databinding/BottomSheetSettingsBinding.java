/*
 * Exposes the settings bottom sheet's quality list and title text as typed fields. Static inflate
 * and bind methods use R.layout.bottom_sheet_settings. Calls without a component use
 * DataBindingUtil.getDefaultComponent() and route to the component-taking versions, which call
 * ViewDataBinding.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.R;

public abstract class BottomSheetSettingsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvQualityList;

    @NonNull
    public final TextView tvVideoQuality;

    /**
     * Receives views already located by a concrete subclass and keeps them in final fields.
     */
    public BottomSheetSettingsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView rvQualityList, TextView tvVideoQuality) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvQualityList = rvQualityList;
        this.tvVideoQuality = tvVideoQuality;
    }

    @NonNull
    public static BottomSheetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetSettingsBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating with a null parent and attachToRoot false yields a detached root without
        // parent-derived layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_settings, null,
            false, component);
    }

    @NonNull
    public static BottomSheetSettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetSettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the new root is added to root before returning.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_settings, root, attachToRoot, component);
    }

    public static BottomSheetSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetSettingsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Casts the binding built for bottom_sheet_settings; a view from another layout would not
        // yield this type.
        return (BottomSheetSettingsBinding)bind(component, view, R.layout.bottom_sheet_settings);
    }
}
