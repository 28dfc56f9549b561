/*
 * Holds the twenty-eight views of the premium layout as final fields and provides the static
 * factories that inflate or bind R.layout.fragment_premium. The fields include three parallel
 * groups, each made of a card, an inner constraint layout, an image and type, price, year and
 * description texts. The groups are told apart by suffix (4, 5, 6 for containers and 3, 4, 5 for
 * images, with no suffix, 1 and 2 for texts). A subclass picked by the library supplies every view
 * through the constructor, in its parameter order.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class FragmentPremiumBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * cardView4 to cardView6 and constraintLayout4 to constraintLayout6 share suffixes, but the
   * shown code does not record which layout sits inside which card.
   */
  @NonNull
  public final CardView cardView4;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final CardView cardView6;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final View dividerPremium;

  /**
   * Image numbering starts at 3, not 4, so the image suffixes do not line up with the card
   * suffixes.
   */
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivBackPress;

  /**
   * Declared as a plain ScrollView, not a NestedScrollView, so nested-scrolling behavior from the
   * app bar is not assumed here.
   */
  @NonNull
  public final ScrollView nsScroll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvHeader;

  /**
   * tvPremiumType, tvPremiumType1 and tvPremiumType2 continue the unsuffixed, 1 and 2 pattern used
   * for price, year and description.
   */
  @NonNull
  public final TextView tvPremiumType;

  @NonNull
  public final TextView tvPremiumType1;

  @NonNull
  public final TextView tvPremiumType2;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvYear1;

  @NonNull
  public final TextView tvYear2;

  /**
   * The arguments are assigned positionally. Most are TextViews, so swapping two of them would
   * compile but fill the wrong field; the order must match exactly what the subclass passes.
   */
  public FragmentPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CardView cardView4, CardView cardView5, CardView cardView6,
      ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5,
      ConstraintLayout constraintLayout6, View dividerPremium, ImageView imageView3,
      ImageView imageView4, ImageView imageView5, ImageView ivBackPress, ScrollView nsScroll,
      Toolbar toolbar, MaterialTextView toolbarTitle, TextView tvDesc, TextView tvDesc1,
      TextView tvDesc2, TextView tvHeader, TextView tvPremiumType, TextView tvPremiumType1,
      TextView tvPremiumType2, TextView tvPrice, TextView tvPrice1, TextView tvPrice2,
      TextView tvYear, TextView tvYear1, TextView tvYear2) {
    // The local field count passes to the base class before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cardView4 = cardView4;
    this.cardView5 = cardView5;
    this.cardView6 = cardView6;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.dividerPremium = dividerPremium;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.ivBackPress = ivBackPress;
    this.nsScroll = nsScroll;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvDesc = tvDesc;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvHeader = tvHeader;
    this.tvPremiumType = tvPremiumType;
    this.tvPremiumType1 = tvPremiumType1;
    this.tvPremiumType2 = tvPremiumType2;
    this.tvPrice = tvPrice;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvYear = tvYear;
    this.tvYear1 = tvYear1;
    this.tvYear2 = tvYear2;
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so that callers without one take the same path as the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree joins root; otherwise root only contributes layout
    // parameters.
    return ViewDataBinding.<FragmentPremiumBinding>inflateInternal(inflater, R.layout.fragment_premium, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<FragmentPremiumBinding>inflateInternal(inflater, R.layout.fragment_premium, null, false, component);
  }

  /**
   * Binds to a view tree that was already inflated from this layout, instead of inflating a new
   * one.
   */
  public static FragmentPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build; the cast narrows the returned
    // ViewDataBinding to this type.
    return (FragmentPremiumBinding)bind(component, view, R.layout.fragment_premium);
  }
}
