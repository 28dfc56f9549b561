/*
 * Holds typed references to the seventeen id-bearing views of the bulk purchase layout. These
 * include a RecyclerView, a shimmer placeholder container, a bottom ConstraintLayout, a
 * LinearLayout, a plain divider View, three ImageViews and a group of TextViews for amount, price,
 * discount, description, rent period, symbol and title. The root view is not among the fields and
 * is reached through getRoot(). Instances come from the static inflate or bind methods, which all
 * resolve against fragment_bulk_purchase and leave building the concrete subclass to the data
 * binding runtime.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentBulkPurchaseBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View bulkDivider;

  /**
   * A nested container below the root, distinct from the root layout that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout ccBottom;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivBg;

  /**
   * Typed as LinearLayout, so click handling is set on the container as a whole; nothing here
   * attaches a listener.
   */
  @NonNull
  public final LinearLayout llBuy;

  /**
   * Only the view reference is kept here; the adapter and layout manager are not set by this
   * class.
   */
  @NonNull
  public final RecyclerView rvBulkPurchase;

  /**
   * A ShimmerFrameLayout from the Facebook shimmer library; this class neither starts nor stops
   * its animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerView;

  /**
   * MaterialTextView extends TextView, so the usual text methods apply as on the plain TextView
   * fields.
   */
  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDescription;

  @NonNull
  public final TextView tvPriceDiscount;

  @NonNull
  public final TextView tvRentPeriod;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns all seventeen views in parameter order. A caller building this directly must keep that
   * order, because several parameters share the TextView or ImageView type and a swap would still
   * compile.
   */
  public FragmentBulkPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bulkDivider, ConstraintLayout ccBottom, ImageView ivBackPress, ImageView ivBanner,
      ImageView ivBg, LinearLayout llBuy, RecyclerView rvBulkPurchase,
      ShimmerFrameLayout shimmerView, MaterialTextView toolbarTitle, TextView tvAmount,
      TextView tvDescription, TextView tvPrice, TextView tvPriceDescription,
      TextView tvPriceDiscount, TextView tvRentPeriod, TextView tvSymbol, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bulkDivider = bulkDivider;
    this.ccBottom = ccBottom;
    this.ivBackPress = ivBackPress;
    this.ivBanner = ivBanner;
    this.ivBg = ivBg;
    this.llBuy = llBuy;
    this.rvBulkPurchase = rvBulkPurchase;
    this.shimmerView = shimmerView;
    this.toolbarTitle = toolbarTitle;
    this.tvAmount = tvAmount;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
    this.tvPriceDescription = tvPriceDescription;
    this.tvPriceDiscount = tvPriceDiscount;
    this.tvRentPeriod = tvRentPeriod;
    this.tvSymbol = tvSymbol;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentBulkPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which is null unless one was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBulkPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the inflated tree stays
    // detached.
    return ViewDataBinding.<FragmentBulkPurchaseBinding>inflateInternal(inflater, R.layout.fragment_bulk_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBulkPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless overload, for cases where there is no container yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBulkPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller owns adding getRoot() to the
    // hierarchy.
    return ViewDataBinding.<FragmentBulkPurchaseBinding>inflateInternal(inflater, R.layout.fragment_bulk_purchase, null, false, component);
  }

  public static FragmentBulkPurchaseBinding bind(@NonNull View view) {
    // Expects the root of a tree inflated from fragment_bulk_purchase.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBulkPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves by layout id, so passing a view from a different layout will not produce this type.
    return (FragmentBulkPurchaseBinding)bind(component, view, R.layout.fragment_bulk_purchase);
  }
}
