/*
 * Holds typed references to the three views of activity_dallatia_darama: the ConstraintLayout
 * reelsContainer, a ViewPager2 and a FragmentContainerView. Callers get an instance either from
 * inflate, which builds a fresh view tree from that layout, or from bind, which wraps a tree
 * already inflated from it. Every overload ends in the four-argument inflate or the two-argument
 * bind, and the overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dallatia.R;

public abstract class ActivityDallatiaDaramaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout reelsContainer;

  @NonNull
  public final ViewPager2 reelsFragmentViewPager;

  @NonNull
  public final FragmentContainerView subscribeFragmentContainer;

  public ActivityDallatiaDaramaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout reelsContainer, ViewPager2 reelsFragmentViewPager,
      FragmentContainerView subscribeFragmentContainer) {
    // The fields are final and are set once here, after super has stored the root view, so they
    // point at the same views for the whole life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.reelsContainer = reelsContainer;
    this.reelsFragmentViewPager = reelsFragmentViewPager;
    this.subscribeFragmentContainer = subscribeFragmentContainer;
  }

  @NonNull
  public static ActivityDallatiaDaramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root. With
    // attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDallatiaDaramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDallatiaDaramaBinding>inflateInternal(inflater, R.layout.activity_dallatia_darama, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDallatiaDaramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDallatiaDaramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached and gets no layout
    // parameters from a parent. The caller must add it to a window or container itself.
    return ViewDataBinding.<ActivityDallatiaDaramaBinding>inflateInternal(inflater, R.layout.activity_dallatia_darama, null, false, component);
  }

  public static ActivityDallatiaDaramaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDallatiaDaramaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_dallatia_darama for this cast to hold.
    return (ActivityDallatiaDaramaBinding)bind(component, view, R.layout.activity_dallatia_darama);
  }
}
