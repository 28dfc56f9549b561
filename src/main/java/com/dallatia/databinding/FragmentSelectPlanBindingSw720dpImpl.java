/*
 * Looks up 35 id-carrying views plus the root ConstraintLayout in an inflated layout. It passes
 * them, cast to their widget types, to the FragmentSelectPlanBinding constructor. The static table
 * sViewsWithIds gives each view id a slot in the array that mapBindings fills, and the private
 * constructor reads those slots back by number. Superclass slots that this layout supplies no view
 * for receive null. No variables or observable fields are bound, so the cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears one bit.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public class FragmentSelectPlanBindingSw720dpImpl extends FragmentSelectPlanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array, leaving slot 0 for the root so indices
     * run 1 to 35; for example R.id.tv_coupon goes to slot 13, which the private constructor casts
     * to TextView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_subscription, 1);
        sViewsWithIds.put(R.id.rv_select_plan, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.iv_back_press, 4);
        sViewsWithIds.put(R.id.subscription_title, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(R.id.static_content_one, 7);
        sViewsWithIds.put(R.id.static_content_two, 8);
        sViewsWithIds.put(R.id.static_content_three, 9);
        sViewsWithIds.put(R.id.view_header, 10);
        sViewsWithIds.put(R.id.subscribe_button, 11);
        sViewsWithIds.put(R.id.cl_coupon_code, 12);
        sViewsWithIds.put(R.id.tv_coupon, 13);
        sViewsWithIds.put(R.id.ll_try_new, 14);
        sViewsWithIds.put(R.id.tv_try_new, 15);
        sViewsWithIds.put(R.id.tv_remove_coupon, 16);
        sViewsWithIds.put(R.id.dummy_view2, 17);
        sViewsWithIds.put(R.id.tv_static_coupon_applied, 18);
        sViewsWithIds.put(R.id.cl_upgrade_parent, 19);
        sViewsWithIds.put(R.id.cs_guideline, 20);
        sViewsWithIds.put(R.id.tv_static_plan_cost, 21);
        sViewsWithIds.put(R.id.tv_plan_cost, 22);
        sViewsWithIds.put(R.id.cs_guideline1, 23);
        sViewsWithIds.put(R.id.iv_toggle, 24);
        sViewsWithIds.put(R.id.dummy_plan_cost_view, 25);
        sViewsWithIds.put(R.id.cl_upgrade_child, 26);
        sViewsWithIds.put(R.id.guideline, 27);
        sViewsWithIds.put(R.id.tv_static_current_balance, 28);
        sViewsWithIds.put(R.id.tv_current_balance, 29);
        sViewsWithIds.put(R.id.tv_static_coupon_amount, 30);
        sViewsWithIds.put(R.id.tv_coupon_amount, 31);
        sViewsWithIds.put(R.id.tv_static_amount_payable, 32);
        sViewsWithIds.put(R.id.tv_amount_payable, 33);
        sViewsWithIds.put(R.id.tv_subscripton_price, 34);
        sViewsWithIds.put(R.id.progress_loading_bar, 35);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSelectPlanBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 36 must exceed the highest mapped index, 35 for the progress bar;
        // mapBindings walks root and fills each slot before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentSelectPlanBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; each null leaves a view
        // slot that this layout does not supply, and the 0 means no local fields are observed,
        // which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , null
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , null
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , null
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[24]
            , null
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , null
            , (android.widget.LinearLayout) bindings[11]
            , null
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[33]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[31]
            , (com.google.android.material.textview.MaterialTextView) bindings[29]
            , null
            , null
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , null
            , (com.google.android.material.textview.MaterialTextView) bindings[32]
            , (com.google.android.material.textview.MaterialTextView) bindings[30]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[28]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , null
            , null
            , null
            , null
            , (com.google.android.material.textview.MaterialTextView) bindings[34]
            , (android.widget.TextView) bindings[15]
            , null
            , null
            , null
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root, so the view keeps no
        // leftover binding tag.
        this.mboundView0.setTag(null);
        // Stores this binding on root so that a later lookup from the view, such as
        // DataBindingUtil.getBinding, finds it.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first rebind sees a complete binding;
        // it replaces the all-ones start value with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings clears under the same monitor,
        // possibly on another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings; the bit set above is what marks work as
        // pending until then.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and value, stores nothing, and still reports the variable as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag: with no expressions to evaluate, a binding pass leaves every view
        // unchanged.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
