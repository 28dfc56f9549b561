/*
 * Holds typed references to five views of the fragment_promo_subtab layout: an empty view, a
 * LinearLayout for network errors, a RelativeLayout, the project's PromoExoPlayerRecyclerView and
 * a shimmer layout. It also offers static inflate and bind methods that return the binding. Every
 * path goes through a ViewDataBinding helper, which builds the concrete subclass and passes the
 * views into the constructor.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dallatia.R;
import com.dallatia.views.PromoExoPlayerRecyclerView;

public abstract class FragmentPromoSubtabBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;

  @NonNull
  public final LinearLayout networkErrorLayout;

  @NonNull
  public final RelativeLayout rlPromoParent;

  @NonNull
  public final PromoExoPlayerRecyclerView rvPromos;

  @NonNull
  public final ShimmerFrameLayout shimmerPromos;

  /**
   * Each reference is stored once and never reassigned, so a caller can hold on to a view for as
   * long as it keeps the binding.
   */
  public FragmentPromoSubtabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyView, LinearLayout networkErrorLayout, RelativeLayout rlPromoParent,
      PromoExoPlayerRecyclerView rvPromos, ShimmerFrameLayout shimmerPromos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.networkErrorLayout = networkErrorLayout;
    this.rlPromoParent = rlPromoParent;
    this.rvPromos = rvPromos;
    this.shimmerPromos = shimmerPromos;
  }

  /**
   * When root is non-null and attachToRoot is false, root lends its layout parameters but the tree
   * is returned unattached, as a fragment's onCreateView expects.
   */
  @NonNull
  public static FragmentPromoSubtabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPromoSubtabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPromoSubtabBinding>inflateInternal(inflater, R.layout.fragment_promo_subtab, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container, so the root has no container layout parameters until it is
   * added somewhere.
   */
  @NonNull
  public static FragmentPromoSubtabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPromoSubtabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPromoSubtabBinding>inflateInternal(inflater, R.layout.fragment_promo_subtab, null, false, component);
  }

  /**
   * The view should be the root of an inflated fragment_promo_subtab tree, and the result is cast
   * to this type.
   */
  public static FragmentPromoSubtabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPromoSubtabBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPromoSubtabBinding)bind(component, view, R.layout.fragment_promo_subtab);
  }
}
