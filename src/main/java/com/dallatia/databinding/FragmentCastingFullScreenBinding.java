/*
 * Holds typed references to the thirteen id-bearing views of the full-screen casting layout. These
 * are a SeekBar, eight ImageViews including separate enabled and disabled versions of the
 * fast-forward and rewind icons along with play, pause, back and buffering icons, and four
 * TextViews. The root view is not among the fields and is reached through getRoot(). All inflate
 * and bind overloads resolve against fragment_casting_full_screen, and the data binding runtime
 * builds the concrete subclass.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public abstract class FragmentCastingFullScreenBinding extends ViewDataBinding {
  /**
   * Exposed as a plain SeekBar; its range and listeners are not set in this class.
   */
  @NonNull
  public final SeekBar castingProgressBar;

  @NonNull
  public final ImageView ivBackPressed;

  @NonNull
  public final ImageView ivCastBuffering;

  /**
   * Forward and disabled-forward are two separate views. Switching between them is up to the
   * caller, since nothing here ties their visibility together.
   */
  @NonNull
  public final ImageView ivFastForward;

  @NonNull
  public final ImageView ivFastForwardDisable;

  @NonNull
  public final ImageView ivPause;

  /**
   * Play and pause are also separate ImageViews rather than one toggled view, each paired with its
   * own TextView.
   */
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRewind;

  /**
   * The disabled rewind icon is another view distinct from ivRewind, handled the same way as the
   * fast-forward pair.
   */
  @NonNull
  public final ImageView ivRewindDisable;

  @NonNull
  public final TextView tvBuffering;

  @NonNull
  public final TextView tvPause;

  @NonNull
  public final TextView tvPlay;

  /**
   * A TextView reference only; no click handling is attached in this class.
   */
  @NonNull
  public final TextView tvStopCast;

  /**
   * Assigns the thirteen views in parameter order. Eight consecutive ImageView parameters mean a
   * swapped argument would still compile, so callers must keep the order exactly.
   */
  public FragmentCastingFullScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SeekBar castingProgressBar, ImageView ivBackPressed,
      ImageView ivCastBuffering, ImageView ivFastForward, ImageView ivFastForwardDisable,
      ImageView ivPause, ImageView ivPlay, ImageView ivRewind, ImageView ivRewindDisable,
      TextView tvBuffering, TextView tvPause, TextView tvPlay, TextView tvStopCast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.castingProgressBar = castingProgressBar;
    this.ivBackPressed = ivBackPressed;
    this.ivCastBuffering = ivCastBuffering;
    this.ivFastForward = ivFastForward;
    this.ivFastForwardDisable = ivFastForwardDisable;
    this.ivPause = ivPause;
    this.ivPlay = ivPlay;
    this.ivRewind = ivRewind;
    this.ivRewindDisable = ivRewindDisable;
    this.tvBuffering = tvBuffering;
    this.tvPause = tvPause;
    this.tvPlay = tvPlay;
    this.tvStopCast = tvStopCast;
  }

  @NonNull
  public static FragmentCastingFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCastingFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters, and attachToRoot controls whether the inflated tree is
    // added to it immediately.
    return ViewDataBinding.<FragmentCastingFullScreenBinding>inflateInternal(inflater, R.layout.fragment_casting_full_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCastingFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // For inflating when no parent container is available.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCastingFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Leaves the tree unattached, so the caller must add getRoot() before it is displayed.
    return ViewDataBinding.<FragmentCastingFullScreenBinding>inflateInternal(inflater, R.layout.fragment_casting_full_screen, null, false, component);
  }

  public static FragmentCastingFullScreenBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from fragment_casting_full_screen.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCastingFullScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolved by layout id, then cast to this type.
    return (FragmentCastingFullScreenBinding)bind(component, view, R.layout.fragment_casting_full_screen);
  }
}
