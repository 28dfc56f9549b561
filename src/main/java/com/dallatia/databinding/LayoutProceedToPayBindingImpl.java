/*
 * Builds the full LayoutProceedToPayBinding by mapping the root ConstraintLayout and nineteen
 * id-carrying views, including the three optional subscriber views. The public constructor has
 * mapBindings collect the views into a twenty-slot array. The private constructor hands the slots
 * to the superclass in its parameter order, clears the root's tag, records this binding on the
 * root, and invalidates. One dirty flag tracks pending work, and no variables or observable fields
 * are bound.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.R;

/**
 * An implementation of LayoutProceedToPayBinding
 * that does not do any two-way data binding.
 */
public class LayoutProceedToPayBindingImpl extends LayoutProceedToPayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the view's slot in the bindings array; slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.checkout_details, 1);
        sViewsWithIds.put(R.id.iv_more_option, 2);
        sViewsWithIds.put(R.id.cv_payment_image, 3);
        sViewsWithIds.put(R.id.iv_profile_image, 4);
        sViewsWithIds.put(R.id.line_view, 5);
        sViewsWithIds.put(R.id.cl_payment, 6);
        sViewsWithIds.put(R.id.payment_movie_title, 7);
        sViewsWithIds.put(R.id.info_section_payment, 8);
        sViewsWithIds.put(R.id.cv_type_payment, 9);
        sViewsWithIds.put(R.id.iv_type_payment, 10);
        sViewsWithIds.put(R.id.payment_movie_genre, 11);
        sViewsWithIds.put(R.id.tv_price, 12);
        sViewsWithIds.put(R.id.cl_payment_message, 13);
        sViewsWithIds.put(R.id.cl_message, 14);
        sViewsWithIds.put(R.id.selected_plan_highlght, 15);
        sViewsWithIds.put(R.id.payment_pay_now, 16);
        // These last three ids fill the superclass's @Nullable fields, so this class supplies a
        // view for each of them.
        sViewsWithIds.put(R.id.subscriber_section, 17);
        sViewsWithIds.put(R.id.tv_subscription_message, 18);
        sViewsWithIds.put(R.id.validity_period, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutProceedToPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root plus the nineteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LayoutProceedToPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example, the second
        // argument, clMessage, is bindings[14] because cl_message was given index 14.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (android.view.View) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's own tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so an initial pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used, so the flag is overwritten rather than OR-ed.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable local fields registered, no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
