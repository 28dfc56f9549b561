/*
 * Base binding for the adapter_offlinee_download_series layout, offering only factory methods and
 * no view fields. Each inflate overload reaches ViewDataBinding.inflateInternal with that layout
 * id. Each bind overload reaches the protected ViewDataBinding.bind. The non-deprecated forms only
 * insert DataBindingUtil.getDefaultComponent() as the component.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public abstract class AdapterOfflineeDownloadSeriesBinding extends ViewDataBinding {
  public AdapterOfflineeDownloadSeriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Nothing beyond the common binding state is stored, since no child views are exposed.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdapterOfflineeDownloadSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterOfflineeDownloadSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a binding for a fresh view tree of this layout. root is used for layout params, and
    // also as the parent when attachToRoot is true.
    return ViewDataBinding.<AdapterOfflineeDownloadSeriesBinding>inflateInternal(inflater, R.layout.adapter_offlinee_download_series, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterOfflineeDownloadSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterOfflineeDownloadSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach the returned root view.
    return ViewDataBinding.<AdapterOfflineeDownloadSeriesBinding>inflateInternal(inflater, R.layout.adapter_offlinee_download_series, null, false, component);
  }

  public static AdapterOfflineeDownloadSeriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterOfflineeDownloadSeriesBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an adapter_offlinee_download_series layout. The cast assumes the
    // lookup by that layout id yields this type.
    return (AdapterOfflineeDownloadSeriesBinding)bind(component, view, R.layout.adapter_offlinee_download_series);
  }
}
