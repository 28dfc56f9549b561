/*
 * Gives typed access to the thirteen controls of the bottom_sheet_audio_player layout, plus static
 * factories that inflate it or attach to an existing view. The controls are eleven image views,
 * one SeekBar and three text views. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and each bind overload ends in the protected ViewDataBinding.bind. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The concrete subclass
 * finds the views and hands them to the constructor.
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

public abstract class BottomSheetAudioPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView audioController;

  @NonNull
  public final ImageView audioFavourite;

  @NonNull
  public final ImageView audioShare;

  @NonNull
  public final ImageView ivAudioImage;

  @NonNull
  public final ImageView ivFastForward;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRewind;

  /**
   * The only SeekBar among the fields. The other twelve are image and text views.
   */
  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final ImageView repeat;

  @NonNull
  public final ImageView suffle;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Arguments follow the field order, from audioController through tvTotalTime. The subclass
   * passes the views from slots 1 to 13 in exactly this sequence, so reordering either side would
   * put views into the wrong fields.
   */
  public BottomSheetAudioPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView audioController, ImageView audioFavourite, ImageView audioShare,
      ImageView ivAudioImage, ImageView ivFastForward, ImageView ivPlay, ImageView ivRewind,
      SeekBar progressBar, ImageView repeat, ImageView suffle, TextView tvRemainingTime,
      TextView tvTitle, TextView tvTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and set once here, so it refers to the same view for the binding's whole
    // life.
    this.audioController = audioController;
    this.audioFavourite = audioFavourite;
    this.audioShare = audioShare;
    this.ivAudioImage = ivAudioImage;
    this.ivFastForward = ivFastForward;
    this.ivPlay = ivPlay;
    this.ivRewind = ivRewind;
    this.progressBar = progressBar;
    this.repeat = repeat;
    this.suffle = suffle;
    this.tvRemainingTime = tvRemainingTime;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
  }

  @NonNull
  public static BottomSheetAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.bottom_sheet_audio_player is fixed. root supplies layout params and becomes the
    // parent only when attachToRoot is true.
    return ViewDataBinding.<BottomSheetAudioPlayerBinding>inflateInternal(inflater, R.layout.bottom_sheet_audio_player, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent, so the caller places the returned root view.
    return ViewDataBinding.<BottomSheetAudioPlayerBinding>inflateInternal(inflater, R.layout.bottom_sheet_audio_player, null, false, component);
  }

  public static BottomSheetAudioPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetAudioPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a bottom_sheet_audio_player layout, since the found binding is
    // cast to this type.
    return (BottomSheetAudioPlayerBinding)bind(component, view, R.layout.bottom_sheet_audio_player);
  }
}
