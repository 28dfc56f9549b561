/*
 * Typed holder for the login bottom sheet: 23 final view references covering input fields, image
 * buttons, text views, constraint groups, a barrier and a progress bar. Static factories either
 * inflate R.layout.login_bottom_sheet or bind an existing view of it. The overloads without a
 * component pass the library's default component and forward to the deprecated overloads that take
 * it explicitly, and those call inflateInternal or the library bind. Callers read fields such as
 * userPhone or getOtp directly after getting an instance; the class adds no other state.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public abstract class LoginBottomSheetBinding extends ViewDataBinding {

    /**
     * A Group applies its visibility to every view it references. One call on afterEmailHideouts,
     * chooseEmail, choosePhone or hiddenPasswordLayout therefore shows or hides a whole set of
     * views at once.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group afterEmailHideouts;
    @NonNull
    public final android.widget.ImageView appCompatImageView2;
    /**
     * A Barrier only positions other constraints and draws nothing. It is exposed because it
     * carries an id in the layout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier2;
    @NonNull
    public final androidx.constraintlayout.widget.Group chooseEmail;
    @NonNull
    public final androidx.constraintlayout.widget.Group choosePhone;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView dummyText;
    @NonNull
    public final android.view.View emailView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView forgetPassword;
    @NonNull
    public final com.google.android.material.button.MaterialButton getOtp;
    @NonNull
    public final androidx.constraintlayout.widget.Group hiddenPasswordLayout;
    @NonNull
    public final android.widget.ImageView iconClose;
    @NonNull
    public final android.widget.ImageView loginFbBtn;
    @NonNull
    public final android.widget.ImageView loginGoogleBtn;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView loginHeaderText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView mailOtpToggle;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView materialTextView21;
    @NonNull
    public final android.widget.ImageView passwordHide;
    @NonNull
    public final android.view.View passwordView;
    @NonNull
    public final android.view.View phoneView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    /**
     * Despite the tv suffix, this is an editable TextInputEditText, as its type shows.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText togglePhoneEmailParentTv;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText userPassword;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText userPhone;

    /**
     * Parameters are assigned by position in alphabetical field order. A caller must pass each
     * view in the same position, or a field gets the wrong view. This still compiles whenever the
     * types match, as with the three View parameters emailView, passwordView and phoneView.
     */
    public LoginBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Group afterEmailHideouts, android.widget.ImageView appCompatImageView2, androidx.constraintlayout.widget.Barrier barrier2, androidx.constraintlayout.widget.Group chooseEmail, androidx.constraintlayout.widget.Group choosePhone, com.google.android.material.textview.MaterialTextView dummyText, android.view.View emailView, com.google.android.material.textview.MaterialTextView forgetPassword, com.google.android.material.button.MaterialButton getOtp, androidx.constraintlayout.widget.Group hiddenPasswordLayout, android.widget.ImageView iconClose, android.widget.ImageView loginFbBtn, android.widget.ImageView loginGoogleBtn, com.google.android.material.textview.MaterialTextView loginHeaderText, com.google.android.material.textview.MaterialTextView mailOtpToggle, com.google.android.material.textview.MaterialTextView materialTextView21, android.widget.ImageView passwordHide, android.view.View passwordView, android.view.View phoneView, android.widget.ProgressBar progressBar, com.google.android.material.textfield.TextInputEditText togglePhoneEmailParentTv, com.google.android.material.textfield.TextInputEditText userPassword, com.google.android.material.textfield.TextInputEditText userPhone) {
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
    public static LoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves the default component here, so every path without a component ends in the same
        // deprecated overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true, the inflated view is added to root. With false, root is used only to
     * build layout parameters.
     */
    @NonNull
    public static LoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LoginBottomSheetBinding>inflateInternal(inflater, R.layout.login_bottom_sheet, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static LoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach set to false, the sheet comes back detached and the layout
        // parameters of its root element are dropped.
        return ViewDataBinding.<LoginBottomSheetBinding>inflateInternal(inflater, R.layout.login_bottom_sheet, null, false, component);
    }
    public static LoginBottomSheetBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LoginBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from login_bottom_sheet.
        return (LoginBottomSheetBinding)bind(component, view, R.layout.login_bottom_sheet);
    }
}
