/*
 * Holds the RecyclerView of the fragment_season_list layout and offers static factories that
 * inflate that layout or wrap an existing view, each ending in ViewDataBinding's inflateInternal
 * or bind. Overloads without a component forward DataBindingUtil's default component.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.R;

public abstract class FragmentSeasonListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSeasons;

  /**
   * Called by a concrete subclass with the RecyclerView it found. The field is final, so it never
   * points at another view afterward.
   */
  public FragmentSeasonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSeasons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSeasons = rvSeasons;
  }

  /**
   * Adds the inflated hierarchy to root only when attachToRoot is true. A null root means no
   * parent layout params are applied.
   */
  @NonNull
  public static FragmentSeasonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeasonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSeasonListBinding>inflateInternal(inflater, R.layout.fragment_season_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches the returned root and supplies its layout
   * params.
   */
  @NonNull
  public static FragmentSeasonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeasonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSeasonListBinding>inflateInternal(inflater, R.layout.fragment_season_list, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_season_list view. The cast in the two-argument form
   * requires a view from that layout.
   */
  public static FragmentSeasonListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSeasonListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSeasonListBinding)bind(component, view, R.layout.fragment_season_list);
  }
}
