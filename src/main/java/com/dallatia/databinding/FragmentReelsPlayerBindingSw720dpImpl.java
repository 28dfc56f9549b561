/*
 * Binds an inflated fragment_reels_player tree to the FragmentReelsPlayerBinding fields with the
 * same slot table and constructor wiring as FragmentReelsPlayerBindingImpl, so either class yields
 * the same field mapping for its tree. mapBindings fills a 22-slot array in one walk from root:
 * slot 0 is the root ConstraintLayout and slots 1 to 21 come from sViewsWithIds. The private
 * constructor casts each slot in the superclass's parameter order, then tags the root and marks
 * the binding dirty. executeBindings only clears the single flag, because onFieldChange never
 * reports a change.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.R;

public class FragmentReelsPlayerBindingSw720dpImpl extends FragmentReelsPlayerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every slot value must be below 22, the array size given to mapBindings, and distinct so
        // no two views share a field. For example, R.id.tv_video_timer goes to slot 11, which is
        // cast to TextView and becomes tvVideoTimer.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_player, 1);
        sViewsWithIds.put(R.id.cc_player, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.back_to_home, 4);
        sViewsWithIds.put(R.id.tv_show_title, 5);
        sViewsWithIds.put(R.id.play_pause_btn, 6);
        sViewsWithIds.put(R.id.buffer_progress, 7);
        sViewsWithIds.put(R.id.seek_setting_layout, 8);
        sViewsWithIds.put(R.id.videoSeekBar, 9);
        sViewsWithIds.put(R.id.vi_mute_unmute, 10);
        sViewsWithIds.put(R.id.tv_video_timer, 11);
        sViewsWithIds.put(R.id.vi_settings, 12);
        sViewsWithIds.put(R.id.vi_audio_sub_title, 13);
        sViewsWithIds.put(R.id.share_eps_layout, 14);
        sViewsWithIds.put(R.id.vi_share, 15);
        sViewsWithIds.put(R.id.tv_share, 16);
        sViewsWithIds.put(R.id.vi_my_list, 17);
        sViewsWithIds.put(R.id.tv_myList, 18);
        sViewsWithIds.put(R.id.vi_episodes, 19);
        sViewsWithIds.put(R.id.tv_episodes, 20);
        sViewsWithIds.put(R.id.controller_group, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRootView;

    public FragmentReelsPlayerBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings locates each listed id in the tree under root. Any id it does not find
        // leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentReelsPlayerBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no local fields are observed, which is consistent with onFieldChange
        // returning false. The slot order must match the superclass constructor parameter by
        // parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (com.zalderio.vplayer.VPlayerView) bindings[1]
            , (com.dallatia.reeliesdrama.utils.AdMarkerSeekBar) bindings[9]
            );
        // Requires the layout's root element to be a ConstraintLayout, because slot 0 is the view
        // mapBindings started from.
        this.boundRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag that mapBindings read lets setRootTag store this binding on the root,
        // so binding the same root again can return it.
        this.boundRootView.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the rebind it schedules never sees a half-built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole value with bit 0, the only flag in use, so no stale bits from
                // the all-ones start survive.
                mDirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings rather than calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A freshly built instance reports true here, because the field starts with every bit
            // set.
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
            // Clears under the same lock that invalidateAll writes under. This keeps the flag
            // consistent when invalidation and execution run on different threads.
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
