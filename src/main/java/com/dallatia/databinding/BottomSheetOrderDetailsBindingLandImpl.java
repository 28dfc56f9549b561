/*
 * Binds the order details bottom sheet layout whose root view is a ScrollView rather than a
 * ConstraintLayout. It maps the same 26 ids to the same slots as the ConstraintLayout-rooted
 * variant. mapBindings collects the views by id into a 27-slot array, and the private constructor
 * passes them to the shared parent type. No variables or observed fields exist, so the bind cycle
 * only toggles mDirtyFlags and never touches the views.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.R;

public class BottomSheetOrderDetailsBindingLandImpl extends BottomSheetOrderDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 belongs to the root ScrollView, and the mapped ids fill slots 1 to 26 with no
        // gaps.
        sViewsWithIds.put(R.id.constraintLayout7, 1);
        sViewsWithIds.put(R.id.order_trans_status_image, 2);
        sViewsWithIds.put(R.id.order_trans_status, 3);
        sViewsWithIds.put(R.id.order_close_icon, 4);
        sViewsWithIds.put(R.id.vw_order, 5);
        sViewsWithIds.put(R.id.scrollView5, 6);
        sViewsWithIds.put(R.id.cl_trans_success, 7);
        sViewsWithIds.put(R.id.materialTextView40, 8);
        sViewsWithIds.put(R.id.order_shoname, 9);
        sViewsWithIds.put(R.id.order_email_id, 10);
        sViewsWithIds.put(R.id.materialTextView41, 11);
        sViewsWithIds.put(R.id.materialTextView37, 12);
        sViewsWithIds.put(R.id.materialTextView34, 13);
        sViewsWithIds.put(R.id.order_trans_id, 14);
        sViewsWithIds.put(R.id.order_amount, 15);
        sViewsWithIds.put(R.id.materialTextView44, 16);
        sViewsWithIds.put(R.id.materialTextView45, 17);
        sViewsWithIds.put(R.id.order_mobile_no, 18);
        sViewsWithIds.put(R.id.order_billing_date, 19);
        sViewsWithIds.put(R.id.order_play, 20);
        sViewsWithIds.put(R.id.cl_trans_failed, 21);
        sViewsWithIds.put(R.id.trans_failed_text, 22);
        sViewsWithIds.put(R.id.order_change_method, 23);
        sViewsWithIds.put(R.id.failed_trans_hint, 24);
        sViewsWithIds.put(R.id.failed_trans_id, 25);
        sViewsWithIds.put(R.id.order_try_again, 26);
    }
    /**
     * All bits are set at first; invalidateAll later narrows this to 0x1, and executeBindings
     * resets it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public BottomSheetOrderDetailsBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 27 must stay above every slot index listed in sViewsWithIds, or
        // mapping runs past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private BottomSheetOrderDetailsBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields are observed. The argument list is ordered by the parent constructor's
        // parameters, not by slot, starting with bindings[21]. Each cast has to agree with the
        // view class in this layout, or a ClassCastException ends construction.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (com.google.android.material.textview.MaterialTextView) bindings[25]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[23]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[26]
            , (android.widget.ScrollView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (android.view.View) bindings[5]
            );
        // The root is cast to ScrollView here, so this class only fits a layout whose top element
        // is a ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Drops the root's layout marker tag before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pending bit so that the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the flag update, so the rebind it requests sees pending work.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has run at least once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is kept for any variableId because the layout has no variables; true is returned
        // regardless.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions in the layout, resetting the flags is all a rebind does.
            mDirtyFlags = 0;
        }
    }
}
