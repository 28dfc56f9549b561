/*
 * Declares typed handles for fourteen views of the activity_otp layout: a button, an image view, a
 * toolbar, a scroll view, a ConstraintLayout, an OtpTextView and eight MaterialTextViews. A
 * concrete subclass finds the views and passes them to the constructor, which stores each one in a
 * public final field. Every static inflate and bind overload routes to ViewDataBinding with
 * R.layout.activity_otp fixed, and the shorter forms use DataBindingUtil's default component.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;
import com.google.android.material.textview.MaterialTextView;
import com.vplayed.otpcustomview.otpedittext.OtpTextView;

public abstract class ActivityOtpBinding extends ViewDataBinding {
  /**
   * Like the other views except newEditOtp, this one is marked non-null, so callers may use it
   * without a check.
   */
  @NonNull
  public final AppCompatButton buttonVerifyOtp;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final MaterialTextView loginWithPassword;

  @Nullable
  public final OtpTextView newEditOtp;

  @NonNull
  public final NestedScrollView nsScrollView;

  /**
   * A ConstraintLayout held like any other bound view; nothing here marks it as the layout root.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final MaterialTextView phoneOtpText;

  @NonNull
  public final MaterialTextView phoneResendOtp;

  @NonNull
  public final MaterialTextView timeoutPhoneOtp;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * The androidx.appcompat Toolbar, not the platform android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvChangeNumber;

  @NonNull
  public final MaterialTextView tvResendCode;

  @NonNull
  public final MaterialTextView txtUserOtpId;

  /**
   * A subclass must pass the views in exactly this parameter order; the final fields cannot be
   * reassigned once the binding is built.
   */
  public ActivityOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonVerifyOtp, ImageView ivBackPress, MaterialTextView loginWithPassword,
      OtpTextView newEditOtp, NestedScrollView nsScrollView, ConstraintLayout parent,
      MaterialTextView phoneOtpText, MaterialTextView phoneResendOtp,
      MaterialTextView timeoutPhoneOtp, MaterialTextView titleText, Toolbar toolbar,
      MaterialTextView tvChangeNumber, MaterialTextView tvResendCode,
      MaterialTextView txtUserOtpId) {
    // Any observable-field tracking the subclass asks for is set up in ViewDataBinding before the
    // views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonVerifyOtp = buttonVerifyOtp;
    this.ivBackPress = ivBackPress;
    this.loginWithPassword = loginWithPassword;
    this.newEditOtp = newEditOtp;
    this.nsScrollView = nsScrollView;
    this.parent = parent;
    this.phoneOtpText = phoneOtpText;
    this.phoneResendOtp = phoneResendOtp;
    this.timeoutPhoneOtp = timeoutPhoneOtp;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.tvChangeNumber = tvChangeNumber;
    this.tvResendCode = tvResendCode;
    this.txtUserOtpId = txtUserOtpId;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component last set as DataBindingUtil's default, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only the layout id is fixed; the caller chooses the parent and whether to attach.
    return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree without parent layout params.
    return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, null, false, component);
  }

  public static ActivityOtpBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of an inflated activity_otp tree; another layout's view
    // produces a different binding class.
    return (ActivityOtpBinding)bind(component, view, R.layout.activity_otp);
  }
}
