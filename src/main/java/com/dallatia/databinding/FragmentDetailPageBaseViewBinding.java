/*
 * Holds direct, typed references to the views of the fragment_detail_page_base_view layout, so
 * fragment code can reach them without findViewById lookups. Instances come from the static
 * inflate and bind methods. The plain overloads fetch DataBindingUtil's default component and pass
 * it to the deprecated overloads. Those call into ViewDataBinding to inflate the layout, or to
 * wrap an existing view, and then cast the result to this type. The class is abstract, so any
 * object returned is necessarily a subclass instance. That subclass's constructor passes every
 * view up to the constructor here, which stores each one in a public final field.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;
import com.dallatia.shodetailpage.view.CustomShapeImageView;
import com.dallatia.views.playercustomview.CustomPlayerView;

/**
 * Abstract, so it cannot be constructed directly; only a subclass can call the constructor below.
 * All view references are public final fields and stay fixed for the lifetime of the binding. If
 * the layout is inflated again, a new binding object holds the new views; the fields of this one
 * cannot be reassigned.
 */
public abstract class FragmentDetailPageBaseViewBinding extends ViewDataBinding {
  /**
   * Each field below refers to one view of the inflated layout and is written once, in the
   * constructor. The NonNull mark tells callers the reference is never null. A null constructor
   * argument would therefore break that promise and surface as a NullPointerException wherever
   * fragment code dereferences the field.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout audienceHeader;

  @NonNull
  public final LinearLayout audienceRatingSection;

  @NonNull
  public final ConstraintLayout audienceReaction;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LottieAnimationView castingAnimation;

  @NonNull
  public final ConstraintLayout castingSection;

  @NonNull
  public final ConstraintLayout ccSupportUs;

  @NonNull
  public final ConstraintLayout clDetailsMain;

  @NonNull
  public final ConstraintLayout clDetailsShimmer;

  @NonNull
  public final ConstraintLayout clScheduledOn;

  @NonNull
  public final LinearLayout coinFooterSection;

  @NonNull
  public final LinearLayout coinSection;

  @NonNull
  public final LinearLayout coinSectionFooter;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  /**
   * Typed as plain View, unlike the CardView-typed cvShareHeaderFooter below, so only View methods
   * are reachable through this reference.
   */
  @NonNull
  public final View cvShareHeader;

  @NonNull
  public final CardView cvShareHeaderFooter;

  @NonNull
  public final CardView cvStudioImage;

  @NonNull
  public final CardView cvToolbarType;

  @NonNull
  public final CardView cvType;

  @NonNull
  public final RelativeLayout cvWatchLaterFooter;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies that visibility
   * to every view it references, and on the next layout pass it overrides visibility set on those
   * views individually. The same holds for downloadsProgressViewgroup, downloadsViewgroup and
   * group below.
   */
  @NonNull
  public final Group cvWatchLaterHeader;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final View dividerDetail;

  @NonNull
  public final View dividerDetailOne;

  @NonNull
  public final View dividerDetailTwo;

  @NonNull
  public final View dividerFooter;

  @NonNull
  public final View dividerFooterSection;

  @NonNull
  public final View dividerSection;

  @NonNull
  public final View dividerToolbar;

  @NonNull
  public final View dividerUserRating;

  @NonNull
  public final Group downloadsProgressViewgroup;

  @NonNull
  public final Group downloadsViewgroup;

  @NonNull
  public final TextView emptyRating;

  @NonNull
  public final View errorView;

  @NonNull
  public final ImageView gradient;

  @NonNull
  public final Group group;

  /**
   * Typed as a ConstraintLayout Barrier, not a Guideline. Its position follows the outermost edge
   * of the views it references in its direction, whereas the Guideline in guidelineSchedule sits
   * at a fixed offset or percentage.
   */
  @NonNull
  public final Barrier guideline;

  @NonNull
  public final Guideline guidelineSchedule;

  @NonNull
  public final CoordinatorLayout htabMaincontent;

  @NonNull
  public final RelativeLayout iconParent;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout infoSection;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivCasting;

  /**
   * A Material CircularProgressIndicator rather than an ImageView, so it is driven through
   * progress values and indeterminate state, not through image setters.
   */
  @NonNull
  public final CircularProgressIndicator ivChangeDownloadsIcon;

  @NonNull
  public final ImageView ivDownloadsInnerIcon;

