/*
 * Binds the banner layout's views to the fields declared in HomePageBannerBinding, with no data
 * variables or observable fields involved. mapBindings scans the inflated root using the static
 * id-to-slot table. The private constructor casts each slot to its view class in superclass
 * parameter order, then tags the root and calls invalidateAll. Dirty state lives in one long
 * guarded by this object's lock: invalidateAll sets it to 0x1, hasPendingBindings reports any
 * nonzero value, and executeBindings resets it to zero.
 */
package com.dallatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public class HomePageBannerBindingSw720dpImpl extends HomePageBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each slot number is the index the private constructor reads. So R.id.poster_image,
        // placed in slot 1, becomes the seventh view argument passed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.poster_image, 1);
        sViewsWithIds.put(R.id.iv_studio_image, 2);
        sViewsWithIds.put(R.id.tv_stdio_name, 3);
        sViewsWithIds.put(R.id.name_section, 4);
        sViewsWithIds.put(R.id.movie_title_name, 5);
        sViewsWithIds.put(R.id.rl_movie_title_image, 6);
        sViewsWithIds.put(R.id.iv_movie_title_image, 7);
        sViewsWithIds.put(R.id.cv_play_triler, 8);
    }

    public HomePageBannerBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 9 slots: index 0 holds the root ConstraintLayout and indices 1 to 8 hold the
        // views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomePageBannerBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        this.bannerParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same lock that hasPendingBindings and executeBindings use, so
                // those methods read a consistent value.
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
