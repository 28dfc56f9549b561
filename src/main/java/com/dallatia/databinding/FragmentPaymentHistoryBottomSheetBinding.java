/*
 * Gives typed access to the views of the payment-history bottom sheet layout. Callers get an
 * instance by inflating R.layout.fragment_payment_history_bottom_sheet through an inflate
 * overload, or by wrapping an already inflated view with bind. Each path ends in ViewDataBinding,
 * which creates a concrete subclass and passes the views it found to the constructor. The
 * overloads without a component argument delegate to the ones that take one, passing
 * DataBindingUtil.getDefaultComponent(). The eleven view fields are final and set once, so a held
 * reference stays valid for as long as the binding lives.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class FragmentPaymentHistoryBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView icMinimize;

  @NonNull
  public final ImageView ivCoinImage;

  @NonNull
  public final ShapeableImageView posterImage;

  @NonNull
  public final RecyclerView rvPaymentDetails;

  @NonNull
  public final TextView tvAboutPurchase;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Each argument is stored unchanged in the field of the same name, and a subclass must supply
   * them in exactly this order. Reordering parameters of the same type, such as the two divider
   * Views or the four TextViews, would still compile but would swap those views silently.
   */
  public FragmentPaymentHistoryBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider1, View divider2, ImageView icMinimize,
      ImageView ivCoinImage, ShapeableImageView posterImage, RecyclerView rvPaymentDetails,
      TextView tvAboutPurchase, TextView tvDateTime, TextView tvPrice, TextView tvStatus,
      MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.icMinimize = icMinimize;
    this.ivCoinImage = ivCoinImage;
    this.posterImage = posterImage;
    this.rvPaymentDetails = rvPaymentDetails;
    this.tvAboutPurchase = tvAboutPurchase;
    this.tvDateTime = tvDateTime;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentPaymentHistoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent has been called, so
    // this normally inflates with no component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPaymentHistoryBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout parameters, and a null root means none are applied.
    return ViewDataBinding.<FragmentPaymentHistoryBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_payment_history_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentHistoryBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPaymentHistoryBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root view has no layout
    // parameters until the caller adds it to a container.
    return ViewDataBinding.<FragmentPaymentHistoryBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_payment_history_bottom_sheet, null, false, component);
  }

  public static FragmentPaymentHistoryBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPaymentHistoryBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_payment_history_bottom_sheet. A view
    // from any other layout would not produce this binding type.
    return (FragmentPaymentHistoryBottomSheetBinding)bind(component, view, R.layout.fragment_payment_history_bottom_sheet);
  }
}
