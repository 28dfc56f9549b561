/*
 * Concrete binding for gender_bottom_sheet with no variables or observed fields. mapBindings fills
 * an eight-slot array whose slot 0, the root ConstraintLayout, is passed to the base class as
 * viewParentGender, so the root needs no separate field. The constructor clears that root's tag,
 * records the binding on root and marks a single dirty bit, which executeBindings later clears.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public class GenderBottomSheetBindingImpl extends GenderBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow this table. For example, R.id.gender_ok maps to 7, and bindings[7]
        // is cast to AppCompatButton as genderOk.
        sViewsWithIds.put(R.id.gender_male, 1);
        sViewsWithIds.put(R.id.view18, 2);
        sViewsWithIds.put(R.id.gender_female, 3);
        sViewsWithIds.put(R.id.view19, 4);
        sViewsWithIds.put(R.id.gender_others, 5);
        sViewsWithIds.put(R.id.gender_cancel, 6);
        sViewsWithIds.put(R.id.gender_ok, 7);
    }

    public GenderBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is the root at 0 plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GenderBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot and the base parameter at that position;
        // slot 0 supplies viewParentGender.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[3]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[5]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // viewParentGender is the root layout from slot 0, so its tag is cleared before setRootTag
        // tags it with this binding.
        this.viewParentGender.setTag(null);
        setRootTag(root);
        // Called only after all fields are set, since it requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag bit the binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero, including the initial -1, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the id and value are ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

            // Nothing is observed, so false is always returned and no rebind is scheduled.
            return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
