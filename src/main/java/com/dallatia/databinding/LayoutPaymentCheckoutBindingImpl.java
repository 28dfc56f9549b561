/*
 * Concrete checkout binding that finds the layout's views once and hands them to
 * LayoutPaymentCheckoutBinding. The static sViewsWithIds table maps each view id to a slot in a
 * 13-entry array. mapBindings fills that array from the view tree, with the ConstraintLayout root
 * in slot 0, and the private constructor casts each slot to its field type. The binding stores no
 * variables and watches no fields, so its rebind cycle only sets and clears mDirtyFlags.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.R;

public class LayoutPaymentCheckoutBindingImpl extends LayoutPaymentCheckoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots must stay unique and run from 1 to 12, since slot 0 is the root and 13 is the
        // array size given to mapBindings. A new id needs the next free slot and a larger size.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.materialCardView2, 1);
        sViewsWithIds.put(R.id.iv_checkout_profile, 2);
        sViewsWithIds.put(R.id.checkout_close, 3);
        sViewsWithIds.put(R.id.checkout_movie_title, 4);
        sViewsWithIds.put(R.id.info_section, 5);
        sViewsWithIds.put(R.id.cv_type, 6);
        sViewsWithIds.put(R.id.iv_type, 7);
        sViewsWithIds.put(R.id.checkout_movie_genre, 8);
        sViewsWithIds.put(R.id.ll_coin_available_text_content, 9);
        sViewsWithIds.put(R.id.tv_package_coin, 10);
        sViewsWithIds.put(R.id.checkout_continue, 11);
        sViewsWithIds.put(R.id.tv_access_validity, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutPaymentCheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot 0 plus the twelve id slots, which is one more than the highest slot
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutPaymentCheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields. Each cast index must equal the slot its id got above:
        // checkoutClose is bindings[3] because R.id.checkout_close maps to 3.
        super(bindingComponent, root,
            0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's own tag. setRootTag then attaches this binding to the root so that
        // DataBindingUtil can later return it for that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding dirty so that a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class happens under this object's lock, so a
        // rebind request and executeBindings see a consistent value.
        synchronized(this) {
                // Bit 0 is the only flag this binding uses, and it replaces the all-ones start
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. This stays true from construction until
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every call returns true whatever variableId is.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed local fields no change is reported, so no change ever triggers a
        // rebind through this method.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so a pass only resets the flags, and
        // hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
