/*
 * Concrete binding for the edit-profile screen. A static table gives each view id a slot in a
 * 32-entry array, mapBindings fills the array by walking the inflated tree, and the constructor
 * casts each slot and hands it to the parent, which stores it in a public field. The class has no
 * layout variables and observes no fields, so its other methods only keep the dirty flag that says
 * a bind pass is owed, and a pass changes no view.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.R;

public class FragmentEditProfileViewBindingImpl extends FragmentEditProfileViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts on this screen.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 to 31; slot 0 is kept for the root layout, which is found without an
        // id.
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_back_press, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.cl_profile, 5);
        sViewsWithIds.put(R.id.background, 6);
        sViewsWithIds.put(R.id.edit_profile_image, 7);
        sViewsWithIds.put(R.id.edit_upload_profile, 8);
        sViewsWithIds.put(R.id.edit_select_picture, 9);
        sViewsWithIds.put(R.id.edit_name_layout, 10);
        sViewsWithIds.put(R.id.user_name, 11);
        sViewsWithIds.put(R.id.rating_layer, 12);
        sViewsWithIds.put(R.id.tv_rating_setting, 13);
        sViewsWithIds.put(R.id.maturity_txt, 14);
        // Example: R.id.sw_rate maps to 15, so mapBindings puts that view in bindings[15], and the
        // constructor casts it to ImageView and passes it as swRate.
        sViewsWithIds.put(R.id.sw_rate, 15);
        sViewsWithIds.put(R.id.divider_rate, 16);
        sViewsWithIds.put(R.id.play_layer, 17);
        sViewsWithIds.put(R.id.tv_play_setting, 18);
        sViewsWithIds.put(R.id.sw_play, 19);
        sViewsWithIds.put(R.id.divider_play, 20);
        sViewsWithIds.put(R.id.preview_layer, 21);
        sViewsWithIds.put(R.id.tv_preview_setting, 22);
        sViewsWithIds.put(R.id.sw_preview, 23);
        sViewsWithIds.put(R.id.divider_preview, 24);
        sViewsWithIds.put(R.id.pin_layer, 25);
        sViewsWithIds.put(R.id.tv_pin_setting, 26);
        sViewsWithIds.put(R.id.sw_pin, 27);
        sViewsWithIds.put(R.id.divider_5, 28);
        sViewsWithIds.put(R.id.ll_confirm, 29);
        sViewsWithIds.put(R.id.tv_price, 30);
        sViewsWithIds.put(R.id.tv_remove, 31);
    }
    /**
     * All bits are set at the start, so a pending bind is reported from the moment the object
     * exists.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentEditProfileViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is one more than the highest slot, 31, giving indices 0 through 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentEditProfileViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor's alphabetical parameter list, so slot
        // numbers jump around (1, 6, 5, 28 and so on). Adding a view means placing it both in the
        // id table and at the right point in this list.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.dallatia.views.customview.SwitchButton) bindings[27]
            , (com.dallatia.views.customview.SwitchButton) bindings[19]
            , (com.dallatia.views.customview.SwitchButton) bindings[23]
            , (android.widget.ImageView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (android.widget.TextView) bindings[30]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (android.widget.TextView) bindings[31]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the other views are located through their ids.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind, so a first pass is scheduled straight away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used.
                mDirtyFlags = 0x1L;
        }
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
        boolean variableSet = true;
            // Returns true for any variable id without storing the value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; hasPendingBindings then stays false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
