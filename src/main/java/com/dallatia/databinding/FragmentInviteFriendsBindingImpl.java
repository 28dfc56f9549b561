/*
 * Concrete binding for fragment_invite_friends: it locates every view once, at construction, and
 * passes them up into the abstract parent's fields. A single mapBindings pass fills a 20-slot
 * array. Slots 0 and 1 hold the root ConstraintLayout and an inner LinearLayout, which have no id
 * entry in the table and are kept privately here. The layout binds no variables or expressions, so
 * the dirty-flag methods only track whether a rebind is pending, and executeBindings just clears
 * that flag.
 */
package com.dallatia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public class FragmentInviteFriendsBindingImpl extends FragmentInviteFriendsBinding {

    /**
     * No included layouts need their own binding, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array; numbering starts at 2
        // because slots 0 and 1 belong to the root and the LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_invites_friends, 2);
        sViewsWithIds.put(R.id.allow_permission, 3);
        sViewsWithIds.put(R.id.tv_invite_header, 4);
        sViewsWithIds.put(R.id.tv_invite_friends_sub_header, 5);
        sViewsWithIds.put(R.id.iv_close_friends, 6);
        sViewsWithIds.put(R.id.cl_invite_more, 7);
        sViewsWithIds.put(R.id.iv_message, 8);
        sViewsWithIds.put(R.id.tv_message, 9);
        sViewsWithIds.put(R.id.iv_whatsapp, 10);
        sViewsWithIds.put(R.id.tv_whatsapp, 11);
        sViewsWithIds.put(R.id.iv_messenger, 12);
        sViewsWithIds.put(R.id.tv_messanger, 13);
        sViewsWithIds.put(R.id.iv_email, 14);
        sViewsWithIds.put(R.id.tv_mail, 15);
        sViewsWithIds.put(R.id.iv_more, 16);
        sViewsWithIds.put(R.id.view_parent, 17);
        sViewsWithIds.put(R.id.rv_contact_sync, 18);
        sViewsWithIds.put(R.id.shimmer_contact, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentInviteFriendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the highest slot used (19, shimmer_contact) plus one, so every index the private
        // constructor reads lies inside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentInviteFriendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order; for example,
        // allowPermission comes first but reads slot 3. Each cast must match the view type the
        // layout declares at that id, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (android.view.View) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // These two views are located through their layout tags rather than ids; clearing the tags
        // once the views are captured leaves them as ordinary views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view so the library can return the same instance for
        // that view later.
        setRootTag(root);
        // Sets the dirty flag and asks the library to schedule a first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every method in this class reads or writes mDirtyFlags only while holding this object's
        // lock.
        synchronized(this) {
                // Bit 0 is the only flag this layout uses; once set, hasPendingBindings reports
                // true until executeBindings clears it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; any id is reported as set and the argument is
        // discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so running the bindings amounts to clearing
            // the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
