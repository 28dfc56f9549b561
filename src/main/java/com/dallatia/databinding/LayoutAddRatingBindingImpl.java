/*
 * Connects the nineteen views with ids in layout_add_rating to the fields of
 * LayoutAddRatingBinding, and keeps a private reference to the root; no data variables or
 * expressions are bound. The static table assigns each view id a slot. mapBindings fills a 20-slot
 * array from the inflated hierarchy, and the private constructor passes the slots to the
 * superclass in its parameter order. After tagging the root it calls invalidateAll. Because
 * executeBindings has nothing to evaluate, a rebind pass only zeroes the dirty flag that
 * hasPendingBindings reads.
 */
package com.dallatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public class LayoutAddRatingBindingImpl extends LayoutAddRatingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 19 go to views with ids. The root keeps slot 0, which is why no id here maps
        // to 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_rating_close, 1);
        sViewsWithIds.put(R.id.dummy_view, 2);
        sViewsWithIds.put(R.id.tv_dummy_header, 3);
        sViewsWithIds.put(R.id.tv_movie_name, 4);
        sViewsWithIds.put(R.id.tv_rating_action, 5);
        sViewsWithIds.put(R.id.rating, 6);
        sViewsWithIds.put(R.id.parent_comments, 7);
        sViewsWithIds.put(R.id.divider_comments, 8);
        sViewsWithIds.put(R.id.textView, 9);
        sViewsWithIds.put(R.id.textView5, 10);
        sViewsWithIds.put(R.id.mtil_comments, 11);
        sViewsWithIds.put(R.id.user_feedback, 12);
        sViewsWithIds.put(R.id.iv_edit_comments, 13);
        sViewsWithIds.put(R.id.btn_rate, 14);
        sViewsWithIds.put(R.id.tv_submit_rate, 15);
        sViewsWithIds.put(R.id.btn_rate_static, 16);
        sViewsWithIds.put(R.id.tv_submit_rate_static, 17);
        sViewsWithIds.put(R.id.cv_parent, 18);
        sViewsWithIds.put(R.id.iv_title_image, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutAddRatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the nineteen ids plus the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LayoutAddRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. btnRate is bindings[14]
        // because the table put R.id.btn_rate there, and cvParent is bindings[18].
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.RatingBar) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            );
        // The root is not one of the superclass fields, so this class keeps its own reference to
        // it for tagging.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the dirty flag set so the first pass runs even though no variable was set.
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, yet every variableId is reported as set and the
        // value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
