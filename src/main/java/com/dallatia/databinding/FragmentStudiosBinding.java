package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.R;

public abstract class FragmentStudiosBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;

  @NonNull
  public final AppCompatEditText etStudioSearch;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final ImageView ivCloseSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout rlSearchLayout;

  @NonNull
  public final RelativeLayout rlToolBarLayout;

  @NonNull
  public final RecyclerView rvStudio;

  @NonNull
  public final View shimmerHomeStudios;

  public FragmentStudiosBinding(Object _bindingComponent, View _root, int _localFieldCount, View emptyView, AppCompatEditText etStudioSearch, ImageView ivBackPress, ImageView ivClearText, ImageView ivCloseSearch, ImageView ivSearch, RelativeLayout rlSearchLayout, RelativeLayout rlToolBarLayout, RecyclerView rvStudio, View shimmerHomeStudios) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.etStudioSearch = etStudioSearch;
    this.ivBackPress = ivBackPress;
    this.ivClearText = ivClearText;
    this.ivCloseSearch = ivCloseSearch;
    this.ivSearch = ivSearch;
    this.rlSearchLayout = rlSearchLayout;
    this.rlToolBarLayout = rlToolBarLayout;
    this.rvStudio = rvStudio;
    this.shimmerHomeStudios = shimmerHomeStudios;
  }

  @NonNull
  public static FragmentStudiosBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentStudiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentStudiosBinding)inflateInternal(inflater, R.layout.fragment_studios, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentStudiosBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentStudiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentStudiosBinding)inflateInternal(inflater, R.layout.fragment_studios, null, false, bindingComponent);
  }

  public static FragmentStudiosBinding bind(@NonNull View view) {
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
  public static FragmentStudiosBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentStudiosBinding)bind(bindingComponent, view, R.layout.fragment_studios);
  }
}
