/*
 * Connects the views of an inflated studio-detail layout to the fields declared by
 * FragmentStudioDetailBaseViewBinding. A static table assigns 39 view ids to slots 3 to 41. The
 * public constructor hands that table to mapBindings, which walks the root's view tree into a
 * 42-slot array, and the private constructor casts the slots into the superclass fields while
 * keeping slots 0 to 2 itself. No variables or expressions are bound, so the dirty flag only
 * tracks whether a bind was requested: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.R;

public class FragmentStudioDetailBaseViewBindingImpl extends FragmentStudioDetailBaseViewBinding {

    /**
     * Null because the layout has no included layouts to bind, so mapBindings reserves no slots
     * for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. For example, the view with
        // id back lands in bindings[39] and reaches the superclass as an ImageView. Slots 0 to 2
        // have no entry, so those three views are found by their binding tags instead of by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.invite_studio, 3);
        sViewsWithIds.put(R.id.invite_studio_img, 4);
        sViewsWithIds.put(R.id.invite_studio_txt, 5);
        sViewsWithIds.put(R.id.invite_studio_close, 6);
        sViewsWithIds.put(R.id.htab_maincontent, 7);
        sViewsWithIds.put(R.id.app_bar_layout, 8);
        sViewsWithIds.put(R.id.collapse_toolbar, 9);
        sViewsWithIds.put(R.id.shimmer_header, 10);
        sViewsWithIds.put(R.id.cl_main, 11);
        sViewsWithIds.put(R.id.shimmer_banner, 12);
        sViewsWithIds.put(R.id.banner_studio, 13);
        sViewsWithIds.put(R.id.default_banner_viewpager, 14);
        sViewsWithIds.put(R.id.default_image, 15);
        sViewsWithIds.put(R.id.indicator_text, 16);
        sViewsWithIds.put(R.id.indicator_banner_studio, 17);
        sViewsWithIds.put(R.id.group_loading, 18);
        sViewsWithIds.put(R.id.cardView, 19);
        sViewsWithIds.put(R.id.shapeable_channel_bg, 20);
        sViewsWithIds.put(R.id.iv_collapsing_toolbar_studio_picture, 21);
        sViewsWithIds.put(R.id.tv_studio_name, 22);
        sViewsWithIds.put(R.id.tv_studio_info_description, 23);
        sViewsWithIds.put(R.id.cv_following_state, 24);
        sViewsWithIds.put(R.id.tv_following_state, 25);
        sViewsWithIds.put(R.id.cv_toolbar_share, 26);
        sViewsWithIds.put(R.id.iv_vertical_dot, 27);
        sViewsWithIds.put(R.id.dump_space, 28);
        sViewsWithIds.put(R.id.tv_studio_follower_count, 29);
        sViewsWithIds.put(R.id.tv_followers, 30);
        sViewsWithIds.put(R.id.tv_followed, 31);
        sViewsWithIds.put(R.id.toolbar, 32);
        sViewsWithIds.put(R.id.toolbar_title_section, 33);
        sViewsWithIds.put(R.id.toolbar_icon, 34);
        sViewsWithIds.put(R.id.iv_studio_picture, 35);
        sViewsWithIds.put(R.id.toolbar_title, 36);
        sViewsWithIds.put(R.id.tv_toolbar_following, 37);
        sViewsWithIds.put(R.id.iv_share_studio, 38);
        sViewsWithIds.put(R.id.back, 39);
        sViewsWithIds.put(R.id.studio_detail_tab, 40);
        sViewsWithIds.put(R.id.fl_studio_detail_genre, 41);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 0 to 2 (the root ConstraintLayout and two LinearLayouts) are held here rather than in
     * the superclass, and nothing in this class reads them after the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * 42 is the array size, one more than the highest slot, 41, in the table. Every slot index in
     * sViewsWithIds must stay below this size to fit in the array.
     */
    public FragmentStudioDetailBaseViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to the superclass is the count of observable local fields, which is why
     * onFieldChange has nothing to handle. Each cast must match the class of the view at that id
     * in the layout, or construction throws ClassCastException. The final null fills the one
     * superclass view field for which this layout supplies no view.
     */
    private FragmentStudioDetailBaseViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.ImageView) bindings[39]
            , (com.github.demono.AutoScrollViewPager) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[28]
            , (android.widget.FrameLayout) bindings[41]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (com.dallatia.viewpagerdotsindicator.DotsIndicator) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[38]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[27]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[20]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[12]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (androidx.appcompat.widget.Toolbar) bindings[32]
            , (android.widget.RelativeLayout) bindings[34]
            , (com.google.android.material.textview.MaterialTextView) bindings[36]
            , (android.widget.RelativeLayout) bindings[33]
            , (com.google.android.material.textview.MaterialTextView) bindings[31]
            , (com.google.android.material.textview.MaterialTextView) bindings[30]
            , (com.google.android.material.textview.MaterialTextView) bindings[25]
            , (com.google.android.material.textview.MaterialTextView) bindings[29]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (android.widget.TextView) bindings[37]
            , null
            );
        // Clearing the tags that let mapBindings locate slots 0 to 2 leaves those views' tags free
        // for other code.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Called last so the first bind is scheduled only after every field above has been
        // assigned.
        invalidateAll();
    }

    /**
     * Sets bit 0x1, the only flag this layout uses, then asks the base class to schedule
     * executeBindings. The lock guards mDirtyFlags, which hasPendingBindings and executeBindings
     * also touch under the same monitor.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs. The field starts with all bits
     * set and invalidateAll then sets it to 0x1, and any non-zero value counts as pending.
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
     * The layout declares no variables, so nothing is stored, and every id and value is reported
     * as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returning false means no change triggers a rebind. With zero local fields, no observable is
     * registered to call this.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so binding only clears the flags, which turns
     * hasPendingBindings false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
