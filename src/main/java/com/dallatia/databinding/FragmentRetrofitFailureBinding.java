/*
 * Holds two AppCompatButton references from the fragment_retrofit_failure layout and offers the
 * same static inflate and bind factories as the other bindings. Each factory reaches
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_retrofit_failure. The overloads
 * without a component argument fill in DataBindingUtil's default component.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public abstract class FragmentRetrofitFailureBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinuePage;

  @NonNull
  public final AppCompatButton btnRetryApi;

  /**
   * Both buttons are stored as passed. A subclass must supply btnContinuePage before btnRetryApi,
   * because the parameters are positional.
   */
  public FragmentRetrofitFailureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnContinuePage, AppCompatButton btnRetryApi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinuePage = btnContinuePage;
    this.btnRetryApi = btnRetryApi;
  }

  @NonNull
  public static FragmentRetrofitFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the result stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRetrofitFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that matches this layout id.
    return ViewDataBinding.<FragmentRetrofitFailureBinding>inflateInternal(inflater, R.layout.fragment_retrofit_failure, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRetrofitFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRetrofitFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied.
    return ViewDataBinding.<FragmentRetrofitFailureBinding>inflateInternal(inflater, R.layout.fragment_retrofit_failure, null, false, component);
  }

  public static FragmentRetrofitFailureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRetrofitFailureBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an already inflated view of this layout and casts it to
    // this type.
    return (FragmentRetrofitFailureBinding)bind(component, view, R.layout.fragment_retrofit_failure);
  }
}
