/*
 * Fills the checkout binding from a 13-slot view array produced by mapBindings, casting each slot
 * to the type its base constructor expects. Slot 0 is the ConstraintLayout root and slots 1 to 12
 * come from the id table. A single dirty-flag word records whether a rebind is pending. With no
 * variables, executeBindings only clears that flag.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.R;

public class ActivityStandardcheckoutBindingImpl extends ActivityStandardcheckoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_payment_head, 1);
        sViewsWithIds.put(R.id.pay_total_Amount, 2);
        sViewsWithIds.put(R.id.checkout_back, 3);
        sViewsWithIds.put(R.id.view15, 4);
        sViewsWithIds.put(R.id.group_standard, 5);
        sViewsWithIds.put(R.id.cl_paytm, 6);
        sViewsWithIds.put(R.id.paytmImageView, 7);
        sViewsWithIds.put(R.id.selected_paytm_highlght, 8);
        sViewsWithIds.put(R.id.cl_razorpay, 9);
        sViewsWithIds.put(R.id.razorpayImageView, 10);
        sViewsWithIds.put(R.id.selected_razorpay_highlght, 11);
        sViewsWithIds.put(R.id.payment_pay_now, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityStandardcheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityStandardcheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters follow the base class's order, so the slots are passed out of order; each
        // cast must match the view type at that id.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root has no id and is reached through slot 0; its tag is cleared once stored.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flag was set to all ones by the field initializer after super returned; this narrows
        // it to 0x1 and requests the first rebind.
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
            // True from construction or invalidateAll until executeBindings clears the flag.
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
        // No fields are observed, since 0 local fields were passed to super.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A rebind here has nothing to evaluate and only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
