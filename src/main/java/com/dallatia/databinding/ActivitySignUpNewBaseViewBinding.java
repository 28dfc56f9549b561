/*
 * Declares the typed view fields for the sign-up layout and the static entry points that inflate
 * or bind it. Each inflate overload ends in inflateInternal with activity_sign_up_new_base_view,
 * and each bind overload ends in the base bind call with that same id. The overloads without a
 * component argument fill in DataBindingUtil's default component and delegate to their deprecated
 * counterparts. The constructor only stores views that its subclass has already looked up and
 * cast.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class ActivitySignUpNewBaseViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appCompatImageView2;

  @NonNull
  public final MaterialTextView materialTextView29;

  @NonNull
  public final TextInputLayout mtilUserFirstName;

  @NonNull
  public final TextInputLayout mtrlUserEmail;

  @NonNull
  public final TextInputEditText newUserName;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final ImageView signupBackButton;

  @NonNull
  public final TextInputEditText userNewEmail;

  @NonNull
  public final AppCompatButton userSignupBtn;

  public ActivitySignUpNewBaseViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView appCompatImageView2, MaterialTextView materialTextView29,
      TextInputLayout mtilUserFirstName, TextInputLayout mtrlUserEmail,
      TextInputEditText newUserName, ScrollView scrollView2, ImageView signupBackButton,
      TextInputEditText userNewEmail, AppCompatButton userSignupBtn) {
    // _localFieldCount is the number of observable fields the subclass tracks; the subclass shown
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView2 = appCompatImageView2;
    this.materialTextView29 = materialTextView29;
    this.mtilUserFirstName = mtilUserFirstName;
    this.mtrlUserEmail = mtrlUserEmail;
    this.newUserName = newUserName;
    this.scrollView2 = scrollView2;
    this.signupBackButton = signupBackButton;
    this.userNewEmail = userNewEmail;
    this.userSignupBtn = userSignupBtn;
  }

  @NonNull
  public static ActivitySignUpNewBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, giving a tree with no parent that is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignUpNewBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view's XML layout params are not
    // resolved against any container.
    return ViewDataBinding.<ActivitySignUpNewBaseViewBinding>inflateInternal(inflater, R.layout.activity_sign_up_new_base_view, null, false, component);
  }

  @NonNull
  public static ActivitySignUpNewBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignUpNewBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root; a
    // non-null root also supplies layout params.
    return ViewDataBinding.<ActivitySignUpNewBaseViewBinding>inflateInternal(inflater, R.layout.activity_sign_up_new_base_view, root, attachToRoot, component);
  }

  public static ActivitySignUpNewBaseViewBinding bind(@NonNull View view) {
    // view is expected to be the root of a tree inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignUpNewBaseViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base call is given this layout id, and its result is cast to this type, so a view from
    // another layout breaks the cast.
    return (ActivitySignUpNewBaseViewBinding)bind(component, view, R.layout.activity_sign_up_new_base_view);
  }
}
