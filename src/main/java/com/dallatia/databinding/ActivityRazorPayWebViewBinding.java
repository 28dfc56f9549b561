/*
 * Gives typed access to the payment layout activity_razor_pay_web_view, whose two views are the
 * ConstraintLayout mainPaymentFrame and the WebView webviewPayment. The inflate overloads build
 * the layout from scratch, and the bind overloads adopt a tree already inflated from it. The
 * overloads without a component argument look up DataBindingUtil.getDefaultComponent() and forward
 * to the ones that take it.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public abstract class ActivityRazorPayWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mainPaymentFrame;

  @NonNull
  public final WebView webviewPayment;

  public ActivityRazorPayWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainPaymentFrame, WebView webviewPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainPaymentFrame = mainPaymentFrame;
    // The WebView is stored exactly as inflated; nothing in this class changes its settings or
    // clients, so the holder of the binding must configure it before loading anything.
    this.webviewPayment = webviewPayment;
  }

  @NonNull
  public static ActivityRazorPayWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRazorPayWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.activity_razor_pay_web_view is fixed here, so this class can inflate only that
    // layout. Any other layout needs its own binding class.
    return ViewDataBinding.<ActivityRazorPayWebViewBinding>inflateInternal(inflater, R.layout.activity_razor_pay_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRazorPayWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRazorPayWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRazorPayWebViewBinding>inflateInternal(inflater, R.layout.activity_razor_pay_web_view, null, false, component);
  }

  public static ActivityRazorPayWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRazorPayWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view whose binding was made for activity_razor_pay_web_view. The binding
    // of a view from any other layout fails this cast.
    return (ActivityRazorPayWebViewBinding)bind(component, view, R.layout.activity_razor_pay_web_view);
  }
}
