/*
 * Holds typed references to three views of the fragment_rating_comments layout, namely an empty
 * view, the comments RecyclerView and a shimmer layout. It provides static inflate and bind
 * methods that return the binding. Both go through ViewDataBinding helpers, which create the
 * concrete class and supply the views to the constructor.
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

public abstract class FragmentRatingCommentsBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView rvCommentsList;

  @NonNull
  public final ShimmerFrameLayout shimmerComments;

  /**
   * The fields are final and set only here, in the order the views are passed.
   */
  public FragmentRatingCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyView, RecyclerView rvCommentsList, ShimmerFrameLayout shimmerComments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.rvCommentsList = rvCommentsList;
    this.shimmerComments = shimmerComments;
  }

  /**
   * Delegates with the default DataBindingUtil component. A null root returns an unattached tree
   * without parent layout parameters.
   */
  @NonNull
  public static FragmentRatingCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRatingCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRatingCommentsBinding>inflateInternal(inflater, R.layout.fragment_rating_comments, root, attachToRoot, component);
  }

  /**
   * Equivalent to passing a null root and false for attachToRoot.
   */
  @NonNull
  public static FragmentRatingCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRatingCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRatingCommentsBinding>inflateInternal(inflater, R.layout.fragment_rating_comments, null, false, component);
  }

  /**
   * Expects the root of an inflated fragment_rating_comments tree and casts the result to this
   * type.
   */
  public static FragmentRatingCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRatingCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRatingCommentsBinding)bind(component, view, R.layout.fragment_rating_comments);
  }
}
