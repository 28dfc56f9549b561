/*
 * Binds the order details bottom sheet layout whose root is a ConstraintLayout. The public
 * constructor has ViewDataBinding.mapBindings walk the inflated tree into a 27-slot array, with
 * sViewsWithIds placing each view with an id at a fixed index. The private constructor then hands
 * those views to the parent type. The layout has no variables or observed fields, so
 * invalidateAll, requestRebind and executeBindings only set and clear a flag and write nothing to
 * any view.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.R;

public class BottomSheetOrderDetailsBindingImpl extends BottomSheetOrderDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
        // slots run 1 through 26.
        sViewsWithIds = new android.util.SparseIntArray();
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
     * Pending-work bits; it starts as all ones, and afterwards only invalidateAll sets a bit again
     * (0x1).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one root slot plus the 26 mapped ids, and it must exceed the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private BottomSheetOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // track. Arguments follow the parent constructor's parameter order rather than index
        // order, so bindings[21] goes first. Each cast must match the view type found in the
        // layout, or construction throws ClassCastException.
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
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to recognise the root; setRootTag then links the root
        // view back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that its first rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the flag is set, so the scheduled executeBindings finds the pending bit.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored whatever variableId is passed;
        // the result is true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change ever triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so resetting the flags is the only effect, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
