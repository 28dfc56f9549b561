/*
 * Collects the views of the profile screen into one binding object. The public constructor calls
 * mapBindings with a static table that links view ids to slot numbers. The private constructor
 * then casts each slot to its widget type and passes it to FragmentProfileBaseViewBinding in the
 * order that class's constructor declares. The layout has no variables or observed fields, so
 * mDirtyFlags only records whether a rebind is pending. Construction sets the flag, and
 * executeBindings clears it without writing to any view.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

@SuppressWarnings("unchecked")
public class FragmentProfileBaseViewBindingImpl extends FragmentProfileBaseViewBinding {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Links each view id to a fixed slot in the bindings array. The private constructor reads the
     * same slot numbers, so changing a number on one side only would send a view to the wrong
     * field or make a cast fail.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 1 because slot 0 is not filled from this table. The constructor
        // reads bindings[0] as the root ScrollView.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_back_press, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.cl_profile, 4);
        sViewsWithIds.put(R.id.background, 5);
        sViewsWithIds.put(R.id.profile_image, 6);
        sViewsWithIds.put(R.id.select_picture, 7);
        sViewsWithIds.put(R.id.user_name, 8);
        sViewsWithIds.put(R.id.user_mobile_number, 9);
        sViewsWithIds.put(R.id.suscription_section, 10);
        sViewsWithIds.put(R.id.title_name, 11);
        sViewsWithIds.put(R.id.tv_expiry_date, 12);
        sViewsWithIds.put(R.id.expiry_date, 13);
        sViewsWithIds.put(R.id.tv_price, 14);
        sViewsWithIds.put(R.id.tv_current_plan, 15);
        sViewsWithIds.put(R.id.view17, 16);
        sViewsWithIds.put(R.id.mtil_name, 17);
        sViewsWithIds.put(R.id.edit_firstname, 18);
        sViewsWithIds.put(R.id.select_country, 19);
        sViewsWithIds.put(R.id.iv_flag_icon, 20);
        sViewsWithIds.put(R.id.tv_country_code, 21);
        sViewsWithIds.put(R.id.mtil_edit_mobile_number, 22);
        sViewsWithIds.put(R.id.edit_mobile_no, 23);
        sViewsWithIds.put(R.id.tv_error_mobile, 24);
        sViewsWithIds.put(R.id.tv_verify, 25);
        sViewsWithIds.put(R.id.mtil_edit_email, 26);
        sViewsWithIds.put(R.id.edit_email, 27);
        sViewsWithIds.put(R.id.constraintLayout5, 28);
        sViewsWithIds.put(R.id.mtil_edit_age, 29);
        sViewsWithIds.put(R.id.edit_age, 30);
        sViewsWithIds.put(R.id.tv_edit_dob, 31);
        sViewsWithIds.put(R.id.constraintLayout8, 32);
        sViewsWithIds.put(R.id.mtil_edit_gender, 33);
        sViewsWithIds.put(R.id.edit_gender, 34);
        sViewsWithIds.put(R.id.tv_edit_gender, 35);
        sViewsWithIds.put(R.id.save_profile, 36);
        sViewsWithIds.put(R.id.delete_profile, 37);
    }

    /**
     * The array size of 38 is one more than the highest slot, 37, so every slot in the table has
     * room.
     */
    public FragmentProfileBaseViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the base constructor's parameter order, not slot order. For example,
     * bindings[5], mapped from R.id.background, fills the first ImageView parameter. The leading 0
     * is the local field count, since no observable fields are tracked.
     */
    private FragmentProfileBaseViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.appcompat.widget.AppCompatButton) bindings[37]
            , (com.google.android.material.textfield.TextInputEditText) bindings[30]
            , (com.google.android.material.textfield.TextInputEditText) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[34]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[33]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[36]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (android.widget.ImageView) bindings[31]
            , (com.google.android.material.textview.MaterialTextView) bindings[35]
            , (android.widget.TextView) bindings[24]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (android.view.View) bindings[16]
            );
        // Clears the tag on the root ScrollView, which the base class holds as scrollView3.
        this.scrollView3.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Runs last, after every field is assigned. It leaves mDirtyFlags at 1 and schedules the
        // first rebind.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit while holding the instance lock. It then asks for executeBindings
     * to be scheduled, with that request made outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction or any invalidateAll until executeBindings resets the flags
     * to 0.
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
     * The layout declares no variables. Any variableId is reported as accepted and the value is
     * discarded.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed here, so each change report returns false and triggers no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so the only work is resetting the flags.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
