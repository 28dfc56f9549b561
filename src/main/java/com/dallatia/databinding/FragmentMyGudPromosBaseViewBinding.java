/*
 * Exposes the views of the promos base layout as final typed fields and provides static factories
 * for creating the binding. The inflate overloads build the layout fresh, and the bind overloads
 * wrap a view tree that already exists. Every overload without a component argument supplies
 * DataBindingUtil's default component and forwards to its deprecated counterpart, which passes
 * R.layout.fragment_my_gud_promos_base_view to ViewDataBinding. The fields are set once in the
 * constructor and cannot be reassigned.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class FragmentMyGudPromosBaseViewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final RecyclerView rvPromo;

  /**
   * Typed as a plain View, so any shimmer-specific method needs a cast by the caller.
   */
  @NonNull
  public final View shimmer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  /**
   * Forwards _localFieldCount to ViewDataBinding as the number of observable fields, then stores
   * each view argument as given.
   */
  public FragmentMyGudPromosBaseViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, View emptyView, ImageView ivBackPress,
      RecyclerView rvPromo, View shimmer, Toolbar toolbar, MaterialTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.emptyView = emptyView;
    this.ivBackPress = ivBackPress;
    this.rvPromo = rvPromo;
    this.shimmer = shimmer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static FragmentMyGudPromosBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with no parent and attachToRoot false, so the root view returned is
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyGudPromosBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root, otherwise root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyGudPromosBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource decides which concrete binding is built, and the type argument only
    // narrows the return type.
    return ViewDataBinding.<FragmentMyGudPromosBaseViewBinding>inflateInternal(inflater, R.layout.fragment_my_gud_promos_base_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMyGudPromosBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyGudPromosBaseViewBinding>inflateInternal(inflater, R.layout.fragment_my_gud_promos_base_view, null, false, component);
  }

  public static FragmentMyGudPromosBaseViewBinding bind(@NonNull View view) {
    // Suited to a view that a fragment or another component already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyGudPromosBaseViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds for a view inflated from fragment_my_gud_promos_base_view, since the
    // binding is looked up by that layout ID.
    return (FragmentMyGudPromosBaseViewBinding)bind(component, view, R.layout.fragment_my_gud_promos_base_view);
  }
}
