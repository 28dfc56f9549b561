/*
 * Declares typed handles to the views of the continue-watching see-all screen, plus the static
 * entry points that produce them. The constructor only stores the views it is handed; a concrete
 * subclass supplies them after mapping the layout. The inflate overloads without a component
 * argument forward to the deprecated ones, passing DataBindingUtil.getDefaultComponent(). Those
 * call inflateInternal with R.layout.fragment_continue_watching_see_all, so every inflate path
 * ends in the same library call. bind attaches to a view tree that was already inflated rather
 * than creating one.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Every field is final and assigned once by the constructor below, so a binding never swaps views
 * after creation.
 */
public abstract class FragmentContinueWatchingSeeAllBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View dividerContinueWatching;

  @NonNull
  public final View emptySeeAll;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final RecyclerView rvSeeAll;

  @NonNull
  public final ShimmerFrameLayout shimmerSeeAllContinueWatching;

  @NonNull
  public final RecyclerView shimmerSeeall;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  /**
   * Callers pass the views positionally in field order, so reordering these parameters without
   * changing the callers would store views in the wrong fields. _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  public FragmentContinueWatchingSeeAllBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, View dividerContinueWatching,
      View emptySeeAll, TextView emptyView, ImageView ivBackPress, LinearLayout linearLayout2,
      LinearLayout linearLayout3, LinearLayout linearLayout7, RecyclerView rvSeeAll,
      ShimmerFrameLayout shimmerSeeAllContinueWatching, RecyclerView shimmerSeeall,
      Toolbar toolbar, MaterialTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.dividerContinueWatching = dividerContinueWatching;
    this.emptySeeAll = emptySeeAll;
    this.emptyView = emptyView;
    this.ivBackPress = ivBackPress;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout7 = linearLayout7;
    this.rvSeeAll = rvSeeAll;
    this.shimmerSeeAllContinueWatching = shimmerSeeAllContinueWatching;
    this.shimmerSeeall = shimmerSeeall;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static FragmentContinueWatchingSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component set through DataBindingUtil, so callers need
    // pass only the inflater, parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContinueWatchingSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentContinueWatchingSeeAllBinding>inflateInternal(inflater, R.layout.fragment_continue_watching_see_all, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContinueWatchingSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContinueWatchingSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated view gets no parent layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<FragmentContinueWatchingSeeAllBinding>inflateInternal(inflater, R.layout.fragment_continue_watching_see_all, null, false, component);
  }

  public static FragmentContinueWatchingSeeAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContinueWatchingSeeAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for this view. The cast assumes
    // that view's layout is fragment_continue_watching_see_all.
    return (FragmentContinueWatchingSeeAllBinding)bind(component, view, R.layout.fragment_continue_watching_see_all);
  }
}
