/*
 * Wires the logout-users layout into its abstract binding. A static table gives eleven view ids
 * slots 1 to 11, and mapBindings fills a 12-entry array with the root CoordinatorLayout in slot 0.
 * The constructor casts each slot and hands it to the superclass. No data is bound, so a single
 * dirty flag set by invalidateAll and cleared by executeBindings is the only state.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.R;

public class FragmentLogoutUsersBindingImpl extends FragmentLogoutUsersBinding {

  /**
   * Stays null because the layout has no includes.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps ids to slots 1 to 11; slot 0 is reserved for the root.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.icon_close, 1);
    sViewsWithIds.put(R.id.appCompatImageView2, 2);
    sViewsWithIds.put(R.id.login_restriction_text, 3);
    sViewsWithIds.put(R.id.logout_header_text, 4);
    sViewsWithIds.put(R.id.logout_user_description_text, 5);
    sViewsWithIds.put(R.id.ll_current_phone_number, 6);
    sViewsWithIds.put(R.id.change_phone_text, 7);
    sViewsWithIds.put(R.id.change_text, 8);
    sViewsWithIds.put(R.id.rv_logged_in_users, 9);
    sViewsWithIds.put(R.id.logout_all_devices_text, 10);
    sViewsWithIds.put(R.id.signout_continue, 11);
  }

  public FragmentLogoutUsersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A count of 12 gives indexes 0 to 11, one past signout_continue at slot 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentLogoutUsersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The order follows the superclass parameters rather than the slot numbers; for example,
    // bindings[2] is appCompatImageView2 and bindings[0] becomes parentLogin.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[7]
        , (com.google.android.material.textview.MaterialTextView) bindings[8]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[5]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.RelativeLayout) bindings[11]
        );
    // Clears the root's tag after mapping, then attaches this binding to the root.
    this.parentLogin.setTag(null);
    setRootTag(root);
    // This runs after all fields are assigned and overwrites the all-ones initial flag value with
    // 0x1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // The write is done under the lock because a long assignment is not atomic in Java.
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
    // Stores nothing and returns true for any variableId.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no cases, no field change ever triggers a rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // The bind step only resets the flag, so no view contents change here.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
