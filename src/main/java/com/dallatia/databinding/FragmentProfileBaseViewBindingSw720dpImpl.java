/*
 * Builds the same 38-view binding as FragmentProfileBaseViewBindingImpl, with an identical id
 * table, identical slot casts and identical dirty-flag handling. mapBindings fills a bindings
 * array from the inflated hierarchy. The private constructor then passes each typed view to the
 * FragmentProfileBaseViewBinding constructor. No layout variables exist, so a rebind only moves
 * mDirtyFlags from 1 back to 0. Any change to slot numbers or to the argument order must be made
 * in both classes, or one of them will hand views to the wrong fields.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

@SuppressWarnings("unchecked")
public class FragmentProfileBaseViewBindingSw720dpImpl extends FragmentProfileBaseViewBinding {

    /**
     * No included layouts are declared, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to a slot index. Slot numbers here must match the indices read in the
     * private constructor below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 to 37. Slot 0 is left for the root ScrollView, which is not in this
        // table.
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
     * 38 slots cover indices 0 through 37. A new id with a higher slot would also need a larger
     * size here.
     */
    public FragmentProfileBaseViewBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the base constructor expects at that position. For example,
     * bindings[36], from R.id.save_profile, becomes the second AppCompatButton. A mismatch between
     * a view's real class and its cast throws ClassCastException during construction. The 0 before
     * the views means no observable fields.
     */
    private FragmentProfileBaseViewBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the tag of the root ScrollView, exposed by the base class as scrollView3.
        this.scrollView3.setTag(null);
        // Attaches this binding to the root view so lookups on that view return it.
        setRootTag(root);
        // Called only after all fields exist. It sets the dirty bit and requests the first rebind.
        invalidateAll();
    }

    /**
     * Resets the dirty flags to the single bit 0x1 under the lock, then requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that executeBindings uses, so the result reflects the
     * latest set or clear.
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
     * No variables exist in this layout, so true is returned for any id and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No fields are observed, so every change report returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only zeroes the flags. After this call, hasPendingBindings returns false until the next
     * invalidateAll.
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
