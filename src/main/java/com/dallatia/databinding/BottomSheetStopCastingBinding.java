/*
 * Wraps the stop-casting confirmation sheet, keeping typed references to its guideline, icon and
 * four text views. Static factories inflate R.layout.bottom_sheet_stop_casting or bind a view
 * already built from it. Each overload without a component substitutes
 * DataBindingUtil.getDefaultComponent() and forwards to the version that takes one, which calls
 * ViewDataBinding.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public abstract class BottomSheetStopCastingBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Guideline is a positioning helper that draws nothing; it is kept here
     * only as a reference.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivStopCast;

    @NonNull
    public final TextView tvConfirmation;

    @NonNull
    public final TextView tvNo;

    @NonNull
    public final TextView tvStopCast;

    @NonNull
    public final TextView tvYes;

    /**
     * The six views arrive already resolved by a concrete subclass; this constructor assigns each
     * to its final field and does nothing else.
     */
    public BottomSheetStopCastingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Guideline guideline, ImageView ivStopCast, TextView tvConfirmation,
        TextView tvNo, TextView tvStopCast, TextView tvYes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.ivStopCast = ivStopCast;
        this.tvConfirmation = tvConfirmation;
        this.tvNo = tvNo;
        this.tvStopCast = tvStopCast;
        this.tvYes = tvYes;
    }

    @NonNull
    public static BottomSheetStopCastingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetStopCastingBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null as parent with attachToRoot false returns a detached root, so the caller
        // must add it to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_stop_casting, null, false,
            component);
    }

    @NonNull
    public static BottomSheetStopCastingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetStopCastingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the root is added to root before returning; otherwise it stays
        // detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_stop_casting, root, attachToRoot, component);
    }

    public static BottomSheetStopCastingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetStopCastingBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Works only for a view inflated from bottom_sheet_stop_casting, since that layout id
        // decides which binding class is produced for the cast.
        return (BottomSheetStopCastingBinding)bind(component, view, R.layout.bottom_sheet_stop_casting);
    }
}
