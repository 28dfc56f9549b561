/*
 * Declares typed, final references to the views of the app settings layout: a version label, back
 * button, account deletion row, five SwitchButtons and a toolbar title. The constructor only
 * stores the views it is given, while the static inflate and bind overloads are the ways to obtain
 * an instance. Each overload without a component forwards to a deprecated sibling with the default
 * DataBindingComponent. That sibling passes R.layout.fragment_app_settings to ViewDataBinding,
 * which builds the concrete binding for that layout.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;
import com.dallatia.views.customview.SwitchButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentAppSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomAppVersion;

  @NonNull
  public final ImageView ivSettingBackPress;

  @NonNull
  public final RelativeLayout rlAccDelete;

  @NonNull
  public final SwitchButton swAutoplay;

  @NonNull
  public final SwitchButton swEmail;

  @NonNull
  public final SwitchButton swInapp;

  @NonNull
  public final SwitchButton swPush;

  @NonNull
  public final SwitchButton swSms;

  @NonNull
  public final MaterialTextView toolbarSettingTitle;

  /**
   * Called by subclasses with views already pulled from the tree; _localFieldCount is the number
   * of observable fields the subclass tracks.
   */
  public FragmentAppSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomAppVersion, ImageView ivSettingBackPress, RelativeLayout rlAccDelete,
      SwitchButton swAutoplay, SwitchButton swEmail, SwitchButton swInapp, SwitchButton swPush,
      SwitchButton swSms, MaterialTextView toolbarSettingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomAppVersion = bottomAppVersion;
    this.ivSettingBackPress = ivSettingBackPress;
    this.rlAccDelete = rlAccDelete;
    this.swAutoplay = swAutoplay;
    this.swEmail = swEmail;
    this.swInapp = swInapp;
    this.swPush = swPush;
    this.swSms = swSms;
    this.toolbarSettingTitle = toolbarSettingTitle;
  }

  @NonNull
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: root supplies layout parameters and becomes the parent only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppSettingsBinding>inflateInternal(inflater, R.layout.fragment_app_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is left detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentAppSettingsBinding>inflateInternal(inflater, R.layout.fragment_app_settings, null, false, component);
  }

  public static FragmentAppSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from fragment_app_settings; the cast assumes the view came
    // from that layout.
    return (FragmentAppSettingsBinding)bind(component, view, R.layout.fragment_app_settings);
  }
}
