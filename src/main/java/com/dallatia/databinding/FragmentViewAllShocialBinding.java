/*
 * Gives typed access to the two views of the fragment_view_all_shocial layout, a RecyclerView and
 * a ShimmerFrameLayout. Static factories either inflate that layout or wrap a view already
 * inflated from it. Each factory without a component argument forwards to its twin with
 * DataBindingUtil.getDefaultComponent(), so every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id.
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

public abstract class FragmentViewAllShocialBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGridView;

  @NonNull
  public final ShimmerFrameLayout seeAllShimmer;

  /**
   * A concrete subclass calls this once it has found the views. The base constructor runs first
   * with the component, the root and the count of observed local fields; then both final fields
   * are set and never change.
   */
  public FragmentViewAllShocialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvGridView, ShimmerFrameLayout seeAllShimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGridView = rvGridView;
    this.seeAllShimmer = seeAllShimmer;
  }

  @NonNull
  public static FragmentViewAllShocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root may be null
    // and only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewAllShocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentViewAllShocialBinding>inflateInternal(inflater, R.layout.fragment_view_all_shocial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewAllShocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewAllShocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is attached nowhere and the caller must
    // add getRoot() to a container itself.
    return ViewDataBinding.<FragmentViewAllShocialBinding>inflateInternal(inflater, R.layout.fragment_view_all_shocial, null, false, component);
  }

  public static FragmentViewAllShocialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewAllShocialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on this layout id resolving to a binding of this class.
    return (FragmentViewAllShocialBinding)bind(component, view, R.layout.fragment_view_all_shocial);
  }
}
