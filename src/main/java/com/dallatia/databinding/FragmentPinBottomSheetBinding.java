/*
 * Declares typed, non-null fields for the nineteen views of the PIN bottom sheet layout, plus
 * static factories that inflate or bind that layout. Every inflate and bind overload ends in a
 * library call keyed by R.layout.fragment_pin_bottom_sheet, and the library builds a concrete
 * subclass that fills these fields from the view tree. The fields are final and set once in the
 * constructor, so they always refer to the views from one inflation.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;
import com.vplayed.otpcustomview.otpedittext.OtpTextView;

/**
 * Abstract because the views are looked up and passed in by a subclass. Callers hold this type,
 * and the library chooses the instance.
 */
public abstract class FragmentPinBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonVerifyOtp;

  /**
   * OTP entry view from the external otpcustomview library, not a platform widget.
   */
  @NonNull
  public final OtpTextView editOtp;

  @NonNull
  public final Guideline guidelineDeletepause;

  @NonNull
  public final LinearLayout hidePasswrd;

  @NonNull
  public final MaterialTextView loginHeaderText;

  @NonNull
  public final MaterialTextView mailOtpToggle;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final CoordinatorLayout parentLogin;

  @NonNull
  public final ConstraintLayout passwordScreen;

  @NonNull
  public final ConstraintLayout passwrdSuccess;

  @NonNull
  public final MaterialTextView phoneResendOtp;

  @NonNull
  public final TextView pinSuccSubtxt;

  @NonNull
  public final TextView pinSuccTxt;

  @NonNull
  public final LinearLayout resendLay;

  @NonNull
  public final LinearLayout showPasswrd;

  @NonNull
  public final MaterialTextView subText;

  /**
   * Animated view from the Lottie library, kept apart from the plain text views of the success
   * section.
   */
  @NonNull
  public final LottieAnimationView successImg;

  @NonNull
  public final MaterialTextView timeoutPhoneOtp;

  @NonNull
  public final MaterialTextView tvResendCode;

  /**
   * The view arguments must arrive in exactly this order, because the subclass passes them
   * positionally. Swapping two arguments of the same type, such as two MaterialTextViews, would
   * compile but bind the wrong view to the field.
   */
  public FragmentPinBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonVerifyOtp, OtpTextView editOtp,
      Guideline guidelineDeletepause, LinearLayout hidePasswrd, MaterialTextView loginHeaderText,
      MaterialTextView mailOtpToggle, NestedScrollView nestedScrollview,
      CoordinatorLayout parentLogin, ConstraintLayout passwordScreen,
      ConstraintLayout passwrdSuccess, MaterialTextView phoneResendOtp, TextView pinSuccSubtxt,
      TextView pinSuccTxt, LinearLayout resendLay, LinearLayout showPasswrd,
      MaterialTextView subText, LottieAnimationView successImg, MaterialTextView timeoutPhoneOtp,
      MaterialTextView tvResendCode) {
    // The local field count passes straight to the base class, which uses it to size its tracking
    // of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonVerifyOtp = buttonVerifyOtp;
    this.editOtp = editOtp;
    this.guidelineDeletepause = guidelineDeletepause;
    this.hidePasswrd = hidePasswrd;
    this.loginHeaderText = loginHeaderText;
    this.mailOtpToggle = mailOtpToggle;
    this.nestedScrollview = nestedScrollview;
    this.parentLogin = parentLogin;
    this.passwordScreen = passwordScreen;
    this.passwrdSuccess = passwrdSuccess;
    this.phoneResendOtp = phoneResendOtp;
    this.pinSuccSubtxt = pinSuccSubtxt;
    this.pinSuccTxt = pinSuccTxt;
    this.resendLay = resendLay;
    this.showPasswrd = showPasswrd;
    this.subText = subText;
    this.successImg = successImg;
    this.timeoutPhoneOtp = timeoutPhoneOtp;
    this.tvResendCode = tvResendCode;
  }

  @NonNull
  public static FragmentPinBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default component, so callers that never set one get the same result
    // as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPinBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies layout parameters, and a null root gives none.
    return ViewDataBinding.<FragmentPinBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_pin_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPinBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPinBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment. The caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentPinBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_pin_bottom_sheet, null, false, component);
  }

  /**
   * Attaches a binding to a view tree that is already inflated, instead of inflating a new one.
   */
  public static FragmentPinBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPinBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view. The cast narrows the
    // ViewDataBinding it returns to this type.
    return (FragmentPinBottomSheetBinding)bind(component, view, R.layout.fragment_pin_bottom_sheet);
  }
}
