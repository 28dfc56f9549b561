/*
 * Exposes the twenty-six views of the player screen activity_series_player as final typed fields.
 * They include the CustomPlayerView, a DoubleTapView, several ConstraintLayout and FrameLayout
 * containers, image views, a progress bar and text views. A subclass locates the views and passes
 * them to the constructor, which stores each one in its matching field. inflate creates the tree
 * from the layout, and bind wraps an existing one. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the ones that take it.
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

public abstract class ActivitySeriesPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appLogoMarker;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final CardView cvRequestRelease;

  @NonNull
  public final DoubleTapView doubleTapOverlay;

  /**
   * emptyLayout is typed only as View, so nothing here tells which widget class backs it.
   */
  @NonNull
  public final View emptyLayout;

  @NonNull
  public final TextView episodeName;

  @NonNull
  public final TextView exoLocked;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final ImageButton geoBack;

  @NonNull
  public final ConstraintLayout geoRestrictedParentLayout;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LinearLayout networkErrorLayout;

  @NonNull
  public final ImageView nextEpisodeImage;

  @NonNull
  public final ConstraintLayout nextEpisodeLayout;

  @NonNull
  public final TextView nextUp;

  @NonNull
  public final ConstraintLayout paymentPromoLayout;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView playerGeoThumbnail;

  @NonNull
  public final ProgressBar playerProgressBar;

  /**
   * playerView and doubleTapOverlay use the app's own view classes from
   * com.dallatia.views.playercustomview instead of framework widgets, so this class depends on
   * that package.
   */
  @NonNull
  public final CustomPlayerView playerView;

  @NonNull
  public final ImageView posterImage;

  /**
   * Holds the ConstraintLayout field named root. The constructor receives it separately from
   * _root, which super stores as the binding's root view. In inflate, the parameter with the same
   * name is the parent ViewGroup instead.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView rtblurView;

  @NonNull
  public final MaterialTextView tvRequestRelease;

  @NonNull
  public final TextView tvSeriesGeoRestrictionText;

  public ActivitySeriesPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appLogoMarker, TextView cancel, CardView cvRequestRelease,
      DoubleTapView doubleTapOverlay, View emptyLayout, TextView episodeName, TextView exoLocked,
      FrameLayout frameLayout, FrameLayout frameLayout1, ImageButton geoBack,
      ConstraintLayout geoRestrictedParentLayout, ImageButton ibBack,
      LinearLayout networkErrorLayout, ImageView nextEpisodeImage,
      ConstraintLayout nextEpisodeLayout, TextView nextUp, ConstraintLayout paymentPromoLayout,
      ImageView playButton, ImageView playerGeoThumbnail, ProgressBar playerProgressBar,
      CustomPlayerView playerView, ImageView posterImage, ConstraintLayout root,
      ImageView rtblurView, MaterialTextView tvRequestRelease, TextView tvSeriesGeoRestrictionText) {
    // Arguments come in alphabetical field order and are stored unchanged. If a subclass passed
    // them in another order, views would land in the wrong fields, and the compiler catches that
    // only where the types differ. For example, nextEpisodeImage and posterImage are both
    // ImageView, so swapping them still compiles.
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogoMarker = appLogoMarker;
    this.cancel = cancel;
    this.cvRequestRelease = cvRequestRelease;
    this.doubleTapOverlay = doubleTapOverlay;
    this.emptyLayout = emptyLayout;
    this.episodeName = episodeName;
    this.exoLocked = exoLocked;
    this.frameLayout = frameLayout;
    this.frameLayout1 = frameLayout1;
    this.geoBack = geoBack;
    this.geoRestrictedParentLayout = geoRestrictedParentLayout;
    this.ibBack = ibBack;
    this.networkErrorLayout = networkErrorLayout;
    this.nextEpisodeImage = nextEpisodeImage;
    this.nextEpisodeLayout = nextEpisodeLayout;
    this.nextUp = nextUp;
    this.paymentPromoLayout = paymentPromoLayout;
    this.playButton = playButton;
    this.playerGeoThumbnail = playerGeoThumbnail;
    this.playerProgressBar = playerProgressBar;
    this.playerView = playerView;
    this.posterImage = posterImage;
    this.root = root;
    this.rtblurView = rtblurView;
    this.tvRequestRelease = tvRequestRelease;
    this.tvSeriesGeoRestrictionText = tvSeriesGeoRestrictionText;
  }

  @NonNull
  public static ActivitySeriesPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySeriesPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root at once. With false, root, if
    // given, only supplies layout parameters.
    return ViewDataBinding.<ActivitySeriesPlayerBinding>inflateInternal(inflater, R.layout.activity_series_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySeriesPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySeriesPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySeriesPlayerBinding>inflateInternal(inflater, R.layout.activity_series_player, null, false, component);
  }

  public static ActivitySeriesPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySeriesPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_series_player. The binding of a view from another
    // layout fails this cast.
    return (ActivitySeriesPlayerBinding)bind(component, view, R.layout.activity_series_player);
  }
}
