/*
 * Gives typed access to the audio list layout's empty-state TextView and RecyclerView, and
 * provides the ways to create a binding for it. The inflate and bind overloads that take no
 * component forward to deprecated siblings with the default DataBindingComponent. Those siblings
 * pass R.layout.fragment_audio to ViewDataBinding to build the concrete binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.R;

public abstract class FragmentAudioBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView rvAudio;

  public FragmentAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, RecyclerView rvAudio) {
    // The superclass keeps the root and the count of observable fields; this class only stores the
    // two views.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.rvAudio = rvAudio;
  }

  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAudioBinding>inflateInternal(inflater, R.layout.fragment_audio, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller has to attach the returned
    // root itself.
    return ViewDataBinding.<FragmentAudioBinding>inflateInternal(inflater, R.layout.fragment_audio, null, false, component);
  }

  public static FragmentAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from fragment_audio.
    return (FragmentAudioBinding)bind(component, view, R.layout.fragment_audio);
  }
}
