/*
 * Concrete binding for activity_login_bottom. A static id-to-slot table lets mapBindings fill a
 * 30-slot array from the inflated tree, and the private constructor passes each slot to the parent
 * in its declared order. The layout has no variables or observable fields, so the rebind cycle
 * only sets and clears one dirty-flag word. invalidateAll sets it and schedules a rebind;
 * executeBindings clears it.
 */
package com.dallatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public class ActivityLoginBottomBindingImpl extends ActivityLoginBottomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so mapBindings resolves nothing nested.
        sIncludes = null;
        // Each value is the slot a view lands in; slot 0 is left out because it is the
        // CoordinatorLayout root.
        sViewsWithIds = new SparseIntArray();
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
        // 29 is the highest slot, so the array requested below has 30 entries, 0 through 29.
        sViewsWithIds.put(R.id.or_viewr, 29);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityLoginBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The framework calls this constructor: mapBindings scans root to fill the slots, then the
        // private constructor consumes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is a slot cast to the parent's parameter type; for example,
        // afterEmailHideouts comes from bindings[25], the slot mapped to
        // R.id.after_email_hideouts. The 0 means no observable fields are tracked.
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
        // Unlike the live-streaming binding, the root is not a public field, so it is kept only in
        // this private field.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The tag left on the root by mapping is cleared so it does not linger on the view.
        this.mboundView0.setTag(null);
        // The binding is attached to the root view, so it can be found again from that view.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; this call replaces that
        // with a single flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock covers only the flag write; requestRebind runs after it is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a rebind has been requested but executeBindings has not yet
            // cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so the rebind only clears the flags, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
