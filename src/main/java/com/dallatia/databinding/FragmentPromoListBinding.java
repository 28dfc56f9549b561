/*
 * Holds typed references to nine views of the fragment_promo_list layout, including the root
 * ConstraintLayout as promoMain, and provides static ways to obtain them. The inflate methods
 * create the view tree from the layout resource, while bind wraps a tree that is already inflated.
 * All four inflate overloads end in ViewDataBinding.inflateInternal and both bind overloads end in
 * ViewDataBinding.bind, which construct the concrete subclass. Callers then read the fields
 * directly.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.R;

public abstract class FragmentPromoListBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final ConstraintLayout promoMain;

  @NonNull
  public final ConstraintLayout promoPaymentLayer;

  @NonNull
  public final ImageView realtimeBlurView2;

  @NonNull
  public final RecyclerView rvPromos;

  @NonNull
  public final TextView upNext;

  @NonNull
  public final ConstraintLayout upcomingPromoLayer;

  /**
   * Views are stored as passed. The subclass supplies them in this order from its slot array, so
   * reordering the parameters means changing both classes.
   */
  public FragmentPromoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView iconClose, ImageView posterImage, ConstraintLayout promoMain,
      ConstraintLayout promoPaymentLayer, ImageView realtimeBlurView2, RecyclerView rvPromos,
      TextView upNext, ConstraintLayout upcomingPromoLayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.iconClose = iconClose;
    this.posterImage = posterImage;
    this.promoMain = promoMain;
    this.promoPaymentLayer = promoPaymentLayer;
    this.realtimeBlurView2 = realtimeBlurView2;
    this.rvPromos = rvPromos;
    this.upNext = upNext;
    this.upcomingPromoLayer = upcomingPromoLayer;
  }

  /**
   * The default component from DataBindingUtil is passed on, and the deprecated overload that
   * takes an explicit component does the actual inflation.
   */
  @NonNull
  public static FragmentPromoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPromoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPromoListBinding>inflateInternal(inflater, R.layout.fragment_promo_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the root view to a container later.
   */
  @NonNull
  public static FragmentPromoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPromoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPromoListBinding>inflateInternal(inflater, R.layout.fragment_promo_list, null, false, component);
  }

  /**
   * The view must be the root of a fragment_promo_list tree, and the result is cast to this type.
   */
  public static FragmentPromoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPromoListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPromoListBinding)bind(component, view, R.layout.fragment_promo_list);
  }
}
