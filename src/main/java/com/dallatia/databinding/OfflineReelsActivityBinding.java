/*
 * Typed holder for the offline reels layout, exposing its ViewPager2 and a ConstraintLayout
 * container. Static factories either inflate R.layout.offline_reels_activity or bind an already
 * inflated view. Each overload without a component supplies the default binding component and
 * forwards to the deprecated overload, which calls inflateInternal or the library bind.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public abstract class OfflineReelsActivityBinding extends ViewDataBinding {

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 offlineReelsFragmentViewPager;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout reelsContainer;

    public OfflineReelsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.viewpager2.widget.ViewPager2 offlineReelsFragmentViewPager, androidx.constraintlayout.widget.ConstraintLayout reelsContainer) {
        // Both views are stored once and are final. If either view is later replaced in the tree,
        // these fields still point at the old ones.
        super(_bindingComponent, _root, _localFieldCount);
        this.offlineReelsFragmentViewPager = offlineReelsFragmentViewPager;
        this.reelsContainer = reelsContainer;
    }

    @NonNull
    public static OfflineReelsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OfflineReelsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OfflineReelsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OfflineReelsActivityBinding>inflateInternal(inflater, R.layout.offline_reels_activity, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static OfflineReelsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the layout is returned detached and the layout
        // parameters of its root element are not applied.
        return ViewDataBinding.<OfflineReelsActivityBinding>inflateInternal(inflater, R.layout.offline_reels_activity, null, false, component);
    }
    public static OfflineReelsActivityBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OfflineReelsActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library result. The cast holds only for a view inflated from
        // offline_reels_activity.
        return (OfflineReelsActivityBinding)bind(component, view, R.layout.offline_reels_activity);
    }
}
