/*
 * Concrete binding for sheet_select_profile_picture. The static table gives each identified view a
 * slot, the base class fills a nine-slot array while walking the tree, and the private constructor
 * passes the slots to the parent's fields. The root is slot 0 and is also viewParentSelectProfile,
 * so no separate root field is kept. With no variables or observed fields, the remaining overrides
 * only set and clear one dirty bit.
 */
package com.dallatia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public class SheetSelectProfilePictureBindingImpl extends SheetSelectProfilePictureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids take slots 1 to 8; the root's id has no entry because the root always occupies slot
        // 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.materialTextView28, 1);
        sViewsWithIds.put(R.id.select_delete, 2);
        sViewsWithIds.put(R.id.remove_image, 3);
        sViewsWithIds.put(R.id.select_gallery, 4);
        sViewsWithIds.put(R.id.imageView9, 5);
        sViewsWithIds.put(R.id.materialTextView31, 6);
        sViewsWithIds.put(R.id.select_camera, 7);
        sViewsWithIds.put(R.id.imageView10, 8);
    }

    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1;

    public SheetSelectProfilePictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SheetSelectProfilePictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, goes in as viewParentSelectProfile, the last view argument; slot 8
        // becomes imageView10, the first.
        super(bindingComponent, root, 0
                , (ImageView) bindings[8]
                , (ImageView) bindings[5]
                , (MaterialTextView) bindings[1]
                , (MaterialTextView) bindings[6]
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[0]
        );
        // Reaches the root through the parent's field and clears the layout's tag before
        // setRootTag stores this binding on the root.
        this.viewParentSelectProfile.setTag(null);
        setRootTag(root);
        // Starts the pending state and schedules the empty first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is answered true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resets the dirty bit; nothing else is bound.
            mDirtyFlags = 0;
        }
    }
}
