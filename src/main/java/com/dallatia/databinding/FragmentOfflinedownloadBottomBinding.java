package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.R;

public abstract class FragmentOfflinedownloadBottomBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout defaultCheckboxViewgroup;

  @NonNull
  public final AppCompatButton offdownloadButton;

  @NonNull
  public final CheckBox offdownloadChoosedefault;

  @NonNull
  public final RecyclerView rvOfflinedownloads;

  public FragmentOfflinedownloadBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout defaultCheckboxViewgroup, AppCompatButton offdownloadButton, CheckBox offdownloadChoosedefault, RecyclerView rvOfflinedownloads) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultCheckboxViewgroup = defaultCheckboxViewgroup;
    this.offdownloadButton = offdownloadButton;
    this.offdownloadChoosedefault = offdownloadChoosedefault;
    this.rvOfflinedownloads = rvOfflinedownloads;
  }

  @NonNull
  public static FragmentOfflinedownloadBottomBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentOfflinedownloadBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentOfflinedownloadBottomBinding)inflateInternal(inflater, R.layout.fragment_offlinedownload_bottom, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentOfflinedownloadBottomBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentOfflinedownloadBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentOfflinedownloadBottomBinding)inflateInternal(inflater, R.layout.fragment_offlinedownload_bottom, null, false, bindingComponent);
  }

  public static FragmentOfflinedownloadBottomBinding bind(@NonNull View view) {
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
  public static FragmentOfflinedownloadBottomBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentOfflinedownloadBottomBinding)bind(bindingComponent, view, R.layout.fragment_offlinedownload_bottom);
  }
}
