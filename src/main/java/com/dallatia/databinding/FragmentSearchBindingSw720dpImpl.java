/*
 * Second concrete binding for fragment_search, with the same id table, slot indexes, field wiring
 * and dirty-bit handling as FragmentSearchBindingImpl. Changing one table without the other would
 * make the two classes put different views into the same FragmentSearchBinding fields. The public
 * constructor gathers views with mapBindings into 30 slots, and the private one casts each slot
 * into its field. The rebind methods only set, test and clear one synchronized dirty bit, because
 * no variables or observed fields exist.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public class FragmentSearchBindingSw720dpImpl extends FragmentSearchBinding {


    /**
     * Null, so no child of the tree is handled as an included layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table. Slot 0 is kept for the root, so ids run from 1 to 29.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.rl_search_layout, 3);
        sViewsWithIds.put(R.id.search_bar, 4);
        sViewsWithIds.put(R.id.et_search, 5);
        sViewsWithIds.put(R.id.iv_clear_text, 6);
        sViewsWithIds.put(R.id.iv_voice_text, 7);
        sViewsWithIds.put(R.id.ic_voice, 8);
        sViewsWithIds.put(R.id.selector_layout, 9);
        sViewsWithIds.put(R.id.radio_group, 10);
        sViewsWithIds.put(R.id.all_selector, 11);
        sViewsWithIds.put(R.id.video_selector, 12);
        sViewsWithIds.put(R.id.series_selector, 13);
        sViewsWithIds.put(R.id.live_selector, 14);
        sViewsWithIds.put(R.id.channel_selector, 15);
        // For example, R.id.audio_selector is stored in slot 16, and the private constructor
        // passes bindings[16] as the audioSelector argument. A new id needs an entry here, a
        // matching cast there and a larger array size.
        sViewsWithIds.put(R.id.audio_selector, 16);
        sViewsWithIds.put(R.id.rv_search, 17);
        sViewsWithIds.put(R.id.trending_list_parent, 18);
        sViewsWithIds.put(R.id.search_title_parent, 19);
        sViewsWithIds.put(R.id.tv_title, 20);
        sViewsWithIds.put(R.id.rv_trending_titles, 21);
        sViewsWithIds.put(R.id.search_view, 22);
        sViewsWithIds.put(R.id.ic_voice_close, 23);
        sViewsWithIds.put(R.id.search_listener_view, 24);
        sViewsWithIds.put(R.id.listening_view, 25);
        sViewsWithIds.put(R.id.search_listener_view_error, 26);
        sViewsWithIds.put(R.id.txt_voice_1, 27);
        sViewsWithIds.put(R.id.image_speck_again, 28);
        sViewsWithIds.put(R.id.txt_voice_2, 29);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentSearchBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views before any field is set. The count of 30 covers the root slot plus
        // the 29 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 0 observable fields matches onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[15]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[25]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.HorizontalScrollView) bindings[9]
            , (android.widget.RadioButton) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RadioButton) bindings[12]
            );
        // The root ConstraintLayout comes from slot 0, and its layout tag is cleared once mapping
        // is done.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Called after all fields are assigned, so a scheduled rebind never sees a half-built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 1. Only bit 0 matters, and the
                // synchronized block keeps writes visible to other threads.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are stored, and true comes back whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so no change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is no expression to evaluate, so executing only resets the flags to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
