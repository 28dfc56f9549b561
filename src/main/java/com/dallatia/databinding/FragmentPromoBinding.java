/*
 * Declares the binding type for the promo layout. It exposes ten final views: two RecyclerViews, a
 * shimmer container, a header row and several text and image views. Static inflate overloads
 * create the layout through inflateInternal with R.layout.fragment_promo. Static bind overloads
 * attach a binding to an existing view through ViewDataBinding.bind. Overloads without a component
 * use DataBindingUtil.getDefaultComponent().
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dallatia.R;

public abstract class FragmentPromoBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView icMore;

  @NonNull
  public final LinearLayoutCompat llRelatedThisParent;

  @NonNull
  public final RecyclerView rvPromo;

  @NonNull
  public final RecyclerView rvRelatedSho;

  @NonNull
  public final ShimmerFrameLayout shimmerEpisode;

  @NonNull
  public final View shimmerPromo;

  @NonNull
  public final RelativeLayout titleHeader;

  @NonNull
  public final TextView tvEpisodeName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns each view passed by a subclass to its final field. shimmerPromo is typed only as View,
   * while shimmerEpisode is a ShimmerFrameLayout.
   */
  public FragmentPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, ImageView icMore, LinearLayoutCompat llRelatedThisParent,
      RecyclerView rvPromo, RecyclerView rvRelatedSho, ShimmerFrameLayout shimmerEpisode,
      View shimmerPromo, RelativeLayout titleHeader, TextView tvEpisodeName, TextView tvTitle) {
    // Hands the component, root and observed-field count to ViewDataBinding before the view fields
    // are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.icMore = icMore;
    this.llRelatedThisParent = llRelatedThisParent;
    this.rvPromo = rvPromo;
    this.rvRelatedSho = rvRelatedSho;
    this.shimmerEpisode = shimmerEpisode;
    this.shimmerPromo = shimmerPromo;
    this.titleHeader = titleHeader;
    this.tvEpisodeName = tvEpisodeName;
    this.tvTitle = tvTitle;
  }

  /**
   * Creates the promo layout with no parent, using the default component.
   */
  @NonNull
  public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the new view stays detached.
    return ViewDataBinding.<FragmentPromoBinding>inflateInternal(inflater, R.layout.fragment_promo, null, false, component);
  }

  /**
   * Lets the caller set the parent and the attach choice; the component comes from
   * DataBindingUtil.
   */
  @NonNull
  public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this call with R.layout.fragment_promo.
    return ViewDataBinding.<FragmentPromoBinding>inflateInternal(inflater, R.layout.fragment_promo, root, attachToRoot, component);
  }

  /**
   * Binds to a view that already exists, using the default component.
   */
  public static FragmentPromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPromoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding returned for this view and the promo layout id to FragmentPromoBinding.
    return (FragmentPromoBinding)bind(component, view, R.layout.fragment_promo);
  }
}
