/*
 * Provides typed, non-null references to the views of the activity_order_details_base_view layout,
 * plus static factories that return a binding for it. The view types range from ConstraintLayout
 * and RelativeLayout containers to MaterialTextView, AppCompatButton, LottieAnimationView and
 * plain View, so callers reach each view's own API without a cast. Inflation goes through the
 * inflate overloads and wrapping an existing view goes through bind. Both pass
 * R.layout.activity_order_details_base_view to ViewDataBinding, which builds the concrete instance
 * and feeds its views to the constructor. The overloads without a component argument read
 * DataBindingUtil's default component at call time and forward to the deprecated ones.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

/**
 * Abstract, so only a subclass creates instances. Each field is final and assigned once in the
 * constructor, so the references stay fixed for the binding's life.
 */
public abstract class ActivityOrderDetailsBaseViewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView billlingEmail;

  @NonNull
  public final ConstraintLayout clTransFailed;

  @NonNull
  public final ConstraintLayout clTransSuccess;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ConstraintLayout constraintLayout14;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final MaterialTextView failedTransHint;

  @NonNull
  public final MaterialTextView failedTransId;

  /**
   * Declared as LottieAnimationView, so callers reach the animation methods directly instead of
   * only ImageView behaviour.
   */
  @NonNull
  public final LottieAnimationView ivTransStatusFailure;

  @NonNull
  public final LottieAnimationView ivTransStatusSuccess;

  @NonNull
  public final AppCompatButton later;

  @NonNull
  public final MaterialTextView materialTextView39;

  @NonNull
  public final MaterialTextView materialTextView42;

  @NonNull
  public final MaterialTextView materialTextView46;

  @NonNull
  public final MaterialTextView materialTextView47;

  @NonNull
  public final MaterialTextView materialTextView49;

  @NonNull
  public final MaterialTextView materialTextView50;

  @NonNull
  public final AppCompatButton orderChangeMethod;

  @NonNull
  public final AppCompatButton orderPlayNow;

  @NonNull
  public final AppCompatButton orderTryAgain;

  /**
   * Declared as RelativeLayout, unlike the ConstraintLayout containers above, so only
   * RelativeLayout and wider methods are available through this field.
   */
  @NonNull
  public final RelativeLayout successStatus;

  @NonNull
  public final ScrollView svRoot;

  @NonNull
  public final MaterialTextView titleName;

  @NonNull
  public final MaterialTextView transAmount;

  @NonNull
  public final MaterialTextView transDate;

  @NonNull
  public final MaterialTextView transFailedText;

  @NonNull
  public final MaterialTextView transMobile;

  @NonNull
  public final MaterialTextView transactionId;

  @NonNull
  public final MaterialTextView transctionStatus;

  /**
   * Plain View fields expose only View methods; anything more specific needs a cast by the caller.
   */
  @NonNull
  public final View view12;

  @NonNull
  public final View view14;

  /**
   * The first three arguments go to ViewDataBinding; the remaining thirty-four are stored in
   * declaration order. Many share MaterialTextView or ConstraintLayout, so swapping two still
   * compiles but binds the wrong views, and a subclass must keep this exact order.
   */
  public ActivityOrderDetailsBaseViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView billlingEmail, ConstraintLayout clTransFailed,
      ConstraintLayout clTransSuccess, ConstraintLayout constraintLayout11,
      ConstraintLayout constraintLayout13, ConstraintLayout constraintLayout14,
      ConstraintLayout constraintLayout15, ConstraintLayout constraintLayout16,
      ConstraintLayout constraintLayout2, MaterialTextView failedTransHint,
      MaterialTextView failedTransId, LottieAnimationView ivTransStatusFailure,
      LottieAnimationView ivTransStatusSuccess, AppCompatButton later,
      MaterialTextView materialTextView39, MaterialTextView materialTextView42,
      MaterialTextView materialTextView46, MaterialTextView materialTextView47,
      MaterialTextView materialTextView49, MaterialTextView materialTextView50,
      AppCompatButton orderChangeMethod, AppCompatButton orderPlayNow,
      AppCompatButton orderTryAgain, RelativeLayout successStatus, ScrollView svRoot,
      MaterialTextView titleName, MaterialTextView transAmount, MaterialTextView transDate,
      MaterialTextView transFailedText, MaterialTextView transMobile,
      MaterialTextView transactionId, MaterialTextView transctionStatus, View view12, View view14) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billlingEmail = billlingEmail;
    this.clTransFailed = clTransFailed;
    this.clTransSuccess = clTransSuccess;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout13 = constraintLayout13;
    this.constraintLayout14 = constraintLayout14;
    this.constraintLayout15 = constraintLayout15;
    this.constraintLayout16 = constraintLayout16;
    this.constraintLayout2 = constraintLayout2;
    this.failedTransHint = failedTransHint;
    this.failedTransId = failedTransId;
    this.ivTransStatusFailure = ivTransStatusFailure;
    this.ivTransStatusSuccess = ivTransStatusSuccess;
    this.later = later;
    this.materialTextView39 = materialTextView39;
    this.materialTextView42 = materialTextView42;
    this.materialTextView46 = materialTextView46;
    this.materialTextView47 = materialTextView47;
    this.materialTextView49 = materialTextView49;
    this.materialTextView50 = materialTextView50;
    this.orderChangeMethod = orderChangeMethod;
    this.orderPlayNow = orderPlayNow;
    this.orderTryAgain = orderTryAgain;
    this.successStatus = successStatus;
    this.svRoot = svRoot;
    this.titleName = titleName;
    this.transAmount = transAmount;
    this.transDate = transDate;
    this.transFailedText = transFailedText;
    this.transMobile = transMobile;
    this.transactionId = transactionId;
    this.transctionStatus = transctionStatus;
    this.view12 = view12;
    this.view14 = view14;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters. Root may be null.
   */
  @NonNull
  public static ActivityOrderDetailsBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read on every call, so one set later with
    // DataBindingUtil.setDefaultComponent applies to inflations from then on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form that every parent-taking inflation ends in; it differs from the
   * overload above only in where the component comes from.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderDetailsBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailsBaseViewBinding>inflateInternal(inflater, R.layout.activity_order_details_base_view, root, attachToRoot, component);
  }

  /**
   * Forwards to the two-argument overload below.
   */
  @NonNull
  public static ActivityOrderDetailsBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderDetailsBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root has no parent, and the caller attaches
    // it.
    return ViewDataBinding.<ActivityOrderDetailsBaseViewBinding>inflateInternal(inflater, R.layout.activity_order_details_base_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_order_details_base_view instead of inflating it
   * again.
   */
  public static ActivityOrderDetailsBaseViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailsBaseViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so this cast throws ClassCastException if
    // the result is not an ActivityOrderDetailsBaseViewBinding.
    return (ActivityOrderDetailsBaseViewBinding)bind(component, view, R.layout.activity_order_details_base_view);
  }
}
