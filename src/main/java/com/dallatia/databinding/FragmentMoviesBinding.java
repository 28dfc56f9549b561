/*
 * Exposes the views of the fragment_movies layout as final typed fields: a toolbar with its title
 * and back image, a RecyclerView, a shimmer placeholder and an emptyView. Static inflate methods
 * build the tree from R.layout.fragment_movies, and bind wraps a tree that already exists. Both
 * reach ViewDataBinding, whose concrete subclass supplies the field values. The overloads without
 * a component use DataBindingUtil's default one and forward to the deprecated overloads.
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

/**
 * Abstract; instances come only from the inflate and bind factories below.
 */
public abstract class FragmentMoviesBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View dividerMovies;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available on it without
   * a cast.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final RecyclerView rvMovies;

  @NonNull
  public final ShimmerFrameLayout shimmerHistory;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  /**
   * Fields are assigned in argument order, once each, and cannot be reassigned later.
   */
  public FragmentMoviesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, View dividerMovies, View emptyView, ImageView ivBackPress,
      RecyclerView rvMovies, ShimmerFrameLayout shimmerHistory, Toolbar toolbar,
      MaterialTextView toolbarTitle) {
    // The base class takes the component, the root and the count of observed fields before the
    // fields here are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.dividerMovies = dividerMovies;
    this.emptyView = emptyView;
    this.ivBackPress = ivBackPress;
    this.rvMovies = rvMovies;
    this.shimmerHistory = shimmerHistory;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * With attachToRoot true, the new tree is added to root. With false, root only lends layout
   * parameters, and a null root lends none.
   */
  @NonNull
  public static FragmentMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_movies and returns its binding; component is forwarded as
    // received.
    return ViewDataBinding.<FragmentMoviesBinding>inflateInternal(inflater, R.layout.fragment_movies, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the returned root detached.
   */
  @NonNull
  public static FragmentMoviesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false mean the caller must attach binding.getRoot() to a container itself.
    return ViewDataBinding.<FragmentMoviesBinding>inflateInternal(inflater, R.layout.fragment_movies, null, false, component);
  }

  /**
   * Binds to a view inflated earlier from fragment_movies instead of inflating a second copy.
   */
  public static FragmentMoviesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoviesBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.fragment_movies through the base bind and narrows the
    // result to this type.
    return (FragmentMoviesBinding)bind(component, view, R.layout.fragment_movies);
  }
}
