/*
 * Gives typed access to five views of the fragment_notification layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Each overload
 * without a component argument fetches DataBindingUtil's default component and forwards to its
 * deprecated twin. The inflate twins hand R.layout.fragment_notification to
 * ViewDataBinding.inflateInternal, and the bind twin goes through ViewDataBinding.bind. The view
 * fields are final and assigned once in the constructor, so callers read them directly after any
 * factory call.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FragmentNotificationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final ShimmerFrameLayout notificationShimmer;

  @NonNull
  public final RecyclerView rvNotification;

  @NonNull
  public final TextView tvNotificationDeleteAll;

  /**
   * Subclasses pass in the views they located in the layout. _localFieldCount tells the base class
   * how many observable fields to track; the notification implementation passes zero.
   */
  public FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyView, ImageView ivBackPress, ShimmerFrameLayout notificationShimmer,
      RecyclerView rvNotification, TextView tvNotificationDeleteAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.ivBackPress = ivBackPress;
    this.notificationShimmer = notificationShimmer;
    this.rvNotification = rvNotification;
    this.tvNotificationDeleteAll = tvNotificationDeleteAll;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be absent, and the deprecated overload accepts a null component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root is returned detached and its layout attributes
    // are not resolved against any container; the caller adds it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, null, false, component);
  }

  public static FragmentNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of a hierarchy inflated from
    // R.layout.fragment_notification.
    return (FragmentNotificationBinding)bind(component, view, R.layout.fragment_notification);
  }
}
