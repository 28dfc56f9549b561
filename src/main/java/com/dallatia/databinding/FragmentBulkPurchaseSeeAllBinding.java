/*
 * Holds typed references to the four id-bearing views of the bulk purchase list layout: an
 * ImageView, a RecyclerView, a shimmer container and a MaterialTextView. The root view is not a
 * field and is reached through getRoot(). Every inflate and bind overload resolves against
 * fragment_bulk_purchase_see_all, and the concrete subclass is built by the data binding runtime.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentBulkPurchaseSeeAllBinding extends ViewDataBinding {
  /**
   * An ImageView reference only; this class attaches no click listener to it.
   */
  @NonNull
  public final ImageView ivBackPress;

  /**
   * The adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView rvBulkPurchaseSeeAll;

  /**
   * A ShimmerFrameLayout from the Facebook shimmer library; starting and stopping its shimmer is
   * left to the code that holds the binding.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerBulk;

  /**
   * Subclass of TextView, so it takes text like any TextView.
   */
  @NonNull
  public final MaterialTextView toolbarTitle;

  /**
   * Stores the four views exactly as passed. The argument order must match the field order, since
   * a swapped pair of different types would fail only at the caller.
   */
  public FragmentBulkPurchaseSeeAllBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBackPress, RecyclerView rvBulkPurchaseSeeAll,
      ShimmerFrameLayout shimmerBulk, MaterialTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackPress = ivBackPress;
    this.rvBulkPurchaseSeeAll = rvBulkPurchaseSeeAll;
    this.shimmerBulk = shimmerBulk;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static FragmentBulkPurchaseSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBulkPurchaseSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the new tree is also added
    // to it.
    return ViewDataBinding.<FragmentBulkPurchaseSeeAllBinding>inflateInternal(inflater, R.layout.fragment_bulk_purchase_see_all, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBulkPurchaseSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    // For inflating when there is no container at hand.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBulkPurchaseSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither parented nor attached, so the caller must add getRoot() to a container before it is
    // shown.
    return ViewDataBinding.<FragmentBulkPurchaseSeeAllBinding>inflateInternal(inflater, R.layout.fragment_bulk_purchase_see_all, null, false, component);
  }

  public static FragmentBulkPurchaseSeeAllBinding bind(@NonNull View view) {
    // The view must come from fragment_bulk_purchase_see_all, because the lookup uses that layout
    // id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBulkPurchaseSeeAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast depends on the binding made for this layout id being of this type.
    return (FragmentBulkPurchaseSeeAllBinding)bind(component, view, R.layout.fragment_bulk_purchase_see_all);
  }
}
