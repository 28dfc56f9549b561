/*
 * Concrete binding for the payment-history screen: its constructor maps the layout's views into an
 * array once, then assigns them to the parent's fields and to two private container fields.
 * sViewsWithIds gives each id a fixed slot, and the constructor casts each slot to the type the
 * parent expects. The layout declares no variables or observed fields, so the dirty-flag methods
 * only track whether the single initial rebind is still pending.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public class FragmentPaymentHistoryFragmentsBindingImpl extends FragmentPaymentHistoryFragmentsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 2 because slot 0 is the root ConstraintLayout and slot 1 is the
        // LinearLayout, and neither has an entry in this map. For example, R.id.empty_view maps to
        // slot 2, which the constructor passes as the emptyView argument.
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.iv_back_press, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(R.id.divider_payment_history, 7);
        sViewsWithIds.put(R.id.cl_parent_coin_balance, 8);
        sViewsWithIds.put(R.id.tv_coin_balance_static, 9);
        sViewsWithIds.put(R.id.iv_coin_balance, 10);
        sViewsWithIds.put(R.id.tv_coin_balance, 11);
        sViewsWithIds.put(R.id.divider_coin_balance, 12);
        sViewsWithIds.put(R.id.rv_payment_history, 13);
        sViewsWithIds.put(R.id.shimmer_payment, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    private long mDirtyFlags = -1L;

    public FragmentPaymentHistoryFragmentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 matches slots 0 through 14: the root, the LinearLayout, and the thirteen
        // views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentHistoryFragmentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // The tags of both containers are cleared before setRootTag attaches this binding to the
        // root view.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This marks the binding dirty and schedules a rebind. Since executeBindings sets no view
        // values, the only effect is that the flag is eventually cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because the local field count passed to the parent is 0, so no
        // observed field exists to report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
