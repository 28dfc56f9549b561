/*
 * Gives static factories that inflate its layout or attach to an existing view and return this
 * binding type; it declares no view fields of its own. Each short overload fetches the default
 * component from DataBindingUtil and delegates to a deprecated overload, which passes this
 * layout's resource id to ViewDataBinding.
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

public abstract class ActivityPhoneBaseViewBinding extends ViewDataBinding {
  public ActivityPhoneBaseViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPhoneBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, then follows the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. With attachToRoot true the view is added to it; otherwise it only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityPhoneBaseViewBinding>inflateInternal(inflater, R.layout.activity_phone_base_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhoneBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached and uses only the layout's own parameters.
    return ViewDataBinding.<ActivityPhoneBaseViewBinding>inflateInternal(inflater, R.layout.activity_phone_base_view, null, false, component);
  }

  public static ActivityPhoneBaseViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneBaseViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout on the view; the cast narrows it to this type.
    return (ActivityPhoneBaseViewBinding)bind(component, view, R.layout.activity_phone_base_view);
  }
}
