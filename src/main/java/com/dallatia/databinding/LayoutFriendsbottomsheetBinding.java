/*
 * Declares the binding type for the friends bottom sheet layout, whose five public final fields
 * hold the divider, title, shimmer, line and follower list views and are set once through the
 * constructor. Every static inflate and bind overload ends in inflateInternal or bind with
 * R.layout.layout_friendsbottomsheet. The overloads without a component supply DataBindingUtil's
 * default component. The subclass fills the fields from the views it finds in the inflated tree.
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

public abstract class LayoutFriendsbottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final View dividerFollower;

  @NonNull
  public final MaterialTextView followerBottomTitle;

  @NonNull
  public final ShimmerFrameLayout followerShimmer;

  @NonNull
  public final View lineView;

  @NonNull
  public final RecyclerView rvFollowerslist;

  /**
   * _localFieldCount is how many observable fields the base class tracks; the subclass passes 0.
   * The views arrive already cast and are stored unchanged, so a caller must pass them in exactly
   * this parameter order.
   */
  public LayoutFriendsbottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerFollower, MaterialTextView followerBottomTitle, ShimmerFrameLayout followerShimmer,
      View lineView, RecyclerView rvFollowerslist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerFollower = dividerFollower;
    this.followerBottomTitle = followerBottomTitle;
    this.followerShimmer = followerShimmer;
    this.lineView = lineView;
    this.rvFollowerslist = rvFollowerslist;
  }

  @NonNull
  public static LayoutFriendsbottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFriendsbottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFriendsbottomsheetBinding>inflateInternal(inflater, R.layout.layout_friendsbottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFriendsbottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFriendsbottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout parameters from the XML are not applied until the view
    // is added somewhere.
    return ViewDataBinding.<LayoutFriendsbottomsheetBinding>inflateInternal(inflater, R.layout.layout_friendsbottomsheet, null, false, component);
  }

  public static LayoutFriendsbottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFriendsbottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the given existing view tree instead of inflating a new one, then casts the result to
    // this type.
    return (LayoutFriendsbottomsheetBinding)bind(component, view, R.layout.layout_friendsbottomsheet);
  }
}
