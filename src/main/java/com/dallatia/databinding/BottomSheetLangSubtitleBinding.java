/*
 * Holds typed references to two TextViews, tvAudio and tvAudioList, from the
 * bottom_sheet_lang_subtitle layout, and offers static factories that inflate that layout or bind
 * an existing tree of it. Overloads without a component argument supply DataBindingUtil's default
 * component and forward to the deprecated ones, which call ViewDataBinding with the layout id.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public abstract class BottomSheetLangSubtitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvAudioList;

  /**
   * Both views come from the subclass and are stored unchanged in final fields.
   */
  public BottomSheetLangSubtitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAudio, TextView tvAudioList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAudio = tvAudio;
    this.tvAudioList = tvAudioList;
  }

  @NonNull
  public static BottomSheetLangSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only provides layout parameters unless attachToRoot is true, in which case the tree is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetLangSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetLangSubtitleBinding>inflateInternal(inflater, R.layout.bottom_sheet_lang_subtitle, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetLangSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetLangSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetLangSubtitleBinding>inflateInternal(inflater, R.layout.bottom_sheet_lang_subtitle, null, false, component);
  }

  public static BottomSheetLangSubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetLangSubtitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a bottom_sheet_lang_subtitle tree. The cast throws
    // ClassCastException if a different binding type is found.
    return (BottomSheetLangSubtitleBinding)bind(component, view, R.layout.bottom_sheet_lang_subtitle);
  }
}
