/*
 * Binds the views of a bottom-sheet layout rooted in a CoordinatorLayout, with no data variables
 * or expressions to evaluate. The public constructor has mapBindings fill an 18-slot array, with
 * each id-listed view at its slot and the root at slot 0. The private constructor then passes the
 * typed views to the parent class. One dirty-flag word, locked on this object, records whether a
 * rebind is pending: invalidateAll sets it and executeBindings clears it.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public class FragmentDeletepauseBottomBindingImpl extends FragmentDeletepauseBottomBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * views to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, using slots 1 to 17; slot 0, the root,
     * has no id entry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_view_offdownload, 1);
        sViewsWithIds.put(R.id.guideline_deletepause, 2);
        sViewsWithIds.put(R.id.offdownload_title, 3);
        sViewsWithIds.put(R.id.select_pause_download, 4);
        sViewsWithIds.put(R.id.offdownload_pause, 5);
        sViewsWithIds.put(R.id.tv_offdownload_pause, 6);
        sViewsWithIds.put(R.id.select_delete_download, 7);
        sViewsWithIds.put(R.id.offdownload_delete, 8);
        sViewsWithIds.put(R.id.tv_offdownload_delete, 9);
        sViewsWithIds.put(R.id.dump_space_qualitydownload, 10);
        sViewsWithIds.put(R.id.select_quality, 11);
        sViewsWithIds.put(R.id.disable_pause_change, 12);
        sViewsWithIds.put(R.id.select_cancel_delete, 13);
        sViewsWithIds.put(R.id.offdownload_delete_title, 14);
        sViewsWithIds.put(R.id.offdownload_cancel_button, 15);
        sViewsWithIds.put(R.id.offdownload_delete_button, 16);
        sViewsWithIds.put(R.id.dump_space_offdownload, 17);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentDeletepauseBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 18 covers slots 0 through 17 and must stay above every slot used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentDeletepauseBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views must follow the parent constructor's parameter order, not slot order. The
        // first one passed is bindings[12], the Group mapped from R.id.disable_pause_change, and
        // the last is bindings[6], from R.id.tv_offdownload_pause. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Slot 0 has no id entry, so the root comes from the mapped array, and the tag it carried
        // during mapping is cleared.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup from that view returns it.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 1 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on the same object as hasPendingBindings and executeBindings, so the flag word
        // changes consistently between them.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field holds
            // before the constructor calls invalidateAll.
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
        // With a local field count of 0 nothing is observed, so a field change never forces a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so a rebind only clears the flags, and
            // hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
