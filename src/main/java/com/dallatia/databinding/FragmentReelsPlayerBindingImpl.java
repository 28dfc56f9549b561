/*
 * Wires an inflated fragment_reels_player tree into the fields of FragmentReelsPlayerBinding and
 * keeps a single dirty flag. The static table assigns each view id a slot from 1 to 21. The public
 * constructor calls mapBindings once to walk the tree under root and fill a 22-slot array whose
 * slot 0 is the root ConstraintLayout. The private constructor then casts each slot and hands them
 * to the superclass in parameter order. Since onFieldChange reports no change and executeBindings
 * only clears mDirtyFlags, a rebind changes no view.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.R;

public class FragmentReelsPlayerBindingImpl extends FragmentReelsPlayerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must stay below the 22 passed to mapBindings, and slot 0 belongs to the
        // root. For example, R.id.vi_share is stored in slot 15, which the private constructor
        // casts to ImageView and passes as viShare.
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

    public FragmentReelsPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the filled array, and the this(...) call hands it to the private
        // constructor. A view whose id is absent from the inflated tree leaves its slot null, and
        // that null is passed on unchanged by the cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentReelsPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange never reporting
        // a change.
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
        // Slot 0 always holds the root that mapBindings started from, so this cast requires the
        // layout's root element to be a ConstraintLayout.
        this.boundRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read from the root. setRootTag then records this binding on
        // the root view, so a later bind on the same view can find it.
        this.boundRootView.setTag(null);
        setRootTag(root);
        // Runs last so every field is assigned before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier value, including the initial all-ones,
                // is replaced by bit 0, the only flag this class sets.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the superclass instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Because mDirtyFlags starts at all ones, this returns true from construction until
            // the first executeBindings clears it.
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
            // The clear uses the same lock as invalidateAll and hasPendingBindings. An invalidate
            // that runs after the clear leaves the flag set for the next pass.
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
