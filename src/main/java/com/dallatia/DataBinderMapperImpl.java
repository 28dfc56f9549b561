/*
 * Maps Android layout resource ids and root-view tags to data binding classes. A static
 * SparseIntArray turns each R.layout id into a private number from 1 to 158. getDataBinder splits
 * that range into four blocks of 50 and sends each block to its own private switch method. That
 * method compares the root view's tag string to choose the default, landscape or smallest-width
 * variant of the binding. InnerLayoutIdLookup maps the other way, from tag string to R.layout id,
 * and InnerBrLookup turns binding variable ids into names; both tables are filled once in static
 * initializers, and the methods here only read them.
 */
package com.dallatia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallatia.databinding.ActivityAudioPlayerBindingImpl;
import com.dallatia.databinding.ActivityBasicIntroCoinBindingImpl;
import com.dallatia.databinding.ActivityDashboardBaseViewBindingImpl;
import com.dallatia.databinding.ActivityDashboardBaseViewBindingSw720dpImpl;
import com.dallatia.databinding.ActivityFollowingFriendsBaseViewBindingImpl;
import com.dallatia.databinding.ActivityForgetPasswordBindingImpl;
import com.dallatia.databinding.ActivityListPlayerBindingImpl;
import com.dallatia.databinding.ActivityLiveStreamingBindingImpl;
import com.dallatia.databinding.ActivityLoginBottomBindingImpl;
import com.dallatia.databinding.ActivityLoginBottomBindingLandImpl;
import com.dallatia.databinding.ActivityLoginSingleWayBindingImpl;
import com.dallatia.databinding.ActivityManageSubscriptionBindingImpl;
import com.dallatia.databinding.ActivityMultiProfileBindingImpl;
import com.dallatia.databinding.ActivityNewSignupBindingImpl;
import com.dallatia.databinding.ActivityOrderDetailsBaseViewBindingImpl;
import com.dallatia.databinding.ActivityOrderDetailsBindingImpl;
import com.dallatia.databinding.ActivityOrderDetailsBindingLandImpl;
import com.dallatia.databinding.ActivityOtpBindingImpl;
import com.dallatia.databinding.ActivityOtpBindingSw720dpImpl;
import com.dallatia.databinding.ActivityPaymentBindingImpl;
import com.dallatia.databinding.ActivityPaymentBindingLandImpl;
import com.dallatia.databinding.ActivityPaymentTransparentBindingImpl;
import com.dallatia.databinding.ActivityPhoneBaseViewBindingImpl;
import com.dallatia.databinding.ActivityPhonePeEMandateBindingImpl;
import com.dallatia.databinding.ActivityPlayerBindingImpl;
import com.dallatia.databinding.ActivityPlayerSettingsBindingImpl;
import com.dallatia.databinding.ActivityPromoPlayerBindingImpl;
import com.dallatia.databinding.ActivityRazorPayWebViewBindingImpl;
import com.dallatia.databinding.ActivityDallatiaDaramaBindingImpl;
import com.dallatia.databinding.ActivityReelsBindingImpl;
import com.dallatia.databinding.ActivityResetPasswordBindingImpl;
import com.dallatia.databinding.ActivitySeriesPlayerBindingImpl;
import com.dallatia.databinding.ActivitySignUpNewBaseViewBindingImpl;
import com.dallatia.databinding.ActivityStandardcheckoutBindingImpl;
import com.dallatia.databinding.ActivitySubscriptionDetailsBindingImpl;
import com.dallatia.databinding.ActivityWalkthroughBindingImpl;
import com.dallatia.databinding.AdapterDetailPageSeriesBindingImpl;
import com.dallatia.databinding.AdapterOfflineeDownloadSeriesBindingImpl;
import com.dallatia.databinding.AdapterStudioBindingImpl;
import com.dallatia.databinding.BottomSheetAudioPlayerBindingImpl;
import com.dallatia.databinding.BottomSheetAudioSubTitleBindingImpl;
import com.dallatia.databinding.BottomSheetCastingBindingImpl;
import com.dallatia.databinding.BottomSheetDeviceListBindingImpl;
import com.dallatia.databinding.BottomSheetLangSubtitleBindingImpl;
import com.dallatia.databinding.BottomSheetOrderDetailsBindingImpl;
import com.dallatia.databinding.BottomSheetOrderDetailsBindingLandImpl;
import com.dallatia.databinding.BottomSheetPresetBindingImpl;
import com.dallatia.databinding.BottomSheetSelectEpisodeDialogBindingImpl;
import com.dallatia.databinding.BottomSheetSettingsBindingImpl;
import com.dallatia.databinding.BottomSheetStopCastingBindingImpl;
import com.dallatia.databinding.BottomSheetSupportUsBindingImpl;
import com.dallatia.databinding.BottomSheetVerticalAudioSubTitleBindingImpl;
import com.dallatia.databinding.CommonToolbarBindingImpl;
import com.dallatia.databinding.DisconnectCastDialogBindingImpl;
import com.dallatia.databinding.DobBottomSheetBindingImpl;
import com.dallatia.databinding.FragmentAddProfileViewBindingImpl;
import com.dallatia.databinding.FragmentAppSettingsBindingImpl;
import com.dallatia.databinding.FragmentAppSettingsBindingSw720dpImpl;
import com.dallatia.databinding.FragmentAudioBindingImpl;
import com.dallatia.databinding.FragmentAudioPlayerBindingImpl;
import com.dallatia.databinding.FragmentBulkPurchaseBindingImpl;
import com.dallatia.databinding.FragmentBulkPurchaseSeeAllBindingImpl;
import com.dallatia.databinding.FragmentCastingFullScreenBindingImpl;
import com.dallatia.databinding.FragmentChangePasswordBindingImpl;
import com.dallatia.databinding.FragmentContinueWatchingSeeAllBindingImpl;
import com.dallatia.databinding.FragmentDashboardBindingImpl;
import com.dallatia.databinding.FragmentDeleteAccountBindingImpl;
import com.dallatia.databinding.FragmentDeletepauseBottomBindingImpl;
import com.dallatia.databinding.FragmentDetailLiveStreamingBindingImpl;
import com.dallatia.databinding.FragmentDetailPageBaseViewBindingImpl;
import com.dallatia.databinding.FragmentDownloadsBindingImpl;
import com.dallatia.databinding.FragmentEditProfileViewBindingImpl;
import com.dallatia.databinding.FragmentEpisodeCardsBindingImpl;
import com.dallatia.databinding.FragmentFeelersBindingImpl;
import com.dallatia.databinding.FragmentFriendsBaseViewBindingImpl;
import com.dallatia.databinding.FragmentFriendsRatingBindingImpl;
import com.dallatia.databinding.FragmentCalnenexUrlBindingImpl;
import com.dallatia.databinding.FragmentHomeBindingImpl;
import com.dallatia.databinding.FragmentInternetConnectionBindingImpl;
import com.dallatia.databinding.FragmentInviteFriendsBindingImpl;
import com.dallatia.databinding.FragmentInvitesBindingImpl;
import com.dallatia.databinding.FragmentLanguageBindingImpl;
import com.dallatia.databinding.FragmentLiveSeeAllBindingImpl;
import com.dallatia.databinding.FragmentLiveStreamingBindingImpl;
import com.dallatia.databinding.FragmentLoginNewBottomSheetBindingImpl;
import com.dallatia.databinding.FragmentLoginNewBottomSheetBindingLandImpl;
import com.dallatia.databinding.FragmentLoginNewBottomSheetBindingSw720dpImpl;
import com.dallatia.databinding.FragmentLogoutUsersBindingImpl;
import com.dallatia.databinding.FragmentManageDeviceBindingImpl;
import com.dallatia.databinding.FragmentMaturityBottomSheetBindingImpl;
import com.dallatia.databinding.FragmentMeBindingImpl;
import com.dallatia.databinding.FragmentMeBindingSw720dpImpl;
import com.dallatia.databinding.FragmentMoreBindingImpl;
import com.dallatia.databinding.FragmentMoreLikeThisBindingImpl;
import com.dallatia.databinding.FragmentMoviesBindingImpl;
import com.dallatia.databinding.FragmentMultiprofileBaseViewBindingImpl;
import com.dallatia.databinding.FragmentMyFriendsBindingImpl;
import com.dallatia.databinding.FragmentMyGudPromosBaseViewBindingImpl;
import com.dallatia.databinding.FragmentMyHistoryBindingImpl;
import com.dallatia.databinding.FragmentNotificationBindingImpl;
import com.dallatia.databinding.FragmentOfflineDownloadSeriesBindingImpl;
import com.dallatia.databinding.FragmentOfflinedownloadBottomBindingImpl;
import com.dallatia.databinding.FragmentOtpBottomSheetBindingImpl;
import com.dallatia.databinding.FragmentPasswordViewBindingImpl;
import com.dallatia.databinding.FragmentPaymentBindingImpl;
import com.dallatia.databinding.FragmentPaymentCheckoutBindingImpl;
import com.dallatia.databinding.FragmentPaymentHistoryBindingImpl;
import com.dallatia.databinding.FragmentPaymentHistoryBottomSheetBindingImpl;
import com.dallatia.databinding.FragmentPaymentHistoryFragmentsBindingImpl;
import com.dallatia.databinding.FragmentPaytmBindingImpl;
import com.dallatia.databinding.FragmentPhoneVerifyBindingImpl;
import com.dallatia.databinding.FragmentPinBottomSheetBindingImpl;
import com.dallatia.databinding.FragmentPlayerFragmentBindingImpl;
import com.dallatia.databinding.FragmentPremiumBindingImpl;
import com.dallatia.databinding.FragmentPrivacyAndPolicyBindingImpl;
import com.dallatia.databinding.FragmentPrivateScreeningSeeAllBindingImpl;
import com.dallatia.databinding.FragmentProfileBaseViewBindingImpl;
import com.dallatia.databinding.FragmentProfileBaseViewBindingSw720dpImpl;
import com.dallatia.databinding.FragmentProfilePicViewBindingImpl;
import com.dallatia.databinding.FragmentPromoBindingImpl;
import com.dallatia.databinding.FragmentPromoExoPlayerBindingImpl;
import com.dallatia.databinding.FragmentPromoListBindingImpl;
import com.dallatia.databinding.FragmentPromoSubtabBindingImpl;
import com.dallatia.databinding.FragmentPromosBindingImpl;
import com.dallatia.databinding.FragmentRatingCommentsBindingImpl;
import com.dallatia.databinding.FragmentRazorpayBindingImpl;
import com.dallatia.databinding.FragmentReelsPlayerBindingImpl;
import com.dallatia.databinding.FragmentReelsPlayerBindingSw720dpImpl;
import com.dallatia.databinding.FragmentRetrofitFailureBindingImpl;
import com.dallatia.databinding.FragmentSampleBindingImpl;
import com.dallatia.databinding.FragmentSearchBindingImpl;
import com.dallatia.databinding.FragmentSearchBindingSw720dpImpl;
import com.dallatia.databinding.FragmentSeasonListBindingImpl;
import com.dallatia.databinding.FragmentSeeAllBindingImpl;
import com.dallatia.databinding.FragmentSeeAllBindingSw720dpImpl;
import com.dallatia.databinding.FragmentSelectPlanBindingImpl;
import com.dallatia.databinding.FragmentSelectPlanBindingSw720dpImpl;
import com.dallatia.databinding.FragmentShoDetailAboutBindingImpl;
import com.dallatia.databinding.FragmentShocialBindingImpl;
import com.dallatia.databinding.FragmentShocialBindingSw720dpImpl;
import com.dallatia.databinding.FragmentStreamingBindingImpl;
import com.dallatia.databinding.FragmentStudioDetailBaseViewBindingImpl;
import com.dallatia.databinding.FragmentStudioDetailBaseViewBindingSw400dpImpl;
import com.dallatia.databinding.FragmentStudioDetailBaseViewBindingSw600dpImpl;
import com.dallatia.databinding.FragmentStudioGenreBindingImpl;
import com.dallatia.databinding.FragmentStudiosBindingImpl;
import com.dallatia.databinding.FragmentTermsOfServiceBindingImpl;
import com.dallatia.databinding.FragmentUpiBindingImpl;
import com.dallatia.databinding.FragmentViewAllShocialBindingImpl;
import com.dallatia.databinding.FragmentWatchListBaseViewBindingImpl;
import com.dallatia.databinding.FragmentWishListBindingImpl;
import com.dallatia.databinding.GenderBottomSheetBindingImpl;
import com.dallatia.databinding.HomePageBannerBindingImpl;
import com.dallatia.databinding.HomePageBannerBindingSw720dpImpl;
import com.dallatia.databinding.LayoutAddRatingBindingImpl;
import com.dallatia.databinding.LayoutCommonBottomSheetBindingImpl;
import com.dallatia.databinding.LayoutCouponCodeBindingImpl;
import com.dallatia.databinding.LayoutEmailInviteBindingImpl;
import com.dallatia.databinding.LayoutFriendsListRatingBindingImpl;
import com.dallatia.databinding.LayoutFriendsRatingReviewBindingImpl;
import com.dallatia.databinding.LayoutFriendsbottomsheetBindingImpl;
import com.dallatia.databinding.LayoutOverAllPercentageBindingImpl;
import com.dallatia.databinding.LayoutPaymentCheckoutBindingImpl;
import com.dallatia.databinding.LayoutPaymentCheckoutBindingLandImpl;
import com.dallatia.databinding.LayoutPaymentTransactionBindingImpl;
import com.dallatia.databinding.LayoutPaymentWebviewBindingImpl;
import com.dallatia.databinding.LayoutProceedToPayBindingImpl;
import com.dallatia.databinding.LayoutProceedToPayBindingLandImpl;
import com.dallatia.databinding.LayoutRemoveBottomSheetBindingImpl;
import com.dallatia.databinding.LayoutReportStudioBindingImpl;
import com.dallatia.databinding.LayoutThankYouBindingImpl;
import com.dallatia.databinding.LoginBottomSheetBindingImpl;
import com.dallatia.databinding.MyFollowingStudioFragmentBindingImpl;
import com.dallatia.databinding.OfflineReelsActivityBindingImpl;
import com.dallatia.databinding.PromoReelsPlayerSingleBindingImpl;
import com.dallatia.databinding.RedeemCoinDialogBindingImpl;
import com.dallatia.databinding.RemoveDialogBindingImpl;
import com.dallatia.databinding.SheetSelectProfilePictureBindingImpl;
import com.dallatia.databinding.StudioBannerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper, so the library can ask this class for a
 * binding by layout id or by tag. Four pieces must stay in step for every layout: a LAYOUT_
 * constant, an INTERNAL_LAYOUT_ID_LOOKUP entry pointing at it, a case in the switch method whose
 * block covers that number, and one InnerLayoutIdLookup key per layout folder. Without the lookup
 * entry, getDataBinder returns null for that layout. Without the case, the block method falls
 * through to null. Without a matching tag test, the case throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as "not handled here"; a layout numbered 0 could never be bound. The
   * numbers run 1 through 158 with no gaps. getDataBinder routes on the value alone: (n - 1) / 50
   * picks the switch method, so 1 goes to block 0.
   */
  private static final int LAYOUT_ACTIVITYAUDIOPLAYER = 1;

  private static final int LAYOUT_ACTIVITYBASICINTROCOIN = 2;

  private static final int LAYOUT_ACTIVITYDASHBOARDBASEVIEW = 3;

  private static final int LAYOUT_ACTIVITYFOLLOWINGFRIENDSBASEVIEW = 4;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 5;

  private static final int LAYOUT_ACTIVITYLISTPLAYER = 6;

  private static final int LAYOUT_ACTIVITYLIVESTREAMING = 7;

  private static final int LAYOUT_ACTIVITYLOGINBOTTOM = 8;

  private static final int LAYOUT_ACTIVITYLOGINSINGLEWAY = 9;

  private static final int LAYOUT_ACTIVITYMANAGESUBSCRIPTION = 10;

  private static final int LAYOUT_ACTIVITYMULTIPROFILE = 11;

  private static final int LAYOUT_ACTIVITYNEWSIGNUP = 12;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 13;

  private static final int LAYOUT_ACTIVITYORDERDETAILSBASEVIEW = 14;

  private static final int LAYOUT_ACTIVITYOTP = 15;

  private static final int LAYOUT_ACTIVITYPAYMENT = 16;

  private static final int LAYOUT_ACTIVITYPAYMENTTRANSPARENT = 17;

  private static final int LAYOUT_ACTIVITYPHONEBASEVIEW = 18;

  private static final int LAYOUT_ACTIVITYPHONEPEEMANDATE = 19;

  private static final int LAYOUT_ACTIVITYPLAYER = 20;

  private static final int LAYOUT_ACTIVITYPLAYERSETTINGS = 21;

  private static final int LAYOUT_ACTIVITYPROMOPLAYER = 22;

  private static final int LAYOUT_ACTIVITYRAZORPAYWEBVIEW = 23;

  private static final int LAYOUT_ACTIVITYREELIESDARAMA = 24;

  private static final int LAYOUT_ACTIVITYREELS = 25;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 26;

  private static final int LAYOUT_ACTIVITYSERIESPLAYER = 27;

  private static final int LAYOUT_ACTIVITYSIGNUPNEWBASEVIEW = 28;

  private static final int LAYOUT_ACTIVITYSTANDARDCHECKOUT = 29;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTIONDETAILS = 30;

  private static final int LAYOUT_ACTIVITYWALKTHROUGH = 31;

  private static final int LAYOUT_ADAPTERDETAILPAGESERIES = 32;

  private static final int LAYOUT_ADAPTEROFFLINEEDOWNLOADSERIES = 33;

  private static final int LAYOUT_ADAPTERSTUDIO = 34;

  private static final int LAYOUT_BOTTOMSHEETAUDIOPLAYER = 35;

  private static final int LAYOUT_BOTTOMSHEETAUDIOSUBTITLE = 36;

  private static final int LAYOUT_BOTTOMSHEETCASTING = 37;

  private static final int LAYOUT_BOTTOMSHEETDEVICELIST = 38;

  private static final int LAYOUT_BOTTOMSHEETLANGSUBTITLE = 39;

  private static final int LAYOUT_BOTTOMSHEETORDERDETAILS = 40;

  private static final int LAYOUT_BOTTOMSHEETPRESET = 41;

  private static final int LAYOUT_BOTTOMSHEETSELECTEPISODEDIALOG = 42;

  private static final int LAYOUT_BOTTOMSHEETSETTINGS = 43;

  private static final int LAYOUT_BOTTOMSHEETSTOPCASTING = 44;

  private static final int LAYOUT_BOTTOMSHEETSUPPORTUS = 45;

  private static final int LAYOUT_BOTTOMSHEETVERTICALAUDIOSUBTITLE = 46;

  private static final int LAYOUT_COMMONTOOLBAR = 47;

  private static final int LAYOUT_DISCONNECTCASTDIALOG = 48;

  private static final int LAYOUT_DOBBOTTOMSHEET = 49;

  /**
   * 50 is the last number of block 0: (50 - 1) / 50 = 0, so this layout's case must live in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTADDPROFILEVIEW = 50;

  /**
   * 51 opens block 1: (51 - 1) / 50 = 1. If a number moves across this boundary, its case must
   * move into internalGetViewDataBinding1; otherwise the call lands in a switch without that case
   * and returns null.
   */
  private static final int LAYOUT_FRAGMENTAPPSETTINGS = 51;

  private static final int LAYOUT_FRAGMENTAUDIO = 52;

  private static final int LAYOUT_FRAGMENTAUDIOPLAYER = 53;

  private static final int LAYOUT_FRAGMENTBULKPURCHASE = 54;

  private static final int LAYOUT_FRAGMENTBULKPURCHASESEEALL = 55;

  private static final int LAYOUT_FRAGMENTCASTINGFULLSCREEN = 56;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 57;

  private static final int LAYOUT_FRAGMENTCONTINUEWATCHINGSEEALL = 58;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 59;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 60;

  private static final int LAYOUT_FRAGMENTDELETEPAUSEBOTTOM = 61;

  private static final int LAYOUT_FRAGMENTDETAILLIVESTREAMING = 62;

  private static final int LAYOUT_FRAGMENTDETAILPAGEBASEVIEW = 63;

  private static final int LAYOUT_FRAGMENTDOWNLOADS = 64;

  private static final int LAYOUT_FRAGMENTEDITPROFILEVIEW = 65;

  private static final int LAYOUT_FRAGMENTEPISODECARDS = 66;

  private static final int LAYOUT_FRAGMENTFEELERS = 67;

  private static final int LAYOUT_FRAGMENTFRIENDSBASEVIEW = 68;

  private static final int LAYOUT_FRAGMENTFRIENDSRATING = 69;

  /**
   * This constant keys the fragment_calnenex_url layout, both in INTERNAL_LAYOUT_ID_LOOKUP and in
   * the block 1 switch, so search by the layout name rather than the constant name when tracing
   * it.
   */
  private static final int LAYOUT_FRAGMENTGUDSHOURL = 70;

  private static final int LAYOUT_FRAGMENTHOME = 71;

  private static final int LAYOUT_FRAGMENTINTERNETCONNECTION = 72;

  private static final int LAYOUT_FRAGMENTINVITEFRIENDS = 73;

  private static final int LAYOUT_FRAGMENTINVITES = 74;

  private static final int LAYOUT_FRAGMENTLANGUAGE = 75;

  private static final int LAYOUT_FRAGMENTLIVESEEALL = 76;

  private static final int LAYOUT_FRAGMENTLIVESTREAMING = 77;

  private static final int LAYOUT_FRAGMENTLOGINNEWBOTTOMSHEET = 78;

  private static final int LAYOUT_FRAGMENTLOGOUTUSERS = 79;

  private static final int LAYOUT_FRAGMENTMANAGEDEVICE = 80;

  private static final int LAYOUT_FRAGMENTMATURITYBOTTOMSHEET = 81;

  private static final int LAYOUT_FRAGMENTME = 82;

  private static final int LAYOUT_FRAGMENTMORE = 83;

  private static final int LAYOUT_FRAGMENTMORELIKETHIS = 84;

  private static final int LAYOUT_FRAGMENTMOVIES = 85;

  private static final int LAYOUT_FRAGMENTMULTIPROFILEBASEVIEW = 86;

  private static final int LAYOUT_FRAGMENTMYFRIENDS = 87;

  private static final int LAYOUT_FRAGMENTMYGUDPROMOSBASEVIEW = 88;

  private static final int LAYOUT_FRAGMENTMYHISTORY = 89;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 90;

  private static final int LAYOUT_FRAGMENTOFFLINEDOWNLOADSERIES = 91;

  private static final int LAYOUT_FRAGMENTOFFLINEDOWNLOADBOTTOM = 92;

  private static final int LAYOUT_FRAGMENTOTPBOTTOMSHEET = 93;

  private static final int LAYOUT_FRAGMENTPASSWORDVIEW = 94;

  private static final int LAYOUT_FRAGMENTPAYMENT = 95;

  private static final int LAYOUT_FRAGMENTPAYMENTCHECKOUT = 96;

  private static final int LAYOUT_FRAGMENTPAYMENTHISTORY = 97;

  private static final int LAYOUT_FRAGMENTPAYMENTHISTORYBOTTOMSHEET = 98;

  private static final int LAYOUT_FRAGMENTPAYMENTHISTORYFRAGMENTS = 99;

  /**
   * 100 ends block 1: (100 - 1) / 50 = 1, because integer division drops the fractional 0.98.
   */
  private static final int LAYOUT_FRAGMENTPAYTM = 100;

  /**
   * 101 starts block 2: (101 - 1) / 50 = 2.
   */
  private static final int LAYOUT_FRAGMENTPHONEVERIFY = 101;

  private static final int LAYOUT_FRAGMENTPINBOTTOMSHEET = 102;

  private static final int LAYOUT_FRAGMENTPLAYERFRAGMENT = 103;

  private static final int LAYOUT_FRAGMENTPREMIUM = 104;

  private static final int LAYOUT_FRAGMENTPRIVACYANDPOLICY = 105;

  private static final int LAYOUT_FRAGMENTPRIVATESCREENINGSEEALL = 106;

  private static final int LAYOUT_FRAGMENTPROFILEBASEVIEW = 107;

  private static final int LAYOUT_FRAGMENTPROFILEPICVIEW = 108;

  private static final int LAYOUT_FRAGMENTPROMO = 109;

  private static final int LAYOUT_FRAGMENTPROMOEXOPLAYER = 110;

  private static final int LAYOUT_FRAGMENTPROMOLIST = 111;

  private static final int LAYOUT_FRAGMENTPROMOSUBTAB = 112;

  private static final int LAYOUT_FRAGMENTPROMOS = 113;

  private static final int LAYOUT_FRAGMENTRATINGCOMMENTS = 114;

  private static final int LAYOUT_FRAGMENTRAZORPAY = 115;

  private static final int LAYOUT_FRAGMENTREELSPLAYER = 116;

  private static final int LAYOUT_FRAGMENTRETROFITFAILURE = 117;

  private static final int LAYOUT_FRAGMENTSAMPLE = 118;

  private static final int LAYOUT_FRAGMENTSEARCH = 119;

  private static final int LAYOUT_FRAGMENTSEASONLIST = 120;

  private static final int LAYOUT_FRAGMENTSEEALL = 121;

  private static final int LAYOUT_FRAGMENTSELECTPLAN = 122;

  private static final int LAYOUT_FRAGMENTSHODETAILABOUT = 123;

  private static final int LAYOUT_FRAGMENTSHOCIAL = 124;

  private static final int LAYOUT_FRAGMENTSTREAMING = 125;

  private static final int LAYOUT_FRAGMENTSTUDIODETAILBASEVIEW = 126;

  private static final int LAYOUT_FRAGMENTSTUDIOGENRE = 127;

  private static final int LAYOUT_FRAGMENTSTUDIOS = 128;

  private static final int LAYOUT_FRAGMENTTERMSOFSERVICE = 129;

  private static final int LAYOUT_FRAGMENTUPI = 130;

  private static final int LAYOUT_FRAGMENTVIEWALLSHOCIAL = 131;

  private static final int LAYOUT_FRAGMENTWATCHLISTBASEVIEW = 132;

  private static final int LAYOUT_FRAGMENTWISHLIST = 133;

  private static final int LAYOUT_GENDERBOTTOMSHEET = 134;

  private static final int LAYOUT_HOMEPAGEBANNER = 135;

  private static final int LAYOUT_LAYOUTADDRATING = 136;

  private static final int LAYOUT_LAYOUTCOMMONBOTTOMSHEET = 137;

  private static final int LAYOUT_LAYOUTCOUPONCODE = 138;

  private static final int LAYOUT_LAYOUTEMAILINVITE = 139;

  private static final int LAYOUT_LAYOUTFRIENDSLISTRATING = 140;

  private static final int LAYOUT_LAYOUTFRIENDSRATINGREVIEW = 141;

  private static final int LAYOUT_LAYOUTFRIENDSBOTTOMSHEET = 142;

  private static final int LAYOUT_LAYOUTOVERALLPERCENTAGE = 143;

  private static final int LAYOUT_LAYOUTPAYMENTCHECKOUT = 144;

  private static final int LAYOUT_LAYOUTPAYMENTTRANSACTION = 145;

  private static final int LAYOUT_LAYOUTPAYMENTWEBVIEW = 146;

  private static final int LAYOUT_LAYOUTPROCEEDTOPAY = 147;

  private static final int LAYOUT_LAYOUTREMOVEBOTTOMSHEET = 148;

  private static final int LAYOUT_LAYOUTREPORTSTUDIO = 149;

  /**
   * 150 is the last number of block 2: (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_LAYOUTTHANKYOU = 150;

  /**
   * 151 starts block 3: (151 - 1) / 50 = 3. Block 3 covers 151 to 200 but holds only 151 to 158,
   * so 42 more layouts fit before getDataBinder would need a case for block 4.
   */
  private static final int LAYOUT_LOGINBOTTOMSHEET = 151;

  private static final int LAYOUT_MYFOLLOWINGSTUDIOFRAGMENT = 152;

  private static final int LAYOUT_OFFLINEREELSACTIVITY = 153;

  private static final int LAYOUT_PROMOREELSPLAYERSINGLE = 154;

  private static final int LAYOUT_REDEEMCOINDIALOG = 155;

  private static final int LAYOUT_REMOVEDIALOG = 156;

  private static final int LAYOUT_SHEETSELECTPROFILEPICTURE = 157;

  /**
   * 158 is the highest number and equals the initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP,
   * so that array holds every entry without growing.
   */
  private static final int LAYOUT_STUDIOBANNER = 158;

  /**
   * Maps R.layout resource ids, which are large arbitrary integers, to the compact range 1 to 158.
   * Keys and values stay primitive ints, so there is no boxing. Keys are kept sorted and get does
   * a binary search, so each lookup is O(log n). Any layout id missing from this table yields 0
   * from get, which getDataBinder reads as "not one of ours".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(158);

  static {
    // Each put maps one base layout resource. Folder variants such as layout-land or
    // layout-sw720dp share the same R.layout id, so every layout appears here exactly once however
    // many variants it has. Putting the same key twice would keep only the later value, silently
    // sending one layout to another's number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_player, LAYOUT_ACTIVITYAUDIOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_basic_intro_coin, LAYOUT_ACTIVITYBASICINTROCOIN);
    // activity_dashboard_base_view has a layout-sw720dp variant yet only this one entry, because
    // the variant is told apart later by the root view's tag, not by the resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard_base_view, LAYOUT_ACTIVITYDASHBOARDBASEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_following_friends_base_view, LAYOUT_ACTIVITYFOLLOWINGFRIENDSBASEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_player, LAYOUT_ACTIVITYLISTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_streaming, LAYOUT_ACTIVITYLIVESTREAMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_bottom, LAYOUT_ACTIVITYLOGINBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_single_way, LAYOUT_ACTIVITYLOGINSINGLEWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_subscription, LAYOUT_ACTIVITYMANAGESUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multi_profile, LAYOUT_ACTIVITYMULTIPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_signup, LAYOUT_ACTIVITYNEWSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details_base_view, LAYOUT_ACTIVITYORDERDETAILSBASEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp, LAYOUT_ACTIVITYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_transparent, LAYOUT_ACTIVITYPAYMENTTRANSPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_base_view, LAYOUT_ACTIVITYPHONEBASEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_pe_e_mandate, LAYOUT_ACTIVITYPHONEPEEMANDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player_settings, LAYOUT_ACTIVITYPLAYERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_promo_player, LAYOUT_ACTIVITYPROMOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_razor_pay_web_view, LAYOUT_ACTIVITYRAZORPAYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dallatia_darama, LAYOUT_ACTIVITYREELIESDARAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reels, LAYOUT_ACTIVITYREELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_series_player, LAYOUT_ACTIVITYSERIESPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up_new_base_view, LAYOUT_ACTIVITYSIGNUPNEWBASEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_standardcheckout, LAYOUT_ACTIVITYSTANDARDCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription_details, LAYOUT_ACTIVITYSUBSCRIPTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_walkthrough, LAYOUT_ACTIVITYWALKTHROUGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_detail_page_series, LAYOUT_ADAPTERDETAILPAGESERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_offlinee_download_series, LAYOUT_ADAPTEROFFLINEEDOWNLOADSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_studio, LAYOUT_ADAPTERSTUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_audio_player, LAYOUT_BOTTOMSHEETAUDIOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_audio_sub_title, LAYOUT_BOTTOMSHEETAUDIOSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_casting, LAYOUT_BOTTOMSHEETCASTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_device_list, LAYOUT_BOTTOMSHEETDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_lang_subtitle, LAYOUT_BOTTOMSHEETLANGSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_order_details, LAYOUT_BOTTOMSHEETORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_preset, LAYOUT_BOTTOMSHEETPRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_select_episode_dialog, LAYOUT_BOTTOMSHEETSELECTEPISODEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_settings, LAYOUT_BOTTOMSHEETSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_stop_casting, LAYOUT_BOTTOMSHEETSTOPCASTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_support_us, LAYOUT_BOTTOMSHEETSUPPORTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_vertical_audio_sub_title, LAYOUT_BOTTOMSHEETVERTICALAUDIOSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_toolbar, LAYOUT_COMMONTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.disconnect_cast_dialog, LAYOUT_DISCONNECTCASTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dob_bottom_sheet, LAYOUT_DOBBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_profile_view, LAYOUT_FRAGMENTADDPROFILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_settings, LAYOUT_FRAGMENTAPPSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio, LAYOUT_FRAGMENTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_player, LAYOUT_FRAGMENTAUDIOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bulk_purchase, LAYOUT_FRAGMENTBULKPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bulk_purchase_see_all, LAYOUT_FRAGMENTBULKPURCHASESEEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_casting_full_screen, LAYOUT_FRAGMENTCASTINGFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_continue_watching_see_all, LAYOUT_FRAGMENTCONTINUEWATCHINGSEEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_account, LAYOUT_FRAGMENTDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deletepause_bottom, LAYOUT_FRAGMENTDELETEPAUSEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_live_streaming, LAYOUT_FRAGMENTDETAILLIVESTREAMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_page_base_view, LAYOUT_FRAGMENTDETAILPAGEBASEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_downloads, LAYOUT_FRAGMENTDOWNLOADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile_view, LAYOUT_FRAGMENTEDITPROFILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_episode_cards, LAYOUT_FRAGMENTEPISODECARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feelers, LAYOUT_FRAGMENTFEELERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friends_base_view, LAYOUT_FRAGMENTFRIENDSBASEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friends_rating, LAYOUT_FRAGMENTFRIENDSRATING);
    // fragment_calnenex_url maps to LAYOUT_FRAGMENTGUDSHOURL (70). The block 1 switch uses the
    // same constant, so the two ends agree even though the names differ.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calnenex_url, LAYOUT_FRAGMENTGUDSHOURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_internet_connection, LAYOUT_FRAGMENTINTERNETCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_friends, LAYOUT_FRAGMENTINVITEFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invites, LAYOUT_FRAGMENTINVITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language, LAYOUT_FRAGMENTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_see_all, LAYOUT_FRAGMENTLIVESEEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_streaming, LAYOUT_FRAGMENTLIVESTREAMING);
    // fragment_login_new_bottom_sheet has three folder variants (default, sw720dp, land), all
    // reached through this single entry and number 78.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_new_bottom_sheet, LAYOUT_FRAGMENTLOGINNEWBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logout_users, LAYOUT_FRAGMENTLOGOUTUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_device, LAYOUT_FRAGMENTMANAGEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maturity_bottom_sheet, LAYOUT_FRAGMENTMATURITYBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more_like_this, LAYOUT_FRAGMENTMORELIKETHIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_movies, LAYOUT_FRAGMENTMOVIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multiprofile_base_view, LAYOUT_FRAGMENTMULTIPROFILEBASEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_friends, LAYOUT_FRAGMENTMYFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_gud_promos_base_view, LAYOUT_FRAGMENTMYGUDPROMOSBASEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_history, LAYOUT_FRAGMENTMYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offline_download_series, LAYOUT_FRAGMENTOFFLINEDOWNLOADSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offlinedownload_bottom, LAYOUT_FRAGMENTOFFLINEDOWNLOADBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp_bottom_sheet, LAYOUT_FRAGMENTOTPBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_view, LAYOUT_FRAGMENTPASSWORDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment, LAYOUT_FRAGMENTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_checkout, LAYOUT_FRAGMENTPAYMENTCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_history, LAYOUT_FRAGMENTPAYMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_history_bottom_sheet, LAYOUT_FRAGMENTPAYMENTHISTORYBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_history_fragments, LAYOUT_FRAGMENTPAYMENTHISTORYFRAGMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_paytm, LAYOUT_FRAGMENTPAYTM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_verify, LAYOUT_FRAGMENTPHONEVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_bottom_sheet, LAYOUT_FRAGMENTPINBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_fragment, LAYOUT_FRAGMENTPLAYERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium, LAYOUT_FRAGMENTPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_and_policy, LAYOUT_FRAGMENTPRIVACYANDPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_private_screening_see_all, LAYOUT_FRAGMENTPRIVATESCREENINGSEEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_base_view, LAYOUT_FRAGMENTPROFILEBASEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_pic_view, LAYOUT_FRAGMENTPROFILEPICVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promo, LAYOUT_FRAGMENTPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promo_exo_player, LAYOUT_FRAGMENTPROMOEXOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promo_list, LAYOUT_FRAGMENTPROMOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promo_subtab, LAYOUT_FRAGMENTPROMOSUBTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promos, LAYOUT_FRAGMENTPROMOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rating_comments, LAYOUT_FRAGMENTRATINGCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_razorpay, LAYOUT_FRAGMENTRAZORPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reels_player, LAYOUT_FRAGMENTREELSPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_retrofit_failure, LAYOUT_FRAGMENTRETROFITFAILURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sample, LAYOUT_FRAGMENTSAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_season_list, LAYOUT_FRAGMENTSEASONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_see_all, LAYOUT_FRAGMENTSEEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_plan, LAYOUT_FRAGMENTSELECTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sho_detail_about, LAYOUT_FRAGMENTSHODETAILABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shocial, LAYOUT_FRAGMENTSHOCIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_streaming, LAYOUT_FRAGMENTSTREAMING);
    // fragment_studio_detail_base_view has default, sw400dp and sw600dp variants, and all three
    // share this one entry and number 126.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_studio_detail_base_view, LAYOUT_FRAGMENTSTUDIODETAILBASEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_studio_genre, LAYOUT_FRAGMENTSTUDIOGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_studios, LAYOUT_FRAGMENTSTUDIOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_of_service, LAYOUT_FRAGMENTTERMSOFSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upi, LAYOUT_FRAGMENTUPI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_all_shocial, LAYOUT_FRAGMENTVIEWALLSHOCIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watch_list_base_view, LAYOUT_FRAGMENTWATCHLISTBASEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wish_list, LAYOUT_FRAGMENTWISHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gender_bottom_sheet, LAYOUT_GENDERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_banner, LAYOUT_HOMEPAGEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_add_rating, LAYOUT_LAYOUTADDRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_bottom_sheet, LAYOUT_LAYOUTCOMMONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coupon_code, LAYOUT_LAYOUTCOUPONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_email_invite, LAYOUT_LAYOUTEMAILINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_friends_list_rating, LAYOUT_LAYOUTFRIENDSLISTRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_friends_rating_review, LAYOUT_LAYOUTFRIENDSRATINGREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_friendsbottomsheet, LAYOUT_LAYOUTFRIENDSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_over_all_percentage, LAYOUT_LAYOUTOVERALLPERCENTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_payment_checkout, LAYOUT_LAYOUTPAYMENTCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_payment_transaction, LAYOUT_LAYOUTPAYMENTTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_payment_webview, LAYOUT_LAYOUTPAYMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_proceed_to_pay, LAYOUT_LAYOUTPROCEEDTOPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_remove_bottom_sheet, LAYOUT_LAYOUTREMOVEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_studio, LAYOUT_LAYOUTREPORTSTUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_thank_you, LAYOUT_LAYOUTTHANKYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_bottom_sheet, LAYOUT_LOGINBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_following_studio_fragment, LAYOUT_MYFOLLOWINGSTUDIOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offline_reels_activity, LAYOUT_OFFLINEREELSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promo_reels_player_single, LAYOUT_PROMOREELSPLAYERSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.redeem_coin_dialog, LAYOUT_REDEEMCOINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remove_dialog, LAYOUT_REMOVEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_select_profile_picture, LAYOUT_SHEETSELECTPROFILEPICTURE);
    // The last entry, making 158 in all; the count must equal the number of LAYOUT_ constants, or
    // some layout will never be bound by getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.studio_banner, LAYOUT_STUDIOBANNER);
  }

  /**
   * Handles numbers 1 to 50. In each case the root view's tag string selects which concrete
   * binding class to construct from the component and the root view. A tag that names none of the
   * layout's known folders throws IllegalArgumentException with the received tag in the message. A
   * number outside 1 to 50 matches no case and yields null. The caller has already rejected a null
   * tag, so each comparison here sees a non-null object.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The case labels are compile-time constants, so two LAYOUT_ fields with the same value inside
    // this switch would fail to compile; that catches numbering clashes within a block.
    switch(internalId) {
      // Number 1, block (1 - 1) / 50 = 0. Only the default layout folder exists for this layout,
      // so exactly one tag string is accepted.
      case  LAYOUT_ACTIVITYAUDIOPLAYER: {
        // The string literal is the receiver of equals, so a tag of any type can be compared
        // without a ClassCastException or NullPointerException; a non-String tag simply fails to
        // match and reaches the throw.
        if ("layout/activity_audio_player_0".equals(tag)) {
          return new ActivityAudioPlayerBindingImpl(component, view);
        }
        // Reached when the layout id is known but the tag belongs to another layout or to a folder
        // not listed here. String concatenation calls the tag's toString, so the message shows
        // what was actually attached to the view.
        throw new IllegalArgumentException("The tag for activity_audio_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASICINTROCOIN: {
        if ("layout/activity_basic_intro_coin_0".equals(tag)) {
          return new ActivityBasicIntroCoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_basic_intro_coin is invalid. Received: " + tag);
      }
      // Number 3 has two folders. The default tag builds ActivityDashboardBaseViewBindingImpl, and
      // the layout-sw720dp tag builds the Sw720dp class; Android inflates that folder on screens
      // whose smallest width is at least 720dp. Each binding class matches one folder's view
      // hierarchy, so choosing by tag keeps the class in line with the XML that was actually
      // inflated.
      case  LAYOUT_ACTIVITYDASHBOARDBASEVIEW: {
        if ("layout/activity_dashboard_base_view_0".equals(tag)) {
          return new ActivityDashboardBaseViewBindingImpl(component, view);
        }
        // Checked after the default tag. The order does not matter, because each test is an exact
        // string match and the two strings differ.
        if ("layout-sw720dp/activity_dashboard_base_view_0".equals(tag)) {
          return new ActivityDashboardBaseViewBindingSw720dpImpl(component, view);
        }
        // The message names only the base layout, not the folder, so for a two-variant layout the
        // received tag in the message is what shows which folder was attempted.
        throw new IllegalArgumentException("The tag for activity_dashboard_base_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOLLOWINGFRIENDSBASEVIEW: {
        if ("layout/activity_following_friends_base_view_0".equals(tag)) {
          return new ActivityFollowingFriendsBaseViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_following_friends_base_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGETPASSWORD: {
        if ("layout/activity_forget_password_0".equals(tag)) {
          return new ActivityForgetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLISTPLAYER: {
        if ("layout/activity_list_player_0".equals(tag)) {
          return new ActivityListPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_list_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVESTREAMING: {
        if ("layout/activity_live_streaming_0".equals(tag)) {
          return new ActivityLiveStreamingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_streaming is invalid. Received: " + tag);
      }
      // Number 8. Here the layout-land tag is tested first, the reverse of some other cases;
      // because matches are exact, either order gives the same result. Landscape inflation yields
      // the Land class, and the default folder yields the plain one.
      case  LAYOUT_ACTIVITYLOGINBOTTOM: {
        if ("layout-land/activity_login_bottom_0".equals(tag)) {
          return new ActivityLoginBottomBindingLandImpl(component, view);
        }
        if ("layout/activity_login_bottom_0".equals(tag)) {
          // Reached for a default-folder view, after the landscape string failed to match.
          return new ActivityLoginBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINSINGLEWAY: {
        if ("layout/activity_login_single_way_0".equals(tag)) {
          return new ActivityLoginSingleWayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_single_way is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGESUBSCRIPTION: {
        if ("layout/activity_manage_subscription_0".equals(tag)) {
          return new ActivityManageSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMULTIPROFILE: {
        if ("layout/activity_multi_profile_0".equals(tag)) {
          return new ActivityMultiProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multi_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSIGNUP: {
        if ("layout/activity_new_signup_0".equals(tag)) {
          return new ActivityNewSignupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_signup is invalid. Received: " + tag);
      }
      // Number 13 is another default/landscape pair. "layout-land/activity_order_details_0" builds
      // the Land class, "layout/activity_order_details_0" builds the default one, and any other
      // tag throws.
      case  LAYOUT_ACTIVITYORDERDETAILS: {
        if ("layout-land/activity_order_details_0".equals(tag)) {
          return new ActivityOrderDetailsBindingLandImpl(component, view);
        }
        if ("layout/activity_order_details_0".equals(tag)) {
          return new ActivityOrderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
      }
      // Number 14 is a separate layout from 13 above, despite the shared prefix: it has its own
      // R.layout id, its own lookup entry and a single folder.
      case  LAYOUT_ACTIVITYORDERDETAILSBASEVIEW: {
        if ("layout/activity_order_details_base_view_0".equals(tag)) {
          return new ActivityOrderDetailsBaseViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_details_base_view is invalid. Received: " + tag);
      }
      // Number 15, with the layout-sw720dp variant checked ahead of the default one. On a device
      // at least 720dp wide, the resource system inflates the sw720dp file, and its tag selects
      // the Sw720dp class.
      case  LAYOUT_ACTIVITYOTP: {
        if ("layout-sw720dp/activity_otp_0".equals(tag)) {
          return new ActivityOtpBindingSw720dpImpl(component, view);
        }
        if ("layout/activity_otp_0".equals(tag)) {
          return new ActivityOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
      }
      // Number 16 tests the default tag first and landscape second. For example, a tag of
      // "layout-land/activity_payment_0" fails the first equals, passes the second and returns the
      // Land binding.
      case  LAYOUT_ACTIVITYPAYMENT: {
        if ("layout/activity_payment_0".equals(tag)) {
          return new ActivityPaymentBindingImpl(component, view);
        }
        if ("layout-land/activity_payment_0".equals(tag)) {
          return new ActivityPaymentBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENTTRANSPARENT: {
        if ("layout/activity_payment_transparent_0".equals(tag)) {
          return new ActivityPaymentTransparentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_transparent is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONEBASEVIEW: {
        if ("layout/activity_phone_base_view_0".equals(tag)) {
          return new ActivityPhoneBaseViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_base_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONEPEEMANDATE: {
        if ("layout/activity_phone_pe_e_mandate_0".equals(tag)) {
          return new ActivityPhonePeEMandateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_pe_e_mandate is invalid. Received: " + tag);
      }
      // Number 20. Like most cases in this block, it has a single folder, so any tag other than
      // the default one is rejected rather than falling back to the default binding.
      case  LAYOUT_ACTIVITYPLAYER: {
        if ("layout/activity_player_0".equals(tag)) {
          return new ActivityPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYERSETTINGS: {
        if ("layout/activity_player_settings_0".equals(tag)) {
          return new ActivityPlayerSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_player_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROMOPLAYER: {
        if ("layout/activity_promo_player_0".equals(tag)) {
          return new ActivityPromoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_promo_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRAZORPAYWEBVIEW: {
        if ("layout/activity_razor_pay_web_view_0".equals(tag)) {
          return new ActivityRazorPayWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_razor_pay_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREELIESDARAMA: {
        if ("layout/activity_dallatia_darama_0".equals(tag)) {
          return new ActivityDallatiaDaramaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dallatia_darama is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREELS: {
        if ("layout/activity_reels_0".equals(tag)) {
          return new ActivityReelsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reels is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETPASSWORD: {
        if ("layout/activity_reset_password_0".equals(tag)) {
          return new ActivityResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERIESPLAYER: {
        if ("layout/activity_series_player_0".equals(tag)) {
          return new ActivitySeriesPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_series_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNUPNEWBASEVIEW: {
        if ("layout/activity_sign_up_new_base_view_0".equals(tag)) {
          return new ActivitySignUpNewBaseViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_up_new_base_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTANDARDCHECKOUT: {
        if ("layout/activity_standardcheckout_0".equals(tag)) {
          return new ActivityStandardcheckoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_standardcheckout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBSCRIPTIONDETAILS: {
        if ("layout/activity_subscription_details_0".equals(tag)) {
          return new ActivitySubscriptionDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscription_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALKTHROUGH: {
        if ("layout/activity_walkthrough_0".equals(tag)) {
          return new ActivityWalkthroughBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_walkthrough is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERDETAILPAGESERIES: {
        if ("layout/adapter_detail_page_series_0".equals(tag)) {
          return new AdapterDetailPageSeriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_detail_page_series is invalid. Received: " + tag);
      }
      // Number 33, keyed by adapter_offlinee_download_series. The tag, the lookup entry and the
      // binding class all spell the layout the same way, and a tag spelled any other way throws.
      case  LAYOUT_ADAPTEROFFLINEEDOWNLOADSERIES: {
        if ("layout/adapter_offlinee_download_series_0".equals(tag)) {
          return new AdapterOfflineeDownloadSeriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_offlinee_download_series is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSTUDIO: {
        if ("layout/adapter_studio_0".equals(tag)) {
          return new AdapterStudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_studio is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETAUDIOPLAYER: {
        if ("layout/bottom_sheet_audio_player_0".equals(tag)) {
          return new BottomSheetAudioPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_audio_player is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETAUDIOSUBTITLE: {
        if ("layout/bottom_sheet_audio_sub_title_0".equals(tag)) {
          return new BottomSheetAudioSubTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_audio_sub_title is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETCASTING: {
        if ("layout/bottom_sheet_casting_0".equals(tag)) {
          return new BottomSheetCastingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_casting is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETDEVICELIST: {
        if ("layout/bottom_sheet_device_list_0".equals(tag)) {
          return new BottomSheetDeviceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_device_list is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETLANGSUBTITLE: {
        if ("layout/bottom_sheet_lang_subtitle_0".equals(tag)) {
          return new BottomSheetLangSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_lang_subtitle is invalid. Received: " + tag);
      }
      // Number 40, a default/landscape pair with landscape tested first. The method's return type
      // is ViewDataBinding, so the caller receives either class through that type.
      case  LAYOUT_BOTTOMSHEETORDERDETAILS: {
        if ("layout-land/bottom_sheet_order_details_0".equals(tag)) {
          return new BottomSheetOrderDetailsBindingLandImpl(component, view);
        }
        if ("layout/bottom_sheet_order_details_0".equals(tag)) {
          return new BottomSheetOrderDetailsBindingImpl(component, view);
        }
        // Reached when the tag matches neither of the two folders, for example a view from a
        // different layout passed with this layout's id.
        throw new IllegalArgumentException("The tag for bottom_sheet_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETPRESET: {
        if ("layout/bottom_sheet_preset_0".equals(tag)) {
          return new BottomSheetPresetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_preset is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSELECTEPISODEDIALOG: {
        if ("layout/bottom_sheet_select_episode_dialog_0".equals(tag)) {
          return new BottomSheetSelectEpisodeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_select_episode_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSETTINGS: {
        if ("layout/bottom_sheet_settings_0".equals(tag)) {
          return new BottomSheetSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSTOPCASTING: {
        if ("layout/bottom_sheet_stop_casting_0".equals(tag)) {
          return new BottomSheetStopCastingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_stop_casting is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSUPPORTUS: {
        if ("layout/bottom_sheet_support_us_0".equals(tag)) {
          return new BottomSheetSupportUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_support_us is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETVERTICALAUDIOSUBTITLE: {
        if ("layout/bottom_sheet_vertical_audio_sub_title_0".equals(tag)) {
          return new BottomSheetVerticalAudioSubTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_vertical_audio_sub_title is invalid. Received: " + tag);
      }
      // Number 47. A shared toolbar layout is bound the same way as a full screen: the root view
      // passed in must carry this layout's own tag, not the tag of the screen that includes it.
      case  LAYOUT_COMMONTOOLBAR: {
        if ("layout/common_toolbar_0".equals(tag)) {
          return new CommonToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCONNECTCASTDIALOG: {
        if ("layout/disconnect_cast_dialog_0".equals(tag)) {
          return new DisconnectCastDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for disconnect_cast_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DOBBOTTOMSHEET: {
        if ("layout/dob_bottom_sheet_0".equals(tag)) {
          return new DobBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dob_bottom_sheet is invalid. Received: " + tag);
      }
      // Number 50, the highest number this block handles; 51 is served by
      // internalGetViewDataBinding1.
      case  LAYOUT_FRAGMENTADDPROFILEVIEW: {
        if ("layout/fragment_add_profile_view_0".equals(tag)) {
          return new FragmentAddProfileViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_profile_view is invalid. Received: " + tag);
      }
    }
    // Reached only when no case matched, that is, for a number outside 1 to 50. getDataBinder
    // never sends such a number here, so in practice every known id either returns a binding or
    // throws.
    return null;
  }

  /**
   * Handles numbers 51 to 100 with the same pattern as block 0: an exact tag match builds a
   * binding, any other tag throws, and an unmatched number returns null.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Number 51, the first of this block: (51 - 1) / 50 = 1. The default tag is tried before
      // layout-sw720dp.
      case  LAYOUT_FRAGMENTAPPSETTINGS: {
        if ("layout/fragment_app_settings_0".equals(tag)) {
          return new FragmentAppSettingsBindingImpl(component, view);
        }
        if ("layout-sw720dp/fragment_app_settings_0".equals(tag)) {
          return new FragmentAppSettingsBindingSw720dpImpl(component, view);
        }
        // Thrown for any tag other than the default and sw720dp strings of fragment_app_settings,
        // including a landscape folder, which this layout does not list.
        throw new IllegalArgumentException("The tag for fragment_app_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUDIO: {
        if ("layout/fragment_audio_0".equals(tag)) {
          return new FragmentAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUDIOPLAYER: {
        if ("layout/fragment_audio_player_0".equals(tag)) {
          return new FragmentAudioPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_player is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBULKPURCHASE: {
        if ("layout/fragment_bulk_purchase_0".equals(tag)) {
          return new FragmentBulkPurchaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bulk_purchase is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBULKPURCHASESEEALL: {
        if ("layout/fragment_bulk_purchase_see_all_0".equals(tag)) {
          return new FragmentBulkPurchaseSeeAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bulk_purchase_see_all is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCASTINGFULLSCREEN: {
        if ("layout/fragment_casting_full_screen_0".equals(tag)) {
          return new FragmentCastingFullScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_casting_full_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new FragmentChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTINUEWATCHINGSEEALL: {
        if ("layout/fragment_continue_watching_see_all_0".equals(tag)) {
          return new FragmentContinueWatchingSeeAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_continue_watching_see_all is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARD: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new FragmentDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELETEACCOUNT: {
        if ("layout/fragment_delete_account_0".equals(tag)) {
          return new FragmentDeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELETEPAUSEBOTTOM: {
        if ("layout/fragment_deletepause_bottom_0".equals(tag)) {
          return new FragmentDeletepauseBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deletepause_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILLIVESTREAMING: {
        if ("layout/fragment_detail_live_streaming_0".equals(tag)) {
          return new FragmentDetailLiveStreamingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_live_streaming is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILPAGEBASEVIEW: {
        if ("layout/fragment_detail_page_base_view_0".equals(tag)) {
          return new FragmentDetailPageBaseViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_page_base_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOWNLOADS: {
        if ("layout/fragment_downloads_0".equals(tag)) {
          return new FragmentDownloadsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_downloads is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPROFILEVIEW: {
        if ("layout/fragment_edit_profile_view_0".equals(tag)) {
          return new FragmentEditProfileViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEPISODECARDS: {
        if ("layout/fragment_episode_cards_0".equals(tag)) {
          return new FragmentEpisodeCardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_episode_cards is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEELERS: {
        if ("layout/fragment_feelers_0".equals(tag)) {
          return new FragmentFeelersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feelers is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFRIENDSBASEVIEW: {
        if ("layout/fragment_friends_base_view_0".equals(tag)) {
          return new FragmentFriendsBaseViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friends_base_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFRIENDSRATING: {
        if ("layout/fragment_friends_rating_0".equals(tag)) {
          return new FragmentFriendsRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friends_rating is invalid. Received: " + tag);
      }
      // Number 70, constant LAYOUT_FRAGMENTGUDSHOURL. It serves the fragment_calnenex_url layout
      // and builds FragmentCalnenexUrlBindingImpl.
      case  LAYOUT_FRAGMENTGUDSHOURL: {
        if ("layout/fragment_calnenex_url_0".equals(tag)) {
          return new FragmentCalnenexUrlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calnenex_url is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTERNETCONNECTION: {
        if ("layout/fragment_internet_connection_0".equals(tag)) {
          return new FragmentInternetConnectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_internet_connection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVITEFRIENDS: {
        if ("layout/fragment_invite_friends_0".equals(tag)) {
          return new FragmentInviteFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVITES: {
        if ("layout/fragment_invites_0".equals(tag)) {
          return new FragmentInvitesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLANGUAGE: {
        if ("layout/fragment_language_0".equals(tag)) {
          return new FragmentLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVESEEALL: {
        if ("layout/fragment_live_see_all_0".equals(tag)) {
          return new FragmentLiveSeeAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_see_all is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVESTREAMING: {
        if ("layout/fragment_live_streaming_0".equals(tag)) {
          return new FragmentLiveStreamingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_streaming is invalid. Received: " + tag);
      }
      // Number 78 is the only case in this block with three variants. Tags are tried in the order
      // default, layout-sw720dp, layout-land. Each test is exact, so whichever folder the resource
      // system inflated, its tag alone picks the class.
      case  LAYOUT_FRAGMENTLOGINNEWBOTTOMSHEET: {
        if ("layout/fragment_login_new_bottom_sheet_0".equals(tag)) {
          return new FragmentLoginNewBottomSheetBindingImpl(component, view);
        }
        // Wide-screen variant, reached only after the default string failed.
        if ("layout-sw720dp/fragment_login_new_bottom_sheet_0".equals(tag)) {
          return new FragmentLoginNewBottomSheetBindingSw720dpImpl(component, view);
        }
        // Landscape variant, tried last; it still matches only its own exact string.
        if ("layout-land/fragment_login_new_bottom_sheet_0".equals(tag)) {
          return new FragmentLoginNewBottomSheetBindingLandImpl(component, view);
        }
        // Thrown only when the tag matches none of the three folder strings.
        throw new IllegalArgumentException("The tag for fragment_login_new_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGOUTUSERS: {
        if ("layout/fragment_logout_users_0".equals(tag)) {
          return new FragmentLogoutUsersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_logout_users is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANAGEDEVICE: {
        if ("layout/fragment_manage_device_0".equals(tag)) {
          return new FragmentManageDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMATURITYBOTTOMSHEET: {
        if ("layout/fragment_maturity_bottom_sheet_0".equals(tag)) {
          return new FragmentMaturityBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maturity_bottom_sheet is invalid. Received: " + tag);
      }
      // Number 82 has default and layout-sw720dp variants.
      case  LAYOUT_FRAGMENTME: {
        if ("layout/fragment_me_0".equals(tag)) {
          return new FragmentMeBindingImpl(component, view);
        }
        if ("layout-sw720dp/fragment_me_0".equals(tag)) {
          return new FragmentMeBindingSw720dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMORE: {
        if ("layout/fragment_more_0".equals(tag)) {
          return new FragmentMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMORELIKETHIS: {
        if ("layout/fragment_more_like_this_0".equals(tag)) {
          return new FragmentMoreLikeThisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more_like_this is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOVIES: {
        if ("layout/fragment_movies_0".equals(tag)) {
          return new FragmentMoviesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_movies is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMULTIPROFILEBASEVIEW: {
        if ("layout/fragment_multiprofile_base_view_0".equals(tag)) {
          return new FragmentMultiprofileBaseViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multiprofile_base_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYFRIENDS: {
        if ("layout/fragment_my_friends_0".equals(tag)) {
          return new FragmentMyFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYGUDPROMOSBASEVIEW: {
        if ("layout/fragment_my_gud_promos_base_view_0".equals(tag)) {
          return new FragmentMyGudPromosBaseViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_gud_promos_base_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYHISTORY: {
        if ("layout/fragment_my_history_0".equals(tag)) {
          return new FragmentMyHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATION: {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new FragmentNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOFFLINEDOWNLOADSERIES: {
        if ("layout/fragment_offline_download_series_0".equals(tag)) {
          return new FragmentOfflineDownloadSeriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offline_download_series is invalid. Received: " + tag);
      }
      // Number 92 is a different layout from 91 above (fragment_offline_download_series), with its
      // own binding class and tag.
      case  LAYOUT_FRAGMENTOFFLINEDOWNLOADBOTTOM: {
        if ("layout/fragment_offlinedownload_bottom_0".equals(tag)) {
          return new FragmentOfflinedownloadBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offlinedownload_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTPBOTTOMSHEET: {
        if ("layout/fragment_otp_bottom_sheet_0".equals(tag)) {
          return new FragmentOtpBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_otp_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPASSWORDVIEW: {
        if ("layout/fragment_password_view_0".equals(tag)) {
          return new FragmentPasswordViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_password_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENT: {
        if ("layout/fragment_payment_0".equals(tag)) {
          return new FragmentPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTCHECKOUT: {
        if ("layout/fragment_payment_checkout_0".equals(tag)) {
          return new FragmentPaymentCheckoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTHISTORY: {
        if ("layout/fragment_payment_history_0".equals(tag)) {
          return new FragmentPaymentHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTHISTORYBOTTOMSHEET: {
        if ("layout/fragment_payment_history_bottom_sheet_0".equals(tag)) {
          return new FragmentPaymentHistoryBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_history_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTHISTORYFRAGMENTS: {
        if ("layout/fragment_payment_history_fragments_0".equals(tag)) {
          return new FragmentPaymentHistoryFragmentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_history_fragments is invalid. Received: " + tag);
      }
      // Number 100, the last of this block; 101 belongs to internalGetViewDataBinding2.
      case  LAYOUT_FRAGMENTPAYTM: {
        if ("layout/fragment_paytm_0".equals(tag)) {
          return new FragmentPaytmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paytm is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 51 to 100, which getDataBinder does not route here.
    return null;
  }

  /**
   * Handles numbers 101 to 150. This block has the most multi-variant layouts, but each case still
   * resolves to exactly one class per tag string or throws.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Number 101: (101 - 1) / 50 = 2, so this is the first case of the block.
      case  LAYOUT_FRAGMENTPHONEVERIFY: {
        if ("layout/fragment_phone_verify_0".equals(tag)) {
          return new FragmentPhoneVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPINBOTTOMSHEET: {
        if ("layout/fragment_pin_bottom_sheet_0".equals(tag)) {
          return new FragmentPinBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pin_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYERFRAGMENT: {
        if ("layout/fragment_player_fragment_0".equals(tag)) {
          return new FragmentPlayerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_player_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREMIUM: {
        if ("layout/fragment_premium_0".equals(tag)) {
          return new FragmentPremiumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_premium is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVACYANDPOLICY: {
        if ("layout/fragment_privacy_and_policy_0".equals(tag)) {
          return new FragmentPrivacyAndPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy_and_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVATESCREENINGSEEALL: {
        if ("layout/fragment_private_screening_see_all_0".equals(tag)) {
          return new FragmentPrivateScreeningSeeAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_private_screening_see_all is invalid. Received: " + tag);
      }
      // Number 107 has default and layout-sw720dp variants of the profile base view.
      case  LAYOUT_FRAGMENTPROFILEBASEVIEW: {
        if ("layout/fragment_profile_base_view_0".equals(tag)) {
          return new FragmentProfileBaseViewBindingImpl(component, view);
        }
        if ("layout-sw720dp/fragment_profile_base_view_0".equals(tag)) {
          return new FragmentProfileBaseViewBindingSw720dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_base_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEPICVIEW: {
        if ("layout/fragment_profile_pic_view_0".equals(tag)) {
          return new FragmentProfilePicViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_pic_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMO: {
        if ("layout/fragment_promo_0".equals(tag)) {
          return new FragmentPromoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMOEXOPLAYER: {
        if ("layout/fragment_promo_exo_player_0".equals(tag)) {
          return new FragmentPromoExoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promo_exo_player is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMOLIST: {
        if ("layout/fragment_promo_list_0".equals(tag)) {
          return new FragmentPromoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promo_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMOSUBTAB: {
        if ("layout/fragment_promo_subtab_0".equals(tag)) {
          return new FragmentPromoSubtabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promo_subtab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMOS: {
        if ("layout/fragment_promos_0".equals(tag)) {
          return new FragmentPromosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promos is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRATINGCOMMENTS: {
        if ("layout/fragment_rating_comments_0".equals(tag)) {
          return new FragmentRatingCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rating_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRAZORPAY: {
        if ("layout/fragment_razorpay_0".equals(tag)) {
          return new FragmentRazorpayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_razorpay is invalid. Received: " + tag);
      }
      // Number 116, tested default first, then sw720dp.
      case  LAYOUT_FRAGMENTREELSPLAYER: {
        if ("layout/fragment_reels_player_0".equals(tag)) {
          return new FragmentReelsPlayerBindingImpl(component, view);
        }
        if ("layout-sw720dp/fragment_reels_player_0".equals(tag)) {
          return new FragmentReelsPlayerBindingSw720dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reels_player is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRETROFITFAILURE: {
        if ("layout/fragment_retrofit_failure_0".equals(tag)) {
          return new FragmentRetrofitFailureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_retrofit_failure is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSAMPLE: {
        if ("layout/fragment_sample_0".equals(tag)) {
          return new FragmentSampleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sample is invalid. Received: " + tag);
      }
      // Number 119, with sw720dp tested first. Worked path: getDataBinder with
      // R.layout.fragment_search finds 119, computes (119 - 1) / 50 = 2 and lands here; a tag of
      // "layout-sw720dp/fragment_search_0" then returns FragmentSearchBindingSw720dpImpl.
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout-sw720dp/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingSw720dpImpl(component, view);
        }
        // A phone-sized view carries the default tag and fails the first test before matching this
        // one.
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEASONLIST: {
        if ("layout/fragment_season_list_0".equals(tag)) {
          return new FragmentSeasonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_season_list is invalid. Received: " + tag);
      }
      // Number 121 has default and sw720dp variants.
      case  LAYOUT_FRAGMENTSEEALL: {
        if ("layout/fragment_see_all_0".equals(tag)) {
          return new FragmentSeeAllBindingImpl(component, view);
        }
        if ("layout-sw720dp/fragment_see_all_0".equals(tag)) {
          return new FragmentSeeAllBindingSw720dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_see_all is invalid. Received: " + tag);
      }
      // Number 122 follows the same two-folder pattern.
      case  LAYOUT_FRAGMENTSELECTPLAN: {
        if ("layout/fragment_select_plan_0".equals(tag)) {
          return new FragmentSelectPlanBindingImpl(component, view);
        }
        if ("layout-sw720dp/fragment_select_plan_0".equals(tag)) {
          return new FragmentSelectPlanBindingSw720dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHODETAILABOUT: {
        if ("layout/fragment_sho_detail_about_0".equals(tag)) {
          return new FragmentShoDetailAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sho_detail_about is invalid. Received: " + tag);
      }
      // Number 124, with sw720dp checked before the default.
      case  LAYOUT_FRAGMENTSHOCIAL: {
        if ("layout-sw720dp/fragment_shocial_0".equals(tag)) {
          return new FragmentShocialBindingSw720dpImpl(component, view);
        }
        if ("layout/fragment_shocial_0".equals(tag)) {
          return new FragmentShocialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shocial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTREAMING: {
        if ("layout/fragment_streaming_0".equals(tag)) {
          return new FragmentStreamingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_streaming is invalid. Received: " + tag);
      }
      // Number 126 has three variants on smallest-width steps: default, sw400dp and sw600dp. There
      // is no sw720dp file for it, so the resource system chooses among these three, and the
      // matching tag selects the class.
      case  LAYOUT_FRAGMENTSTUDIODETAILBASEVIEW: {
        if ("layout/fragment_studio_detail_base_view_0".equals(tag)) {
          return new FragmentStudioDetailBaseViewBindingImpl(component, view);
        }
        // The sw400dp folder has its own binding class even though it shares the layout id with
        // the other two.
        if ("layout-sw400dp/fragment_studio_detail_base_view_0".equals(tag)) {
          return new FragmentStudioDetailBaseViewBindingSw400dpImpl(component, view);
        }
        // The sw600dp folder, the widest variant listed for this layout.
        if ("layout-sw600dp/fragment_studio_detail_base_view_0".equals(tag)) {
          return new FragmentStudioDetailBaseViewBindingSw600dpImpl(component, view);
        }
        // Reached for any other folder, such as a landscape tag, which this layout does not list.
        throw new IllegalArgumentException("The tag for fragment_studio_detail_base_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTUDIOGENRE: {
        if ("layout/fragment_studio_genre_0".equals(tag)) {
          return new FragmentStudioGenreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_studio_genre is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTUDIOS: {
        if ("layout/fragment_studios_0".equals(tag)) {
          return new FragmentStudiosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_studios is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTERMSOFSERVICE: {
        if ("layout/fragment_terms_of_service_0".equals(tag)) {
          return new FragmentTermsOfServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms_of_service is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPI: {
        if ("layout/fragment_upi_0".equals(tag)) {
          return new FragmentUpiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upi is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWALLSHOCIAL: {
        if ("layout/fragment_view_all_shocial_0".equals(tag)) {
          return new FragmentViewAllShocialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_all_shocial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWATCHLISTBASEVIEW: {
        if ("layout/fragment_watch_list_base_view_0".equals(tag)) {
          return new FragmentWatchListBaseViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watch_list_base_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWISHLIST: {
        if ("layout/fragment_wish_list_0".equals(tag)) {
          return new FragmentWishListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wish_list is invalid. Received: " + tag);
      }
      case  LAYOUT_GENDERBOTTOMSHEET: {
        if ("layout/gender_bottom_sheet_0".equals(tag)) {
          return new GenderBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gender_bottom_sheet is invalid. Received: " + tag);
      }
      // Number 135 is a default/sw720dp pair.
      case  LAYOUT_HOMEPAGEBANNER: {
        if ("layout/home_page_banner_0".equals(tag)) {
          return new HomePageBannerBindingImpl(component, view);
        }
        if ("layout-sw720dp/home_page_banner_0".equals(tag)) {
          return new HomePageBannerBindingSw720dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_page_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADDRATING: {
        if ("layout/layout_add_rating_0".equals(tag)) {
          return new LayoutAddRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_add_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONBOTTOMSHEET: {
        if ("layout/layout_common_bottom_sheet_0".equals(tag)) {
          return new LayoutCommonBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOUPONCODE: {
        if ("layout/layout_coupon_code_0".equals(tag)) {
          return new LayoutCouponCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_coupon_code is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMAILINVITE: {
        if ("layout/layout_email_invite_0".equals(tag)) {
          return new LayoutEmailInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_email_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFRIENDSLISTRATING: {
        if ("layout/layout_friends_list_rating_0".equals(tag)) {
          return new LayoutFriendsListRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_friends_list_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFRIENDSRATINGREVIEW: {
        if ("layout/layout_friends_rating_review_0".equals(tag)) {
          return new LayoutFriendsRatingReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_friends_rating_review is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFRIENDSBOTTOMSHEET: {
        if ("layout/layout_friendsbottomsheet_0".equals(tag)) {
          return new LayoutFriendsbottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_friendsbottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTOVERALLPERCENTAGE: {
        if ("layout/layout_over_all_percentage_0".equals(tag)) {
          return new LayoutOverAllPercentageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_over_all_percentage is invalid. Received: " + tag);
      }
      // Number 144 tests the default folder first and layout-land second.
      case  LAYOUT_LAYOUTPAYMENTCHECKOUT: {
        if ("layout/layout_payment_checkout_0".equals(tag)) {
          return new LayoutPaymentCheckoutBindingImpl(component, view);
        }
        if ("layout-land/layout_payment_checkout_0".equals(tag)) {
          return new LayoutPaymentCheckoutBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPAYMENTTRANSACTION: {
        if ("layout/layout_payment_transaction_0".equals(tag)) {
          return new LayoutPaymentTransactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPAYMENTWEBVIEW: {
        if ("layout/layout_payment_webview_0".equals(tag)) {
          return new LayoutPaymentWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_webview is invalid. Received: " + tag);
      }
      // Number 147 has default and landscape variants.
      case  LAYOUT_LAYOUTPROCEEDTOPAY: {
        if ("layout/layout_proceed_to_pay_0".equals(tag)) {
          return new LayoutProceedToPayBindingImpl(component, view);
        }
        if ("layout-land/layout_proceed_to_pay_0".equals(tag)) {
          return new LayoutProceedToPayBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_proceed_to_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREMOVEBOTTOMSHEET: {
        if ("layout/layout_remove_bottom_sheet_0".equals(tag)) {
          return new LayoutRemoveBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remove_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPORTSTUDIO: {
        if ("layout/layout_report_studio_0".equals(tag)) {
          return new LayoutReportStudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_report_studio is invalid. Received: " + tag);
      }
      // Number 150, the last case of this block.
      case  LAYOUT_LAYOUTTHANKYOU: {
        if ("layout/layout_thank_you_0".equals(tag)) {
          return new LayoutThankYouBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_thank_you is invalid. Received: " + tag);
      }
    }
    // Null for numbers outside 101 to 150.
    return null;
  }

  /**
   * Handles numbers 151 to 158. The block can take numbers up to 200 before getDataBinder needs a
   * new branch.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Number 151: (151 - 1) / 50 = 3.
      case  LAYOUT_LOGINBOTTOMSHEET: {
        if ("layout/login_bottom_sheet_0".equals(tag)) {
          return new LoginBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_MYFOLLOWINGSTUDIOFRAGMENT: {
        if ("layout/my_following_studio_fragment_0".equals(tag)) {
          return new MyFollowingStudioFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_following_studio_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFLINEREELSACTIVITY: {
        if ("layout/offline_reels_activity_0".equals(tag)) {
          return new OfflineReelsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offline_reels_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PROMOREELSPLAYERSINGLE: {
        if ("layout/promo_reels_player_single_0".equals(tag)) {
          return new PromoReelsPlayerSingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_reels_player_single is invalid. Received: " + tag);
      }
      case  LAYOUT_REDEEMCOINDIALOG: {
        if ("layout/redeem_coin_dialog_0".equals(tag)) {
          return new RedeemCoinDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for redeem_coin_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_REMOVEDIALOG: {
        if ("layout/remove_dialog_0".equals(tag)) {
          return new RemoveDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remove_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETSELECTPROFILEPICTURE: {
        if ("layout/sheet_select_profile_picture_0".equals(tag)) {
          return new SheetSelectProfilePictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_select_profile_picture is invalid. Received: " + tag);
      }
      // Number 158 is the highest in use. A layout added as 159 would also go in this switch,
      // since (159 - 1) / 50 = 3.
      case  LAYOUT_STUDIOBANNER: {
        if ("layout/studio_banner_0".equals(tag)) {
          return new StudioBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for studio_banner is invalid. Received: " + tag);
      }
    }
    // Null for numbers this block has no case for.
    return null;
  }

  /**
   * Builds the binding for a single-root layout. It turns the resource id into the internal
   * number, rejects an untagged root view, then hands off to the switch method for that number's
   * block of 50. An unknown id gives null. A known id with an unrecognised tag throws from the
   * block method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for any layout id that has no entry in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Internal numbers start at 1, so a value above 0 means the layout is one this class binds.
    if(localizedLayoutId > 0) {
      // The root tag is the only way to tell folder variants apart, because they share one layout
      // id.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a variant, so this fails with a
      // RuntimeException before any switch runs; it also means the block methods never see a null
      // tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the numbers into blocks of 50: 1–50 go to 0, 51–100 to 1, 101–150
      // to 2 and 151–158 to 3. For example, number 70 gives 69 / 50 = 1. A block index of 4 or
      // more has no case and falls through to the final return of null.
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 covers numbers 1 through 50.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Block 1 covers numbers 51 through 100.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Block 2 covers numbers 101 through 150.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Block 3 covers numbers 151 upward; only 151 to 158 exist.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null both for unknown layout ids and for a block index with no case.
    return null;
  }

  /**
   * Overload for layouts whose binding spans several root views. It returns null for a null or
   * empty array. For a known layout it only checks that the first view is tagged. No layout
   * handled here has a multi-root branch, so it returns null whenever it does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below against null and zero-length arrays.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload; 0 means the id is not one of this class's
    // layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      // Known layout with an untagged first root: fails the same way as the single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here.
    return null;
  }

  /**
   * Reverse lookup from a root tag string, such as "layout-land/activity_payment_0", to its
   * R.layout id. Every folder variant of a layout maps to the same id. A null or unknown tag gives
   * 0, following the table's rule that 0 means absent. Feeding the result with the same tag back
   * into getDataBinder selects the matching variant class.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is turned into 0 here, the same answer as for an unknown tag, without a map
    // lookup.
    if (tag == null) {
      return 0;
    }
    // The map stores boxed Integers; get returns null for a missing key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, which avoids a NullPointerException for unknown
    // tags.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. Only id 0 has an entry, so
   * every other id yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null when the key is absent.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one relies on: a single instance of the base adapters mapper from
   * the data binding library, created fresh on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the one element added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because that mapper has the same simple name as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of binding variable ids, read by convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 1 for the single entry added in the static block.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is named "_all"; it is the only variable id this class can convert.
      sKeys.put(0, "_all");
    }

    /**
     * The private constructor blocks instances; only the static field is used.
     */
    private InnerBrLookup() {}
  }

  /**
   * Tag-to-layout-id table read by getLayoutId. It has one key per folder variant: 179 keys for
   * 158 layouts, because a layout with land or sw variants contributes one tag per folder.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, an initial capacity of 179 rounds up to 256 buckets
     * with a resize threshold of 192, so all 179 entries fit without rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(179);

    static {
      // Keys follow the pattern folder/layoutname_0, the same strings the block switch methods
      // compare against. A key added here without a matching equals test there would resolve to an
      // id whose binding then throws.
      sKeys.put("layout/activity_audio_player_0", R.layout.activity_audio_player);
      sKeys.put("layout/activity_basic_intro_coin_0", R.layout.activity_basic_intro_coin);
      // Two keys, sw720dp and default, map to the same R.layout id; that is how both dashboard
      // variants reach number 3.
      sKeys.put("layout-sw720dp/activity_dashboard_base_view_0", R.layout.activity_dashboard_base_view);
      sKeys.put("layout/activity_dashboard_base_view_0", R.layout.activity_dashboard_base_view);
      sKeys.put("layout/activity_following_friends_base_view_0", R.layout.activity_following_friends_base_view);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_list_player_0", R.layout.activity_list_player);
      sKeys.put("layout/activity_live_streaming_0", R.layout.activity_live_streaming);
      // The landscape and default tags of activity_login_bottom both resolve to one id.
      sKeys.put("layout-land/activity_login_bottom_0", R.layout.activity_login_bottom);
      sKeys.put("layout/activity_login_bottom_0", R.layout.activity_login_bottom);
      sKeys.put("layout/activity_login_single_way_0", R.layout.activity_login_single_way);
      sKeys.put("layout/activity_manage_subscription_0", R.layout.activity_manage_subscription);
      sKeys.put("layout/activity_multi_profile_0", R.layout.activity_multi_profile);
      sKeys.put("layout/activity_new_signup_0", R.layout.activity_new_signup);
      sKeys.put("layout-land/activity_order_details_0", R.layout.activity_order_details);
      sKeys.put("layout/activity_order_details_0", R.layout.activity_order_details);
      sKeys.put("layout/activity_order_details_base_view_0", R.layout.activity_order_details_base_view);
      sKeys.put("layout-sw720dp/activity_otp_0", R.layout.activity_otp);
      sKeys.put("layout/activity_otp_0", R.layout.activity_otp);
      sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
      sKeys.put("layout-land/activity_payment_0", R.layout.activity_payment);
      sKeys.put("layout/activity_payment_transparent_0", R.layout.activity_payment_transparent);
      sKeys.put("layout/activity_phone_base_view_0", R.layout.activity_phone_base_view);
      sKeys.put("layout/activity_phone_pe_e_mandate_0", R.layout.activity_phone_pe_e_mandate);
      sKeys.put("layout/activity_player_0", R.layout.activity_player);
      sKeys.put("layout/activity_player_settings_0", R.layout.activity_player_settings);
      sKeys.put("layout/activity_promo_player_0", R.layout.activity_promo_player);
      sKeys.put("layout/activity_razor_pay_web_view_0", R.layout.activity_razor_pay_web_view);
      sKeys.put("layout/activity_dallatia_darama_0", R.layout.activity_dallatia_darama);
      sKeys.put("layout/activity_reels_0", R.layout.activity_reels);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_series_player_0", R.layout.activity_series_player);
      sKeys.put("layout/activity_sign_up_new_base_view_0", R.layout.activity_sign_up_new_base_view);
      sKeys.put("layout/activity_standardcheckout_0", R.layout.activity_standardcheckout);
      sKeys.put("layout/activity_subscription_details_0", R.layout.activity_subscription_details);
      sKeys.put("layout/activity_walkthrough_0", R.layout.activity_walkthrough);
      sKeys.put("layout/adapter_detail_page_series_0", R.layout.adapter_detail_page_series);
      sKeys.put("layout/adapter_offlinee_download_series_0", R.layout.adapter_offlinee_download_series);
      sKeys.put("layout/adapter_studio_0", R.layout.adapter_studio);
      sKeys.put("layout/bottom_sheet_audio_player_0", R.layout.bottom_sheet_audio_player);
      sKeys.put("layout/bottom_sheet_audio_sub_title_0", R.layout.bottom_sheet_audio_sub_title);
      sKeys.put("layout/bottom_sheet_casting_0", R.layout.bottom_sheet_casting);
      sKeys.put("layout/bottom_sheet_device_list_0", R.layout.bottom_sheet_device_list);
      sKeys.put("layout/bottom_sheet_lang_subtitle_0", R.layout.bottom_sheet_lang_subtitle);
      sKeys.put("layout-land/bottom_sheet_order_details_0", R.layout.bottom_sheet_order_details);
      sKeys.put("layout/bottom_sheet_order_details_0", R.layout.bottom_sheet_order_details);
      sKeys.put("layout/bottom_sheet_preset_0", R.layout.bottom_sheet_preset);
      sKeys.put("layout/bottom_sheet_select_episode_dialog_0", R.layout.bottom_sheet_select_episode_dialog);
      sKeys.put("layout/bottom_sheet_settings_0", R.layout.bottom_sheet_settings);
      sKeys.put("layout/bottom_sheet_stop_casting_0", R.layout.bottom_sheet_stop_casting);
      sKeys.put("layout/bottom_sheet_support_us_0", R.layout.bottom_sheet_support_us);
      sKeys.put("layout/bottom_sheet_vertical_audio_sub_title_0", R.layout.bottom_sheet_vertical_audio_sub_title);
      sKeys.put("layout/common_toolbar_0", R.layout.common_toolbar);
      sKeys.put("layout/disconnect_cast_dialog_0", R.layout.disconnect_cast_dialog);
      sKeys.put("layout/dob_bottom_sheet_0", R.layout.dob_bottom_sheet);
      sKeys.put("layout/fragment_add_profile_view_0", R.layout.fragment_add_profile_view);
      sKeys.put("layout/fragment_app_settings_0", R.layout.fragment_app_settings);
      sKeys.put("layout-sw720dp/fragment_app_settings_0", R.layout.fragment_app_settings);
      sKeys.put("layout/fragment_audio_0", R.layout.fragment_audio);
      sKeys.put("layout/fragment_audio_player_0", R.layout.fragment_audio_player);
      sKeys.put("layout/fragment_bulk_purchase_0", R.layout.fragment_bulk_purchase);
      sKeys.put("layout/fragment_bulk_purchase_see_all_0", R.layout.fragment_bulk_purchase_see_all);
      sKeys.put("layout/fragment_casting_full_screen_0", R.layout.fragment_casting_full_screen);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_continue_watching_see_all_0", R.layout.fragment_continue_watching_see_all);
      sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_delete_account_0", R.layout.fragment_delete_account);
      sKeys.put("layout/fragment_deletepause_bottom_0", R.layout.fragment_deletepause_bottom);
      sKeys.put("layout/fragment_detail_live_streaming_0", R.layout.fragment_detail_live_streaming);
      sKeys.put("layout/fragment_detail_page_base_view_0", R.layout.fragment_detail_page_base_view);
      sKeys.put("layout/fragment_downloads_0", R.layout.fragment_downloads);
      sKeys.put("layout/fragment_edit_profile_view_0", R.layout.fragment_edit_profile_view);
      sKeys.put("layout/fragment_episode_cards_0", R.layout.fragment_episode_cards);
      sKeys.put("layout/fragment_feelers_0", R.layout.fragment_feelers);
      sKeys.put("layout/fragment_friends_base_view_0", R.layout.fragment_friends_base_view);
      sKeys.put("layout/fragment_friends_rating_0", R.layout.fragment_friends_rating);
      sKeys.put("layout/fragment_calnenex_url_0", R.layout.fragment_calnenex_url);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_internet_connection_0", R.layout.fragment_internet_connection);
      sKeys.put("layout/fragment_invite_friends_0", R.layout.fragment_invite_friends);
      sKeys.put("layout/fragment_invites_0", R.layout.fragment_invites);
      sKeys.put("layout/fragment_language_0", R.layout.fragment_language);
      sKeys.put("layout/fragment_live_see_all_0", R.layout.fragment_live_see_all);
      sKeys.put("layout/fragment_live_streaming_0", R.layout.fragment_live_streaming);
      // Three keys for fragment_login_new_bottom_sheet, one per folder, matching the three tests
      // in its switch case.
      sKeys.put("layout/fragment_login_new_bottom_sheet_0", R.layout.fragment_login_new_bottom_sheet);
      sKeys.put("layout-sw720dp/fragment_login_new_bottom_sheet_0", R.layout.fragment_login_new_bottom_sheet);
      sKeys.put("layout-land/fragment_login_new_bottom_sheet_0", R.layout.fragment_login_new_bottom_sheet);
      sKeys.put("layout/fragment_logout_users_0", R.layout.fragment_logout_users);
      sKeys.put("layout/fragment_manage_device_0", R.layout.fragment_manage_device);
      sKeys.put("layout/fragment_maturity_bottom_sheet_0", R.layout.fragment_maturity_bottom_sheet);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout-sw720dp/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/fragment_more_like_this_0", R.layout.fragment_more_like_this);
      sKeys.put("layout/fragment_movies_0", R.layout.fragment_movies);
      sKeys.put("layout/fragment_multiprofile_base_view_0", R.layout.fragment_multiprofile_base_view);
      sKeys.put("layout/fragment_my_friends_0", R.layout.fragment_my_friends);
      sKeys.put("layout/fragment_my_gud_promos_base_view_0", R.layout.fragment_my_gud_promos_base_view);
      sKeys.put("layout/fragment_my_history_0", R.layout.fragment_my_history);
      sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
      sKeys.put("layout/fragment_offline_download_series_0", R.layout.fragment_offline_download_series);
      sKeys.put("layout/fragment_offlinedownload_bottom_0", R.layout.fragment_offlinedownload_bottom);
      sKeys.put("layout/fragment_otp_bottom_sheet_0", R.layout.fragment_otp_bottom_sheet);
      sKeys.put("layout/fragment_password_view_0", R.layout.fragment_password_view);
      sKeys.put("layout/fragment_payment_0", R.layout.fragment_payment);
      sKeys.put("layout/fragment_payment_checkout_0", R.layout.fragment_payment_checkout);
      sKeys.put("layout/fragment_payment_history_0", R.layout.fragment_payment_history);
      sKeys.put("layout/fragment_payment_history_bottom_sheet_0", R.layout.fragment_payment_history_bottom_sheet);
      sKeys.put("layout/fragment_payment_history_fragments_0", R.layout.fragment_payment_history_fragments);
      sKeys.put("layout/fragment_paytm_0", R.layout.fragment_paytm);
      sKeys.put("layout/fragment_phone_verify_0", R.layout.fragment_phone_verify);
      sKeys.put("layout/fragment_pin_bottom_sheet_0", R.layout.fragment_pin_bottom_sheet);
      sKeys.put("layout/fragment_player_fragment_0", R.layout.fragment_player_fragment);
      sKeys.put("layout/fragment_premium_0", R.layout.fragment_premium);
      sKeys.put("layout/fragment_privacy_and_policy_0", R.layout.fragment_privacy_and_policy);
      sKeys.put("layout/fragment_private_screening_see_all_0", R.layout.fragment_private_screening_see_all);
      sKeys.put("layout/fragment_profile_base_view_0", R.layout.fragment_profile_base_view);
      sKeys.put("layout-sw720dp/fragment_profile_base_view_0", R.layout.fragment_profile_base_view);
      sKeys.put("layout/fragment_profile_pic_view_0", R.layout.fragment_profile_pic_view);
      sKeys.put("layout/fragment_promo_0", R.layout.fragment_promo);
      sKeys.put("layout/fragment_promo_exo_player_0", R.layout.fragment_promo_exo_player);
      sKeys.put("layout/fragment_promo_list_0", R.layout.fragment_promo_list);
      sKeys.put("layout/fragment_promo_subtab_0", R.layout.fragment_promo_subtab);
      sKeys.put("layout/fragment_promos_0", R.layout.fragment_promos);
      sKeys.put("layout/fragment_rating_comments_0", R.layout.fragment_rating_comments);
      sKeys.put("layout/fragment_razorpay_0", R.layout.fragment_razorpay);
      sKeys.put("layout/fragment_reels_player_0", R.layout.fragment_reels_player);
      sKeys.put("layout-sw720dp/fragment_reels_player_0", R.layout.fragment_reels_player);
      sKeys.put("layout/fragment_retrofit_failure_0", R.layout.fragment_retrofit_failure);
      sKeys.put("layout/fragment_sample_0", R.layout.fragment_sample);
      sKeys.put("layout-sw720dp/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_season_list_0", R.layout.fragment_season_list);
      sKeys.put("layout/fragment_see_all_0", R.layout.fragment_see_all);
      sKeys.put("layout-sw720dp/fragment_see_all_0", R.layout.fragment_see_all);
      sKeys.put("layout/fragment_select_plan_0", R.layout.fragment_select_plan);
      sKeys.put("layout-sw720dp/fragment_select_plan_0", R.layout.fragment_select_plan);
      sKeys.put("layout/fragment_sho_detail_about_0", R.layout.fragment_sho_detail_about);
      sKeys.put("layout-sw720dp/fragment_shocial_0", R.layout.fragment_shocial);
      sKeys.put("layout/fragment_shocial_0", R.layout.fragment_shocial);
      sKeys.put("layout/fragment_streaming_0", R.layout.fragment_streaming);
      // fragment_studio_detail_base_view has default, sw400dp and sw600dp keys: three entries for
      // one id.
      sKeys.put("layout/fragment_studio_detail_base_view_0", R.layout.fragment_studio_detail_base_view);
      sKeys.put("layout-sw400dp/fragment_studio_detail_base_view_0", R.layout.fragment_studio_detail_base_view);
      sKeys.put("layout-sw600dp/fragment_studio_detail_base_view_0", R.layout.fragment_studio_detail_base_view);
      sKeys.put("layout/fragment_studio_genre_0", R.layout.fragment_studio_genre);
      sKeys.put("layout/fragment_studios_0", R.layout.fragment_studios);
      sKeys.put("layout/fragment_terms_of_service_0", R.layout.fragment_terms_of_service);
      sKeys.put("layout/fragment_upi_0", R.layout.fragment_upi);
      sKeys.put("layout/fragment_view_all_shocial_0", R.layout.fragment_view_all_shocial);
      sKeys.put("layout/fragment_watch_list_base_view_0", R.layout.fragment_watch_list_base_view);
      sKeys.put("layout/fragment_wish_list_0", R.layout.fragment_wish_list);
      sKeys.put("layout/gender_bottom_sheet_0", R.layout.gender_bottom_sheet);
      sKeys.put("layout/home_page_banner_0", R.layout.home_page_banner);
      sKeys.put("layout-sw720dp/home_page_banner_0", R.layout.home_page_banner);
      sKeys.put("layout/layout_add_rating_0", R.layout.layout_add_rating);
      sKeys.put("layout/layout_common_bottom_sheet_0", R.layout.layout_common_bottom_sheet);
      sKeys.put("layout/layout_coupon_code_0", R.layout.layout_coupon_code);
      sKeys.put("layout/layout_email_invite_0", R.layout.layout_email_invite);
      sKeys.put("layout/layout_friends_list_rating_0", R.layout.layout_friends_list_rating);
      sKeys.put("layout/layout_friends_rating_review_0", R.layout.layout_friends_rating_review);
      sKeys.put("layout/layout_friendsbottomsheet_0", R.layout.layout_friendsbottomsheet);
      sKeys.put("layout/layout_over_all_percentage_0", R.layout.layout_over_all_percentage);
      sKeys.put("layout/layout_payment_checkout_0", R.layout.layout_payment_checkout);
      sKeys.put("layout-land/layout_payment_checkout_0", R.layout.layout_payment_checkout);
      sKeys.put("layout/layout_payment_transaction_0", R.layout.layout_payment_transaction);
      sKeys.put("layout/layout_payment_webview_0", R.layout.layout_payment_webview);
      sKeys.put("layout/layout_proceed_to_pay_0", R.layout.layout_proceed_to_pay);
      sKeys.put("layout-land/layout_proceed_to_pay_0", R.layout.layout_proceed_to_pay);
      sKeys.put("layout/layout_remove_bottom_sheet_0", R.layout.layout_remove_bottom_sheet);
      sKeys.put("layout/layout_report_studio_0", R.layout.layout_report_studio);
      sKeys.put("layout/layout_thank_you_0", R.layout.layout_thank_you);
      sKeys.put("layout/login_bottom_sheet_0", R.layout.login_bottom_sheet);
      sKeys.put("layout/my_following_studio_fragment_0", R.layout.my_following_studio_fragment);
      sKeys.put("layout/offline_reels_activity_0", R.layout.offline_reels_activity);
      sKeys.put("layout/promo_reels_player_single_0", R.layout.promo_reels_player_single);
      sKeys.put("layout/redeem_coin_dialog_0", R.layout.redeem_coin_dialog);
      sKeys.put("layout/remove_dialog_0", R.layout.remove_dialog);
      sKeys.put("layout/sheet_select_profile_picture_0", R.layout.sheet_select_profile_picture);
      // The last of the 179 keys; the count equals the HashMap's initial capacity.
      sKeys.put("layout/studio_banner_0", R.layout.studio_banner);
    }

    /**
     * The private constructor blocks instances; only the static map is used.
     */
    private InnerLayoutIdLookup() {}
  }
}
