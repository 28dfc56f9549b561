/*
 * Supplies FragmentMoreLikeThisBinding with its views after one walk of an inflated tree, guided
 * by a static table of view ids and slots. The constructor casts each slot into the superclass
 * fields and keeps the root LinearLayout in a private field. A dirty flag then tracks whether a
 * pass is pending. With no variables or observed fields, executeBindings only clears it.
 */
package com.dallatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public class FragmentMoreLikeThisBindingImpl extends FragmentMoreLikeThisBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids take slots 1 to 7 and the root takes slot 0, so the array below has 8 slots.
    sViewsWithIds.put(R.id.app_bar_layout, 1);
    sViewsWithIds.put(R.id.divider_more_likethis, 2);
    sViewsWithIds.put(R.id.iv_back_press, 3);
    sViewsWithIds.put(R.id.rv_grid_view, 4);
    sViewsWithIds.put(R.id.see_all_shimmer, 5);
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.toolbar_title, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentMoreLikeThisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentMoreLikeThisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 5 is cast to ShimmerFrameLayout and slot 4 to RecyclerView. The layout must use these
    // types or construction fails with ClassCastException.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (android.view.View) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[6]
        , (com.google.android.material.textview.MaterialTextView) bindings[7]
        );
    // The root has no superclass field, so it is held privately here.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so that a later bind on that view returns it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks the one pass as pending and asks the base class to schedule it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true until executeBindings sets the flag back to 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every id without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so this never asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // No expression touches a view, so clearing the flag is all the pass does.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
