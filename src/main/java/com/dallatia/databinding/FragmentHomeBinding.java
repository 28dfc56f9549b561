/*
 * Exposes the home screen's app bar, tab layout, pager, search controls and empty-state view as
 * typed fields, together with the static methods that create or attach the binding. Every inflate
 * overload resolves to inflateInternal with R.layout.fragment_home; the shorter ones first fill in
 * DataBindingUtil.getDefaultComponent(). bind instead wraps a view tree that already exists.
 * FragmentHomeBindingImpl maps the views and passes them to the constructor.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dallatia.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TabLayout flicksTabLayout;

  @NonNull
  public final CoordinatorLayout htabMaincontent;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final CardView searchTagFlicks;

  @NonNull
  public final Toolbar toolbarParent;

  /**
   * The eight views arrive in field order. FragmentHomeBindingImpl casts bindings[1] to
   * bindings[8] in this same sequence, so the two lists must change together.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, LinearLayout emptyView, TabLayout flicksTabLayout,
      CoordinatorLayout htabMaincontent, ImageView ivSearch, ViewPager pager,
      CardView searchTagFlicks, Toolbar toolbarParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.emptyView = emptyView;
    this.flicksTabLayout = flicksTabLayout;
    this.htabMaincontent = htabMaincontent;
    this.ivSearch = ivSearch;
    this.pager = pager;
    this.searchTagFlicks = searchTagFlicks;
    this.toolbarParent = toolbarParent;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component, so most callers need only the inflater, parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class. The cast assumes view was inflated from
    // fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
