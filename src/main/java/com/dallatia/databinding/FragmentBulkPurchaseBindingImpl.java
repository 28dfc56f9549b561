/*
 * Builds the bulk purchase binding. A single mapBindings pass over the inflated tree fills an
 * 18-slot array, with the root LinearLayout in slot 0 and the seventeen id-bearing views in slots
 * 1 to 17 as listed in sViewsWithIds. The private constructor casts each slot to the field type
 * and passes them to the base class, then keeps the root as mboundView0. With no variables or
 * observed fields, binding state is a single dirty flag: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.dallatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public class FragmentBulkPurchaseBindingImpl extends FragmentBulkPurchaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to an array slot. The numbers must stay in step with the indexes the
    // private constructor reads, and slot 0 is reserved for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bulk_divider, 1);
    sViewsWithIds.put(R.id.cc_bottom, 2);
    sViewsWithIds.put(R.id.iv_back_press, 3);
    sViewsWithIds.put(R.id.iv_banner, 4);
    sViewsWithIds.put(R.id.iv_bg, 5);
    sViewsWithIds.put(R.id.ll_buy, 6);
    sViewsWithIds.put(R.id.rv_bulk_purchase, 7);
    sViewsWithIds.put(R.id.shimmer_view, 8);
    sViewsWithIds.put(R.id.toolbar_title, 9);
    sViewsWithIds.put(R.id.tv_amount, 10);
    sViewsWithIds.put(R.id.tv_description, 11);
    sViewsWithIds.put(R.id.tv_price, 12);
    sViewsWithIds.put(R.id.tv_price_description, 13);
    sViewsWithIds.put(R.id.tv_price_discount, 14);
    sViewsWithIds.put(R.id.tv_rent_period, 15);
    sViewsWithIds.put(R.id.tv_symbol, 16);
    sViewsWithIds.put(R.id.tv_title, 17);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentBulkPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 is the highest slot, 17, plus one for slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private FragmentBulkPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order of these casts must match the base constructor's parameter order. A cast that does
    // not match the view type in the layout throws ClassCastException at construction.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
        , (com.google.android.material.textview.MaterialTextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        );
    // Slot 0 holds the root, kept privately because the base class exposes no field for it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to recognise the root, now that the view has been
    // found.
    this.mboundView0.setTag(null);
    // Records this binding on the root so that a lookup from the view returns this instance.
    setRootTag(root);
    // The dirty field starts with every bit set. This narrows it to the one bit used and schedules
    // the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough, since any nonzero value means a rebind is pending.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings for later rather than running it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reads under the lock that guards every write to the flag.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so nothing is kept, although true is returned for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are observed, so no change can mark the binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    // Resetting the flag completes the rebind, since there are no expressions to evaluate.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
