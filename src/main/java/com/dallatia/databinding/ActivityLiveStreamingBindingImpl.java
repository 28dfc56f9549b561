/*
 * Concrete binding for activity_live_streaming. A static table maps view ids to slot numbers,
 * mapBindings walks the inflated tree to fill a 33-slot array, and the private constructor passes
 * each slot to the parent in its fixed parameter order. The layout declares no variables or
 * observable fields, so a rebind only moves a dirty-flag word. invalidateAll sets it,
 * requestRebind schedules executeBindings, and executeBindings clears it.
 */
package com.dallatia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public class ActivityLiveStreamingBindingImpl extends ActivityLiveStreamingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no include tags, so mapBindings has no nested layouts to resolve.
        sIncludes = null;
        // Each value is an index into the bindings array. Slots 0 and 1 have no entry here; they
        // hold the root and an unnamed RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_layout, 2);
        sViewsWithIds.put(R.id.frameLayout, 3);
        sViewsWithIds.put(R.id.player_view, 4);
        sViewsWithIds.put(R.id.doubleTapOverlay, 5);
        sViewsWithIds.put(R.id.app_logo_marker, 6);
        sViewsWithIds.put(R.id.player_progress_bar, 7);
        sViewsWithIds.put(R.id.cl_clap, 8);
        sViewsWithIds.put(R.id.tv_gud_count, 9);
        sViewsWithIds.put(R.id.live_count_ly, 10);
        sViewsWithIds.put(R.id.count_type, 11);
        sViewsWithIds.put(R.id.cv_count, 12);
        sViewsWithIds.put(R.id.iv_playing_count, 13);
        sViewsWithIds.put(R.id.iv_count, 14);
        sViewsWithIds.put(R.id.payment_promo_layout, 15);
        sViewsWithIds.put(R.id.posterImage, 16);
        sViewsWithIds.put(R.id.realtimeBlurView2, 17);
        sViewsWithIds.put(R.id.ib_back, 18);
        sViewsWithIds.put(R.id.next_episode_layout, 19);
        sViewsWithIds.put(R.id.next_up, 20);
        sViewsWithIds.put(R.id.cancel, 21);
        sViewsWithIds.put(R.id.next_episode_image, 22);
        sViewsWithIds.put(R.id.geo_restricted_parent_layout, 23);
        sViewsWithIds.put(R.id.back, 24);
        sViewsWithIds.put(R.id.player_geo_thumbnail, 25);
        sViewsWithIds.put(R.id.rtblurView, 26);
        sViewsWithIds.put(R.id.tv_sho_geo_restriction_text, 27);
        sViewsWithIds.put(R.id.cv_request_release, 28);
        sViewsWithIds.put(R.id.tv_request_release, 29);
        sViewsWithIds.put(R.id.frame_layout, 30);
        sViewsWithIds.put(R.id.feeler_fragment, 31);
        // 32 is the highest slot, which is why the array requested below has 33 entries.
        sViewsWithIds.put(R.id.network_error_layout, 32);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView1;

    public ActivityLiveStreamingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // This is the public entry used by the framework: it builds the slot array by scanning
        // root, then hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityLiveStreamingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is the slot cast to its field type; for example, appLogoMarker comes from
        // bindings[6], the slot mapped to R.id.app_logo_marker above. The 0 matches onFieldChange,
        // which observes nothing.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (com.dallatia.views.playercustomview.DoubleTapView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageButton) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ProgressBar) bindings[7]
            , (com.dallatia.views.playercustomview.CustomPlayerView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            );
        // Slot 1 has no id in sViewsWithIds, so its view is kept only in this private field and
        // not exposed to callers.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // The tags left on this view and on the root during mapping are cleared, so they do not
        // linger on the views.
        this.mboundView1.setTag(null);
        this.root.setTag(null);
        // setRootTag marks the root view with this binding, so the binding can be found again from
        // that view.
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones, so the
        // constructor ends with a single pending flag and one scheduled rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against calls from other threads; requestRebind is called
        // after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means executeBindings has not run since the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and true is returned for every variableId, whether or not it is
        // known.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no property change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, clearing the flags under the same lock is the whole
            // rebind; after it, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
