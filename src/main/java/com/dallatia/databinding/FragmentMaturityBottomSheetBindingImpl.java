/*
 * Fills the fields of FragmentMaturityBottomSheetBinding from an inflated tree and then tracks one
 * pending-pass flag. Five view ids map to slots in a static table, and mapBindings collects them
 * with the root in one walk. The constructor casts each slot into its field, and the root becomes
 * parentLogin. Since nothing is bound or observed, each pass only clears the flag.
 */
package com.dallatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public class FragmentMaturityBottomSheetBindingImpl extends FragmentMaturityBottomSheetBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids take slots 1 to 5 and slot 0 is the root, so mapBindings asks for 5 + 1 = 6.
    sViewsWithIds.put(R.id.button_verify_otp, 1);
    sViewsWithIds.put(R.id.login_header_text, 2);
    sViewsWithIds.put(R.id.maturity_recycler_view, 3);
    sViewsWithIds.put(R.id.nestedScrollview, 4);
    sViewsWithIds.put(R.id.password_screen, 5);
  }
  // views
  public FragmentMaturityBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentMaturityBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the superclass parameters. The root CoordinatorLayout from slot 0 comes fifth,
    // between slots 4 and 5, because it fills parentLogin.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.core.widget.NestedScrollView) bindings[4]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        );
    // The root is reachable as parentLogin, so its tag is cleared through that field and no extra
    // root field exists.
    this.parentLogin.setTag(null);
    // Stores this binding on the root so that a later bind on that view returns the same instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single pending bit, and requestRebind then schedules executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any non-zero flag means a pass has not run yet.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every id is reported as accepted, though nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this always reports no change.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // With no expressions to run, clearing the flag completes the pass.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
