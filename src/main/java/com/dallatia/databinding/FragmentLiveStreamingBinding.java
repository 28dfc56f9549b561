/*
 * Holds typed references to the views of the fragment_live_streaming layout, plus static factories
 * that either inflate that layout or wrap a view already inflated from it. Every factory ends in
 * ViewDataBinding, passing this layout's resource id so the base class can build the matching
 * concrete binding. The concrete binding supplies the views once through the constructor, and they
 * stay fixed in public final fields. Overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FragmentLiveStreamingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final RecyclerView rvStreaming;

  @NonNull
  public final ShimmerFrameLayout shimmerLive;

  /**
   * Receives views the concrete subclass has already located. _localFieldCount tells the base
   * class how many observable objects it tracks, and the subclass passes 0.
   */
  public FragmentLiveStreamingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyView, ImageView ivBackPress, RecyclerView rvStreaming,
      ShimmerFrameLayout shimmerLive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.ivBackPress = ivBackPress;
    this.rvStreaming = rvStreaming;
    this.shimmerLive = shimmerLive;
  }

  @NonNull
  public static FragmentLiveStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the new view is returned
    // unattached, following LayoutInflater's rule.
    return ViewDataBinding.<FragmentLiveStreamingBinding>inflateInternal(inflater, R.layout.fragment_live_streaming, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveStreamingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentLiveStreamingBinding>inflateInternal(inflater, R.layout.fragment_live_streaming, null, false, component);
  }

  public static FragmentLiveStreamingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveStreamingBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_live_streaming. The cast
    // assumes the base class returned a binding made for that layout id.
    return (FragmentLiveStreamingBinding)bind(component, view, R.layout.fragment_live_streaming);
  }
}
