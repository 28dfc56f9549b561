/*
 * Binds the views of the live-streaming detail layout, which has a ScrollView root and no data
 * variables or expressions. mapBindings fills a 32-slot array, with the 27 id-listed views at
 * slots 5 to 31 and five views without id entries at slots 0 to 4. The private constructor passes
 * the typed views up to FragmentDetailLiveStreamingBinding and keeps the root and two
 * LinearLayouts as private fields. One dirty-flag word, locked on this object, tracks pending
 * rebinds: invalidateAll sets it and executeBindings clears it.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public class FragmentDetailLiveStreamingBindingImpl extends FragmentDetailLiveStreamingBinding {

    /**
     * Null since there are no included binding layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 5 through 31. Slots 0 to 4 have no entry; mapBindings fills them from
     * the view tags this constructor later clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_shedule_timer, 5);
        sViewsWithIds.put(R.id.empty_view, 6);
        sViewsWithIds.put(R.id.shimmer_header, 7);
        sViewsWithIds.put(R.id.cl_main, 8);
        sViewsWithIds.put(R.id.shimmer_banner, 9);
        sViewsWithIds.put(R.id.iv_poster_image, 10);
        sViewsWithIds.put(R.id.tv_title_name, 11);
        sViewsWithIds.put(R.id.tv_info_description, 12);
        sViewsWithIds.put(R.id.cl_tv_live, 13);
        sViewsWithIds.put(R.id.exo_bullet, 14);
        sViewsWithIds.put(R.id.exo_live, 15);
        sViewsWithIds.put(R.id.tv_movie_info, 16);
        sViewsWithIds.put(R.id.tv_following_state, 17);
        sViewsWithIds.put(R.id.cv_watch_later, 18);
        sViewsWithIds.put(R.id.iv_watch_later, 19);
        sViewsWithIds.put(R.id.cv_share, 20);
        sViewsWithIds.put(R.id.iv_share, 21);
        sViewsWithIds.put(R.id.dump_space, 22);
        sViewsWithIds.put(R.id.tv_schedule_on, 23);
        sViewsWithIds.put(R.id.back, 24);
        sViewsWithIds.put(R.id.tv_about, 25);
        sViewsWithIds.put(R.id.header_story_plot_summary, 26);
        sViewsWithIds.put(R.id.tv_story_plot_summary, 27);
        sViewsWithIds.put(R.id.header_sho_detail, 28);
        sViewsWithIds.put(R.id.rv_sho_series_basic_details, 29);
        sViewsWithIds.put(R.id.tv_title, 30);
        sViewsWithIds.put(R.id.rv_live_more, 31);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public FragmentDetailLiveStreamingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 must exceed the highest slot, 31, so every mapped view has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentDetailLiveStreamingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor, not slot order. The first view passed is
        // bindings[24], from R.id.back, and it becomes the field back. cvWatchFree is bindings[4]
        // and parent is bindings[1], the only slots below 5 that reach public fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[28]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[9]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[25]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            );
        // Each of the five views at slots 0 to 4 has its tag cleared once mapping has placed it.
        this.cvWatchFree.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // The two LinearLayouts are kept privately; nothing here reads them after their tags are
        // cleared.
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.parent.setTag(null);
        // Stores this binding on the root view so a lookup from that view finds it.
        setRootTag(root);
        // Sets the flags to 1 and schedules the first rebind.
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
            // Pending while any flag bit is set, including the all-ones starting value.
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
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so rebinding only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