  @NonNull
  public final CustomShapeImageView ivImageOne;

  @NonNull
  public final CustomShapeImageView ivImageThree;

  @NonNull
  public final CustomShapeImageView ivImageTwo;

  @NonNull
  public final ImageView ivMovieTitleImage;

  @NonNull
  public final LottieAnimationView ivPlayingLive;

  @NonNull
  public final ImageView ivPosterImage;

  @NonNull
  public final ImageView ivSchedule;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShareFooter;

  @NonNull
  public final ImageView ivShoDownloads;

  @NonNull
  public final ImageView ivStudioImage;

  @NonNull
  public final ImageView ivStudioPicture;

  /**
   * Typed MaterialTextView, so it displays text rather than a drawable; ivType below has the same
   * type.
   */
  @NonNull
  public final MaterialTextView ivToolbarType;

  @NonNull
  public final MaterialTextView ivType;

  @NonNull
  public final ImageView ivVolumeControl;

  @NonNull
  public final ImageView ivWatchLater;

  @NonNull
  public final ImageView ivWatchLaterFooter;

  @NonNull
  public final LottieAnimationView lavDonate;

  @NonNull
  public final LinearLayout llBackHome;

  @NonNull
  public final LinearLayout llPaySection;

  @NonNull
  public final ConstraintLayout maturityRestriction;

  @NonNull
  public final ConstraintLayout moviePrice;

  @NonNull
  public final ConstraintLayout moviePriceCoin;

  @NonNull
  public final ConstraintLayout moviePriceCoinFooter;

  @NonNull
  public final ConstraintLayout moviePriceFooter;

  @NonNull
  public final TextView movieTextCoinFooter;

  @NonNull
  public final MaterialTextView movieTitleName;

  @NonNull
  public final RelativeLayout nameSection;

  /**
   * A ViewPager shows no pages until an adapter is set on it, and nothing in this class sets one.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RelativeLayout parentRating;

  @NonNull
  public final RelativeLayout paymentSection;

  @NonNull
  public final ConstraintLayout playerView;

  @NonNull
  public final TextView privateMessage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final CustomPlayerView promoPlayer;

  @NonNull
  public final LinearLayout ratingSectionAvailable;

  @NonNull
  public final LinearLayout ratingSectionEmpty;

  @NonNull
  public final LinearLayout reactionHeader;

  @NonNull
  public final LinearLayout restrictLayout;

  @NonNull
  public final RelativeLayout rlImageOne;

  @NonNull
  public final RelativeLayout rlImageThree;

  @NonNull
  public final RelativeLayout rlImageTwo;

  @NonNull
  public final RelativeLayout rlTabBackground;

  @NonNull
  public final RelativeLayout rlViewpager;

  @NonNull
  public final RelativeLayout rvFooterPay;

  @NonNull
  public final RelativeLayout rvHeaderPay;

  @NonNull
  public final TextView scheduleDateFooter;

  @NonNull
  public final ConstraintLayout scheduleOnFooter;

  @NonNull
  public final ImageView shadow1;

  @NonNull
  public final ImageView sharePromo;

  @NonNull
  public final TabLayout shoDetailTab;

  /**
   * The shimmer animation plays only between startShimmer and stopShimmer calls. This binding
   * calls neither, so the caller owns that start and stop sequence.
   */
  @NonNull
  public final ShimmerFrameLayout slDetailsHeader;

  /**
   * Unlike slDetailsHeader, this is typed as plain View, so shimmer methods such as startShimmer
   * are not reachable through it.
   */
  @NonNull
  public final View slPromo;

  @NonNull
  public final RelativeLayout studioSection;

  @NonNull
  public final LinearLayout subscriberSection;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialCardView toolbarIcon;

  @NonNull
  public final MaterialTextView toolbarMovieTitleName;

  @NonNull
  public final MaterialTextView toolbarStudioName;

  @NonNull
  public final MaterialTextView toolbarStudioPresent;

  @NonNull
  public final MaterialTextView toolbarTvShoSeriesDetails;

  @NonNull
  public final MaterialTextView tvAudienceDivideRating;

  @NonNull
  public final MaterialTextView tvAudienceDivideRating5;

  @NonNull
  public final MaterialTextView tvAudienceRating;

  @NonNull
  public final TextView tvBackHome;

  @NonNull
  public final TextView tvCastStatus;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvCoinCountFooter;

