/*
 * Binds the fragment_select_plan layout to view fields, for a layout with no variables and no
 * expressions. A static table maps view ids to slots in an array of 62 views that mapBindings
 * fills by walking the inflated tree. The private constructor casts those slots into the fields of
 * FragmentSelectPlanBinding, clears the tags on the views from slots 0 and 1, registers itself on
 * the root and marks itself dirty. The dirty-flag methods follow the rebind protocol of
 * ViewDataBinding, but executeBindings has nothing to apply, so each rebind only resets
 * mDirtyFlags.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public class FragmentSelectPlanBindingImpl extends FragmentSelectPlanBinding  {

    /**
     * Null because the layout has no include tags, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are slot indexes in the bindings array; slots 0 and 1 are not
     * keyed by id here, and the constructor reads them straight from bindings[0] and bindings[1].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each new view with an id needs an unused slot here, a matching cast in the private
        // constructor's super call, and a larger count in the mapBindings call.
        sViewsWithIds.put(R.id.empty_subscription, 2);
        sViewsWithIds.put(R.id.rv_select_plan, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.iv_back_press, 5);
        sViewsWithIds.put(R.id.limit_message, 6);
        sViewsWithIds.put(R.id.static_content_new, 7);
        sViewsWithIds.put(R.id.static_content_new1, 8);
        sViewsWithIds.put(R.id.view_dash, 9);
        sViewsWithIds.put(R.id.subscription_title, 10);
        sViewsWithIds.put(R.id.toolbar_title, 11);
        sViewsWithIds.put(R.id.static_content_one, 12);
        sViewsWithIds.put(R.id.static_content_two, 13);
        sViewsWithIds.put(R.id.static_content_three, 14);
        sViewsWithIds.put(R.id.view_header, 15);
        sViewsWithIds.put(R.id.sub_dash, 16);
        sViewsWithIds.put(R.id.subscribe_button, 17);
        sViewsWithIds.put(R.id.cl_coupon_code, 18);
        sViewsWithIds.put(R.id.tv_coupon, 19);
        sViewsWithIds.put(R.id.ll_try_new, 20);
        sViewsWithIds.put(R.id.tv_try_new, 21);
        sViewsWithIds.put(R.id.tv_remove_coupon, 22);
        sViewsWithIds.put(R.id.dummy_view2, 23);
        sViewsWithIds.put(R.id.tv_static_coupon_applied, 24);
        sViewsWithIds.put(R.id.cl_upgrade_parent, 25);
        sViewsWithIds.put(R.id.cs_guideline, 26);
        sViewsWithIds.put(R.id.tv_static_plan_cost, 27);
        sViewsWithIds.put(R.id.tv_plan_cost, 28);
        sViewsWithIds.put(R.id.cs_guideline1, 29);
        sViewsWithIds.put(R.id.iv_toggle, 30);
        sViewsWithIds.put(R.id.dummy_plan_cost_view, 31);
        sViewsWithIds.put(R.id.cl_upgrade_child, 32);
        sViewsWithIds.put(R.id.guideline, 33);
        sViewsWithIds.put(R.id.tv_static_current_balance, 34);
        sViewsWithIds.put(R.id.tv_current_balance, 35);
        sViewsWithIds.put(R.id.tv_static_coupon_amount, 36);
        sViewsWithIds.put(R.id.tv_coupon_amount, 37);
        sViewsWithIds.put(R.id.tv_static_amount_payable, 38);
        sViewsWithIds.put(R.id.tv_amount_payable, 39);
        sViewsWithIds.put(R.id.tv_subscripton_price, 40);
        sViewsWithIds.put(R.id.progress_loading_bar, 41);
        sViewsWithIds.put(R.id.special_subscription_layout, 42);
        sViewsWithIds.put(R.id.ivBack, 43);
        sViewsWithIds.put(R.id.tvSubscriptionPlanName, 44);
        sViewsWithIds.put(R.id.tvSubscriptionAmount, 45);
        sViewsWithIds.put(R.id.tvSubscriptionFrequency, 46);
        sViewsWithIds.put(R.id.tvSubscriptionId, 47);
        sViewsWithIds.put(R.id.tvStartDate, 48);
        sViewsWithIds.put(R.id.txtnextbilling, 49);
        sViewsWithIds.put(R.id.tvNextBillingDate, 50);
        sViewsWithIds.put(R.id.tvPaymentMethod, 51);
        sViewsWithIds.put(R.id.btnManageSubscription, 52);
        sViewsWithIds.put(R.id.btnCancelSubscription, 53);
        sViewsWithIds.put(R.id.txt_cancel_info, 54);
        sViewsWithIds.put(R.id.special_plan_subscription_layout, 55);
        sViewsWithIds.put(R.id.show_title, 56);
        sViewsWithIds.put(R.id.show_sub_title, 57);
        sViewsWithIds.put(R.id.show_price, 58);
        sViewsWithIds.put(R.id.show_ss_title, 59);
        sViewsWithIds.put(R.id.description_layout, 60);
        sViewsWithIds.put(R.id.spl_btn, 61);
    }
    /**
     * The root LinearLayout from slot 0; the base class has no public field for it, so it is kept
     * here privately.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 62 is the array length, one more than the highest slot, 61, in sViewsWithIds, so any slot
     * above 61 needs this count raised too.
     */
    public FragmentSelectPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    private FragmentSelectPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields and then each slot in the base constructor's order; for example
        // R.id.btnCancelSubscription maps to 53, so bindings[53] is the first view argument and
        // lands in btnCancelSubscription. A slot whose view is missing from the inflated tree
        // stays null in the array, which the @Nullable fields allow.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[53]
            , (androidx.appcompat.widget.AppCompatButton) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (android.widget.LinearLayout) bindings[60]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ProgressBar) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[57]
            , (com.dallatia.reeliesdrama.promoReels.GradientTextView) bindings[56]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.ScrollView) bindings[42]
            , (androidx.appcompat.widget.AppCompatButton) bindings[61]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[39]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[37]
            , (com.google.android.material.textview.MaterialTextView) bindings[35]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (com.google.android.material.textview.MaterialTextView) bindings[28]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[48]
            , (com.google.android.material.textview.MaterialTextView) bindings[38]
            , (com.google.android.material.textview.MaterialTextView) bindings[36]
            , (android.widget.TextView) bindings[24]
            , (com.google.android.material.textview.MaterialTextView) bindings[34]
            , (com.google.android.material.textview.MaterialTextView) bindings[27]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[44]
            , (com.google.android.material.textview.MaterialTextView) bindings[40]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.TextView) bindings[49]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After this, getTag on the root and on subscriptionMainLayout returns null, which leaves
        // the tag free for caller code.
        this.mboundView0.setTag(null);
        this.subscriptionMainLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind, which only clears the flag again.
        invalidateAll();
    }

    /**
     * 0x1 is the only flag this layout uses; once set, hasPendingBindings reports true until
     * executeBindings runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings in place of running it now; the call comes after the lock is
        // released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; for example, right after construction the flags are
            // 0x1, so this returns true until the scheduled rebind clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, since the layout declares no variables; the result is true whatever
        // variableId is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class calls this only for observed local fields, and this binding has 0 of
        // them, so it reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        // Resets the flags under the same lock the other methods use; there are no view values to
        // compute or set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll call sets it to 0x1 before
     * the instance is returned; all later reads and writes happen inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
