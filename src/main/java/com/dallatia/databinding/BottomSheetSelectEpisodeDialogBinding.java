/*
 * Gives typed access to the episode selection bottom sheet's list and title views. Static
 * factories either inflate R.layout.bottom_sheet_select_episode_dialog or bind a view that already
 * holds that layout. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the overloads that take one, and those delegate to ViewDataBinding.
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

public abstract class BottomSheetSelectEpisodeDialogBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rlEpisodeList;

    @NonNull
    public final TextView title;

    /**
     * Stores views found by a concrete subclass; both fields are final, so they cannot be swapped
     * for other views later.
     */
    public BottomSheetSelectEpisodeDialogBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView rlEpisodeList, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlEpisodeList = rlEpisodeList;
        this.title = title;
    }

    @NonNull
    public static BottomSheetSelectEpisodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetSelectEpisodeDialogBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root is not attached and its layout_ attributes do not become
        // layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_select_episode_dialog, null, false,
            component);
    }

    @NonNull
    public static BottomSheetSelectEpisodeDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetSelectEpisodeDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated root is added to root before the binding is
        // returned.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_select_episode_dialog, root, attachToRoot, component);
    }

    public static BottomSheetSelectEpisodeDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetSelectEpisodeDialogBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id must match the one the view was inflated from for the cast to this binding
        // type to succeed.
        return (BottomSheetSelectEpisodeDialogBinding)bind(component, view, R.layout.bottom_sheet_select_episode_dialog);
    }
}
