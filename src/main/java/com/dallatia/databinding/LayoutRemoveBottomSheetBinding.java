/*
 * Exposes the cancel and OK buttons and the two text views of layout_remove_bottom_sheet, and
 * gives static inflate and bind factories for that layout. The overloads without a component fill
 * in DataBindingUtil's default component. The inflate overloads end in inflateInternal, and the
 * bind overloads end in ViewDataBinding's bind, both with this layout's resource id. The subclass
 * created for the layout passes the four views to the constructor, which stores them unchanged.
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

public abstract class LayoutRemoveBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final MaterialTextView materialTextView1;

  @NonNull
  public final MaterialTextView materialTextView2;

  /**
   * _localFieldCount goes to ViewDataBinding; the four views are kept as given.
   */
  public LayoutRemoveBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnCancel, AppCompatButton btnOk,
      MaterialTextView materialTextView1, MaterialTextView materialTextView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.materialTextView1 = materialTextView1;
    this.materialTextView2 = materialTextView2;
  }

  @NonNull
  public static LayoutRemoveBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRemoveBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through unchanged, and may be null.
    return ViewDataBinding.<LayoutRemoveBottomSheetBinding>inflateInternal(inflater, R.layout.layout_remove_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRemoveBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned view has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRemoveBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false for attach leaves the caller to add the root view to a container.
    return ViewDataBinding.<LayoutRemoveBottomSheetBinding>inflateInternal(inflater, R.layout.layout_remove_bottom_sheet, null, false, component);
  }

  public static LayoutRemoveBottomSheetBinding bind(@NonNull View view) {
    // Use this for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemoveBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of layout_remove_bottom_sheet.
    return (LayoutRemoveBottomSheetBinding)bind(component, view, R.layout.layout_remove_bottom_sheet);
  }
}
