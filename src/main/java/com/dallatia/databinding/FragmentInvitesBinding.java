/*
 * Holds the three views of the fragment_invites layout, a RecyclerView and two plain View fields,
 * as final fields set once in the constructor. The short inflate and bind overloads add the
 * library's default binding component and delegate to deprecated forms. Those deprecated forms
 * call the data binding library with R.layout.fragment_invites, and the library returns the mapped
 * concrete subclass.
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

import com.dallatia.R;

public abstract class FragmentInvitesBinding extends ViewDataBinding {
  /**
   * emptyInvitesFriends and shimmerInvites are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View emptyInvitesFriends;

  @NonNull
  public final RecyclerView rvInvites;

  @NonNull
  public final View shimmerInvites;

  /**
   * Parameter order is the alphabetical order of the field names; because two of them share the
   * View type, a subclass that swaps them still compiles.
   */
  public FragmentInvitesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyInvitesFriends, RecyclerView rvInvites, View shimmerInvites) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyInvitesFriends = emptyInvitesFriends;
    this.rvInvites = rvInvites;
    this.shimmerInvites = shimmerInvites;
  }
  @Deprecated
  @NonNull
  public static FragmentInvitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInvitesBinding>inflateInternal(inflater, R.layout.fragment_invites, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static FragmentInvitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to
    // its container.
    return ViewDataBinding.<FragmentInvitesBinding>inflateInternal(inflater, R.layout.fragment_invites, null, false, component);
  }
  @NonNull
  public static FragmentInvitesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentInvitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentInvitesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentInvitesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_invites.
    return (FragmentInvitesBinding)bind(component, view, R.layout.fragment_invites);
  }
}
