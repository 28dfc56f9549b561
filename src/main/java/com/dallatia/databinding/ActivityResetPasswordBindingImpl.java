/*
 * Supplies the concrete binding for activity_reset_password. At construction, mapBindings walks
 * the inflated tree and fills a ten-slot array: slot 0 is the root ConstraintLayout, and slots 1
 * to 9 hold the views whose ids are listed in sViewsWithIds. Those views are then passed up to
 * ActivityResetPasswordBinding. There are no variables or observed fields to apply, so the binding
 * cycle only toggles mDirtyFlags. invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is set.
 */
package com.dallatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Keys are view ids and values are slots in the bindings array. For example,
    // R.id.save_password maps to 9, so bindings[9] becomes savePassword.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.reset_toolbar, 1);
    sViewsWithIds.put(R.id.divider_1, 2);
    sViewsWithIds.put(R.id.materialTextView20, 3);
    sViewsWithIds.put(R.id.materialTextView24, 4);
    sViewsWithIds.put(R.id.til_reset_new_password, 5);
    sViewsWithIds.put(R.id.reset_new_password, 6);
    sViewsWithIds.put(R.id.til_confirm_password, 7);
    sViewsWithIds.put(R.id.reset_confirm_password, 8);
    sViewsWithIds.put(R.id.save_password, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 10 is the array size: the root in slot 0 plus the nine ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        , (com.google.android.material.textfield.TextInputEditText) bindings[8]
        , (com.google.android.material.textfield.TextInputEditText) bindings[6]
        , (android.view.View) bindings[1]
        , (androidx.appcompat.widget.AppCompatButton) bindings[9]
        , (com.google.android.material.textfield.TextInputLayout) bindings[7]
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared here, and setRootTag then records this binding on root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the field initializer has set mDirtyFlags to all ones, replaces that value with 1
    // and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Every read and write of mDirtyFlags locks this object, so concurrent calls to invalidateAll
    // and executeBindings see a consistent value.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no rebind is requested. The super call passed 0 local fields, so no
    // observable is registered that could call this.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
