/*
 * Maps a LinearLayout root and fourteen child views into a fifteen-slot array via mapBindings. It
 * passes slots 1 to 14 to the parent constructor in argument order and keeps slot 0 in
 * mboundView0. No variables or observed fields are bound, so after construction the binding cycle
 * only resets mDirtyFlags from 1 to 0.
 */
package com.dallatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public class ActivityPhonePeEMandateBindingImpl extends ActivityPhonePeEMandateBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers run in the parent constructor's argument order, from btnContinue at 1 through
    // txtOtherApps at 14. Each slot's cast below must match the widget type behind that id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnContinue, 1);
    sViewsWithIds.put(R.id.cardPhonePe, 2);
    sViewsWithIds.put(R.id.cardVpa, 3);
    sViewsWithIds.put(R.id.circularCountDown, 4);
    sViewsWithIds.put(R.id.etUpiId, 5);
    sViewsWithIds.put(R.id.layoutUpiInput, 6);
    sViewsWithIds.put(R.id.paymentChooseLayout, 7);
    sViewsWithIds.put(R.id.radioPhonePe, 8);
    sViewsWithIds.put(R.id.radioVpa, 9);
    sViewsWithIds.put(R.id.rvPaymentMethods, 10);
    sViewsWithIds.put(R.id.timerLayout, 11);
    sViewsWithIds.put(R.id.tvPlanName, 12);
    sViewsWithIds.put(R.id.tvPlanPrice, 13);
    sViewsWithIds.put(R.id.txtOtherApps, 14);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityPhonePeEMandateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Fifteen slots: the root at 0 plus the fourteen ids above. Adding an id needs both a new map
    // entry and a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityPhonePeEMandateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing observable is tracked.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[3]
        , (com.dallatia.views.customview.CircularCountDownView) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.RadioButton) bindings[8]
        , (android.widget.RadioButton) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        );
    // Here the root is a LinearLayout; the cast throws if the layout root changes type.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests a rebind so executeBindings runs once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-bits-set initial value with the single flag bit 1.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until executeBindings clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns true for any id and keeps no value.
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, so no field change schedules a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clears the flags only; no view is updated.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
