/*
 * Binds the views of a login layout to the fields of ActivityLoginBottomBinding and runs a binding
 * cycle that writes nothing. A static table gives each view id a slot in the array that
 * mapBindings fills by walking the root view. The private constructor casts those slots into the
 * superclass constructor in that constructor's parameter order and keeps slot 0, the
 * CoordinatorLayout root, for itself. One long of dirty flags, guarded by the instance lock,
 * records whether a rebind is pending: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.R;

public class ActivityLoginBottomBindingLandImpl extends ActivityLoginBottomBinding {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root view; the highest slot, 29, is why
        // mapBindings is asked for 30 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollview, 1);
        sViewsWithIds.put(R.id.icon_close, 2);
        sViewsWithIds.put(R.id.appCompatImageView2, 3);
        sViewsWithIds.put(R.id.login_header_text, 4);
        sViewsWithIds.put(R.id.dummy_text, 5);
        sViewsWithIds.put(R.id.select_country, 6);
        sViewsWithIds.put(R.id.iv_flag_icon, 7);
        sViewsWithIds.put(R.id.tv_country_code, 8);
        sViewsWithIds.put(R.id.mtil_login_phone, 9);
        sViewsWithIds.put(R.id.user_phone, 10);
        sViewsWithIds.put(R.id.mtil_login_mail, 11);
        sViewsWithIds.put(R.id.toggle_phone_email_parent_tv, 12);
        sViewsWithIds.put(R.id.barrier2, 13);
        sViewsWithIds.put(R.id.mtil_login_password, 14);
        sViewsWithIds.put(R.id.user_password, 15);
        sViewsWithIds.put(R.id.forget_password, 16);
        sViewsWithIds.put(R.id.mail_otp_toggle, 17);
        sViewsWithIds.put(R.id.get_otp, 18);
        sViewsWithIds.put(R.id.materialTextView21, 19);
        sViewsWithIds.put(R.id.login_google_btn, 20);
        sViewsWithIds.put(R.id.login_fb_btn, 21);
        sViewsWithIds.put(R.id.choose_phone, 22);
        sViewsWithIds.put(R.id.choose_email, 23);
        sViewsWithIds.put(R.id.hidden_password_layout, 24);
        sViewsWithIds.put(R.id.after_email_hideouts, 25);
        sViewsWithIds.put(R.id.progress_bar, 26);
        sViewsWithIds.put(R.id.v_new_signup, 27);
        sViewsWithIds.put(R.id.or_view, 28);
        sViewsWithIds.put(R.id.or_viewr, 29);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityLoginBottomBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: R.id.user_phone is stored at slot 10, so bindings[10] is later cast to
        // TextInputEditText and passed as the second-to-last superclass argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBottomBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked. The casts follow
        // the superclass parameter order, not slot order, so moving an id to a new slot means
        // changing both the table and the matching index here. A view whose type differs from its
        // cast fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            , (android.widget.ProgressBar) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.view.View) bindings[27]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag stores this binding on the root
        // view, so the view can be mapped back to its binding later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every view field is set, so the rebind it requests sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps flag writes consistent with hasPendingBindings and executeBindings on
        // other threads; requestRebind is called outside it.
        synchronized(this) {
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
        // Returns true for any variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag; no view values are written, so a rebind leaves the views as they
        // were inflated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
