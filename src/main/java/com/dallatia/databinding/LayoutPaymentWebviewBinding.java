/*
 * Gives typed access to the four views of the payment webview layout: a MaterialButton, a
 * MaterialTextView, a TextInputEditText and the TextInputLayout field. Like the other binding
 * classes here, it is created either by the inflate overloads or by bind on an existing view, and
 * the overloads without a component fill in DataBindingUtil.getDefaultComponent() before
 * delegating.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class LayoutPaymentWebviewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonPayUpi;

  @NonNull
  public final MaterialTextView materialTextView;

  @NonNull
  public final TextInputEditText paymentVpn;

  @NonNull
  public final TextInputLayout textInputLayout5;

  /**
   * The views arrive in alphabetical order of field name, which a concrete subclass must follow
   * when it passes them in.
   */
  public LayoutPaymentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonPayUpi, MaterialTextView materialTextView,
      TextInputEditText paymentVpn, TextInputLayout textInputLayout5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPayUpi = buttonPayUpi;
    this.materialTextView = materialTextView;
    this.paymentVpn = paymentVpn;
    this.textInputLayout5 = textInputLayout5;
  }

  /**
   * root supplies layout parameters for the layout's root, and attachToRoot decides whether the
   * inflated view is added to root.
   */
  @NonNull
  public static LayoutPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_payment_webview through inflateInternal and returns the binding made for
    // that layout id.
    return ViewDataBinding.<LayoutPaymentWebviewBinding>inflateInternal(inflater, R.layout.layout_payment_webview, root, attachToRoot, component);
  }

  /**
   * The parentless variant uses the default component, so the layout root's layout_* attributes
   * are not resolved yet.
   */
  @NonNull
  public static LayoutPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPaymentWebviewBinding>inflateInternal(inflater, R.layout.layout_payment_webview, null, false, component);
  }

  /**
   * For a view already inflated from layout_payment_webview, so the layout is not inflated again.
   */
  public static LayoutPaymentWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPaymentWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id selecting the webview binding class.
    return (LayoutPaymentWebviewBinding)bind(component, view, R.layout.layout_payment_webview);
  }
}
