/*
 * Binds the activity_reels layout to a ConstraintLayout field and a ViewPager2 field, so callers
 * reach both views without looking them up by id. Instances come from the static inflate methods,
 * which create the view tree, or from bind, which attaches to an existing one. Each short overload
 * supplies DataBindingUtil.getDefaultComponent() and delegates to its longer form.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dallatia.R;

/**
 * View holder for activity_reels. The field reelsContainer has the same name as in
 * ActivityDallatiaDaramaBinding, but the two are unrelated and belong to different layouts.
 */
public abstract class ActivityReelsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout reelsContainer;

  @NonNull
  public final ViewPager2 reelsViewPager;

  public ActivityReelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout reelsContainer, ViewPager2 reelsViewPager) {
    // Subclasses locate the views and pass them in already cast, so this constructor does no
    // lookup of its own. _root goes to super as the binding's root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.reelsContainer = reelsContainer;
    this.reelsViewPager = reelsViewPager;
  }

  @NonNull
  public static ActivityReelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReelsBinding>inflateInternal(inflater, R.layout.activity_reels, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the same layout as the other inflate methods but with no parent, so the result is
    // neither attached to a container nor given parent layout parameters.
    return ViewDataBinding.<ActivityReelsBinding>inflateInternal(inflater, R.layout.activity_reels, null, false, component);
  }

  public static ActivityReelsBinding bind(@NonNull View view) {
    // Use this for a view tree that already exists, for example one inflated elsewhere from
    // activity_reels. No new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReelsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReelsBinding)bind(component, view, R.layout.activity_reels);
  }
}
