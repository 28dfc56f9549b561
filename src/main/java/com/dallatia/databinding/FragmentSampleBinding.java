/*
 * Holds four view references from the fragment_sample layout, two TextViews, an ImageView and a
 * RecyclerView, together with the usual static factories. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_sample. The overloads without a
 * component argument add DataBindingUtil's default component.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.R;

public abstract class FragmentSampleBinding extends ViewDataBinding {
  @NonNull
  public final TextView SeriesName;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final RecyclerView rvEpisodes;

  @NonNull
  public final TextView tvEpisodeName;

  /**
   * Parameters are positional, so a subclass must pass SeriesName, iconClose, rvEpisodes and
   * tvEpisodeName in that order. Each is stored unchanged.
   */
  public FragmentSampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView SeriesName, ImageView iconClose, RecyclerView rvEpisodes, TextView tvEpisodeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SeriesName = SeriesName;
    this.iconClose = iconClose;
    this.rvEpisodes = rvEpisodes;
    this.tvEpisodeName = tvEpisodeName;
  }

  @NonNull
  public static FragmentSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false, root is used only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here determines which binding class inflateInternal returns.
    return ViewDataBinding.<FragmentSampleBinding>inflateInternal(inflater, R.layout.fragment_sample, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false inflate the layout standalone, leaving attachment to the caller.
    return ViewDataBinding.<FragmentSampleBinding>inflateInternal(inflater, R.layout.fragment_sample, null, false, component);
  }

  public static FragmentSampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSampleBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view of fragment_sample by layout id and casts it to
    // this type.
    return (FragmentSampleBinding)bind(component, view, R.layout.fragment_sample);
  }
}
