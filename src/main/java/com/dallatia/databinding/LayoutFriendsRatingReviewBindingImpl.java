/*
 * Wires the views of the friends rating review layout into the fields of its binding superclass
 * and keeps the dirty-flag bookkeeping the data binding base class relies on. The public
 * constructor has mapBindings collect 28 views into an array by slot. The private constructor
 * casts each slot to its view type and hands them to the superclass, then clears the tags on the
 * container views and marks the binding dirty. No layout variables or observable fields exist, so
 * a rebind only resets mDirtyFlags and pushes no values into views.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.R;

public class LayoutFriendsRatingReviewBindingImpl extends LayoutFriendsRatingReviewBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 to 2 are not listed because
     * those views are found through their layout tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set so the binding counts as pending from the moment it exists; the
     * constructor's invalidateAll narrows it to 0x1 and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    @NonNull
    private final android.widget.LinearLayout linearLayout;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_following_friends, 3);
        sViewsWithIds.put(R.id.line_view, 4);
        sViewsWithIds.put(R.id.iv_rating_close, 5);
        sViewsWithIds.put(R.id.rl_header_rating, 6);
        sViewsWithIds.put(R.id.cv_rating_movie_name, 7);
        sViewsWithIds.put(R.id.iv_rating_movie_name, 8);
        sViewsWithIds.put(R.id.tv_rating_movie_name, 9);
        sViewsWithIds.put(R.id.imageView5, 10);
        sViewsWithIds.put(R.id.tv_total_rating, 11);
        sViewsWithIds.put(R.id.tv_total_divider_rating, 12);
        sViewsWithIds.put(R.id.tv_total_audience_rating, 13);
        sViewsWithIds.put(R.id.view_divider1, 14);
        sViewsWithIds.put(R.id.textView3, 15);
        sViewsWithIds.put(R.id.cv_drop_down, 16);
        sViewsWithIds.put(R.id.tv_drop_down_text, 17);
        sViewsWithIds.put(R.id.iv_drop_down, 18);
        sViewsWithIds.put(R.id.parent_drop_down_list, 19);
        sViewsWithIds.put(R.id.tv_all_ratings_static, 20);
        sViewsWithIds.put(R.id.tv_five_star_static, 21);
        sViewsWithIds.put(R.id.tv_four_star_static, 22);
        sViewsWithIds.put(R.id.tv_three_star_static, 23);
        sViewsWithIds.put(R.id.tv_two_star_static, 24);
        sViewsWithIds.put(R.id.tv_one_star_static, 25);
        sViewsWithIds.put(R.id.rv_rating_list, 26);
        sViewsWithIds.put(R.id.shimmer_myfriends, 27);
    }


    /**
     * The count 28 is one more than the highest slot, 27 for shimmer_myfriends, so every id in
     * sViewsWithIds has room in the returned array.
     */
    public LayoutFriendsRatingReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    /**
     * Views go to the superclass by position, so each cast must match both the view type and the
     * parameter order; rv_rating_list, for example, sits in slot 26 and is passed as the
     * RecyclerView argument. A view whose real type differs from its cast throws
     * ClassCastException here.
     */
    private LayoutFriendsRatingReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[16],
                (com.google.android.material.card.MaterialCardView) bindings[7],
                (android.view.View) bindings[3],
                (android.widget.ImageView) bindings[10],
                (android.widget.ImageView) bindings[18],
                (android.widget.ImageView) bindings[5],
                (android.widget.ImageView) bindings[8],
                (android.view.View) bindings[4],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[19],
                (android.widget.RelativeLayout) bindings[6],
                (androidx.recyclerview.widget.RecyclerView) bindings[26],
                (com.facebook.shimmer.ShimmerFrameLayout) bindings[27],
                (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[20],
                (android.widget.TextView) bindings[17],
                (android.widget.TextView) bindings[21],
                (android.widget.TextView) bindings[22],
                (android.widget.TextView) bindings[25],
                (com.google.android.material.textview.MaterialTextView) bindings[9],
                (android.widget.TextView) bindings[23],
                (com.google.android.material.textview.MaterialTextView) bindings[13],
                (com.google.android.material.textview.MaterialTextView) bindings[12],
                (com.google.android.material.textview.MaterialTextView) bindings[11],
                (android.widget.TextView) bindings[24],
                (android.view.View) bindings[14]
        );
        // These views were located through their layout tags; once they sit in the bindings array
        // the tags are set to null.
        this.childParentView.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[2];
        this.linearLayout.setTag(null);
        // Tags the root with this binding so a later lookup of the binding from the same view can
        // find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The instance lock guards mDirtyFlags so this write, the read in hasPendingBindings and
        // the reset in executeBindings do not interleave across threads.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the base class schedules a rebind that ends in executeBindings.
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
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the pending flag; nothing is bound, so no view receives a value.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
