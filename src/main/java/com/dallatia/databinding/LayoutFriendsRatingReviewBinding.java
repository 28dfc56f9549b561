/*
 * Declares typed, final references to the twenty-six views of the friends rating review layout.
 * These include ConstraintLayouts, image views, plain and Material text views, plain View
 * dividers, a RelativeLayout header, a RecyclerView and a ShimmerFrameLayout. Static inflate
 * overloads resolve to ViewDataBinding.inflateInternal, and bind overloads resolve to
 * ViewDataBinding's bind, both with R.layout.layout_friends_rating_review. Overloads without a
 * component supply DataBindingUtil's default component. Every field is assigned only in the
 * constructor, so the references are fixed for the binding's lifetime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class LayoutFriendsRatingReviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout childParentView;

  /**
   * cvDropDown is typed as a ConstraintLayout, not a card, so only ConstraintLayout methods are
   * available on it.
   */
  @NonNull
  public final ConstraintLayout cvDropDown;

  @NonNull
  public final MaterialCardView cvRatingMovieName;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View emptyFollowingFriends;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivDropDown;

  @NonNull
  public final ImageView ivRatingClose;

  @NonNull
  public final ImageView ivRatingMovieName;

  /**
   * Typed as plain View, like emptyFollowingFriends and viewDivider1.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ConstraintLayout parentDropDownList;

  @NonNull
  public final RelativeLayout rlHeaderRating;

  /**
   * Only the view reference is held here. Nothing in this class sets an adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView rvRatingList;

  /**
   * Nothing in this class starts or stops the shimmer animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerMyfriends;

  /**
   * textView3 and imageView5 are plain TextView and ImageView fields that sit beside the more
   * specific views.
   */
  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvAllRatingsStatic;

  @NonNull
  public final TextView tvDropDownText;

  @NonNull
  public final TextView tvFiveStarStatic;

  @NonNull
  public final TextView tvFourStarStatic;

  @NonNull
  public final TextView tvOneStarStatic;

  /**
   * Four of the text fields use MaterialTextView and the rest use plain TextView, so styling calls
   * differ between them.
   */
  @NonNull
  public final MaterialTextView tvRatingMovieName;

  @NonNull
  public final TextView tvThreeStarStatic;

  @NonNull
  public final MaterialTextView tvTotalAudienceRating;

  @NonNull
  public final MaterialTextView tvTotalDividerRating;

  @NonNull
  public final MaterialTextView tvTotalRating;

  @NonNull
  public final TextView tvTwoStarStatic;

  @NonNull
  public final View viewDivider1;

  /**
   * The 26 view parameters come in alphabetical field order. Many of them share TextView or
   * MaterialTextView, so a reordered call would still compile but would bind fields to the wrong
   * views.
   */
  public LayoutFriendsRatingReviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout childParentView, ConstraintLayout cvDropDown,
      MaterialCardView cvRatingMovieName, View emptyFollowingFriends, ImageView imageView5,
      ImageView ivDropDown, ImageView ivRatingClose, ImageView ivRatingMovieName, View lineView,
      ConstraintLayout parentDropDownList, RelativeLayout rlHeaderRating, RecyclerView rvRatingList,
      ShimmerFrameLayout shimmerMyfriends, TextView textView3, TextView tvAllRatingsStatic,
      TextView tvDropDownText, TextView tvFiveStarStatic, TextView tvFourStarStatic,
      TextView tvOneStarStatic, MaterialTextView tvRatingMovieName, TextView tvThreeStarStatic,
      MaterialTextView tvTotalAudienceRating, MaterialTextView tvTotalDividerRating,
      MaterialTextView tvTotalRating, TextView tvTwoStarStatic, View viewDivider1) {
    // The superclass receives the component, root and observed-field count before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.childParentView = childParentView;
    this.cvDropDown = cvDropDown;
    this.cvRatingMovieName = cvRatingMovieName;
    this.emptyFollowingFriends = emptyFollowingFriends;
    this.imageView5 = imageView5;
    this.ivDropDown = ivDropDown;
    this.ivRatingClose = ivRatingClose;
    this.ivRatingMovieName = ivRatingMovieName;
    this.lineView = lineView;
    this.parentDropDownList = parentDropDownList;
    this.rlHeaderRating = rlHeaderRating;
    this.rvRatingList = rvRatingList;
    this.shimmerMyfriends = shimmerMyfriends;
    this.textView3 = textView3;
    this.tvAllRatingsStatic = tvAllRatingsStatic;
    this.tvDropDownText = tvDropDownText;
    this.tvFiveStarStatic = tvFiveStarStatic;
    this.tvFourStarStatic = tvFourStarStatic;
    this.tvOneStarStatic = tvOneStarStatic;
    this.tvRatingMovieName = tvRatingMovieName;
    this.tvThreeStarStatic = tvThreeStarStatic;
    this.tvTotalAudienceRating = tvTotalAudienceRating;
    this.tvTotalDividerRating = tvTotalDividerRating;
    this.tvTotalRating = tvTotalRating;
    this.tvTwoStarStatic = tvTwoStarStatic;
    this.viewDivider1 = viewDivider1;
  }

  @NonNull
  public static LayoutFriendsRatingReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument form called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFriendsRatingReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout parameters and the inflated view
    // is not added to it.
    return ViewDataBinding.<LayoutFriendsRatingReviewBinding>inflateInternal(inflater, R.layout.layout_friends_rating_review, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFriendsRatingReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that takes no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFriendsRatingReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated root gets no parent layout parameters and stays
    // detached.
    return ViewDataBinding.<LayoutFriendsRatingReviewBinding>inflateInternal(inflater, R.layout.layout_friends_rating_review, null, false, component);
  }

  public static LayoutFriendsRatingReviewBinding bind(@NonNull View view) {
    // Forwards with the default component, so both bind overloads reach the same runtime call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFriendsRatingReviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding for the view. The cast assumes the view's tree came from
    // layout_friends_rating_review.
    return (LayoutFriendsRatingReviewBinding)bind(component, view, R.layout.layout_friends_rating_review);
  }
}
