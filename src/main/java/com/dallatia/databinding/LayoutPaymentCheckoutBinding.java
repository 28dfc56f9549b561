/*
 * Gives typed access to the twelve views of the payment checkout layout and the static ways to
 * obtain them. Callers either inflate R.layout.layout_payment_checkout with one of the inflate
 * overloads or wrap a view that is already inflated with bind. Both routes end in ViewDataBinding,
 * which builds a concrete subclass and passes the views it located into the constructor. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate, so the layout id appears only in the three methods that take a component.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class LayoutPaymentCheckoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkoutClose;

  @NonNull
  public final RelativeLayout checkoutContinue;

  @NonNull
  public final MaterialTextView checkoutMovieGenre;

  @NonNull
  public final MaterialTextView checkoutMovieTitle;

  @NonNull
  public final CardView cvType;

  @NonNull
  public final LinearLayout infoSection;

  @NonNull
  public final ImageView ivCheckoutProfile;

  @NonNull
  public final MaterialTextView ivType;

  @NonNull
  public final RelativeLayout llCoinAvailableTextContent;

  @NonNull
  public final MaterialCardView materialCardView2;

  @NonNull
  public final TextView tvAccessValidity;

  @NonNull
  public final MaterialTextView tvPackageCoin;

  /**
   * Takes the root view, the number of observed local fields and the twelve views in alphabetical
   * order of field name. Subclasses must keep this order because neighbouring parameters share
   * types (two ImageViews, four MaterialTextViews, two RelativeLayouts), so a swapped argument
   * would still compile and bind the wrong view.
   */
  public LayoutPaymentCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkoutClose, RelativeLayout checkoutContinue, MaterialTextView checkoutMovieGenre,
      MaterialTextView checkoutMovieTitle, CardView cvType, LinearLayout infoSection,
      ImageView ivCheckoutProfile, MaterialTextView ivType, RelativeLayout llCoinAvailableTextContent,
      MaterialCardView materialCardView2, TextView tvAccessValidity,
      MaterialTextView tvPackageCoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkoutClose = checkoutClose;
    this.checkoutContinue = checkoutContinue;
    this.checkoutMovieGenre = checkoutMovieGenre;
    this.checkoutMovieTitle = checkoutMovieTitle;
    this.cvType = cvType;
    this.infoSection = infoSection;
    this.ivCheckoutProfile = ivCheckoutProfile;
    this.ivType = ivType;
    this.llCoinAvailableTextContent = llCoinAvailableTextContent;
    this.materialCardView2 = materialCardView2;
    this.tvAccessValidity = tvAccessValidity;
    this.tvPackageCoin = tvPackageCoin;
  }

  /**
   * root supplies the parent used to resolve the layout's root layout parameters, and attachToRoot
   * decides whether the inflated view is also added to that parent.
   */
  @NonNull
  public static LayoutPaymentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPaymentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding built
    // for layout_payment_checkout, already holding every view reference.
    return ViewDataBinding.<LayoutPaymentCheckoutBinding>inflateInternal(inflater, R.layout.layout_payment_checkout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the layout's root are not applied until
   * some container adds the view.
   */
  @NonNull
  public static LayoutPaymentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPaymentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attachToRoot match the parentless overload above.
    return ViewDataBinding.<LayoutPaymentCheckoutBinding>inflateInternal(inflater, R.layout.layout_payment_checkout, null, false, component);
  }

  /**
   * For a view hierarchy that already came from this layout, so nothing is inflated a second time.
   */
  public static LayoutPaymentCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPaymentCheckoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed in selects the checkout binding class.
    return (LayoutPaymentCheckoutBinding)bind(component, view, R.layout.layout_payment_checkout);
  }
}
