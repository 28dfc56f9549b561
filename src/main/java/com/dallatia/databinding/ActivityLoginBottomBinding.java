/*
 * Exposes the views of the activity_login_bottom layout as typed final fields for the login sheet:
 * phone, email and password inputs, country selector, OTP and social buttons, and the constraint
 * groups that show and hide them. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_login_bottom. That call returns the generated subclass, which passes every
 * view to the constructor in a fixed order. Callers read the fields after getting the binding from
 * one of these factories.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

/**
 * The class is abstract, so instances come from the factories below; the public final fields are
 * set once in the constructor.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityLoginBottomBinding extends ViewDataBinding {
  /**
   * Groups and the barrier are ConstraintLayout helpers, not visible widgets: changing a Group's
   * visibility applies it to all the views it references.
   */
  @NonNull
  public final Group afterEmailHideouts;

  @NonNull
  public final ImageView appCompatImageView2;

  /**
   * A Barrier takes its position from the views it references, so code can read it but usually
   * does not change it.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Group chooseEmail;

  @NonNull
  public final Group choosePhone;

  @NonNull
  public final MaterialTextView dummyText;

  @NonNull
  public final MaterialTextView forgetPassword;

  @NonNull
  public final AppCompatButton getOtp;

  @NonNull
  public final Group hiddenPasswordLayout;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView ivFlagIcon;

  /**
   * The social sign-in controls are typed as plain View, so only View methods such as
   * setOnClickListener are available without a cast.
   */
  @NonNull
  public final View loginFbBtn;

  @NonNull
  public final View loginGoogleBtn;

  @NonNull
  public final MaterialTextView loginHeaderText;

  @NonNull
  public final MaterialTextView mailOtpToggle;

  @NonNull
  public final MaterialTextView materialTextView21;

  @NonNull
  public final TextInputLayout mtilLoginMail;

  @NonNull
  public final TextInputLayout mtilLoginPassword;

  @NonNull
  public final TextInputLayout mtilLoginPhone;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final View orView;

  @NonNull
  public final View orViewr;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout selectCountry;

  /**
   * Although the name suggests a toggle, the view is a TextInputEditText and is handled as a text
   * field.
   */
  @NonNull
  public final TextInputEditText togglePhoneEmailParentTv;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextInputEditText userPassword;

  @NonNull
  public final TextInputEditText userPhone;

  @NonNull
  public final View vNewSignup;

  /**
   * The parameters must stay in the same order as the positional arguments the subclass passes;
   * _localFieldCount is forwarded so ViewDataBinding knows how many observable fields to watch.
   */
  public ActivityLoginBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group afterEmailHideouts, ImageView appCompatImageView2, Barrier barrier2,
      Group chooseEmail, Group choosePhone, MaterialTextView dummyText,
      MaterialTextView forgetPassword, AppCompatButton getOtp, Group hiddenPasswordLayout,
      ImageView iconClose, ImageView ivFlagIcon, View loginFbBtn, View loginGoogleBtn,
      MaterialTextView loginHeaderText, MaterialTextView mailOtpToggle,
      MaterialTextView materialTextView21, TextInputLayout mtilLoginMail,
      TextInputLayout mtilLoginPassword, TextInputLayout mtilLoginPhone,
      NestedScrollView nestedScrollview, View orView, View orViewr, ProgressBar progressBar,
      ConstraintLayout selectCountry, TextInputEditText togglePhoneEmailParentTv,
      TextView tvCountryCode, TextInputEditText userPassword, TextInputEditText userPhone,
      View vNewSignup) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored exactly as passed; a type mismatch would already have failed in the
    // subclass's cast.
    this.afterEmailHideouts = afterEmailHideouts;
    this.appCompatImageView2 = appCompatImageView2;
    this.barrier2 = barrier2;
    this.chooseEmail = chooseEmail;
    this.choosePhone = choosePhone;
    this.dummyText = dummyText;
    this.forgetPassword = forgetPassword;
    this.getOtp = getOtp;
    this.hiddenPasswordLayout = hiddenPasswordLayout;
    this.iconClose = iconClose;
    this.ivFlagIcon = ivFlagIcon;
    this.loginFbBtn = loginFbBtn;
    this.loginGoogleBtn = loginGoogleBtn;
    this.loginHeaderText = loginHeaderText;
    this.mailOtpToggle = mailOtpToggle;
    this.materialTextView21 = materialTextView21;
    this.mtilLoginMail = mtilLoginMail;
    this.mtilLoginPassword = mtilLoginPassword;
    this.mtilLoginPhone = mtilLoginPhone;
    this.nestedScrollview = nestedScrollview;
    this.orView = orView;
    this.orViewr = orViewr;
    this.progressBar = progressBar;
    this.selectCountry = selectCountry;
    this.togglePhoneEmailParentTv = togglePhoneEmailParentTv;
    this.tvCountryCode = tvCountryCode;
    this.userPassword = userPassword;
    this.userPhone = userPhone;
    this.vNewSignup = vNewSignup;
  }

  /**
   * This overload supplies DataBindingUtil's default component and delegates to the four-argument
   * form.
   */
  @NonNull
  public static ActivityLoginBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_login_bottom, adds it to root only when
    // attachToRoot is true, and returns the binding; a null component is accepted.
    return ViewDataBinding.<ActivityLoginBottomBinding>inflateInternal(inflater, R.layout.activity_login_bottom, root, attachToRoot, component);
  }

  /**
   * The result has no parent, so the caller has to attach getRoot() itself, for example through
   * setContentView or a dialog.
   */
  @NonNull
  public static ActivityLoginBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBottomBinding>inflateInternal(inflater, R.layout.activity_login_bottom, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_login_bottom rather than inflating a new
   * one.
   */
  public static ActivityLoginBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected base bind returns ViewDataBinding, so the result is cast; the layout id
    // selects which binding to construct.
    return (ActivityLoginBottomBinding)bind(component, view, R.layout.activity_login_bottom);
  }
}
