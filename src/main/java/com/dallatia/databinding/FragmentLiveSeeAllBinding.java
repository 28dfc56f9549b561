/*
 * Exposes eight views of the fragment_live_see_all layout as final fields assigned once in the
 * constructor. They include an AppBarLayout with an AppCompat Toolbar, an ImageView and a
 * MaterialTextView, plus a RecyclerView, a ShimmerFrameLayout, a LottieAnimationView and a plain
 * View. The short inflate and bind overloads add the library's default binding component and
 * delegate to deprecated forms. Those deprecated forms call the data binding library with
 * R.layout.fragment_live_see_all.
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

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class FragmentLiveSeeAllBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * emptyView is a plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView ivBackPress;

  /**
   * ivPlayingLive is a LottieAnimationView, not an ImageView, so animation calls such as
   * playAnimation are available on it directly.
   */
  @NonNull
  public final LottieAnimationView ivPlayingLive;

  @NonNull
  public final RecyclerView rvStreaming;

  @NonNull
  public final ShimmerFrameLayout shimmerLive;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  /**
   * Parameters follow the alphabetical order of the field names, and a subclass must pass the
   * views in exactly this order.
   */
  public FragmentLiveSeeAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, View emptyView, ImageView ivBackPress,
      LottieAnimationView ivPlayingLive, RecyclerView rvStreaming, ShimmerFrameLayout shimmerLive,
      Toolbar toolbar, MaterialTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.emptyView = emptyView;
    this.ivBackPress = ivBackPress;
    this.ivPlayingLive = ivPlayingLive;
    this.rvStreaming = rvStreaming;
    this.shimmerLive = shimmerLive;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }
  @Deprecated
  @NonNull
  public static FragmentLiveSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form that lets the caller choose the parent and whether to attach the inflated
    // root to it.
    return ViewDataBinding.<FragmentLiveSeeAllBinding>inflateInternal(inflater, R.layout.fragment_live_see_all, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static FragmentLiveSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to its
    // container.
    return ViewDataBinding.<FragmentLiveSeeAllBinding>inflateInternal(inflater, R.layout.fragment_live_see_all, null, false, component);
  }
  @NonNull
  public static FragmentLiveSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentLiveSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentLiveSeeAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentLiveSeeAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_live_see_all.
    return (FragmentLiveSeeAllBinding)bind(component, view, R.layout.fragment_live_see_all);
  }
}
