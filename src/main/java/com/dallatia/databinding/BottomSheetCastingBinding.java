/*
 * Holds typed references to the six views of the bottom_sheet_casting layout and offers static
 * factories that either inflate R.layout.bottom_sheet_casting or wrap a tree of it that already
 * exists. Each overload without a component argument fills in DataBindingUtil's default component
 * and forwards to its deprecated twin, which hands the layout id to ViewDataBinding. A concrete
 * subclass such as BottomSheetCastingBindingImpl looks the views up and supplies them through the
 * constructor.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dallatia.R;

public abstract class BottomSheetCastingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ccAnimation;

  @NonNull
  public final LottieAnimationView lavConnected;

  @NonNull
  public final LottieAnimationView lavProgress;

  @NonNull
  public final TextView tvCastDeviceName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * The subclass passes every view already looked up. The fields are final, so they stay fixed for
   * the binding's life. _localFieldCount goes to ViewDataBinding unchanged.
   */
  public BottomSheetCastingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ccAnimation, LottieAnimationView lavConnected,
      LottieAnimationView lavProgress, TextView tvCastDeviceName, TextView tvTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccAnimation = ccAnimation;
    this.lavConnected = lavConnected;
    this.lavProgress = lavProgress;
    this.tvCastDeviceName = tvCastDeviceName;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @NonNull
  public static BottomSheetCastingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout parameters when attachToRoot is false; when it is true, the
    // inflated tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetCastingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetCastingBinding>inflateInternal(inflater, R.layout.bottom_sheet_casting, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetCastingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetCastingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new root gets no parent layout parameters and
    // stays detached until the caller adds it somewhere.
    return ViewDataBinding.<BottomSheetCastingBinding>inflateInternal(inflater, R.layout.bottom_sheet_casting, null, false, component);
  }

  public static BottomSheetCastingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetCastingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a bottom_sheet_casting tree. The cast throws ClassCastException
    // if the binding found there is of another type.
    return (BottomSheetCastingBinding)bind(component, view, R.layout.bottom_sheet_casting);
  }
}
