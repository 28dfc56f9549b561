/*
 * Binds a profile creation screen whose LinearLayout root holds seventeen id'd views, among them
 * an app bar with toolbar, a name field, a picture picker, a PIN switch and a confirm row. The
 * public constructor gathers them with one mapBindings pass into an eighteen-slot array. The
 * private one casts each slot to its widget type, including the app's SwitchButton, and hands them
 * to the superclass. The root is then tagged with this binding and marked dirty; since no
 * variables or observable fields are declared, every rebind only clears the flag.
 */
package com.dallatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public class FragmentAddProfileViewBindingImpl extends FragmentAddProfileViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add_user_name, 1);
    sViewsWithIds.put(R.id.app_bar_layout, 2);
    sViewsWithIds.put(R.id.background, 3);
    sViewsWithIds.put(R.id.cl_profile, 4);
    sViewsWithIds.put(R.id.divider_5, 5);
    sViewsWithIds.put(R.id.edit_name_layout, 6);
    sViewsWithIds.put(R.id.iv_back_press, 7);
    sViewsWithIds.put(R.id.ll_confirm, 8);
    sViewsWithIds.put(R.id.pin_layer, 9);
    sViewsWithIds.put(R.id.profile_image, 10);
    sViewsWithIds.put(R.id.select_picture, 11);
    sViewsWithIds.put(R.id.sw_add_pin, 12);
    sViewsWithIds.put(R.id.toolbar, 13);
    sViewsWithIds.put(R.id.toolbar_title, 14);
    sViewsWithIds.put(R.id.tv_pin_setting, 15);
    sViewsWithIds.put(R.id.tv_price, 16);
    // Slots run 1 to 17 in the order listed, so sw_add_pin sits at 12 and upload_profile at 17;
    // slot 0 stays with the root.
    sViewsWithIds.put(R.id.upload_profile, 17);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentAddProfileViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 18 is 17 ids plus the root; it bounds the array that the private constructor
    // indexes up to bindings[17].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private FragmentAddProfileViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.textfield.TextInputEditText) bindings[1]
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.view.View) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (com.dallatia.views.customview.SwitchButton) bindings[12]
        , (androidx.appcompat.widget.Toolbar) bindings[13]
        , (com.google.android.material.textview.MaterialTextView) bindings[14]
        , (com.google.android.material.textview.MaterialTextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.LinearLayout) bindings[17]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Field initializers leave every bit set; this narrows the flag to its one used bit, 0x1,
        // before scheduling the rebind.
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
    // No observable field is registered, so a change never triggers a rebind.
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
