/*
 * Holds the four views of the activity_manage_subscription layout, an ImageView, a RecyclerView
 * and two TextViews, in final fields, and offers static inflate and bind methods. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() and end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.R;

public abstract class ActivityManageSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvAvailablePlans;

  @NonNull
  public final TextView tvCurrentPlanName;

  @NonNull
  public final TextView tvCurrentPlanPrice;

  /**
   * Parameters come in field-name order, and a subclass must follow that order when it passes the
   * views it has located.
   */
  public ActivityManageSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, RecyclerView rvAvailablePlans,
      TextView tvCurrentPlanName, TextView tvCurrentPlanPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvAvailablePlans = rvAvailablePlans;
    this.tvCurrentPlanName = tvCurrentPlanName;
    this.tvCurrentPlanPrice = tvCurrentPlanPrice;
  }

  @NonNull
  public static ActivityManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates against root for layout params and attaches only when attachToRoot is true, as
    // LayoutInflater.inflate does.
    return ViewDataBinding.<ActivityManageSubscriptionBinding>inflateInternal(inflater, R.layout.activity_manage_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the returned root view itself.
    return ViewDataBinding.<ActivityManageSubscriptionBinding>inflateInternal(inflater, R.layout.activity_manage_subscription, null, false, component);
  }

  public static ActivityManageSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManageSubscriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the shared bind to this type; the view is expected to be the root of
    // this layout.
    return (ActivityManageSubscriptionBinding)bind(component, view, R.layout.activity_manage_subscription);
  }
}
