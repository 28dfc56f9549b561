/*
 * Builds the concrete view binding for one layout that has no binding expressions. A static table
 * maps each view id to a slot in a 150-element array, and mapBindings fills that array from the
 * inflated root. The private constructor then casts each slot to its view class and hands the
 * views to the superclass. After that, the dirty flag only records whether a rebind is pending:
 * the constructor calls invalidateAll, which sets the flag and requests a rebind, and
 * executeBindings clears it. setVariable and onFieldChange take their input but change nothing.
 */
package com.dallatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.R;

/**
 * Holds one extra view reference beyond those the superclass stores. It implements the rebind
 * hooks of ViewDataBinding without tracking any variables or observed fields.
 */
public class FragmentDetailPageBaseViewBindingImpl extends FragmentDetailPageBaseViewBinding  {

    /**
     * Null because this binding handles no included sub-layouts through the include mechanism;
     * mapBindings receives it unchanged.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its index in the bindings array for views located by id. Indices 0 to 2
     * are absent because those views are found through their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are R.id constants and values are array slots, so each id must be unique here and
        // each value must stay below the 150 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view whose id is R.id.sl_promo lands in bindings[3], which the private
        // constructor casts to android.view.View and passes to the superclass.
        sViewsWithIds.put(R.id.sl_promo, 3);
        sViewsWithIds.put(R.id.error_view, 4);
        sViewsWithIds.put(R.id.maturity_restriction, 5);
        sViewsWithIds.put(R.id.restrict_layout, 6);
        sViewsWithIds.put(R.id.ll_back_home, 7);
        sViewsWithIds.put(R.id.tv_back_home, 8);
        sViewsWithIds.put(R.id.detail_layout, 9);
        sViewsWithIds.put(R.id.tv_geo_restriction_text, 10);
        // The value 11 places this view in bindings[11]. The constructor casts that slot to
        // CoordinatorLayout, so the layout's view with this id must be of that class or
        // construction throws ClassCastException.
        sViewsWithIds.put(R.id.htab_maincontent, 11);
        // bindings[12] becomes the first view argument of the superclass constructor, cast to
        // AppBarLayout. Argument order follows the superclass parameter list, not these indices.
        sViewsWithIds.put(R.id.app_bar_layout, 12);
        sViewsWithIds.put(R.id.collapse_toolbar, 13);
        sViewsWithIds.put(R.id.cl_details_main, 14);
        sViewsWithIds.put(R.id.casting_section, 15);
        sViewsWithIds.put(R.id.iv_background, 16);
        // Slot 17 is cast to LottieAnimationView in the constructor. Changing this view's class in
        // the layout therefore also requires changing that cast.
        sViewsWithIds.put(R.id.casting_animation, 17);
        sViewsWithIds.put(R.id.tv_cast_status, 18);
        sViewsWithIds.put(R.id.player_view, 19);
        sViewsWithIds.put(R.id.iv_poster_image, 20);
        // Slot 21 is cast to the app's CustomPlayerView, so the index cannot be reused for another
        // id without also changing that cast.
        sViewsWithIds.put(R.id.promo_player, 21);
        sViewsWithIds.put(R.id.shadow_1, 22);
        sViewsWithIds.put(R.id.gradient, 23);
        sViewsWithIds.put(R.id.iv_volume_control, 24);
        sViewsWithIds.put(R.id.studio_section, 25);
        sViewsWithIds.put(R.id.cv_studio_image, 26);
        sViewsWithIds.put(R.id.iv_studio_image, 27);
        sViewsWithIds.put(R.id.tv_stdio_name, 28);
        sViewsWithIds.put(R.id.name_section, 29);
        sViewsWithIds.put(R.id.movie_title_name, 30);
        sViewsWithIds.put(R.id.iv_movie_title_image, 31);
        sViewsWithIds.put(R.id.info_section, 32);
        sViewsWithIds.put(R.id.cv_type, 33);
        sViewsWithIds.put(R.id.iv_playing_live, 34);
        sViewsWithIds.put(R.id.iv_type, 35);
        sViewsWithIds.put(R.id.tv_sho_series_details, 36);
        sViewsWithIds.put(R.id.tv_movie_info, 37);
        sViewsWithIds.put(R.id.ll_pay_section, 38);
        sViewsWithIds.put(R.id.rv_header_pay, 39);
        sViewsWithIds.put(R.id.cl_scheduled_on, 40);
        sViewsWithIds.put(R.id.iv_schedule, 41);
        sViewsWithIds.put(R.id.tv_scheduled_on, 42);
        sViewsWithIds.put(R.id.tv_schedule_on_date, 43);
        sViewsWithIds.put(R.id.tv_schedule_on, 44);
        sViewsWithIds.put(R.id.progress, 45);
        sViewsWithIds.put(R.id.payment_section, 46);
        sViewsWithIds.put(R.id.movie_price, 47);
        sViewsWithIds.put(R.id.tv_video_price, 48);
        sViewsWithIds.put(R.id.divider_detail_one, 49);
        sViewsWithIds.put(R.id.tv_episode_details, 50);
        sViewsWithIds.put(R.id.watch_duration_bar, 51);
        sViewsWithIds.put(R.id.movie_price_coin, 52);
        sViewsWithIds.put(R.id.guideline, 53);
        sViewsWithIds.put(R.id.imageView1, 54);
        sViewsWithIds.put(R.id.textView2, 55);
        sViewsWithIds.put(R.id.divider_detail, 56);
        sViewsWithIds.put(R.id.coin_section, 57);
        sViewsWithIds.put(R.id.tv_with, 58);
        sViewsWithIds.put(R.id.tv_coin_count, 59);
        sViewsWithIds.put(R.id.cc_support_us, 60);
        sViewsWithIds.put(R.id.lav_donate, 61);
        sViewsWithIds.put(R.id.watched_time, 62);
        sViewsWithIds.put(R.id.private_message, 63);
        sViewsWithIds.put(R.id.subscriber_section, 64);
        sViewsWithIds.put(R.id.tv_subscription_message, 65);
        sViewsWithIds.put(R.id.cv_watch_later_header, 66);
        sViewsWithIds.put(R.id.iv_watch_later, 67);
        sViewsWithIds.put(R.id.tv_watch_later_title, 68);
        sViewsWithIds.put(R.id.downloads_viewgroup, 69);
        sViewsWithIds.put(R.id.downloads_progress_viewgroup, 70);
        sViewsWithIds.put(R.id.iv_sho_downloads, 71);
        sViewsWithIds.put(R.id.iv_change_downloads_icon, 72);
        sViewsWithIds.put(R.id.iv_downloads_inner_icon, 73);
        sViewsWithIds.put(R.id.tv_sho_downloads_title, 74);
        sViewsWithIds.put(R.id.cv_share_header, 75);
        sViewsWithIds.put(R.id.iv_share, 76);
        sViewsWithIds.put(R.id.tv_iv_share_title, 77);
        sViewsWithIds.put(R.id.audience_reaction, 78);
        sViewsWithIds.put(R.id.rating_section_available, 79);
        sViewsWithIds.put(R.id.reaction_header, 80);
        sViewsWithIds.put(R.id.audience_header, 81);
        sViewsWithIds.put(R.id.audience_rating_section, 82);
        sViewsWithIds.put(R.id.tv_audience_rating, 83);
        sViewsWithIds.put(R.id.tv_audience_divide_rating, 84);
        sViewsWithIds.put(R.id.tv_total_audience_rating, 85);
        sViewsWithIds.put(R.id.divider_user_rating, 86);
        sViewsWithIds.put(R.id.user_rating_parent, 87);
        sViewsWithIds.put(R.id.user_rating_section, 88);
        sViewsWithIds.put(R.id.tv_user_rating, 89);
        sViewsWithIds.put(R.id.tv_audience_divide_rating_5, 90);
        sViewsWithIds.put(R.id.tv_user_rating_empty, 91);
        sViewsWithIds.put(R.id.tv_your_rating, 92);
        sViewsWithIds.put(R.id.parent_rating, 93);
        sViewsWithIds.put(R.id.icon_parent, 94);
        sViewsWithIds.put(R.id.rl_image_one, 95);
        // Slots 96, 98 and 100 are each cast to CustomShapeImageView. The constructor passes them
        // in the order 96, 100, 98, following the superclass parameter order rather than the index
        // order.
        sViewsWithIds.put(R.id.iv_image_one, 96);
        sViewsWithIds.put(R.id.rl_image_two, 97);
        sViewsWithIds.put(R.id.iv_image_two, 98);
        sViewsWithIds.put(R.id.rl_image_three, 99);
        sViewsWithIds.put(R.id.iv_image_three, 100);
        sViewsWithIds.put(R.id.tv_feeler_user, 101);
        sViewsWithIds.put(R.id.rating_section_empty, 102);
        sViewsWithIds.put(R.id.empty_rating, 103);
        sViewsWithIds.put(R.id.divider_section, 104);
        sViewsWithIds.put(R.id.toolbar, 105);
        sViewsWithIds.put(R.id.toolbar_icon, 106);
        sViewsWithIds.put(R.id.iv_studio_picture, 107);
        sViewsWithIds.put(R.id.toolbar_studio_name, 108);
        sViewsWithIds.put(R.id.toolbar_studio_present, 109);
        sViewsWithIds.put(R.id.toolbar_movie_title_name, 110);
        sViewsWithIds.put(R.id.cv_toolbar_type, 111);
        sViewsWithIds.put(R.id.iv_toolbar_type, 112);
        sViewsWithIds.put(R.id.toolbar_tv_sho_series_details, 113);
        sViewsWithIds.put(R.id.divider_toolbar, 114);
        sViewsWithIds.put(R.id.group, 115);
        sViewsWithIds.put(R.id.share_promo, 116);
        sViewsWithIds.put(R.id.back, 117);
        sViewsWithIds.put(R.id.iv_casting, 118);
        sViewsWithIds.put(R.id.rl_tab_background, 119);
        // Slots 120 and 122 are cast to TabLayout and ViewPager respectively. Nothing in this
        // class links the two; the superclass only receives both references.
        sViewsWithIds.put(R.id.sho_detail_tab, 120);
        sViewsWithIds.put(R.id.rl_viewpager, 121);
        sViewsWithIds.put(R.id.pager, 122);
        sViewsWithIds.put(R.id.divider_footer_section, 123);
        sViewsWithIds.put(R.id.rv_footer_pay, 124);
        sViewsWithIds.put(R.id.cv_watch_later_footer, 125);
        sViewsWithIds.put(R.id.iv_watch_later_footer, 126);
        sViewsWithIds.put(R.id.tv_schedule_on_footer, 127);
        sViewsWithIds.put(R.id.movie_price_coin_footer, 128);
        sViewsWithIds.put(R.id.coin_footer_section, 129);
        sViewsWithIds.put(R.id.imageView2, 130);
        sViewsWithIds.put(R.id.movie_text_coin_footer, 131);
        sViewsWithIds.put(R.id.divider_footer, 132);
        sViewsWithIds.put(R.id.coin_section_footer, 133);
        sViewsWithIds.put(R.id.tv_with_footer, 134);
        sViewsWithIds.put(R.id.tv_coin_count_footer, 135);
        sViewsWithIds.put(R.id.tv_coin_footer, 136);
        sViewsWithIds.put(R.id.tv_schedule_count_footer, 137);
        sViewsWithIds.put(R.id.schedule_on_footer, 138);
        sViewsWithIds.put(R.id.guideline_schedule, 139);
        sViewsWithIds.put(R.id.schedule_date_footer, 140);
        sViewsWithIds.put(R.id.movie_price_footer, 141);
        sViewsWithIds.put(R.id.tv_video_price_footer, 142);
        sViewsWithIds.put(R.id.divider_detail_two, 143);
        sViewsWithIds.put(R.id.tv_episode_details_footer, 144);
        sViewsWithIds.put(R.id.watch_duration_bar_bottom, 145);
        sViewsWithIds.put(R.id.watched_time_footer, 146);
        sViewsWithIds.put(R.id.cv_share_header_footer, 147);
        sViewsWithIds.put(R.id.iv_share_footer, 148);
        // This is the highest index, 149, and the array size of 150 passed to mapBindings is this
        // plus one. Adding a view with a new index means raising that size too.
        sViewsWithIds.put(R.id.sl_details_header, 149);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * Collects the inflated root's views into 150 slots via mapBindings, then delegates to the
     * private constructor; bindingComponent may be null.
     */
    public FragmentDetailPageBaseViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 150 is the array length. mapBindings fills slots 3 to 149 from sViewsWithIds by id and
        // the remaining slots from the views' binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 150, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled array and passes 0 as the local field count, which matches onFieldChange
     * observing nothing.
     */
    private FragmentDetailPageBaseViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the class its view has in the layout and passed in the superclass's
        // parameter order. A mismatch between a cast and the actual view class throws
        // ClassCastException here, at binding time.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[82]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[78]
            , (android.widget.ImageView) bindings[117]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[129]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[133]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[13]
            , (android.view.View) bindings[75]
            , (androidx.cardview.widget.CardView) bindings[147]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[111]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (android.widget.RelativeLayout) bindings[125]
            , (androidx.constraintlayout.widget.Group) bindings[66]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[56]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[143]
            , (android.view.View) bindings[132]
            , (android.view.View) bindings[123]
            , (android.view.View) bindings[104]
            , (android.view.View) bindings[114]
            , (android.view.View) bindings[86]
            , (androidx.constraintlayout.widget.Group) bindings[70]
            , (androidx.constraintlayout.widget.Group) bindings[69]
            , (android.widget.TextView) bindings[103]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.Group) bindings[115]
            , (androidx.constraintlayout.widget.Barrier) bindings[53]
            , (androidx.constraintlayout.widget.Guideline) bindings[139]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[94]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[130]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[118]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[72]
            , (android.widget.ImageView) bindings[73]
            , (com.dallatia.shodetailpage.view.CustomShapeImageView) bindings[96]
            , (com.dallatia.shodetailpage.view.CustomShapeImageView) bindings[100]
            , (com.dallatia.shodetailpage.view.CustomShapeImageView) bindings[98]
            , (android.widget.ImageView) bindings[31]
            , (com.airbnb.lottie.LottieAnimationView) bindings[34]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.ImageView) bindings[148]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[107]
            , (com.google.android.material.textview.MaterialTextView) bindings[112]
            , (com.google.android.material.textview.MaterialTextView) bindings[35]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[126]
            , (com.airbnb.lottie.LottieAnimationView) bindings[61]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[128]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[141]
            , (android.widget.TextView) bindings[131]
            , (com.google.android.material.textview.MaterialTextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[29]
            , (androidx.viewpager.widget.ViewPager) bindings[122]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[93]
            , (android.widget.RelativeLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[63]
            , (android.widget.ProgressBar) bindings[45]
            , (com.dallatia.views.playercustomview.CustomPlayerView) bindings[21]
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.LinearLayout) bindings[102]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[95]
            , (android.widget.RelativeLayout) bindings[99]
            , (android.widget.RelativeLayout) bindings[97]
            , (android.widget.RelativeLayout) bindings[119]
            , (android.widget.RelativeLayout) bindings[121]
            , (android.widget.RelativeLayout) bindings[124]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.TextView) bindings[140]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[138]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[116]
            , (com.google.android.material.tabs.TabLayout) bindings[120]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[149]
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.TextView) bindings[55]
            , (androidx.appcompat.widget.Toolbar) bindings[105]
            , (com.google.android.material.card.MaterialCardView) bindings[106]
            , (com.google.android.material.textview.MaterialTextView) bindings[110]
            , (com.google.android.material.textview.MaterialTextView) bindings[108]
            , (com.google.android.material.textview.MaterialTextView) bindings[109]
            , (com.google.android.material.textview.MaterialTextView) bindings[113]
            , (com.google.android.material.textview.MaterialTextView) bindings[84]
            , (com.google.android.material.textview.MaterialTextView) bindings[90]
            , (com.google.android.material.textview.MaterialTextView) bindings[83]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[135]
            , (android.widget.RelativeLayout) bindings[136]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[144]
            , (android.widget.TextView) bindings[101]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[137]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[127]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[74]
            , (com.google.android.material.textview.MaterialTextView) bindings[36]
            , (com.google.android.material.textview.MaterialTextView) bindings[28]
            , (android.widget.TextView) bindings[65]
            , (com.google.android.material.textview.MaterialTextView) bindings[85]
            , (com.google.android.material.textview.MaterialTextView) bindings[89]
            , (android.widget.LinearLayout) bindings[91]
            , (com.google.android.material.textview.MaterialTextView) bindings[48]
            , (com.google.android.material.textview.MaterialTextView) bindings[142]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[134]
            , (com.google.android.material.textview.MaterialTextView) bindings[92]
            , (android.widget.LinearLayout) bindings[87]
            , (android.widget.LinearLayout) bindings[88]
            , (android.widget.ProgressBar) bindings[51]
            , (android.widget.ProgressBar) bindings[145]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[146]
            );
        // Clears the binding tag on each view that mapBindings found by tag rather than by id, so
        // those tags do not remain on the live views.
        this.clDetailsShimmer.setTag(null);
        // Slot 2 is a LinearLayout the superclass does not expose; this class keeps it privately
        // and only clears its tag.
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.parent.setTag(null);

        // Associates this binding with the root view so the data binding library can later return
        // this same binding for that view instead of building a new one.
        setRootTag(root);
        // Must run after the views are assigned: it marks the binding dirty and requests a rebind,
        // so executeBindings runs for the fresh views.
        invalidateAll();
    }

    /**
     * The flag field starts at all ones. Its initializer runs right after the superclass
     * constructor returns and before the constructor body, so the call in the body lowers it to
     * the single bit 0x1 and then schedules a rebind through requestRebind.
     */
    @Override
    public void invalidateAll() {
        // The instance lock guards mDirtyFlags so this write, the read in hasPendingBindings and
        // the clear in executeBindings do not interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the rebind it schedules ends in executeBindings, which clears
        // the flag.
        requestRebind();
    }

    /**
     * True from construction until executeBindings runs, since invalidateAll leaves the flag at
     * 0x1 and only executeBindings returns it to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every variable id without storing the value, so no call here changes what
     * the views show.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
                return true;
    }

    /**
     * Always false: with a local field count of 0 there are no observed fields whose changes could
     * trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Has no expressions to apply, so a rebind consists only of clearing the flags;
     * hasPendingBindings then returns false until the next invalidateAll.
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
