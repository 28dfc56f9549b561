/*
 * Fills FragmentPromoBinding from an inflated promo layout. mapBindings places views into 13
 * slots. Slots 3 to 12 come from the id table below and go to the base class fields. Slots 0 to 2
 * are kept privately as mboundView0, mboundView1 and mboundView2. The layout has no variables, so
 * the dirty flag only marks whether a rebind is pending.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

@SuppressWarnings("unchecked")
public class FragmentPromoBindingImpl extends FragmentPromoBinding {

    /**
     * No included layouts, so null goes to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Links view ids to slot numbers that the private constructor reads back by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 3 because slots 0 to 2 hold views that are not in this table.
        sViewsWithIds.put(R.id.shimmer_promo, 3);
        sViewsWithIds.put(R.id.tv_episode_name, 4);
        sViewsWithIds.put(R.id.rv_promo, 5);
        sViewsWithIds.put(R.id.ll_related_this_parent, 6);
        sViewsWithIds.put(R.id.title_header, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.ic_more, 9);
        sViewsWithIds.put(R.id.rv_related_sho, 10);
        sViewsWithIds.put(R.id.empty_view, 11);
        sViewsWithIds.put(R.id.shimmer_episode, 12);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Holds the RelativeLayout from slot 1; it is kept here rather than exposed by the base class.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Holds the LinearLayout from slot 2.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentPromoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indices 0 through 12, matching the highest number, 12, in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices are passed in the base constructor's parameter order. For example,
     * bindings[11], from R.id.empty_view, becomes the emptyView TextView.
     */
    private FragmentPromoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[12]
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 holds the root, cast to NestedScrollView; its tag is cleared on the next line.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Records this binding on the root so it can be found from that view.
        setRootTag(root);
        // Runs after all fields are set, leaving mDirtyFlags at 1 and requesting the first rebind.
        invalidateAll();
    }

    /**
     * Sets the one dirty bit while holding the lock, then requests a rebind outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true between any invalidateAll and the following executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any variableId without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No fields are observed, so each change report returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags only; no view is written, because there are no expressions.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
