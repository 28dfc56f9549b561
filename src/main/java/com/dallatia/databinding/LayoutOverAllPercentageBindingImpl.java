/*
 * Fills the thirty fields of LayoutOverAllPercentageBinding from the inflated overall percentage
 * layout and tracks whether a rebind is pending. The public constructor has mapBindings place 31
 * views into an array, slot 0 through its layout tag and slots 1 to 30 through sViewsWithIds. The
 * private constructor casts each slot and passes it in the superclass's parameter order. It then
 * keeps slot 0 itself, clears its tag, tags the root and marks everything dirty. Without variables
 * or observed fields, executeBindings only resets mDirtyFlags.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.R;

public class LayoutOverAllPercentageBindingImpl extends LayoutOverAllPercentageBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table; its order, not the superclass parameter order, decides where each view
     * lands in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * All bits set so the binding is pending from creation; invalidateAll in the constructor then
     * leaves only 0x1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_rating_close, 1);
        sViewsWithIds.put(R.id.tv_dummy_header, 2);
        sViewsWithIds.put(R.id.tv_movie_name, 3);
        sViewsWithIds.put(R.id.cl_audience_arting, 4);
        sViewsWithIds.put(R.id.imageView3, 5);
        sViewsWithIds.put(R.id.tv_audience_rating, 6);
        sViewsWithIds.put(R.id.tv_audience_divide_rating, 7);
        sViewsWithIds.put(R.id.tv_total_audience_rating, 8);
        sViewsWithIds.put(R.id.five_star_rating, 9);
        sViewsWithIds.put(R.id.tv_five_star_rating, 10);
        sViewsWithIds.put(R.id.progress_five_start, 11);
        sViewsWithIds.put(R.id.tv_total_five_star_rating, 12);
        sViewsWithIds.put(R.id.four_star_rating, 13);
        sViewsWithIds.put(R.id.tv_four_star_rating, 14);
        sViewsWithIds.put(R.id.progress_four_star, 15);
        sViewsWithIds.put(R.id.tv_total_four_star_rating, 16);
        sViewsWithIds.put(R.id.three_star_rating, 17);
        sViewsWithIds.put(R.id.tv_three_star, 18);
        sViewsWithIds.put(R.id.progress_three_star, 19);
        sViewsWithIds.put(R.id.tv_total_three_star, 20);
        sViewsWithIds.put(R.id.two_star_rating, 21);
        sViewsWithIds.put(R.id.tv_two_star_rating, 22);
        sViewsWithIds.put(R.id.progress_two_star, 23);
        sViewsWithIds.put(R.id.tv_total_two_star_rating, 24);
        sViewsWithIds.put(R.id.one_star_rating, 25);
        sViewsWithIds.put(R.id.tv_one_star, 26);
        sViewsWithIds.put(R.id.progress_one_star, 27);
        sViewsWithIds.put(R.id.tv_total_one_star_rating, 28);
        sViewsWithIds.put(R.id.cv_parent, 29);
        sViewsWithIds.put(R.id.iv_title_image, 30);
    }


    public LayoutOverAllPercentageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots cover the highest index, 30, used by iv_title_image; adding an id with a higher
        // slot would need this count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private LayoutOverAllPercentageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the superclass parameters: progress_five_start is stored in slot
        // 11 but passed as the ninth view, progressFiveStart. A cast that does not match the real
        // view type throws ClassCastException here.
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[4],
                (com.google.android.material.card.MaterialCardView) bindings[29],
                (android.widget.LinearLayout) bindings[9],
                (android.widget.LinearLayout) bindings[13],
                (android.widget.ImageView) bindings[5],
                (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[30],
                (android.widget.LinearLayout) bindings[25],
                (android.widget.ProgressBar) bindings[11],
                (android.widget.ProgressBar) bindings[15],
                (android.widget.ProgressBar) bindings[27],
                (android.widget.ProgressBar) bindings[19],
                (android.widget.ProgressBar) bindings[23],
                (android.widget.LinearLayout) bindings[17],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[26],
                (android.widget.TextView) bindings[18],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[16],
                (android.widget.TextView) bindings[28],
                (android.widget.TextView) bindings[20],
                (android.widget.TextView) bindings[24],
                (android.widget.TextView) bindings[22],
                (android.widget.LinearLayout) bindings[21]
        );
        // Slot 0 is the only index not listed in sViewsWithIds; it is found through its layout tag
        // and kept in this class because the superclass has no field for it.
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The instance lock keeps this write from interleaving with the read in hasPendingBindings
        // or the reset in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Runs outside the lock; the base class schedules a rebind that ends in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables; any id is reported as set and the value is not kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the pending flag; no view receives a value because nothing is bound.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
