/*
 * Declares the typed view holder for the fragment_select_plan layout: one public final field per
 * view with an id, each set once by the constructor, plus static factories that either inflate the
 * layout or attach to a view tree that already exists. The inflate overloads lead to
 * ViewDataBinding.inflateInternal and the bind overloads to ViewDataBinding.bind, both keyed by
 * R.layout.fragment_select_plan, and the data binding runtime supplies the concrete subclass that
 * fills the fields. The order of the constructor's parameters is the contract that subclass must
 * follow when it passes its views in.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;
import com.dallatia.reeliesdrama.promoReels.GradientTextView;

/**
 * Abstract so the runtime can return a layout-specific implementation; fragment code holds this
 * type and reads the fields directly in place of calling findViewById.
 */
public abstract class FragmentSelectPlanBinding extends ViewDataBinding {
  @Nullable
  public final AppCompatButton btnCancelSubscription;

  @Nullable
  public final AppCompatButton btnManageSubscription;

  @NonNull
  public final ConstraintLayout clCouponCode;

  @NonNull
  public final ConstraintLayout clUpgradeChild;

  @NonNull
  public final ConstraintLayout clUpgradeParent;

  /**
   * Guidelines only give positions that sibling views constrain against and carry no content to
   * set.
   */
  @NonNull
  public final Guideline csGuideline;

  @NonNull
  public final Guideline csGuideline1;

  @Nullable
  public final LinearLayout descriptionLayout;

  @NonNull
  public final View dummyPlanCostView;

  @NonNull
  public final View dummyView2;

  @NonNull
  public final View emptySubscription;

  @NonNull
  public final Guideline guideline;

  @Nullable
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final ImageView ivToggle;

  @Nullable
  public final LinearLayout limitMessage;

  @NonNull
  public final LinearLayout llTryNew;

  @NonNull
  public final ProgressBar progressLoadingBar;

  /**
   * Nothing here gives the list an adapter or layout manager; calling code must set both before it
   * shows items.
   */
  @NonNull
  public final RecyclerView rvSelectPlan;

  @Nullable
  public final AppCompatTextView showPrice;

  @Nullable
  public final TextView showSsTitle;

  @Nullable
  public final TextView showSubTitle;

  @Nullable
  public final GradientTextView showTitle;

  @Nullable
  public final LinearLayout specialPlanSubscriptionLayout;

  @Nullable
  public final ScrollView specialSubscriptionLayout;

  @Nullable
  public final AppCompatButton splBtn;

  @Nullable
  public final MaterialTextView staticContentNew;

  @Nullable
  public final MaterialTextView staticContentNew1;

  @NonNull
  public final MaterialTextView staticContentOne;

  @NonNull
  public final MaterialTextView staticContentThree;

  @NonNull
  public final MaterialTextView staticContentTwo;

  @Nullable
  public final View subDash;

  @NonNull
  public final LinearLayout subscribeButton;

  @Nullable
  public final ConstraintLayout subscriptionMainLayout;

  @NonNull
  public final LinearLayout subscriptionTitle;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final MaterialTextView tvAmountPayable;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final MaterialTextView tvCouponAmount;

  @NonNull
  public final MaterialTextView tvCurrentBalance;

  @Nullable
  public final TextView tvNextBillingDate;

  @Nullable
  public final TextView tvPaymentMethod;

  @NonNull
  public final MaterialTextView tvPlanCost;

  @NonNull
  public final TextView tvRemoveCoupon;

  @Nullable
  public final TextView tvStartDate;

  @NonNull
  public final MaterialTextView tvStaticAmountPayable;

  @NonNull
  public final MaterialTextView tvStaticCouponAmount;

  @NonNull
  public final TextView tvStaticCouponApplied;

  @NonNull
  public final MaterialTextView tvStaticCurrentBalance;

  @NonNull
  public final MaterialTextView tvStaticPlanCost;

  @Nullable
  public final TextView tvSubscriptionAmount;

  @Nullable
  public final TextView tvSubscriptionFrequency;

  @Nullable
  public final TextView tvSubscriptionId;

  @Nullable
  public final TextView tvSubscriptionPlanName;

  @NonNull
  public final MaterialTextView tvSubscriptonPrice;

  @NonNull
  public final TextView tvTryNew;

  @Nullable
  public final LinearLayout txtCancelInfo;

  @Nullable
  public final TextView txtnextbilling;

  @Nullable
  public final View viewDash;

  @NonNull
  public final View viewHeader;

