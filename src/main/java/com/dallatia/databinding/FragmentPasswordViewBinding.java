package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;
import com.vplayed.otpcustomview.otpedittext.OtpTextView;

public abstract class FragmentPasswordViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final View divider1;

  @NonNull
  public final OtpTextView editOtp;

  @NonNull
  public final LinearLayout hidePasswrd;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final NestedScrollView nsScrollView;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final MaterialTextView phoneOtpText;

  @NonNull
  public final MaterialTextView phoneResendOtp;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final LinearLayout showPasswrd;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  public FragmentPasswordViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, View divider1, OtpTextView editOtp, LinearLayout hidePasswrd,
      ImageView ivBackPress, NestedScrollView nsScrollView, ConstraintLayout parent,
      MaterialTextView phoneOtpText, MaterialTextView phoneResendOtp, ImageView profileImage,
      LinearLayout showPasswrd, MaterialTextView titleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.divider1 = divider1;
    this.editOtp = editOtp;
    this.hidePasswrd = hidePasswrd;
    this.ivBackPress = ivBackPress;
    this.nsScrollView = nsScrollView;
    this.parent = parent;
    this.phoneOtpText = phoneOtpText;
    this.phoneResendOtp = phoneResendOtp;
    this.profileImage = profileImage;
    this.showPasswrd = showPasswrd;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentPasswordViewBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentPasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentPasswordViewBinding)inflateInternal(inflater, R.layout.fragment_password_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPasswordViewBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentPasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentPasswordViewBinding)inflateInternal(inflater, R.layout.fragment_password_view, null, false, bindingComponent);
  }

  public static FragmentPasswordViewBinding bind(@NonNull View view) {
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
  public static FragmentPasswordViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentPasswordViewBinding)bind(bindingComponent, view, R.layout.fragment_password_view);
  }
}
