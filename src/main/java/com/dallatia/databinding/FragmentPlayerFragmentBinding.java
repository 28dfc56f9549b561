/*
 * Declares the three views of the player fragment layout, a list, an empty-state text and an
 * episode title, as final fields. It also provides the static inflate and bind entry points, which
 * all resolve to R.layout.fragment_player_fragment. The fields are set once in the constructor by
 * a subclass the library chooses.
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

public abstract class FragmentPlayerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  /**
   * RecyclerView for the list content. emptyView is a separate field, so any switching between the
   * two is left to the caller.
   */
  @NonNull
  public final RecyclerView rvPromo;

  @NonNull
  public final TextView tvEpisodeName;

  public FragmentPlayerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyView, RecyclerView rvPromo, TextView tvEpisodeName) {
    // Base setup runs before the fields are assigned, so the fields are unset during the super
    // call.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.rvPromo = rvPromo;
    this.tvEpisodeName = tvEpisodeName;
  }

  @NonNull
  public static FragmentPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so it behaves like the four-argument form with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only provides layout parameters.
    return ViewDataBinding.<FragmentPlayerFragmentBinding>inflateInternal(inflater, R.layout.fragment_player_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must attach the returned root.
    return ViewDataBinding.<FragmentPlayerFragmentBinding>inflateInternal(inflater, R.layout.fragment_player_fragment, null, false, component);
  }

  public static FragmentPlayerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the library builds; the cast narrows it to this type.
    return (FragmentPlayerFragmentBinding)bind(component, view, R.layout.fragment_player_fragment);
  }
}
