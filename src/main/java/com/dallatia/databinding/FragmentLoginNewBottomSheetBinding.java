/*
 * Binds the fragment_login_new_bottom_sheet layout. It keeps one public final field per view with
 * an id, filled once by the concrete subclass through the constructor. It also offers static
 * factories that inflate the layout or wrap an existing view. The overloads without a component
 * delegate to those taking DataBindingUtil's default component. Those in turn reach
 * ViewDataBinding with this layout's resource id, which selects the concrete binding. Callers then
 * reach each view through a field instead of looking it up by id each time.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentLoginNewBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @Nullable
  public final View blurBackground;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references, so changing this one
   * shows or hides that set together.
   */
  @NonNull
  public final Group choosePhone;

  @NonNull
  public final MaterialTextView dummyText;

  @NonNull
  public final AppCompatButton getOtp;

  /**
   * The same Group mechanism as choosePhone, applied to its own set of referenced views.
   */
  @NonNull
  public final Group gpShocialLoginOption;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView ivBackLogin;

  @NonNull
  public final ImageView ivFlagIcon;

  @NonNull
  public final ConstraintLayout loginFbBtn;

  @NonNull
  public final ConstraintLayout loginGoogleBtn;

  @NonNull
  public final MaterialTextView loginHeaderText;

  @NonNull
  public final MaterialTextView materialTextView21;

  @NonNull
  public final TextInputLayout mtilLoginPhone;

  @NonNull
  public final NestedScrollView nestedScrollview;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View orView;

  @NonNull
  public final View orViewr;

  /**
   * The layout's root view. The subclass fills it from slot 0 of its array rather than from an id
   * in its table.
   */
  @NonNull
  public final CoordinatorLayout parentLogin;

  @NonNull
  public final LinearLayoutCompat parentPrivacyPolicy;

  @NonNull
  public final ConstraintLayout selectCountry;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvErrorMobile;

  @NonNull
  public final TextView tvFbLogin;

  @NonNull
  public final TextView tvGoogleLogin;

  @NonNull
  public final MaterialTextView tvPrivacy;

  @NonNull
  public final MaterialTextView tvPrivacyPolicy;

  @NonNull
  public final MaterialTextView tvTermsOfUse;

  @NonNull
  public final TextInputEditText userPhone;

  /**
   * The subclass must pass views in exactly this order. Several parameters share a type, such as
   * the three ImageViews and the three Views, so a swap would still compile but would put the
   * wrong view in a field.
   */
  public FragmentLoginNewBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageView2, View blurBackground,
      Group choosePhone, MaterialTextView dummyText, AppCompatButton getOtp,
      Group gpShocialLoginOption, ImageView iconClose, ImageView ivBackLogin, ImageView ivFlagIcon,
      ConstraintLayout loginFbBtn, ConstraintLayout loginGoogleBtn,
      MaterialTextView loginHeaderText, MaterialTextView materialTextView21,
      TextInputLayout mtilLoginPhone, NestedScrollView nestedScrollview, View orView, View orViewr,
      CoordinatorLayout parentLogin, LinearLayoutCompat parentPrivacyPolicy,
      ConstraintLayout selectCountry, TextView tvCountryCode, TextView tvErrorMobile,
      TextView tvFbLogin, TextView tvGoogleLogin, MaterialTextView tvPrivacy,
      MaterialTextView tvPrivacyPolicy, MaterialTextView tvTermsOfUse,
      TextInputEditText userPhone) {
    // The base class sizes its table of observed objects from _localFieldCount, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView2 = appCompatImageView2;
    this.blurBackground = blurBackground;
    this.choosePhone = choosePhone;
    this.dummyText = dummyText;
    this.getOtp = getOtp;
    this.gpShocialLoginOption = gpShocialLoginOption;
    this.iconClose = iconClose;
    this.ivBackLogin = ivBackLogin;
    this.ivFlagIcon = ivFlagIcon;
    this.loginFbBtn = loginFbBtn;
    this.loginGoogleBtn = loginGoogleBtn;
    this.loginHeaderText = loginHeaderText;
    this.materialTextView21 = materialTextView21;
    this.mtilLoginPhone = mtilLoginPhone;
    this.nestedScrollview = nestedScrollview;
    this.orView = orView;
    this.orViewr = orViewr;
    this.parentLogin = parentLogin;
    this.parentPrivacyPolicy = parentPrivacyPolicy;
    this.selectCountry = selectCountry;
    this.tvCountryCode = tvCountryCode;
    this.tvErrorMobile = tvErrorMobile;
    this.tvFbLogin = tvFbLogin;
    this.tvGoogleLogin = tvGoogleLogin;
    this.tvPrivacy = tvPrivacy;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermsOfUse = tvTermsOfUse;
    this.userPhone = userPhone;
  }

  @NonNull
  public static FragmentLoginNewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginNewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets ViewDataBinding create the matching concrete binding. With attachToRoot
    // false, root only lends layout parameters.
    return ViewDataBinding.<FragmentLoginNewBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_login_new_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginNewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginNewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is returned unattached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentLoginNewBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_login_new_bottom_sheet, null, false, component);
  }

  public static FragmentLoginNewBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginNewBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout. The cast assumes the base
    // class hands back a binding for that layout id.
    return (FragmentLoginNewBottomSheetBinding)bind(component, view, R.layout.fragment_login_new_bottom_sheet);
  }
}
