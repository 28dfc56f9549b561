/*
 * Connects the views of a layout whose root is a ScrollView to the fields of
 * ActivityOrderDetailsBaseViewBinding, and holds no data variables or expressions. A static table
 * maps each view id to a slot. mapBindings fills a 34-slot array from the inflated tree, and the
 * private constructor casts each slot and passes it up in the order the superclass expects. After
 * that, the dirty-flag methods only track whether a rebind is pending: the constructor marks the
 * binding dirty, requestRebind schedules executeBindings, and executeBindings just clears the
 * flag.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.R;

public class ActivityOrderDetailsBaseViewBindingImpl extends ActivityOrderDetailsBaseViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its index in the bindings array. Slot 0 is kept for the
        // root, so indices run from 1 to 33 and the array size passed to mapBindings must be 34.
        // For example, R.id.trans_amount maps to 11, so the view with that id ends up in
        // bindings[11].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.transction_status, 1);
        sViewsWithIds.put(R.id.success_status, 2);
        sViewsWithIds.put(R.id.iv_trans_status_success, 3);
        sViewsWithIds.put(R.id.iv_trans_status_failure, 4);
        sViewsWithIds.put(R.id.cl_trans_success, 5);
        sViewsWithIds.put(R.id.constraintLayout15, 6);
        sViewsWithIds.put(R.id.materialTextView39, 7);
        sViewsWithIds.put(R.id.transaction_id, 8);
        sViewsWithIds.put(R.id.constraintLayout14, 9);
        sViewsWithIds.put(R.id.materialTextView42, 10);
        sViewsWithIds.put(R.id.trans_amount, 11);
        sViewsWithIds.put(R.id.view12, 12);
        sViewsWithIds.put(R.id.constraintLayout11, 13);
        sViewsWithIds.put(R.id.materialTextView46, 14);
        sViewsWithIds.put(R.id.title_name, 15);
        sViewsWithIds.put(R.id.constraintLayout13, 16);
        sViewsWithIds.put(R.id.materialTextView47, 17);
        sViewsWithIds.put(R.id.billling_email, 18);
        sViewsWithIds.put(R.id.view14, 19);
        sViewsWithIds.put(R.id.constraintLayout2, 20);
        sViewsWithIds.put(R.id.materialTextView49, 21);
        sViewsWithIds.put(R.id.trans_mobile, 22);
        sViewsWithIds.put(R.id.constraintLayout16, 23);
        sViewsWithIds.put(R.id.materialTextView50, 24);
        sViewsWithIds.put(R.id.trans_date, 25);
        sViewsWithIds.put(R.id.order_play_now, 26);
        sViewsWithIds.put(R.id.later, 27);
        sViewsWithIds.put(R.id.cl_trans_failed, 28);
        sViewsWithIds.put(R.id.trans_failed_text, 29);
        sViewsWithIds.put(R.id.failed_trans_hint, 30);
        sViewsWithIds.put(R.id.failed_trans_id, 31);
        sViewsWithIds.put(R.id.order_try_again, 32);
        sViewsWithIds.put(R.id.order_change_method, 33);
    }

    /**
     * -1L sets every bit, so the binding counts as pending from the start. 0x1 is the only flag
     * the methods below ever set.
     */
    private long mDirtyFlags = -1L;

    public ActivityOrderDetailsBaseViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns an Object[34]. It holds each view
        // with a listed id at its mapped index and the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailsBaseViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order, not the slot order.
        // The 0 is the count of observed local fields, which is why onFieldChange never reacts.
        // bindings[0] is the ScrollView root itself.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[30]
            , (com.google.android.material.textview.MaterialTextView) bindings[31]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[27]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatButton) bindings[33]
            , (androidx.appcompat.widget.AppCompatButton) bindings[26]
            , (androidx.appcompat.widget.AppCompatButton) bindings[32]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[25]
            , (com.google.android.material.textview.MaterialTextView) bindings[29]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[19]
            );
        // Clears the tag left on the root for mapping, then setRootTag attaches this binding to
        // root so it can be found from the view. invalidateAll runs last so the first rebind sees
        // every field assigned.
        this.svRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is overwritten rather than OR-ed in, which is enough because no other
                // flag bits exist.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; any variableId and value are accepted and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change ever calls for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a rebind only clears the flags. It uses the same
            // lock as invalidateAll and hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}
