/*
 * Holds typed references to the preset bottom sheet's container, list and title views, and offers
 * static factories that inflate R.layout.bottom_sheet_preset or bind a view already inflated from
 * it. Each short overload fills in DataBindingUtil.getDefaultComponent() and forwards to the
 * overload that takes a component, which then calls into ViewDataBinding.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class BottomSheetPresetBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomSheetLayout;

    @NonNull
    public final RecyclerView rvPresetList;

    @NonNull
    public final MaterialTextView videoQualityTitle;

    /**
     * A concrete subclass supplies the views after mapping the layout. This constructor only
     * stores them, so each field is set once and never changes.
     */
    public BottomSheetPresetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout bottomSheetLayout, RecyclerView rvPresetList, MaterialTextView videoQualityTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetLayout = bottomSheetLayout;
        this.rvPresetList = rvPresetList;
        this.videoQualityTitle = videoQualityTitle;
    }

    @NonNull
    public static BottomSheetPresetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetPresetBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root comes back detached, and its layout_
        // attributes are not turned into layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_preset, null, false,
            component);
    }

    @NonNull
    public static BottomSheetPresetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetPresetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated root is added to root before the binding is
        // returned.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_preset, root, attachToRoot, component);
    }

    public static BottomSheetPresetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetPresetBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the view coming from bottom_sheet_preset; the layout id tells
        // ViewDataBinding which binding class to build.
        return (BottomSheetPresetBinding)bind(component, view, R.layout.bottom_sheet_preset);
    }
}
