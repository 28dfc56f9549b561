/*
 * Holds typed references to the eight named widgets of the fragment_see_all layout: the app bar,
 * toolbar and title, back icon, tab layout with its background, a ViewPager and a divider. Static
 * factories inflate that layout or wrap an existing view through ViewDataBinding's inflateInternal
 * or bind. Overloads without a component pass DataBindingUtil's default component, so a registered
 * default applies unless the caller supplies one.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class FragmentSeeAllBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final RelativeLayout rlTabBackground;

  @NonNull
  public final TabLayout shocialTab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final ViewPager vpShocialDetails;

  /**
   * Assigns each view once. divider2 is typed as a plain View, so any view passed in that position
   * compiles, and only argument order decides which widget lands there.
   */
  public FragmentSeeAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, View divider2, ImageView ivBackPress, RelativeLayout rlTabBackground,
      TabLayout shocialTab, Toolbar toolbar, MaterialTextView toolbarTitle,
      ViewPager vpShocialDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.divider2 = divider2;
    this.ivBackPress = ivBackPress;
    this.rlTabBackground = rlTabBackground;
    this.shocialTab = shocialTab;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.vpShocialDetails = vpShocialDetails;
  }

  /**
   * Adds the new hierarchy to root only when attachToRoot is true. With a null root, no parent
   * layout params are applied.
   */
  @NonNull
  public static FragmentSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id and component straight to inflateInternal. The component may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSeeAllBinding>inflateInternal(inflater, R.layout.fragment_see_all, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the root and give it layout params.
   */
  @NonNull
  public static FragmentSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSeeAllBinding>inflateInternal(inflater, R.layout.fragment_see_all, null, false, component);
  }

  /**
   * Wraps a view that already holds the fragment_see_all hierarchy instead of inflating a new one.
   */
  public static FragmentSeeAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so the view must come from the fragment_see_all layout.
   */
  @Deprecated
  public static FragmentSeeAllBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSeeAllBinding)bind(component, view, R.layout.fragment_see_all);
  }
}
