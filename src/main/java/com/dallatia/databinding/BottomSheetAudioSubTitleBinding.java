/*
 * Gives typed access to the five views of the bottom_sheet_audio_sub_title layout, plus the static
 * entry points that inflate it or attach to an existing view. The views are a Guideline, two
 * RecyclerViews and two TextViews. The inflate overloads all reach ViewDataBinding.inflateInternal
 * with that layout id. The bind overloads reach the protected ViewDataBinding.bind. The forms
 * without a component add DataBindingUtil.getDefaultComponent().
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.R;

public abstract class BottomSheetAudioSubTitleBinding extends ViewDataBinding {
  /**
   * A Guideline only positions other views in a ConstraintLayout and draws nothing itself.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView rvAudioList;

  @NonNull
  public final RecyclerView rvSubTitleList;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvSubTitleQuality;

  /**
   * Argument order is guideline, the audio list, the subtitle list, then the two text views. The
   * subclass passes slots 1 to 5 in that same order, so both must change together.
   */
  public BottomSheetAudioSubTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, RecyclerView rvAudioList,
      RecyclerView rvSubTitleList, TextView tvAudio, TextView tvSubTitleQuality) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final fields set once, so each keeps the same view for the binding's life.
    this.guideline = guideline;
    this.rvAudioList = rvAudioList;
    this.rvSubTitleList = rvSubTitleList;
    this.tvAudio = tvAudio;
    this.tvSubTitleQuality = tvSubTitleQuality;
  }

  @NonNull
  public static BottomSheetAudioSubTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetAudioSubTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed. root gives layout params, and is the parent only if attachToRoot is
    // true.
    return ViewDataBinding.<BottomSheetAudioSubTitleBinding>inflateInternal(inflater, R.layout.bottom_sheet_audio_sub_title, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetAudioSubTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetAudioSubTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root is not attached anywhere.
    return ViewDataBinding.<BottomSheetAudioSubTitleBinding>inflateInternal(inflater, R.layout.bottom_sheet_audio_sub_title, null, false, component);
  }

  public static BottomSheetAudioSubTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetAudioSubTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of a bottom_sheet_audio_sub_title layout, because the result is cast
    // to this type.
    return (BottomSheetAudioSubTitleBinding)bind(component, view, R.layout.bottom_sheet_audio_sub_title);
  }
}
