/*
 * Builds LayoutProceedToPayBinding for a layout variant that has the root ConstraintLayout and
 * sixteen id-carrying views but no subscriber views. mapBindings fills a seventeen-slot array, and
 * the private constructor passes the slots to the superclass in its parameter order. It passes
 * null for subscriberSection, tvSubscriptionMessage and validityPeriod. After that, the dirty-flag
 * handling matches LayoutProceedToPayBindingImpl: invalidate on construction, report pending while
 * nonzero, and clear on executeBindings.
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
public class LayoutProceedToPayBindingLandImpl extends LayoutProceedToPayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot indices 1 to 16 match those used by LayoutProceedToPayBindingImpl, so each shared
        // view is in the same slot in both classes.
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
        // The list stops at 16 because this variant has no subscriber_section,
        // tv_subscription_message or validity_period ids.
        sViewsWithIds.put(R.id.payment_pay_now, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutProceedToPayBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root plus the sixteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutProceedToPayBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three nulls fill the superclass's @Nullable subscriber fields, so code that reads
        // them must handle null when this class is in use.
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
            , null
            , (android.widget.TextView) bindings[12]
            , null
            , null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's own tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so an initial pass is scheduled.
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
                // Nonzero means pending; the flag starts as all ones and returns to 0 only in
                // executeBindings.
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
        // Zero observable fields were registered, so a change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing bound, resetting the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
