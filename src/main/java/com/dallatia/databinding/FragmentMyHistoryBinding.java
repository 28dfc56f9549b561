/*
 * Exposes the views of the history layout, including the delete-all text and a divider, as final
 * typed fields, and provides static factories to create the binding. The inflate overloads build
 * the layout from R.layout.fragment_my_history, while the bind overloads wrap an existing tree.
 * The overloads without a component argument add DataBindingUtil's default component and delegate
 * to their deprecated counterparts, which call into ViewDataBinding. The constructor assigns every
 * field once, so one instance always refers to the views of a single inflated tree.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class FragmentMyHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View dividerMyhistory;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final RecyclerView rvMyHistory;

  /**
   * Typed as a plain View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View shimmerHistory;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  /**
   * Kept apart from toolbarTitle although both are MaterialTextView, so the two must not be
   * swapped when the binding is built.
   */
  @NonNull
  public final MaterialTextView tvDeleteAll;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields to track, and
   * the nine views are stored without checks.
   */
  public FragmentMyHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, View dividerMyhistory, View emptyView, ImageView ivBackPress,
      RecyclerView rvMyHistory, View shimmerHistory, Toolbar toolbar,
      MaterialTextView toolbarTitle, MaterialTextView tvDeleteAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.dividerMyhistory = dividerMyhistory;
    this.emptyView = emptyView;
    this.ivBackPress = ivBackPress;
    this.rvMyHistory = rvMyHistory;
    this.shimmerHistory = shimmerHistory;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvDeleteAll = tvDeleteAll;
  }

  @NonNull
  public static FragmentMyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to inflateInternal with a null parent and attachToRoot false, so the returned root has
    // no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only provides layout parameters and the inflated tree is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the concrete binding from the layout resource, and the type argument
    // only fixes the return type.
    return ViewDataBinding.<FragmentMyHistoryBinding>inflateInternal(inflater, R.layout.fragment_my_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyHistoryBinding>inflateInternal(inflater, R.layout.fragment_my_history, null, false, component);
  }

  public static FragmentMyHistoryBinding bind(@NonNull View view) {
    // For a tree that was inflated elsewhere, for example the view a fragment returned.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from fragment_my_history, because bind looks up
    // the binding by that layout ID.
    return (FragmentMyHistoryBinding)bind(component, view, R.layout.fragment_my_history);
  }
}
