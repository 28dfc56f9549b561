/*
 * Concrete binding for activity_new_signup that finds the layout's views once and hands them to
 * the parent constructor. A static table maps each view id to a slot in a 29-element array. The
 * public constructor has mapBindings fill that array from the inflated tree, and the private
 * constructor casts each slot to its view type and passes it upward, keeping slot 0 for the root
 * ConstraintLayout. With no bound variables or observed fields, the rebind cycle only moves a
 * dirty flag: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public class ActivityNewSignupBindingImpl extends ActivityNewSignupBinding  {

    /**
     * Null because no included layouts are mapped; it is passed straight to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 28, leaving 0 for the root. For example, R.id.scrollView2 maps to
        // slot 1, and bindings[1] is then cast to ScrollView and passed as the scrollView2
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView2, 1);
        sViewsWithIds.put(R.id.signup_back_button, 2);
        sViewsWithIds.put(R.id.appCompatImageView2, 3);
        sViewsWithIds.put(R.id.materialTextView27, 4);
        sViewsWithIds.put(R.id.materialTextView29, 5);
        sViewsWithIds.put(R.id.mtil_user_first_name, 6);
        sViewsWithIds.put(R.id.new_user_name, 7);
        sViewsWithIds.put(R.id.constraintLayout20, 8);
        sViewsWithIds.put(R.id.select_country, 9);
        sViewsWithIds.put(R.id.iv_flag_icon, 10);
        sViewsWithIds.put(R.id.tv_country_code, 11);
        sViewsWithIds.put(R.id.mtil_user_phone, 12);
        sViewsWithIds.put(R.id.user_phone_number, 13);
        sViewsWithIds.put(R.id.shocial_verify_otp, 14);
        sViewsWithIds.put(R.id.mtrl_user_email, 15);
        sViewsWithIds.put(R.id.user_new_email, 16);
        sViewsWithIds.put(R.id.mtil_user_password, 17);
        sViewsWithIds.put(R.id.user_password, 18);
        sViewsWithIds.put(R.id.constraintLayout10, 19);
        sViewsWithIds.put(R.id.mtil_user_dob, 20);
        sViewsWithIds.put(R.id.user_dateofbirth, 21);
        sViewsWithIds.put(R.id.edit_dob, 22);
        sViewsWithIds.put(R.id.constraintLayout9, 23);
        sViewsWithIds.put(R.id.mtil_user_gender, 24);
        sViewsWithIds.put(R.id.user_gender, 25);
        sViewsWithIds.put(R.id.edit_gender, 26);
        sViewsWithIds.put(R.id.materialTextView30, 27);
        sViewsWithIds.put(R.id.user_signup_btn, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 29 is the highest slot, 28, plus slot 0 for the root.
     */
    public ActivityNewSignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent's parameter order, not slot order: the first view comes from
     * bindings[3] and the second from bindings[19]. Renumbering a slot means changing both the
     * static table and the index here. A view of a different class in the layout would throw
     * ClassCastException at its cast. The 0 is the local field count, so no observable fields are
     * tracked.
     */
    private ActivityNewSignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.ScrollView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[28]
            );
        // Slot 0 is the root view. Its tag is cleared, and setRootTag then records this binding on
        // the root so a later lookup for that view finds it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the scheduled executeBindings sees a fully
        // built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The instance lock guards mDirtyFlags, which invalidateAll, hasPendingBindings and
        // executeBindings all touch.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction the flag is 1, so this returns true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // No values are pushed into views; clearing the flag makes hasPendingBindings return false
        // until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
