/*
 * Builds the bulk purchase list binding. mapBindings walks the inflated tree once and fills a
 * 5-slot array: slot 0 holds the root LinearLayout and slots 1 to 4 hold the views named in
 * sViewsWithIds. The constructor casts those into the base fields and keeps the root privately.
 * Binding state is a single dirty flag, set by invalidateAll, cleared by executeBindings and read
 * by hasPendingBindings, since there are no variables.
 */
package com.dallatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public class FragmentBulkPurchaseSeeAllBindingImpl extends FragmentBulkPurchaseSeeAllBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The slot numbers 1 to 4 are the array indexes the private constructor reads, and slot 0
    // stays free for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back_press, 1);
    sViewsWithIds.put(R.id.rv_bulk_purchase_see_all, 2);
    sViewsWithIds.put(R.id.shimmer_bulk, 3);
    sViewsWithIds.put(R.id.toolbar_title, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentBulkPurchaseSeeAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the highest slot, 4, plus one for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentBulkPurchaseSeeAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base constructor's parameter order, and a type mismatch with the layout
    // throws ClassCastException here.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        );
    // The root LinearLayout from slot 0, held here because the base class has no field for it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Attaches this binding to the root so that a lookup from the view finds this instance.
    setRootTag(root);
    // Narrows the all-ones starting flag to one bit and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // One bit is enough to mark the binding as pending.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of calling it directly.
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
    // There are no variables, so nothing is stored, but the method still reports true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields there is nothing to watch, so no change triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flag is all that executing the bindings involves here.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