  /**
   * Stores each view handed over by the subclass. The parameter order must match the subclass's
   * super call exactly, because several neighbours share a type, such as csGuideline and
   * csGuideline1 or the five MaterialTextView static content views, and swapping two of them would
   * still compile but bind the wrong view.
   */
  public FragmentSelectPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCancelSubscription, AppCompatButton btnManageSubscription,
      ConstraintLayout clCouponCode, ConstraintLayout clUpgradeChild,
      ConstraintLayout clUpgradeParent, Guideline csGuideline, Guideline csGuideline1,
      LinearLayout descriptionLayout, View dummyPlanCostView, View dummyView2, View emptySubscription,
      Guideline guideline, ImageView ivBack, ImageView ivBackPress, ImageView ivToggle,
      LinearLayout limitMessage, LinearLayout llTryNew, ProgressBar progressLoadingBar,
      RecyclerView rvSelectPlan, AppCompatTextView showPrice, TextView showSsTitle,
      TextView showSubTitle, GradientTextView showTitle, LinearLayout specialPlanSubscriptionLayout,
      ScrollView specialSubscriptionLayout, AppCompatButton splBtn,
      MaterialTextView staticContentNew, MaterialTextView staticContentNew1,
      MaterialTextView staticContentOne, MaterialTextView staticContentThree,
      MaterialTextView staticContentTwo, View subDash, LinearLayout subscribeButton,
      ConstraintLayout subscriptionMainLayout, LinearLayout subscriptionTitle,
      ConstraintLayout toolbar, MaterialTextView toolbarTitle, MaterialTextView tvAmountPayable,
      TextView tvCoupon, MaterialTextView tvCouponAmount, MaterialTextView tvCurrentBalance,
      TextView tvNextBillingDate, TextView tvPaymentMethod, MaterialTextView tvPlanCost,
      TextView tvRemoveCoupon, TextView tvStartDate, MaterialTextView tvStaticAmountPayable,
      MaterialTextView tvStaticCouponAmount, TextView tvStaticCouponApplied,
      MaterialTextView tvStaticCurrentBalance, MaterialTextView tvStaticPlanCost,
      TextView tvSubscriptionAmount, TextView tvSubscriptionFrequency, TextView tvSubscriptionId,
      TextView tvSubscriptionPlanName, MaterialTextView tvSubscriptonPrice, TextView tvTryNew,
      LinearLayout txtCancelInfo, TextView txtnextbilling, View viewDash, View viewHeader) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelSubscription = btnCancelSubscription;
    this.btnManageSubscription = btnManageSubscription;
    this.clCouponCode = clCouponCode;
    this.clUpgradeChild = clUpgradeChild;
    this.clUpgradeParent = clUpgradeParent;
    this.csGuideline = csGuideline;
    this.csGuideline1 = csGuideline1;
    this.descriptionLayout = descriptionLayout;
    this.dummyPlanCostView = dummyPlanCostView;
    this.dummyView2 = dummyView2;
    this.emptySubscription = emptySubscription;
    this.guideline = guideline;
    this.ivBack = ivBack;
    this.ivBackPress = ivBackPress;
    this.ivToggle = ivToggle;
    this.limitMessage = limitMessage;
    this.llTryNew = llTryNew;
    this.progressLoadingBar = progressLoadingBar;
    this.rvSelectPlan = rvSelectPlan;
    this.showPrice = showPrice;
    this.showSsTitle = showSsTitle;
    this.showSubTitle = showSubTitle;
    this.showTitle = showTitle;
    this.specialPlanSubscriptionLayout = specialPlanSubscriptionLayout;
    this.specialSubscriptionLayout = specialSubscriptionLayout;
    this.splBtn = splBtn;
    this.staticContentNew = staticContentNew;
    this.staticContentNew1 = staticContentNew1;
    this.staticContentOne = staticContentOne;
    this.staticContentThree = staticContentThree;
    this.staticContentTwo = staticContentTwo;
    this.subDash = subDash;
    this.subscribeButton = subscribeButton;
    this.subscriptionMainLayout = subscriptionMainLayout;
    this.subscriptionTitle = subscriptionTitle;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvAmountPayable = tvAmountPayable;
    this.tvCoupon = tvCoupon;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvNextBillingDate = tvNextBillingDate;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPlanCost = tvPlanCost;
    this.tvRemoveCoupon = tvRemoveCoupon;
    this.tvStartDate = tvStartDate;
    this.tvStaticAmountPayable = tvStaticAmountPayable;
    this.tvStaticCouponAmount = tvStaticCouponAmount;
    this.tvStaticCouponApplied = tvStaticCouponApplied;
    this.tvStaticCurrentBalance = tvStaticCurrentBalance;
    this.tvStaticPlanCost = tvStaticPlanCost;
    this.tvSubscriptionAmount = tvSubscriptionAmount;
    this.tvSubscriptionFrequency = tvSubscriptionFrequency;
    this.tvSubscriptionId = tvSubscriptionId;
    this.tvSubscriptionPlanName = tvSubscriptionPlanName;
    this.tvSubscriptonPrice = tvSubscriptonPrice;
    this.tvTryNew = tvTryNew;
    this.txtCancelInfo = txtCancelInfo;
    this.txtnextbilling = txtnextbilling;
    this.viewDash = viewDash;
    this.viewHeader = viewHeader;
  }

  /**
   * Usual entry point from a fragment's onCreateView; it inflates with the default binding
   * component that DataBindingUtil holds.
   */
  @NonNull
  public static FragmentSelectPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params and the caller attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_select_plan and builds the binding for it; the
    // typed call assumes the runtime maps this layout to a subclass of this type.
    return ViewDataBinding.<FragmentSelectPlanBinding>inflateInternal(inflater, R.layout.fragment_select_plan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is built without parent layout params and is not
    // attached anywhere; the caller adds binding.getRoot() itself, as with an activity's
    // setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach are the same inputs that the one-argument overload forwards.
    return ViewDataBinding.<FragmentSelectPlanBinding>inflateInternal(inflater, R.layout.fragment_select_plan, null, false, component);
  }

  /**
   * For a view already inflated from fragment_select_plan, such as the one a fragment gets in
   * onViewCreated; like inflate, it uses the default component.
   */
  public static FragmentSelectPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the runtime can pick the matching implementation; the cast throws
    // ClassCastException if the result is not a FragmentSelectPlanBinding.
    return (FragmentSelectPlanBinding)bind(component, view, R.layout.fragment_select_plan);
  }
}
