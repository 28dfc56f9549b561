/*
 * Wires a studio-detail layout variant to the fields of FragmentStudioDetailBaseViewBinding. Its
 * static table maps 36 view ids to slots 3 to 38. mapBindings fills a 39-slot array from the
 * root's view tree, and the private constructor casts those slots into the superclass. Four
 * superclass view fields receive null here: the ones that FragmentStudioDetailBaseViewBindingImpl
 * fills with default_image, group_loading, shapeable_channel_bg and tv_toolbar_following. Binding
 * carries no variables, so the single dirty bit only records a requested rebind until
 * executeBindings resets it.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.R;

public class FragmentStudioDetailBaseViewBindingSw400dpImpl extends FragmentStudioDetailBaseViewBinding {

    /**
     * Null since this layout includes no bound sub-layouts, so no slots are set aside for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view id to array slot. For example, tv_toolbar_following_state sits in slot 34 and
        // becomes the last superclass argument. Slots 0 to 2 are absent and are filled through
        // binding tags instead.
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
        sViewsWithIds.put(R.id.indicator_text, 15);
        sViewsWithIds.put(R.id.indicator_banner_studio, 16);
        sViewsWithIds.put(R.id.cardView, 17);
        sViewsWithIds.put(R.id.iv_collapsing_toolbar_studio_picture, 18);
        sViewsWithIds.put(R.id.tv_studio_name, 19);
        sViewsWithIds.put(R.id.tv_studio_info_description, 20);
        sViewsWithIds.put(R.id.cv_following_state, 21);
        sViewsWithIds.put(R.id.tv_following_state, 22);
        sViewsWithIds.put(R.id.cv_toolbar_share, 23);
        sViewsWithIds.put(R.id.iv_vertical_dot, 24);
        sViewsWithIds.put(R.id.dump_space, 25);
        sViewsWithIds.put(R.id.tv_studio_follower_count, 26);
        sViewsWithIds.put(R.id.tv_followers, 27);
        sViewsWithIds.put(R.id.tv_followed, 28);
        sViewsWithIds.put(R.id.toolbar, 29);
        sViewsWithIds.put(R.id.toolbar_title_section, 30);
        sViewsWithIds.put(R.id.toolbar_icon, 31);
        sViewsWithIds.put(R.id.iv_studio_picture, 32);
        sViewsWithIds.put(R.id.toolbar_title, 33);
        sViewsWithIds.put(R.id.tv_toolbar_following_state, 34);
        sViewsWithIds.put(R.id.iv_share_studio, 35);
        sViewsWithIds.put(R.id.back, 36);
        sViewsWithIds.put(R.id.studio_detail_tab, 37);
        sViewsWithIds.put(R.id.fl_studio_detail_genre, 38);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The three tag-located views from slots 0 to 2 are kept privately and are not read again
     * after construction.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * 39 covers slots 0 to 38. Adding an id to the table means raising this count above its new
     * slot.
     */
    public FragmentStudioDetailBaseViewBindingSw400dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 is the superclass's count of observable local fields. Each null passes no view for a
     * field this layout lacks, so code reading those superclass fields must expect null with this
     * class. A cast that disagrees with the layout's view class throws ClassCastException.
     */
    private FragmentStudioDetailBaseViewBindingSw400dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.ImageView) bindings[36]
            , (com.github.demono.AutoScrollViewPager) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.view.View) bindings[14]
            , null
            , (android.view.View) bindings[25]
            , (android.widget.FrameLayout) bindings[38]
            , null
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (com.dallatia.viewpagerdotsindicator.DotsIndicator) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[35]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[24]
            , null
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[12]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.appcompat.widget.Toolbar) bindings[29]
            , (android.widget.RelativeLayout) bindings[31]
            , (com.google.android.material.textview.MaterialTextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[30]
            , (com.google.android.material.textview.MaterialTextView) bindings[28]
            , (com.google.android.material.textview.MaterialTextView) bindings[27]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , null
            , (com.google.android.material.textview.MaterialTextView) bindings[34]
            );
        // Removing the binding tags from slots 0 to 2 after mapping leaves those views' tags
        // unset.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Attaches this binding to the root so it can be found from that view.
        setRootTag(root);
        // Runs after every field is set, so the first scheduled bind sees a complete object.
        invalidateAll();
    }

    /**
     * Bit 0x1 is the only flag in use. Setting it under the lock and then calling requestRebind
     * queues executeBindings through the base class.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any non-zero flag means pending. This holds from construction, where the all-ones start
     * value is replaced by 0x1, until executeBindings zeroes it.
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
     * Stores nothing because no variables exist for this layout, and returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Never requests a rebind; with no local fields registered, no observable change is routed
     * here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only zeroes the flags, as there are no bound expressions to apply to views.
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
