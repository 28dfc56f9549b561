/*
 * Holds final references to three views, a LinearLayout and two ImageViews, which the implementing
 * subclass passes in at construction. Static factories inflate its layout or wrap an existing
 * view. The short overloads look up the default component and delegate to the deprecated ones,
 * which call ViewDataBinding with this layout's resource id.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public abstract class ActivityPaymentTransparentBinding extends ViewDataBinding {
  /**
   * Marked non-null, set once in the constructor and never reassigned, like the two fields below.
   */
  @NonNull
  public final LinearLayout checkoutDetails;

  @NonNull
  public final ImageView ivMoreOption;

  @NonNull
  public final ImageView posterImage;

  /**
   * The view arguments follow the order of the fields. A subclass must pass them in this order,
   * because ivMoreOption and posterImage are both ImageView and a swap would still compile.
   */
  public ActivityPaymentTransparentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout checkoutDetails, ImageView ivMoreOption,
      ImageView posterImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkoutDetails = checkoutDetails;
    this.ivMoreOption = ivMoreOption;
    this.posterImage = posterImage;
  }

  @NonNull
  public static ActivityPaymentTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<ActivityPaymentTransparentBinding>inflateInternal(inflater, R.layout.activity_payment_transparent, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached and uses only the layout's own
    // parameters.
    return ViewDataBinding.<ActivityPaymentTransparentBinding>inflateInternal(inflater, R.layout.activity_payment_transparent, null, false, component);
  }

  public static ActivityPaymentTransparentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentTransparentBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for this layout id on the view and narrows it with a cast.
    return (ActivityPaymentTransparentBinding)bind(component, view, R.layout.activity_payment_transparent);
  }
}
