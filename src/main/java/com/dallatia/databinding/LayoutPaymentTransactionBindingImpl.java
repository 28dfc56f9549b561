/*
 * Concrete transaction binding that resolves the layout's nineteen views into a 20-slot array and
 * passes them up to LayoutPaymentTransactionBinding. sViewsWithIds assigns each id a slot from 1
 * to 19, and mapBindings walks the view tree, placing the root ConstraintLayout in slot 0 and each
 * id'd view in its slot. The constructor then casts the slots in the abstract class's parameter
 * order. No variables or observed fields exist, so rebinding reduces to setting and clearing
 * mDirtyFlags.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.R;

public class LayoutPaymentTransactionBindingImpl extends LayoutPaymentTransactionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must be unique and stay below the array size of 20 given to mapBindings.
        // Slot 0 is reserved for the root, so a new view needs slot 20 and the size raised to 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_view, 1);
        sViewsWithIds.put(R.id.cl_payment, 2);
        sViewsWithIds.put(R.id.payment_studio_name, 3);
        sViewsWithIds.put(R.id.materialTextViewPayment, 4);
        sViewsWithIds.put(R.id.payment_movie_title, 5);
        sViewsWithIds.put(R.id.info_section_payment, 6);
        sViewsWithIds.put(R.id.cv_type_payment, 7);
        sViewsWithIds.put(R.id.iv_type_payment, 8);
        sViewsWithIds.put(R.id.payment_movie_genre, 9);
        sViewsWithIds.put(R.id.left_curve, 10);
        sViewsWithIds.put(R.id.right_curve, 11);
        sViewsWithIds.put(R.id.tv_price, 12);
        sViewsWithIds.put(R.id.cl_payment_message, 13);
        sViewsWithIds.put(R.id.cl_message, 14);
        sViewsWithIds.put(R.id.cl_payment_failed, 15);
        sViewsWithIds.put(R.id.cl_failed_text, 16);
        sViewsWithIds.put(R.id.payment_try_again, 17);
        sViewsWithIds.put(R.id.payment_change_method, 18);
        sViewsWithIds.put(R.id.payment_pay_now, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutPaymentTransactionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root slot 0 plus the nineteen id slots in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LayoutPaymentTransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow alphabetical field order, so the indices jump around. clFailedText
        // comes first as bindings[16] because R.id.cl_failed_text maps to 16, and tvPrice comes
        // last as bindings[12].
        super(bindingComponent, root,
            0
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 always holds the layout root that mapBindings started from, cast here to
        // ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's plain tag is cleared, and setRootTag then attaches this binding to the root
        // so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty so that the first rebind pass is requested right away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the only flag this class uses, under the lock shared with
                // hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is kept, and every variableId gets true back.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed local fields there is never a field change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions are bound, so the pass only resets the dirty flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
