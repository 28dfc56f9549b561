/*
 * Binds the variant of activity_order_details that includes an iv_order_cancel image, so every
 * field of ActivityOrderDetailsBinding gets a view, ivOrderCancel included. mapBindings uses the
 * static id table to fill a 34-slot array. The private constructor then casts the slots into the
 * base class's parameter order and keeps the root ConstraintLayout in its own field. The flag
 * methods only record that a rebind is pending; executeBindings has no expressions to run, so it
 * just clears them.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.R;

public class ActivityOrderDetailsBindingLandImpl extends ActivityOrderDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Same ids as ActivityOrderDetailsBindingImpl plus iv_order_cancel. That extra entry
        // shifts every id from success_status through order_change_method up by one, so the
        // highest index is 33.
        sViewsWithIds.put(R.id.sv_root, 1);
        sViewsWithIds.put(R.id.cl_order, 2);
        // The one id this variant adds; its view becomes the ivOrderCancel argument through
        // bindings[3].
        sViewsWithIds.put(R.id.iv_order_cancel, 3);
        sViewsWithIds.put(R.id.success_status, 4);
        sViewsWithIds.put(R.id.iv_trans_status_success, 5);
        sViewsWithIds.put(R.id.iv_trans_status_failure, 6);
        sViewsWithIds.put(R.id.transction_status, 7);
        sViewsWithIds.put(R.id.payment_failed_message, 8);
        sViewsWithIds.put(R.id.constraintLayout15, 9);
        sViewsWithIds.put(R.id.materialTextView39, 10);
        sViewsWithIds.put(R.id.transaction_id, 11);
        sViewsWithIds.put(R.id.left_curve, 12);
        sViewsWithIds.put(R.id.right_curve, 13);
        sViewsWithIds.put(R.id.dashed_view, 14);
        sViewsWithIds.put(R.id.cl_trans_success, 15);
        sViewsWithIds.put(R.id.constraintLayout3, 16);
        sViewsWithIds.put(R.id.guideline, 17);
        sViewsWithIds.put(R.id.materialTextView42, 18);
        sViewsWithIds.put(R.id.trans_amount, 19);
        sViewsWithIds.put(R.id.materialTextView46, 20);
        sViewsWithIds.put(R.id.title_name, 21);
        sViewsWithIds.put(R.id.materialTextView47, 22);
        sViewsWithIds.put(R.id.billling_email, 23);
        sViewsWithIds.put(R.id.materialTextView49, 24);
        sViewsWithIds.put(R.id.trans_mobile, 25);
        sViewsWithIds.put(R.id.materialTextView50, 26);
        sViewsWithIds.put(R.id.trans_date, 27);
        sViewsWithIds.put(R.id.order_play_now, 28);
        sViewsWithIds.put(R.id.cl_trans_failed, 29);
        sViewsWithIds.put(R.id.trans_failed_text, 30);
        sViewsWithIds.put(R.id.order_try_again, 31);
        sViewsWithIds.put(R.id.order_cancel, 32);
        sViewsWithIds.put(R.id.order_change_method, 33);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so the binding reports pending work at once.
     */
    private long mDirtyFlags = -1L;

    public ActivityOrderDetailsBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 slots: the root at 0 plus indices 1 to 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailsBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Same argument order as the other variant, but every index from success_status on is one
        // higher. For example, trans_amount is 19 here against 18 there, and ivOrderCancel
        // receives bindings[3] instead of null.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatButton) bindings[32]
            , (androidx.appcompat.widget.AppCompatButton) bindings[33]
            , (androidx.appcompat.widget.AppCompatButton) bindings[28]
            , (androidx.appcompat.widget.AppCompatButton) bindings[31]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ScrollView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[27]
            , (com.google.android.material.textview.MaterialTextView) bindings[30]
            , (com.google.android.material.textview.MaterialTextView) bindings[25]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            );
        // bindings[0] is the root ConstraintLayout that wraps sv_root at slot 1.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view after all fields are set, then marks everything
        // dirty.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier value; 0x1 is the only bit used.
                mDirtyFlags = 0x1L;
        }
        // The rebind runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the lock so a rebind cannot clear them halfway through the
            // check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports success for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind, because no observable fields are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags ends the pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
}
