/*
 * Typed view holders for the activity_player, activity_player_settings and activity_promo_player
 * layouts sit on Android data binding here. An abstract base class per layout exposes one final
 * field per view that has an id, and offers static inflate and bind entry points that all funnel
 * into ViewDataBinding. The Impl subclass fills those fields from the slot array that mapBindings
 * builds from the inflated tree. Because the base constructor only stores references, every field
 * is set once, at construction, and never changes afterwards.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;
import com.dallatia.views.playercustomview.CustomPlayerView;
import com.dallatia.views.playercustomview.DoubleTapView;

/**
 * Abstract base for the player screen binding; the concrete instance returned by inflate or bind
 * is whatever ViewDataBinding produces for R.layout.activity_player, in this document
 * ActivityPlayerBindingImpl.
 */
public abstract class ActivityPlayerBinding extends ViewDataBinding {

  @NonNull
  public final ImageView appLogoMarker;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final CardView cvRequestRelease;

  @NonNull
  public final DoubleTapView doubleTapOverlay;

  /**
   * Typed as plain View, so callers get only View methods such as visibility changes without a
   * cast.
   */
  @NonNull
  public final View emptyLayout;

  @NonNull
  public final FrameLayout feelerFragment;

  /**
   * frameLayout and frameLayout1 are separate views from two distinct resource ids, so code that
   * shows or hides one leaves the other unchanged.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final ConstraintLayout geoRestrictedParentLayout;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LinearLayout networkErrorLayout;

  @NonNull
  public final ImageView nextEpisodeImage;

  @NonNull
  public final RelativeLayout nextEpisodeLayout;

  @NonNull
  public final TextView nextUp;

  @NonNull
  public final ConstraintLayout paymentPromoLayout;

  @NonNull
  public final ImageView playerGeoThumbnail;

  @NonNull
  public final ProgressBar playerProgressBar;

  @NonNull
  public final CustomPlayerView playerView;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final ImageView realtimeBlurView2;

  /**
   * This root is the top ConstraintLayout of the layout, not the parent ViewGroup that the inflate
   * overloads also call root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView rtblurView;

  @NonNull
  public final TextView showPromo;

  @NonNull
  public final MaterialTextView tvRequestRelease;

  @NonNull
  public final TextView tvShoGeoRestrictionText;

  /**
   * Takes the already located views in alphabetical field order and only stores them; a subclass
   * must pass them in exactly this order, because two arguments of the same type, such as the
   * several ImageViews, would be swapped silently.
   */
  public ActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appLogoMarker, ImageButton back, TextView cancel, CardView cvRequestRelease,
      DoubleTapView doubleTapOverlay, View emptyLayout, FrameLayout feelerFragment,
      FrameLayout frameLayout, FrameLayout frameLayout1, ConstraintLayout geoRestrictedParentLayout,
      ImageButton ibBack, LinearLayout networkErrorLayout, ImageView nextEpisodeImage,
      RelativeLayout nextEpisodeLayout, TextView nextUp, ConstraintLayout paymentPromoLayout,
      ImageView playerGeoThumbnail, ProgressBar playerProgressBar, CustomPlayerView playerView,
      ImageView posterImage, ImageView realtimeBlurView2, ConstraintLayout root,
      ImageView rtblurView, TextView showPromo, MaterialTextView tvRequestRelease,
      TextView tvShoGeoRestrictionText) {
    // The local field count goes to ViewDataBinding, which sizes its observable listener slots
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogoMarker = appLogoMarker;
    this.back = back;
    this.cancel = cancel;
    this.cvRequestRelease = cvRequestRelease;
    this.doubleTapOverlay = doubleTapOverlay;
    this.emptyLayout = emptyLayout;
    this.feelerFragment = feelerFragment;
    this.frameLayout = frameLayout;
    this.frameLayout1 = frameLayout1;
    this.geoRestrictedParentLayout = geoRestrictedParentLayout;
    this.ibBack = ibBack;
    this.networkErrorLayout = networkErrorLayout;
    this.nextEpisodeImage = nextEpisodeImage;
    this.nextEpisodeLayout = nextEpisodeLayout;
    this.nextUp = nextUp;
    this.paymentPromoLayout = paymentPromoLayout;
    this.playerGeoThumbnail = playerGeoThumbnail;
    this.playerProgressBar = playerProgressBar;
    this.playerView = playerView;
    this.posterImage = posterImage;
    this.realtimeBlurView2 = realtimeBlurView2;
    this.root = root;
    this.rtblurView = rtblurView;
    this.showPromo = showPromo;
    this.tvRequestRelease = tvRequestRelease;
    this.tvShoGeoRestrictionText = tvShoGeoRestrictionText;
  }

  /**
   * Convenience overload that supplies the process-wide default binding component and then takes
   * the same path as the four-argument version.
   */
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_player through ViewDataBinding; attachToRoot decides whether the
    // new tree is added to the given parent or only uses its layout params.
    return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout params from a container are not applied until the caller
   * adds the root somewhere.
   */
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, matching the one-argument overload.
    return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, null, false, component);
  }

  /**
   * Binds a view tree that is already inflated from activity_player instead of inflating a new
   * one.
   */
  public static ActivityPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the lookup by layout id returns a binding for this layout; a view from
    // another layout would not give this type.
    return (ActivityPlayerBinding)bind(component, view, R.layout.activity_player);
  }
}
