/*
 * Base binding for the adapter_studio layout, with no view fields and only the static inflate and
 * bind entry points. The short overloads insert DataBindingUtil.getDefaultComponent() and defer to
 * the deprecated ones that take a component explicitly.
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

public abstract class AdapterStudioBinding extends ViewDataBinding {
  public AdapterStudioBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Holds only the shared binding state, since the layout exposes no child views.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdapterStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Layout id R.layout.adapter_studio is fixed, and root is both the params source and, when
    // attachToRoot is true, the parent.
    return ViewDataBinding.<AdapterStudioBinding>inflateInternal(inflater, R.layout.adapter_studio, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterStudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned view itself.
    return ViewDataBinding.<AdapterStudioBinding>inflateInternal(inflater, R.layout.adapter_studio, null, false, component);
  }

  public static AdapterStudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterStudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from an adapter_studio layout, because the result is cast to this type.
    return (AdapterStudioBinding)bind(component, view, R.layout.adapter_studio);
  }
}
