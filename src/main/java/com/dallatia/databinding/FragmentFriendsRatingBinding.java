/*
 * Gives the friends-rating layout a binding type with no view fields, so only the root view is
 * reachable through it. The inflate overloads without a component delegate to those with one,
 * passing DataBindingUtil.getDefaultComponent(). Both deprecated overloads end in inflateInternal
 * with R.layout.fragment_friends_rating. bind wraps a view that is already inflated instead of
 * creating a new tree.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public abstract class FragmentFriendsRatingBinding extends ViewDataBinding {
  /**
   * Only the component, root and observed-field count reach ViewDataBinding; no views are stored
   * here.
   */
  public FragmentFriendsRatingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentFriendsRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFriendsRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFriendsRatingBinding>inflateInternal(inflater, R.layout.fragment_friends_rating, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFriendsRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFriendsRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The no-parent form inflates the view detached, with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentFriendsRatingBinding>inflateInternal(inflater, R.layout.fragment_friends_rating, null, false, component);
  }

  public static FragmentFriendsRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFriendsRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library builds the binding class registered for
    // fragment_friends_rating.
    return (FragmentFriendsRatingBinding)bind(component, view, R.layout.fragment_friends_rating);
  }
}
