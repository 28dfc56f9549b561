/*
 * Holds typed references to the views of the activity_live_streaming layout, so callers can reach
 * the player, overlays, counters and error screens without looking them up by id. Every inflate
 * and bind overload ends in a ViewDataBinding call made with R.layout.activity_live_streaming. The
 * concrete subclass that call creates passes each view to the constructor, which stores it in a
 * final field. Callers get an instance from these factories and then read the public fields
 * directly.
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
 * The class is abstract, so instances come from the static factories, which return the generated
 * subclass; its public final fields cannot be reassigned after construction.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityLiveStreamingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appLogoMarker;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout clClap;

  @NonNull
  public final LinearLayout countType;

  @NonNull
  public final LinearLayout cvCount;

  @NonNull
  public final CardView cvRequestRelease;

  @NonNull
  public final DoubleTapView doubleTapOverlay;

  @NonNull
  public final View emptyLayout;

  @NonNull
  public final FrameLayout feelerFragment;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final ConstraintLayout geoRestrictedParentLayout;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final MaterialTextView ivCount;

  @NonNull
  public final ImageView ivPlayingCount;

  @NonNull
  public final LinearLayout liveCountLy;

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

  /**
   * The field is typed as the project's CustomPlayerView rather than a platform view, so that
   * class's own methods can be called without a cast.
   */
  @NonNull
  public final CustomPlayerView playerView;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final ImageView realtimeBlurView2;

  /**
   * This is the layout's top-level ConstraintLayout; it has nothing to do with the root parameter
   * of inflate, which is the optional parent the layout is inflated into.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView rtblurView;

  @NonNull
  public final MaterialTextView tvGudCount;

  @NonNull
  public final MaterialTextView tvRequestRelease;

  @NonNull
  public final TextView tvShoGeoRestrictionText;

  /**
   * The argument order is a contract: the subclass passes the views by position, so adding or
   * moving a parameter means changing its call in the same order. _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  public ActivityLiveStreamingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appLogoMarker, ImageButton back, TextView cancel, ConstraintLayout clClap,
      LinearLayout countType, LinearLayout cvCount, CardView cvRequestRelease,
      DoubleTapView doubleTapOverlay, View emptyLayout, FrameLayout feelerFragment,
      FrameLayout frameLayout, FrameLayout frameLayout1, ConstraintLayout geoRestrictedParentLayout,
      ImageButton ibBack, MaterialTextView ivCount, ImageView ivPlayingCount,
      LinearLayout liveCountLy, LinearLayout networkErrorLayout, ImageView nextEpisodeImage,
      RelativeLayout nextEpisodeLayout, TextView nextUp, ConstraintLayout paymentPromoLayout,
      ImageView playerGeoThumbnail, ProgressBar playerProgressBar, CustomPlayerView playerView,
      ImageView posterImage, ImageView realtimeBlurView2, ConstraintLayout root, ImageView rtblurView,
      MaterialTextView tvGudCount, MaterialTextView tvRequestRelease,
      TextView tvShoGeoRestrictionText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores the view exactly as the subclass passed it, with no lookup of its
    // own, so the view's type must match the declared field type.
    this.appLogoMarker = appLogoMarker;
    this.back = back;
    this.cancel = cancel;
    this.clClap = clClap;
    this.countType = countType;
    this.cvCount = cvCount;
    this.cvRequestRelease = cvRequestRelease;
    this.doubleTapOverlay = doubleTapOverlay;
    this.emptyLayout = emptyLayout;
    this.feelerFragment = feelerFragment;
    this.frameLayout = frameLayout;
    this.frameLayout1 = frameLayout1;
    this.geoRestrictedParentLayout = geoRestrictedParentLayout;
    this.ibBack = ibBack;
    this.ivCount = ivCount;
    this.ivPlayingCount = ivPlayingCount;
    this.liveCountLy = liveCountLy;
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
    this.tvGudCount = tvGudCount;
    this.tvRequestRelease = tvRequestRelease;
    this.tvShoGeoRestrictionText = tvShoGeoRestrictionText;
  }

  /**
   * This convenience overload only fills in DataBindingUtil's default component and delegates to
   * the four-argument form.
   */
  @NonNull
  public static ActivityLiveStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.activity_live_streaming, adds the result to root when
   * attachToRoot is true, and returns the binding for it; component may be null.
   */
  @Deprecated
  @NonNull
  public static ActivityLiveStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveStreamingBinding>inflateInternal(inflater, R.layout.activity_live_streaming, root, attachToRoot, component);
  }

  /**
   * The layout is inflated with no parent and is not attached, so the caller must place getRoot()
   * in a hierarchy itself, for example through setContentView.
   */
  @NonNull
  public static ActivityLiveStreamingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view tree whose root layout params
    // are not resolved against any container.
    return ViewDataBinding.<ActivityLiveStreamingBinding>inflateInternal(inflater, R.layout.activity_live_streaming, null, false, component);
  }

  /**
   * Use this overload for a view that was already inflated from this layout, instead of inflating
   * a new one.
   */
  public static ActivityLiveStreamingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveStreamingBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's protected bind returns the base type, hence the cast; the layout id tells
    // it which binding class to build for the view.
    return (ActivityLiveStreamingBinding)bind(component, view, R.layout.activity_live_streaming);
  }
}
