/*
 * Holds typed references to the support-us bottom sheet's amount input, currency and amount
 * labels, donate button container and a plain View. Static factories inflate
 * R.layout.bottom_sheet_support_us or bind an existing view of that layout. Each overload that
 * lacks a component passes DataBindingUtil.getDefaultComponent() along, and the component-taking
 * overloads delegate to ViewDataBinding.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public abstract class BottomSheetSupportUsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout ccAmount;

    @NonNull
    public final EditText etAmount;

    @NonNull
    public final RelativeLayout rrDonateBtn;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvCurrency;

    @NonNull
    public final TextView tvDonate;

    @NonNull
    public final TextView tvSupportUs;

    /**
     * Typed only as View, so callers get no widget-specific methods from this field.
     */
    @NonNull
    public final View view;

    /**
     * A concrete subclass supplies these eight views after mapping the layout, and each is stored
     * once in a final field.
     */
    public BottomSheetSupportUsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout ccAmount, EditText etAmount,
        RelativeLayout rrDonateBtn, TextView tvAmount, TextView tvCurrency, TextView tvDonate,
        TextView tvSupportUs, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ccAmount = ccAmount;
        this.etAmount = etAmount;
        this.rrDonateBtn = rrDonateBtn;
        this.tvAmount = tvAmount;
        this.tvCurrency = tvCurrency;
        this.tvDonate = tvDonate;
        this.tvSupportUs = tvSupportUs;
        this.view = view;
    }

    @NonNull
    public static BottomSheetSupportUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetSupportUsBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the root is returned unattached and without
        // layout params from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_support_us, null, false,
            component);
    }

    @NonNull
    public static BottomSheetSupportUsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetSupportUsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot controls whether the inflated root joins root before the binding is
        // returned.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_support_us, root, attachToRoot, component);
    }

    /**
     * Inside these static methods, view means the parameter, since static code cannot reach the
     * instance field of the same name.
     */
    public static BottomSheetSupportUsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetSupportUsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Casts the binding that ViewDataBinding builds for bottom_sheet_support_us; the view must
        // come from that layout.
        return (BottomSheetSupportUsBinding)bind(component, view, R.layout.bottom_sheet_support_us);
    }
}
