/*
 * Binds the player screen layout to typed view references and keeps one dirty-flag word that
 * records whether a rebind is pending. The public constructor has mapBindings walk the inflated
 * tree into a 27-slot array, and the private constructor casts each slot to the view type the base
 * class expects. invalidateAll marks the binding dirty and schedules a rebind, executeBindings
 * clears the flag, and hasPendingBindings reports it. With no variables or observed fields, a
 * rebind sets no view values.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.R;

public class ActivitySeriesPlayerBindingImpl extends ActivitySeriesPlayerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.empty_layout, 2);
        sViewsWithIds.put(R.id.frameLayout, 3);
        sViewsWithIds.put(R.id.tv_series_geo_restriction_text, 4);
        sViewsWithIds.put(R.id.player_view, 5);
        sViewsWithIds.put(R.id.doubleTapOverlay, 6);
        sViewsWithIds.put(R.id.app_logo_marker, 7);
        sViewsWithIds.put(R.id.player_progress_bar, 8);
        sViewsWithIds.put(R.id.next_episode_layout, 9);
        sViewsWithIds.put(R.id.next_up, 10);
        sViewsWithIds.put(R.id.cancel, 11);
        sViewsWithIds.put(R.id.next_episode_image, 12);
        sViewsWithIds.put(R.id.play_button, 13);
        sViewsWithIds.put(R.id.episode_name, 14);
        sViewsWithIds.put(R.id.exo_locked, 15);
        sViewsWithIds.put(R.id.payment_promo_layout, 16);
        sViewsWithIds.put(R.id.posterImage, 17);
        sViewsWithIds.put(R.id.ib_back, 18);
        sViewsWithIds.put(R.id.geo_restricted_parent_layout, 19);
        sViewsWithIds.put(R.id.geo_back, 20);
        sViewsWithIds.put(R.id.player_geo_thumbnail, 21);
        sViewsWithIds.put(R.id.rtblurView, 22);
        sViewsWithIds.put(R.id.cv_request_release, 23);
        sViewsWithIds.put(R.id.tv_request_release, 24);
        sViewsWithIds.put(R.id.frame_layout, 25);
        sViewsWithIds.put(R.id.network_error_layout, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivitySeriesPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 27 is the array length: slot 0 for the root, slot 1 for mboundView1, and slots 2 to
        // 26 for the 25 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivitySeriesPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so each cast
        // must pair a slot with the type of the view at that id, or a ClassCastException is thrown
        // here. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (com.dallatia.views.playercustomview.DoubleTapView) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.ImageButton) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ProgressBar) bindings[8]
            , (com.dallatia.views.playercustomview.CustomPlayerView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            );
        // The RelativeLayout has no id, so it is reached only through slot 1; once stored, its tag
        // is cleared.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.root.setTag(null);
        // Records this binding on the root view so later lookups from the view find it.
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value is replaced by the single
        // bit 0x1 and a first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since the layout declares no variables.
                mDirtyFlags = 0x1L;
        }
        // Asks the framework to schedule executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from construction or invalidateAll until executeBindings clears it.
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
        // No observable fields are registered, since the super call passed 0 local fields, so no
        // change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock is the whole rebind, as there are no expressions to
            // evaluate; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
