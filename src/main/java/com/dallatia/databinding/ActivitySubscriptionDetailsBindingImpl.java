/*
 * Maps a ScrollView root and twelve child views (two buttons, two ImageViews and eight TextViews)
 * into a thirteen-slot array via mapBindings. It then passes them to the parent constructor, with
 * the root fifth as specialSubscriptionLayout. No variables or observed fields are bound, so the
 * binding cycle only moves mDirtyFlags from all bits set to 1 at construction and to 0 after
 * executeBindings. The text views keep the text set in the layout.
 */
package com.dallatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public class ActivitySubscriptionDetailsBindingImpl extends ActivitySubscriptionDetailsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers follow the parent constructor's argument order. btn_cancel_subscription in slot
    // 1 is the first AppCompatButton argument, and tv_subscription_plan_name in slot 12 is the
    // last TextView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_cancel_subscription, 1);
    sViewsWithIds.put(R.id.btn_manage_subscription, 2);
    sViewsWithIds.put(R.id.iv_back, 3);
    sViewsWithIds.put(R.id.iv_payment_method, 4);
    sViewsWithIds.put(R.id.tv_next_billing_date, 5);
    sViewsWithIds.put(R.id.tv_payment_method, 6);
    sViewsWithIds.put(R.id.tv_start_date, 7);
    sViewsWithIds.put(R.id.tv_subscription_amount, 8);
    sViewsWithIds.put(R.id.tv_subscription_description, 9);
    sViewsWithIds.put(R.id.tv_subscription_frequency, 10);
    sViewsWithIds.put(R.id.tv_subscription_id, 11);
    sViewsWithIds.put(R.id.tv_subscription_plan_name, 12);
  }
  // views
  public ActivitySubscriptionDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots: the root at 0 plus the twelve ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivitySubscriptionDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root, slot 0, is passed fifth, between the slot 4 and slot 5 views, because the
    // arguments follow the parent's parameter order rather than slot order. The eight TextView
    // casts compile in any order, so a mismatch would silently bind the wrong view.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ScrollView) bindings[0]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
    // specialSubscriptionLayout is slot 0, the root. Its tag is cleared before setRootTag stores
    // this binding.
    this.specialSubscriptionLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests a rebind so executeBindings runs once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-bits-set start value with the single flag bit 1.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True until executeBindings clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and stores nothing.
    boolean variableSet = true;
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
        // Clears the flags without writing any view.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
