/*
 * Holds final, typed references to the views of the fragment_feelers layout and offers two ways to
 * get them: inflate a new view tree, or bind to a tree that already exists. Each inflate overload
 * ends in ViewDataBinding.inflateInternal and each bind overload ends in the base-class bind, both
 * keyed by R.layout.fragment_feelers. The overloads that take no component first fetch
 * DataBindingUtil.getDefaultComponent() and forward to their Object-typed twins, so each path has
 * a single place that does the work. The library then creates the implementation subclass, which
 * looks up every view and passes it to the constructor here; the fields are set once and never
 * reassigned.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.dallatia.R;

/**
 * Declares no variables or setters, so a binding of this type carries view references only.
 */
public abstract class FragmentFeelersBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFeelersParent;

  @NonNull
  public final View divider;

  @NonNull
  public final View emptyFeelers;

  @NonNull
  public final ConstraintLayout feelerCointainer;

  @NonNull
  public final RelativeLayout feelerListSection;

  @NonNull
  public final RelativeLayout feelerSection;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final RelativeLayout imageSectionContainer1;

  @NonNull
  public final ImageView ivFeeler;

  @NonNull
  public final ImageView ivFeelerSectionDummy;

  @NonNull
  public final TextView others;

  @NonNull
  public final ImageView posterImage;

  /**
   * Typed as the media library's DefaultTimeBar rather than a platform progress bar, so callers
   * drive it through the time-bar API (position, buffered position, duration).
   */
  @NonNull
  public final DefaultTimeBar progressBar;

  @NonNull
  public final ConstraintLayout promoPaymentLayer;

  @NonNull
  public final ImageView realtimeBlurView;

  @NonNull
  public final ImageView realtimeBlurView2;

  @NonNull
  public final RecyclerView rlFeelerSection1;

  @NonNull
  public final RecyclerView rlFeelerSection2;

  @NonNull
  public final RecyclerView rlFeelerSection3;

  @NonNull
  public final RecyclerView rlFeelerSection4;

  @NonNull
  public final RecyclerView rvFeelItemDuration;

  @NonNull
  public final RecyclerView rvFeelers;

  @NonNull
  public final RecyclerView rvFeelersSingleItem;

  @NonNull
  public final RelativeLayout shoMore;

  @NonNull
  public final TextView tvFeelerSectionDummy;

  @NonNull
  public final TextView tvSeparatorTime0;

  @NonNull
  public final TextView tvSeparatorTime1;

  @NonNull
  public final TextView tvSeparatorTime2;

  @NonNull
  public final TextView tvSeparatorTime3;

  @NonNull
  public final TextView tvSeparatorTime4;

  @NonNull
  public final TextView upNext;

  @NonNull
  public final ConstraintLayout upcomingPromoLayer;

  @NonNull
  public final View viewSeperator0;

  @NonNull
  public final View viewSeperator1;

  @NonNull
  public final View viewSeperator2;

  @NonNull
  public final View viewSeperator3;

  @NonNull
  public final View viewSeperator4;

  /**
   * Called by the implementation subclass with views it has already looked up. Each argument is
   * stored unchanged, and the parameter order is fixed, so the subclass's argument list must
   * change whenever a field is added, removed or moved. _localFieldCount tells the base class how
   * many observable fields it must track.
   */
  public FragmentFeelersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFeelersParent, View divider, View emptyFeelers,
      ConstraintLayout feelerCointainer, RelativeLayout feelerListSection,
      RelativeLayout feelerSection, Guideline guideline, ImageView iconClose,
      RelativeLayout imageSectionContainer1, ImageView ivFeeler, ImageView ivFeelerSectionDummy,
      TextView others, ImageView posterImage, DefaultTimeBar progressBar,
      ConstraintLayout promoPaymentLayer, ImageView realtimeBlurView, ImageView realtimeBlurView2,
      RecyclerView rlFeelerSection1, RecyclerView rlFeelerSection2,
      RecyclerView rlFeelerSection3, RecyclerView rlFeelerSection4,
      RecyclerView rvFeelItemDuration, RecyclerView rvFeelers, RecyclerView rvFeelersSingleItem,
      RelativeLayout shoMore, TextView tvFeelerSectionDummy, TextView tvSeparatorTime0,
      TextView tvSeparatorTime1, TextView tvSeparatorTime2, TextView tvSeparatorTime3,
      TextView tvSeparatorTime4, TextView upNext, ConstraintLayout upcomingPromoLayer,
      View viewSeperator0, View viewSeperator1, View viewSeperator2, View viewSeperator3,
      View viewSeperator4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFeelersParent = clFeelersParent;
    this.divider = divider;
    this.emptyFeelers = emptyFeelers;
    this.feelerCointainer = feelerCointainer;
    this.feelerListSection = feelerListSection;
    this.feelerSection = feelerSection;
    this.guideline = guideline;
    this.iconClose = iconClose;
    this.imageSectionContainer1 = imageSectionContainer1;
    this.ivFeeler = ivFeeler;
    this.ivFeelerSectionDummy = ivFeelerSectionDummy;
    this.others = others;
    this.posterImage = posterImage;
    this.progressBar = progressBar;
    this.promoPaymentLayer = promoPaymentLayer;
    this.realtimeBlurView = realtimeBlurView;
    this.realtimeBlurView2 = realtimeBlurView2;
    this.rlFeelerSection1 = rlFeelerSection1;
    this.rlFeelerSection2 = rlFeelerSection2;
    this.rlFeelerSection3 = rlFeelerSection3;
    this.rlFeelerSection4 = rlFeelerSection4;
    this.rvFeelItemDuration = rvFeelItemDuration;
    this.rvFeelers = rvFeelers;
    this.rvFeelersSingleItem = rvFeelersSingleItem;
    this.shoMore = shoMore;
    this.tvFeelerSectionDummy = tvFeelerSectionDummy;
    this.tvSeparatorTime0 = tvSeparatorTime0;
    this.tvSeparatorTime1 = tvSeparatorTime1;
    this.tvSeparatorTime2 = tvSeparatorTime2;
    this.tvSeparatorTime3 = tvSeparatorTime3;
    this.tvSeparatorTime4 = tvSeparatorTime4;
    this.upNext = upNext;
    this.upcomingPromoLayer = upcomingPromoLayer;
    this.viewSeperator0 = viewSeperator0;
    this.viewSeperator1 = viewSeperator1;
    this.viewSeperator2 = viewSeperator2;
    this.viewSeperator3 = viewSeperator3;
    this.viewSeperator4 = viewSeperator4;
  }

  /**
   * The parent supplies layout parameters for the inflated root. With attachToRoot false the root
   * is not added to the parent, as with LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentFeelersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentFeelersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, which picks the binding class
    // registered for this layout id and returns it as this type.
    return ViewDataBinding.<FragmentFeelersBinding>inflateInternal(inflater, R.layout.fragment_feelers, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and the caller
   * must add it to one.
   */
  @NonNull
  public static FragmentFeelersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentFeelersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes the parent to null and attachToRoot to false, the same as the three-argument overload
    // called without a parent.
    return ViewDataBinding.<FragmentFeelersBinding>inflateInternal(inflater, R.layout.fragment_feelers, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_feelers tree. The layout id passed on below
   * decides which binding class is built.
   */
  public static FragmentFeelersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentFeelersBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind returns a general ViewDataBinding, so the result is cast to this type.
    return (FragmentFeelersBinding)bind(component, view, R.layout.fragment_feelers);
  }
}
