/*
 * Holds the date picker, its OK and cancel buttons and the enclosing ConstraintLayout of the
 * dob_bottom_sheet layout. The binding is obtained by inflating that layout or by binding a view
 * already built from it. The component-free factories defer to deprecated ones with the default
 * component. Those ask ViewDataBinding to create the concrete binding for
 * R.layout.dob_bottom_sheet.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public abstract class DobBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final AppCompatButton dobCancel;

  @NonNull
  public final AppCompatButton dobOk;

  @NonNull
  public final ConstraintLayout viewParentDob;

  /**
   * dobCancel and dobOk share a type, so a subclass that swaps them still compiles but wires the
   * buttons the wrong way round. This parameter order is the contract.
   */
  public DobBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DatePicker datePicker, AppCompatButton dobCancel, AppCompatButton dobOk,
      ConstraintLayout viewParentDob) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.dobCancel = dobCancel;
    this.dobOk = dobOk;
    this.viewParentDob = viewParentDob;
  }

  @NonNull
  public static DobBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), so any DataBindingComponent installed
    // there as the default is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DobBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DobBottomSheetBinding>inflateInternal(inflater, R.layout.dob_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static DobBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DobBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DobBottomSheetBinding>inflateInternal(inflater, R.layout.dob_bottom_sheet, null, false, component);
  }

  public static DobBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DobBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the dob_bottom_sheet id so ViewDataBinding builds the binding for that layout around
    // the existing view.
    return (DobBottomSheetBinding)bind(component, view, R.layout.dob_bottom_sheet);
  }
}
