/*
 * Holds final, typed references to the views of the fragment_friends_base_view layout and provides
 * the ways to obtain them: inflate a new tree, or bind to one that already exists. Every factory
 * ends in one of two library entry points, inflateInternal or bind, keyed by
 * R.layout.fragment_friends_base_view. The overloads without a component parameter first look up
 * DataBindingUtil.getDefaultComponent() and pass it on. The library creates the implementation
 * subclass, which finds each view and passes it to the constructor here, where every field is
 * assigned once.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class FragmentFriendsBaseViewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final View dividerFriendsbase;

  @NonNull
  public final View emptyFollowingFriends;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final AppCompatImageView ivContactSync;

  @NonNull
  public final AppCompatImageView ivFacebookSync;

  @NonNull
  public final AppCompatImageView ivInvite;

  @NonNull
  public final AppCompatImageView ivSyncContactSuccess;

  @NonNull
  public final AppCompatImageView ivSyncFacebookSuccess;

  @NonNull
  public final AppCompatImageView ivSyncTwitterSuccess;

  @NonNull
  public final AppCompatImageView ivTwitterSync;

  @NonNull
  public final MaterialTextView materialTextView4;

  @NonNull
  public final RecyclerView rvMyfriends;

  @NonNull
  public final RecyclerView rvShocialFriends;

  /**
   * A ShimmerFrameLayout, so callers start and stop its animation with startShimmer and
   * stopShimmer, for example while rvMyfriends waits for data.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerMyfriends;

  /**
   * This is the AppCompat Toolbar, not the platform one, so an AppCompatActivity can pass it to
   * setSupportActionBar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final MaterialTextView tvFiendsHeader;

  @NonNull
  public final MaterialTextView tvMessanger;

  @NonNull
  public final MaterialTextView tvMyFriendsCount;

  @NonNull
  public final View viewParent;

  /**
   * The implementation subclass must pass views in exactly this parameter order. The constructor
   * stores each one unchanged, and _localFieldCount sizes the base class's tracking of observable
   * fields.
   */
  public FragmentFriendsBaseViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ConstraintLayout constraintLayout12,
      View dividerFriendsbase, View emptyFollowingFriends, ImageView ivBackPress,
      AppCompatImageView ivContactSync, AppCompatImageView ivFacebookSync,
      AppCompatImageView ivInvite, AppCompatImageView ivSyncContactSuccess,
      AppCompatImageView ivSyncFacebookSuccess, AppCompatImageView ivSyncTwitterSuccess,
      AppCompatImageView ivTwitterSync, MaterialTextView materialTextView4,
      RecyclerView rvMyfriends, RecyclerView rvShocialFriends, ShimmerFrameLayout shimmerMyfriends,
      Toolbar toolbar, MaterialTextView toolbarTitle, MaterialTextView tvFiendsHeader,
      MaterialTextView tvMessanger, MaterialTextView tvMyFriendsCount, View viewParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.constraintLayout12 = constraintLayout12;
    this.dividerFriendsbase = dividerFriendsbase;
    this.emptyFollowingFriends = emptyFollowingFriends;
    this.ivBackPress = ivBackPress;
    this.ivContactSync = ivContactSync;
    this.ivFacebookSync = ivFacebookSync;
    this.ivInvite = ivInvite;
    this.ivSyncContactSuccess = ivSyncContactSuccess;
    this.ivSyncFacebookSuccess = ivSyncFacebookSuccess;
    this.ivSyncTwitterSuccess = ivSyncTwitterSuccess;
    this.ivTwitterSync = ivTwitterSync;
    this.materialTextView4 = materialTextView4;
    this.rvMyfriends = rvMyfriends;
    this.rvShocialFriends = rvShocialFriends;
    this.shimmerMyfriends = shimmerMyfriends;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvFiendsHeader = tvFiendsHeader;
    this.tvMessanger = tvMessanger;
    this.tvMyFriendsCount = tvMyFriendsCount;
    this.viewParent = viewParent;
  }

  /**
   * The parent supplies layout parameters. The root is added to it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentFriendsBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentFriendsBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what lets the library choose the matching binding class. The inflated
    // result is returned already typed.
    return ViewDataBinding.<FragmentFriendsBaseViewBinding>inflateInternal(inflater, R.layout.fragment_friends_base_view, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root to a container.
   */
  @NonNull
  public static FragmentFriendsBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentFriendsBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, the same as the three-argument overload used without a parent.
    return ViewDataBinding.<FragmentFriendsBaseViewBinding>inflateInternal(inflater, R.layout.fragment_friends_base_view, null, false, component);
  }

  /**
   * Expects the root of an already inflated fragment_friends_base_view tree and uses the default
   * component.
   */
  public static FragmentFriendsBaseViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentFriendsBaseViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind returns a ViewDataBinding, so the result is cast to this type.
    return (FragmentFriendsBaseViewBinding)bind(component, view, R.layout.fragment_friends_base_view);
  }
}
