/*
 * Abstract binding for the promo player layout, holding one final view field per id, including a
 * Lottie animation view and Material text view next to the custom player views. The constructor
 * stores views in alphabetical field order, and the static inflate and bind overloads resolve to
 * ViewDataBinding calls with R.layout.activity_promo_player, the ones without a component using
 * the default.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;
import com.dallatia.views.playercustomview.CustomPlayerView;
import com.dallatia.views.playercustomview.DoubleTapView;

/**
 * The concrete object that inflate returns for this layout is ActivityPromoPlayerBindingImpl in
 * this document.
 */
public abstract class ActivityPromoPlayerBinding extends ViewDataBinding {

  @NonNull
  public final ImageView appLogoMarker;

  @NonNull
  public final ConstraintLayout clClap;

  @NonNull
  public final DoubleTapView doubleTapOverlay;

  /**
   * A plain View field, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View emptyLayout;

  /**
   * frameLayout and frameLayout1 come from two different resource ids and are separate views.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final ImageView iconClose;

  /**
   * A LottieAnimationView, so its state is shown by playing or setting animation frames rather
   * than by swapping an image resource.
   */
  @NonNull
  public final LottieAnimationView ivHeartStatus;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout networkErrorLayout;

  @NonNull
  public final ConstraintLayout paymentPromoLayout;

  @NonNull
  public final ProgressBar playerProgressBar;

  @NonNull
  public final CustomPlayerView playerView;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final ImageView realtimeBlurView2;

  /**
   * The layout's top ConstraintLayout, distinct from the parent ViewGroup that the inflate
   * overloads name root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView showPromo;

  @NonNull
  public final MaterialTextView tvGudCount;

  @NonNull
  public final ImageView tvGudCountImage;

  /**
   * Arguments arrive in alphabetical field order and are stored without checks; same-typed
   * arguments such as the ImageViews must be passed in this exact order or fields get the wrong
   * views.
   */
  public ActivityPromoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appLogoMarker, ConstraintLayout clClap, DoubleTapView doubleTapOverlay,
      View emptyLayout, FrameLayout frameLayout, FrameLayout frameLayout1, ImageView iconClose,
      LottieAnimationView ivHeartStatus, ImageView ivShare, LinearLayout networkErrorLayout,
      ConstraintLayout paymentPromoLayout, ProgressBar playerProgressBar,
      CustomPlayerView playerView, ImageView posterImage, ImageView realtimeBlurView2,
      ConstraintLayout root, TextView showPromo, MaterialTextView tvGudCount,
      ImageView tvGudCountImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogoMarker = appLogoMarker;
    this.clClap = clClap;
    this.doubleTapOverlay = doubleTapOverlay;
    this.emptyLayout = emptyLayout;
    this.frameLayout = frameLayout;
    this.frameLayout1 = frameLayout1;
    this.iconClose = iconClose;
    this.ivHeartStatus = ivHeartStatus;
    this.ivShare = ivShare;
    this.networkErrorLayout = networkErrorLayout;
    this.paymentPromoLayout = paymentPromoLayout;
    this.playerProgressBar = playerProgressBar;
    this.playerView = playerView;
    this.posterImage = posterImage;
    this.realtimeBlurView2 = realtimeBlurView2;
    this.root = root;
    this.showPromo = showPromo;
    this.tvGudCount = tvGudCount;
    this.tvGudCountImage = tvGudCountImage;
  }

  @NonNull
  public static ActivityPromoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and takes the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPromoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_promo_player; with attachToRoot false the parent only provides layout
    // params.
    return ViewDataBinding.<ActivityPromoPlayerBinding>inflateInternal(inflater, R.layout.activity_promo_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPromoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent overload using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPromoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false for attaching, so the caller adds the root to a container itself.
    return ViewDataBinding.<ActivityPromoPlayerBinding>inflateInternal(inflater, R.layout.activity_promo_player, null, false, component);
  }

  public static ActivityPromoPlayerBinding bind(@NonNull View view) {
    // Binds an existing activity_promo_player view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPromoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is a promo player binding.
    return (ActivityPromoPlayerBinding)bind(component, view, R.layout.activity_promo_player);
  }
}
