/*
 * Declares public fields for 25 views of the fragment_shocial layout, among them a
 * ShimmerFrameLayout pair, an AutoScrollViewPager and a SpringDotsIndicator, together with static
 * factory methods. Views reach the fields only through the constructor, which a concrete subclass
 * calls after mapping the layout; each field is final, so it is set once. The inflate and bind
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate to
 * their deprecated counterparts. Only those counterparts call into ViewDataBinding with
 * R.layout.fragment_shocial.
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
import com.dallatia.viewpagerdotsindicator.SpringDotsIndicator;

public abstract class FragmentShocialBinding extends ViewDataBinding {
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

  @NonNull
  public final RelativeLayout emptyShocial;

  @NonNull
  public final SpringDotsIndicator indicatorBanner;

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
  public final ImageView ivCasting;

  @NonNull
  public final ImageView ivLanguageSettings;

  @NonNull
  public final ImageView ivNotification;

  /**
   * Unlike ivNotification, this field is a RelativeLayout, so ImageView methods are not available
   * on it without reaching its children.
   */
  @NonNull
  public final RelativeLayout ivNotificationBell;

  @NonNull
  public final NestedScrollView parent;

  @NonNull
  public final ConstraintLayout profileButton;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final RelativeLayout profileSection;

  @NonNull
  public final RecyclerView rvShocial;

  @NonNull
  public final CardView searchTagFlicks;

  @NonNull
  public final ShimmerFrameLayout shimmerBanner;

  @NonNull
  public final ShimmerFrameLayout shocialShimmer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters mirror the alphabetical field order; eight are ImageView, four ConstraintLayout and
   * three RelativeLayout, so a subclass that swaps two of the same type still compiles but binds
   * the wrong views.
   */
  public FragmentShocialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appLogo, ConstraintLayout bannerParent, AutoScrollViewPager bannerShocial,
      ConstraintLayout clBannerEmptyData, View dumpSpaceHome, RelativeLayout emptyShocial,
      SpringDotsIndicator indicatorBanner, ConstraintLayout inviteHome, ImageView inviteHomeClose,
      ImageView inviteHomeImg, TextView inviteHomeTxt, ImageView ivBatchIcon, ImageView ivCasting,
      ImageView ivLanguageSettings, ImageView ivNotification, RelativeLayout ivNotificationBell,
      NestedScrollView parent, ConstraintLayout profileButton, ImageView profileImage,
      RelativeLayout profileSection, RecyclerView rvShocial, CardView searchTagFlicks,
      ShimmerFrameLayout shimmerBanner, ShimmerFrameLayout shocialShimmer, Toolbar toolbar) {
    // Only the component, root and observed-field count go to ViewDataBinding; the views are kept
    // solely in this class's fields.
    super(_bindingComponent, _root, _localFieldCount);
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
    this.ivCasting = ivCasting;
    this.ivLanguageSettings = ivLanguageSettings;
    this.ivNotification = ivNotification;
    this.ivNotificationBell = ivNotificationBell;
    this.parent = parent;
    this.profileButton = profileButton;
    this.profileImage = profileImage;
    this.profileSection = profileSection;
    this.rvShocial = rvShocial;
    this.searchTagFlicks = searchTagFlicks;
    this.shimmerBanner = shimmerBanner;
    this.shocialShimmer = shocialShimmer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentShocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: no parent, not attached, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attachToRoot mean the returned root is detached and takes no layout
    // parameters from a container.
    return ViewDataBinding.<FragmentShocialBinding>inflateInternal(inflater, R.layout.fragment_shocial, null, false, component);
  }

  @NonNull
  public static FragmentShocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The single inflation path for this layout; every inflate overload above ends here.
    return ViewDataBinding.<FragmentShocialBinding>inflateInternal(inflater, R.layout.fragment_shocial, root, attachToRoot, component);
  }

  public static FragmentShocialBinding bind(@NonNull View view) {
    // Builds the binding over an existing view from fragment_shocial rather than inflating new
    // views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShocialBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding returned for R.layout.fragment_shocial back to this type,
    // so the view fields can be read directly.
    return (FragmentShocialBinding)bind(component, view, R.layout.fragment_shocial);
  }
}
