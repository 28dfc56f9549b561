/*
 * Provides the concrete dashboard binding. A single mapBindings pass over the inflated tree
 * collects 31 views into an array. The private constructor casts 28 of them into the superclass
 * fields and keeps slots 0, 2 and 3 in private fields. The dirty flag then drives the framework's
 * rebind cycle, which has no variables or observable fields to evaluate, so a rebind only clears
 * the flag.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.R;

public class FragmentDashboardBindingImpl extends FragmentDashboardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 30 are located by view id through this table; slots 0 to 3 have no entry and
        // are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parent, 4);
        sViewsWithIds.put(R.id.invite_home, 5);
        sViewsWithIds.put(R.id.invite_home_img, 6);
        sViewsWithIds.put(R.id.invite_home_txt, 7);
        sViewsWithIds.put(R.id.invite_home_close, 8);
        sViewsWithIds.put(R.id.cl_banner_empty_data, 9);
        sViewsWithIds.put(R.id.banner_parent, 10);
        sViewsWithIds.put(R.id.banner_shocial, 11);
        sViewsWithIds.put(R.id.indicator_banner, 12);
        sViewsWithIds.put(R.id.search_tag_flicks, 13);
        sViewsWithIds.put(R.id.ly_home, 14);
        sViewsWithIds.put(R.id.rv_continous, 15);
        sViewsWithIds.put(R.id.rv_special_screen, 16);
        sViewsWithIds.put(R.id.rv_shocial, 17);
        sViewsWithIds.put(R.id.rv_watch_list, 18);
        sViewsWithIds.put(R.id.shocial_shimmer, 19);
        sViewsWithIds.put(R.id.dump_space_home, 20);
        sViewsWithIds.put(R.id.toolbar, 21);
        sViewsWithIds.put(R.id.profile_button, 22);
        sViewsWithIds.put(R.id.profile_section, 23);
        sViewsWithIds.put(R.id.profile_image, 24);
        sViewsWithIds.put(R.id.app_logo, 25);
        sViewsWithIds.put(R.id.iv_language_settings, 26);
        sViewsWithIds.put(R.id.iv_notification_bell, 27);
        sViewsWithIds.put(R.id.iv_notification, 28);
        sViewsWithIds.put(R.id.iv_batch_icon, 29);
        sViewsWithIds.put(R.id.shimmer_banner, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public FragmentDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array length, so the highest slot here, 30 for shimmer_banner, still fits; a
        // view given a higher slot would also need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the superclass parameter at the same position. For example,
        // R.id.rv_shocial maps to slot 17, and bindings[17] is the 22nd view argument, which fills
        // rvShocial.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.github.demono.AutoScrollViewPager) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[20]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.dallatia.viewpagerdotsindicator.DotsIndicator) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[30]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[21]
            );
        // emptyShocial and the three private views hold slots 0 to 3, the ones found by tag, so
        // their tags are cleared once they are stored.
        this.emptyShocial.setTag(null);
        // Slots 0, 2 and 3 have no superclass parameter, so they are kept in private fields here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so later binding lookups on that view find it.
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because only zero versus nonzero matters to
                // hasPendingBindings.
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
        // Nothing is stored; the result is true for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields passed to the superclass, no field change leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing the bindings only clears the flag
            // and ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
