/*
 * Gives typed access to the views of layout_coupon_code, among them an EditText, a RecyclerView
 * and a ShimmerFrameLayout, and builds bindings for that layout. The constructor stores each view
 * once into a final field in parameter order. The inflate overloads differ only in whether a
 * parent and attach flag are given and whether the default component is used. All of them funnel
 * into ViewDataBinding.inflateInternal, while bind funnels into ViewDataBinding.bind.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dallatia.R;

public abstract class LayoutCouponCodeBinding extends ViewDataBinding {
  /**
   * These are final fields, so each reference is fixed at construction and stays tied to the view
   * passed in.
   */
  @NonNull
  public final ConstraintLayout clCoupon;

  @NonNull
  public final CardView cvApplyCoupon;

  @NonNull
  public final EditText edCouponCode;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvCouponList;

  @NonNull
  public final ShimmerFrameLayout shimmerPayment;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvApplyCoupn;

  @NonNull
  public final TextView tvCouponError;

  /**
   * A subclass must pass views in this exact order, clCoupon first and tvCouponError last, since
   * each parameter is stored by position.
   */
  public LayoutCouponCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCoupon, CardView cvApplyCoupon, EditText edCouponCode, View emptyView,
      ImageView ivClose, RecyclerView rvCouponList, ShimmerFrameLayout shimmerPayment,
      TextView textView6, TextView tvApplyCoupn, TextView tvCouponError) {
    // Passes _localFieldCount to the superclass, which uses it to size its tracking of observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCoupon = clCoupon;
    this.cvApplyCoupon = cvApplyCoupon;
    this.edCouponCode = edCouponCode;
    this.emptyView = emptyView;
    this.ivClose = ivClose;
    this.rvCouponList = rvCouponList;
    this.shimmerPayment = shimmerPayment;
    this.textView6 = textView6;
    this.tvApplyCoupn = tvApplyCoupn;
    this.tvCouponError = tvCouponError;
  }

  @NonNull
  public static LayoutCouponCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCouponCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root still supplies layout params during inflation, but
    // the view is not added to it.
    return (LayoutCouponCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_coupon_code, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCouponCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCouponCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view inflates detached, without layout params from a container.
    return (LayoutCouponCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_coupon_code, null, false, component);
  }

  public static LayoutCouponCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCouponCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCouponCodeBinding)ViewDataBinding.bind(component, view, R.layout.layout_coupon_code);
  }
}
