/*
 * Declares the typed view holder for R.layout.fragment_downloads, whose constructor stores eleven
 * view references as public final fields. The static inflate and bind methods create or attach an
 * instance through the data binding library, passing that layout id so the library can pick the
 * implementation for it.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class FragmentDownloadsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ShimmerFrameLayout offlineShimmer;

  @NonNull
  public final RecyclerView rvDownloads;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarDelete;

  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final MaterialTextView tvDownloadsSelect;

  @NonNull
  public final View viewHeader;

  /**
   * Each view argument is stored unchanged in its matching field. _localFieldCount goes to
   * ViewDataBinding, which uses it to size its tracking of observed fields.
   */
  public FragmentDownloadsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, View emptyView, ImageView ivBackPress, ImageView ivDelete,
      ShimmerFrameLayout offlineShimmer, RecyclerView rvDownloads, Toolbar toolbar,
      MaterialTextView toolbarDelete, MaterialTextView toolbarTitle,
      MaterialTextView tvDownloadsSelect, View viewHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.emptyView = emptyView;
    this.ivBackPress = ivBackPress;
    this.ivDelete = ivDelete;
    this.offlineShimmer = offlineShimmer;
    this.rvDownloads = rvDownloads;
    this.toolbar = toolbar;
    this.toolbarDelete = toolbarDelete;
    this.toolbarTitle = toolbarTitle;
    this.tvDownloadsSelect = tvDownloadsSelect;
    this.viewHeader = viewHeader;
  }

  /**
   * Simplest form: uses the default binding component and, through the Object overload, inflates
   * with no parent and without attaching.
   */
  @NonNull
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater.inflate, root supplies layout parameters and, when attachToRoot is
   * true, becomes the parent the view is added to.
   */
  @NonNull
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadsBinding>inflateInternal(inflater, R.layout.fragment_downloads, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent and no
    // parent-derived layout parameters.
    return ViewDataBinding.<FragmentDownloadsBinding>inflateInternal(inflater, R.layout.fragment_downloads, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating; the view is expected to come from
   * fragment_downloads.
   */
  public static FragmentDownloadsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDownloadsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for
    // R.layout.fragment_downloads.
    return (FragmentDownloadsBinding)bind(component, view, R.layout.fragment_downloads);
  }
}
