/*
 * Base binding for the adapter_detail_page_series layout. It exposes no view fields, only static
 * factories that inflate that layout or attach to an existing view of it. The one-argument and
 * three-argument forms add DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * forms that take a component.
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

public abstract class AdapterDetailPageSeriesBinding extends ViewDataBinding {
  public AdapterDetailPageSeriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Only the shared binding state is set up here, because the layout has no id'd views to hold.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdapterDetailPageSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterDetailPageSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The hard-coded layout id decides what is inflated, and attachToRoot decides whether the new
    // view is added to root.
    return ViewDataBinding.<AdapterDetailPageSeriesBinding>inflateInternal(inflater, R.layout.adapter_detail_page_series, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDetailPageSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterDetailPageSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, leaving the caller to add the returned root view.
    return ViewDataBinding.<AdapterDetailPageSeriesBinding>inflateInternal(inflater, R.layout.adapter_detail_page_series, null, false, component);
  }

  public static AdapterDetailPageSeriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDetailPageSeriesBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view inflated from adapter_detail_page_series, because the result is
    // cast to this type.
    return (AdapterDetailPageSeriesBinding)bind(component, view, R.layout.adapter_detail_page_series);
  }
}
