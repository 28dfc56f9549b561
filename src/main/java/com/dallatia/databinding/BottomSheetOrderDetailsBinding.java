/*
 * Holds typed references to twenty-six views of the bottom_sheet_order_details layout: separate
 * success and failure containers, many MaterialTextViews, three AppCompatButtons, two ImageViews,
 * a ScrollView and a plain View. The class sets no text, visibility or listeners. It only exposes
 * the views so callers can fill them in and react to clicks. Static factories either inflate
 * R.layout.bottom_sheet_order_details or wrap an existing tree of it. Overloads without a
 * component supply DataBindingUtil's default component and forward to deprecated twins that call
 * ViewDataBinding.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class BottomSheetOrderDetailsBinding extends ViewDataBinding {
  /**
   * clTransFailed and clTransSuccess are separate containers. This class never shows or hides
   * either, so any switching between them is left to the code that holds the binding.
   */
  @NonNull
  public final ConstraintLayout clTransFailed;

  @NonNull
  public final ConstraintLayout clTransSuccess;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final MaterialTextView failedTransHint;

  @NonNull
  public final MaterialTextView failedTransId;

  /**
   * The numbered text views keep their names as they stand. Like every text view here, they get no
   * content from this class.
   */
  @NonNull
  public final MaterialTextView materialTextView34;

  @NonNull
  public final MaterialTextView materialTextView37;

  @NonNull
  public final MaterialTextView materialTextView40;

  @NonNull
  public final MaterialTextView materialTextView41;

  @NonNull
  public final MaterialTextView materialTextView44;

  @NonNull
  public final MaterialTextView materialTextView45;

  @NonNull
  public final MaterialTextView orderAmount;

  @NonNull
  public final MaterialTextView orderBillingDate;

  /**
   * No click listener is attached to orderChangeMethod, orderPlay, orderTryAgain or orderCloseIcon
   * here. A caller must attach one before they do anything.
   */
  @NonNull
  public final AppCompatButton orderChangeMethod;

  @NonNull
  public final ImageView orderCloseIcon;

  @NonNull
  public final MaterialTextView orderEmailId;

  @NonNull
  public final MaterialTextView orderMobileNo;

  @NonNull
  public final AppCompatButton orderPlay;

  @NonNull
  public final MaterialTextView orderShoname;

  @NonNull
  public final MaterialTextView orderTransId;

  @NonNull
  public final MaterialTextView orderTransStatus;

  @NonNull
  public final ImageView orderTransStatusImage;

  @NonNull
  public final AppCompatButton orderTryAgain;

  @NonNull
  public final ScrollView scrollView5;

  @NonNull
  public final MaterialTextView transFailedText;

  @NonNull
  public final View vwOrder;

  public BottomSheetOrderDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTransFailed, ConstraintLayout clTransSuccess,
      ConstraintLayout constraintLayout7, MaterialTextView failedTransHint,
      MaterialTextView failedTransId, MaterialTextView materialTextView34,
      MaterialTextView materialTextView37, MaterialTextView materialTextView40,
      MaterialTextView materialTextView41, MaterialTextView materialTextView44,
      MaterialTextView materialTextView45, MaterialTextView orderAmount,
      MaterialTextView orderBillingDate, AppCompatButton orderChangeMethod,
      ImageView orderCloseIcon, MaterialTextView orderEmailId, MaterialTextView orderMobileNo,
      AppCompatButton orderPlay, MaterialTextView orderShoname, MaterialTextView orderTransId,
      MaterialTextView orderTransStatus, ImageView orderTransStatusImage,
      AppCompatButton orderTryAgain, ScrollView scrollView5, MaterialTextView transFailedText,
      View vwOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTransFailed = clTransFailed;
    this.clTransSuccess = clTransSuccess;
    this.constraintLayout7 = constraintLayout7;
    this.failedTransHint = failedTransHint;
    this.failedTransId = failedTransId;
    this.materialTextView34 = materialTextView34;
    this.materialTextView37 = materialTextView37;
    this.materialTextView40 = materialTextView40;
    this.materialTextView41 = materialTextView41;
    this.materialTextView44 = materialTextView44;
    this.materialTextView45 = materialTextView45;
    this.orderAmount = orderAmount;
    this.orderBillingDate = orderBillingDate;
    this.orderChangeMethod = orderChangeMethod;
    this.orderCloseIcon = orderCloseIcon;
    this.orderEmailId = orderEmailId;
    this.orderMobileNo = orderMobileNo;
    this.orderPlay = orderPlay;
    this.orderShoname = orderShoname;
    this.orderTransId = orderTransId;
    this.orderTransStatus = orderTransStatus;
    this.orderTransStatusImage = orderTransStatusImage;
    this.orderTryAgain = orderTryAgain;
    this.scrollView5 = scrollView5;
    this.transFailedText = transFailedText;
    this.vwOrder = vwOrder;
  }

  @NonNull
  public static BottomSheetOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout parameters when attachToRoot is false. When attachToRoot is true,
    // the inflated tree is also added to root, and this is the usual path when a parent container
    // is known.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed as an untyped Object. Passing null gives a binding without a
    // component.
    return ViewDataBinding.<BottomSheetOrderDetailsBinding>inflateInternal(inflater, R.layout.bottom_sheet_order_details, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This goes to the two-argument overload, which inflates with a null parent and attachToRoot
    // false. The result is a detached tree that the caller must add to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetOrderDetailsBinding>inflateInternal(inflater, R.layout.bottom_sheet_order_details, null, false, component);
  }

  public static BottomSheetOrderDetailsBinding bind(@NonNull View view) {
    // The default component is filled in here, the same way the inflate overloads do it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetOrderDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a bottom_sheet_order_details tree. If the binding found for it
    // is of another type, the cast throws ClassCastException.
    return (BottomSheetOrderDetailsBinding)bind(component, view, R.layout.bottom_sheet_order_details);
  }
}
