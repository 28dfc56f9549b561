/*
 * Fills the settings binding's fields from a LinearLayout root by mapping nine id'd views into a
 * ten-slot array with mapBindings. The private constructor casts each slot, from the version
 * TextView in slot 1 to the toolbar title in slot 9, and passes them to the superclass. It then
 * tags the root with this binding and schedules the first rebind. The five switches are exposed
 * only as views; no variables are bound, so state is limited to the dirty flag.
 */
package com.dallatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public class FragmentAppSettingsBindingImpl extends FragmentAppSettingsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_app_version, 1);
    sViewsWithIds.put(R.id.iv_setting_back_press, 2);
    sViewsWithIds.put(R.id.rl_acc_delete, 3);
    sViewsWithIds.put(R.id.sw_autoplay, 4);
    sViewsWithIds.put(R.id.sw_email, 5);
    sViewsWithIds.put(R.id.sw_inapp, 6);
    sViewsWithIds.put(R.id.sw_push, 7);
    sViewsWithIds.put(R.id.sw_sms, 8);
    // Slot order has to match the cast order in the private constructor: sw_autoplay is slot 4 and
    // sw_sms slot 8.
    sViewsWithIds.put(R.id.toolbar_setting_title, 9);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentAppSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 10 is the nine ids plus the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentAppSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[3]
        , (com.dallatia.views.customview.SwitchButton) bindings[4]
        , (com.dallatia.views.customview.SwitchButton) bindings[5]
        , (com.dallatia.views.customview.SwitchButton) bindings[6]
        , (com.dallatia.views.customview.SwitchButton) bindings[7]
        , (com.dallatia.views.customview.SwitchButton) bindings[8]
        , (com.google.android.material.textview.MaterialTextView) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // No variables exist, so the value is dropped and true is reported for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clears the flag so hasPendingBindings returns false until invalidateAll is called again.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
