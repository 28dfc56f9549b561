/*
 * Gives typed access to the three views of the walkthrough layout (a dots indicator, a login
 * button and a view pager) and the static entry points that create or attach a binding for that
 * layout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_walkthrough. Every bind overload ends in the protected ViewDataBinding.bind.
 * The short forms differ only in passing DataBindingUtil.getDefaultComponent() as the component.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dallatia.R;
import com.dallatia.viewpagerdotsindicator.DotsIndicator;

public abstract class ActivityWalkthroughBinding extends ViewDataBinding {
  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final ViewPager walkthroughPager;

  /**
   * The three view fields are final and set only here, so they keep pointing at the same views for
   * the binding's life. Callers must pass the views found in the inflated layout in the order
   * indicator, login button, pager.
   */
  public ActivityWalkthroughBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DotsIndicator indicator, AppCompatButton loginButton, ViewPager walkthroughPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.loginButton = loginButton;
    this.walkthroughPager = walkthroughPager;
  }

  @NonNull
  public static ActivityWalkthroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalkthroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent is used only to build the root's layout params, and the
    // view is returned unattached.
    return ViewDataBinding.<ActivityWalkthroughBinding>inflateInternal(inflater, R.layout.activity_walkthrough, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalkthroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWalkthroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout params are not resolved against one and the
    // view stays detached until added somewhere.
    return ViewDataBinding.<ActivityWalkthroughBinding>inflateInternal(inflater, R.layout.activity_walkthrough, null, false, component);
  }

  public static ActivityWalkthroughBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalkthroughBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_walkthrough layout, since the cast assumes the
    // binding found for that layout id is of this type.
    return (ActivityWalkthroughBinding)bind(component, view, R.layout.activity_walkthrough);
  }
}
