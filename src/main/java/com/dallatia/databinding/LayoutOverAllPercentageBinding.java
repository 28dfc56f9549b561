/*
 * Holds typed references to the views of the overall percentage layout: one ConstraintLayout, one
 * MaterialCardView, three ImageViews, and groups named for star counts five down to one, each made
 * of a LinearLayout, a ProgressBar and TextViews. All fields are public final and set once by the
 * constructor, which the subclass calls with views taken from the inflated tree. The static
 * inflate and bind overloads all end in inflateInternal or bind with
 * R.layout.layout_over_all_percentage. Callers that give no component get DataBindingUtil's
 * default one.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dallatia.R;

public abstract class LayoutOverAllPercentageBinding extends ViewDataBinding {
  /**
   * The name follows the layout id cl_audience_arting as spelled; renaming the field changes what
   * callers must reference.
   */
  @NonNull
  public final ConstraintLayout clAudienceArting;

  @NonNull
  public final MaterialCardView cvParent;

  @NonNull
  public final LinearLayout fiveStarRating;

  @NonNull
  public final LinearLayout fourStarRating;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivRatingClose;

  @NonNull
  public final ImageView ivTitleImage;

  @NonNull
  public final LinearLayout oneStarRating;

  /**
   * Keeps the spelling of its id progress_five_start, unlike the other four bars, which end in
   * Star.
   */
  @NonNull
  public final ProgressBar progressFiveStart;

  @NonNull
  public final ProgressBar progressFourStar;

  @NonNull
  public final ProgressBar progressOneStar;

  @NonNull
  public final ProgressBar progressThreeStar;

  @NonNull
  public final ProgressBar progressTwoStar;

  @NonNull
  public final LinearLayout threeStarRating;

  @NonNull
  public final TextView tvAudienceDivideRating;

  @NonNull
  public final TextView tvAudienceRating;

  @NonNull
  public final TextView tvDummyHeader;

  @NonNull
  public final TextView tvFiveStarRating;

  @NonNull
  public final TextView tvFourStarRating;

  @NonNull
  public final TextView tvMovieName;

  /**
   * The one, three and two star label fields use slightly different name patterns; each still maps
   * to its own id, so code must use the names as they stand.
   */
  @NonNull
  public final TextView tvOneStar;

  @NonNull
  public final TextView tvThreeStar;

  @NonNull
  public final TextView tvTotalAudienceRating;

  @NonNull
  public final TextView tvTotalFiveStarRating;

  @NonNull
  public final TextView tvTotalFourStarRating;

  @NonNull
  public final TextView tvTotalOneStarRating;

  @NonNull
  public final TextView tvTotalThreeStar;

  @NonNull
  public final TextView tvTotalTwoStarRating;

  @NonNull
  public final TextView tvTwoStarRating;

  @NonNull
  public final LinearLayout twoStarRating;

  /**
   * All thirty view parameters are positional and many share a type, so swapping two TextView or
   * ProgressBar arguments still compiles but wires the wrong view to a field.
   * LayoutOverAllPercentageBindingImpl passes them in exactly this order.
   */
  public LayoutOverAllPercentageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAudienceArting, MaterialCardView cvParent,
      LinearLayout fiveStarRating, LinearLayout fourStarRating, ImageView imageView3,
      ImageView ivRatingClose, ImageView ivTitleImage, LinearLayout oneStarRating,
      ProgressBar progressFiveStart, ProgressBar progressFourStar, ProgressBar progressOneStar,
      ProgressBar progressThreeStar, ProgressBar progressTwoStar, LinearLayout threeStarRating,
      TextView tvAudienceDivideRating, TextView tvAudienceRating, TextView tvDummyHeader,
      TextView tvFiveStarRating, TextView tvFourStarRating, TextView tvMovieName,
      TextView tvOneStar, TextView tvThreeStar, TextView tvTotalAudienceRating,
      TextView tvTotalFiveStarRating, TextView tvTotalFourStarRating, TextView tvTotalOneStarRating,
      TextView tvTotalThreeStar, TextView tvTotalTwoStarRating, TextView tvTwoStarRating,
      LinearLayout twoStarRating) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAudienceArting = clAudienceArting;
    this.cvParent = cvParent;
    this.fiveStarRating = fiveStarRating;
    this.fourStarRating = fourStarRating;
    this.imageView3 = imageView3;
    this.ivRatingClose = ivRatingClose;
    this.ivTitleImage = ivTitleImage;
    this.oneStarRating = oneStarRating;
    this.progressFiveStart = progressFiveStart;
    this.progressFourStar = progressFourStar;
    this.progressOneStar = progressOneStar;
    this.progressThreeStar = progressThreeStar;
    this.progressTwoStar = progressTwoStar;
    this.threeStarRating = threeStarRating;
    this.tvAudienceDivideRating = tvAudienceDivideRating;
    this.tvAudienceRating = tvAudienceRating;
    this.tvDummyHeader = tvDummyHeader;
    this.tvFiveStarRating = tvFiveStarRating;
    this.tvFourStarRating = tvFourStarRating;
    this.tvMovieName = tvMovieName;
    this.tvOneStar = tvOneStar;
    this.tvThreeStar = tvThreeStar;
    this.tvTotalAudienceRating = tvTotalAudienceRating;
    this.tvTotalFiveStarRating = tvTotalFiveStarRating;
    this.tvTotalFourStarRating = tvTotalFourStarRating;
    this.tvTotalOneStarRating = tvTotalOneStarRating;
    this.tvTotalThreeStar = tvTotalThreeStar;
    this.tvTotalTwoStarRating = tvTotalTwoStarRating;
    this.tvTwoStarRating = tvTwoStarRating;
    // Each field is assigned once here and cannot be replaced later, so the view set is fixed for
    // the binding's life.
    this.twoStarRating = twoStarRating;
  }

  @NonNull
  public static LayoutOverAllPercentageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOverAllPercentageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOverAllPercentageBinding>inflateInternal(inflater, R.layout.layout_over_all_percentage, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOverAllPercentageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOverAllPercentageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOverAllPercentageBinding>inflateInternal(inflater, R.layout.layout_over_all_percentage, null, false, component);
  }

  public static LayoutOverAllPercentageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOverAllPercentageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree rather than inflating one, and casts the result to this type.
    return (LayoutOverAllPercentageBinding)bind(component, view, R.layout.layout_over_all_percentage);
  }
}
