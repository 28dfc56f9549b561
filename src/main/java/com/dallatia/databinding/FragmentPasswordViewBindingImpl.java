/*
 * Binds the password view layout. Thirteen view ids map to slots 1 to 13 of a 14-slot array that
 * mapBindings fills from the inflated tree, and the constructor passes those slots, cast to their
 * widget types, to the parent binding. Slot 0, the root ConstraintLayout, is not one of the
 * parent's fields and is kept in the private mboundView0 instead. No variables or observable
 * fields are bound, so executeBindings has no views to update and only resets the dirty-flag word
 * that invalidateAll sets and hasPendingBindings tests under this object's lock.
 */
package com.dallatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public class FragmentPasswordViewBindingImpl extends FragmentPasswordViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot indexes here must line up with the casts below. For example, R.id.edit_otp is 10,
        // so bindings[10] is cast to OtpTextView and becomes editOtp.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_back_press, 3);
        sViewsWithIds.put(R.id.divider_1, 4);
        sViewsWithIds.put(R.id.ns_scroll_view, 5);
        sViewsWithIds.put(R.id.title_text, 6);
        sViewsWithIds.put(R.id.phone_otp_text, 7);
        sViewsWithIds.put(R.id.background, 8);
        sViewsWithIds.put(R.id.profile_image, 9);
        sViewsWithIds.put(R.id.edit_otp, 10);
        sViewsWithIds.put(R.id.show_passwrd, 11);
        sViewsWithIds.put(R.id.hide_passwrd, 12);
        sViewsWithIds.put(R.id.phone_resend_otp, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPasswordViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 14 slots: indexes 1 to 13 come from the table and index 0 holds the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentPasswordViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[4]
            , (com.vplayed.otpcustomview.otpedittext.OtpTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // The root is not among the parent's fields, so it is held here. Its tag is cleared before
        // setRootTag records this binding on root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // Accepts any id and stores nothing, yet reports the variable as set.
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
