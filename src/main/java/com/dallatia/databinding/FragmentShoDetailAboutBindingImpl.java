/*
 * Builds a FragmentShoDetailAboutBinding from an inflated layout whose root is a NestedScrollView.
 * mapBindings fills an 18-slot array, placing the root at index 0 and each of the 17 listed view
 * ids at the index sViewsWithIds assigns. The private constructor passes those slots, cast to
 * their widget types, to the superclass. No data is bound: invalidateAll raises the dirty flag and
 * executeBindings drops it, with no view updated in between.
 */
package com.dallatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public class FragmentShoDetailAboutBindingImpl extends FragmentShoDetailAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Indices follow the layout order, not the field order: divider_1 is slot 3 and divider_2
        // slot 9, so the constructor passes bindings[3] and bindings[9] as its first two views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_story_plot_summary, 1);
        sViewsWithIds.put(R.id.tv_story_plot_summary, 2);
        sViewsWithIds.put(R.id.divider_1, 3);
        sViewsWithIds.put(R.id.tv_title_lead_star, 4);
        sViewsWithIds.put(R.id.rv_lead_stars, 5);
        sViewsWithIds.put(R.id.divider_3, 6);
        sViewsWithIds.put(R.id.header_sho_makers, 7);
        sViewsWithIds.put(R.id.rv_sho_makers, 8);
        sViewsWithIds.put(R.id.divider_2, 9);
        sViewsWithIds.put(R.id.header_sho_detail, 10);
        sViewsWithIds.put(R.id.rv_sho_series_basic_details, 11);
        sViewsWithIds.put(R.id.divider_4, 12);
        sViewsWithIds.put(R.id.ll_related_this_parent, 13);
        sViewsWithIds.put(R.id.title_header, 14);
        sViewsWithIds.put(R.id.tv_title, 15);
        sViewsWithIds.put(R.id.ic_more, 16);
        sViewsWithIds.put(R.id.rv_related_sho, 17);
    }

    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentShoDetailAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover the root at index 0 and the highest mapped index, 17 for rv_related_sho.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentShoDetailAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every superclass view parameter gets a view here, with none left null, in the superclass
        // parameter order; the 0 registers no local fields for observation.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        // The NestedScrollView root stays private; the superclass exposes only the mapped child
        // views.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Resets the all-ones start value to 1 and requests the first rebind once all fields are
        // set.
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
        // Returns true for any id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock makes hasPendingBindings report false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
