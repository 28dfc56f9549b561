/*
 * Exposes the views of the my-friends layout as final typed fields and provides static factories
 * to inflate that layout or wrap an already inflated view. The inflate and bind overloads without
 * a component supply DataBindingUtil's default component and delegate to the overloads taking one.
 * Those hand R.layout.fragment_my_friends to ViewDataBinding, which chooses the concrete binding
 * for it.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class FragmentMyFriendsBinding extends ViewDataBinding {
  @NonNull
  public final View emptyFollowingFriends;

  @NonNull
  public final RecyclerView rvMyfriends;

  /**
   * Typed as ShimmerFrameLayout, so the shimmer animation can be controlled without a cast.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerMyfriends;

  @NonNull
  public final MaterialTextView tvMyFriendsCount;

  @NonNull
  public final MaterialTextView tvSortByMyfriend;

  /**
   * Stores each view argument unchanged, and _localFieldCount tells ViewDataBinding how many
   * observable fields to track.
   */
  public FragmentMyFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyFollowingFriends, RecyclerView rvMyfriends, ShimmerFrameLayout shimmerMyfriends,
      MaterialTextView tvMyFriendsCount, MaterialTextView tvSortByMyfriend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyFollowingFriends = emptyFollowingFriends;
    this.rvMyfriends = rvMyfriends;
    this.shimmerMyfriends = shimmerMyfriends;
    this.tvMyFriendsCount = tvMyFriendsCount;
    this.tvSortByMyfriend = tvSortByMyfriend;
  }

  @NonNull
  public static FragmentMyFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and attachToRoot false, leaving the root view
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the tree is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyFriendsBinding>inflateInternal(inflater, R.layout.fragment_my_friends, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The type argument only sets the return type, because the layout resource decides which
    // binding is created.
    return ViewDataBinding.<FragmentMyFriendsBinding>inflateInternal(inflater, R.layout.fragment_my_friends, null, false, component);
  }

  public static FragmentMyFriendsBinding bind(@NonNull View view) {
    // Intended for a view tree that already exists, such as a fragment's root view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view came from fragment_my_friends, because the lookup goes
    // by that layout ID.
    return (FragmentMyFriendsBinding)bind(component, view, R.layout.fragment_my_friends);
  }
}
