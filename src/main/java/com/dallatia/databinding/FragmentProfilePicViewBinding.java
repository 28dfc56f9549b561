/*
 * Declares the binding type for the profile picture layout. It holds eight final view references
 * and provides static factories that produce instances. Each inflate overload ends in
 * inflateInternal with R.layout.fragment_profile_pic_view, and each bind overload ends in
 * ViewDataBinding.bind with the same layout id. The overloads without a component argument fill it
 * in from DataBindingUtil.getDefaultComponent().
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class FragmentProfilePicViewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout clProfile;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final RecyclerView rvStreaming;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  /**
   * Stores each view passed in by a subclass. The fields are final, so they are fixed for the life
   * of the binding.
   */
  public FragmentProfilePicViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView background, ConstraintLayout clProfile,
      ImageView ivBackPress, ImageView profileImage, RecyclerView rvStreaming, Toolbar toolbar,
      MaterialTextView toolbarTitle) {
    // Passes the binding component, root view and count of observed fields to ViewDataBinding
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.background = background;
    this.clProfile = clProfile;
    this.ivBackPress = ivBackPress;
    this.profileImage = profileImage;
    this.rvStreaming = rvStreaming;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Uses the default component and creates the layout without a parent.
   */
  @NonNull
  public static FragmentProfilePicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfilePicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the result is not placed into any
    // view group.
    return ViewDataBinding.<FragmentProfilePicViewBinding>inflateInternal(inflater, R.layout.fragment_profile_pic_view, null, false, component);
  }

  /**
   * Lets the caller choose the parent and whether the inflated view is attached to it, using the
   * default component.
   */
  @NonNull
  public static FragmentProfilePicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfilePicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfilePicViewBinding>inflateInternal(inflater, R.layout.fragment_profile_pic_view, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated, supplying the default component.
   */
  public static FragmentProfilePicViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfilePicViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this view under the profile picture layout id and casts
    // it to this type.
    return (FragmentProfilePicViewBinding)bind(component, view, R.layout.fragment_profile_pic_view);
  }
}
