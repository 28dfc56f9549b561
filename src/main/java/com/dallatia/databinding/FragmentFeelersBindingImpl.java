/*
 * Concrete binding for fragment_feelers: it finds every view once, hands them to the typed fields
 * of FragmentFeelersBinding, and keeps a single dirty flag for the rebind cycle. The public
 * constructor walks the inflated tree with mapBindings, using the static id table to put each view
 * at a fixed slot of a 38-entry array. The private constructor then casts each slot to its field
 * type. No variables or observable fields are bound, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear mDirtyFlags under the object's lock.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public class FragmentFeelersBindingImpl extends FragmentFeelersBinding  {

    /**
     * No included layouts are mapped, so this stays null and mapBindings does no include handling.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // Maps view ids to their index in the bindings array
    static {
        sIncludes = null;
        // Slots 0 to 2 are missing from the table because mapBindings fills them from the binding
        // tags on those views rather than from ids. This is why the constructor clears exactly
        // those three tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_feelers, 3);
        sViewsWithIds.put(R.id.posterImage, 4);
        sViewsWithIds.put(R.id.realtimeBlurView2, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.icon_close, 7);
        sViewsWithIds.put(R.id.upcoming_promo_layer, 8);
        sViewsWithIds.put(R.id.up_next, 9);
        sViewsWithIds.put(R.id.sho_more, 10);
        sViewsWithIds.put(R.id.others, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.feeler_list_section, 13);
        // For example, the view with id rv_feelers lands in bindings[14], which the private
        // constructor casts to RecyclerView and passes as rvFeelers.
        sViewsWithIds.put(R.id.rv_feelers, 14);
        sViewsWithIds.put(R.id.rv_feelers_single_item, 15);
        sViewsWithIds.put(R.id.realtimeBlurView, 16);
        sViewsWithIds.put(R.id.progress_bar, 17);
        sViewsWithIds.put(R.id.rv_feel_item_duration, 18);
        sViewsWithIds.put(R.id.view_seperator_0, 19);
        sViewsWithIds.put(R.id.tv_separator_time_0, 20);
        sViewsWithIds.put(R.id.feeler_cointainer, 21);
        sViewsWithIds.put(R.id.image_section_container_1, 22);
        sViewsWithIds.put(R.id.iv_feeler_section_dummy, 23);
        sViewsWithIds.put(R.id.tv_feeler_section_dummy, 24);
        sViewsWithIds.put(R.id.rl_feeler_section_1, 25);
        sViewsWithIds.put(R.id.view_seperator_1, 26);
        sViewsWithIds.put(R.id.tv_separator_time_1, 27);
        sViewsWithIds.put(R.id.rl_feeler_section_2, 28);
        sViewsWithIds.put(R.id.view_seperator_2, 29);
        sViewsWithIds.put(R.id.tv_separator_time_2, 30);
        sViewsWithIds.put(R.id.rl_feeler_section_3, 31);
        sViewsWithIds.put(R.id.view_seperator_3, 32);
        sViewsWithIds.put(R.id.tv_separator_time_3, 33);
        sViewsWithIds.put(R.id.rl_feeler_section_4, 34);
        sViewsWithIds.put(R.id.view_seperator_4, 35);
        sViewsWithIds.put(R.id.tv_separator_time_4, 36);
        sViewsWithIds.put(R.id.iv_feeler, 37);
    }

    /**
     * 38 is one more than the highest slot, 37 for iv_feeler. A new view needs a table entry, a
     * larger count if its slot is higher, and a matching argument below.
     */
    public FragmentFeelersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent constructor's parameter order, not slot order: divider is second
     * but comes from slot 12. The 0 after root registers no observable fields.
     */
    private FragmentFeelersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.exoplayer2.ui.DefaultTimeBar) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[35]
            );
        // Runs after super() has captured these three views; it leaves their tags free for other
        // use once mapping is done.
        this.clFeelersParent.setTag(null);
        this.feelerSection.setTag(null);
        this.promoPaymentLayer.setTag(null);
        // Stores this binding on the root view so the library can find it from that view later,
        // for example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Runs after the field initialiser has set mDirtyFlags to all ones, and replaces it with
        // 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a pending-bindings pass instead of binding at once, so several invalidations
        // made in a row collapse into one pass.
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
        // No variable is held: any id is accepted, the value is dropped, and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, clearing the flag is the whole pass. hasPendingBindings
        // then reports false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can ask for a rebind.
        return false;
    }

    /**
     * Zero means nothing is pending. The all-ones start is lowered to 1 by the constructor's
     * invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
