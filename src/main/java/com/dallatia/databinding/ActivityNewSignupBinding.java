/*
 * Provides typed, non-null references to the views of the activity_new_signup layout, plus the
 * static entry points that produce a binding for it. A caller either inflates the layout through
 * one of the inflate overloads or wraps an already inflated view through bind. Both routes hand
 * the layout id to ViewDataBinding, which builds the concrete instance and supplies its views to
 * the constructor below. The overloads without a component argument read DataBindingUtil's default
 * component at call time and forward to the deprecated overloads that take one.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

/**
 * Abstract, so instances come only from a subclass. Every view field is final and set once in the
 * constructor, so a reference never changes for the life of the binding.
 */
public abstract class ActivityNewSignupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appCompatImageView2;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout20;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final ImageView editDob;

  @NonNull
  public final MaterialTextView editGender;

  @NonNull
  public final ImageView ivFlagIcon;

  @NonNull
  public final MaterialTextView materialTextView27;

  @NonNull
  public final MaterialTextView materialTextView29;

  @NonNull
  public final MaterialTextView materialTextView30;

  @NonNull
  public final TextInputLayout mtilUserDob;

  @NonNull
  public final TextInputLayout mtilUserFirstName;

  @NonNull
  public final TextInputLayout mtilUserGender;

  @NonNull
  public final TextInputLayout mtilUserPassword;

  @NonNull
  public final TextInputLayout mtilUserPhone;

  @NonNull
  public final TextInputLayout mtrlUserEmail;

  @NonNull
  public final TextInputEditText newUserName;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final ConstraintLayout selectCountry;

  @NonNull
  public final MaterialTextView shocialVerifyOtp;

  @NonNull
  public final ImageView signupBackButton;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextInputEditText userDateofbirth;

  @NonNull
  public final TextInputEditText userGender;

  @NonNull
  public final TextInputEditText userNewEmail;

  @NonNull
  public final TextInputEditText userPassword;

  @NonNull
  public final TextInputEditText userPhoneNumber;

  @NonNull
  public final AppCompatButton userSignupBtn;

  /**
   * The first three arguments go to ViewDataBinding and the rest are stored field by field.
   * Several arguments share a type, so a subclass that swaps two ConstraintLayout arguments still
   * compiles but binds the wrong views; callers must keep this exact parameter order.
   */
  public ActivityNewSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appCompatImageView2, ConstraintLayout constraintLayout10,
      ConstraintLayout constraintLayout20, ConstraintLayout constraintLayout9,
      ImageView editDob, MaterialTextView editGender, ImageView ivFlagIcon,
      MaterialTextView materialTextView27, MaterialTextView materialTextView29,
      MaterialTextView materialTextView30, TextInputLayout mtilUserDob,
      TextInputLayout mtilUserFirstName, TextInputLayout mtilUserGender,
      TextInputLayout mtilUserPassword, TextInputLayout mtilUserPhone,
      TextInputLayout mtrlUserEmail, TextInputEditText newUserName, ScrollView scrollView2,
      ConstraintLayout selectCountry, MaterialTextView shocialVerifyOtp, ImageView signupBackButton,
      TextView tvCountryCode, TextInputEditText userDateofbirth, TextInputEditText userGender,
      TextInputEditText userNewEmail, TextInputEditText userPassword,
      TextInputEditText userPhoneNumber, AppCompatButton userSignupBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView2 = appCompatImageView2;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout20 = constraintLayout20;
    this.constraintLayout9 = constraintLayout9;
    this.editDob = editDob;
    this.editGender = editGender;
    this.ivFlagIcon = ivFlagIcon;
    this.materialTextView27 = materialTextView27;
    this.materialTextView29 = materialTextView29;
    this.materialTextView30 = materialTextView30;
    this.mtilUserDob = mtilUserDob;
    this.mtilUserFirstName = mtilUserFirstName;
    this.mtilUserGender = mtilUserGender;
    this.mtilUserPassword = mtilUserPassword;
    this.mtilUserPhone = mtilUserPhone;
    this.mtrlUserEmail = mtrlUserEmail;
    this.newUserName = newUserName;
    this.scrollView2 = scrollView2;
    this.selectCountry = selectCountry;
    this.shocialVerifyOtp = shocialVerifyOtp;
    this.signupBackButton = signupBackButton;
    this.tvCountryCode = tvCountryCode;
    this.userDateofbirth = userDateofbirth;
    this.userGender = userGender;
    this.userNewEmail = userNewEmail;
    this.userPassword = userPassword;
    this.userPhoneNumber = userPhoneNumber;
    this.userSignupBtn = userSignupBtn;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters. Root may be null.
   */
  @NonNull
  public static ActivityNewSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read on each call, so a component set later through
    // DataBindingUtil.setDefaultComponent applies to every inflation after that point.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation with an explicit component; the non-deprecated overload above reaches here with
   * the default one.
   */
  @Deprecated
  @NonNull
  public static ActivityNewSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewSignupBinding>inflateInternal(inflater, R.layout.activity_new_signup, root, attachToRoot, component);
  }

  /**
   * Forwards to the two-argument overload, which inflates with a null parent and attachToRoot
   * false, leaving the caller to attach the returned root view.
   */
  @NonNull
  public static ActivityNewSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewSignupBinding>inflateInternal(inflater, R.layout.activity_new_signup, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_new_signup instead of inflating it again.
   */
  public static ActivityNewSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast throws ClassCastException if
    // what comes back is not an ActivityNewSignupBinding.
    return (ActivityNewSignupBinding)bind(component, view, R.layout.activity_new_signup);
  }
}