  /**
   * Typed RelativeLayout rather than TextView, so setText cannot be called on this reference; it
   * is a container.
   */
  @NonNull
  public final RelativeLayout tvCoinFooter;

  @NonNull
  public final TextView tvEpisodeDetails;

  @NonNull
  public final TextView tvEpisodeDetailsFooter;

  @NonNull
  public final TextView tvFeelerUser;

  @NonNull
  public final TextView tvGeoRestrictionText;

  @NonNull
  public final TextView tvIvShareTitle;

  @NonNull
  public final TextView tvMovieInfo;

  @NonNull
  public final TextView tvScheduleCountFooter;

  @NonNull
  public final TextView tvScheduleOn;

  @NonNull
  public final TextView tvScheduleOnDate;

  @NonNull
  public final TextView tvScheduleOnFooter;

  @NonNull
  public final TextView tvScheduledOn;

  @NonNull
  public final TextView tvShoDownloadsTitle;

  @NonNull
  public final MaterialTextView tvShoSeriesDetails;

  @NonNull
  public final MaterialTextView tvStdioName;

  @NonNull
  public final TextView tvSubscriptionMessage;

  @NonNull
  public final MaterialTextView tvTotalAudienceRating;

  @NonNull
  public final MaterialTextView tvUserRating;

  /**
   * Typed LinearLayout, so like tvCoinFooter it is a container and offers no setText.
   */
  @NonNull
  public final LinearLayout tvUserRatingEmpty;

  @NonNull
  public final MaterialTextView tvVideoPrice;

  @NonNull
  public final MaterialTextView tvVideoPriceFooter;

  @NonNull
  public final TextView tvWatchLaterTitle;

  @NonNull
  public final TextView tvWith;

  @NonNull
  public final TextView tvWithFooter;

  @NonNull
  public final MaterialTextView tvYourRating;

  @NonNull
  public final LinearLayout userRatingParent;

  @NonNull
  public final LinearLayout userRatingSection;

  /**
   * ProgressBar clamps progress into its range. With a max of 100, setProgress(150) shows a full
   * bar and setProgress(-5) shows an empty one. watchDurationBarBottom behaves the same way.
   */
  @NonNull
  public final ProgressBar watchDurationBar;

  @NonNull
  public final ProgressBar watchDurationBarBottom;

  @NonNull
  public final TextView watchedTime;

  @NonNull
  public final TextView watchedTimeFooter;

