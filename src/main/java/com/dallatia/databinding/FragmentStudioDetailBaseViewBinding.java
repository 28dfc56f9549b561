/*
 * Holds typed references to the views of the fragment_studio_detail_base_view layout: header and
 * toolbar views, a banner pager with its dots indicator and shimmer placeholders, invite card
 * views, follow-state and follower-count texts, a RecyclerView and a genre FrameLayout. The
 * constructor receives all 40 views positionally and assigns them to public final fields, which
 * callers then use directly. Static inflate and bind factories create a binding from that layout,
 * or from a view already inflated from it, through ViewDataBinding. Five fields are marked
 * @Nullable, so callers must null-check them before use.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.demono.AutoScrollViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;
import com.dallatia.viewpagerdotsindicator.DotsIndicator;

/**
 * The class is abstract, so instances come from the factories below, which return a concrete
 * binding from ViewDataBinding.
 */
public abstract class FragmentStudioDetailBaseViewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AutoScrollViewPager bannerStudio;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final CardView cvFollowingState;

  @NonNull
  public final ImageView cvToolbarShare;

  @NonNull
  public final View defaultBannerViewpager;

  @Nullable
  public final ImageView defaultImage;

  @NonNull
  public final View dumpSpace;

  @NonNull
  public final FrameLayout flStudioDetailGenre;

  @Nullable
  public final Group groupLoading;

  @NonNull
  public final CoordinatorLayout htabMaincontent;

  @NonNull
  public final DotsIndicator indicatorBannerStudio;

  @NonNull
  public final TextView indicatorText;

  @NonNull
  public final ConstraintLayout inviteStudio;

  @NonNull
  public final ImageView inviteStudioClose;

  @NonNull
  public final ImageView inviteStudioImg;

  @NonNull
  public final TextView inviteStudioTxt;

  @NonNull
  public final ShapeableImageView ivCollapsingToolbarStudioPicture;

  @NonNull
  public final CardView ivShareStudio;

  @NonNull
  public final ImageView ivStudioPicture;

  @NonNull
  public final ImageView ivVerticalDot;

  @Nullable
  public final ShapeableImageView shapeableChannelBg;

  @NonNull
  public final ShimmerFrameLayout shimmerBanner;

  @NonNull
  public final ShimmerFrameLayout shimmerHeader;

  @NonNull
  public final RecyclerView studioDetailTab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarIcon;

  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final RelativeLayout toolbarTitleSection;

  @NonNull
  public final MaterialTextView tvFollowed;

  @NonNull
  public final MaterialTextView tvFollowers;

  @NonNull
  public final MaterialTextView tvFollowingState;

  @NonNull
  public final MaterialTextView tvStudioFollowerCount;

  @NonNull
  public final MaterialTextView tvStudioInfoDescription;

  @NonNull
  public final MaterialTextView tvStudioName;

  @Nullable
  public final TextView tvToolbarFollowing;

  @Nullable
  public final MaterialTextView tvToolbarFollowingState;

  /**
   * Takes the 40 views in the same alphabetical order as the fields and assigns each one
   * unchanged. Because many arguments share a type, swapping for example tvFollowed and
   * tvFollowers, both MaterialTextView, would still compile and put each view in the other's
   * field. Any change to the field list must keep this parameter order matched.
   */
  public FragmentStudioDetailBaseViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ImageView back,
      AutoScrollViewPager bannerStudio, MaterialCardView cardView, ConstraintLayout clMain,
      CollapsingToolbarLayout collapseToolbar, CardView cvFollowingState,
      ImageView cvToolbarShare, View defaultBannerViewpager, ImageView defaultImage,
      View dumpSpace, FrameLayout flStudioDetailGenre, Group groupLoading,
      CoordinatorLayout htabMaincontent, DotsIndicator indicatorBannerStudio,
      TextView indicatorText, ConstraintLayout inviteStudio, ImageView inviteStudioClose,
      ImageView inviteStudioImg, TextView inviteStudioTxt,
      ShapeableImageView ivCollapsingToolbarStudioPicture, CardView ivShareStudio,
      ImageView ivStudioPicture, ImageView ivVerticalDot, ShapeableImageView shapeableChannelBg,
      ShimmerFrameLayout shimmerBanner, ShimmerFrameLayout shimmerHeader,
      RecyclerView studioDetailTab, Toolbar toolbar, RelativeLayout toolbarIcon,
      MaterialTextView toolbarTitle, RelativeLayout toolbarTitleSection,
      MaterialTextView tvFollowed, MaterialTextView tvFollowers,
      MaterialTextView tvFollowingState, MaterialTextView tvStudioFollowerCount,
      MaterialTextView tvStudioInfoDescription, MaterialTextView tvStudioName,
      TextView tvToolbarFollowing, MaterialTextView tvToolbarFollowingState) {
    // ViewDataBinding uses _localFieldCount to size its table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.bannerStudio = bannerStudio;
    this.cardView = cardView;
    this.clMain = clMain;
    this.collapseToolbar = collapseToolbar;
    this.cvFollowingState = cvFollowingState;
    this.cvToolbarShare = cvToolbarShare;
    this.defaultBannerViewpager = defaultBannerViewpager;
    this.defaultImage = defaultImage;
    this.dumpSpace = dumpSpace;
    this.flStudioDetailGenre = flStudioDetailGenre;
    this.groupLoading = groupLoading;
    this.htabMaincontent = htabMaincontent;
    this.indicatorBannerStudio = indicatorBannerStudio;
    this.indicatorText = indicatorText;
    this.inviteStudio = inviteStudio;
    this.inviteStudioClose = inviteStudioClose;
    this.inviteStudioImg = inviteStudioImg;
    this.inviteStudioTxt = inviteStudioTxt;
    this.ivCollapsingToolbarStudioPicture = ivCollapsingToolbarStudioPicture;
    this.ivShareStudio = ivShareStudio;
    this.ivStudioPicture = ivStudioPicture;
    this.ivVerticalDot = ivVerticalDot;
    this.shapeableChannelBg = shapeableChannelBg;
    this.shimmerBanner = shimmerBanner;
    this.shimmerHeader = shimmerHeader;
    this.studioDetailTab = studioDetailTab;
    this.toolbar = toolbar;
    this.toolbarIcon = toolbarIcon;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleSection = toolbarTitleSection;
    this.tvFollowed = tvFollowed;
    this.tvFollowers = tvFollowers;
    this.tvFollowingState = tvFollowingState;
    this.tvStudioFollowerCount = tvStudioFollowerCount;
    this.tvStudioInfoDescription = tvStudioInfoDescription;
    this.tvStudioName = tvStudioName;
    this.tvToolbarFollowing = tvToolbarFollowing;
    this.tvToolbarFollowingState = tvToolbarFollowingState;
  }

  /**
   * Uses the library default component; with attachToRoot false, root only provides layout params.
   */
  @NonNull
  public static FragmentStudioDetailBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_studio_detail_base_view with an explicit binding component.
   */
  @Deprecated
  @NonNull
  public static FragmentStudioDetailBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStudioDetailBaseViewBinding>inflateInternal(inflater, R.layout.fragment_studio_detail_base_view, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view receives no parent layout params.
   */
  @NonNull
  public static FragmentStudioDetailBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so the result is never attached to a parent.
   */
  @Deprecated
  @NonNull
  public static FragmentStudioDetailBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStudioDetailBaseViewBinding>inflateInternal(inflater, R.layout.fragment_studio_detail_base_view, null, false, component);
  }

  /**
   * Wraps an already inflated view from this layout instead of creating new views.
   */
  public static FragmentStudioDetailBaseViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that ViewDataBinding returns for this layout id to this type.
   */
  @Deprecated
  public static FragmentStudioDetailBaseViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentStudioDetailBaseViewBinding)bind(component, view, R.layout.fragment_studio_detail_base_view);
  }
}
