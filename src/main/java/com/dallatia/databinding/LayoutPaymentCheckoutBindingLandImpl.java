/*
 * A second concrete checkout binding with the same id-to-slot table, constructor casts and
 * dirty-flag cycle as LayoutPaymentCheckoutBindingImpl. It also fills a 13-slot array: slot 0 is
 * the ConstraintLayout root and slots 1 to 12 hold the views found by id. Because it extends the
 * same abstract class with the same field set, callers holding a LayoutPaymentCheckoutBinding work
 * with either subclass unchanged.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.R;

public class LayoutPaymentCheckoutBindingLandImpl extends LayoutPaymentCheckoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slots must match LayoutPaymentCheckoutBindingImpl's table and the casts below. For
        // example, R.id.tv_package_coin maps to 10, and tvPackageCoin is read from bindings[10].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.materialCardView2, 1);
        sViewsWithIds.put(R.id.iv_checkout_profile, 2);
        sViewsWithIds.put(R.id.checkout_close, 3);
        sViewsWithIds.put(R.id.checkout_movie_title, 4);
        sViewsWithIds.put(R.id.info_section, 5);
        sViewsWithIds.put(R.id.cv_type, 6);
        sViewsWithIds.put(R.id.iv_type, 7);
        sViewsWithIds.put(R.id.checkout_movie_genre, 8);
        sViewsWithIds.put(R.id.ll_coin_available_text_content, 9);
        sViewsWithIds.put(R.id.tv_package_coin, 10);
        sViewsWithIds.put(R.id.checkout_continue, 11);
        sViewsWithIds.put(R.id.tv_access_validity, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutPaymentCheckoutBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 13 must grow together with any new slot added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutPaymentCheckoutBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the abstract constructor's alphabetical parameters, not the slot
        // numbers. That is why bindings[3] comes first and bindings[11] comes second.
        super(bindingComponent, root,
            0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind before the caller first uses it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set, so any nonzero value here means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings write it
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The argument is discarded and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so false is always returned and nothing is rebound.
        return false;
    }

    @Override
    public void executeBindings() {
        // A pass only clears the flags, because no view values are bound here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
