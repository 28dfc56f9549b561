/*
 * Binds a variant of activity_order_details whose root is a ConstraintLayout around the ScrollView
 * and which has no iv_order_cancel view. A static id table feeds mapBindings, which fills a
 * 33-slot array from the inflated tree. The private constructor casts those slots into
 * ActivityOrderDetailsBinding's parameter order, keeps the root in its own field, and marks the
 * binding dirty. There are no variables or expressions, so each rebind only sets and then clears
 * mDirtyFlags.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.R;

public class ActivityOrderDetailsBindingImpl extends ActivityOrderDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 32, with slot 0 kept for the root, hence 33 slots below. Unlike
        // the Land table, this one has no iv_order_cancel entry, so every later index is one
        // lower: sv_root is 1 in both, but success_status is 3 here and 4 there.
        sViewsWithIds.put(R.id.sv_root, 1);
        sViewsWithIds.put(R.id.cl_order, 2);
        sViewsWithIds.put(R.id.success_status, 3);
        sViewsWithIds.put(R.id.iv_trans_status_success, 4);
        sViewsWithIds.put(R.id.iv_trans_status_failure, 5);
        sViewsWithIds.put(R.id.transction_status, 6);
        sViewsWithIds.put(R.id.payment_failed_message, 7);
        sViewsWithIds.put(R.id.constraintLayout15, 8);
        sViewsWithIds.put(R.id.materialTextView39, 9);
        sViewsWithIds.put(R.id.transaction_id, 10);
        sViewsWithIds.put(R.id.left_curve, 11);
        sViewsWithIds.put(R.id.right_curve, 12);
        sViewsWithIds.put(R.id.dashed_view, 13);
        sViewsWithIds.put(R.id.cl_trans_success, 14);
        sViewsWithIds.put(R.id.constraintLayout3, 15);
        sViewsWithIds.put(R.id.guideline, 16);
        sViewsWithIds.put(R.id.materialTextView42, 17);
        sViewsWithIds.put(R.id.trans_amount, 18);
        sViewsWithIds.put(R.id.materialTextView46, 19);
        sViewsWithIds.put(R.id.title_name, 20);
        sViewsWithIds.put(R.id.materialTextView47, 21);
        sViewsWithIds.put(R.id.billling_email, 22);
        sViewsWithIds.put(R.id.materialTextView49, 23);
        sViewsWithIds.put(R.id.trans_mobile, 24);
        sViewsWithIds.put(R.id.materialTextView50, 25);
        sViewsWithIds.put(R.id.trans_date, 26);
        sViewsWithIds.put(R.id.order_play_now, 27);
        sViewsWithIds.put(R.id.cl_trans_failed, 28);
        sViewsWithIds.put(R.id.trans_failed_text, 29);
        sViewsWithIds.put(R.id.order_try_again, 30);
        sViewsWithIds.put(R.id.order_cancel, 31);
        sViewsWithIds.put(R.id.order_change_method, 32);
    }
    /**
     * The root ConstraintLayout, held here because the base class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits set, so hasPendingBindings returns true before the first rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 must equal the highest index in sViewsWithIds plus one; otherwise mapBindings has no
        // slot for order_change_method at 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: trans_amount maps to 18, and bindings[18] is the 28th view argument, the
        // transAmount parameter. Adding or removing an id means renumbering both the table and
        // these casts.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            // this layout has no iv_order_cancel
            , null
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatButton) bindings[31]
            , (androidx.appcompat.widget.AppCompatButton) bindings[32]
            , (androidx.appcompat.widget.AppCompatButton) bindings[27]
            , (androidx.appcompat.widget.AppCompatButton) bindings[30]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ScrollView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[29]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            );
        // Slot 0 is the root. Its tag is cleared and setRootTag runs only after every field is
        // assigned, and invalidateAll comes last so a scheduled rebind sees a complete object.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for "everything dirty", since there is nothing finer to
                // track.
                mDirtyFlags = 0x1L;
        }
        // Queues the rebind instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction, or after invalidateAll, until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept; true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count 0 means no observable is ever registered, so this always declines a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only work a rebind does here is resetting the flags under the lock.
            mDirtyFlags = 0;
        }
    }
}
