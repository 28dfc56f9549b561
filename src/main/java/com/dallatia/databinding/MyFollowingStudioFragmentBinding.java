/*
 * Typed holder for the following-studio screen layout: seven final view references, covering the
 * app bar, toolbar, title, back icon, a RecyclerView and two plain View fields. Static factories
 * either inflate R.layout.my_following_studio_fragment or bind an existing view of it. The
 * overloads without a component fill in the default binding component and forward to the
 * deprecated overloads, which reach inflateInternal or the library bind.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public abstract class MyFollowingStudioFragmentBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    /**
     * Declared as a plain View, so without a cast callers can use only View methods on it, such as
     * setVisibility.
     */
    @NonNull
    public final android.view.View emptyView;
    @NonNull
    public final android.widget.ImageView ivBackPress;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFollowingStudio;
    /**
     * Also typed as a plain View, whatever the layout places at that id.
     */
    @NonNull
    public final android.view.View shimmerStudios;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView toolbarTitle;

    /**
     * Views are assigned by position. emptyView and shimmerStudios share the View type, so a
     * caller that swapped their order would still compile and go unnoticed.
     */
    public MyFollowingStudioFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout, android.view.View emptyView, android.widget.ImageView ivBackPress, androidx.recyclerview.widget.RecyclerView rvFollowingStudio, android.view.View shimmerStudios, androidx.appcompat.widget.Toolbar toolbar, com.google.android.material.textview.MaterialTextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.emptyView = emptyView;
        this.ivBackPress = ivBackPress;
        this.rvFollowingStudio = rvFollowingStudio;
        this.shimmerStudios = shimmerStudios;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    public static MyFollowingStudioFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyFollowingStudioFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the result is already added to root. With false, root only
        // supplies the layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MyFollowingStudioFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MyFollowingStudioFragmentBinding>inflateInternal(inflater, R.layout.my_following_studio_fragment, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MyFollowingStudioFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MyFollowingStudioFragmentBinding>inflateInternal(inflater, R.layout.my_following_studio_fragment, null, false, component);
    }
    public static MyFollowingStudioFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MyFollowingStudioFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from my_following_studio_fragment.
        return (MyFollowingStudioFragmentBinding)bind(component, view, R.layout.my_following_studio_fragment);
    }
}
