/*
 * Declares the views of the vertical audio and subtitle bottom sheet as final fields. Static
 * factories either inflate bottom_sheet_vertical_audio_sub_title or bind a view already inflated
 * from it. Each factory without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). Those twins hand the layout id to ViewDataBinding, which
 * builds the concrete binding and fills the fields through the constructor.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.R;

public abstract class BottomSheetVerticalAudioSubTitleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout audioSection;

  @NonNull
  public final FrameLayout audioSubtitleParent;

  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView rvAudioList;

  @NonNull
  public final RecyclerView rvSubTitleList;

  @NonNull
  public final LinearLayout subtitleSection;

  /**
   * Arguments are stored exactly as given, with no checks, so a subclass must pass each view in
   * this parameter order. The two RecyclerViews and the two LinearLayouts share types and would
   * swap without any compile error. _localFieldCount is forwarded so the base class can track
   * observed fields.
   */
  public BottomSheetVerticalAudioSubTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout audioSection, FrameLayout audioSubtitleParent,
      CoordinatorLayout coordinatorRoot, Guideline guideline, RecyclerView rvAudioList,
      RecyclerView rvSubTitleList, LinearLayout subtitleSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioSection = audioSection;
    this.audioSubtitleParent = audioSubtitleParent;
    this.coordinatorRoot = coordinatorRoot;
    this.guideline = guideline;
    this.rvAudioList = rvAudioList;
    this.rvSubTitleList = rvSubTitleList;
    this.subtitleSection = subtitleSection;
  }

  @NonNull
  public static BottomSheetVerticalAudioSubTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, attachToRoot true adds the sheet to that root. With false, the root
    // only supplies layout params for the inflated views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetVerticalAudioSubTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetVerticalAudioSubTitleBinding>inflateInternal(inflater, R.layout.bottom_sheet_vertical_audio_sub_title, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetVerticalAudioSubTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetVerticalAudioSubTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and has no layout params
    // from a parent. The caller must place it.
    return ViewDataBinding.<BottomSheetVerticalAudioSubTitleBinding>inflateInternal(inflater, R.layout.bottom_sheet_vertical_audio_sub_title, null, false, component);
  }

  public static BottomSheetVerticalAudioSubTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetVerticalAudioSubTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view tree the caller already inflated, and the layout id tells ViewDataBinding which
    // binding to build.
    return (BottomSheetVerticalAudioSubTitleBinding)bind(component, view, R.layout.bottom_sheet_vertical_audio_sub_title);
  }
}
