/*
 * Finds the views of one inflated layout by id or by position and casts them into the typed fields
 * of FragmentShocialBinding, then runs only a dirty-flag cycle with no variables and no observed
 * fields. The public constructor has mapBindings fill a 28-slot array from the view tree. The
 * private constructor hands 25 of those slots to the superclass, keeps three itself, resets tags
 * and ends with invalidateAll. invalidateAll raises the flag and asks for a rebind, and
 * executeBindings clears it again; hasPendingBindings reports only that flag, which is always read
 * and written under the instance lock.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public class FragmentShocialBindingImpl extends FragmentShocialBinding {

    /**
     * Null because the layout declares no included sub-layouts; mapBindings receives it as is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array; ids cover slots 4 to 27, and slots 0 to 3
     * have no entry here, so mapBindings fills them without an id lookup.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id dump_space_home lands in bindings[4], which the
        // constructor passes to the superclass as a plain View.
        sViewsWithIds.put(R.id.dump_space_home, 4);
        sViewsWithIds.put(R.id.parent, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.profile_button, 7);
        sViewsWithIds.put(R.id.profile_section, 8);
        sViewsWithIds.put(R.id.profile_image, 9);
        sViewsWithIds.put(R.id.app_logo, 10);
        sViewsWithIds.put(R.id.iv_language_settings, 11);
        sViewsWithIds.put(R.id.iv_casting, 12);
        sViewsWithIds.put(R.id.iv_notification_bell, 13);
        sViewsWithIds.put(R.id.iv_notification, 14);
        sViewsWithIds.put(R.id.iv_batch_icon, 15);
        sViewsWithIds.put(R.id.invite_home, 16);
        sViewsWithIds.put(R.id.invite_home_img, 17);
        sViewsWithIds.put(R.id.invite_home_txt, 18);
        sViewsWithIds.put(R.id.invite_home_close, 19);
        sViewsWithIds.put(R.id.cl_banner_empty_data, 20);
        sViewsWithIds.put(R.id.banner_parent, 21);
        sViewsWithIds.put(R.id.banner_shocial, 22);
        sViewsWithIds.put(R.id.indicator_banner, 23);
        sViewsWithIds.put(R.id.search_tag_flicks, 24);
        sViewsWithIds.put(R.id.rv_shocial, 25);
        sViewsWithIds.put(R.id.shocial_shimmer, 26);
        sViewsWithIds.put(R.id.shimmer_banner, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView2 and mboundView3 come from slots 2 and 3 and, like mboundView0 from slot 0, are
     * held only in this class rather than in the superclass.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    /**
     * Sizes the array at 28 so that every index from 0 to 27 used below has a slot.
     */
    public FragmentShocialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 local fields, so no observable is registered and onFieldChange has nothing to
     * handle.
     */
    private FragmentShocialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.github.demono.AutoScrollViewPager) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.dallatia.viewpagerdotsindicator.SpringDotsIndicator) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[27]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[26]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Resets the tag on emptyShocial and on the three views kept here, once each has been
        // taken from the array.
        this.emptyShocial.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view, so the library can return it later for that view.
        setRootTag(root);
        // Leaves a rebind pending, so executeBindings runs once after construction.
        invalidateAll();
    }

    /**
     * Replaces every flag with bit 0, the only bit this class uses, then calls requestRebind to
     * schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, and again after each
     * invalidateAll.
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
     * Returns true for any id and value and stores nothing; no code in this class reads a
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view takes a bound value, so executing only clears the flags to 0, after which
     * hasPendingBindings returns false.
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
