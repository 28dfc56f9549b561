/*
 * Provides a binding for the no-connection screen, whose only exposed view is the retry button.
 * The constructor stores that button. The inflate and bind entry points resolve
 * R.layout.fragment_internet_connection through ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class FragmentInternetConnectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton retryButton;

  /**
   * FragmentInternetConnectionBindingImpl passes bindings[1], the view mapped from
   * R.id.retry_button, as retryButton.
   */
  public FragmentInternetConnectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
  }

  @NonNull
  public static FragmentInternetConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInternetConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only lends
    // layout parameters.
    return ViewDataBinding.<FragmentInternetConnectionBinding>inflateInternal(inflater, R.layout.fragment_internet_connection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInternetConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInternetConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller can place the screen later.
    return ViewDataBinding.<FragmentInternetConnectionBinding>inflateInternal(inflater, R.layout.fragment_internet_connection, null, false, component);
  }

  public static FragmentInternetConnectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInternetConnectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from fragment_internet_connection. The layout id lets the library
    // choose the matching binding class.
    return (FragmentInternetConnectionBinding)bind(component, view, R.layout.fragment_internet_connection);
  }
}
