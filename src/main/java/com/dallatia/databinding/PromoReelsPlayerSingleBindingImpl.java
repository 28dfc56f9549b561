/*
 * Supplies the concrete binding for promo_reels_player_single. A static id-to-slot table tells the
 * base class where to place each identified view while walking the inflated tree, and the private
 * constructor casts each slot into the matching field of the parent class. Nothing here binds
 * variables or observable fields, so the dirty-flag methods only track whether a first pass is
 * pending. executeBindings clears that state without touching any view.
 */
package com.dallatia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalderio.vplayer.VPlayerView;
import com.dallatia.R;
import com.dallatia.reeliesdrama.promoReels.GradientTextView;

public class PromoReelsPlayerSingleBindingImpl extends PromoReelsPlayerSingleBinding {

    /**
     * No included layouts take part, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ids take 1 through 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buffer_progress, 1);
        sViewsWithIds.put(R.id.player_layout, 2);
        sViewsWithIds.put(R.id.promo_reels_video_player, 3);
        sViewsWithIds.put(R.id.network_error_layout, 4);
        sViewsWithIds.put(R.id.retry_button, 5);
        sViewsWithIds.put(R.id.special_subscription_layout, 6);
        sViewsWithIds.put(R.id.show_title, 7);
        sViewsWithIds.put(R.id.show_sub_title, 8);
        sViewsWithIds.put(R.id.show_price, 9);
        sViewsWithIds.put(R.id.show_ss_title, 10);
        sViewsWithIds.put(R.id.description_layout, 11);
        sViewsWithIds.put(R.id.spl_btn, 12);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set so the binding counts as pending before the constructor's
     * invalidateAll narrows it to bit 0.
     */
    private long mDirtyFlags = -1;

    public PromoReelsPlayerSingleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root once and collects 13 views: the root in slot 0 plus the 12 ids from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PromoReelsPlayerSingleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch. The casts reorder
        // slots into the parent's parameter order; for example, slot 11, the description layout,
        // is the second view argument.
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[1]
                , (LinearLayout) bindings[11]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[2]
                , (VPlayerView) bindings[3]
                , (AppCompatButton) bindings[5]
                , (AppCompatTextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (GradientTextView) bindings[7]
                , (LinearLayout) bindings[6]
                , (AppCompatButton) bindings[12]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the layout placed on the root view; setRootTag then records this binding
        // on the root so it can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this binding uses; setting it means a rebind is due.
            mDirtyFlags = 0x1L;
        }
        // Runs outside the lock and schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means invalidateAll ran and executeBindings has not yet cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so any id is reported as accepted while nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag, since no expression needs applying to any view.
            mDirtyFlags = 0;
        }
    }
}
