/*
 * Exposes the views of the fragment_me layout as public final fields and provides static factories
 * that inflate that layout or bind to an existing root of it. The two non-deprecated inflate
 * overloads and bind(View) fill in DataBindingUtil's default component and delegate to deprecated
 * overloads that take a component explicitly, and those pass the fragment_me layout id to
 * ViewDataBinding. The class is abstract, so each returned instance is the library's concrete
 * subclass, which passes every view to the single constructor. Callers then read the fields
 * directly, and nothing here reassigns them after construction.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

/**
 * Fields are sorted by name, case-sensitively, and the constructor takes its view arguments in
 * that same order, which keeps the long positional parameter list traceable field by field.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This field and the others typed plain View (divider2 through dividerWebSeries, plus
   * manageDeviceSettings) expose only View methods, so any subclass API needs a cast to the class
   * the layout declares.
   */
  @NonNull
  public final View contactUsDivider;

  /**
   * cvPremium is a ConstraintLayout while cvProfile below is a CardView, so the shared prefix says
   * nothing about type; check the declared type before calling CardView methods such as
   * setCardElevation.
   */
  @NonNull
  public final ConstraintLayout cvPremium;

  @NonNull
  public final CardView cvProfile;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View dividerChannel;

  @NonNull
  public final View dividerDownloads;

  @NonNull
  public final View dividerFriends;

  @NonNull
  public final View dividerLanguage;

  @NonNull
  public final View dividerLiveStreaming;

  @NonNull
  public final View dividerLogout;

  @NonNull
  public final View dividerMore;

  @NonNull
  public final View dividerMovies;

  @NonNull
  public final View dividerMy;

  @NonNull
  public final View dividerMyHistory;

  @NonNull
  public final View dividerPassword;

  @NonNull
  public final View dividerPrivacy;

  @NonNull
  public final View dividerRateUs;

  @NonNull
  public final View dividerSettings;

  @NonNull
  public final View dividerWebSeries;

  /**
   * imageView11 begins the run of ImageView fields, through which images, tint and visibility can
   * be set directly without looking views up by id.
   */
  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView ivChangePassword;

  @NonNull
  public final ImageView ivChannel;

  @NonNull
  public final ImageView ivContactUs;

  @NonNull
  public final ImageView ivDownloads;

  @NonNull
  public final ImageView ivEditProfile;

  @NonNull
  public final ImageView ivFriends;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivLiveStreaming;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final ImageView ivManageDevice;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivMovies;

  @NonNull
  public final ImageView ivMyWatchList;

  @NonNull
  public final ImageView ivPaymentHistory;

  @NonNull
  public final ImageView ivPrivacyPolicy;

  /**
   * ivProfileImage is typed AppCompatImageView, unlike the other iv fields typed ImageView, so
   * AppCompat-specific methods are reachable on it without a cast.
   */
  @NonNull
  public final AppCompatImageView ivProfileImage;

  @NonNull
  public final ImageView ivRateUs;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivWatchHistory;

  @NonNull
  public final ImageView ivWebSeries;

  @NonNull
  public final View manageDeviceSettings;

  /**
   * The field holds only the container itself; children added to it at runtime get no field here
   * and must be found through the container.
   */
  @NonNull
  public final LinearLayout multiProfileView;

  @NonNull
  public final ConstraintLayout navLayout;

  @NonNull
  public final LinearLayout profileView;

  /**
   * Every rl field shares the RelativeLayout type, so code that treats the rows alike, such as
   * attaching listeners, can gather them in one array without casts.
   */
  @NonNull
  public final RelativeLayout rlCategorySection;

  @NonNull
  public final RelativeLayout rlChannelSection;

  @NonNull
  public final RelativeLayout rlContactUs;

  @NonNull
  public final RelativeLayout rlDownloadsSection;

  @NonNull
  public final RelativeLayout rlFriendsSection;

  @NonNull
  public final RelativeLayout rlHeaderProfile;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final RelativeLayout rlLiveStreaming;

  @NonNull
  public final RelativeLayout rlLogoutSection;

  @NonNull
  public final RelativeLayout rlManageDevice;

  @NonNull
  public final RelativeLayout rlMoreSection;

  @NonNull
  public final RelativeLayout rlMyHistorySection;

  @NonNull
  public final RelativeLayout rlMyWatchlistSection;

  @NonNull
  public final RelativeLayout rlPasswordSection;

  @NonNull
  public final RelativeLayout rlPaymentHistorySection;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlPromoSection;

  @NonNull
  public final RelativeLayout rlRateUs;

  @NonNull
  public final RelativeLayout rlSettings;

  @NonNull
  public final RelativeLayout rlWebSeriesSection;

  /**
   * The NestedScrollView reference allows scrolling programmatically, for example
   * scroll.scrollTo(0, 0) to return to the top.
   */
  @NonNull
  public final NestedScrollView scroll;

  /**
   * textView4 is a plain TextView rather than a MaterialTextView like the tv fields that follow,
   * so Material-only methods need a different field.
   */
  @NonNull
  public final TextView textView4;

  @NonNull
  public final MaterialTextView tvAppVersion;

  @NonNull
  public final MaterialTextView tvChangePassword;

  @NonNull
  public final MaterialTextView tvChannel;

  @NonNull
  public final MaterialTextView tvContactUs;

  @NonNull
  public final MaterialTextView tvDownloads;

  @NonNull
  public final MaterialTextView tvFollowingStudio;

  @NonNull
  public final MaterialTextView tvFriends;

  @NonNull
  public final MaterialTextView tvHeaderCategory;

  @NonNull
  public final MaterialTextView tvHeaderMyUpdate;

  /**
   * tvIcon is typed ImageView despite its tv prefix, so TextView methods such as setText are not
   * available on it.
   */
  @NonNull
  public final ImageView tvIcon;

  @NonNull
  public final MaterialTextView tvLanguage;

  @NonNull
  public final MaterialTextView tvLiveStreaming;

  @NonNull
  public final MaterialTextView tvLogout;

  @NonNull
  public final MaterialTextView tvManageDevice;

  @NonNull
  public final MaterialTextView tvMore;

  @NonNull
  public final MaterialTextView tvMovies;

  @NonNull
  public final MaterialTextView tvMyHistory;

  /**
   * tvMyWatchList and tvMyWatchlist below differ only in the case of one letter and are separate
   * fields holding separate views, so code must use the exact spelling of the one it means.
   */
  @NonNull
  public final MaterialTextView tvMyWatchList;

  @NonNull
  public final MaterialTextView tvMyWatchlist;

  @NonNull
  public final MaterialTextView tvOthers;

  @NonNull
  public final MaterialTextView tvPrivacyPolicy;

  @NonNull
  public final MaterialTextView tvPromo;

  @NonNull
  public final MaterialTextView tvRateUs;

  @NonNull
  public final MaterialTextView tvSettings;

  @NonNull
  public final MaterialTextView tvSocialConnect;

  /**
   * The tvSub fields run alphabetically from tvSubChannel to tvSubWebSeries and are all
   * MaterialTextView, so they accept the same text and style calls.
   */
  @NonNull
  public final MaterialTextView tvSubChannel;

  @NonNull
  public final MaterialTextView tvSubContactUs;

  @NonNull
  public final MaterialTextView tvSubDownloads;

  @NonNull
  public final MaterialTextView tvSubFriends;

  @NonNull
  public final MaterialTextView tvSubLanguage;

  @NonNull
  public final MaterialTextView tvSubLiveStreaming;

  @NonNull
  public final MaterialTextView tvSubLogout;

  @NonNull
  public final MaterialTextView tvSubManageDevice;

  @NonNull
  public final MaterialTextView tvSubMore;

  @NonNull
  public final MaterialTextView tvSubMovies;

  @NonNull
  public final MaterialTextView tvSubMyHistory;

  @NonNull
  public final MaterialTextView tvSubMyWatchlist;

  @NonNull
  public final MaterialTextView tvSubPassword;

  @NonNull
  public final MaterialTextView tvSubPrivacyPolicy;

  @NonNull
  public final MaterialTextView tvSubRateUs;

  @NonNull
  public final MaterialTextView tvSubSettings;

  @NonNull
  public final MaterialTextView tvSubTransactionHistory;

  @NonNull
  public final MaterialTextView tvSubWebSeries;

  @NonNull
  public final MaterialTextView tvTransactionHistory;

  @NonNull
  public final MaterialTextView tvUpdateApp;

  @NonNull
  public final MaterialTextView tvUpdateEdit;

  @NonNull
  public final MaterialTextView tvUserName;

  @NonNull
  public final MaterialTextView tvWebSeries;

  /**
   * Every argument is positional and dozens of them share the type View or MaterialTextView, so
   * inserting or reordering a parameter would still compile while shifting views into the wrong
   * fields.
   */
  public FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, View contactUsDivider, ConstraintLayout cvPremium,
      CardView cvProfile, View divider2, View divider3, View divider4, View dividerChannel,
      View dividerDownloads, View dividerFriends, View dividerLanguage, View dividerLiveStreaming,
      View dividerLogout, View dividerMore, View dividerMovies, View dividerMy,
      View dividerMyHistory, View dividerPassword, View dividerPrivacy, View dividerRateUs,
      View dividerSettings, View dividerWebSeries, ImageView imageView11, ImageView ivChangePassword,
      ImageView ivChannel, ImageView ivContactUs, ImageView ivDownloads, ImageView ivEditProfile,
      ImageView ivFriends, ImageView ivLanguage, ImageView ivLiveStreaming, ImageView ivLogout,
      ImageView ivManageDevice, ImageView ivMore, ImageView ivMovies, ImageView ivMyWatchList,
      ImageView ivPaymentHistory, ImageView ivPrivacyPolicy, AppCompatImageView ivProfileImage,
      ImageView ivRateUs, ImageView ivSettings, ImageView ivWatchHistory, ImageView ivWebSeries,
      View manageDeviceSettings, LinearLayout multiProfileView, ConstraintLayout navLayout,
      LinearLayout profileView, RelativeLayout rlCategorySection, RelativeLayout rlChannelSection,
      RelativeLayout rlContactUs, RelativeLayout rlDownloadsSection,
      RelativeLayout rlFriendsSection, RelativeLayout rlHeaderProfile, RelativeLayout rlLanguage,
      RelativeLayout rlLiveStreaming, RelativeLayout rlLogoutSection,
      RelativeLayout rlManageDevice, RelativeLayout rlMoreSection,
      RelativeLayout rlMyHistorySection, RelativeLayout rlMyWatchlistSection,
      RelativeLayout rlPasswordSection, RelativeLayout rlPaymentHistorySection,
      RelativeLayout rlPrivacyPolicy, RelativeLayout rlPromoSection, RelativeLayout rlRateUs,
      RelativeLayout rlSettings, RelativeLayout rlWebSeriesSection, NestedScrollView scroll,
      TextView textView4, MaterialTextView tvAppVersion, MaterialTextView tvChangePassword,
      MaterialTextView tvChannel, MaterialTextView tvContactUs, MaterialTextView tvDownloads,
      MaterialTextView tvFollowingStudio, MaterialTextView tvFriends,
      MaterialTextView tvHeaderCategory, MaterialTextView tvHeaderMyUpdate, ImageView tvIcon,
      MaterialTextView tvLanguage, MaterialTextView tvLiveStreaming, MaterialTextView tvLogout,
      MaterialTextView tvManageDevice, MaterialTextView tvMore, MaterialTextView tvMovies,
      MaterialTextView tvMyHistory, MaterialTextView tvMyWatchList, MaterialTextView tvMyWatchlist,
      MaterialTextView tvOthers, MaterialTextView tvPrivacyPolicy, MaterialTextView tvPromo,
      MaterialTextView tvRateUs, MaterialTextView tvSettings, MaterialTextView tvSocialConnect,
      MaterialTextView tvSubChannel, MaterialTextView tvSubContactUs,
      MaterialTextView tvSubDownloads, MaterialTextView tvSubFriends,
      MaterialTextView tvSubLanguage, MaterialTextView tvSubLiveStreaming,
      MaterialTextView tvSubLogout, MaterialTextView tvSubManageDevice,
      MaterialTextView tvSubMore, MaterialTextView tvSubMovies,
      MaterialTextView tvSubMyHistory, MaterialTextView tvSubMyWatchlist,
      MaterialTextView tvSubPassword, MaterialTextView tvSubPrivacyPolicy,
      MaterialTextView tvSubRateUs, MaterialTextView tvSubSettings,
      MaterialTextView tvSubTransactionHistory, MaterialTextView tvSubWebSeries,
      MaterialTextView tvTransactionHistory, MaterialTextView tvUpdateApp,
      MaterialTextView tvUpdateEdit, MaterialTextView tvUserName, MaterialTextView tvWebSeries) {
    // The base class receives the binding component, the root view and the number of local
    // observable fields it must track before any view field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies the parameter of the same name; swapping two same-typed lines would
    // compile yet point a field at the wrong view.
    this.appBarLayout = appBarLayout;
    this.contactUsDivider = contactUsDivider;
    this.cvPremium = cvPremium;
    this.cvProfile = cvProfile;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.dividerChannel = dividerChannel;
    this.dividerDownloads = dividerDownloads;
    this.dividerFriends = dividerFriends;
    this.dividerLanguage = dividerLanguage;
    this.dividerLiveStreaming = dividerLiveStreaming;
    this.dividerLogout = dividerLogout;
    this.dividerMore = dividerMore;
    this.dividerMovies = dividerMovies;
    this.dividerMy = dividerMy;
    this.dividerMyHistory = dividerMyHistory;
    this.dividerPassword = dividerPassword;
    this.dividerPrivacy = dividerPrivacy;
    this.dividerRateUs = dividerRateUs;
    this.dividerSettings = dividerSettings;
    this.dividerWebSeries = dividerWebSeries;
    this.imageView11 = imageView11;
    this.ivChangePassword = ivChangePassword;
    this.ivChannel = ivChannel;
    this.ivContactUs = ivContactUs;
    this.ivDownloads = ivDownloads;
    this.ivEditProfile = ivEditProfile;
    this.ivFriends = ivFriends;
    this.ivLanguage = ivLanguage;
    this.ivLiveStreaming = ivLiveStreaming;
    this.ivLogout = ivLogout;
    this.ivManageDevice = ivManageDevice;
    this.ivMore = ivMore;
    this.ivMovies = ivMovies;
    this.ivMyWatchList = ivMyWatchList;
    this.ivPaymentHistory = ivPaymentHistory;
    this.ivPrivacyPolicy = ivPrivacyPolicy;
    this.ivProfileImage = ivProfileImage;
    this.ivRateUs = ivRateUs;
    this.ivSettings = ivSettings;
    this.ivWatchHistory = ivWatchHistory;
    this.ivWebSeries = ivWebSeries;
    this.manageDeviceSettings = manageDeviceSettings;
    this.multiProfileView = multiProfileView;
    this.navLayout = navLayout;
    this.profileView = profileView;
    this.rlCategorySection = rlCategorySection;
    this.rlChannelSection = rlChannelSection;
    this.rlContactUs = rlContactUs;
    this.rlDownloadsSection = rlDownloadsSection;
    this.rlFriendsSection = rlFriendsSection;
    this.rlHeaderProfile = rlHeaderProfile;
    this.rlLanguage = rlLanguage;
    this.rlLiveStreaming = rlLiveStreaming;
    this.rlLogoutSection = rlLogoutSection;
    this.rlManageDevice = rlManageDevice;
    this.rlMoreSection = rlMoreSection;
    this.rlMyHistorySection = rlMyHistorySection;
    this.rlMyWatchlistSection = rlMyWatchlistSection;
    this.rlPasswordSection = rlPasswordSection;
    this.rlPaymentHistorySection = rlPaymentHistorySection;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlPromoSection = rlPromoSection;
    this.rlRateUs = rlRateUs;
    this.rlSettings = rlSettings;
    this.rlWebSeriesSection = rlWebSeriesSection;
    this.scroll = scroll;
    this.textView4 = textView4;
    this.tvAppVersion = tvAppVersion;
    this.tvChangePassword = tvChangePassword;
    this.tvChannel = tvChannel;
    this.tvContactUs = tvContactUs;
    this.tvDownloads = tvDownloads;
    this.tvFollowingStudio = tvFollowingStudio;
    this.tvFriends = tvFriends;
    this.tvHeaderCategory = tvHeaderCategory;
    this.tvHeaderMyUpdate = tvHeaderMyUpdate;
    this.tvIcon = tvIcon;
    this.tvLanguage = tvLanguage;
    this.tvLiveStreaming = tvLiveStreaming;
    this.tvLogout = tvLogout;
    this.tvManageDevice = tvManageDevice;
    this.tvMore = tvMore;
    this.tvMovies = tvMovies;
    this.tvMyHistory = tvMyHistory;
    this.tvMyWatchList = tvMyWatchList;
    this.tvMyWatchlist = tvMyWatchlist;
    this.tvOthers = tvOthers;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvPromo = tvPromo;
    this.tvRateUs = tvRateUs;
    this.tvSettings = tvSettings;
    this.tvSocialConnect = tvSocialConnect;
    this.tvSubChannel = tvSubChannel;
    this.tvSubContactUs = tvSubContactUs;
    this.tvSubDownloads = tvSubDownloads;
    this.tvSubFriends = tvSubFriends;
    this.tvSubLanguage = tvSubLanguage;
    this.tvSubLiveStreaming = tvSubLiveStreaming;
    this.tvSubLogout = tvSubLogout;
    this.tvSubManageDevice = tvSubManageDevice;
    this.tvSubMore = tvSubMore;
    this.tvSubMovies = tvSubMovies;
    this.tvSubMyHistory = tvSubMyHistory;
    this.tvSubMyWatchlist = tvSubMyWatchlist;
    this.tvSubPassword = tvSubPassword;
    this.tvSubPrivacyPolicy = tvSubPrivacyPolicy;
    this.tvSubRateUs = tvSubRateUs;
    this.tvSubSettings = tvSubSettings;
    this.tvSubTransactionHistory = tvSubTransactionHistory;
    this.tvSubWebSeries = tvSubWebSeries;
    this.tvTransactionHistory = tvTransactionHistory;
    this.tvUpdateApp = tvUpdateApp;
    this.tvUpdateEdit = tvUpdateEdit;
    this.tvUserName = tvUserName;
    this.tvWebSeries = tvWebSeries;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; passing a root with false still
    // lets the inflater use root's layout params for the new tree without attaching it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with the fragment_me id, so the returned binding
    // always matches this layout regardless of which component is passed.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so it forwards to the component-only variant rather than the
    // one taking root and attachToRoot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the new tree detached and without parent layout params, so
    // the caller must add binding.getRoot() to a container itself.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  public static FragmentMeBinding bind(@NonNull View view) {
    // Use this when the fragment_me tree already exists, for example a view inflated elsewhere, to
    // get field access without inflating it a second time.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from fragment_me, since the cast assumes the
    // library returns this binding type for that layout id.
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
