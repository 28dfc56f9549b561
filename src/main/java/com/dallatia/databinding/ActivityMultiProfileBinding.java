/*
 * Wraps the activity_multi_profile layout and exposes its single FrameLayout as a final field. Its
 * static inflate and bind methods end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * for this layout id, and they use DataBindingUtil.getDefaultComponent() when no component is
 * given.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public abstract class ActivityMultiProfileBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout multiProfileLayout;

  /**
   * The FrameLayout arrives already located by a subclass; this constructor only stores it, after
   * ViewDataBinding has been set up.
   */
  public ActivityMultiProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout multiProfileLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multiProfileLayout = multiProfileLayout;
  }

  @NonNull
  public static ActivityMultiProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMultiProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the view joins root only when attachToRoot is true.
    return ViewDataBinding.<ActivityMultiProfileBinding>inflateInternal(inflater, R.layout.activity_multi_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMultiProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMultiProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityMultiProfileBinding>inflateInternal(inflater, R.layout.activity_multi_profile, null, false, component);
  }

  public static ActivityMultiProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMultiProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the shared bind to this class for this layout id.
    return (ActivityMultiProfileBinding)bind(component, view, R.layout.activity_multi_profile);
  }
}
