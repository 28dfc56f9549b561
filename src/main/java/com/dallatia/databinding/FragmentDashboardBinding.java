/*
 * Holds a typed, non-null reference to every named view of the dashboard layout and supplies the
 * static entry points that create such a holder. The inflate overloads build the view tree from
 * R.layout.fragment_dashboard, and the bind overloads wrap a view tree that already exists. Both
 * routes end in ViewDataBinding, which returns the concrete subclass whose constructor fills the
 * fields. Each field is final and is assigned once, in the same order as the constructor
 * parameters.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.demono.AutoScrollViewPager;
import com.dallatia.R;
import com.dallatia.viewpagerdotsindicator.DotsIndicator;

/**
 * Abstract, so instances come from a concrete subclass that maps each view to its constructor
 * slot; callers obtain one through inflate or bind.
 */
public abstract class FragmentDashboardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ConstraintLayout bannerParent;

  @NonNull
  public final AutoScrollViewPager bannerShocial;

  @NonNull
  public final ConstraintLayout clBannerEmptyData;

  @NonNull
  public final View dumpSpaceHome;

  /**
   * The subclass fills this from slot 1, one of the few views located by tag rather than by id.
   */
  @NonNull
  public final RelativeLayout emptyShocial;

  @NonNull
  public final DotsIndicator indicatorBanner;

  @NonNull
  public final ConstraintLayout inviteHome;

  @NonNull
  public final ImageView inviteHomeClose;

  @NonNull
  public final ImageView inviteHomeImg;

  @NonNull
  public final TextView inviteHomeTxt;

  @NonNull
  public final ImageView ivBatchIcon;

  @NonNull
  public final ImageView ivLanguageSettings;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final RelativeLayout ivNotificationBell;

  @NonNull
  public final LinearLayout lyHome;

  @NonNull
  public final NestedScrollView parent;

  @NonNull
  public final ConstraintLayout profileButton;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final RelativeLayout profileSection;

  @NonNull
  public final RecyclerView rvContinous;

  @NonNull
  public final RecyclerView rvShocial;

  @NonNull
  public final RecyclerView rvSpecialScreen;

  @NonNull
  public final RecyclerView rvWatchList;

  @NonNull
  public final CardView searchTagFlicks;

  @NonNull
  public final ShimmerFrameLayout shimmerBanner;

  @NonNull
  public final ShimmerFrameLayout shocialShimmer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The 28 views follow the three framework arguments and must arrive in exactly this order,
   * because the subclass passes its casts positionally. Swapping two parameters of the same type,
   * such as two of the four RecyclerView ones, would still compile but wire the wrong view.
   */
  public FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appLogo, ConstraintLayout bannerParent, AutoScrollViewPager bannerShocial,
      ConstraintLayout clBannerEmptyData, View dumpSpaceHome, RelativeLayout emptyShocial,
      DotsIndicator indicatorBanner, ConstraintLayout inviteHome, ImageView inviteHomeClose,
      ImageView inviteHomeImg, TextView inviteHomeTxt, ImageView ivBatchIcon,
      ImageView ivLanguageSettings, ImageView ivNotification, RelativeLayout ivNotificationBell,
      LinearLayout lyHome, NestedScrollView parent, ConstraintLayout profileButton,
      ImageView profileImage, RelativeLayout profileSection, RecyclerView rvContinous,
      RecyclerView rvShocial, RecyclerView rvSpecialScreen, RecyclerView rvWatchList,
      CardView searchTagFlicks, ShimmerFrameLayout shimmerBanner,
      ShimmerFrameLayout shocialShimmer, Toolbar toolbar) {
    // _localFieldCount is the number of observable fields the superclass tracks for rebinds; the
    // concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain assignments with no checks, so the non-null promise of each field rests on the caller
    // passing real views.
    this.appLogo = appLogo;
    this.bannerParent = bannerParent;
    this.bannerShocial = bannerShocial;
    this.clBannerEmptyData = clBannerEmptyData;
    this.dumpSpaceHome = dumpSpaceHome;
    this.emptyShocial = emptyShocial;
    this.indicatorBanner = indicatorBanner;
    this.inviteHome = inviteHome;
    this.inviteHomeClose = inviteHomeClose;
    this.inviteHomeImg = inviteHomeImg;
    this.inviteHomeTxt = inviteHomeTxt;
    this.ivBatchIcon = ivBatchIcon;
    this.ivLanguageSettings = ivLanguageSettings;
    this.ivNotification = ivNotification;
    this.ivNotificationBell = ivNotificationBell;
    this.lyHome = lyHome;
    this.parent = parent;
    this.profileButton = profileButton;
    this.profileImage = profileImage;
    this.profileSection = profileSection;
    this.rvContinous = rvContinous;
    this.rvShocial = rvShocial;
    this.rvSpecialScreen = rvSpecialScreen;
    this.rvWatchList = rvWatchList;
    this.searchTagFlicks = searchTagFlicks;
    this.shimmerBanner = shimmerBanner;
    this.shocialShimmer = shocialShimmer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component. With no parent and no attaching, the returned root is
    // detached and gets no layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_dashboard and returns the binding for its root,
    // typed by the explicit type argument.
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters for the inflated view; with attachToRoot true,
    // the view is also added to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component-taking overloads are marked deprecated; the overloads without it pass the
    // default component here.
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
  }

  public static FragmentDashboardBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_dashboard layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library's bind returns the general ViewDataBinding type.
    return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
  }
}
