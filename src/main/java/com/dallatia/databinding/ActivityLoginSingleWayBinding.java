/*
 * Declares the typed view fields of the activity_login_single_way layout and the static methods
 * that either inflate that layout or attach to a view already inflated from it. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and each bind overload
 * ends in ViewDataBinding.bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass locates the views and hands them to
 * the constructor, which stores them in final fields that stay fixed for the binding's life.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class ActivityLoginSingleWayBinding extends ViewDataBinding {
  @NonNull
  public final Group afterEmailHideouts;

  @NonNull
  public final ImageView appCompatImageView2;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Group chooseEmail;

  @NonNull
  public final Group choosePhone;

  @NonNull
  public final MaterialTextView dummyText;

  /**
   * Typed as a plain View, so only View methods are available without a cast; the same holds for
   * passwordView and phoneView.
   */
  @NonNull
  public final View emailView;

  @NonNull
  public final MaterialTextView forgetPassword;

  @NonNull
  public final MaterialButton getOtp;

  @NonNull
  public final Group hiddenPasswordLayout;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView loginFbBtn;

  @NonNull
  public final ImageView loginGoogleBtn;

  @NonNull
  public final MaterialTextView loginHeaderText;

  @NonNull
  public final MaterialTextView mailOtpToggle;

  @NonNull
  public final MaterialTextView materialTextView21;

  @NonNull
  public final ImageView passwordHide;

  @NonNull
  public final View passwordView;

  @NonNull
  public final View phoneView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText togglePhoneEmailParentTv;

  @NonNull
  public final TextInputEditText userPassword;

  @NonNull
  public final TextInputEditText userPhone;

  /**
   * Parameters follow the alphabetical order of the field names, and the subclass passes views
   * from its slot array in exactly this order. Adding or reordering a field therefore needs a
   * matching change in every subclass argument list.
   */
  public ActivityLoginSingleWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group afterEmailHideouts, ImageView appCompatImageView2, Barrier barrier2,
      Group chooseEmail, Group choosePhone, MaterialTextView dummyText, View emailView,
      MaterialTextView forgetPassword, MaterialButton getOtp, Group hiddenPasswordLayout,
      ImageView iconClose, ImageView loginFbBtn, ImageView loginGoogleBtn,
      MaterialTextView loginHeaderText, MaterialTextView mailOtpToggle,
      MaterialTextView materialTextView21, ImageView passwordHide, View passwordView, View phoneView,
      ProgressBar progressBar, TextInputEditText togglePhoneEmailParentTv,
      TextInputEditText userPassword, TextInputEditText userPhone) {
    // The binding component, the root and the local field count go to ViewDataBinding before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.afterEmailHideouts = afterEmailHideouts;
    this.appCompatImageView2 = appCompatImageView2;
    this.barrier2 = barrier2;
    this.chooseEmail = chooseEmail;
    this.choosePhone = choosePhone;
    this.dummyText = dummyText;
    this.emailView = emailView;
    this.forgetPassword = forgetPassword;
    this.getOtp = getOtp;
    this.hiddenPasswordLayout = hiddenPasswordLayout;
    this.iconClose = iconClose;
    this.loginFbBtn = loginFbBtn;
    this.loginGoogleBtn = loginGoogleBtn;
    this.loginHeaderText = loginHeaderText;
    this.mailOtpToggle = mailOtpToggle;
    this.materialTextView21 = materialTextView21;
    this.passwordHide = passwordHide;
    this.passwordView = passwordView;
    this.phoneView = phoneView;
    this.progressBar = progressBar;
    this.togglePhoneEmailParentTv = togglePhoneEmailParentTv;
    this.userPassword = userPassword;
    this.userPhone = userPhone;
  }

  @NonNull
  public static ActivityLoginSingleWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever default component DataBindingUtil holds; the component parameter accepts
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginSingleWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: root supplies layout params, and
    // the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityLoginSingleWayBinding>inflateInternal(inflater, R.layout.activity_login_single_way, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginSingleWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginSingleWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root gets no parent layout params
    // until the caller adds it somewhere.
    return ViewDataBinding.<ActivityLoginSingleWayBinding>inflateInternal(inflater, R.layout.activity_login_single_way, null, false, component);
  }

  public static ActivityLoginSingleWayBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginSingleWayBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the shared bind to this class; the view is expected to be the root of an
    // activity_login_single_way layout.
    return (ActivityLoginSingleWayBinding)bind(component, view, R.layout.activity_login_single_way);
  }
}
