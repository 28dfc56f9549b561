/*
 * Holds typed references to the nine views of the bottom_sheet_device_list layout, including the
 * LinearLayout named parent, and gives static factories for them. The inflate overloads build the
 * tree from R.layout.bottom_sheet_device_list, while the bind overloads wrap a tree that already
 * exists. Overloads without a component look up DataBindingUtil's default component and forward to
 * their deprecated twins, which call into ViewDataBinding with the layout id. The views arrive
 * from a subclass, which looks them up once.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dallatia.R;

public abstract class BottomSheetDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ccTitle;

  @NonNull
  public final LinearLayout deviceListView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LottieAnimationView lavProgress;

  @NonNull
  public final LinearLayout loaderProgress;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  public BottomSheetDeviceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout ccTitle, LinearLayout deviceListView,
      LinearLayout emptyLayout, LottieAnimationView lavProgress, LinearLayout loaderProgress,
      LinearLayout parent, TextView tvRefresh, TextView tvTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccTitle = ccTitle;
    this.deviceListView = deviceListView;
    this.emptyLayout = emptyLayout;
    this.lavProgress = lavProgress;
    this.loaderProgress = loaderProgress;
    this.parent = parent;
    this.tvRefresh = tvRefresh;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @NonNull
  public static BottomSheetDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only provides layout parameters unless attachToRoot is true, in which case the inflated
    // tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDeviceListBinding>inflateInternal(inflater, R.layout.bottom_sheet_device_list, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree with no parent layout
    // parameters. The caller must add it somewhere itself.
    return ViewDataBinding.<BottomSheetDeviceListBinding>inflateInternal(inflater, R.layout.bottom_sheet_device_list, null, false, component);
  }

  public static BottomSheetDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a bottom_sheet_device_list tree. Otherwise the cast throws
    // ClassCastException if a binding of another type is found.
    return (BottomSheetDeviceListBinding)bind(component, view, R.layout.bottom_sheet_device_list);
  }
}
