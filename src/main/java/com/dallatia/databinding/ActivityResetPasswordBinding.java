/*
 * Describes the reset-password screen activity_reset_password: two TextInputEditText fields, two
 * TextInputLayout fields, a save button, two text views, a toolbar view and a divider.
 * ActivityResetPasswordBindingImpl finds these views and hands them to the constructor. Callers
 * normally obtain an instance through inflate or bind. The short overloads add
 * DataBindingUtil.getDefaultComponent() and forward to the versions that take a component, and
 * those name R.layout.activity_reset_password.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  /**
   * Typed only as View, like resetToolbar, so callers that need a more specific widget API must
   * cast it themselves.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final MaterialTextView materialTextView20;

  @NonNull
  public final MaterialTextView materialTextView24;

  /**
   * Holds the confirmation entry. This class does not compare it with resetNewPassword, so any
   * check that the two entries match belongs to the caller.
   */
  @NonNull
  public final TextInputEditText resetConfirmPassword;

  @NonNull
  public final TextInputEditText resetNewPassword;

  @NonNull
  public final View resetToolbar;

  @NonNull
  public final AppCompatButton savePassword;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilResetNewPassword;

  public ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider1, MaterialTextView materialTextView20, MaterialTextView materialTextView24,
      TextInputEditText resetConfirmPassword, TextInputEditText resetNewPassword,
      View resetToolbar, AppCompatButton savePassword, TextInputLayout tilConfirmPassword,
      TextInputLayout tilResetNewPassword) {
    // Every argument is stored unchanged. The Impl constructor supplies them from its bindings
    // array in an order that differs from index order, for example bindings[2] first and
    // bindings[1] sixth. Parameter positions must therefore stay in step with that call.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.materialTextView20 = materialTextView20;
    this.materialTextView24 = materialTextView24;
    this.resetConfirmPassword = resetConfirmPassword;
    this.resetNewPassword = resetNewPassword;
    this.resetToolbar = resetToolbar;
    this.savePassword = savePassword;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilResetNewPassword = tilResetNewPassword;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: the null parent and false mean the returned tree is not added anywhere.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, null, false, component);
  }

  public static ActivityResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityResetPasswordBinding)bind(component, view, R.layout.activity_reset_password);
  }
}
