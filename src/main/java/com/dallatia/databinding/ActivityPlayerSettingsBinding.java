/*
 * Binding for the activity_player_settings layout, exposing its single root LinearLayout and
 * routing every inflate and bind overload to ViewDataBinding with
 * R.layout.activity_player_settings.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

/**
 * Holds just the root view; content placed inside it is reached through this field.
 */
public abstract class ActivityPlayerSettingsBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout root;

  /**
   * Only stores the root after the base class records the component, root view and local field
   * count.
   */
  public ActivityPlayerSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  @NonNull
  public static ActivityPlayerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and follows the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated LinearLayout is added to the given parent.
    return ViewDataBinding.<ActivityPlayerSettingsBinding>inflateInternal(inflater, R.layout.activity_player_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<ActivityPlayerSettingsBinding>inflateInternal(inflater, R.layout.activity_player_settings, null, false, component);
  }

  public static ActivityPlayerSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayerSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding for a view already inflated from activity_player_settings; the cast relies
    // on the lookup matching this layout id.
    return (ActivityPlayerSettingsBinding)bind(component, view, R.layout.activity_player_settings);
  }
}
