/*
 * Declares typed, final references to the seven views of the email-invite layout, along with
 * static factories that produce a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.layout_email_invite. Each bind overload attaches
 * to a view that was already inflated from that layout. Overloads without a component fill in
 * DataBindingUtil's default component and forward to the overloads that take one. The fields are
 * set only in the constructor, so a binding keeps pointing at the views it was built with.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class LayoutEmailInviteBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnInviteByEmail;

  @NonNull
  public final ConstraintLayout clInviteByEmail;

  @NonNull
  public final TextInputEditText etInviteByEmail;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final MaterialTextView materialTextView33;

  @NonNull
  public final MaterialTextView materialTextView35;

  @NonNull
  public final MaterialTextView tvInviteEmilError;

  /**
   * The caller passes in each view already found in the inflated tree. The constructor stores them
   * as given and forwards the component, root and observed-field count to ViewDataBinding.
   */
  public LayoutEmailInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnInviteByEmail, ConstraintLayout clInviteByEmail,
      TextInputEditText etInviteByEmail, ImageView icClose, MaterialTextView materialTextView33,
      MaterialTextView materialTextView35, MaterialTextView tvInviteEmilError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInviteByEmail = btnInviteByEmail;
    this.clInviteByEmail = clInviteByEmail;
    this.etInviteByEmail = etInviteByEmail;
    this.icClose = icClose;
    this.materialTextView33 = materialTextView33;
    this.materialTextView35 = materialTextView35;
    this.tvInviteEmilError = tvInviteEmilError;
  }

  @NonNull
  public static LayoutEmailInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument form called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEmailInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout parameters and the inflated view
    // is not added to it.
    return ViewDataBinding.<LayoutEmailInviteBinding>inflateInternal(inflater, R.layout.layout_email_invite, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmailInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEmailInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated root gets no parent layout parameters and stays
    // detached.
    return ViewDataBinding.<LayoutEmailInviteBinding>inflateInternal(inflater, R.layout.layout_email_invite, null, false, component);
  }

  public static LayoutEmailInviteBinding bind(@NonNull View view) {
    // Forwards with the default component, so both bind overloads reach the same runtime call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmailInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding to build for the view. The cast assumes the
    // view's tree came from layout_email_invite.
    return (LayoutEmailInviteBinding)bind(component, view, R.layout.layout_email_invite);
  }
}
