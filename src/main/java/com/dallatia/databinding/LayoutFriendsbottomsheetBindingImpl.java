/*
 * Connects the views of the friends bottom sheet layout to the fields of
 * LayoutFriendsbottomsheetBinding and tracks whether a rebind is pending. mapBindings fills a
 * 7-slot array, slots 0 and 1 through layout tags and slots 2 to 6 through sViewsWithIds. The
 * private constructor casts each slot and passes the views on in the superclass's parameter order.
 * With no variables or observable fields, executeBindings only resets mDirtyFlags.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.R;

public class LayoutFriendsbottomsheetBindingImpl extends LayoutFriendsbottomsheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Every bit set until the constructor's invalidateAll leaves only 0x1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    @NonNull
    private final android.widget.LinearLayout linearLayout;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_view, 2);
        sViewsWithIds.put(R.id.follower_bottom_title, 3);
        sViewsWithIds.put(R.id.divider_follower, 4);
        sViewsWithIds.put(R.id.rv_followerslist, 5);
        sViewsWithIds.put(R.id.follower_shimmer, 6);
    }


    public LayoutFriendsbottomsheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the highest index, 6, used by follower_shimmer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutFriendsbottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // divider_follower sits in slot 4 yet is the first view argument, because the order
        // follows the superclass parameters, not the slot numbers.
        super(bindingComponent, root, 0,
                (android.view.View) bindings[4],
                (com.google.android.material.textview.MaterialTextView) bindings[3],
                (com.facebook.shimmer.ShimmerFrameLayout) bindings[6],
                (android.view.View) bindings[2],
                (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
        // The two container views have no superclass field, so they are kept here and their tags
        // cleared once located.
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id reports success; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the pending flag under the same lock used by invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
