/*
 * Exposes the views of the fragment_watch_list_base_view layout as final fields and offers static
 * inflate and bind factories for it. The fields hold an AppBarLayout, two ImageViews, a TextView,
 * two RecyclerViews and three plain Views. Overloads without a component delegate to the component
 * overloads with DataBindingUtil.getDefaultComponent(), which call ViewDataBinding.inflateInternal
 * or bind with this layout id. Because every view is assigned once in the constructor, callers
 * read the views from the binding instead of looking them up by id.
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

import com.google.android.material.appbar.AppBarLayout;
import com.dallatia.R;

public abstract class FragmentWatchListBaseViewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backWatchlist;

  @NonNull
  public final View dividerWatchlist;

  @NonNull
  public final ImageView editWatchlist;

  @NonNull
  public final View emptyLayoutWatchlist;

  @NonNull
  public final TextView ivWatchlistHeader;

  @NonNull
  public final RecyclerView rvWatchList;

  /**
   * Typed as a plain View, so shimmer-specific methods need a cast; it is a separate view from
   * shimmerWatchlist.
   */
  @NonNull
  public final View shimmer;

  @NonNull
  public final RecyclerView shimmerWatchlist;

  /**
   * Several parameters share a type: three Views, two ImageViews and two RecyclerViews. Swapping
   * any of them compiles without error but puts the wrong view in a field, so the order must match
   * exactly the order of the subclass's super call.
   */
  public FragmentWatchListBaseViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ImageView backWatchlist,
      View dividerWatchlist, ImageView editWatchlist, View emptyLayoutWatchlist,
      TextView ivWatchlistHeader, RecyclerView rvWatchList, View shimmer,
      RecyclerView shimmerWatchlist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.backWatchlist = backWatchlist;
    this.dividerWatchlist = dividerWatchlist;
    this.editWatchlist = editWatchlist;
    this.emptyLayoutWatchlist = emptyLayoutWatchlist;
    this.ivWatchlistHeader = ivWatchlistHeader;
    this.rvWatchList = rvWatchList;
    this.shimmer = shimmer;
    this.shimmerWatchlist = shimmerWatchlist;
  }

  @NonNull
  public static FragmentWatchListBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWatchListBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWatchListBaseViewBinding>inflateInternal(inflater, R.layout.fragment_watch_list_base_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWatchListBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWatchListBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller owns placing getRoot() in the
    // hierarchy.
    return ViewDataBinding.<FragmentWatchListBaseViewBinding>inflateInternal(inflater, R.layout.fragment_watch_list_base_view, null, false, component);
  }

  public static FragmentWatchListBaseViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWatchListBaseViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for a view already inflated from this layout and casts it to this class.
    return (FragmentWatchListBaseViewBinding)bind(component, view, R.layout.fragment_watch_list_base_view);
  }
}
