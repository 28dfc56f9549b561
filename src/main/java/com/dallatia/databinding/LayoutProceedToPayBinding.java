/*
 * Holds typed references to the views of the layout_proceed_to_pay layout and offers static
 * inflate and bind factories that return a binding for it. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout resource, using DataBindingUtil's
 * default component when none is given. The concrete subclass created for the inflated layout
 * fills every field through the constructor. Three fields are @Nullable because
 * LayoutProceedToPayBindingLandImpl passes null for them, while LayoutProceedToPayBindingImpl
 * fills all of them.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class LayoutProceedToPayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout checkoutDetails;

  @NonNull
  public final MaterialTextView clMessage;

  @NonNull
  public final ConstraintLayout clPayment;

  @NonNull
  public final ConstraintLayout clPaymentMessage;

  @NonNull
  public final CardView cvPaymentImage;

  @NonNull
  public final CardView cvTypePayment;

  @NonNull
  public final LinearLayout infoSectionPayment;

  @NonNull
  public final ImageView ivMoreOption;

  @NonNull
  public final ImageView ivProfileImage;

  @NonNull
  public final MaterialTextView ivTypePayment;

  @NonNull
  public final View lineView;

  @NonNull
  public final MaterialTextView paymentMovieGenre;

  @NonNull
  public final MaterialTextView paymentMovieTitle;

  @NonNull
  public final AppCompatButton paymentPayNow;

  @NonNull
  public final ImageView selectedPlanHighlght;

  /**
   * Null when LayoutProceedToPayBindingLandImpl built this binding, so check it before use.
   */
  @Nullable
  public final LinearLayout subscriberSection;

  @NonNull
  public final TextView tvPrice;

  /**
   * Null under the same condition as subscriberSection.
   */
  @Nullable
  public final TextView tvSubscriptionMessage;

  /**
   * Null under the same condition as subscriberSection.
   */
  @Nullable
  public final TextView validityPeriod;

  /**
   * Arguments arrive in alphabetical field order and are stored unchanged. _localFieldCount goes
   * to ViewDataBinding for tracking observable fields.
   */
  public LayoutProceedToPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout checkoutDetails, MaterialTextView clMessage, ConstraintLayout clPayment,
      ConstraintLayout clPaymentMessage, CardView cvPaymentImage, CardView cvTypePayment,
      LinearLayout infoSectionPayment, ImageView ivMoreOption, ImageView ivProfileImage,
      MaterialTextView ivTypePayment, View lineView, MaterialTextView paymentMovieGenre,
      MaterialTextView paymentMovieTitle, AppCompatButton paymentPayNow,
      ImageView selectedPlanHighlght, LinearLayout subscriberSection, TextView tvPrice,
      TextView tvSubscriptionMessage, TextView validityPeriod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkoutDetails = checkoutDetails;
    this.clMessage = clMessage;
    this.clPayment = clPayment;
    this.clPaymentMessage = clPaymentMessage;
    this.cvPaymentImage = cvPaymentImage;
    this.cvTypePayment = cvTypePayment;
    this.infoSectionPayment = infoSectionPayment;
    this.ivMoreOption = ivMoreOption;
    this.ivProfileImage = ivProfileImage;
    this.ivTypePayment = ivTypePayment;
    this.lineView = lineView;
    this.paymentMovieGenre = paymentMovieGenre;
    this.paymentMovieTitle = paymentMovieTitle;
    this.paymentPayNow = paymentPayNow;
    this.selectedPlanHighlght = selectedPlanHighlght;
    this.subscriberSection = subscriberSection;
    this.tvPrice = tvPrice;
    this.tvSubscriptionMessage = tvSubscriptionMessage;
    this.validityPeriod = validityPeriod;
  }

  @NonNull
  public static LayoutProceedToPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. With attachToRoot true, the inflated view is added to root,
    // as with LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutProceedToPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id tells inflateInternal which layout to inflate and which binding to
    // create for it. The component is passed through as given.
    return ViewDataBinding.<LayoutProceedToPayBinding>inflateInternal(inflater, R.layout.layout_proceed_to_pay, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProceedToPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Because no parent is given, the result is detached and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutProceedToPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<LayoutProceedToPayBinding>inflateInternal(inflater, R.layout.layout_proceed_to_pay, null, false, component);
  }

  public static LayoutProceedToPayBinding bind(@NonNull View view) {
    // Use this for a view already inflated from this layout, rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProceedToPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from layout_proceed_to_pay.
    return (LayoutProceedToPayBinding)bind(component, view, R.layout.layout_proceed_to_pay);
  }
}
