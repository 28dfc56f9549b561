/*
 * Binds the OTP bottom sheet layout. The static table gives each of twelve view ids a slot in a
 * 13-slot array that mapBindings fills by walking the inflated tree, and the constructor hands
 * those slots, cast to their widget types, to the parent binding. Slot 0 is the root itself, a
 * CoordinatorLayout exposed as parentLogin. The layout declares no variables, so the only state is
 * a dirty-flag word that invalidateAll sets, hasPendingBindings reads and executeBindings clears,
 * each under this object's lock.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.R;

public class FragmentOtpBottomSheetBindingImpl extends FragmentOtpBottomSheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes, and these indexes must match the casts in
        // the private constructor. For example, R.id.button_verify_otp maps to 12, so bindings[12]
        // becomes the AppCompatButton argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollview, 1);
        sViewsWithIds.put(R.id.password_screen, 2);
        sViewsWithIds.put(R.id.login_header_text, 3);
        sViewsWithIds.put(R.id.sub_text, 4);
        sViewsWithIds.put(R.id.otp_view, 5);
        sViewsWithIds.put(R.id.edit_otp, 6);
        sViewsWithIds.put(R.id.email_otp, 7);
        sViewsWithIds.put(R.id.resend_lay, 8);
        sViewsWithIds.put(R.id.tv_resend_code, 9);
        sViewsWithIds.put(R.id.timeout_phone_otp, 10);
        sViewsWithIds.put(R.id.phone_resend_otp, 11);
        sViewsWithIds.put(R.id.button_verify_otp, 12);
    }

    public FragmentOtpBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length: slots 1 to 12 come from the table and slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentOtpBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (com.vplayed.otpcustomview.otpedittext.OtpTextView) bindings[6]
            , (com.vplayed.otpcustomview.otpedittext.OtpTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            );
        // Clears the tag the root carried from inflation before setRootTag stores this binding
        // against the root.
        this.parentLogin.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0, the only flag this binding uses; requestRebind then schedules
            // executeBindings, which clears it again.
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
