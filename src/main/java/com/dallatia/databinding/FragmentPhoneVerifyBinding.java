/*
 * Gives typed access to the views of the phone OTP verification layout, including the OTP input,
 * verify button, resend and timeout texts, change-number link, toolbar and scroll container. An
 * instance comes from an inflate overload, which inflates R.layout.fragment_phone_verify, or from
 * bind on a view already inflated from that layout. Every route goes through ViewDataBinding,
 * which constructs the concrete subclass and passes in the views it located. The overloads without
 * a component argument supply DataBindingUtil.getDefaultComponent() and forward to their
 * counterparts.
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

import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;
import com.vplayed.otpcustomview.otpedittext.OtpTextView;

public abstract class FragmentPhoneVerifyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonVerifyOtp;

  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final MaterialTextView loginWithPassword;

  @NonNull
  public final OtpTextView newEditOtp;

  @NonNull
  public final NestedScrollView nsScrollView;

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

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvChangeNumber;

  @NonNull
  public final MaterialTextView tvResendCode;

  @NonNull
  public final MaterialTextView txtUserOtpId;

  /**
   * The fifteen arguments are assigned one-to-one to the fields of the same name, so a subclass
   * must pass them in this order. Eight of them are MaterialTextViews, including phoneOtpText,
   * phoneResendOtp, timeoutPhoneOtp and tvResendCode, so a wrong position would compile and then
   * attach the wrong text view.
   */
  public FragmentPhoneVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonVerifyOtp, View divider1, ImageView ivBackPress,
      MaterialTextView loginWithPassword, OtpTextView newEditOtp, NestedScrollView nsScrollView,
      ConstraintLayout parent, MaterialTextView phoneOtpText, MaterialTextView phoneResendOtp,
      MaterialTextView timeoutPhoneOtp, MaterialTextView titleText, Toolbar toolbar,
      MaterialTextView tvChangeNumber, MaterialTextView tvResendCode,
      MaterialTextView txtUserOtpId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonVerifyOtp = buttonVerifyOtp;
    this.divider1 = divider1;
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
  public static FragmentPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This path uses the default component, which is null unless
    // DataBindingUtil.setDefaultComponent has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends its layout parameters to the inflated view. With
    // true, the view is also added to root. A null root means no parameters are applied.
    return ViewDataBinding.<FragmentPhoneVerifyBinding>inflateInternal(inflater, R.layout.fragment_phone_verify, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates the layout with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no layout parameters until it is placed in a container.
    return ViewDataBinding.<FragmentPhoneVerifyBinding>inflateInternal(inflater, R.layout.fragment_phone_verify, null, false, component);
  }

  public static FragmentPhoneVerifyBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPhoneVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_phone_verify. A view from another
    // layout would not produce this binding type.
    return (FragmentPhoneVerifyBinding)bind(component, view, R.layout.fragment_phone_verify);
  }
}
