/*
 * Exposes each identified view of the promo_reels_player_single layout as a final field, so
 * callers reach the buffering spinner, the player container, the video player, the error panel
 * with its retry button, and the title, price and button views without looking them up. Static
 * inflate overloads create the view tree and its binding in one step, and bind overloads wrap a
 * tree that was already inflated. Both paths return a concrete subclass, which fills the fields
 * through the constructor. The layout id passed on each path ties the binding to that one layout.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalderio.vplayer.VPlayerView;
import com.dallatia.R;
import com.dallatia.reeliesdrama.promoReels.GradientTextView;

public abstract class PromoReelsPlayerSingleBinding extends ViewDataBinding {
  /**
   * Each field is set once in the constructor and marked non-null, so a subclass must pass a real
   * view for every one, and none can be swapped later.
   */
  @NonNull
  public final ProgressBar bufferProgress;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final ConstraintLayout networkErrorLayout;

  @NonNull
  public final ConstraintLayout playerLayout;

  @NonNull
  public final VPlayerView promoReelsVideoPlayer;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final AppCompatTextView showPrice;

  @NonNull
  public final TextView showSsTitle;

  @NonNull
  public final TextView showSubTitle;

  @NonNull
  public final GradientTextView showTitle;

  @NonNull
  public final LinearLayout specialSubscriptionLayout;

  @NonNull
  public final AppCompatButton splBtn;

  /**
   * Hands the binding component, root view and count of observed fields to the base class before
   * storing the views. The parameter order must match the casts a subclass applies to its bindings
   * array.
   */
  public PromoReelsPlayerSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar bufferProgress, LinearLayout descriptionLayout,
      ConstraintLayout networkErrorLayout, ConstraintLayout playerLayout, VPlayerView promoReelsVideoPlayer,
      AppCompatButton retryButton, AppCompatTextView showPrice, TextView showSsTitle,
      TextView showSubTitle, GradientTextView showTitle, LinearLayout specialSubscriptionLayout,
      AppCompatButton splBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bufferProgress = bufferProgress;
    this.descriptionLayout = descriptionLayout;
    this.networkErrorLayout = networkErrorLayout;
    this.playerLayout = playerLayout;
    this.promoReelsVideoPlayer = promoReelsVideoPlayer;
    this.retryButton = retryButton;
    this.showPrice = showPrice;
    this.showSsTitle = showSsTitle;
    this.showSubTitle = showSubTitle;
    this.showTitle = showTitle;
    this.specialSubscriptionLayout = specialSubscriptionLayout;
    this.splBtn = splBtn;
  }

  @NonNull
  public static PromoReelsPlayerSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one. With attachToRoot true,
    // the inflated tree is added to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PromoReelsPlayerSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates its binding together; passing a component other than the
    // default is the deprecated path.
    return ViewDataBinding.<PromoReelsPlayerSingleBinding>inflateInternal(inflater, R.layout.promo_reels_player_single, root, attachToRoot, component);
  }

  @NonNull
  public static PromoReelsPlayerSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no layout parameters from
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PromoReelsPlayerSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<PromoReelsPlayerSingleBinding>inflateInternal(inflater, R.layout.promo_reels_player_single, null, false, component);
  }

  public static PromoReelsPlayerSingleBinding bind(@NonNull View view) {
    // Wraps a view that already holds this layout, for example one inflated earlier without a
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromoReelsPlayerSingleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a promo_reels_player_single tree; the layout id
    // lets the library pick the matching concrete class.
    return (PromoReelsPlayerSingleBinding)bind(component, view, R.layout.promo_reels_player_single);
  }
}
