/*
 * Binds the landscape login bottom-sheet layout to its views. A static table gives each view id a
 * slot, and mapBindings fills a 27-entry array from the inflated tree. The private constructor
 * then passes those views, cast to their widget types, to the superclass. No variables or
 * observable fields are bound, so the rebind cycle only tracks a dirty flag: invalidateAll sets it
 * and requests a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.R;

public class FragmentLoginNewBottomSheetBindingLandImpl extends FragmentLoginNewBottomSheetBinding  {

    /**
     * There are no included layouts, so mapBindings has no include slots to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to indexes in the bindings array. Slot 0 is not listed because the constructor
     * reads the root CoordinatorLayout from it, so the listed slots run from 1 to 26.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollview, 1);
        sViewsWithIds.put(R.id.iv_back_login, 2);
        sViewsWithIds.put(R.id.icon_close, 3);
        sViewsWithIds.put(R.id.appCompatImageView2, 4);
        sViewsWithIds.put(R.id.login_header_text, 5);
        sViewsWithIds.put(R.id.dummy_text, 6);
        sViewsWithIds.put(R.id.select_country, 7);
        sViewsWithIds.put(R.id.iv_flag_icon, 8);
        sViewsWithIds.put(R.id.tv_country_code, 9);
        sViewsWithIds.put(R.id.mtil_login_phone, 10);
        sViewsWithIds.put(R.id.user_phone, 11);
        sViewsWithIds.put(R.id.tv_error_mobile, 12);
        sViewsWithIds.put(R.id.get_otp, 13);
        sViewsWithIds.put(R.id.tv_privacy, 14);
        sViewsWithIds.put(R.id.parent_privacy_policy, 15);
        sViewsWithIds.put(R.id.tv_terms_of_use, 16);
        sViewsWithIds.put(R.id.tv_privacy_policy, 17);
        sViewsWithIds.put(R.id.materialTextView21, 18);
        sViewsWithIds.put(R.id.login_google_btn, 19);
        sViewsWithIds.put(R.id.tv_google_login, 20);
        sViewsWithIds.put(R.id.login_fb_btn, 21);
        sViewsWithIds.put(R.id.tv_fb_login, 22);
        sViewsWithIds.put(R.id.choose_phone, 23);
        sViewsWithIds.put(R.id.gp_shocial_login_option, 24);
        sViewsWithIds.put(R.id.or_view, 25);
        sViewsWithIds.put(R.id.or_viewr, 26);
    }

    public FragmentLoginNewBottomSheetBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 27 gives indexes 0 to 26, one past the highest slot in sViewsWithIds (26,
        // or_viewr).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentLoginNewBottomSheetBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor. Each cast reads the slot its
        // id was given above, for example bindings[13] for get_otp and bindings[11] for
        // user_phone. The leading 0 means the binding observes no local fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , null
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            );
        // Clears parentLogin's tag now that mapBindings has read the tree, and setRootTag then
        // attaches this binding to the root view.
        this.parentLogin.setTag(null);
        setRootTag(root);
        // This runs last, after every view is handed to the superclass, and replaces the all-ones
        // initial value of mDirtyFlags with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A long write is not atomic in Java without a lock, so every read and write of
        // mDirtyFlags happens under this binding's monitor.
        synchronized(this) {
                // Only bit 0x1 is used. Any nonzero value makes hasPendingBindings return true
                // until executeBindings runs.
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
        // Nothing is stored; the method reports true for any variableId and any value, including
        // null.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so no field change marks the binding dirty or causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole bind step. No view values are set, and hasPendingBindings
        // then returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
