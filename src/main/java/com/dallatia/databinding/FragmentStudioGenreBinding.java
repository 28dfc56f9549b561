package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dallatia.R;

public abstract class FragmentStudioGenreBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView rvStudioGenre;

  @NonNull
  public final RecyclerView rvStudioGenreAll;

  @NonNull
  public final ShimmerFrameLayout shimmerAllStudio;

  @NonNull
  public final ShimmerFrameLayout shimmerGenre;

  public FragmentStudioGenreBinding(Object _bindingComponent, View _root, int _localFieldCount, View emptyView, RecyclerView rvStudioGenre, RecyclerView rvStudioGenreAll, ShimmerFrameLayout shimmerAllStudio, ShimmerFrameLayout shimmerGenre) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.rvStudioGenre = rvStudioGenre;
    this.rvStudioGenreAll = rvStudioGenreAll;
    this.shimmerAllStudio = shimmerAllStudio;
    this.shimmerGenre = shimmerGenre;
  }

  @NonNull
  public static FragmentStudioGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} if bindingComponent is not needed.
   * <p>
   * This API is not recommended for most developers. Consider using {@link DataBindingUtil} as it
   * uses {@link DataBindingComponent} if specified.
   *
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   *     DataBindingComponent)}.
   */
  @NonNull
  @Deprecated
  public static FragmentStudioGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentStudioGenreBinding)inflateInternal(inflater, R.layout.fragment_studio_genre, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentStudioGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater)} if bindingComponent is not needed.
   * <p>
   * This API is not recommended for most developers. Consider using {@link DataBindingUtil} as it
   * uses {@link DataBindingComponent} if specified.
   *
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   *     DataBindingComponent)}.
   */
  @NonNull
  @Deprecated
  public static FragmentStudioGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentStudioGenreBinding)inflateInternal(inflater, R.layout.fragment_studio_genre, null, false, bindingComponent);
  }

  public static FragmentStudioGenreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #bind(View)} if
   * bindingComponent is not needed.
   * <p>
   * This API is not recommended for most developers. Consider using {@link DataBindingUtil} as it
   * uses {@link DataBindingComponent} if specified.
   *
   * @deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}.
   */
  @Deprecated
  public static FragmentStudioGenreBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentStudioGenreBinding)bind(bindingComponent, view, R.layout.fragment_studio_genre);
  }
}
