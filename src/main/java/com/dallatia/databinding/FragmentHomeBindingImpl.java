/*
 * Fills FragmentHomeBinding's fields from the inflated home layout. mapBindings walks the tree
 * into a nine-slot array guided by sViewsWithIds, with the root ConstraintLayout at slot 0. The
 * private constructor then casts slots 1 to 8 for the superclass. The binding holds no variables,
 * so its state is a single dirty flag that invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears.
 */
package com.dallatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Numbers run 1 to 8 in the same order as FragmentHomeBinding's constructor parameters. For
    // example, R.id.pager at 6 is cast to ViewPager as the sixth view.
    sViewsWithIds.put(R.id.app_bar_layout, 1);
    sViewsWithIds.put(R.id.empty_view, 2);
    sViewsWithIds.put(R.id.flicks_tab_layout, 3);
    sViewsWithIds.put(R.id.htab_maincontent, 4);
    sViewsWithIds.put(R.id.iv_search, 5);
    sViewsWithIds.put(R.id.pager, 6);
    sViewsWithIds.put(R.id.search_tag_flicks, 7);
    sViewsWithIds.put(R.id.toolbar_parent, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root plus eight ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (androidx.viewpager.widget.ViewPager) bindings[6]
        , (androidx.cardview.widget.CardView) bindings[7]
        , (androidx.appcompat.widget.Toolbar) bindings[8]
        );
    // The root here is a ConstraintLayout, so this cast throws ClassCastException if the layout's
    // top element changes type.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x1 is enough, since any non-zero value counts as pending.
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
