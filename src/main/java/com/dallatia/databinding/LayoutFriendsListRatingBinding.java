/*
 * Holds typed, final references to the fourteen views of the friends rating layout: a card, image
 * views, text views, plain divider views, a RelativeLayout header, a TabLayout and a ViewPager.
 * Static factories inflate or bind R.layout.layout_friends_list_rating through ViewDataBinding.
 * Overloads without a component supply DataBindingUtil's default component and forward to the
 * overloads that take one. All fields are assigned once in the constructor, so callers read them
 * directly once a binding exists.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class LayoutFriendsListRatingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cvRatingMovieName;

  /**
   * friendsRatingTab and pager are separate fields. Nothing in this class links the tabs to the
   * pager's pages.
   */
  @NonNull
  public final TabLayout friendsRatingTab;

  @NonNull
  public final ImageView ivRatingClose;

  @NonNull
  public final ImageView ivRatingMovieName;

  /**
   * lineView, viewDivider1 and viewDivider2 are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout rlHeaderRating;

  @NonNull
  public final RelativeLayout rlTabLayout;

  @NonNull
  public final MaterialTextView tvRatingMovieName;

  @NonNull
  public final MaterialTextView tvTotalAudienceRating;

  @NonNull
  public final MaterialTextView tvTotalDividerRating;

  @NonNull
  public final MaterialTextView tvTotalRating;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  /**
   * The view parameters follow alphabetical field order, not layout order. Several parameters
   * share a type, so a swapped argument would still compile but would point a field at the wrong
   * view.
   */
  public LayoutFriendsListRatingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cvRatingMovieName, TabLayout friendsRatingTab,
      ImageView ivRatingClose, ImageView ivRatingMovieName, View lineView, ViewPager pager,
      RelativeLayout rlHeaderRating, RelativeLayout rlTabLayout,
      MaterialTextView tvRatingMovieName, MaterialTextView tvTotalAudienceRating,
      MaterialTextView tvTotalDividerRating, MaterialTextView tvTotalRating, View viewDivider1,
      View viewDivider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvRatingMovieName = cvRatingMovieName;
    this.friendsRatingTab = friendsRatingTab;
    this.ivRatingClose = ivRatingClose;
    this.ivRatingMovieName = ivRatingMovieName;
    this.lineView = lineView;
    this.pager = pager;
    this.rlHeaderRating = rlHeaderRating;
    this.rlTabLayout = rlTabLayout;
    this.tvRatingMovieName = tvRatingMovieName;
    this.tvTotalAudienceRating = tvTotalAudienceRating;
    this.tvTotalDividerRating = tvTotalDividerRating;
    this.tvTotalRating = tvTotalRating;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
  }

  @NonNull
  public static LayoutFriendsListRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument form called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFriendsListRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout parameters and the new view
    // stays detached.
    return ViewDataBinding.<LayoutFriendsListRatingBinding>inflateInternal(inflater, R.layout.layout_friends_list_rating, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFriendsListRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFriendsListRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root receives no parent layout parameters.
    return ViewDataBinding.<LayoutFriendsListRatingBinding>inflateInternal(inflater, R.layout.layout_friends_list_rating, null, false, component);
  }

  public static LayoutFriendsListRatingBinding bind(@NonNull View view) {
    // Forwards with the default component, so both bind overloads reach the same runtime call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFriendsListRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for the view. The cast assumes the view came from
    // layout_friends_list_rating.
    return (LayoutFriendsListRatingBinding)bind(component, view, R.layout.layout_friends_list_rating);
  }
}