  /**
   * Runs the base-class setup, then stores each view argument in the field of the same name. The
   * arguments are positional and many share a type. If a subclass swaps two TextView arguments,
   * the code still compiles but wires each field to the wrong view, so the subclass must pass them
   * in exactly this parameter order. _localFieldCount is forwarded unchanged to ViewDataBinding,
   * which sizes its per-field observer tracking from it.
   */
  public FragmentDetailPageBaseViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, LinearLayout audienceHeader,
      LinearLayout audienceRatingSection, ConstraintLayout audienceReaction, ImageView back,
      LottieAnimationView castingAnimation, ConstraintLayout castingSection,
      ConstraintLayout ccSupportUs, ConstraintLayout clDetailsMain,
      ConstraintLayout clDetailsShimmer, ConstraintLayout clScheduledOn,
      LinearLayout coinFooterSection, LinearLayout coinSection, LinearLayout coinSectionFooter,
      CollapsingToolbarLayout collapseToolbar, View cvShareHeader, CardView cvShareHeaderFooter,
      CardView cvStudioImage, CardView cvToolbarType, CardView cvType,
      RelativeLayout cvWatchLaterFooter, Group cvWatchLaterHeader,
      ConstraintLayout detailLayout, View dividerDetail, View dividerDetailOne,
      View dividerDetailTwo, View dividerFooter, View dividerFooterSection, View dividerSection,
      View dividerToolbar, View dividerUserRating, Group downloadsProgressViewgroup,
      Group downloadsViewgroup, TextView emptyRating, View errorView, ImageView gradient,
      Group group, Barrier guideline, Guideline guidelineSchedule,
      CoordinatorLayout htabMaincontent, RelativeLayout iconParent, ImageView imageView1,
      ImageView imageView2, LinearLayout infoSection, ImageView ivBackground, ImageView ivCasting,
      CircularProgressIndicator ivChangeDownloadsIcon, ImageView ivDownloadsInnerIcon,
      CustomShapeImageView ivImageOne, CustomShapeImageView ivImageThree,
      CustomShapeImageView ivImageTwo, ImageView ivMovieTitleImage,
      LottieAnimationView ivPlayingLive, ImageView ivPosterImage, ImageView ivSchedule,
      ImageView ivShare, ImageView ivShareFooter, ImageView ivShoDownloads,
      ImageView ivStudioImage, ImageView ivStudioPicture, MaterialTextView ivToolbarType,
      MaterialTextView ivType, ImageView ivVolumeControl, ImageView ivWatchLater,
      ImageView ivWatchLaterFooter, LottieAnimationView lavDonate, LinearLayout llBackHome,
      LinearLayout llPaySection, ConstraintLayout maturityRestriction, ConstraintLayout moviePrice,
      ConstraintLayout moviePriceCoin, ConstraintLayout moviePriceCoinFooter,
      ConstraintLayout moviePriceFooter, TextView movieTextCoinFooter,
      MaterialTextView movieTitleName, RelativeLayout nameSection, ViewPager pager,
      ConstraintLayout parent, RelativeLayout parentRating, RelativeLayout paymentSection,
      ConstraintLayout playerView, TextView privateMessage, ProgressBar progress,
      CustomPlayerView promoPlayer, LinearLayout ratingSectionAvailable,
      LinearLayout ratingSectionEmpty, LinearLayout reactionHeader, LinearLayout restrictLayout,
      RelativeLayout rlImageOne, RelativeLayout rlImageThree, RelativeLayout rlImageTwo,
      RelativeLayout rlTabBackground, RelativeLayout rlViewpager, RelativeLayout rvFooterPay,
      RelativeLayout rvHeaderPay, TextView scheduleDateFooter, ConstraintLayout scheduleOnFooter,
      ImageView shadow1, ImageView sharePromo, TabLayout shoDetailTab,
      ShimmerFrameLayout slDetailsHeader, View slPromo, RelativeLayout studioSection,
      LinearLayout subscriberSection, TextView textView2, Toolbar toolbar,
      MaterialCardView toolbarIcon, MaterialTextView toolbarMovieTitleName,
      MaterialTextView toolbarStudioName, MaterialTextView toolbarStudioPresent,
      MaterialTextView toolbarTvShoSeriesDetails, MaterialTextView tvAudienceDivideRating,
      MaterialTextView tvAudienceDivideRating5, MaterialTextView tvAudienceRating,
      TextView tvBackHome, TextView tvCastStatus, TextView tvCoinCount, TextView tvCoinCountFooter,
      RelativeLayout tvCoinFooter, TextView tvEpisodeDetails, TextView tvEpisodeDetailsFooter,
      TextView tvFeelerUser, TextView tvGeoRestrictionText, TextView tvIvShareTitle,
      TextView tvMovieInfo, TextView tvScheduleCountFooter, TextView tvScheduleOn,
      TextView tvScheduleOnDate, TextView tvScheduleOnFooter, TextView tvScheduledOn,
      TextView tvShoDownloadsTitle, MaterialTextView tvShoSeriesDetails,
      MaterialTextView tvStdioName, TextView tvSubscriptionMessage,
      MaterialTextView tvTotalAudienceRating, MaterialTextView tvUserRating,
      LinearLayout tvUserRatingEmpty, MaterialTextView tvVideoPrice,
      MaterialTextView tvVideoPriceFooter, TextView tvWatchLaterTitle, TextView tvWith,
      TextView tvWithFooter, MaterialTextView tvYourRating, LinearLayout userRatingParent,
      LinearLayout userRatingSection, ProgressBar watchDurationBar,
      ProgressBar watchDurationBarBottom, TextView watchedTime, TextView watchedTimeFooter) {
    // Java requires the base constructor to run first. It records the binding component and root
    // view before any field below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // These are plain reference assignments with no null checks. Whatever the subclass passes,
    // null included, is what each field holds from here on.
    this.appBarLayout = appBarLayout;
    this.audienceHeader = audienceHeader;
    this.audienceRatingSection = audienceRatingSection;
    this.audienceReaction = audienceReaction;
    this.back = back;
    this.castingAnimation = castingAnimation;
    this.castingSection = castingSection;
    this.ccSupportUs = ccSupportUs;
    this.clDetailsMain = clDetailsMain;
    this.clDetailsShimmer = clDetailsShimmer;
    this.clScheduledOn = clScheduledOn;
    this.coinFooterSection = coinFooterSection;
    this.coinSection = coinSection;
    this.coinSectionFooter = coinSectionFooter;
    this.collapseToolbar = collapseToolbar;
    this.cvShareHeader = cvShareHeader;
    this.cvShareHeaderFooter = cvShareHeaderFooter;
    this.cvStudioImage = cvStudioImage;
    this.cvToolbarType = cvToolbarType;
    this.cvType = cvType;
    this.cvWatchLaterFooter = cvWatchLaterFooter;
    this.cvWatchLaterHeader = cvWatchLaterHeader;
    this.detailLayout = detailLayout;
    this.dividerDetail = dividerDetail;
    this.dividerDetailOne = dividerDetailOne;
    this.dividerDetailTwo = dividerDetailTwo;
    this.dividerFooter = dividerFooter;
    this.dividerFooterSection = dividerFooterSection;
    this.dividerSection = dividerSection;
    this.dividerToolbar = dividerToolbar;
    this.dividerUserRating = dividerUserRating;
    this.downloadsProgressViewgroup = downloadsProgressViewgroup;
    this.downloadsViewgroup = downloadsViewgroup;
    this.emptyRating = emptyRating;
    this.errorView = errorView;
    this.gradient = gradient;
    this.group = group;
    this.guideline = guideline;
    this.guidelineSchedule = guidelineSchedule;
    this.htabMaincontent = htabMaincontent;
    this.iconParent = iconParent;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.infoSection = infoSection;
    this.ivBackground = ivBackground;
    this.ivCasting = ivCasting;
    this.ivChangeDownloadsIcon = ivChangeDownloadsIcon;
    this.ivDownloadsInnerIcon = ivDownloadsInnerIcon;
    this.ivImageOne = ivImageOne;
    this.ivImageThree = ivImageThree;
    this.ivImageTwo = ivImageTwo;
    this.ivMovieTitleImage = ivMovieTitleImage;
    this.ivPlayingLive = ivPlayingLive;
    this.ivPosterImage = ivPosterImage;
    this.ivSchedule = ivSchedule;
    this.ivShare = ivShare;
    this.ivShareFooter = ivShareFooter;
    this.ivShoDownloads = ivShoDownloads;
    this.ivStudioImage = ivStudioImage;
    this.ivStudioPicture = ivStudioPicture;
    this.ivToolbarType = ivToolbarType;
    this.ivType = ivType;
    this.ivVolumeControl = ivVolumeControl;
    this.ivWatchLater = ivWatchLater;
    this.ivWatchLaterFooter = ivWatchLaterFooter;
    this.lavDonate = lavDonate;
    this.llBackHome = llBackHome;
    this.llPaySection = llPaySection;
    this.maturityRestriction = maturityRestriction;
    this.moviePrice = moviePrice;
    this.moviePriceCoin = moviePriceCoin;
    this.moviePriceCoinFooter = moviePriceCoinFooter;
    this.moviePriceFooter = moviePriceFooter;
    this.movieTextCoinFooter = movieTextCoinFooter;
    this.movieTitleName = movieTitleName;
    this.nameSection = nameSection;
    this.pager = pager;
    this.parent = parent;
    this.parentRating = parentRating;
    this.paymentSection = paymentSection;
    this.playerView = playerView;
    this.privateMessage = privateMessage;
    this.progress = progress;
    this.promoPlayer = promoPlayer;
    this.ratingSectionAvailable = ratingSectionAvailable;
    this.ratingSectionEmpty = ratingSectionEmpty;
    this.reactionHeader = reactionHeader;
    this.restrictLayout = restrictLayout;
    this.rlImageOne = rlImageOne;
    this.rlImageThree = rlImageThree;
    this.rlImageTwo = rlImageTwo;
    this.rlTabBackground = rlTabBackground;
    this.rlViewpager = rlViewpager;
    this.rvFooterPay = rvFooterPay;
    this.rvHeaderPay = rvHeaderPay;
    this.scheduleDateFooter = scheduleDateFooter;
    this.scheduleOnFooter = scheduleOnFooter;
    this.shadow1 = shadow1;
    this.sharePromo = sharePromo;
    this.shoDetailTab = shoDetailTab;
    this.slDetailsHeader = slDetailsHeader;
    this.slPromo = slPromo;
    this.studioSection = studioSection;
    this.subscriberSection = subscriberSection;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.toolbarIcon = toolbarIcon;
    this.toolbarMovieTitleName = toolbarMovieTitleName;
    this.toolbarStudioName = toolbarStudioName;
    this.toolbarStudioPresent = toolbarStudioPresent;
    this.toolbarTvShoSeriesDetails = toolbarTvShoSeriesDetails;
    this.tvAudienceDivideRating = tvAudienceDivideRating;
    this.tvAudienceDivideRating5 = tvAudienceDivideRating5;
    this.tvAudienceRating = tvAudienceRating;
    this.tvBackHome = tvBackHome;
    this.tvCastStatus = tvCastStatus;
    this.tvCoinCount = tvCoinCount;
    this.tvCoinCountFooter = tvCoinCountFooter;
    this.tvCoinFooter = tvCoinFooter;
    this.tvEpisodeDetails = tvEpisodeDetails;
    this.tvEpisodeDetailsFooter = tvEpisodeDetailsFooter;
    this.tvFeelerUser = tvFeelerUser;
    this.tvGeoRestrictionText = tvGeoRestrictionText;
    this.tvIvShareTitle = tvIvShareTitle;
    this.tvMovieInfo = tvMovieInfo;
    this.tvScheduleCountFooter = tvScheduleCountFooter;
    this.tvScheduleOn = tvScheduleOn;
    this.tvScheduleOnDate = tvScheduleOnDate;
    this.tvScheduleOnFooter = tvScheduleOnFooter;
    this.tvScheduledOn = tvScheduledOn;
    this.tvShoDownloadsTitle = tvShoDownloadsTitle;
    this.tvShoSeriesDetails = tvShoSeriesDetails;
    this.tvStdioName = tvStdioName;
    this.tvSubscriptionMessage = tvSubscriptionMessage;
    this.tvTotalAudienceRating = tvTotalAudienceRating;
    this.tvUserRating = tvUserRating;
    this.tvUserRatingEmpty = tvUserRatingEmpty;
    this.tvVideoPrice = tvVideoPrice;
    this.tvVideoPriceFooter = tvVideoPriceFooter;
    this.tvWatchLaterTitle = tvWatchLaterTitle;
    this.tvWith = tvWith;
    this.tvWithFooter = tvWithFooter;
    this.tvYourRating = tvYourRating;
    this.userRatingParent = userRatingParent;
    this.userRatingSection = userRatingSection;
    this.watchDurationBar = watchDurationBar;
    this.watchDurationBarBottom = watchDurationBarBottom;
    this.watchedTime = watchedTime;
    this.watchedTimeFooter = watchedTimeFooter;
  }

  /**
   * Inflates the layout using root, and DataBindingUtil's default component. With attachToRoot
   * false, the new view takes layout parameters from root but is not added to it; with true, it is
   * also added to root. A null root leaves the inflated root with no parent layout parameters.
   */
  @NonNull
  public static FragmentDetailPageBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload, which performs the actual inflation for
    // this signature.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentDetailPageBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates the given layout ID and returns its binding object.
    // The cast succeeds when that object is a subclass of this type; any other binding type would
    // throw ClassCastException here. The component is typed as Object, so nothing checks at
    // compile time that it is a DataBindingComponent.
    return (FragmentDetailPageBaseViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail_page_base_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached. Without a container to supply layout
   * parameters, the layout's root width and height attributes have nothing to apply against until
   * the view is added to a parent.
   */
  @NonNull
  public static FragmentDetailPageBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component; the two-argument overload below then fixes root to null and
    // attachToRoot to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentDetailPageBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument inflate with a null root and attachToRoot false, so this
    // call never attaches the view anywhere.
    return (FragmentDetailPageBaseViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail_page_base_view, null, false, component);
  }

  /**
   * Wraps an already-inflated view instead of inflating a new one. The view should be the root of
   * fragment_detail_page_base_view, because the lookup below is keyed on that layout ID. Unlike
   * the inflate methods, the return value carries no NonNull mark.
   */
  public static FragmentDetailPageBaseViewBinding bind(@NonNull View view) {
    // Uses the default component, just as the plain inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentDetailPageBaseViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The protected ViewDataBinding.bind call builds a binding for view under the given layout ID,
    // and the cast narrows it to this type. An object of another binding type would fail the cast
    // with ClassCastException.
    return (FragmentDetailPageBaseViewBinding)bind(component, view, R.layout.fragment_detail_page_base_view);
  }
}
