/*
 * Inflates nothing itself; it links an already-inflated profile screen layout to its typed view
 * fields and carries no bound variables or observed data. The static table turns resource ids into
 * slots of one array, mapBindings fills those slots from the view tree, and the private
 * constructor hands each slot, cast to its widget type, to the superclass. After construction, the
 * dirty-flag cycle runs: invalidateAll marks the binding dirty and requests a rebind,
 * hasPendingBindings reports that state, and executeBindings clears it. No view properties are
 * ever written by executeBindings, so the views keep whatever the layout set.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.R;

/**
 * Concrete binding for the "me" screen; it adds the id-to-slot table and the dirty-flag
 * bookkeeping to the fields declared by FragmentMeBinding.
 */
public class FragmentMeBindingImpl extends FragmentMeBinding {

    /**
     * Null because the layout has no include tags whose bindings need separate slots; mapBindings
     * receives it as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view's resource id to its index in the bindings array that mapBindings returns;
     * the indices must stay in step with the casts in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Set once in the static block so both tables exist before any instance is built.
        sIncludes = null;
        // 116 entries with indices 1 through 116; index 0 appears nowhere in the map, so the
        // ConstraintLayout read from bindings[0] is filled by mapBindings from the root rather
        // than from this table.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id app_bar_layout lands in bindings[1], which the constructor
        // casts to AppBarLayout and passes as the first view argument to the superclass.
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.cv_profile, 2);
        sViewsWithIds.put(R.id.iv_profile_image, 3);
        sViewsWithIds.put(R.id.rl_header_profile, 4);
        sViewsWithIds.put(R.id.profile_view, 5);
        sViewsWithIds.put(R.id.iv_edit_profile, 6);
        sViewsWithIds.put(R.id.tv_user_name, 7);
        sViewsWithIds.put(R.id.multi_profile_view, 8);
        sViewsWithIds.put(R.id.tv_update_edit, 9);
        sViewsWithIds.put(R.id.tv_icon, 10);
        sViewsWithIds.put(R.id.scroll, 11);
        sViewsWithIds.put(R.id.cv_premium, 12);
        sViewsWithIds.put(R.id.imageView11, 13);
        sViewsWithIds.put(R.id.textView4, 14);
        sViewsWithIds.put(R.id.tv_header_category, 15);
        sViewsWithIds.put(R.id.rl_category_section, 16);
        sViewsWithIds.put(R.id.iv_movies, 17);
        sViewsWithIds.put(R.id.tv_movies, 18);
        sViewsWithIds.put(R.id.tv_sub_movies, 19);
        sViewsWithIds.put(R.id.divider_movies, 20);
        sViewsWithIds.put(R.id.rl_web_series_section, 21);
        sViewsWithIds.put(R.id.iv_web_series, 22);
        sViewsWithIds.put(R.id.tv_web_series, 23);
        sViewsWithIds.put(R.id.tv_sub_web_series, 24);
        sViewsWithIds.put(R.id.divider_web_series, 25);
        sViewsWithIds.put(R.id.rl_more_section, 26);
        sViewsWithIds.put(R.id.iv_more, 27);
        sViewsWithIds.put(R.id.tv_more, 28);
        sViewsWithIds.put(R.id.tv_sub_more, 29);
        sViewsWithIds.put(R.id.rl_channel_section, 30);
        sViewsWithIds.put(R.id.iv_channel, 31);
        sViewsWithIds.put(R.id.tv_channel, 32);
        sViewsWithIds.put(R.id.tv_sub_channel, 33);
        sViewsWithIds.put(R.id.divider_more, 34);
        sViewsWithIds.put(R.id.divider_channel, 35);
        sViewsWithIds.put(R.id.rl_live_streaming, 36);
        sViewsWithIds.put(R.id.iv_live_streaming, 37);
        sViewsWithIds.put(R.id.tv_live_streaming, 38);
        sViewsWithIds.put(R.id.tv_sub_live_streaming, 39);
        sViewsWithIds.put(R.id.divider_live_streaming, 40);
        sViewsWithIds.put(R.id.divider_4, 41);
        sViewsWithIds.put(R.id.tv_header_my_update, 42);
        sViewsWithIds.put(R.id.rl_promo_section, 43);
        sViewsWithIds.put(R.id.tv_promo, 44);
        sViewsWithIds.put(R.id.rl_my_watchlist_section, 45);
        sViewsWithIds.put(R.id.iv_my_watch_list, 46);
        sViewsWithIds.put(R.id.tv_my_watchlist, 47);
        sViewsWithIds.put(R.id.tv_sub_my_watchlist, 48);
        sViewsWithIds.put(R.id.divider_my, 49);
        sViewsWithIds.put(R.id.rl_my_history_section, 50);
        sViewsWithIds.put(R.id.iv_watch_history, 51);
        sViewsWithIds.put(R.id.tv_my_history, 52);
        sViewsWithIds.put(R.id.tv_sub_my_history, 53);
        sViewsWithIds.put(R.id.divider_my_history, 54);
        sViewsWithIds.put(R.id.rl_downloads_section, 55);
        sViewsWithIds.put(R.id.iv_downloads, 56);
        sViewsWithIds.put(R.id.tv_downloads, 57);
        sViewsWithIds.put(R.id.tv_sub_downloads, 58);
        sViewsWithIds.put(R.id.divider_downloads, 59);
        sViewsWithIds.put(R.id.rl_friends_section, 60);
        sViewsWithIds.put(R.id.iv_friends, 61);
        sViewsWithIds.put(R.id.tv_friends, 62);
        sViewsWithIds.put(R.id.tv_sub_friends, 63);
        sViewsWithIds.put(R.id.divider_friends, 64);
        sViewsWithIds.put(R.id.rl_payment_history_section, 65);
        sViewsWithIds.put(R.id.iv_payment_history, 66);
        sViewsWithIds.put(R.id.tv_transaction_history, 67);
        sViewsWithIds.put(R.id.tv_sub_transaction_history, 68);
        sViewsWithIds.put(R.id.tv_following_studio, 69);
        sViewsWithIds.put(R.id.tv_my_watch_list, 70);
        sViewsWithIds.put(R.id.divider_2, 71);
        sViewsWithIds.put(R.id.tv_social_connect, 72);
        sViewsWithIds.put(R.id.divider_3, 73);
        sViewsWithIds.put(R.id.tv_others, 74);
        sViewsWithIds.put(R.id.rl_password_section, 75);
        sViewsWithIds.put(R.id.iv_change_password, 76);
        sViewsWithIds.put(R.id.tv_change_password, 77);
        sViewsWithIds.put(R.id.tv_sub_password, 78);
        sViewsWithIds.put(R.id.divider_password, 79);
        sViewsWithIds.put(R.id.rl_settings, 80);
        sViewsWithIds.put(R.id.iv_settings, 81);
        sViewsWithIds.put(R.id.tv_settings, 82);
        sViewsWithIds.put(R.id.tv_sub_settings, 83);
        sViewsWithIds.put(R.id.divider_language, 84);
        sViewsWithIds.put(R.id.rl_language, 85);
        sViewsWithIds.put(R.id.iv_language, 86);
        sViewsWithIds.put(R.id.tv_language, 87);
        sViewsWithIds.put(R.id.tv_sub_language, 88);
        sViewsWithIds.put(R.id.divider_rate_us, 89);
        sViewsWithIds.put(R.id.rl_rate_us, 90);
        sViewsWithIds.put(R.id.iv_rate_us, 91);
        sViewsWithIds.put(R.id.tv_rate_us, 92);
        sViewsWithIds.put(R.id.tv_sub_rate_us, 93);
        sViewsWithIds.put(R.id.divider_privacy, 94);
        sViewsWithIds.put(R.id.rl_manage_device, 95);
        sViewsWithIds.put(R.id.iv_manage_device, 96);
        sViewsWithIds.put(R.id.tv_manage_device, 97);
        sViewsWithIds.put(R.id.tv_sub_manage_device, 98);
        sViewsWithIds.put(R.id.manage_device_settings, 99);
        sViewsWithIds.put(R.id.rl_privacy_policy, 100);
        sViewsWithIds.put(R.id.iv_privacy_policy, 101);
        sViewsWithIds.put(R.id.tv_privacy_policy, 102);
        sViewsWithIds.put(R.id.tv_sub_privacy_policy, 103);
        sViewsWithIds.put(R.id.contact_us_divider, 104);
        sViewsWithIds.put(R.id.rl_contact_us, 105);
        sViewsWithIds.put(R.id.iv_contact_us, 106);
        sViewsWithIds.put(R.id.tv_contact_us, 107);
        sViewsWithIds.put(R.id.tv_sub_contact_us, 108);
        sViewsWithIds.put(R.id.divider_settings, 109);
        sViewsWithIds.put(R.id.rl_logout_section, 110);
        sViewsWithIds.put(R.id.iv_logout, 111);
        sViewsWithIds.put(R.id.tv_logout, 112);
        sViewsWithIds.put(R.id.tv_sub_logout, 113);
        sViewsWithIds.put(R.id.divider_logout, 114);
        sViewsWithIds.put(R.id.tv_app_version, 115);
        // The highest index used is 116, so the array needs 117 slots (0 through 116), which is
        // the size given to mapBindings in the public constructor.
        sViewsWithIds.put(R.id.tv_update_app, 116);
    }

    /**
     * Bit set of pending work, guarded by synchronized(this); starts with every bit set, but the
     * constructor's invalidateAll immediately narrows it to 0x1, and executeBindings resets it to
     * 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Entry point used with a root view that already holds the inflated layout; a null
     * bindingComponent is accepted and passed through.
     */
    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run inside the this(...) argument because Java requires the delegating
        // call to come first; it walks the tree under root and places each view whose id is in
        // sViewsWithIds at its mapped index, leaving unmatched slots null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 117, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and does the casts; a view missing from the layout leaves its slot
     * null, so the matching field of FragmentMeBinding is null too.
     */
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which matches onFieldChange never
        // handling any. The casts follow the superclass constructor's parameter order, not slot
        // order: e.g. bindings[104] (contact_us_divider) comes second and bindings[12]
        // (cv_premium) third. If a slot's view is not the type named in its cast, construction
        // fails with ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.view.View) bindings[104]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.view.View) bindings[71]
            , (android.view.View) bindings[73]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[59]
            , (android.view.View) bindings[64]
            , (android.view.View) bindings[84]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[114]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[79]
            , (android.view.View) bindings[94]
            , (android.view.View) bindings[89]
            , (android.view.View) bindings[109]
            , (android.view.View) bindings[25]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[106]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[86]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[111]
            , (android.widget.ImageView) bindings[96]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[101]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[91]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[22]
            , (android.view.View) bindings[99]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[105]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[60]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[85]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[110]
            , (android.widget.RelativeLayout) bindings[95]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[75]
            , (android.widget.RelativeLayout) bindings[65]
            , (android.widget.RelativeLayout) bindings[100]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[90]
            , (android.widget.RelativeLayout) bindings[80]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[115]
            , (com.google.android.material.textview.MaterialTextView) bindings[77]
            , (com.google.android.material.textview.MaterialTextView) bindings[32]
            , (com.google.android.material.textview.MaterialTextView) bindings[107]
            , (com.google.android.material.textview.MaterialTextView) bindings[57]
            , (com.google.android.material.textview.MaterialTextView) bindings[69]
            , (com.google.android.material.textview.MaterialTextView) bindings[62]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[42]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[87]
            , (com.google.android.material.textview.MaterialTextView) bindings[38]
            , (com.google.android.material.textview.MaterialTextView) bindings[112]
            , (com.google.android.material.textview.MaterialTextView) bindings[97]
            , (com.google.android.material.textview.MaterialTextView) bindings[28]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[52]
            , (com.google.android.material.textview.MaterialTextView) bindings[70]
            , (com.google.android.material.textview.MaterialTextView) bindings[47]
            , (com.google.android.material.textview.MaterialTextView) bindings[74]
            , (com.google.android.material.textview.MaterialTextView) bindings[102]
            , (com.google.android.material.textview.MaterialTextView) bindings[44]
            , (com.google.android.material.textview.MaterialTextView) bindings[92]
            , (com.google.android.material.textview.MaterialTextView) bindings[82]
            , (com.google.android.material.textview.MaterialTextView) bindings[72]
            , (com.google.android.material.textview.MaterialTextView) bindings[33]
            , (com.google.android.material.textview.MaterialTextView) bindings[108]
            , (com.google.android.material.textview.MaterialTextView) bindings[58]
            , (com.google.android.material.textview.MaterialTextView) bindings[63]
            , (com.google.android.material.textview.MaterialTextView) bindings[88]
            , (com.google.android.material.textview.MaterialTextView) bindings[39]
            , (com.google.android.material.textview.MaterialTextView) bindings[113]
            , (com.google.android.material.textview.MaterialTextView) bindings[98]
            , (com.google.android.material.textview.MaterialTextView) bindings[29]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[53]
            , (com.google.android.material.textview.MaterialTextView) bindings[48]
            , (com.google.android.material.textview.MaterialTextView) bindings[78]
            , (com.google.android.material.textview.MaterialTextView) bindings[103]
            , (com.google.android.material.textview.MaterialTextView) bindings[93]
            , (com.google.android.material.textview.MaterialTextView) bindings[83]
            , (com.google.android.material.textview.MaterialTextView) bindings[68]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (com.google.android.material.textview.MaterialTextView) bindings[67]
            , (com.google.android.material.textview.MaterialTextView) bindings[116]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            );
        // Clears the tag on the root ConstraintLayout held in bindings[0] once mapping is done.
        this.navLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Must come after the fields are assigned, since it schedules a rebind that may run
        // against this instance.
        invalidateAll();
    }

    /**
     * Marks the binding dirty and schedules a pass of executeBindings; safe to call repeatedly,
     * since each call just sets the flag to 0x1 again.
     */
    @Override
    public void invalidateAll() {
        // The lock keeps writes here consistent with the read in hasPendingBindings and the reset
        // in executeBindings when callers are on different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock so the request for a rebind does not hold this instance's
        // monitor.
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings pass, and again after any
     * invalidateAll, because only those two methods change mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending; the exact bits are not inspected.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and checks no id: every variableId, including unknown ones, and any value,
     * including null, leads to the same result.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Fixed at true, so callers always see the variable as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With zero observable fields registered in the constructor, no field change leads to a
     * rebind; returning false reports that nothing became dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs the pending pass: it only clears the dirty flags, so after it hasPendingBindings
     * returns false until the next invalidateAll, and no view is updated.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Reset under the same lock as invalidateAll so a concurrent invalidate is either
            // cleared here or sets the flag again afterwards, never lost halfway.
            mDirtyFlags = 0;
        }
    }
}
