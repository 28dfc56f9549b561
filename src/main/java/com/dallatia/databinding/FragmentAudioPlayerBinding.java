/*
 * Gives typed access to the views of the audio player layout: a ConstraintLayout root that holds
 * two TextViews, several ImageViews for play/pause, close, favourite, next, previous and a preview
 * image, and a SeekBar for progress. Callers get an instance from one of the inflate overloads,
 * which inflate fragment_audio_player and let the data binding runtime build the concrete
 * subclass, or from bind on a view already inflated from that layout. Every overload ends in
 * inflateInternal or ViewDataBinding.bind with the same layout resource. The constructor only
 * stores the views it is given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

/**
 * Declared abstract because the runtime creates the Impl subclass, which finds each view in the
 * tree and passes it up to the constructor here.
 */
public abstract class FragmentAudioPlayerBinding extends ViewDataBinding {
  @NonNull
  public final TextView artistName;

  @NonNull
  public final ImageView exoPlayPause;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFavourite;

  @NonNull
  public final TextView masterName;

  @NonNull
  public final ImageView next;

  /**
   * This field is the layout's root view, so it is the same object that getRoot() returns, not a
   * child like the other fields.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  /**
   * Exposed as a plain SeekBar; nothing in this class sets its range or listens to it.
   */
  @NonNull
  public final SeekBar playbackProgress;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView previous;

  /**
   * The fields are final and set only here, so the view references stay fixed for the life of the
   * binding. _localFieldCount goes to the base class, which uses it to size its table of observed
   * fields.
   */
  public FragmentAudioPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView artistName, ImageView exoPlayPause, ImageView ivClose, ImageView ivFavourite,
      TextView masterName, ImageView next, ConstraintLayout parentLayout, SeekBar playbackProgress,
      ImageView previewImage, ImageView previous) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artistName = artistName;
    this.exoPlayPause = exoPlayPause;
    this.ivClose = ivClose;
    this.ivFavourite = ivFavourite;
    this.masterName = masterName;
    this.next = next;
    this.parentLayout = parentLayout;
    this.playbackProgress = playbackProgress;
    this.previewImage = previewImage;
    this.previous = previous;
  }

  @NonNull
  public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component from DataBindingUtil, which is null unless
    // one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters and the caller must add getRoot() itself.
    return ViewDataBinding.<FragmentAudioPlayerBinding>inflateInternal(inflater, R.layout.fragment_audio_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container until the
    // caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means nothing is attached here, and the caller must place getRoot()
    // into a container.
    return ViewDataBinding.<FragmentAudioPlayerBinding>inflateInternal(inflater, R.layout.fragment_audio_player, null, false, component);
  }

  public static FragmentAudioPlayerBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from fragment_audio_player, because the lookup
    // is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAudioPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding made for this layout id being of this type.
    return (FragmentAudioPlayerBinding)bind(component, view, R.layout.fragment_audio_player);
  }
}
