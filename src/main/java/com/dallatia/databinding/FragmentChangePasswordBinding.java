/*
 * Holds typed references to the seven id-bearing views of the change-password layout: three
 * TextInputEditText fields, three TextInputLayout wrappers and one AppCompatButton. The root view
 * is not a field and is reached through getRoot(). The inflate and bind overloads all resolve
 * against fragment_change_password, and the data binding runtime builds the concrete subclass that
 * supplies these views.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  /**
   * A TextInputEditText, so its text is read from the view itself; no validation happens in this
   * class.
   */
  @NonNull
  public final TextInputEditText confirmPassword;

  /**
   * TextInputLayout is the Material wrapper that shows hint and error text for the edit field
   * inside it.
   */
  @NonNull
  public final TextInputLayout mtilConfirmPassword;

  @NonNull
  public final TextInputLayout mtilNewPassword;

  @NonNull
  public final TextInputLayout mtilOldPassword;

  @NonNull
  public final TextInputEditText newPassword;

  @NonNull
  public final TextInputEditText oldPassword;

  /**
   * A button reference only; this class attaches no click listener.
   */
  @NonNull
  public final AppCompatButton savePassword;

  /**
   * Stores the seven views in parameter order. Three pairs share a type, so a swapped argument
   * would compile and silently mix up the fields.
   */
  public FragmentChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText confirmPassword, TextInputLayout mtilConfirmPassword,
      TextInputLayout mtilNewPassword, TextInputLayout mtilOldPassword,
      TextInputEditText newPassword, TextInputEditText oldPassword, AppCompatButton savePassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPassword = confirmPassword;
    this.mtilConfirmPassword = mtilConfirmPassword;
    this.mtilNewPassword = mtilNewPassword;
    this.mtilOldPassword = mtilOldPassword;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
    this.savePassword = savePassword;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree joins root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // The overload for inflating with no container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, leaving the caller to add getRoot() to a container.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, null, false, component);
  }

  public static FragmentChangePasswordBinding bind(@NonNull View view) {
    // The view must have been inflated from fragment_change_password.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolved by layout id and cast to this type.
    return (FragmentChangePasswordBinding)bind(component, view, R.layout.fragment_change_password);
  }
}
