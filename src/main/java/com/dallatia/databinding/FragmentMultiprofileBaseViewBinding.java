/*
 * Holds typed references to the views of the multiprofile base layout and offers static factories
 * that either inflate that layout or wrap a view that is already inflated. The overloads without a
 * component argument fill in DataBindingUtil's default component and forward to the deprecated
 * overloads. Those pass the layout resource to ViewDataBinding, which builds the concrete binding
 * for it. All fields are final and assigned once in the constructor, so one instance always refers
 * to the views of a single inflated tree.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class FragmentMultiprofileBaseViewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View emptyView;

  /**
   * A Guideline only positions its siblings inside a ConstraintLayout and draws nothing itself.
   */
  @NonNull
  public final Guideline guidelineConfirmbts;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final RecyclerView rvStreaming;

  /**
   * Typed as a plain View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View shimmerHomeStudios;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final TextView tvPrice;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields to track, and the
   * view arguments are stored exactly as passed, without checks.
   */
  public FragmentMultiprofileBaseViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, View emptyView,
      Guideline guidelineConfirmbts, ImageView ivBackPress, LinearLayout llConfirm,
      RecyclerView rvStreaming, View shimmerHomeStudios, Toolbar toolbar,
      MaterialTextView toolbarTitle, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.emptyView = emptyView;
    this.guidelineConfirmbts = guidelineConfirmbts;
    this.ivBackPress = ivBackPress;
    this.llConfirm = llConfirm;
    this.rvStreaming = rvStreaming;
    this.shimmerHomeStudios = shimmerHomeStudios;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static FragmentMultiprofileBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and attachToRoot false, so the returned root view is created without
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMultiprofileBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies the layout parameters for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultiprofileBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal chooses the concrete binding from the layout resource, and the type argument
    // only fixes the declared return type.
    return ViewDataBinding.<FragmentMultiprofileBaseViewBinding>inflateInternal(inflater, R.layout.fragment_multiprofile_base_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMultiprofileBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the parentless path the single-argument inflate ends up in.
    return ViewDataBinding.<FragmentMultiprofileBaseViewBinding>inflateInternal(inflater, R.layout.fragment_multiprofile_base_view, null, false, component);
  }

  public static FragmentMultiprofileBaseViewBinding bind(@NonNull View view) {
    // Use this when something else, such as a fragment's own inflater call, has already created
    // the view tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMultiprofileBaseViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_multiprofile_base_view, because
    // ViewDataBinding.bind looks up the binding by that layout ID.
    return (FragmentMultiprofileBaseViewBinding)bind(component, view, R.layout.fragment_multiprofile_base_view);
  }
}
