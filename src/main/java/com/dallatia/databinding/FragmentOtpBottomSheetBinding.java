package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.vplayed.otpcustomview.otpedittext.OtpTextView;
import com.dallatia.R;

public abstract class FragmentOtpBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonVerifyOtp;

  @NonNull
  public final OtpTextView editOtp;

  @NonNull
  public final OtpTextView emailOtp;

  @NonNull
  public final MaterialTextView loginHeaderText;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final LinearLayout otpView;

  @NonNull
  public final CoordinatorLayout parentLogin;

  @NonNull
  public final ConstraintLayout passwordScreen;

  @NonNull
  public final MaterialTextView phoneResendOtp;

  @NonNull
  public final LinearLayout resendLay;

  @NonNull
  public final MaterialTextView subText;

  @NonNull
  public final MaterialTextView timeoutPhoneOtp;

  @NonNull
  public final MaterialTextView tvResendCode;

  public FragmentOtpBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton buttonVerifyOtp, OtpTextView editOtp, OtpTextView emailOtp, MaterialTextView loginHeaderText, NestedScrollView nestedScrollview, LinearLayout otpView, CoordinatorLayout parentLogin, ConstraintLayout passwordScreen, MaterialTextView phoneResendOtp, LinearLayout resendLay, MaterialTextView subText, MaterialTextView timeoutPhoneOtp, MaterialTextView tvResendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonVerifyOtp = buttonVerifyOtp;
    this.editOtp = editOtp;
    this.emailOtp = emailOtp;
    this.loginHeaderText = loginHeaderText;
    this.nestedScrollview = nestedScrollview;
    this.otpView = otpView;
    this.parentLogin = parentLogin;
    this.passwordScreen = passwordScreen;
    this.phoneResendOtp = phoneResendOtp;
    this.resendLay = resendLay;
    this.subText = subText;
    this.timeoutPhoneOtp = timeoutPhoneOtp;
    this.tvResendCode = tvResendCode;
  }

  @NonNull
  public static FragmentOtpBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} if bindingComponent is not needed.
   * <p>
   * This API is not recommended for most developers. Consider using {@link DataBindingUtil} as it
   * uses {@link DataBindingComponent} if specified.
   *
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   *     DataBindingComponent)}.
   */
  @NonNull
  @Deprecated
  public static FragmentOtpBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentOtpBottomSheetBinding)inflateInternal(inflater, R.layout.fragment_otp_bottom_sheet, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentOtpBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater)} if bindingComponent is not needed.
   * <p>
   * This API is not recommended for most developers. Consider using {@link DataBindingUtil} as it
   * uses {@link DataBindingComponent} if specified.
   *
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   *     DataBindingComponent)}.
   */
  @NonNull
  @Deprecated
  public static FragmentOtpBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentOtpBottomSheetBinding)inflateInternal(inflater, R.layout.fragment_otp_bottom_sheet, null, false, bindingComponent);
  }

  public static FragmentOtpBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #bind(View)} if
   * bindingComponent is not needed.
   * <p>
   * This API is not recommended for most developers. Consider using {@link DataBindingUtil} as it
   * uses {@link DataBindingComponent} if specified.
   *
   * @deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}.
   */
  @Deprecated
  public static FragmentOtpBottomSheetBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentOtpBottomSheetBinding)bind(bindingComponent, view, R.layout.fragment_otp_bottom_sheet);
  }
}
