/*
 * Fills typed view fields from an inflated layout. mapBindings walks the root once and fills a
 * 14-slot array: slot 0 holds the root, and slots 1 to 13 hold the views whose ids the static
 * block registers. The private constructor casts each slot and hands it to the parent class. No
 * variables or observable fields take part, so the binding cycle only moves mDirtyFlags from all
 * bits set to 1 in the constructor, and to 0 when executeBindings runs.
 */
package com.dallatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public class ActivityOtpBindingImpl extends ActivityOtpBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts are mapped, so mapBindings gets null for them.
    sIncludes = null;
    // Keys are view ids and values are slot indexes in the bindings array. For example,
    // button_verify_otp lands in slot 1, which the private constructor passes first after the
    // field count. Each index here must match the cast applied to that slot below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button_verify_otp, 1);
    sViewsWithIds.put(R.id.iv_back_press, 2);
    sViewsWithIds.put(R.id.login_with_password, 3);
    sViewsWithIds.put(R.id.new_edit_otp, 4);
    sViewsWithIds.put(R.id.ns_scroll_view, 5);
    sViewsWithIds.put(R.id.phone_otp_text, 6);
    sViewsWithIds.put(R.id.phone_resend_otp, 7);
    sViewsWithIds.put(R.id.timeout_phone_otp, 8);
    sViewsWithIds.put(R.id.title_text, 9);
    sViewsWithIds.put(R.id.toolbar, 10);
    sViewsWithIds.put(R.id.tv_change_number, 11);
    sViewsWithIds.put(R.id.tv_resend_code, 12);
    sViewsWithIds.put(R.id.txt_user_otp_id, 13);
  }
  // views
  public ActivityOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 14 is one root slot plus the 13 ids registered above. A new id needs both a new
    // map entry and a larger count, or its slot would fall outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means no observables are tracked. Slot 0, the root, is passed sixth
    // because the arguments follow the superclass constructor's parameter order, not slot order.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (com.vplayed.otpcustomview.otpedittext.OtpTextView) bindings[4]
        , (androidx.core.widget.NestedScrollView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.textview.MaterialTextView) bindings[6]
        , (com.google.android.material.textview.MaterialTextView) bindings[7]
        , (com.google.android.material.textview.MaterialTextView) bindings[8]
        , (com.google.android.material.textview.MaterialTextView) bindings[9]
        , (androidx.appcompat.widget.Toolbar) bindings[10]
        , (com.google.android.material.textview.MaterialTextView) bindings[11]
        , (com.google.android.material.textview.MaterialTextView) bindings[12]
        , (com.google.android.material.textview.MaterialTextView) bindings[13]
        );
    // parent holds slot 0, the root. Its tag is cleared before setRootTag attaches this binding to
    // the same view.
    this.parent.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and asks for a rebind so executeBindings runs once after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value 1 is the only flag bit. Assigning it also replaces the all-bits-set initial
        // value, and requestRebind is called outside the lock.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction or invalidateAll until executeBindings clears the flags to zero.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variable id gets true and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, so a change reported for any field never schedules a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears the flags. No view property is written, so a rebind leaves the views as
    // inflated.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
