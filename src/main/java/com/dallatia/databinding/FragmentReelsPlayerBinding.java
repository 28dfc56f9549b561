/*
 * Holds twenty-one final view references from the fragment_reels_player layout, among them a
 * VPlayerView, an AdMarkerSeekBar, a ProgressBar and a ConstraintLayout Group, and offers the
 * inflate and bind factories shared by the other bindings. FragmentReelsPlayerBindingImpl and
 * FragmentReelsPlayerBindingSw720dpImpl both fill these fields from a slot array, and both pass
 * the slots in the constructor's parameter order. All factories reach
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_reels_player. The overloads
 * without a component fill in DataBindingUtil's default component.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalderio.vplayer.VPlayerView;
import com.dallatia.R;
import com.dallatia.reeliesdrama.utils.AdMarkerSeekBar;

public abstract class FragmentReelsPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backToHome;

  @NonNull
  public final ProgressBar bufferProgress;

  @NonNull
  public final ConstraintLayout ccPlayer;

  /**
   * A ConstraintLayout Group applies visibility and elevation set on it to every view it
   * references, so toggling this one field changes several views at once.
   */
  @NonNull
  public final Group controllerGroup;

  @NonNull
  public final ImageView playPauseBtn;

  @NonNull
  public final LinearLayout seekSettingLayout;

  @NonNull
  public final LinearLayout shareEpsLayout;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvEpisodes;

  @NonNull
  public final TextView tvMyList;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShowTitle;

  @NonNull
  public final TextView tvVideoTimer;

  @NonNull
  public final ImageView viAudioSubTitle;

  @NonNull
  public final ImageView viEpisodes;

  @NonNull
  public final ImageView viMuteUnmute;

  @NonNull
  public final ImageView viMyList;

  @NonNull
  public final ImageView viSettings;

  @NonNull
  public final ImageView viShare;

  @NonNull
  public final VPlayerView videoPlayer;

  @NonNull
  public final AdMarkerSeekBar videoSeekBar;

  /**
   * Both subclasses pass bindings[...] casts in this exact parameter order. Adding, removing or
   * reordering a parameter means changing both super calls, or a view lands in the wrong field or
   * fails its cast.
   */
  public FragmentReelsPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backToHome, ProgressBar bufferProgress, ConstraintLayout ccPlayer,
      Group controllerGroup, ImageView playPauseBtn, LinearLayout seekSettingLayout,
      LinearLayout shareEpsLayout, LinearLayout toolbar, TextView tvEpisodes, TextView tvMyList,
      TextView tvShare, TextView tvShowTitle, TextView tvVideoTimer, ImageView viAudioSubTitle,
      ImageView viEpisodes, ImageView viMuteUnmute, ImageView viMyList, ImageView viSettings,
      ImageView viShare, VPlayerView videoPlayer, AdMarkerSeekBar videoSeekBar) {
    // The superclass keeps the component, the root and the count of observed local fields, which
    // both subclasses pass as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backToHome = backToHome;
    this.bufferProgress = bufferProgress;
    this.ccPlayer = ccPlayer;
    this.controllerGroup = controllerGroup;
    this.playPauseBtn = playPauseBtn;
    this.seekSettingLayout = seekSettingLayout;
    this.shareEpsLayout = shareEpsLayout;
    this.toolbar = toolbar;
    this.tvEpisodes = tvEpisodes;
    this.tvMyList = tvMyList;
    this.tvShare = tvShare;
    this.tvShowTitle = tvShowTitle;
    this.tvVideoTimer = tvVideoTimer;
    this.viAudioSubTitle = viAudioSubTitle;
    this.viEpisodes = viEpisodes;
    this.viMuteUnmute = viMuteUnmute;
    this.viMyList = viMyList;
    this.viSettings = viSettings;
    this.viShare = viShare;
    this.videoPlayer = videoPlayer;
    this.videoSeekBar = videoSeekBar;
  }

  @NonNull
  public static FragmentReelsPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false, root only supplies layout
    // parameters and the result is not attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReelsPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding inflateInternal builds for the inflated root.
    return ViewDataBinding.<FragmentReelsPlayerBinding>inflateInternal(inflater, R.layout.fragment_reels_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReelsPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by delegating to the overload that passes a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReelsPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means no parent supplies layout parameters, so the XML root's own size
    // attributes apply.
    return ViewDataBinding.<FragmentReelsPlayerBinding>inflateInternal(inflater, R.layout.fragment_reels_player, null, false, component);
  }

  public static FragmentReelsPlayerBinding bind(@NonNull View view) {
    // Used when the view was inflated some other way but still comes from fragment_reels_player.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReelsPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates a binding for the existing view by layout id, then casts it to this
    // type.
    return (FragmentReelsPlayerBinding)bind(component, view, R.layout.fragment_reels_player);
  }
}
