/*
 * Holds typed references to the views of the fragment_more_like_this layout, including a
 * RecyclerView and a ShimmerFrameLayout. Its static inflate and bind methods return instances.
 * inflate builds a fresh tree from R.layout.fragment_more_like_this, and bind attaches to a tree
 * that already exists. Each short overload fills in DataBindingUtil's default component and
 * forwards to the deprecated overload that calls ViewDataBinding.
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
 * No instance can be built directly; a concrete subclass is created through the inflate or bind
 * paths below.
 */
public abstract class FragmentMoreLikeThisBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View dividerMoreLikethis;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final RecyclerView rvGridView;

  /**
   * From the Facebook Shimmer library; it is exposed here so code can start or stop its shimmer
   * effect.
   */
  @NonNull
  public final ShimmerFrameLayout seeAllShimmer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  /**
   * The view arguments arrive in the same order as the fields and are assigned one to one.
   */
  public FragmentMoreLikeThisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, View dividerMoreLikethis, ImageView ivBackPress,
      RecyclerView rvGridView, ShimmerFrameLayout seeAllShimmer, Toolbar toolbar,
      MaterialTextView toolbarTitle) {
    // The base class receives the root and the observed-field count before any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.dividerMoreLikethis = dividerMoreLikethis;
    this.ivBackPress = ivBackPress;
    this.rvGridView = rvGridView;
    this.seeAllShimmer = seeAllShimmer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Passing root with attachToRoot false gives the new view the parent's layout parameters without
   * adding it.
   */
  @NonNull
  public static FragmentMoreLikeThisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoreLikeThisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_more_like_this and returns the binding created for it; component
    // goes through untouched.
    return ViewDataBinding.<FragmentMoreLikeThisBinding>inflateInternal(inflater, R.layout.fragment_more_like_this, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller places binding.getRoot() in a container itself.
   */
  @NonNull
  public static FragmentMoreLikeThisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoreLikeThisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The fixed null and false mean the new tree is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<FragmentMoreLikeThisBinding>inflateInternal(inflater, R.layout.fragment_more_like_this, null, false, component);
  }

  /**
   * Use for a view that was already inflated from fragment_more_like_this; no new views are
   * created.
   */
  public static FragmentMoreLikeThisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoreLikeThisBinding bind(@NonNull View view, @Nullable Object component) {
    // The id passed to the base bind is this class's own layout, and the result is cast down to
    // this binding type.
    return (FragmentMoreLikeThisBinding)bind(component, view, R.layout.fragment_more_like_this);
  }
}
