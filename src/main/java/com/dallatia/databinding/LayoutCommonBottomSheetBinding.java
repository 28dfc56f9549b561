/*
 * Exposes the two AppCompatButtons, a View and a MaterialTextView of layout_common_bottom_sheet as
 * final fields, and provides static factories for that layout. Inflate overloads that take a
 * ViewGroup can attach the result to it, the overloads without a parent inflate detached, and bind
 * wraps a view that is already inflated. All of them resolve to ViewDataBinding calls with
 * R.layout.layout_common_bottom_sheet, using the default component when none is given.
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

import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class LayoutCommonBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final View lineView;

  @NonNull
  public final MaterialTextView materialTextView2;

  /**
   * Arguments are stored in the order received, so a subclass must pass them as btnCancel, btnOk,
   * lineView, then materialTextView2.
   */
  public LayoutCommonBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnCancel, AppCompatButton btnOk, View lineView,
      MaterialTextView materialTextView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.lineView = lineView;
    this.materialTextView2 = materialTextView2;
  }

  @NonNull
  public static LayoutCommonBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommonBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal returning the binding that belongs to this layout id.
    return (LayoutCommonBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommonBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommonBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the view is returned unattached.
    return (LayoutCommonBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_bottom_sheet, null, false, component);
  }

  public static LayoutCommonBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the component may be null.
    return (LayoutCommonBottomSheetBinding)ViewDataBinding.bind(component, view, R.layout.layout_common_bottom_sheet);
  }
}
