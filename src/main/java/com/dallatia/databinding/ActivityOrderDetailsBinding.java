/*
 * Declares one final view field for each id used by the activity_order_details variants, each set
 * once by a subclass constructor, plus static entry points that inflate or wrap that layout. The
 * overloads without a component pass the default DataBindingComponent on to ViewDataBinding, which
 * builds the concrete subclass for the layout variant actually inflated. Each variant passes its
 * own views, so ivOrderCancel may be null; every other field is annotated non-null. Callers read
 * views straight from these fields instead of calling findViewById.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class ActivityOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView billlingEmail;

  @NonNull
  public final ConstraintLayout clOrder;

  @NonNull
  public final ConstraintLayout clTransFailed;

  @NonNull
  public final ConstraintLayout clTransSuccess;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final View dashedView;

  @NonNull
  public final Guideline guideline;

  @Nullable
  public final ImageView ivOrderCancel;

  @NonNull
  public final LottieAnimationView ivTransStatusFailure;

  @NonNull
  public final LottieAnimationView ivTransStatusSuccess;

  @NonNull
  public final ImageView leftCurve;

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
  public final AppCompatButton orderCancel;

  @NonNull
  public final AppCompatButton orderChangeMethod;

  @NonNull
  public final AppCompatButton orderPlayNow;

  @NonNull
  public final AppCompatButton orderTryAgain;

  @NonNull
  public final MaterialTextView paymentFailedMessage;

  @NonNull
  public final ImageView rightCurve;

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
   * Parameters come sorted by field name and each is stored as given. Subclasses must cast their
   * mapped slots into exactly this order. Neighbouring parameters share types, so a swap would
   * still compile but wire the wrong view.
   */
  public ActivityOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView billlingEmail, ConstraintLayout clOrder, ConstraintLayout clTransFailed,
      ConstraintLayout clTransSuccess, ConstraintLayout constraintLayout15,
      ConstraintLayout constraintLayout3, View dashedView, Guideline guideline,
      ImageView ivOrderCancel, LottieAnimationView ivTransStatusFailure,
      LottieAnimationView ivTransStatusSuccess, ImageView leftCurve,
      MaterialTextView materialTextView39, MaterialTextView materialTextView42,
      MaterialTextView materialTextView46, MaterialTextView materialTextView47,
      MaterialTextView materialTextView49, MaterialTextView materialTextView50,
      AppCompatButton orderCancel, AppCompatButton orderChangeMethod, AppCompatButton orderPlayNow,
      AppCompatButton orderTryAgain, MaterialTextView paymentFailedMessage, ImageView rightCurve,
      RelativeLayout successStatus, ScrollView svRoot, MaterialTextView titleName,
      MaterialTextView transAmount, MaterialTextView transDate, MaterialTextView transFailedText,
      MaterialTextView transMobile, MaterialTextView transactionId,
      MaterialTextView transctionStatus) {
    // _localFieldCount sizes the base class's tracking of observable fields; both subclasses here
    // pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.billlingEmail = billlingEmail;
    this.clOrder = clOrder;
    this.clTransFailed = clTransFailed;
    this.clTransSuccess = clTransSuccess;
    this.constraintLayout15 = constraintLayout15;
    this.constraintLayout3 = constraintLayout3;
    this.dashedView = dashedView;
    this.guideline = guideline;
    this.ivOrderCancel = ivOrderCancel;
    this.ivTransStatusFailure = ivTransStatusFailure;
    this.ivTransStatusSuccess = ivTransStatusSuccess;
    this.leftCurve = leftCurve;
    this.materialTextView39 = materialTextView39;
    this.materialTextView42 = materialTextView42;
    this.materialTextView46 = materialTextView46;
    this.materialTextView47 = materialTextView47;
    this.materialTextView49 = materialTextView49;
    this.materialTextView50 = materialTextView50;
    this.orderCancel = orderCancel;
    this.orderChangeMethod = orderChangeMethod;
    this.orderPlayNow = orderPlayNow;
    this.orderTryAgain = orderTryAgain;
    this.paymentFailedMessage = paymentFailedMessage;
    this.rightCurve = rightCurve;
    this.successStatus = successStatus;
    this.svRoot = svRoot;
    this.titleName = titleName;
    this.transAmount = transAmount;
    this.transDate = transDate;
    this.transFailedText = transFailedText;
    this.transMobile = transMobile;
    this.transactionId = transactionId;
    this.transctionStatus = transctionStatus;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the result is a detached view tree that the
    // caller must add to a window or container itself.
    return ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_order_details, null, false, component);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller give a parent for layout params and choose whether to attach, then delegates
    // with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root as part of this call.
    return ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_order_details, root, attachToRoot, component);
  }

  public static ActivityOrderDetailsBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library can choose the binding class for it. The cast assumes
    // view came from activity_order_details.
    return (ActivityOrderDetailsBinding)bind(component, view, R.layout.activity_order_details);
  }
}
