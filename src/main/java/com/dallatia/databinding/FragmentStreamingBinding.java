/*
 * Gives typed handles to three views of the fragment_streaming layout, an empty-state View, a
 * RecyclerView and a ShimmerFrameLayout, along with static factories. The factories either inflate
 * that layout or wrap a view already inflated from it. Each non-deprecated factory forwards to a
 * deprecated overload and supplies the library's default component there, and ViewDataBinding does
 * the actual inflation, view lookup and binding creation.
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
import com.dallatia.R;

public abstract class FragmentStreamingBinding extends ViewDataBinding {
  @NonNull
  public final View emptyData;

  @NonNull
  public final RecyclerView rvStreaming;

  @NonNull
  public final ShimmerFrameLayout shimmered;

  /**
   * Only stores the three views, which the caller has already resolved from the layout.
   */
  public FragmentStreamingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyData, RecyclerView rvStreaming, ShimmerFrameLayout shimmered) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyData = emptyData;
    this.rvStreaming = rvStreaming;
    this.shimmered = shimmered;
  }

  /**
   * When attachToRoot is false, root still supplies layout params, but the new view is not added
   * to it.
   */
  @NonNull
  public static FragmentStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStreamingBinding>inflateInternal(inflater, R.layout.fragment_streaming, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the root view gets no parent layout params.
   */
  @NonNull
  public static FragmentStreamingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStreamingBinding>inflateInternal(inflater, R.layout.fragment_streaming, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.fragment_streaming instead of inflating a new one.
   */
  public static FragmentStreamingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStreamingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStreamingBinding)bind(component, view, R.layout.fragment_streaming);
  }
}
