/*
 * Holds typed references to the checkout screen's views, along with static factories that inflate
 * or bind the activity_standardcheckout layout. The inflate and bind overloads without a component
 * pass DataBindingUtil's default component to their deprecated counterparts. Those counterparts
 * call the ViewDataBinding helpers with this layout id. The constructor only stores views that the
 * subclass has already cast.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class ActivityStandardcheckoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkoutBack;

  @NonNull
  public final FrameLayout clPaymentHead;

  @NonNull
  public final FrameLayout clPaytm;

  @NonNull
  public final FrameLayout clRazorpay;

  /**
   * A ConstraintLayout Group is not drawn itself; it sets visibility on the views it references.
   */
  @NonNull
  public final Group groupStandard;

  @NonNull
  public final MaterialTextView payTotalAmount;

  @NonNull
  public final AppCompatButton paymentPayNow;

  @NonNull
  public final ImageView paytmImageView;

  @NonNull
  public final ImageView razorpayImageView;

  @NonNull
  public final ImageView selectedPaytmHighlght;

  @NonNull
  public final ImageView selectedRazorpayHighlght;

  /**
   * Typed as plain View, so only base View methods are reachable on it.
   */
  @NonNull
  public final View view15;

  public ActivityStandardcheckoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView checkoutBack, FrameLayout clPaymentHead, FrameLayout clPaytm,
      FrameLayout clRazorpay, Group groupStandard, MaterialTextView payTotalAmount,
      AppCompatButton paymentPayNow, ImageView paytmImageView, ImageView razorpayImageView,
      ImageView selectedPaytmHighlght, ImageView selectedRazorpayHighlght, View view15) {
    // super sets up the root and the observed-field count before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkoutBack = checkoutBack;
    this.clPaymentHead = clPaymentHead;
    this.clPaytm = clPaytm;
    this.clRazorpay = clRazorpay;
    this.groupStandard = groupStandard;
    this.payTotalAmount = payTotalAmount;
    this.paymentPayNow = paymentPayNow;
    this.paytmImageView = paytmImageView;
    this.razorpayImageView = razorpayImageView;
    this.selectedPaytmHighlght = selectedPaytmHighlght;
    this.selectedRazorpayHighlght = selectedRazorpayHighlght;
    this.view15 = view15;
  }

  @NonNull
  public static ActivityStandardcheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStandardcheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root's XML layout params unresolved.
    return ViewDataBinding.<ActivityStandardcheckoutBinding>inflateInternal(inflater, R.layout.activity_standardcheckout, null, false, component);
  }

  @NonNull
  public static ActivityStandardcheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStandardcheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and with attachToRoot true the tree is also added to
    // it.
    return ViewDataBinding.<ActivityStandardcheckoutBinding>inflateInternal(inflater, R.layout.activity_standardcheckout, root, attachToRoot, component);
  }

  public static ActivityStandardcheckoutBinding bind(@NonNull View view) {
    // view must be the root of a tree inflated from activity_standardcheckout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStandardcheckoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the base call for this layout id is cast to this type, so a view from another
    // layout fails the cast.
    return (ActivityStandardcheckoutBinding)bind(component, view, R.layout.activity_standardcheckout);
  }
}
