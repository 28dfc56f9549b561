/*
 * Exposes the views of activity_dashboard_base_view as public final fields: a DrawerLayout, a
 * NavigationView, a BottomNavigationView and two FrameLayouts. The constructor receives each view
 * after a concrete subclass has already found it. Every static inflate and bind overload routes to
 * ViewDataBinding with this layout id fixed, and the short forms supply DataBindingUtil's default
 * component. ActivityDashboardBaseViewBindingImpl and its Sw720dp subclass both fill these fields,
 * so code written against this type works with either.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dallatia.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public abstract class ActivityDashboardBaseViewBinding extends ViewDataBinding {
  /**
   * Filled from binding slot 1, which the subclass maps from R.id.audio_frame_layout.
   */
  @NonNull
  public final FrameLayout audioFrameLayout;

  /**
   * Filled from slot 2 (R.id.bottom_navigation_view).
   */
  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * The layout root: the subclass passes slot 0 here and clears this view's tag before storing the
   * binding on the root.
   */
  @NonNull
  public final DrawerLayout drawer;

  /**
   * Filled from slot 3 (R.id.main_frame), a separate FrameLayout from audioFrameLayout.
   */
  @NonNull
  public final FrameLayout mainFrame;

  /**
   * Filled from slot 4 (R.id.navi_view).
   */
  @NonNull
  public final NavigationView naviView;

  /**
   * The parameter order fixes the order in which subclasses must pass views; the fields are final,
   * so they cannot change after construction.
   */
  public ActivityDashboardBaseViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout audioFrameLayout,
      BottomNavigationView bottomNavigationView, DrawerLayout drawer, FrameLayout mainFrame,
      NavigationView naviView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioFrameLayout = audioFrameLayout;
    this.bottomNavigationView = bottomNavigationView;
    this.drawer = drawer;
    this.mainFrame = mainFrame;
    this.naviView = naviView;
  }

  @NonNull
  public static ActivityDashboardBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component registered as DataBindingUtil's default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDashboardBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged; only the layout id is fixed.
    return ViewDataBinding.<ActivityDashboardBaseViewBinding>inflateInternal(inflater, R.layout.activity_dashboard_base_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDashboardBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDashboardBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attach.
    return ViewDataBinding.<ActivityDashboardBaseViewBinding>inflateInternal(inflater, R.layout.activity_dashboard_base_view, null, false, component);
  }

  public static ActivityDashboardBaseViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDashboardBaseViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_dashboard_base_view tree, or the cast
    // fails.
    return (ActivityDashboardBaseViewBinding)bind(component, view, R.layout.activity_dashboard_base_view);
  }
}
