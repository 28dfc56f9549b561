/*
 * Holds typed references to seven views of the fragment_promos layout: an app bar layout, a
 * toolbar, a title text, two image views, a RecyclerView and a shimmer layout. It exposes static
 * inflate and bind methods. The inflate overloads create the tree from the layout resource, and
 * the bind overloads wrap one that is already inflated. Both reach ViewDataBinding helpers, which
 * build the concrete binding and pass the views into the constructor.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class FragmentPromosBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final ImageView ivNotificationMenu;

  @NonNull
  public final RecyclerView rvPromos;

  @NonNull
  public final ShimmerFrameLayout shimmerPromos;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  /**
   * The views arrive by position, so their order here must match whatever subclass calls this
   * constructor.
   */
  public FragmentPromosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView ivBackPress, ImageView ivNotificationMenu,
      RecyclerView rvPromos, ShimmerFrameLayout shimmerPromos, Toolbar toolbar,
      MaterialTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.ivBackPress = ivBackPress;
    this.ivNotificationMenu = ivNotificationMenu;
    this.rvPromos = rvPromos;
    this.shimmerPromos = shimmerPromos;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Uses DataBindingUtil's default component. The root may be null, and with attachToRoot false
   * the tree is returned without being added to it.
   */
  @NonNull
  public static FragmentPromosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPromosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPromosBinding>inflateInternal(inflater, R.layout.fragment_promos, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPromosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so the tree is never attached and its root gets no parent layout
   * parameters.
   */
  @Deprecated
  @NonNull
  public static FragmentPromosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPromosBinding>inflateInternal(inflater, R.layout.fragment_promos, null, false, component);
  }

  public static FragmentPromosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through as the first argument to ViewDataBinding.bind, and the layout
   * id tells it which layout the view belongs to.
   */
  @Deprecated
  public static FragmentPromosBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPromosBinding)bind(component, view, R.layout.fragment_promos);
  }
}
