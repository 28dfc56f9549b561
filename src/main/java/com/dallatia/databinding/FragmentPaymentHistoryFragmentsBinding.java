/*
 * Gives typed access to the views of the payment-history screen layout, including the toolbar,
 * coin-balance row, history list, empty view and shimmer placeholder. An instance comes either
 * from an inflate overload, which inflates R.layout.fragment_payment_history_fragments, or from
 * bind on a view that is already inflated. Both routes go through ViewDataBinding, which builds
 * the concrete subclass and hands the views it found to the constructor. Each overload without a
 * component argument forwards to its counterpart, passing DataBindingUtil.getDefaultComponent().
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class FragmentPaymentHistoryFragmentsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clParentCoinBalance;

  @NonNull
  public final View dividerCoinBalance;

  @NonNull
  public final View dividerPaymentHistory;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final ImageView ivCoinBalance;

  @NonNull
  public final RecyclerView rvPaymentHistory;

  @NonNull
  public final ShimmerFrameLayout shimmerPayment;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final TextView tvCoinBalance;

  @NonNull
  public final TextView tvCoinBalanceStatic;

  /**
   * Arguments are assigned one-to-one to the fields of the same name. A subclass must pass them in
   * this order, because several share a type: dividerCoinBalance, dividerPaymentHistory and
   * emptyView are all plain Views, and tvCoinBalance and tvCoinBalanceStatic are both TextViews. A
   * mistake in the order would compile and then wire the wrong view.
   */
  public FragmentPaymentHistoryFragmentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ConstraintLayout clParentCoinBalance,
      View dividerCoinBalance, View dividerPaymentHistory, View emptyView, ImageView ivBackPress,
      ImageView ivCoinBalance, RecyclerView rvPaymentHistory, ShimmerFrameLayout shimmerPayment,
      Toolbar toolbar, MaterialTextView toolbarTitle, TextView tvCoinBalance,
      TextView tvCoinBalanceStatic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.clParentCoinBalance = clParentCoinBalance;
    this.dividerCoinBalance = dividerCoinBalance;
    this.dividerPaymentHistory = dividerPaymentHistory;
    this.emptyView = emptyView;
    this.ivBackPress = ivBackPress;
    this.ivCoinBalance = ivCoinBalance;
    this.rvPaymentHistory = rvPaymentHistory;
    this.shimmerPayment = shimmerPayment;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvCoinBalance = tvCoinBalance;
    this.tvCoinBalanceStatic = tvCoinBalanceStatic;
  }

  @NonNull
  public static FragmentPaymentHistoryFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent has
    // set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPaymentHistoryFragmentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root is used only to compute layout parameters. A fragment
    // typically passes its container this way and returns binding.getRoot().
    return ViewDataBinding.<FragmentPaymentHistoryFragmentsBinding>inflateInternal(inflater, R.layout.fragment_payment_history_fragments, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentHistoryFragmentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload rather than the four-argument one, so the layout is
    // inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPaymentHistoryFragmentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Because there is no parent, the root's layout attributes are not turned into layout
    // parameters until the view is added to a container.
    return ViewDataBinding.<FragmentPaymentHistoryFragmentsBinding>inflateInternal(inflater, R.layout.fragment_payment_history_fragments, null, false, component);
  }

  public static FragmentPaymentHistoryFragmentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPaymentHistoryFragmentsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view inflated from fragment_payment_history_fragments. The cast
    // relies on the view coming from that layout.
    return (FragmentPaymentHistoryFragmentsBinding)bind(component, view, R.layout.fragment_payment_history_fragments);
  }
}
