/*
 * Holds typed references to nine views of the fragment_promo_exo_player layout and offers static
 * ways to build them: the inflate overloads create the view tree from the layout resource, and the
 * bind overloads wrap a view tree that already exists. Every path ends in a ViewDataBinding
 * helper, which creates the concrete subclass and passes each view into the constructor. Callers
 * then reach the toolbar, the tab list and the frame container through these fields instead of
 * calling findViewById.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class FragmentPromoExoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flPromoTabs;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final ImageView ivBatchIcon;

  @NonNull
  public final ImageView ivNotificationMenu;

  @NonNull
  public final RecyclerView promoTab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  /**
   * The fields are final and set only here. The subclass passes the view arguments by position, so
   * their types and order must match what it supplies.
   */
  public FragmentPromoExoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, View divider, FrameLayout flPromoTabs, ImageView ivBackPress,
      ImageView ivBatchIcon, ImageView ivNotificationMenu, RecyclerView promoTab, Toolbar toolbar,
      MaterialTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.divider = divider;
    this.flPromoTabs = flPromoTabs;
    this.ivBackPress = ivBackPress;
    this.ivBatchIcon = ivBatchIcon;
    this.ivNotificationMenu = ivNotificationMenu;
    this.promoTab = promoTab;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * With a non-null root and attachToRoot false, the root only supplies layout parameters and the
   * inflated tree is returned unattached, which is the usual choice inside a fragment's
   * onCreateView.
   */
  @NonNull
  public static FragmentPromoExoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPromoExoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPromoExoPlayerBinding>inflateInternal(inflater, R.layout.fragment_promo_exo_player, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container until
   * it is added to one.
   */
  @NonNull
  public static FragmentPromoExoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPromoExoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPromoExoPlayerBinding>inflateInternal(inflater, R.layout.fragment_promo_exo_player, null, false, component);
  }

  /**
   * Expects the root of an already inflated fragment_promo_exo_player tree, and the result is cast
   * to this type.
   */
  public static FragmentPromoExoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPromoExoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPromoExoPlayerBinding)bind(component, view, R.layout.fragment_promo_exo_player);
  }
}
