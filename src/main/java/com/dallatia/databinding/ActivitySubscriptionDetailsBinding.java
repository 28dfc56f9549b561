/*
 * Holds typed references to the subscription details screen's views and the static factories that
 * inflate or bind the activity_subscription_details layout. Every inflate overload ends in
 * inflateInternal with that layout id, and every bind overload ends in the base bind call with it.
 * The forms without a component use DataBindingUtil's default component and delegate to their
 * deprecated counterparts. The constructor only stores views already looked up and cast by a
 * subclass.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public abstract class ActivitySubscriptionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancelSubscription;

  @NonNull
  public final AppCompatButton btnManageSubscription;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPaymentMethod;

  /**
   * Despite the name, the field is a ScrollView, so it scrolls the content it wraps.
   */
  @NonNull
  public final ScrollView specialSubscriptionLayout;

  @NonNull
  public final TextView tvNextBillingDate;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvSubscriptionAmount;

  @NonNull
  public final TextView tvSubscriptionDescription;

  @NonNull
  public final TextView tvSubscriptionFrequency;

  @NonNull
  public final TextView tvSubscriptionId;

  @NonNull
  public final TextView tvSubscriptionPlanName;

  public ActivitySubscriptionDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnCancelSubscription,
      AppCompatButton btnManageSubscription, ImageView ivBack, ImageView ivPaymentMethod,
      ScrollView specialSubscriptionLayout, TextView tvNextBillingDate, TextView tvPaymentMethod,
      TextView tvStartDate, TextView tvSubscriptionAmount, TextView tvSubscriptionDescription,
      TextView tvSubscriptionFrequency, TextView tvSubscriptionId, TextView tvSubscriptionPlanName) {
    // super stores the root and the observed-field count; the view fields are assigned after it
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelSubscription = btnCancelSubscription;
    this.btnManageSubscription = btnManageSubscription;
    this.ivBack = ivBack;
    this.ivPaymentMethod = ivPaymentMethod;
    this.specialSubscriptionLayout = specialSubscriptionLayout;
    this.tvNextBillingDate = tvNextBillingDate;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvStartDate = tvStartDate;
    this.tvSubscriptionAmount = tvSubscriptionAmount;
    this.tvSubscriptionDescription = tvSubscriptionDescription;
    this.tvSubscriptionFrequency = tvSubscriptionFrequency;
    this.tvSubscriptionId = tvSubscriptionId;
    this.tvSubscriptionPlanName = tvSubscriptionPlanName;
  }

  @NonNull
  public static ActivitySubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the tree has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root view's XML layout params are not
    // resolved against any container.
    return ViewDataBinding.<ActivitySubscriptionDetailsBinding>inflateInternal(inflater, R.layout.activity_subscription_details, null, false, component);
  }

  @NonNull
  public static ActivitySubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and attachToRoot true also adds the inflated tree to
    // it.
    return ViewDataBinding.<ActivitySubscriptionDetailsBinding>inflateInternal(inflater, R.layout.activity_subscription_details, root, attachToRoot, component);
  }

  public static ActivitySubscriptionDetailsBinding bind(@NonNull View view) {
    // view should be the root of a tree inflated from activity_subscription_details.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubscriptionDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base call is given this layout id and its result is cast to this type, so a view from
    // another layout fails the cast.
    return (ActivitySubscriptionDetailsBinding)bind(component, view, R.layout.activity_subscription_details);
  }
}
