/*
 * Holds final references to six views of the fragment_razorpay layout and offers static factories
 * that either inflate that layout or wrap an existing view of it. Every factory ends in one of two
 * ViewDataBinding helpers, inflateInternal or bind, always with R.layout.fragment_razorpay. The
 * overloads without a component argument only add DataBindingUtil's default component and
 * delegate. Those helpers choose the concrete subclass, which passes the views to the constructor
 * in its fixed parameter order.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public abstract class FragmentRazorpayBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonPayPaytm;

  @NonNull
  public final ImageView paytmImageView;

  @NonNull
  public final RelativeLayout paytmPay;

  @NonNull
  public final ImageView selectedPaytmHighlght;

  @NonNull
  public final ConstraintLayout tvPaytmCard;

  @NonNull
  public final TextView tvPaytmNotes;

  /**
   * Parameters are positional, so a subclass must pass views in exactly this order. Each reference
   * is stored as received, and the superclass keeps the component, the root and the count of
   * observed local fields.
   */
  public FragmentRazorpayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonPayPaytm, ImageView paytmImageView, RelativeLayout paytmPay,
      ImageView selectedPaytmHighlght, ConstraintLayout tvPaytmCard, TextView tvPaytmNotes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPayPaytm = buttonPayPaytm;
    this.paytmImageView = paytmImageView;
    this.paytmPay = paytmPay;
    this.selectedPaytmHighlght = selectedPaytmHighlght;
    this.tvPaytmCard = tvPaytmCard;
    this.tvPaytmNotes = tvPaytmNotes;
  }

  @NonNull
  public static FragmentRazorpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root view stays detached. With true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRazorpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding created
    // for the inflated root.
    return ViewDataBinding.<FragmentRazorpayBinding>inflateInternal(inflater, R.layout.fragment_razorpay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRazorpayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRazorpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false inflates with no parent, so layout parameters from the XML
    // root are not resolved against any container.
    return ViewDataBinding.<FragmentRazorpayBinding>inflateInternal(inflater, R.layout.fragment_razorpay, null, false, component);
  }

  public static FragmentRazorpayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRazorpayBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up a binding for an already inflated view of this layout by its layout id and casts
    // the result to this type.
    return (FragmentRazorpayBinding)bind(component, view, R.layout.fragment_razorpay);
  }
}
