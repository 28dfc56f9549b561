/*
 * Builds FragmentLoginNewBottomSheetBinding from an inflated tree. A static table gives each view
 * id a slot, mapBindings fills a 28-slot array in one walk, and the private constructor casts each
 * slot into a superclass field. After construction the only state is a dirty flag: invalidateAll
 * sets it, executeBindings clears it, and hasPendingBindings reports it. No variables or observed
 * fields exist, so no pass alters any view.
 */
package com.dallatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public class FragmentLoginNewBottomSheetBindingImpl extends FragmentLoginNewBottomSheetBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The ids below take slots 1 to 27 and slot 0 is kept for the root, which is why mapBindings
    // is sized 27 + 1 = 28.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appCompatImageView2, 1);
    sViewsWithIds.put(R.id.blur_background, 2);
    sViewsWithIds.put(R.id.choose_phone, 3);
    sViewsWithIds.put(R.id.dummy_text, 4);
    sViewsWithIds.put(R.id.get_otp, 5);
    sViewsWithIds.put(R.id.gp_shocial_login_option, 6);
    sViewsWithIds.put(R.id.icon_close, 7);
    sViewsWithIds.put(R.id.iv_back_login, 8);
    sViewsWithIds.put(R.id.iv_flag_icon, 9);
    sViewsWithIds.put(R.id.login_fb_btn, 10);
    sViewsWithIds.put(R.id.login_google_btn, 11);
    sViewsWithIds.put(R.id.login_header_text, 12);
    sViewsWithIds.put(R.id.materialTextView21, 13);
    sViewsWithIds.put(R.id.mtil_login_phone, 14);
    sViewsWithIds.put(R.id.nestedScrollview, 15);
    sViewsWithIds.put(R.id.or_view, 16);
    sViewsWithIds.put(R.id.or_viewr, 17);
    sViewsWithIds.put(R.id.parent_privacy_policy, 18);
    sViewsWithIds.put(R.id.select_country, 19);
    sViewsWithIds.put(R.id.tv_country_code, 20);
    sViewsWithIds.put(R.id.tv_error_mobile, 21);
    sViewsWithIds.put(R.id.tv_fb_login, 22);
    sViewsWithIds.put(R.id.tv_google_login, 23);
    sViewsWithIds.put(R.id.tv_privacy, 24);
    sViewsWithIds.put(R.id.tv_privacy_policy, 25);
    sViewsWithIds.put(R.id.tv_terms_of_use, 26);
    sViewsWithIds.put(R.id.user_phone, 27);
  }
  // views
  public FragmentLoginNewBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Walks root once to fill the slot array, then hands the array to the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }
  private FragmentLoginNewBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. The root from slot 0 sits
    // between slots 17 and 18 because it fills parentLogin. A view whose layout type differs from
    // its cast throws ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.view.View) bindings[2]
        , (androidx.constraintlayout.widget.Group) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        , (androidx.constraintlayout.widget.Group) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (com.google.android.material.textview.MaterialTextView) bindings[12]
        , (com.google.android.material.textview.MaterialTextView) bindings[13]
        , (com.google.android.material.textfield.TextInputLayout) bindings[14]
        , (androidx.core.widget.NestedScrollView) bindings[15]
        , (android.view.View) bindings[16]
        , (android.view.View) bindings[17]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (com.google.android.material.textview.MaterialTextView) bindings[24]
        , (com.google.android.material.textview.MaterialTextView) bindings[25]
        , (com.google.android.material.textview.MaterialTextView) bindings[26]
        , (com.google.android.material.textfield.TextInputEditText) bindings[27]
        );
    // The root arrives as parentLogin, so no separate root field is kept here. Its tag is cleared
    // through that field.
    this.parentLogin.setTag(null);
    // Registers this binding on the root so that a later bind on the same view returns it.
    setRootTag(root);
    // By the time the constructor body runs, the field initializer has set every flag bit. This
    // call narrows the flag to 1 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit covers the whole layout, since there is only one unit of work.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending. Reads happen under the same lock as the writes, so
        // another thread sees a consistent value.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and keeps nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the entire pass, and hasPendingBindings returns false until the
        // next invalidateAll.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
