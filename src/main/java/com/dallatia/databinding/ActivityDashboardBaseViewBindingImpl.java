/*
 * Concrete dashboard binding. A static table maps four view ids to binding slots 1 to 4, and
 * mapBindings fills a five-slot array from the inflated tree. The private constructor then casts
 * each slot into the superclass fields, taking the DrawerLayout root from slot 0. No variables or
 * observed fields exist, so the single dirty flag only marks a pending rebind and executeBindings
 * just clears it.
 */
package com.dallatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public class ActivityDashboardBaseViewBindingImpl extends ActivityDashboardBaseViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the indexes the private constructor reads; slot 0 is kept for
    // the root.
    sViewsWithIds.put(R.id.audio_frame_layout, 1);
    sViewsWithIds.put(R.id.bottom_navigation_view, 2);
    sViewsWithIds.put(R.id.main_frame, 3);
    sViewsWithIds.put(R.id.navi_view, 4);
  }
  // views
  public ActivityDashboardBaseViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root and the four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityDashboardBaseViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass parameter order, not slot order, which is why
    // bindings[0] goes to drawer in the third position.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[3]
        , (com.google.android.material.navigation.NavigationView) bindings[4]
        );
    // drawer is the root, so its tag is cleared before setRootTag stores this binding on it.
    this.drawer.setTag(null);
    setRootTag(root);
    // Turns the all-ones initial flag into 0x1 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag; any non-zero value reads as pending.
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
    // Accepts any id, stores nothing and still reports success.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, no observed field can trigger a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // There are no expressions, so clearing the flag is all a rebind does.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
