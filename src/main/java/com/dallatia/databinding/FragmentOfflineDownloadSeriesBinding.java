/*
 * Exposes eight views of the fragment_offline_download_series layout: two images, a list and five
 * text views. It also provides static factories that inflate that layout or bind an existing view
 * of it. Overloads without a component argument look up DataBindingUtil's default component and
 * delegate to deprecated overloads. Those overloads pass R.layout.fragment_offline_download_series
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind. Every view field is final and set
 * only in the constructor, so the references stay fixed for the life of the binding.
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

public abstract class FragmentOfflineDownloadSeriesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rvSeriesDownloads;

  @NonNull
  public final TextView toolbarDelete;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvDownloadsSelect;

  @NonNull
  public final TextView tvEpisodedownloadsCount;

  @NonNull
  public final TextView tvEpisodedownloadsNumber;

  /**
   * The view arguments arrive in the order of the fields below, so a subclass must cast its mapped
   * views into exactly this sequence. _localFieldCount is forwarded for observable tracking; the
   * shown implementation passes 0.
   */
  public FragmentOfflineDownloadSeriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBackPress, ImageView ivDelete,
      RecyclerView rvSeriesDownloads, TextView toolbarDelete, TextView toolbarTitle,
      TextView tvDownloadsSelect, TextView tvEpisodedownloadsCount,
      TextView tvEpisodedownloadsNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackPress = ivBackPress;
    this.ivDelete = ivDelete;
    this.rvSeriesDownloads = rvSeriesDownloads;
    this.toolbarDelete = toolbarDelete;
    this.toolbarTitle = toolbarTitle;
    this.tvDownloadsSelect = tvDownloadsSelect;
    this.tvEpisodedownloadsCount = tvEpisodedownloadsCount;
    this.tvEpisodedownloadsNumber = tvEpisodedownloadsNumber;
  }

  @NonNull
  public static FragmentOfflineDownloadSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the root's layout attributes be resolved against it even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOfflineDownloadSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument types the result of inflateInternal as this binding, so no cast
    // is needed.
    return ViewDataBinding.<FragmentOfflineDownloadSeriesBinding>inflateInternal(inflater, R.layout.fragment_offline_download_series, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOfflineDownloadSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root in a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOfflineDownloadSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attachment, matching the one-argument inflate.
    return ViewDataBinding.<FragmentOfflineDownloadSeriesBinding>inflateInternal(inflater, R.layout.fragment_offline_download_series, null, false, component);
  }

  public static FragmentOfflineDownloadSeriesBinding bind(@NonNull View view) {
    // Uses the default component, so bindings made this way and through inflate share the same
    // component source.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfflineDownloadSeriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from R.layout.fragment_offline_download_series.
    return (FragmentOfflineDownloadSeriesBinding)bind(component, view, R.layout.fragment_offline_download_series);
  }
}
