/*
 * Shows the detail page of one video, series or live item named by a slug argument, and handles
 * play, buy, subscribe, donate, rate, share, watch-later, cast and download actions.
 * onFragmentCreated registers broadcast receivers, builds view models, requests the details and
 * attaches LiveData observers whose callbacks fill the header, tabs, price button and ratings.
 * Most handlers need shoDetailData, isAllowed, shoType and studioId from a details response. A
 * promo ExoPlayer in the header is paused or resumed by lifecycle, scrolling, broadcasts, sheets
 * and cast state. Downloads are stored as DatabaseHelper rows and started through
 * DownloadServices, and a status broadcast updates the download button.
 */
package com.dallatia.shodetailpage.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseActivity
import com.dallatia.app.Constants
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.app.VideoCardType
import com.dallatia.casting.utils.CastingHelper
import com.dallatia.casting.view.BaseBottomSheetFragment
import com.dallatia.casting.view.BottomSheetStopCasting
import com.dallatia.casting.view.DeviceListBottomSheet
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.OfflineDownload
import com.dallatia.database.entity.SeriesOfflineDownload
import com.dallatia.databinding.FragmentDetailPageBaseViewBinding
import com.dallatia.extentions.setTextView
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.livestreaming.LiveStreamingPlayer
import com.dallatia.login.LoginNewBottomSheet
import com.dallatia.model.Data
import com.dallatia.model.OfflineVideoDownload
import com.dallatia.model.ShoRating
import com.dallatia.model.SubtitleList
import com.dallatia.model.User
import com.dallatia.offlinedownload.OfflineDownloadBottomSheetFragment
import com.dallatia.offlinedownload.model.BasicDataDownload
import com.dallatia.offlinedownload.services.DownloadServices
import com.dallatia.offlinedownload.view.DownloadHandlerFragment
import com.dallatia.payment.model.PaymentDetailsResponse
import com.dallatia.payment.properties.PaperViewPaymentProperties
import com.dallatia.payment.view.PaymentCheckoutFragment
import com.dallatia.payment.view.SubscriptionFragment
import com.dallatia.player.TransparentPaymentFragment
import com.dallatia.player.fragments.FeelersFragment
import com.dallatia.player.interfaces.DonationPayment
import com.dallatia.player.players.OfflineSeriesPlayer
import com.dallatia.player.players.OfflineShoPlayer
import com.dallatia.player.players.PlayerBaseView
import com.dallatia.player.players.SeriesPlayerBaseView
import com.dallatia.playerhelper.AudioPlayerFragment
import com.dallatia.playerhelper.players.AudioPlayerManager
import com.dallatia.profile.view.ProfileBaseView
import com.dallatia.rating.AddRatingBottomSheet
import com.dallatia.rating.AudiencePercentageRatingBar
import com.dallatia.rating.FriendsRatingReviewBottomSheet
import com.dallatia.rating.RatingViewModel
import com.dallatia.rating.RatingViewModelFactory
import com.dallatia.shodetailpage.adapter.ViewPagerAdapter
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.shodetailpage.model.LiveDetailsResponse
import com.dallatia.shodetailpage.model.ViewPagerModel
import com.dallatia.views.ProgressDialogDarkBackground
import com.dallatia.views.customview.CustomTypefaceSpan
import com.dallatia.views.customview.SimpleCustomSnackbar
import com.dallatia.watchlist.model.WatchListResponse
import com.devs.readmoreoption.ReadMoreOption
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.cast.framework.CastContext
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.io.deleteRecursively
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.properties.Delegates

/**
 * DetailPageBaseView extends DownloadHandlerFragment and is itself the click listener, app bar
 * offset listener, ExoPlayer listener, PromoPlayerListener and DonationPayment target. The views,
 * the promo player, the tab adapter, the support sheet and the download sheets all receive this
 * same instance, so their callbacks land in this class. Overrides such as onSupportUsUpdate,
 * getDownloadBottomSheetId and onCastingConnectionState come from the base type or the interfaces,
 * and they read the same page state as the click handlers.
 */
@SuppressLint("ParcelCreator")
class DetailPageBaseView : DownloadHandlerFragment(), View.OnClickListener, AppBarLayout.OnOffsetChangedListener, Player.Listener, PromoPlayerListener, DonationPayment, Parcelable {

    /**
     * The promo's sound state. setVolumeControl stores it in volumeState and sets player volume 0
     * for OFF and 1 for ON. volumeControl treats any state other than ON, including null, as OFF,
     * so a tap in that case turns the sound on.
     */
    enum class VolumeState {
        ON, OFF
    }

    /****************     Variable declaration    *********/
    var shoDetailSlug: String = ""

    /**
     * Slug taken from the details response and used for the page-view count, the watch-duration
     * request and the share link. It is separate from detailViewSlug, the argument that fetched
     * the page, and from shoDetailSlug, the first media item's slug.
     */
    private var slug = ""

    private var studioSlug = ""

    /**
     * Item pid from the latest details response, null until one arrives. The rating sheets and the
     * release request take it, and openRatingBottomSheet reacts only when the id it receives
     * equals this value.
     */
    private var masterDetailsId: String? = null
    /**
     * Created only in onFragmentCreated, and only while the fragment is added. Callbacks that can
     * arrive before that, such as login, network, watch-later or payment updates, therefore check
     * ::detailsViewModel.isInitialized before using it.
     */
    private lateinit var detailsViewModel: DetailsViewModel
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    private lateinit var ratingViewModel: RatingViewModel
    /**
     * The toolbar, the expanded-header group and the app bar are cached here for onOffsetChanged,
     * which recolors them on every scroll step. They are bound in onFragmentCreated before the
     * offset listener is added.
     */
    private lateinit var groupView: Toolbar
    private lateinit var groupExpand: Group
    private lateinit var groupCollapse: AppBarLayout
    /**
     * Copied from the response's isAllowed in setUIDetailResponse. While it is 0, items with
     * monetization 1 lead to the buy flow and items with monetization 8 or 9 lead to the
     * subscription screen, from the price button, the rating tap and doPayment. A value of 1 lets
     * the user play and rate them.
     */
    private var isAllowed = 0
    /**
     * True only when the watch-duration reply says isContinue is true. It switches the main button
     * between Resume and Watch now, adds the watched position to the player intent, and makes the
     * episode at episodeIndex play or cast instead of the first one.
     */
    private var isVideoToResume = false

    private lateinit var sponsered: String
    /**
     * Set to true by pauseVideo, onStop and the rating sheets, and set to false by onResume,
     * playVideo and promoPlayerPlayBackState. onOffsetChanged restarts the promo only while this
     * is exactly false.
     */
    private var isVideoPaused: Boolean? = null
    /**
     * Episode count from the details data, and seasonCount below holds the season count.
     * onDownloadView disables the download controls when either count is exactly 0, and a null
     * count leaves them enabled.
     */
    private var episodeCount: Int? = 0
    /**
     * Null until the promo first reaches STATE_READY, then false, and true once it reaches
     * STATE_ENDED. Every resume path requires false, so a promo that never loaded or has finished
     * is not restarted.
     */
    private var isPromoEnded: Boolean? = null
    /**
     * Subtitles of the first media item, refilled on each details reply and passed to the player
     * as "sub_title_list". It is created in onFragmentCreated.
     */
    private lateinit var subtitleLists: ArrayList<SubtitleList>

    /**
     * Time of the last accepted tap, from SystemClock.elapsedRealtime. onclickDelay compares
     * against it with a 1000 ms window and shareTextUrl with a 500 ms window. Because the field is
     * shared, a share tap also restarts the window for casting, donate and the cast-connected
     * callback.
     */
    private var mLastClickTime = 0.toLong()

    private var mFeelersLastClickTime = 0.toLong()

    /**
     * Latest details or live-details payload, null until the first successful reply. The payment,
     * download, rating and play methods all read it, and several use !! on it, so they need a
     * loaded page.
     */
    private var shoDetailData: Data? = null

    /**
     * Status value from the details response, kept untyped. It is passed to every ViewPagerAdapter
     * the tab methods build, and a value of 4.0 makes hideViewsPrivateScreening hide the action
     * views.
     */
    private var showhide: Any? = null
    private var checkoutStudioPicture: String = ""

    /**** ProgressDialog  ****/
    private var progressLoading: ProgressDialogDarkBackground? = null

    /**
     * Set from the access period's days, hrs and value when the response has an access period.
     * Without one, these fields keep their previous values.
     */
    private var thumbnailImageUrl = ""
    private var rentalValidtity: String = ""
    private var rentalWatchTime: String = ""
    private var rentalValue: String = ""

    /**
     * The user's own rating points and feedback as strings. setRatingData fills them when the user
     * has rated, and AddRatingBottomSheet receives them so it opens with the earlier rating. "0"
     * and "" mean there is no rating yet.
     */
    private var shoRatingPoints = "0"
    private var ratingFeedBack = ""
    private var ratedStr = "You have rated this "
    private var rateThisStr = "Rate this "
    /**
     * Copied from the data's isWatchLater in setUIDetailResponse. Inside the class this instance
     * field shadows the companion field of the same name, so that assignment sets this field.
     */
    private var isWatchLater = 0

    private lateinit var studioName: String

    private var seasonCount: Int? = 0

    /**** Download Part  ****/
    private var services: DownloadServices? = null
    /**
     * Download quality options for a single video, stored from the offline-download reply.
     * getDownloadBottomSheetId takes the entry at the tapped position, and the download sheets
     * receive the whole list.
     */
    private var offlineDownloadData: List<OfflineVideoDownload>? = null
    /**
     * Episodes from the season download reply. Whether its first entry has a signedKey decides if
     * a later 500 reply is shown as a download error.
     */
    private var offlineDownloadSeriesData: List<Data>? = null

    /**
     * Built once by initializePromoPlayer behind a null check, then released and cleared in
     * onDestroyView. Every other use goes through ?., so calls made before the promo exists do
     * nothing.
     */
    private var promoPlayer: SimpleExoPlayer? = null
    private var mediaDataSourceFactory: DataSource.Factory? = null
    /**
     * Set by the monetization methods to record whether the item can be played now. downloadOption
     * reads it to enable or dim the download button, but only for series.
     */
    private var isVideoAvailable = false
    /**
     * Starts as an empty BottomSheetDialogFragment that was never shown, so isVisible is false.
     * openLoginBottomSheet swaps in a LoginNewBottomSheet only while the current sheet is not
     * visible, which keeps a second login sheet from stacking on the first.
     */
    private var detailLoginBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    private var detailPaymentCheckout = BottomSheetDialogFragment()


    /**
     * Id of the first media item, with shoDetailSlug as its slug. updateDownloadViewGroup sets
     * both. The offline download requests use shoDetailId as the media id, and the player intent
     * receives the two as "id" and "slug".
     */
    private var shoDetailId = ""
    private var intentSlug = ""
    private var playerWatchLaterVideoId = ""
    /**
     * Studio id from the details response. Because of Delegates.notNull, any read before
     * updateShoDetailsInUiFromResponse throws IllegalStateException. The watch-later,
     * release-request and subscription calls all send it.
     */
    private var studioId: String by kotlin.properties.Delegates.notNull()
    /**
     * Season and episode numbers from the watch-duration reply, used for series only. episodeIndex
     * counts from 1, so episodeIndex 3 reads AppController.episodeArrayList[2]. With seasonIndex
     * 2, the button shows "S2 E3".
     */
    private var seasonIndex: Int? = 0
    private var episodeIndex: Int? = 0
    /**
     * Pid of the episode picked in the single-episode download sheet. downloadDetailsForSeries
     * looks it up in the episode list to name the folder and build the key.
     */
    private var selectedEpisodeId = ""
    private var mediaQty: Int by kotlin.properties.Delegates.notNull()
    /**
     * Watched and total time as strings of seconds, parsed with toFloat. watchedDuration starts as
     * null and totalDuration as "". updateResumeDetails needs both to hold numbers.
     */
    private var watchedDuration: String? = null
    private var totalDuration: String? = ""
    private var videoId = ""
    /**
     * Type of the loaded item as text, for example "1" for a video and "2" for a series, taken
     * from the response's shoType. The calls to shoType.toInt() expect the details to be loaded,
     * because toInt on the empty start value throws NumberFormatException.
     */
    private var shoType = ""
    private var studioProfilePic = ""
    private var shoAudienceRating = ""
    private var isGeoRestricted: Boolean = false
    /**
     * Like detailLoginBottomSheet, these start as never-shown placeholders. Each rating method
     * replaces one with a real sheet only while the current instance is not visible. onResume
     * keeps the promo paused while any of them is visible.
     */
    private var addRatingBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    private var audiencePercentageRatingBar: BottomSheetDialogFragment = BottomSheetDialogFragment()
    private var friendRatingBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    private var shoTitleName = ""
    /**
     * Last state passed to setVolumeControl, null until the promo player is built or playerCheck
     * runs.
     */
    private var volumeState: VolumeState? = null
    /**
     * Set by onOffsetChanged: true when scrolling paused the promo, false when scrolling resumed
     * it. onResume, playVideo and promoPlayerPlayBackState resume only while it is exactly false,
     * so before any offset callback they leave the promo as it is.
     */
    private var offsetVideoPaused: Boolean? = null
    /**
     * Poster URL chosen by initiatePromoDetails. The poster shows until the promo reaches
     * STATE_READY and again after STATE_ENDED.
     */
    private var posterImageUrl: String = ""
    /**
     * Card image URL set by initiatePromoDetails and reused for the rating sheets, the download
     * rows and the checkout picture. It is lateinit, so a read before any details reply throws
     * UninitializedPropertyAccessException, which the rating methods catch and log.
     */
    private lateinit var imageUrl: String
    /**
     * Used only after ::feelersFragment.isInitialized is checked, to refresh that fragment with
     * new details while it is active.
     */
    private lateinit var feelersFragment: FeelersFragment

    // Pauses or resumes the promo player on request, unless a cast session is active
    private val getPromoPlayerPlaybackResumeState: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            try {
                if (!BaseActivity.isCastingActive()) {
                    // A missing IS_REQUIRED extra reads as false and pauses the promo. Only an
                    // explicit true can resume it, and then only through the checks in
                    // promoPlayerPlayBackState.
                    promoPlayerPlayBackState(intent.getBooleanExtra("IS_REQUIRED", false))
                }
            } catch (e: Exception) {
                Logger().logError(e)
            }
        }
    }

    // Refreshes the download progress of the item shown on this page
    private val getDownloadProgressListener: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            try {
                val downloadedData = DatabaseHelper().getDownloadedData(downloadSlug)
                // Only broadcasts for this page's downloadSlug are handled. A row whose shoType is
                // 1 goes to the single-video handler. Every other case, including no row at all,
                // goes to the series handler, which resets the button for a null row.
                if (intent.getStringExtra(Constants.INTENT_KEY_SLUG) == downloadSlug) {
                    if (downloadedData != null && downloadedData.shoType == 1) {
                        updateShoDownloadingDetails(downloadedData)
                    } else {
                        updateSeriesDownloadingDetails(downloadedData)
                    }
                }
            } catch (e: Exception) {
                Logger().logError(e)
            }
        }
    }

    // Handles the storage permission result and starts the download once it is granted
    private var requestPermission: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // registerForActivityResult runs as a property initializer, that is while the fragment
            // is constructed, and the Activity Result API requires registration before the
            // fragment is created. The callback ignores the returned map and checks the grant
            // state again for the running API level: READ_MEDIA_VIDEO on 33 and up, read access on
            // 30 to 32, and both storage permissions below 30.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermission13AndAbove()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                requestPermission11AndAbove()
            } else if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                downloadsClicked()
            } else if (!(ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), "android.permission.READ_EXTERNAL_STORAGE")
                        && ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE"))) {
                // The toast shows unless shouldShowRequestPermissionRationale is true for both
                // permissions. That call returns false once the user has asked not to be asked
                // again, so the user still gets a message in that case.
                Toast.makeText(context, context?.getString(R.string.txt_allow_permission), Toast.LENGTH_LONG).show()
            }
        }

    /**
     * Each page keeps its own binding, so a second page opened over this one leaves it alone.
     */
    lateinit var detailPageBaseView: FragmentDetailPageBaseViewBinding

    /**
     * Each page keeps its own slugs and type too. Reading either slug before onCreateView assigns
     * it throws IllegalStateException.
     */
    var detailViewSlug: String by kotlin.properties.Delegates.notNull()

    /**
     * Starts equal to detailViewSlug and keys this page's download rows and status broadcasts.
     * onEpisodeValueUpdated appends the season id, so series downloads are tracked per season:
     * slug "abc" and season "s2" give "abcs2".
     */
    var downloadSlug: String by kotlin.properties.Delegates.notNull()
    /**
     * A value of 4 marks a live item. onDetailApiResponse then calls the live details API,
     * initView hides watch-later, share, download and casting, and setMiniTitleText reads the live
     * genre list.
     */
    var detailViewLive: Int = 3

    /**
     * Companion fields are shared by every detail page in the process, not kept per instance.
     */
    companion object {
        private var isDetailAudio: Boolean = false

        private var isWatchLater = 0
        private var promoPlayerListener: PromoPlayerListener? = null

        /**
         * API levels of Android 11 (30) and Android 13 (33). checkPermission uses them to choose
         * the permission path.
         */
        const val VERSION_CODES_R: Int = 30
        private const val VERSION_CODES_TIRAMISU: Int = 33
        /**
         * Debounce window in milliseconds for onclickDelay, which guards casting, donate and the
         * cast-connected state.
         */
        private const val DOWNLOADS_DELAY_TIME: Long = 1000

        @JvmStatic
        fun newInstance(slug: String):Fragment?{
            val fragment=DetailPageBaseView()
            val bundle= Bundle()
            bundle.putString(Constants.INTENT_KEY_SLUG,slug)
            fragment.arguments=bundle
            return fragment
        }

        /**
         * Lets code that holds no page reference resume the promo of the most recently registered
         * page. It does nothing when no page has a view.
         */
        fun callBack(){
            promoPlayerListener?.playVideo()
        }
    }


    /**
     * Inflates the binding and reads the arguments. Every later method reaches views through
     * detailPageBaseView, so no view access may happen before this runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        detailPageBaseView = FragmentDetailPageBaseViewBinding.inflate(inflater, container, false)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // The shared episode list is cleared so that episodes from a previously opened page do not
        // feed this page's play, cast or download checks.
        AppController.episodeArrayList.clear()
        // The slug argument is required: a missing INTENT_KEY_SLUG makes the !! throw here.
        detailViewSlug = arguments?.getString(Constants.INTENT_KEY_SLUG)!!
        downloadSlug = arguments?.getString(Constants.INTENT_KEY_SLUG)!!
        // With no INTENT_KEY_TYPE argument, the type falls back to 3, the same value the field
        // starts with.
        detailViewLive = if (arguments?.containsKey(Constants.INTENT_KEY_TYPE) == true) arguments?.getInt(Constants.INTENT_KEY_TYPE)!! else 3
        // This static reference points at the latest created page until its view is destroyed
        // or another page replaces it.
        promoPlayerListener = this;
        return detailPageBaseView.root
    }

    override fun playerCheck(playingStatus: Int) {
        super.playerCheck(playingStatus)
        // A playingStatus of 0 turns the promo volume on, and any other value mutes it.
        if (playingStatus == 0) {
            setVolumeControl(VolumeState.ON)
        } else {
            setVolumeControl(VolumeState.OFF)
        }
    }

    /**
     * Sets the page up after the base class. The receivers are registered, the details request
     * goes out, and then initObserver attaches the observers. LiveData hands a new observer its
     * latest value, so a reply that arrived in between is not lost. The whole body sits in one try
     * with an empty catch, so a failure silently skips every later step and the method still
     * returns true.
     */
    override fun onFragmentCreated(): Boolean {
        super.onFragmentCreated()
        try {
            val factory = RatingViewModelFactory()
            // Both receivers use LocalBroadcastManager, so only broadcasts sent inside this app
            // process reach them. onDestroyView unregisters them.
            LocalBroadcastManager.getInstance(mActivity!!).registerReceiver(getPromoPlayerPlaybackResumeState, IntentFilter(Constants.KEY_IS_REQUIRED_TO_PLAY));
            LocalBroadcastManager.getInstance(mActivity!!).registerReceiver(getDownloadProgressListener, IntentFilter("KEY_DOWNLOAD_STATUS"));
            if (isAdded) {
                detailsViewModelFactory = DetailsViewModelFactory()
                // The view model is scoped to this fragment, so it and its LiveData outlive a view
                // rebuild such as the detach and attach in onThemeUpdated.
                detailsViewModel = ViewModelProvider(this, detailsViewModelFactory).get(DetailsViewModel::class.java)
                onDetailApiResponse(detailViewSlug, detailViewLive)
                ratingViewModel = ViewModelProvider(this, factory).get(RatingViewModel::class.java)
            }
            // studioName is lateinit, and this gives it a value before any response sets the real
            // one.
            studioName = ""
            initObserver()
            groupView = detailPageBaseView.toolbar
            groupExpand = detailPageBaseView.group
            groupCollapse = detailPageBaseView.appBarLayout
            context?.let {
                progressLoading = ProgressDialogDarkBackground(it)
            }

            detailPageBaseView.llBackHome.setOnClickListener(this)
            detailPageBaseView.moviePrice.setOnClickListener(this)
            detailPageBaseView.moviePriceFooter.setOnClickListener(this)
            detailPageBaseView.cvWatchLaterHeader.setOnClickListener(this)
            detailPageBaseView.moviePriceCoin.setOnClickListener(this)
            detailPageBaseView.cvShareHeader.setOnClickListener(this)
            detailPageBaseView.back.setOnClickListener(this)
            detailPageBaseView.ivCasting.setOnClickListener(this)

            // Reads the stored download row for downloadSlug, so the download button shows its
            // state before the details arrive.
            onDownloadedUiData()
            detailPageBaseView.downloadsViewgroup.setOnClickListener(this)
            detailPageBaseView.cvWatchLaterHeader.setOnClickListener(this)
            detailPageBaseView.ivWatchLater.setOnClickListener(this)
            detailPageBaseView.ivShoDownloads.setOnClickListener(this)
            detailPageBaseView.moviePriceCoinFooter.setOnClickListener(this)
            detailPageBaseView.parentRating.setOnClickListener(this)
            detailPageBaseView.cvWatchLaterFooter.setOnClickListener(this)
            detailPageBaseView.cvShareHeaderFooter.setOnClickListener(this)
            detailPageBaseView.sharePromo.setOnClickListener(this)
            detailPageBaseView.ivVolumeControl.setOnClickListener(this)
            detailPageBaseView.userRatingParent.setOnClickListener(this)
            detailPageBaseView.audienceRatingSection.setOnClickListener(this)
            detailPageBaseView.ratingSectionEmpty.setOnClickListener(this)
            detailPageBaseView.subscriberSection.setOnClickListener(this)
            detailPageBaseView.ccSupportUs.setOnClickListener(this)
            // Must exist before a details reply reaches updateShoDetailsInUiFromResponse, which
            // clears and refills it.
            subtitleLists = ArrayList()
            detailPageBaseView.appBarLayout.addOnOffsetChangedListener(this)
            initView()

            // The impression request goes out only for logged-in users. onUserLoginSucceed sends
            // it after a later login.
            if (DatabaseHelper().getLoggedInStatus()) {
                Utils().hitImpressionApiRequest()
            }
            // Only an explicit true shows the cast icon. False or null hides it.
            if (AppController.castingSupportStatus == true) {
                detailPageBaseView.ivCasting.visibility = View.VISIBLE
            } else {
                detailPageBaseView.ivCasting.visibility = View.GONE
            }
        } catch (ex: Exception) {
        }
        return true
    }

    /**
     * Shows the connected-device row only when isMedia is true and a cast connection is enabled.
     * Every other case hides it.
     */
    private fun castingSectionVisibility(isMedia: Boolean) {
        if (isMedia) {
            if (CastingHelper.isCastConnectionEnabled()) {
                detailPageBaseView.castingSection.visibility = View.VISIBLE
            } else {
                detailPageBaseView.castingSection.visibility = View.GONE
            }
        } else {
            detailPageBaseView.castingSection.visibility = View.GONE
        }
    }


    /**
     * Sets up the header for the page type before any data arrives. A live page (detailViewLive 4)
     * hides watch-later, download, share, audience reaction and casting, and shows the live badge.
     * Any other page shows them and, when a cast connection exists, uses the blue cast icon and
     * shows the device name.
     */
    private fun initView() {

        if (detailViewLive == 4){
            detailPageBaseView.cvWatchLaterHeader.visibility = View.GONE
            detailPageBaseView.downloadsViewgroup.visibility = View.GONE
            detailPageBaseView.cvShareHeader.visibility = View.GONE
            detailPageBaseView.ivShare.visibility = View.GONE
            detailPageBaseView.tvIvShareTitle.visibility = View.GONE
            detailPageBaseView.cvShareHeaderFooter.visibility = View.INVISIBLE
            detailPageBaseView.cvWatchLaterFooter.visibility = View.INVISIBLE
            detailPageBaseView.audienceReaction.visibility = View.GONE
            detailPageBaseView.ivPlayingLive.visibility = View.VISIBLE
            detailPageBaseView.castingSection.visibility = View.GONE
            detailPageBaseView.ivCasting.visibility = View.GONE



        }else{
            detailPageBaseView.cvWatchLaterHeader.visibility = View.VISIBLE
            detailPageBaseView.cvShareHeader.visibility = View.VISIBLE
            detailPageBaseView.ivShare.visibility = View.VISIBLE
            detailPageBaseView.tvIvShareTitle.visibility = View.VISIBLE
            detailPageBaseView.cvShareHeaderFooter.visibility = View.VISIBLE
            detailPageBaseView.cvWatchLaterFooter.visibility = View.VISIBLE
            detailPageBaseView.audienceReaction.visibility = View.VISIBLE
            detailPageBaseView.ivPlayingLive.visibility = View.GONE
            detailPageBaseView.ivCasting.visibility = View.VISIBLE

            if (CastingHelper.isCastConnectionEnabled()){
                detailPageBaseView.ivCasting.setImageResource(R.drawable.ic_cast_blue)
                getDeviceName()
            }else{
                detailPageBaseView.castingSection.visibility = View.GONE
                detailPageBaseView.ivCasting.setImageResource(R.drawable.ic_cast)
            }

        }
    }

    /**
     * The detailViewLive parameter shadows the page's field, so only the value passed in
     * decides which API is called.
     */
    private fun onDetailApiResponse(detailViewSlug: String, detailViewLive: Int) {
        if (detailViewLive == 4) {
            detailsViewModel.hitLiveDetailsApiResponse(detailViewSlug)

        } else {
            detailsViewModel.hitDetailsApiResponse(detailViewSlug)
        }
    }

    /**
     * Detaching and then reattaching the fragment destroys its view and rebuilds it with the new
     * theme. commitAllowingStateLoss lets this run even after the activity has saved its state,
     * and in that case the change is not part of the saved state.
     */
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
    }


    /**
     * Maps a single video's download row to the download button. Status 1 shows "Downloading..."
     * with the percent, 2 shows "Downloaded", 3 shows "Resume", 4 brings back the plain button,
     * and 5 resets to "Download". The ring then takes the row's percentage. Example: status 1 at
     * 42 percent shows "Downloading...42%" with the ring at 42.
     */
    private fun updateShoDownloadingDetails(offlineData: OfflineDownload?) {
        val percentage: Int? = offlineData?.downloadPercentage

        if (offlineData != null && offlineData.downloadStatus == 1) {
            detailPageBaseView.tvShoDownloadsTitle.text =
                "Downloading..." + percentage.toString() + "%"

            detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                ContextCompat.getColor(mActivity!!, R.color.downloading)
            )

            detailPageBaseView.ivDownloadsInnerIcon.background =
                ContextCompat.getDrawable(mActivity!!, R.drawable.ic_downloading)

        } else if (offlineData != null && offlineData.downloadStatus == 2) {
            detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                ContextCompat.getColor(mActivity!!, R.color.tick_circle)
            )

            detailPageBaseView.ivDownloadsInnerIcon.background =
                ContextCompat.getDrawable(mActivity!!, R.drawable.ic_download_completed)
            detailPageBaseView.tvShoDownloadsTitle.text = "Downloaded"

        } else if (offlineData != null && offlineData.downloadStatus == 3) {

            detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                ContextCompat.getColor(mActivity!!, R.color.card_yellow)
            )

            detailPageBaseView.ivDownloadsInnerIcon.background =
                ContextCompat.getDrawable(mActivity!!, R.drawable.ic_download_resume)

            detailPageBaseView.tvShoDownloadsTitle.text = "Resume"

        } else if (offlineData != null && offlineData.downloadStatus == 4) {

            detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
            detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE

        } else if (offlineData != null && offlineData.downloadStatus == 5) {


            detailPageBaseView.ivDownloadsInnerIcon.background =
                ContextCompat.getDrawable(mActivity!!, R.drawable.ic_downloading)
            detailPageBaseView.ivChangeDownloadsIcon.setProgress(0)
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
            detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
            detailPageBaseView.tvShoDownloadsTitle.text = "Download"

        }
        // Runs after every branch. The receiver calls this only with a non-null row, so percentage
        // is present here.
        detailPageBaseView.ivChangeDownloadsIcon.setProgress(percentage!!)
    }

    /**
     * Maps a season's download row to the download button. A null row or status resets the button.
     * Status 2 and status 3 defer to the season-wide checks, and status 4 and status 5 bring back
     * the plain button. Any other status, such as 1, shows the state of the first episode still in
     * progress.
     */
    private fun updateSeriesDownloadingDetails(offlineData: OfflineDownload?) {
        val downloadDataSeriesInDownloading: List<SeriesOfflineDownload?> = DatabaseHelper().getDownloadDataSeriesInDownloading(
            offlineData?.id.toString(),
            offlineData?.seasonId.toString()
        )

        if (offlineData?.downloadStatus == null) {
            detailPageBaseView.ivDownloadsInnerIcon.background =
                ContextCompat.getDrawable(mActivity!!, R.drawable.ic_downloading)
            detailPageBaseView.ivChangeDownloadsIcon.setProgress(0)
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
            detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
            detailPageBaseView.tvShoDownloadsTitle.text = "Download"
            return

        }

        if (offlineData.downloadStatus == 2) {
            showDownloadedStatusView(offlineData)
        } else if (offlineData.downloadStatus == 3) {
            showResumeDownloadStatusView(offlineData)
        } else if (offlineData.downloadStatus == 4) {

            detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
            detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE

        } else if (offlineData.downloadStatus == 5) {


            detailPageBaseView.ivDownloadsInnerIcon.background =
                ContextCompat.getDrawable(mActivity!!, R.drawable.ic_downloading)
            detailPageBaseView.ivChangeDownloadsIcon.setProgress(0)
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
            detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
            detailPageBaseView.tvShoDownloadsTitle.text = "Download"

        } else {
            // Uses the first in-progress episode: its status 1 shows Downloading and its status 2
            // shows Downloaded. get(0) on an empty result throws, and the broadcast receiver
            // catches and logs that.
            if (downloadDataSeriesInDownloading.get(0)?.downloadStatus == 1) {
                detailPageBaseView.tvShoDownloadsTitle.text = "Downloading... "
                detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                    ContextCompat.getColor(mActivity!!, R.color.downloading)
                )
                detailPageBaseView.ivDownloadsInnerIcon.background =
                    ContextCompat.getDrawable(mActivity!!, R.drawable.ic_downloading)
            } else if (downloadDataSeriesInDownloading.get(0)?.downloadStatus == 2) {
                detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                    ContextCompat.getColor(mActivity!!, R.color.tick_circle)
                )

                detailPageBaseView.ivDownloadsInnerIcon.background =
                    ContextCompat.getDrawable(mActivity!!, R.drawable.ic_download_completed)
                detailPageBaseView.tvShoDownloadsTitle.text = "Downloaded"
            }
        }

        // The ring follows the first in-progress episode's percentage, not the percentage of the
        // whole season.
        detailPageBaseView.ivChangeDownloadsIcon.setProgress(
            downloadDataSeriesInDownloading.get(0)?.downloadPercentage!!
        )
    }

    /**
     * Unregisters both receivers before releasing the promo player. If the release fails, for
     * example because no promo was built and promoPlayer!! throws, the receivers are already
     * detached, and the catch logs the error and moves on.
     */
    override fun onDestroyView() {
        try {
            LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(getDownloadProgressListener)

            LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(getPromoPlayerPlaybackResumeState)

            promoPlayer!!.release()
            promoPlayer = null
        } catch (e: Exception) {

            Logger().logError(e)

        }


        // Clears the static listener only if it still points at this page, so a newer page that
        // registered itself keeps its entry.
        if (promoPlayerListener === this) promoPlayerListener = null
        super.onDestroyView()
    }

    /**
     * Decides the button for a finished download. For a series (shoType 2) it compares the row's
     * totalSize with the count of downloaded-or-downloading episodes: equal shows Downloaded.
     * Otherwise, if every episode has a row and some still wait to resume, it shows Resume, and if
     * not, the plain Download state. Example: totalSize 8 with 8 counted episodes shows
     * Downloaded. Any other type shows Downloaded.
     */
    private fun showDownloadedStatusView(offlineDownloadData: OfflineDownload?) {
        if (offlineDownloadData != null && offlineDownloadData.shoType == 2) {

            if (offlineDownloadData.totalSize == DatabaseHelper().getSeasonDownloadedDownloadingSeasonSize(
                    offlineDownloadData.id, offlineDownloadData.seasonId
                )
            ) {
                // all season downloaded
                detailPageBaseView.ivChangeDownloadsIcon.setProgress(100)
                detailPageBaseView.tvShoDownloadsTitle.text = "Downloaded"
                detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                    ContextCompat.getColor(
                        mActivity!!,
                        R.color.tick_circle
                    )
                )

                detailPageBaseView.ivDownloadsInnerIcon.background =
                    ContextCompat.getDrawable(mActivity!!, R.drawable.ic_download_completed)

            } else {
                //if all season downloading completed then show Resume icon for season resume
                if (offlineDownloadData.totalSize == DatabaseHelper().getSeasonDownloadedSeason(
                        offlineDownloadData.id, offlineDownloadData.seasonId
                    ).size && !DatabaseHelper().getDownloadInResume(
                        offlineDownloadData.id, offlineDownloadData.seasonId
                    ).isEmpty()
                ) {
                    detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                        ContextCompat.getColor(
                            mActivity!!,
                            R.color.card_yellow
                        )
                    )
                    detailPageBaseView.ivChangeDownloadsIcon.setProgress(
                        offlineDownloadData.downloadPercentage
                    )

                    detailPageBaseView.tvShoDownloadsTitle.text = "Resume"

                    detailPageBaseView.ivDownloadsInnerIcon.background =
                        ContextCompat.getDrawable(mActivity!!, R.drawable.ic_download_resume)

                } else {
                    // otherwise fall back to the initial download state
                    detailPageBaseView.ivDownloadsInnerIcon.background =
                        ContextCompat.getDrawable(mActivity!!, R.drawable.ic_downloading)
                    detailPageBaseView.ivChangeDownloadsIcon.setProgress(0)
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                    detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                    detailPageBaseView.tvShoDownloadsTitle.text = "Download"
                }
            }
        } else {
            detailPageBaseView.ivChangeDownloadsIcon.setProgress(100)
            detailPageBaseView.tvShoDownloadsTitle.text = "Downloaded"

            detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                ContextCompat.getColor(
                    mActivity!!,
                    R.color.tick_circle
                )
            )

            detailPageBaseView.ivDownloadsInnerIcon.background =
                ContextCompat.getDrawable(mActivity!!, R.drawable.ic_download_completed)

        }
    }

    /**
     * Decides the button for a paused download. A series shows Resume with the row's percentage
     * only when totalSize equals the number of season episodes that have rows, and otherwise shows
     * the plain Download state. Any other type always shows Resume.
     */
    private fun showResumeDownloadStatusView(offlineResumeData: OfflineDownload?) {
        if (offlineResumeData != null && offlineResumeData.shoType == 2) {
            if (offlineResumeData.totalSize == DatabaseHelper().getSeasonDownloadedSeason(offlineResumeData.id,
                    offlineResumeData.seasonId).size) {
                detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(ContextCompat.getColor(mActivity!!,
                    R.color.card_yellow))
                detailPageBaseView.ivChangeDownloadsIcon.progress =
                    offlineResumeData.downloadPercentage
                detailPageBaseView.tvShoDownloadsTitle.text = "Resume"
                detailPageBaseView.ivDownloadsInnerIcon.background =
                    ContextCompat.getDrawable(mActivity!!, R.drawable.ic_download_resume)
            } else {
                detailPageBaseView.ivDownloadsInnerIcon.background =
                    ContextCompat.getDrawable(mActivity!!, R.drawable.ic_downloading)
                detailPageBaseView.ivChangeDownloadsIcon.progress = 0
                detailPageBaseView.downloadsProgressViewgroup.visibility =
                    View.GONE
                detailPageBaseView.downloadsViewgroup.visibility =
                    View.VISIBLE
                detailPageBaseView.tvShoDownloadsTitle.text = "Download"
            }
        } else {
            detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(ContextCompat.getColor(mActivity!!,
                R.color.card_yellow))
            detailPageBaseView.ivChangeDownloadsIcon.progress =
                offlineResumeData?.downloadPercentage!!
            detailPageBaseView.tvShoDownloadsTitle.text = "Resume"
            detailPageBaseView.ivDownloadsInnerIcon.background =
                ContextCompat.getDrawable(mActivity!!, R.drawable.ic_download_resume)
        }
    }

    /**
     * Resumes the promo on return to the page unless casting is active or a flag or sheet says to
     * keep it paused. isVideoPaused is cleared first, even when the promo stays paused, so a later
     * scroll or playVideo call can restart it.
     */
    override fun onResume() {
        super.onResume()
        try {
            Log.e("PlayPromoVideo", "playPromo")
            isVideoPaused = false
            if (!BaseActivity.isCastingActive) {
                val frag =
                    activity?.supportFragmentManager?.findFragmentById(R.id.frame_layout)
                // These flags are nullable, and only an explicit false passes, so a null (never
                // set) state keeps the promo paused. The four sheets start as placeholders that
                // report not visible.
                if (isPromoEnded == false && offsetVideoPaused == false && !detailLoginBottomSheet.isVisible &&
                    !addRatingBottomSheet.isVisible && !friendRatingBottomSheet.isVisible &&
                    !audiencePercentageRatingBar.isVisible
                ) {
                    // The fragment in R.id.frame_layout is checked only for being some
                    // DetailPageBaseView, not for being this instance.
                    if (frag is DetailPageBaseView) {
                        promoPlayer?.playWhenReady = true
                    }
                }
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * Marks the promo as paused before stopping it, so onOffsetChanged does not restart it in the
     * background. playWhenReady is cleared only if the promo is playing.
     */
    override fun onStop() {
        try {
            isVideoPaused = true
            if (promoPlayer?.isPlaying == true) {
                promoPlayer?.playWhenReady = false
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
        super.onStop()
    }

    /**
     * Promo Player states based on the Playback is handled in this function
     *
     * Param isRequiredToPlay either true/false
     */
    private fun promoPlayerPlayBackState(isRequiredToPlay: Boolean) {
        try {
            if (!isRequiredToPlay) {
                pauseVideo()
            } else if (isRequiredToPlay) {
                // The promo resumes only when it has not ended, the player exists, it is not
                // already playing, scrolling did not pause it and no cast session runs. Otherwise
                // the request is ignored.
                if (isPromoEnded == false && promoPlayer != null) {
                    if (promoPlayer?.isPlaying == false) {
                        if (offsetVideoPaused == false && !BaseActivity.isCastingActive) {
                            promoPlayer?.playWhenReady = true
                            isVideoPaused = false
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * Pauses the promo through pauseVideo, which also sets isVideoPaused. onResume clears that
     * flag again.
     */
    override fun onPause() {
        try {
            Log.e("VideoOnpaused", "VideoOnPaused")
            pauseVideo()
        } catch (e: Exception) {
            Logger().logError(e)
        }
        super.onPause()
    }

    /**
     * Routes taps by view id, and a null view matches no branch. The four price buttons share
     * onClickMoviePrice and the three watch-later views share hitWatchLaterApi. The header share
     * buttons pass true to shareTextUrl and the promo share passes false. The three download views
     * share videoDownload.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_back_home -> {
                onRedirectToHome()
            }
            R.id.movie_price -> {
                onClickMoviePrice()
            }
            R.id.back -> {
                mActivity?.onBackPressedDispatcher?.onBackPressed()
                (activity as? DashboardBaseView)?.navigationVisible
            }
            R.id.iv_casting -> {
                onClickCasting()
            }
            R.id.movie_price_coin -> {
                onClickMoviePrice()
            }
            R.id.movie_price_footer -> {
                onClickMoviePrice()
            }
            R.id.movie_price_coin_footer -> {
                onClickMoviePrice()
            }
            R.id.cv_share_header -> {
                shareTextUrl(true)
            }
            R.id.share_promo -> {
                shareTextUrl(false)
            }
            R.id.subscriber_section -> {
                apiRequestSubscription()
            }
            R.id.iv_volume_control -> {
                volumeControl()
            }
            R.id.cv_share_header_footer -> {
                shareTextUrl(true)
            }
            R.id.downloads_viewgroup, R.id.downloads_progress_viewgroup, R.id.iv_sho_downloads -> {
                videoDownload()
            }
            R.id.parent_rating -> {
                openFriendsRatingBottomSheet()
            }
            R.id.cv_watch_later_header -> {
                hitWatchLaterApi()
            }
            R.id.iv_watch_later -> {
                hitWatchLaterApi()
            }
            R.id.cv_watch_later_footer -> {
                hitWatchLaterApi()
            }
            R.id.user_rating_parent -> {
                addUserRating()
            }
            R.id.rating_section_empty -> {
                addUserRating()
            }
            R.id.audience_rating_section -> {
                overAllAudiencePercentage()
            }
            R.id.cc_support_us -> {
                onClickDonate()
            }
        }
    }

    /**
     * Debounced by onclickDelay. With a cast connection it offers the stop-casting sheet, and
     * otherwise the device list. Nothing is shown when the fragment has no activity.
     */
    private fun onClickCasting() {
        if (!onclickDelay()) {
            if (CastingHelper.isCastConnectionEnabled()) {
                val stopCasting: BaseBottomSheetFragment = BottomSheetStopCasting()
                activity?.supportFragmentManager?.let {
                    stopCasting.show(it, "BottomSheetStopCasting")
                }
            } else {
                val deviceListBottomSheet: BaseBottomSheetFragment = DeviceListBottomSheet()
                activity?.supportFragmentManager?.let {
                    deviceListBottomSheet.show(it, "DeviceListBottomSheet")
                }
            }
        }
    }

    /**
     * Returns true, meaning the tap is ignored, when less than DOWNLOADS_DELAY_TIME has passed
     * since the last accepted tap. Otherwise it records the current time and returns false.
     * Example: a tap accepted at 10000 ms blocks a tap at 10600 ms, while a tap at 11000 ms passes
     * and becomes the new reference.
     */
    private fun onclickDelay(): Boolean {
        if (SystemClock.elapsedRealtime() - mLastClickTime < DOWNLOADS_DELAY_TIME) {
            return true
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    /**
     * Starts the video download for a logged-in user, otherwise opens the login sheet
     */
    private fun videoDownload() {
        if (DatabaseHelper().getLoggedInStatus()) {
            // Geo-restricted items show a snackbar instead of downloading. This line reads
            // shoDetailData with !!, so it expects the details to be loaded.
            if (shoDetailData!!.isGeoRestricted) {
                val snackBar = SimpleCustomSnackbar.make(
                    detailPageBaseView.parent,
                    getString(R.string.geo_restriction_video_not_available),
                    Snackbar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_failed,
                    null,
                    ContextCompat.getColor(requireContext(), R.color.black_1)
                )
                snackBar?.show()
            } else {
                checkPermission()
            }
        } else {
            // For a logged-out user the download views are left enabled and fully opaque, and then
            // the login sheet opens.
            detailPageBaseView.downloadsProgressViewgroup.setOnClickListener(this)
            detailPageBaseView.downloadsViewgroup.isEnabled = true
            detailPageBaseView.tvShoDownloadsTitle.alpha = 1.0f
            detailPageBaseView.ivShoDownloads.alpha = 1.0f
            openLoginBottomSheet()
        }
    }

    /**
     * Check the required User Permissions
     */
    private fun checkPermission() {
        when {
            // API 33 and up goes straight to the download without asking for storage access. API
            // 30 to 32 checks read access only, and older versions need both read and write.
            Build.VERSION.SDK_INT >= VERSION_CODES_TIRAMISU -> {
                downloadsClicked()
            }
            Build.VERSION.SDK_INT >= VERSION_CODES_R -> {
                checkPermissionFor11AndAbove()
            }
            else -> {
                if (ContextCompat.checkSelfPermission(requireContext(),
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    downloadsClicked()
                } else {
                    requestPermission.launch(arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE))
                }
            }
        }
    }

    /**
     * Checks only the read grant, but requests both storage permissions when it is missing. The
     * launcher's callback then checks again for the running API level.
     */
    private fun checkPermissionFor11AndAbove() {
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            downloadsClicked()
        } else {
            requestPermission.launch(arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE))
        }
    }

    /**
     * Starts the download when the video media permission is granted,
     * otherwise asks the user to allow it.
     */
    private fun requestPermission13AndAbove() {
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED) {
            downloadsClicked()
        } else {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
                    Manifest.permission.READ_MEDIA_VIDEO)) {
                Toast.makeText(context, context?.getString(R.string.txt_allow_permission),
                    Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Starts the download when the storage read permission is granted,
     * otherwise asks the user to allow it.
     */
    private fun requestPermission11AndAbove() {
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            downloadsClicked()
        } else {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Toast.makeText(context, context?.getString(R.string.txt_allow_permission),
                    Toast.LENGTH_LONG).show()
            }
        }
    }

    /**Volume On/Off controls of Details page & promo page
     *
     */
    private fun volumeControl() {
        // The audio player manager gets a play/pause request before the promo's own sound flips.
        // Turning the sound on also sets the companion's isDetailAudio.
        AudioPlayerManager.playerPlayPauseRequest()
        if (volumeState == VolumeState.ON) {
            setVolumeControl(VolumeState.OFF)
        } else {
            setVolumeControl(VolumeState.ON)
            isDetailAudio = true
        }
    }

    /**
     * Entry point once permissions are settled. Without network it only shows a snackbar. A paused
     * row (status 3) goes to onResumeClicked. Otherwise the method pauses the promo and opens a
     * download sheet: the quality sheet for a new download or a partly downloaded non-bulk series
     * season, and the delete/pause sheet when a row exists and is not deleted (status 5).
     */
    private fun downloadsClicked() {
        val offlineDownloadData: OfflineDownload? =
            DatabaseHelper().getDownloadedData(downloadSlug)
        if (!Utils.checkNetConnection(mActivity!!)) {
            snackBarBuilder(
                context,
                "failure",
                requireContext().resources.getString(R.string.msg_no_internet)
            )
        } else {
            if (offlineDownloadData != null && offlineDownloadData.downloadStatus == 3) {
                onResumeClicked(offlineDownloadData)
            } else {
                val basicDataDownload = BasicDataDownload(
                    downloadSlug,
                    shoTitleName,
                    shoType.toInt(),
                    ""
                )
                // The method returns quietly when the fragment has no activity. shoType.toInt()
                // above already expects the details to be loaded.
                val mActivity = this.activity ?: return
                val fragmentManager: FragmentManager = mActivity.supportFragmentManager ?: return
                // The preference holds the text "true" or "false", and "false" when unset. A value
                // of "true" opens the delete/pause sheet with its fourth argument set to true.
                val defaultDownloadQuality: String? =
                    AppController.getStringPreference("defaultDownloadQuality", "false")
                val offlineDownloadsData: OfflineDownload? =
                    DatabaseHelper().getDownloadedData(downloadSlug)
                pauseVideo()
                val downloadedSeasonSize: Int =
                    DatabaseHelper().getSeasonDownloadedDownloadedSeasonSize(
                        offlineDownloadsData?.id.toString(),
                        offlineDownloadsData?.seasonId.toString()
                    )
                var dialogFragment: DialogFragment?;

                // Example: a series whose episode list has 10 entries, 4 of them downloaded, with
                // a row not marked bulk, opens the quality sheet so more episodes can be picked. A
                // complete or bulk season falls through to the else branch.
                if (shoType.toInt() == 2 && downloadedSeasonSize != AppController.episodeArrayList.size
                    && offlineDownloadsData != null && !offlineDownloadsData.isBulkDownload
                ) {
                    dialogFragment = OfflineDownloadBottomSheetFragment.newInstance(
                        "fragmentOfflinedownloadBottomBinding",
                        true,
                        this,
                        false,
                        this.offlineDownloadData, basicDataDownload
                    )
                } else {
                    dialogFragment = OfflineDownloadBottomSheetFragment.newInstance(
                        "fragmentOfflinedownloadBottomBinding", true,
                        this, false, this.offlineDownloadData, basicDataDownload
                    )
                    // When a row exists that is not deleted (status 5), the sheet built just above
                    // is replaced by the delete/pause sheet. With no row, it stays the quality
                    // sheet.
                    if (offlineDownloadsData != null && defaultDownloadQuality == "false" && offlineDownloadsData.downloadStatus != 5) {
                        dialogFragment = OfflineDownloadBottomSheetFragment.newInstance(
                            "fragmentDeletepauseBottomBinding", true,
                            this, false, this.offlineDownloadData, basicDataDownload
                        )
                    } else if (offlineDownloadsData != null && defaultDownloadQuality == "true" && offlineDownloadsData.downloadStatus != 5) {
                        dialogFragment = OfflineDownloadBottomSheetFragment.newInstance(
                            "fragmentDeletepauseBottomBinding", true,
                            this, true, this.offlineDownloadData, basicDataDownload
                        )
                    }
                }
                dialogFragment?.show(fragmentManager, "add_to_album")
            }
        };

    }

    /**
     * For a series, compares the season's resumable episode count with the size of the episode
     * list. With 10 listed and 6 resumable it opens the quality sheet, and with 10 and 10 it
     * resumes directly. A video always resumes directly through resumeDownload.
     */
    private fun onResumeClicked(offlineDownload: OfflineDownload?) {

        val downloadedSeasonResumeSize: Int =
            DatabaseHelper()
                .getSeasonDownloadedDownloadedSeasonResumeSize(
                    offlineDownload?.id.toString(),
                    offlineDownload?.seasonId.toString()
                )
        val basicDataDownload = BasicDataDownload(
            downloadSlug,
            shoTitleName,
            shoType.toInt(),
            ""
        )
        if (shoType.toInt() == 2 && downloadedSeasonResumeSize != AppController.episodeArrayList.size) {
            val mActivity = this.activity ?: return
            val fragmentManager: FragmentManager = mActivity.supportFragmentManager ?: return
            OfflineDownloadBottomSheetFragment.newInstance(
                "fragmentOfflinedownloadBottomBinding", true, this,
                false, offlineDownloadData, basicDataDownload
            )?.show(fragmentManager, "add_to_album")
        } else {
            resumeDownload()

        }

    }

    /**
     * Pauses the promo and shows a new login sheet unless one is already visible. The result of
     * LoginNewBottomSheet.newInstance is asserted non-null.
     */
    private fun openLoginBottomSheet() {
        if (!detailLoginBottomSheet.isVisible) {
            pauseVideo()
            detailLoginBottomSheet = LoginNewBottomSheet.newInstance("", "")!!
            detailLoginBottomSheet.show(requireActivity().supportFragmentManager, "add_to_album")
        }
    }

    /**
     * Public so other code can stop the promo. Setting isVideoPaused keeps onOffsetChanged from
     * starting the promo again until a resume path clears the flag.
     */
    fun pauseVideo() {
        isVideoPaused = true
        promoPlayer?.playWhenReady = false
    }

    /**
     * Logged-in users get the audience rating sheet, built from the pid, the title and imageUrl,
     * and the promo pauses while it shows. Other users get the login sheet. An unset imageUrl
     * before the details arrive throws, and the catch logs it.
     */
    private fun overAllAudiencePercentage() {
        if (DatabaseHelper().loggedInStatus) {
            try {
                Log.e("ShhoDetailId", shoDetailId)
                Log.e("ShhoDetailSlug", shoDetailSlug)
                if (!audiencePercentageRatingBar.isVisible) {
                    audiencePercentageRatingBar =
                        AudiencePercentageRatingBar.newInstance(
                            masterDetailsId, shoTitleName, imageUrl
                        )!!
                    this.activity?.supportFragmentManager?.let {
                        audiencePercentageRatingBar.show(it, "audience_rating")
                    }
                    promoPlayer?.playWhenReady = false;
                    isVideoPaused = true

                }
            } catch (e: Exception) {
                Logger().logError(e)
            }
        } else
            openLoginBottomSheet()
    }

    /**
     * Follows the same pattern for the friends' review sheet, which also receives the type and
     * shoAudienceRating.
     */
    private fun openFriendsRatingBottomSheet() {
        if (DatabaseHelper().loggedInStatus) {
            try {
                if (!friendRatingBottomSheet.isVisible) {
                    friendRatingBottomSheet =
                        FriendsRatingReviewBottomSheet.newInstance(
                            masterDetailsId,
                            shoType,
                            shoTitleName,
                            imageUrl,
                            shoAudienceRating
                        )!!
                    this.activity?.supportFragmentManager?.let {
                        friendRatingBottomSheet.show(it, "tag")
                    }
                    pauseVideo()
                }
            } catch (e: Exception) {
                Logger().logError(e)
            }
        } else
            openLoginBottomSheet()
    }

    /**
     * Logged-in users may rate when the item has monetization 1 with isAllowed 1, or monetization
     * 5 with scheduled false. An unscheduled monetization 1 item with isAllowed 0 goes to
     * onClickBuyBtn instead. Any other case does nothing.
     */
    private fun addUserRating() {
        if (DatabaseHelper().loggedInStatus) {
            try {
                // && binds tighter than ||, so the condition reads as (monetization 1 and allowed)
                // or (not scheduled and monetization 5). Example: monetization 1, isAllowed 1 and
                // scheduled true still passes through the first part.
                if (shoDetailData != null && shoDetailData?.monetization == 1
                    && isAllowed == 1 || shoDetailData != null && shoDetailData?.scheduled == false && shoDetailData?.monetization == 5
                ) {
                    detailPageBaseView.userRatingParent.isClickable = true
                    pauseVideo()
                    if (!addRatingBottomSheet.isVisible) {
                        addRatingBottomSheet =
                            AddRatingBottomSheet.newInstance(
                                masterDetailsId,
                                shoType,
                                shoTitleName,
                                imageUrl,
                                shoRatingPoints,
                                ratingFeedBack
                            )!!
                        this.activity?.supportFragmentManager?.let {
                            addRatingBottomSheet.show(it, "rating")
                        }
                    }
                } else if (shoDetailData != null && shoDetailData?.scheduled == false && shoDetailData?.monetization == 1 && isAllowed == 0) {
                    detailPageBaseView.userRatingParent.isClickable = true
                    onClickBuyBtn()
                }
            } catch (e: Exception) {
                Logger().logError(e)
            }
        } else
            openLoginBottomSheet()
    }

    /**
     * NEW_TASK together with CLEAR_TASK ends the current task and starts the dashboard as its new
     * root.
     */
    private fun onRedirectToHome() {
        val mIntent = Intent(context, DashboardBaseView::class.java)
        mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context?.startActivity(mIntent)
    }

    private fun onClickMoviePrice() {
        checkLoginStatus()

    }

    /**
     * Items with monetization 8 or 9 and isAllowed 0 open the subscription screen before any login
     * check, so logged-out users reach it too. Otherwise, logged-out users get the login sheet.
     * Logged-in users need both a phone number and an email stored before doPayment runs; without
     * them they get a snackbar and the profile page.
     */
    private fun checkLoginStatus() {
        val loginStatus: Boolean = DatabaseHelper().loggedInStatus

        // By precedence this reads as (data present and monetization 9) or monetization 8. With no
        // data, both sides are false because the ?. call yields null.
        if (shoDetailData != null && shoDetailData?.monetization == 9
            || shoDetailData?.monetization == 8
        ) {
            if (isAllowed==0) {
                apiRequestSubscription()
                return
            }
        }

        if (!loginStatus) {
            openLoginBottomSheet()
        } else {
            try {
                val currentUserDetails: User = DatabaseHelper().currentUserDetails!!
                val checkUserDetails = checkUserDetailsForPayment(currentUserDetails)
                if (checkUserDetails) {
                    doPayment()
                } else {
                    snackBarBuilder(
                        context,
                        "failure",
                        context?.getString(R.string.complete_your_profile_to_continue)
                    )
                    onClickActionReplaceFragment?.onItemClicked(
                        ProfileBaseView()
                    )
                }
            } catch (e: Exception) {
                Logger().logError(e)
            }
        }
    }

    /**
     * A geo-restricted item sends a release request for the pid and studio, shows the success
     * snackbar at once, disables both price buttons, labels them as requested and widens the top
     * one to 160 dp. Otherwise, subscription items that are not allowed open subscriptions,
     * unbought monetization 1 items go to the buy flow, live items go to the live player, and
     * everything else goes to onClickPlayBtn.
     */
    private fun doPayment() {
        if (isGeoRestricted) {
            masterDetailsId?.let {
                detailsViewModel.hitReleaseRequestApi(
                    it, studioId
                )
            }
            snackBarBuilder(context, "success", getString(R.string.release_request_success_msg))
            detailPageBaseView.moviePrice.isClickable = false
            detailPageBaseView.moviePrice.isEnabled = false
            detailPageBaseView.moviePriceFooter.isClickable = false
            detailPageBaseView.moviePriceFooter.isEnabled = false
            detailPageBaseView.tvVideoPrice.text =
                getString(R.string.release_requested)
            detailPageBaseView.tvVideoPriceFooter.text =
                getString(R.string.release_requested)
            // applyDimension converts 160 dp to pixels for this screen: at density 2.0 that is 320
            // px.
            val width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                160f,
                resources.displayMetrics
            ).toInt()
            detailPageBaseView.moviePrice.layoutParams.width = width
            detailPageBaseView.moviePrice.requestLayout()
        } else {
            val monitisation = shoDetailData?.monetization
            if (shoDetailData != null && monitisation == 9 || shoDetailData?.monetization == 8) {
                if (isAllowed == 0) {
                    apiRequestSubscription()
                    return
                }
            }
            if (shoDetailData != null && shoDetailData?.monetization == 1 && isAllowed == 0) {
                onClickBuyBtn()
            } else if (shoDetailData != null && shoDetailData?.shoType == 4 && shoDetailData?.monetization == 5 && shoDetailData?.scheduled == false) {
                liveRedirection()
            } else {
                Log.e("PlayShoDetails", shoDetailData.toString())
                if (shoDetailData != null && shoDetailData?.shoType == 4) {
                    liveRedirection()
                } else {
                    onClickPlayBtn()
                }
            }
        }
    }

    /**
     * Requires login and is debounced. The currency symbol for the support sheet comes from "USD"
     * when defaultCurrencyType is 2, and from "INR" in every other case, including missing data.
     * The sheet receives this page as its callback and reports the chosen amount through
     * onSupportUsUpdate.
     */
    private fun onClickDonate() {
        val loginStatus: Boolean = DatabaseHelper().loggedInStatus
        if (loginStatus) {
            if (!onclickDelay()) {
                val bundle: Bundle
                if (shoDetailData != null && shoDetailData?.defaultCurrencyType == 2) {
                    bundle = bundleOf(
                        "currency_symbol" to Utils.isolateCurrencySymbol(
                            "USD"
                        )
                    )
                } else {
                    bundle = bundleOf(
                        "currency_symbol" to Utils.isolateCurrencySymbol(
                            "INR"
                        )
                    )
                }
                val supportFragment = SupportUsBottomSheet(this)
                supportFragment.arguments = bundle
                val mActivity = this.activity ?: return
                val fragmentManager: FragmentManager = mActivity.supportFragmentManager ?: return
                supportFragment.show(fragmentManager, supportFragment.tag)
            }
        } else {
            openLoginBottomSheet()
        }
    }

    /**
     * Routes the chosen amount by paymentType: 1 goes to donationRazorPayment and 2 goes to
     * donationStripPayment. Type 3 decides by currency: defaultCurrencyType 1 goes to the first
     * method, anything else to the second. Other types and missing data do nothing.
     */
    override fun onSupportUsUpdate(amount: String) {
        super.onSupportUsUpdate(amount)
        if (null != shoDetailData && shoDetailData?.paymentType == 1) {
            donationRazorPayment(amount)
        } else if (null != shoDetailData && shoDetailData?.paymentType == 2) {
            donationStripPayment(amount)
        } else if (null != shoDetailData && shoDetailData?.paymentType == 3) {
            if (null != shoDetailData && shoDetailData?.defaultCurrencyType == 1) {
                donationRazorPayment(amount)
            } else {
                donationStripPayment(amount)
            }
        }
    }

    fun donationRazorPayment(amount: String) {
        shoDetailData?.donationAmount = amount.toDouble()
        onClickActionReplaceFragment?.onItemClicked(
            TransparentPaymentFragment.newInstance(
                shoDetailData,
                false,
                false,
                true
            )
        )
    }

    /**
     * Parses the amount with toInt, so "10" works while "10.5" throws NumberFormatException. It
     * sends a "donation" request in USD through the view model and shows progress, which
     * stripePaymentDataObserver dismisses when the reply arrives.
     */
    fun donationStripPayment(amount: String) {
        progressLoading?.showProgress()
        val stripeObject = PaperViewPaymentProperties(
            amount.toInt(), "USD",
            shoDetailData?.pid, "donation", shoDetailData?.shoType,
        )
        detailsViewModel.initiateStripeDonation(stripeObject)
    }

    /**
     * Opens the live player only with a non-empty HLS URL, passing the URL, publish status, title,
     * slug, pid and studio id as extras. Otherwise it shows a snackbar with the no_live_found
     * text.
     */
    private fun liveRedirection() {
        if (shoDetailData?.hlsUrl != null && shoDetailData?.hlsUrl?.isNotEmpty() == true) {
            val livePlayer = Intent(context, LiveStreamingPlayer::class.java)
            livePlayer.putExtra(
                "video_url",
                shoDetailData?.hlsUrl
            )
            livePlayer.putExtra(
                "publish_status",
                shoDetailData?.publishStatus
            )
            livePlayer.putExtra("master_title", shoTitleName)
            livePlayer.putExtra("slug", shoDetailData?.slug)
            livePlayer.putExtra("id", shoDetailData?.pid)
            livePlayer.putExtra(
                "studio_id", shoDetailData?.studioId
            )
            context?.startActivity(livePlayer)
        } else {
            snackBarBuilder(
                context,
                "failure",
                context?.getString(R.string.no_live_found)
            )
        }
    }

    /**
     * True only when phone and email are both non-null and non-empty. A null user throws at the
     * !!.
     */
    private fun checkUserDetailsForPayment(currentUserDetails: User?): Boolean {
        return if (currentUserDetails!!.phone != ""
            && currentUserDetails.phone?.isNotEmpty() == true
            && currentUserDetails.email != ""
            && currentUserDetails.email?.isNotEmpty() == true
        ) {
            true
        } else {
            false
        }
    }

    /**
     * Same routing as onSupportUsUpdate, but for a purchase. A paymentType outside 1 to 3 does
     * nothing.
     */
    private fun onClickBuyBtn() {
        if (shoDetailData?.paymentType == 1) {
            razorPayRedirection()
        } else if (shoDetailData?.paymentType == 2) {
            stripePaymentRedirection()
        } else if (shoDetailData?.paymentType == 3) {
            if (shoDetailData?.defaultCurrencyType == 1) {
                razorPayRedirection()
            } else {
                stripePaymentRedirection()
            }
        }
    }


    /**
     * Sends a "purchase" request in USD for the first price entry's amount, converted with toInt.
     * Progress shows until stripePaymentDataObserver receives the reply and handleStripePayment
     * opens checkout.
     */
    private fun stripePaymentRedirection() {
        progressLoading?.showProgress()
        val paymentRequest = PaperViewPaymentProperties(
            shoDetailData?.prices?.get(0)?.amount?.toInt(),
            "USD",
            shoDetailData?.pid,
            "purchase",
            shoDetailData?.shoType
        )

        detailsViewModel.initiateStripePayment(paymentRequest)

    }

    /**
     * Hands the whole details object to TransparentPaymentFragment through the host's
     * replace-fragment callback. Nothing happens when no callback is set.
     */
    private fun razorPayRedirection() {
        onClickActionReplaceFragment?.onItemClicked(
            TransparentPaymentFragment.newInstance(
                shoDetailData, false, false, false
            )
        )
    }

    /**
     * With a cast connection, the item is sent to the cast device using castVideoSlug. Otherwise
     * playerScreen opens a local player. Any exception, for example from an empty episode list or
     * a non-numeric shoType, ends in a "no videos found" snackbar with the video or series label.
     */
    private fun onClickPlayBtn() {
        try {
            if (CastingHelper.isCastConnectionEnabled()) {
                Utils().pagePlayerCasting(
                    context = activity,
                    shoType = shoType.toInt(),
                    title = shoTitleName,
                    slug = castVideoSlug(shoType.toInt(), isVideoToResume),
                    isVideoToResume = isVideoToResume,
                    watchedDuration = watchedDuration ?: "0L"
                )
            } else {
                playerScreen()
            }
        } catch (e: Exception) {
            snackBarBuilder(
                context, "failure", "${context?.getString(R.string.sorry_no_videos_found)}${
                    Utils.checkResponse(
                        { shoType == "1" },
                        { context?.getString(R.string.sho_lable) },
                        { context?.getString(R.string.series_lable) }
                    )
                }"
            )
            Logger().logError(e)
        }

    }

    /**
     * Chooses the player. A finished download (status 2) with no network opens an offline player:
     * OfflineShoPlayer for a video, or OfflineSeriesPlayer from index 0 for a series. Online
     * videos use PlayerBaseView, and series use SeriesPlayerBaseView with titles and ids from the
     * episode list. A series with no episodes shows a snackbar and stops.
     */
    private fun playerScreen() {
        // check for current download video is present or not
        val offlineDownloadVideoStatus =
            DatabaseHelper().getDownloadedData(downloadSlug)

        // navigation to player
        var episodeIntent = Intent(
            activity,
            PlayerBaseView::class.java
        )
        episodeIntent.putExtra("master_title", shoTitleName)
        episodeIntent.putExtra("id", shoDetailId)
        episodeIntent.putExtra("slug", shoDetailSlug)
        if (offlineDownloadVideoStatus != null) {
            //Playing shows
            if (offlineDownloadVideoStatus.downloadStatus == 2 && shoType == "1") {
                if (!Utils.checkNetConnection(requireContext())) {
                    episodeIntent = Intent(
                        activity,
                        OfflineShoPlayer::class.java
                    )
                    episodeIntent.putExtra("SLUG", downloadSlug)
                    activity?.startActivity(episodeIntent)
                    return
                }
            }
        }

        // checking for shows and series
        if (shoType == "1" && AppController.episodeArrayList.isNotEmpty()) {
            AppController.episodeArrayList.clear()
        } else if (shoType == "2") {
            if (AppController.episodeArrayList.isEmpty()) {
                snackBarBuilder(
                    context,
                    "failure",
                    context?.getString(R.string.no_episodes_available) + shoTitleName
                )
                return
            } else if (offlineDownloadVideoStatus != null
                && offlineDownloadVideoStatus.downloadStatus == 2
                && !Utils.checkNetConnection(requireContext())
            ) {
                // This replaces the intent built above, so the video's master_title, id and slug
                // extras are dropped, and intentToSeriesPlayer sets the episode's values instead.
                episodeIntent = Intent(
                    activity,
                    OfflineSeriesPlayer::class.java
                )
                episodeIntent.putExtra("SLUG", downloadSlug)
                episodeIntent.putExtra("CURRENT_INDEX_TO_PLAY", 0)
                intentToSeriesPlayer(episodeIntent)
            } else {
                episodeIntent = Intent(
                    activity,
                    SeriesPlayerBaseView::class.java
                )
                intentToSeriesPlayer(episodeIntent)
            }
        }

        // Watched seconds become milliseconds: "12.6" rounds to 13, which becomes 13000. The
        // shoType and subtitle extras below are added to whichever intent was chosen last.
        if (isVideoToResume) {
            val watchedDurationInMillis =
                watchedDuration?.let {
                    TimeUnit.SECONDS.toMillis(watchedDuration!!.toFloat().roundToLong())
                }
            episodeIntent.putExtra(
                "watched_duration",
                watchedDurationInMillis
            )
        }
        episodeIntent.putExtra("shoType", shoType)
        episodeIntent.putExtra("sub_title_list", subtitleLists)

        startActivity(episodeIntent)
    }

    /**
     * Picks the slug to cast. A video uses the first media slug. A series uses the resumed episode
     * (episodeIndex counts from 1) or the first episode. Other types get "". Example: episodeIndex
     * 2 casts episodeArrayList[1].
     */
    private fun castVideoSlug(
        shoType: Int?,
        isVideoToResume: Boolean
    ) = when (shoType) {
        1 -> shoDetailSlug
        2 -> {
            if (isVideoToResume) {
                AppController.episodeArrayList[episodeIndex!! - 1].slug
            } else
                AppController.episodeArrayList[0].slug
        }
        else -> ""
    }

    /**
     * Adds the chosen episode's title, pid and slug, then the series title under both
     * "series_name" and "title". It does not start the activity itself.
     */
    private fun intentToSeriesPlayer(episodeIntent: Intent) {
        if (isVideoToResume) {
            episodeIntent.putExtra(
                "master_title",
                AppController.episodeArrayList[episodeIndex!! - 1].title
            )
            episodeIntent.putExtra(
                "id", AppController.episodeArrayList[episodeIndex!! - 1].pid
            )
            episodeIntent.putExtra(
                "slug",
                AppController.episodeArrayList[episodeIndex!! - 1].slug
            )
        } else {
            episodeIntent.putExtra(
                "master_title",
                AppController.episodeArrayList[0].title
            )
            episodeIntent.putExtra(
                "id",
                AppController.episodeArrayList[0].pid
            )
            episodeIntent.putExtra(
                "slug",
                AppController.episodeArrayList[0].slug
            )
        }

        episodeIntent.putExtra("series_name", shoTitleName)
        episodeIntent.putExtra("title", shoTitleName)
    }

    /**
     * For private screenings (status 4.0) it centers the price button and payment section and
     * hides the watch-later, share and download views. status is untyped and compared with equals,
     * so a Double 4.0 matches and an Int 4 would not.
     */
    private fun hideViewsPrivateScreening(status: Any?) {
        if (status != null && status == 4.0) {
            val priceRelParamBegin =
                detailPageBaseView.moviePrice.layoutParams as RelativeLayout.LayoutParams

            // addRule changes the existing params object, and assigning it back through
            // setLayoutParams makes the view request a new layout.
            priceRelParamBegin.addRule(
                RelativeLayout.CENTER_HORIZONTAL
            )

            detailPageBaseView.moviePrice.layoutParams =
                priceRelParamBegin

            val payBtnRelParamBegin =
                detailPageBaseView.paymentSection.layoutParams as RelativeLayout.LayoutParams

            payBtnRelParamBegin.addRule(
                RelativeLayout.CENTER_HORIZONTAL
            )

            detailPageBaseView.paymentSection.layoutParams =
                payBtnRelParamBegin


            detailPageBaseView.cvWatchLaterHeader.visibility = View.INVISIBLE
            detailPageBaseView.cvWatchLaterFooter.visibility = View.INVISIBLE
            detailPageBaseView.ivWatchLater.visibility = View.GONE
            detailPageBaseView.ivWatchLaterFooter.visibility = View.INVISIBLE
            detailPageBaseView.cvShareHeader.visibility = View.GONE
            detailPageBaseView.ivShare.visibility = View.GONE
            detailPageBaseView.tvIvShareTitle.visibility = View.GONE
            detailPageBaseView.sharePromo.visibility = View.GONE
            detailPageBaseView.cvShareHeaderFooter.visibility = View.INVISIBLE
            detailPageBaseView.ivShareFooter.visibility = View.INVISIBLE
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
            detailPageBaseView.downloadsViewgroup.visibility = View.GONE
        }
    }

    /**
     * Attaches observers only when the fragment is at least STARTED and the view model exists.
     * Otherwise none are attached and no response reaches the UI. All of them use
     * viewLifecycleOwner, so LiveData removes them when the view is destroyed.
     */
    private fun initObserver() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (::detailsViewModel.isInitialized) {
                detailsViewModel.getShoDetailsResponse().observe(viewLifecycleOwner) {
                    // The !! throws if a null value is ever posted to this LiveData.
                    getShoDetailsResponse(it!!)
                }
                detailsViewModel.getShoLiveDetailsResponse().observe(viewLifecycleOwner) {
                    getShoLiveDetailsResponse(it!!)
                }
                watchLaterObserver()

                detailsViewModel.getWatchedDurationDetails().observe(viewLifecycleOwner) {
                    // Every watch-duration reply ends in setMontizationUiData. A 200 goes through
                    // getWatchedDetails, which calls it at the end, and anything else calls it
                    // directly.
                    if (it != null && it.errorResponse?.code() == 200) {
                        getWatchedDetails(it)
                    } else {
                        setMontizationUiData()
                    }
                }
                overAllRatingObserver()
                offlineDownloadObserver()
                getOfflineDownloadSeriesResponse()
                downloadableDataObserver()
                stripePaymentDataObserver()
            }
        }
    }

    /**
     * A 200 with data fills the rating section through setRatingData. Failures are only logged.
     */
    private fun overAllRatingObserver() {
        detailsViewModel.getOverAllRatingResponse().observe(viewLifecycleOwner) {
            if (it != null && it.errorResponse?.code() == 200) {
                if (it.data != null)
                    setRatingData(it)
            } else {
                Log.e("RatingApiFailed", "RatingApiFailed")
            }
        }
    }

    /**
     * Dismisses the progress dialog on any reply. On a 200 it keeps the single video's quality
     * list for the download sheets.
     */
    private fun offlineDownloadObserver() {
        detailsViewModel.getOfflineDownloadResponse().observe(viewLifecycleOwner) {
            progressLoading?.dismiss()
            if (it != null && it.errorResponse?.code() == 200) offlineDownloadData = it.data?.response?.offlineVideos
        }
    }

    /**
     * A 200 stores the season's episodes and queues them. A 500 counts as a failed download only
     * when no signedKey is stored from before, which includes having no stored list. In that case
     * it shows an error, resets the button and calls deleteCurrentDownloadedVideoFile for
     * downloadSlug.
     */
    private fun getOfflineDownloadSeriesResponse() {
        detailsViewModel.getOfflineDownloadSeriesResponse().observe(viewLifecycleOwner) {
            if (it != null && it.errorResponse?.code() == 200) {
                val data = it.data?.response?.resData
                this.offlineDownloadSeriesData = data
                onOfflineDownloadSeriesSuccessResponse(offlineDownloadSeriesData = data)
            } else if (it?.errorResponse?.code() == 500 && offlineDownloadSeriesData?.get(0)?.signedKey == null) { //api failure
                snackBarBuilder(
                    context,
                    "failure",
                    requireContext().resources.getString(R.string.download_error_message)
                )
                //change the Download progress screen to Download
                detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                detailPageBaseView.tvShoDownloadsTitle.text = "Download"
                DatabaseHelper().deleteCurrentDownloadedVideoFile(downloadSlug)
                progressLoading?.dismiss()
            }
        }
    }

    // DOWNLOADABLE DATA
    private fun downloadableDataObserver() {
        // On a 200, a video's link goes to downloadDetailsForSho. Anything else, including a null
        // shoDetailData, goes to downloadDetailsForSeries.
        detailsViewModel.getDownloadableData().observe(viewLifecycleOwner) { resource ->
            resource?.let {

                if (resource.errorResponse?.code() == 200) {
                    if (shoDetailData?.shoType == 1) {
                        downloadDetailsForSho(resource)
                    } else downloadDetailsForSeries(resource)

                }
            }
        }
    }

    // STRIPE PAYMENT API
    private fun stripePaymentDataObserver() {
        // Dismisses the progress dialog that the payment methods showed, on every reply, and
        // continues to checkout only on a 200.
        detailsViewModel.getStripePaymentResponse().observe(viewLifecycleOwner) {
            progressLoading?.dismiss()
            it?.let {
                if (it.errorResponse?.code() == 200) {
                    handleStripePayment(it)
                }
            }
        }
    }


    /**
     * Packs the ids, type, slug, classification and session URL for PaymentCheckoutFragment and
     * opens it 1000 ms later on the main thread. classification is read with !!, so a 200 without
     * one throws before anything opens.
     */
    private fun handleStripePayment(resource: Resource<PaymentDetailsResponse>) {
        val bundle = Bundle()
        bundle.putString("VIDEO_ID", shoDetailData?.pid)
        bundle.putInt("VIDEO_SHO_TYPE", shoDetailData?.shoType ?: 0)
        bundle.putString("VIDEO_SLUG", shoDetailData?.slug)
        bundle.putInt("PAYMENT_TYPE", resource.data?.response?.classification!!)
        bundle.putString("CHECK_OUT_URL", resource.data?.response?.sessionUrl)
        Handler(Looper.getMainLooper()).postDelayed({
            progressLoading?.dismiss()
            onClickActionReplaceFragment?.onItemClickedAddFragmentWithAnimationTransition(
                PaymentCheckoutFragment(), bundle
            )
        }, 1000L)
    }


    /**
     * Handles the link reply for a single video: it makes the title folder under the public
     * downloads directory, stores the paths and keys, and hands off to startOrQueueDownload.
     */
    private fun downloadDetailsForSho(resource: Resource<DetailsResponse>) {
        // The key has the form "calnenex_<slug>_gskey_<userId>", so slug "abc" and user 42 give
        // "calnenex_abc_gskey_42".
        val key = "calnenex_" + shoDetailSlug + "_gskey_" + (DatabaseHelper().userId)
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // The path is plain string concatenation with no separator added here, so any slash
        // between parts must come from R.string.calnenex.
        val downloadPath = path.toString() + context?.getString(R.string.calnenex) + shoTitleName
        // mkdirs also creates any missing parent folders, and an existing folder is reused.
        val calneNexFolder = File(downloadPath)
        if (!calneNexFolder.exists()) {
            calneNexFolder.mkdirs()
        }

        // The folder, the per-user key and the server's signedKey are stored against the pid
        // before startOrQueueDownload runs.
        DatabaseHelper().updateDownloadPathData(
            shoDetailData?.pid,
            downloadPath,
            key,
            resource.data?.response?.signedKey
        )
        startOrQueueDownload()
    }

    /**
     * Handles the link for one chosen episode. It finds the episode by selectedEpisodeId, makes a
     * folder under the season row's path named after its title, and stores a SeriesOfflineDownload
     * row with the episode's own key and the server's signedKey. It then starts DownloadServices
     * if no download is running, or otherwise marks the season as queued (4) and broadcasts that
     * status.
     */
    private fun downloadDetailsForSeries(resource: Resource<DetailsResponse>) {
        val item = DatabaseHelper().getDownloadedData(downloadSlug)
        // Download folder of the series
        var seriesDownloadPath = item?.downloadPath
        // Create a download folder named as the episode title
        var count = 0
        // The last matching index wins. With no match, count stays 0 and the first episode's title
        // and slug are used.
        for (i in AppController.episodeArrayList.indices) {
            if (AppController.episodeArrayList[i].pid == selectedEpisodeId) {
                count = i
            }
        }
        AppController.episodeArrayList[count].apply {
            seriesDownloadPath += "/$title"
        }
        val seriesName = File(seriesDownloadPath)
        if (!seriesName.exists()) {
            seriesName.mkdirs()
        }
        // Create separate security key for each episode
        val episodeSecurityKey =
            "calnenex_" + AppController.episodeArrayList[count].slug + "_gskey_" + DatabaseHelper().userId
        val videoImage = Utils().imageURL(
            AppController.episodeArrayList[count],
            VideoCardType.EPISODE
        )
        // The parent id pid + downloadSlug matches the season row id that offineDownloadData
        // writes.
        val episodeInfo =
            SeriesOfflineDownload(
                selectedEpisodeId,
                shoDetailData?.pid + downloadSlug,
                AppController.episodeArrayList[count].seasonId,
                AppController.episodeArrayList[count].title,
                AppController.episodeArrayList[count].seasonId,
                0,
                0,
                seriesName.toString(),
                episodeSecurityKey,
                resource.data?.response?.signedKey.toString(),
                videoImage
            )
        DatabaseHelper().insertSeriesDownloadDetail(episodeInfo)
        // Only an explicit false starts the service here. The service is started with REDOWNLOAD
        // set to true and without a slug extra.
        if (DownloadServices.isDownloadInProgress == false) {
            detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                ContextCompat.getColor(mActivity!!, R.color.downloading)
            )
            detailPageBaseView.ivDownloadsInnerIcon.background =
                ContextCompat.getDrawable(mActivity!!, R.drawable.ic_downloading)
            detailPageBaseView.tvShoDownloadsTitle.text = "Downloading..."
            detailPageBaseView.ivChangeDownloadsIcon.progress = 0
            DatabaseHelper().storeOfflineDataStatus(
                shoDetailData?.pid!! + downloadSlug,
                0
            )
            services = DownloadServices()
            val download = Intent(mActivity, services!!::class.java)
            download.putExtra(Constants.INTENT_KEY_REDOWNLOAD_REQUIRED, true)
            mActivity?.startService(download)
        } else {
            // -1 is the value of Snackbar.LENGTH_SHORT.
            SimpleCustomSnackbar.make(
                detailPageBaseView.parent,
                "Download added in Queue",
                -1,
                null,
                R.drawable.ic_order_success,
                null, ContextCompat.getColor(requireContext(), R.color.black_1)
            )?.show()

            Utils().sendDownloadStatusAction(
                slug = downloadSlug,
                status = 4,
                0
            )

            // Mark the show as queued in the database
            DatabaseHelper().storeOfflineDataStatus(
                shoDetailData?.pid!! + downloadSlug,
                4
            )
        }
        progressLoading?.dismiss()
    }

    // Add and remove watch later API observers
    private fun watchLaterObserver() {
        // Sends add and remove replies to their handlers and skips null values.
        detailsViewModel.getApiResponseAddWatchLater().observe(viewLifecycleOwner, Observer { resource ->
            resource?.let {
                getApiResponseAddWatchLater(resource)
            }
        })
        detailsViewModel.getApiResponseRemoveWatchLater().observe(
            viewLifecycleOwner,
            Observer { resource ->
                resource?.let {
                    getApiResponseRemoveWatchLater(resource)
                }
            })
    }

    // DETAILS PAGE API RESPONSE
    @SuppressLint("SetTextI18n")
    private fun getShoDetailsResponse(resource: Resource<DetailsResponse>?) {
        // Checks the HTTP code before the status. A 200 shows the page through
        // onCheckMaturityRestriction, and a 406 marks the item as unavailable and leaves the page.
        // LOADING starts the shimmer, ERROR shows the error view, and FAILURE hands off to the
        // shared connection handler. A null resource throws at the !!.
        if (resource?.errorResponse?.code() == 200) {
            stopDetailsHeaderShimmer()
            detailPageBaseView.errorView.visibility = View.GONE
            onCheckMaturityRestriction(resource)
        } else if (resource?.errorResponse?.code() == 406) {
            videoNotAvailable(false)
        } else if (resource!!.status == Resource.ErrorStatus.LOADING) {
            startDetailsHeaderShimmer()
        }
        else if (resource.status == Resource.ErrorStatus.ERROR) {
            errorLoading(false)
        }
        else if (resource.status == Resource.ErrorStatus.FAILURE) {
            stopDetailsHeaderShimmer()
            Log.e("onconnect", "onfailure")
            Log.e("onconnect", "$resource")
            Utils().handlingInternetConnection(
                requireActivity(),
                resource,
                onClickActionReplaceFragment!!
            )
        }
    }


    // MATURITY RESTRICTION CHECK
    @SuppressLint("SetTextI18n", "Range")
    private fun onCheckMaturityRestriction(resource: Resource<DetailsResponse>) {
        // An age-restricted item shows only the restriction view, and its data is never stored.
        // Otherwise the data becomes shoDetailData, private screenings hide their views, any
        // invite message is shown, the UI is filled and the overall rating is requested.
        if (resource.data?.response?.isAgeRestrictedContent != null && resource.data.response.isAgeRestrictedContent) {
            detailPageBaseView.maturityRestriction.visibility = View.VISIBLE
            detailPageBaseView.detailLayout.visibility = View.GONE
        } else {
            detailPageBaseView.detailLayout.visibility = View.VISIBLE
            detailPageBaseView.maturityRestriction.visibility = View.GONE
            shoDetailData = resource.data?.response?.resShoDetails

            // Show or hide views according to status
            showhide = shoDetailData?.status
            hideViewsPrivateScreening(shoDetailData?.status)

            // Add invite message to textview
            val message: String? =
                if (resource.data?.response?.resShoDetails?.inviteMsg != null) {
                    resource.data.response.resShoDetails.inviteMsg
                }
                else {
                    null
                }
            // A private screening (status 4.0) shows the invite with the view's compound drawable.
            // Any other status shows it with the drawables removed. An empty or null message
            // leaves the view as it is.
            if (message != null && shoDetailData?.status != null && message != "" && shoDetailData?.status == 4.0) {
                detailPageBaseView.privateMessage.text = message
                detailPageBaseView.privateMessage.visibility = View.VISIBLE
            } else if (message != null && message != "") {
                detailPageBaseView.privateMessage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                detailPageBaseView.privateMessage.text = message
                detailPageBaseView.privateMessage.visibility = View.VISIBLE
            }
            if (::feelersFragment.isInitialized && feelersFragment.getIsFragmentActive()) {
                feelersFragment.refreshFeelersDetailAfterPayment(shoDetailData!!)
            }
            updateShoDetailsInUiFromResponse(shoDetailData)
            shoDetailData?.pid?.let { it ->
                detailsViewModel.hitOverAllRatingApi(it)
            }
        }
    }

    // LOADING ERROR
    private fun errorLoading(isLive: Boolean) {
        // Hides the header and the shimmer and shows the error view. Its text ends as the live or
        // non-live message from isErrorTxt.
        detailPageBaseView.appBarLayout.visibility = View.INVISIBLE
        detailPageBaseView.slDetailsHeader.visibility = View.INVISIBLE
        detailPageBaseView.slDetailsHeader.visibility = View.INVISIBLE
        detailPageBaseView.slPromo.visibility = View.INVISIBLE
        detailPageBaseView.slDetailsHeader.stopShimmer()
        detailPageBaseView.errorView.visibility = View.VISIBLE
        detailPageBaseView.errorView.findViewById<MaterialTextView>(R.id.tv_empty_text).text =
            context?.getString(R.string.monitization_not_available)
        detailPageBaseView.errorView.findViewById<MaterialTextView>(R.id.tv_empty_text).text =
            isErrorTxt(isLive)
    }

    private fun isErrorTxt(live: Boolean): CharSequence? {
        return if (live) getString(R.string.live_not__available_msg) else getString(R.string.sho_not__available_msg)
    }


    private fun videoNotAvailable(isLive: Boolean) {
        // Shows a "private" snackbar and the progress dialog. After 2000 ms it dismisses the
        // dialog and goes back through the activity's back dispatcher.
        progressLoading?.showProgress()
        activity?.let {
            it.snackBarBuilder(
                "private",
                isPrivateVideo(it, isLive)
            )
        }
        Handler(Looper.getMainLooper()).postDelayed({
            progressLoading?.dismiss()
            mActivity?.onBackPressedDispatcher?.onBackPressed()
            val parent: DashboardBaseView? = activity as? DashboardBaseView
            parent?.navigationVisible
        }, 2000)
    }

    private fun isPrivateVideo(fragmentActivity: FragmentActivity, live: Boolean): String? {
        return if (live) fragmentActivity.resources.getString(R.string.sho_live_private) else fragmentActivity.resources.getString(
            R.string.sho_series_private
        )
    }


    private fun getShoLiveDetailsResponse(resource: Resource<LiveDetailsResponse>?) {
        // Live counterpart of getShoDetailsResponse. It has no maturity check, requests no overall
        // rating, and stores data.response directly as shoDetailData.
        if (resource != null && resource.errorResponse != null && resource.errorResponse!!.code() == 200) {
            stopDetailsHeaderShimmer()
            detailPageBaseView.errorView.visibility = View.GONE
            shoDetailData = resource.data?.response
            showhide = shoDetailData?.status
            hideViewsPrivateScreening(shoDetailData?.status)
            val inviteMsg = resource.data?.response?.inviteMsg

            if (inviteMsg != null && shoDetailData?.status != null && inviteMsg != "" && shoDetailData != null && shoDetailData!!.status == 4.0) {
                detailPageBaseView.privateMessage.text = inviteMsg
                detailPageBaseView.privateMessage.visibility = View.VISIBLE
            } else if (inviteMsg != null && inviteMsg != "") {
            detailPageBaseView.privateMessage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            detailPageBaseView.privateMessage.text = inviteMsg
            detailPageBaseView.privateMessage.visibility = View.VISIBLE
            }

            if (::feelersFragment.isInitialized && feelersFragment.getIsFragmentActive()) {
                feelersFragment.refreshFeelersDetailAfterPayment(shoDetailData!!)
            }
            updateShoDetailsInUiFromResponse(shoDetailData)
        } else if (resource != null && resource.errorResponse != null && resource.errorResponse!!.code() == 406) {
            videoNotAvailable(true)
        } else if (resource!!.status === Resource.ErrorStatus.LOADING) {
            startDetailsHeaderShimmer()
        } else if (resource.status === Resource.ErrorStatus.ERROR) {
            errorLoading(true)
        } else if (resource.status === Resource.ErrorStatus.FAILURE) {
            stopDetailsHeaderShimmer()
            Log.e("onconnect", "onfailure")
            Log.e("onconnect", resource.toString() + "")
            Utils().handlingInternetConnection(requireActivity(), resource, onClickActionReplaceFragment!!)
        }
    }

    //-----------Remove watch later and watch later-------------//
    private fun getApiResponseAddWatchLater(resource: Resource<DetailsResponse>?) {
        // extendedWatchLaterApiHit has already flipped the icons and disabled the buttons, and
        // this reply confirms or reverts that change.
        if (resource != null && resource.errorResponse != null && resource.errorResponse!!.code() == 200) {
            detailPageBaseView.cvWatchLaterHeader.isClickable = true
            detailPageBaseView.cvWatchLaterFooter.isClickable = true
            // The header tag mirrors the watch-later state: 1 means listed, 0 means not. On ERROR
            // or FAILURE the tag and icons revert to "not listed". Clickability is restored in
            // every case.
            detailPageBaseView.cvWatchLaterHeader.tag = 1
            detailPageBaseView.ivWatchLater.isActivated = true
            detailPageBaseView.ivWatchLaterFooter.isActivated = true
            shoDetailData?.isWatchLater = 1
            // On success the cached data is updated and other screens are notified through
            // sendFlicksDataUpdata.
            Utils().sendFlicksDataUpdata(context)
            showhide = resource.data?.response?.resShoDetails?.status
            hideViewsPrivateScreening(resource.data?.response?.resShoDetails?.status)
            SimpleCustomSnackbar.make(
                detailPageBaseView.parent,
                shoTitleName + context?.getString(R.string.added_to_watchlist),
                Snackbar.LENGTH_SHORT,
                null,
                R.drawable.ic_order_success, null,ContextCompat.getColor(requireContext(), R.color.black_1)
            )?.show()
        } else if (resource != null && resource.status === Resource.ErrorStatus.ERROR) {
            detailPageBaseView.cvWatchLaterHeader.isClickable = true
            detailPageBaseView.cvWatchLaterFooter.isClickable = true
            detailPageBaseView.cvWatchLaterHeader.tag = 0
            detailPageBaseView.ivWatchLater.isActivated = false
            detailPageBaseView.ivWatchLaterFooter.isActivated = false
            Utils.onSuccessErrorCustomSnakbar(detailPageBaseView.root, requireActivity(), resource.errorResponse!!)
        } else if (resource != null && resource.status === Resource.ErrorStatus.FAILURE) {
            detailPageBaseView.cvWatchLaterHeader.isClickable = true
            detailPageBaseView.cvWatchLaterFooter.isClickable = true
            detailPageBaseView.cvWatchLaterHeader.tag = 0
            detailPageBaseView.ivWatchLater.isActivated = false
            detailPageBaseView.ivWatchLaterFooter.isActivated = false
        }
    }

    private fun getApiResponseRemoveWatchLater(resource: Resource<WatchListResponse>?) {
        // Mirrors the add handler. Success sets tag 0 and clears the icons and the cached flag.
        // ERROR or FAILURE put the tag and icons back to 1. The buttons become clickable again in
        // each of these cases.
        if (resource != null && resource.errorResponse != null && resource.errorResponse!!.code() == 200) {
            detailPageBaseView.cvWatchLaterHeader.isClickable = true
            detailPageBaseView.cvWatchLaterFooter.isClickable = true
            detailPageBaseView.cvWatchLaterHeader.tag = 0
            detailPageBaseView.ivWatchLater.isActivated = false
            detailPageBaseView.ivWatchLaterFooter.isActivated = false
            Utils().sendFlicksDataUpdata(context)
            shoDetailData?.isWatchLater = 0
            SimpleCustomSnackbar.make(
                detailPageBaseView.parent,
                shoTitleName + context?.getString(R.string.remove_from_watchlist),
                Snackbar.LENGTH_SHORT,
                null,
                R.drawable.ic_order_success,  null,ContextCompat.getColor(requireContext(), R.color.black_1)
            )?.show()
        } else if (resource != null && resource.status === Resource.ErrorStatus.ERROR) {
            detailPageBaseView.cvWatchLaterHeader.isClickable = true
            detailPageBaseView.cvWatchLaterFooter.isClickable = true
            detailPageBaseView.cvWatchLaterHeader.tag = 1
            detailPageBaseView.ivWatchLater.isActivated = true
            detailPageBaseView.ivWatchLaterFooter.isActivated = true
            Utils.onSuccessErrorCustomSnakbar(detailPageBaseView.root, requireActivity(), resource.errorResponse!!)
        } else if (resource != null && resource.status === Resource.ErrorStatus.FAILURE) {
            detailPageBaseView.cvWatchLaterHeader.isClickable = true
            detailPageBaseView.cvWatchLaterFooter.isClickable = true
            detailPageBaseView.cvWatchLaterHeader.tag = 1
            detailPageBaseView.ivWatchLater.isActivated = true
            detailPageBaseView.ivWatchLaterFooter.isActivated = true
        }
    }


    /**
     * Shared by the normal and live replies. It sets the download state, subtitles, rental values,
     * ids and type, and counts a page view. It then requests the watch duration, or goes straight
     * to monetization on live pages. Finally it fills the description, title, studio and tabs, and
     * ends with setUIDetailResponse. shoDetails must not be null.
     */
    private fun updateShoDetailsInUiFromResponse(shoDetails: Data?) {
        onDownloadView()
        detailPageBaseView.appBarLayout.addOnOffsetChangedListener(this)
        updateDownloadViewGroup(shoDetails)
        if (isSubtitleEmpty(shoDetails!!)){
            subtitleLists.clear()
            // isSubtitleEmpty returns true when subtitles exist, so this branch clears the list
            // and copies the first media item's subtitles.
            val media = shoDetails.media[0]
            media.subtitles?.let { subtitleLists.addAll(it) }
        }
        if (shoDetails.accessPeriod != null) {
            // Each access-period field is asserted with !!, so a period that lacks days, hrs or
            // value throws here.
            rentalValidtity = shoDetails.accessPeriod!!.days!!
            rentalWatchTime = shoDetails.accessPeriod!!.hrs!!
            rentalValue = shoDetails.accessPeriod!!.value!!
        }
        slug = shoDetails.slug
        studioSlug = shoDetails.studioSlug
        setShoOrSeriesText(shoDetails)
        masterDetailsId = shoDetails.pid
        studioName = shoDetails.studioName
        shoType = shoDetails.shoType.toString()
        studioId = shoDetails.studioId
        mediaQty = 1
        sponsered = "studio"
        // A page view is counted on every details reply, including the refreshes after login,
        // payment or watch-later updates.
        detailsViewModel.hitPageViewCount(slug)

        // When detailViewLive is 4 the monetization UI is set, and the watch-duration request is
        // not sent.
        if (detailViewLive == 4) {
            setMontizationUiData()
        } else {
            detailsViewModel.hitWatchDurationStatus(slug)
        }
        videoId = shoDetails.pid
        playerWatchLaterVideoId = videoId
        thumbnailImageUrl = shoDetails.thumbnailImage
        shoTitleName = shoDetails.title.trim()
        try {
            val readMoreOption: ReadMoreOption = ReadMoreOption.Builder(mActivity)
                .textLength(3, ReadMoreOption.TYPE_LINE)
                .moreLabel(getString(R.string.see_more))
                .lessLabel(getString(R.string.see_less))
                .moreLabelColor(Color.WHITE)
                .lessLabelColor(Color.WHITE)
                .labelUnderLine(false)
                .expandAnimation(false)
                .build()
            val inputText = if (shoDetails.storyPlotSummary != null && shoDetails.storyPlotSummary != "") {
                shoDetails.storyPlotSummary
            } else {
                shoDetails.description
            }
            // Text over 150 characters gets the read-more control, collapsed to 3 lines. Shorter
            // text is set as it is. The description is used only when the plot summary is null or
            // empty.
            if (inputText!!.length > 150) {
            readMoreOption.addReadMoreTo(detailPageBaseView.tvMovieInfo, inputText)
            } else {
            detailPageBaseView.tvMovieInfo.text = inputText
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        setMiniTitleText(shoDetails)

        if (shoDetails.titleImage != null) {
            detailPageBaseView.movieTitleName.visibility = View.GONE
            detailPageBaseView.ivMovieTitleImage.visibility = View.VISIBLE
            // The title image loads as a bitmap into a CustomTarget. That target is not bound to
            // this fragment, so the callback can fire after the fragment is detached;
            // requireActivity then throws, and the catch logs the error.
            Glide.with(requireActivity())
                .asBitmap()
                .load("https://assets.media-host.example/" + shoDetails.titleImage)
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onLoadCleared(placeholder: Drawable?) {}
                    override fun onResourceReady(
                        resource: Bitmap, transition: Transition<in Bitmap?>?) {
                        try {
                            val icon = BitmapDrawable(requireActivity().resources, resource)
                            detailPageBaseView.ivMovieTitleImage.setImageDrawable(icon)
                        } catch (e: Exception) {
                            Logger().logError(e)
                        }
                    }
                })
        } else {
            detailPageBaseView.movieTitleName.visibility = View.VISIBLE
            detailPageBaseView.ivMovieTitleImage.visibility = View.GONE
            setTextView(detailPageBaseView.movieTitleName, shoTitleName)

        }

        Utils().updateImageUsingGlide(
            "https://assets.media-host.example/" + shoDetails.studioProfilePicture,
            detailPageBaseView.ivStudioImage
        )
        setTextView(detailPageBaseView.tvStdioName, studioName)
        setTextView(detailPageBaseView.toolbarStudioName, studioName)
        setTextView(detailPageBaseView.toolbarMovieTitleName, shoTitleName)
        detailPageBaseView.toolbarMovieTitleName.isSelected = true
        // The tabs are linked before the adapter exists. TabLayout listens for adapter changes, so
        // the tabs appear when setUIDetailResponse sets the adapter.
        detailPageBaseView.shoDetailTab.setupWithViewPager(detailPageBaseView.pager)
        setUIDetailResponse(shoDetails)
    }

    /**
     * Disables and dims the download controls when the episode or season count is exactly 0, and
     * treats null counts as available. The enabled branch also re-attaches the click listener to
     * the progress group.
     */
    private fun onDownloadView() {
        try {
            episodeCount = shoDetailData?.episodeCount
            seasonCount = shoDetailData?.seasonsCount
            if ((episodeCount != null && episodeCount == 0) || (seasonCount != null && seasonCount == 0)) {
                detailPageBaseView.downloadsProgressViewgroup.isEnabled =
                    false //disable when for some reason episode count is 0
                detailPageBaseView.downloadsViewgroup.isEnabled = false //disable when for some reason episode count is 0
                detailPageBaseView.ivShoDownloads.isEnabled = false
                detailPageBaseView.tvShoDownloadsTitle.alpha = 0.3f
                detailPageBaseView.ivShoDownloads.alpha = 0.3f
            } else {
                detailPageBaseView.downloadsProgressViewgroup.isEnabled = true //enable when episode count is not 0
                detailPageBaseView.downloadsProgressViewgroup.setOnClickListener(this)
                detailPageBaseView.downloadsViewgroup.isEnabled = true //enable when episode count is not 0
                detailPageBaseView.ivShoDownloads.isEnabled = true
                detailPageBaseView.tvShoDownloadsTitle.alpha = 1f
                detailPageBaseView.ivShoDownloads.alpha = 1f
            }

        } catch (e: Exception) {
            Logger().logError(e)
        }

    }

    /**
     * When the first media item has a slug, it stores the item's id and slug and asks for the
     * video's quality list. Without one, a logged-in user sees the button dimmed and disabled. A
     * logged-out user keeps it enabled, and a tap then opens login through videoDownload.
     */
    private fun updateDownloadViewGroup(data: Data?) {
        if (mediaNullCheck(data!!)) {
            shoDetailId = data.media!![0].id ?: ""
            shoDetailSlug = data.media!![0].slug ?: ""
            hitOfflineDownloadDetails(shoDetailId)
        } else {
            if (DatabaseHelper().loggedInStatus) {
                detailPageBaseView.downloadsProgressViewgroup.isEnabled =
                    false
                detailPageBaseView.downloadsViewgroup.isEnabled = false
                detailPageBaseView.tvShoDownloadsTitle.alpha = 0.3f
                detailPageBaseView.ivShoDownloads.alpha = 0.3f
            } else {
                detailPageBaseView.downloadsProgressViewgroup.isEnabled = true
                detailPageBaseView.downloadsProgressViewgroup.setOnClickListener(this)
                detailPageBaseView.downloadsViewgroup.isEnabled = true
                detailPageBaseView.tvShoDownloadsTitle.alpha = 1f
                detailPageBaseView.ivShoDownloads.alpha = 1f
            }
        }


    }

    /**
     * Builds the "rated by" text and avatars for friends who rated. With more than two friends it
     * shows three avatars and "A, B and N others" with N = size - 2, so 5 friends give 3. With
     * exactly two it shows two avatars and "A and 1 others", and with one it shows one avatar and
     * the name. With none, or no list, it shows no avatars and the text from userRating.
     */
    private fun setFeelersUsersDetails(
        shoDetailData: ShoRating,
        rating: Double,
        userRating: Int,
        count: Int
    ) {

        Log.e("soDetailsData", shoDetailData.toString())

        if (shoDetailData.friendsList != null) {
            if (shoDetailData.friendsList!!.size > 2) {

                detailPageBaseView.rlImageOne.visibility = View.VISIBLE
                detailPageBaseView.rlImageTwo.visibility = View.VISIBLE
                detailPageBaseView.rlImageThree.visibility = View.VISIBLE

                // The first entry's picture is read with ?. and !!, so a friend without a picture
                // URL throws here.
                val imageUrlOne = shoDetailData.friendsList!![0]?.profilePicture!!
                setUserProfilePicture(imageUrlOne, detailPageBaseView.ivImageOne)

                val imageUrlTwo = shoDetailData.friendsList!![1].profilePicture
                setUserProfilePicture(imageUrlTwo, detailPageBaseView.ivImageTwo)

                val imageUrlThree = shoDetailData.friendsList!![2].profilePicture
                setUserProfilePicture(imageUrlThree, detailPageBaseView.ivImageThree)

                val strRatedBy = SpannableStringBuilder()
                val ssbRatedBy = SpannableString(requireContext().getString(R.string.rated_by_space))

                val username1 = SpannableString(shoDetailData.friendsList!![0].firstName)
                val username2 = SpannableString(", ${shoDetailData.friendsList!![1].firstName}")
                val and = SpannableString(getString(R.string.text_and))
                val others = SpannableString("${shoDetailData.friendsList!!.size - 2}${getString(R.string.text_others)}")

                username1.setSpan(
                    CustomTypefaceSpan(
                        "",
                        ContextCompat.getColor(mActivity!!, R.color.dark_black),
                        ResourcesCompat.getFont(mActivity!!, R.font.sofia_pro_regular)!!,
                        false,
                        40f
                    ),
                    0,
                    username1.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                username2.setSpan(
                    CustomTypefaceSpan(
                        "",
                        ContextCompat.getColor(mActivity!!, R.color.dark_black),
                        ResourcesCompat.getFont(mActivity!!, R.font.sofia_pro_regular)!!,
                        false,
                        40f
                    ),
                    0,
                    username2.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                others.setSpan(
                    CustomTypefaceSpan(
                        "",
                        ContextCompat.getColor(mActivity!!, R.color.dark_black),
                        ResourcesCompat.getFont(mActivity!!, R.font.sofia_pro_regular)!!,
                        false,
                        40f
                    ),
                    0,
                    others.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                strRatedBy.append(ssbRatedBy)
                strRatedBy.append(username1)
                strRatedBy.append(username2)
                strRatedBy.append(and)
                strRatedBy.append(others)

                detailPageBaseView.tvFeelerUser.setText(strRatedBy, TextView.BufferType.SPANNABLE)
            } else if (shoDetailData.friendsList!!.size > 1) {

                detailPageBaseView.rlImageOne.visibility = View.VISIBLE
                detailPageBaseView.rlImageTwo.visibility = View.VISIBLE
                detailPageBaseView.rlImageThree.visibility = View.GONE

                val strRatedBy = SpannableStringBuilder()
                val ssbRatedBy = SpannableString(requireContext().getString(R.string.rated_by_space))

                val username1 = SpannableString(shoDetailData.friendsList!![0].firstName)
                val and = SpannableString(getString(R.string.text_and))
                val others = SpannableString("${shoDetailData.friendsList!!.size - 1}${getString(R.string.text_others)}")

                username1.setSpan(
                    CustomTypefaceSpan(
                        "",
                        ContextCompat.getColor(mActivity!!, R.color.dark_black),
                        ResourcesCompat.getFont(mActivity!!, R.font.sofia_pro_regular)!!,
                        false,
                        40f
                    ),
                    0,
                    username1.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                others.setSpan(
                    CustomTypefaceSpan(
                        "",
                        ContextCompat.getColor(mActivity!!, R.color.dark_black),
                        ResourcesCompat.getFont(mActivity!!, R.font.sofia_pro_regular)!!,
                        false,
                        40f
                    ),
                    0,
                    others.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                strRatedBy.append(ssbRatedBy)
                strRatedBy.append(username1)
                strRatedBy.append(and)
                strRatedBy.append(others)

                detailPageBaseView.tvFeelerUser.setText(strRatedBy, TextView.BufferType.SPANNABLE)

                val imageUrlOne = shoDetailData.friendsList!![0].profilePicture
                setUserProfilePicture(imageUrlOne, detailPageBaseView.ivImageOne)

                val imageUrlTwo = shoDetailData.friendsList!![1].profilePicture
                setUserProfilePicture(imageUrlTwo, detailPageBaseView.ivImageTwo)

            } else if (shoDetailData.friendsList!!.size == 1) {
                detailPageBaseView.parentRating.isClickable = true

                Log.e("ShhodetailsPage", shoDetailData.toString())
                detailPageBaseView.rlImageOne.visibility = View.VISIBLE
                detailPageBaseView.rlImageTwo.visibility = View.GONE
                detailPageBaseView.rlImageThree.visibility = View.GONE

                val imageUrl = shoDetailData.friendsList!![0].profilePicture
                setUserProfilePicture(imageUrl, detailPageBaseView.ivImageOne)

                val strRatedBy = SpannableStringBuilder()
                val ssbRatedBy = SpannableString(requireContext().getString(R.string.rated_by_space))
                val username1 = SpannableString(shoDetailData.friendsList!![0].firstName)

                username1.setSpan(
                    CustomTypefaceSpan(
                        "",
                        ContextCompat.getColor(mActivity!!, R.color.dark_black),
                        ResourcesCompat.getFont(mActivity!!, R.font.sofia_pro_regular)!!,
                        false,
                        40f
                    ),
                    0,
                    username1.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                strRatedBy.append(ssbRatedBy)
                strRatedBy.append(username1)

                detailPageBaseView.tvFeelerUser.setText(strRatedBy, TextView.BufferType.SPANNABLE)


            } else {
                detailPageBaseView.parentRating.isClickable = false

                detailPageBaseView.rlImageOne.visibility = View.GONE
                detailPageBaseView.rlImageTwo.visibility = View.GONE
                detailPageBaseView.rlImageThree.visibility = View.GONE
                userRating(userRating, rating, count, true)
            }
        } else {
            detailPageBaseView.parentRating.isClickable = false

            detailPageBaseView.rlImageOne.visibility = View.GONE
            detailPageBaseView.rlImageTwo.visibility = View.GONE
            detailPageBaseView.rlImageThree.visibility = View.GONE
            userRating(userRating, rating, count, false)
        }


    }

    /**
     * Picks a prompt when count is 0. An own rating gives you_have_rated_this. An audience rating
     * without an own rating gives rate_this_space plus let_your_friends_know. No rating at all
     * gives be_first_one_to_rate_this, which change also copies to emptyRating. Example:
     * userRating 4 and rating 3.5 choose the first prompt. Other combinations leave the text
     * unchanged.
     */
    private fun userRating(userRating: Int, rating: Double, count: Int, change: Boolean) {

        if (userRating != 0 && rating != 0.0 && count == 0) {
            setTextView(detailPageBaseView.tvFeelerUser, "${requireContext().getString(R.string.you_have_rated_this)}${
                Utils.checkResponse(
                    { shoType == "1" },
                    { getString(R.string.sho_lable) },
                    { getString(R.string.series_lable) }
                )
            }")
        } else if (rating != 0.0 && userRating == 0 && count == 0) {
            setTextView(
                detailPageBaseView.tvFeelerUser,
                "${getString(R.string.rate_this_space)}${
                    Utils.checkResponse(
                        { shoType == "1" },
                        { getString(R.string.sho_lable) + ". " },
                        { getString(R.string.series_lable) + ". " })
                }${requireContext().getString(R.string.let_your_friends_know)}")
        } else if (userRating == 0 && rating == 0.0 && count == 0) {
            setTextView(
                detailPageBaseView.tvFeelerUser,
                mActivity!!.getString(R.string.be_first_one_to_rate_this) + "${
                    Utils.checkResponse(
                        { shoType == "1" },
                        { getString(R.string.sho_lable) },
                        { getString(R.string.series_lable) }
                    )
                }"
            )
            if (change) {
                setTextView(
                    detailPageBaseView.emptyRating,
                    mActivity!!.getString(R.string.be_first_one_to_rate_this) + "${
                        Utils.checkResponse(
                            { shoType == "1" },
                            { getString(R.string.sho_lable) },
                            { getString(R.string.series_lable) }
                        )
                    }"
                )
            }

        }

    }

    private fun setUserProfilePicture(url: String, imageView: CustomShapeImageView?) {

        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("https://") || url.startsWith("http://")) {
                Utils.glideLoadCircularImage(
                    context,
                    url,
                    imageView
                )
            } else {
                // Relative paths are resolved against the asset host
                val imageUrl = "https://asset.example/" + url
                Utils.glideLoadCircularImage(
                    context,
                    imageUrl,
                    imageView
                )
            }

        } else {

            val firstName = DatabaseHelper().currentUserDetails?.firstName
            if (firstName != null && imageView != null) {
                imageView.updateText(firstName.first().uppercaseChar().toString())
            }
        }
    }

    /**
     * Builds the line under the title, written to both the header and the toolbar. Videos pass 0
     * seasons. Non-live pages take the default genre's title, and live pages the first genre or ""
     * when there is none. Live items use generateLiveShoSeriesBasicDetails, whose publishStatus
     * must not be null. Other items pass seasons, type, genre, age, duration, language and release
     * date.
     */
    private fun setMiniTitleText(shoDetailData: Data) {
        val age: Int = shoDetailData.ageLimit
        val shotype: Int = shoDetailData.shoType

        var shoVideoDuration: String
        var genres: String
        val seasonCount: Int
        if (shotype == 1) {
            seasonCount = 0
        } else {
            seasonCount = shoDetailData.seasonsCount
        }
        shoVideoDuration =
            if (TextUtils.isEmpty("${shoDetailData.totalDuration}")) "0" else "${shoDetailData.totalDuration}"
        genres =
            if (detailViewLive != 4 && shoDetailData.defaultGenre != null) shoDetailData.defaultGenre!!.genreTitle
            else ""
        genres =
            if (detailViewLive == 4) if (shoDetailData.genre != null && shoDetailData.genre!!.isNotEmpty()) shoDetailData.genre!![0].genreTitle else genres
            else genres
        if (shoDetailData.shoType == 4) {
            detailPageBaseView.toolbarTvShoSeriesDetails.setTextView(
                Utils().generateLiveShoSeriesBasicDetails(
                    "0",
                    genres,
                    "",
                    shoDetailData.publishStatus!!
                )
            )
            detailPageBaseView.tvShoSeriesDetails.setTextView(
                Utils().generateLiveShoSeriesBasicDetails(
                    "0",
                    genres,
                    "",
                    shoDetailData.publishStatus!!
                )
            )
        } else {
            setTextView(
                detailPageBaseView.tvShoSeriesDetails,
                Utils().generateShoSeriesBasicDetails(
                    seasonCount, shotype, genres, age, shoVideoDuration,
                    Utils().miniTitleAvailableLanguage(shoDetailData), Utils().miniTitleShoReleaseDate(shoDetailData)
                )
            )

            setTextView(
                detailPageBaseView.toolbarTvShoSeriesDetails,
                Utils().generateShoSeriesBasicDetails(
                    seasonCount, shotype, genres, age, shoVideoDuration,
                    Utils().miniTitleAvailableLanguage(shoDetailData), Utils().miniTitleShoReleaseDate(shoDetailData)
                )
            )
        }
    }


    /**
     * True only when the first media item exists and has a non-null slug. updateDownloadViewGroup
     * relies on this before reading media[0].
     */
    private fun mediaNullCheck(shoDetails: Data?): Boolean {
        return shoDetails != null && shoDetails.media != null && shoDetails.media!!.isNotEmpty() && shoDetails.media!![0].slug != null
    }


    // True when the first media item carries subtitles.
    private fun isSubtitleEmpty(shoDetails: Data?): Boolean {
        return (shoDetails != null && shoDetails.media != null && shoDetails.media!!.isNotEmpty() && shoDetails.media!![0].subtitles != null)
    }


    /**
     * Styles the type badge in the header and the toolbar. Type 1 gets a light blue video badge.
     * Type 4 styles by publishStatus: 4 hides the badge, 0, 1 and 2 use grey with will_be_soon,
     * upcoming or host_upcoming, and other values use a green live badge. Every other type gets a
     * yellow series badge.
     */
    private fun setShoOrSeriesText(shoDetailData: Data) {
        if (shoDetailData.shoType == 1) {
            detailPageBaseView.cvType.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.light_blue
                )
            )
            detailPageBaseView.cvToolbarType.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.light_blue
                )
            )
            detailPageBaseView.ivType.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            detailPageBaseView.ivToolbarType.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            detailPageBaseView.ivType.text = getString(R.string.video)
            detailPageBaseView.ivToolbarType.text = getString(R.string.video)
        } else if (shoDetailData.shoType == 4) {
            Log.e("Live_tag", "" + shoDetailData.publishStatus)
            if (shoDetailData.publishStatus == 4) {
                detailPageBaseView.cvType.visibility = View.GONE
                detailPageBaseView.cvToolbarType.visibility = View.GONE
            } else if (shoDetailData.publishStatus == 0) {
                detailPageBaseView.cvType.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_live
                    )
                )
                detailPageBaseView.cvToolbarType.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_live
                    )
                )
                detailPageBaseView.ivType.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                detailPageBaseView.ivToolbarType.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                detailPageBaseView.ivType.text = getString(R.string.will_be_soon)
                detailPageBaseView.ivToolbarType.text = getString(R.string.will_be_soon)
            } else if (shoDetailData.publishStatus == 1) {
                detailPageBaseView.cvType.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_live
                    )
                )
                detailPageBaseView.cvToolbarType.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_live
                    )
                )
                detailPageBaseView.ivType.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                detailPageBaseView.ivToolbarType.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                detailPageBaseView.ivType.text = getString(R.string.upcoming)
                detailPageBaseView.ivToolbarType.text = getString(R.string.upcoming)
            } else if (shoDetailData.publishStatus == 2) {
                detailPageBaseView.cvType.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_live
                    )
                )
                detailPageBaseView.cvToolbarType.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_live
                    )
                )
                detailPageBaseView.ivType.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                detailPageBaseView.ivToolbarType.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                detailPageBaseView.ivType.text = getString(R.string.host_upcoming)
                detailPageBaseView.ivToolbarType.text = getString(R.string.host_upcoming)
            } else {
                detailPageBaseView.cvType.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.green_live
                    )
                )
                detailPageBaseView.cvToolbarType.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.green_live
                    )
                )
                detailPageBaseView.ivType.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                detailPageBaseView.ivToolbarType.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                detailPageBaseView.ivType.text = getString(R.string.live)
                detailPageBaseView.ivToolbarType.text = getString(R.string.live)
            }
        } else {
            detailPageBaseView.cvType.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.light_yellow
                )
            )
            detailPageBaseView.cvToolbarType.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.light_yellow
                )
            )
            detailPageBaseView.ivType.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            detailPageBaseView.ivToolbarType.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            detailPageBaseView.ivType.text = getString(R.string.series)
            detailPageBaseView.ivToolbarType.text = getString(R.string.series)
        }
    }

    /**
     * Copies isAllowed and the geo state, and builds the tabs for type 1, 2 or 4. The support
     * button shows only for donation items with monetization 5. It then sets the collapsing scroll
     * flags and the watch-later tag and icons, and finally prepares the promo.
     */
    private fun setUIDetailResponse(shoDetailData: Data?) {
        isAllowed = shoDetailData!!.isAllowed
        isGeoRestricted = shoDetailData.isGeoRestricted

        if (shoDetailData.shoType == 1) setShoGenreListViewPager(shoDetailData)
        else if (shoDetailData.shoType == 2) setSeriesGenreListViewPager(shoDetailData)
        else if (shoDetailData.shoType == 4) setLiveGenreListViewPager(shoDetailData)

        if (shoDetailData.isDonation && shoDetailData.monetization == 5) {
            detailPageBaseView.ccSupportUs.visibility = View.VISIBLE
        } else {
            detailPageBaseView.ccSupportUs.visibility = View.GONE
        }

        // The coin animation for the support button loads on every details reply, whether or not
        // the button is shown.
        Glide
            .with(this)
            .load("https://static.cdn.example/Images/static/donate-coin.gif")
            .into(detailPageBaseView.lavDonate)

        val params = detailPageBaseView.collapseToolbar.layoutParams as AppBarLayout.LayoutParams
        // SCROLL with EXIT_UNTIL_COLLAPSED lets the header scroll away until only the collapsed
        // toolbar height remains. onOffsetChanged sees that point as the offset reaching
        // totalScrollRange.
        params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        if (shoDetailData.isWatchLater == 0) {
            detailPageBaseView.cvWatchLaterHeader.tag = 0
            detailPageBaseView.ivWatchLater.isActivated = false
            detailPageBaseView.ivWatchLaterFooter.isActivated = false
        } else {
            detailPageBaseView.cvWatchLaterHeader.tag = 1
            detailPageBaseView.ivWatchLater.isActivated = true
            detailPageBaseView.ivWatchLaterFooter.isActivated = true
        }
        isWatchLater = shoDetailData.isWatchLater
        initiatePromoDetails(shoDetailData)
    }

    /**
     * Picks the poster: the new thumbnail default first, then the mobile poster default, the
     * mobile cover and posterImage, the last three with a fixed host prefix. The card image feeds
     * the studio picture, the rating sheets and checkout. The promo player starts only with a
     * non-empty promo URL and when Utils.isPromoAutoPLay allows it.
     */
    private fun initiatePromoDetails(shoDetailData: Data) {
        posterImageUrl = if (shoDetailData.newThumbnailImages != null && shoDetailData.newThumbnailImages!!.default != null) {
            Utils().imageURL(shoDetailData, VideoCardType.BANNER)
        } else if (shoDetailData.mobilePosterImages != null && shoDetailData.mobilePosterImages!!.defaultImage != null) {
            "https://assets.example/" + shoDetailData.mobilePosterImages!!.defaultImage
        } else if (shoDetailData.mobileCoverImage != null && !TextUtils.isEmpty(shoDetailData.mobileCoverImage)) {
            "https://assets.example/" + shoDetailData.mobileCoverImage
        } else {
            "https://assets.example/" + shoDetailData.posterImage
        }
        Utils().updateImageUsingGlide(posterImageUrl, detailPageBaseView.ivPosterImage)
        imageUrl = Utils().imageURL(shoDetailData, VideoCardType.VIDEOSERIES)
        Utils().updateImageUsingGlide(imageUrl, detailPageBaseView.ivStudioPicture)
        studioProfilePic = shoDetailData.studioProfilePicture
        checkoutStudioPicture = imageUrl
        if (shoDetailData.promoDetails != null && !TextUtils.isEmpty(shoDetailData.promoDetails!!.genreVideoUrl) && Utils.isPromoAutoPLay(true)) {
            initializePromoPlayer(shoDetailData.promoDetails!!.genreVideoUrl!!)
        }
    }



    /**
     * Logged-in users get the geo_restriction_video_not_vpn text, and other users get
     * geo_restriction_video_not_logged.
     */
    private fun setProxyText(isOnline: Boolean) {
        if (isOnline) detailPageBaseView.tvGeoRestrictionText.text =
            getString(R.string.geo_restriction_video_not_vpn) else detailPageBaseView.tvGeoRestrictionText.text =
            getString(R.string.geo_restriction_video_not_logged)
    }

    /**
     * Same pattern for geo restriction: logged-in users get geo_restriction_video_not_available.
     */
    private fun setGeoRestrictionText(isOnline: Boolean) {
        if (isOnline) detailPageBaseView.tvGeoRestrictionText.text =
            getString(R.string.geo_restriction_video_not_available) else detailPageBaseView.tvGeoRestrictionText.text =
            getString(R.string.geo_restriction_video_not_logged)
    }

    /**
     * Resets the view to the price button, then picks one path. Scheduled items show the schedule
     * date and disable ratings. Unscheduled, unbought monetization 1 items and monetization 2
     * items show the coin button and the expiry text, with ratings enabled. Everything else goes
     * to setPriceMonitization. downloadOption then uses the isVideoAvailable value these paths
     * set.
     */
    private fun monitizationBuyCheck(shoDetailData: Data) {
        subscriptionMessage(shoDetailData)
        detailPageBaseView.moviePriceCoin.visibility = View.GONE
        detailPageBaseView.moviePriceCoinFooter.visibility = View.INVISIBLE
        detailPageBaseView.moviePrice.visibility = View.VISIBLE
        detailPageBaseView.moviePriceFooter.visibility = View.VISIBLE
        detailPageBaseView.paymentSection.visibility = View.VISIBLE
        detailPageBaseView.subscriberSection.visibility = View.GONE
        if (setScheduledMonitizationCheck(shoDetailData)) {
            setScheduledMonitization(shoDetailData)
            detailPageBaseView.audienceReaction.alpha = 0.3f
            detailPageBaseView.parentRating.isClickable = false
            detailPageBaseView.userRatingParent.isClickable = false
            detailPageBaseView.audienceRatingSection.isClickable = false
            isVideoAvailable = false

        } else if ((!shoDetailData.scheduled && shoDetailData.monetization == 1 && shoDetailData.isAllowed == 0) || shoDetailData.monetization == 2) {
            detailPageBaseView.tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play, 0, 0, 0)
            detailPageBaseView.tvVideoPriceFooter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play, 0, 0, 0)
            setCoinsMonitization(shoDetailData)
            detailPageBaseView.audienceReaction.alpha = 1f
            validationMsg(shoDetailData)
            detailPageBaseView.parentRating.isClickable = true
            detailPageBaseView.userRatingParent.isClickable = true
            detailPageBaseView.audienceRatingSection.isClickable = true
            setSubscriptionVisible(shoDetailData)
        } else {
            setPriceMonitization(shoDetailData)

        }
        downloadOption(shoDetailData)
    }

    /**
     * Shows the expiry text from Utils().setExpiryTime under both price buttons. Both lines are
     * hidden instead when the item is a subscription item the user has subscribed to, or when the
     * text is null or empty.
     */
    private fun validationMsg(shoDetailData: Data) {
        var finalExpiryDate: String? = Utils().setExpiryTime(shoDetailData, context)
        Log.e("finalExpiryDate", finalExpiryDate)
        if (finalExpiryDate == "") finalExpiryDate = ""
        if (shoDetailData.isSubscription && shoDetailData.isUserSubscribed) hideMsg() else if (finalExpiryDate != null && finalExpiryDate.length > 0) {
            detailPageBaseView.watchedTime.text = finalExpiryDate
            detailPageBaseView.watchedTime.visibility = View.VISIBLE
            detailPageBaseView.watchedTimeFooter.text = finalExpiryDate
            detailPageBaseView.watchedTimeFooter.visibility = View.VISIBLE
        } else hideMsg()
    }

    private fun hideMsg() {
        detailPageBaseView.watchedTime.text = ""
        detailPageBaseView.watchedTime.visibility = View.GONE
        detailPageBaseView.watchedTimeFooter.text = ""
        detailPageBaseView.watchedTimeFooter.visibility = View.GONE
    }

    /**
     * Only series are affected: the controls are enabled at full opacity when isVideoAvailable is
     * true, and disabled at 0.3 otherwise. Videos keep whatever onDownloadView and
     * updateDownloadViewGroup set.
     */
    private fun downloadOption(shoDetailData: Data){
        if(shoDetailData.shoType == 2){
            if(isVideoAvailable){
                detailPageBaseView.downloadsProgressViewgroup.isEnabled = true
                detailPageBaseView.ivShoDownloads.isEnabled = true
                detailPageBaseView.downloadsViewgroup.isEnabled = true
                detailPageBaseView.tvShoDownloadsTitle.alpha = 1f
                detailPageBaseView.ivShoDownloads.alpha = 1f
            }else{
                detailPageBaseView.downloadsProgressViewgroup.isEnabled = false
                detailPageBaseView.ivShoDownloads.isEnabled = false
                detailPageBaseView.downloadsViewgroup.isEnabled = false
                detailPageBaseView.tvShoDownloadsTitle.alpha = 0.3f
                detailPageBaseView.ivShoDownloads.alpha = 0.3f
            }
        }
    }

    /**
     * Handles what monitizationBuyCheck passes on. Monetization 4 shows coming_soon and is not
     * clickable, and 8 or 9 not yet allowed shows subscribe_title. 6 or 7 replaces the price with
     * monitization_not_available. An unscheduled live item with publishStatus 0 to 2 shows its
     * live title and is not clickable. Any other case keeps the reset from monitizationBuyCheck.
     */
    private fun setPriceMonitization(shoDetailData: Data) {

        if (shoDetailData.monetization == 4) {
            isVideoAvailable = false
            setTextView(detailPageBaseView.tvVideoPrice, getString(R.string.coming_soon))
            setTextView(detailPageBaseView.tvVideoPriceFooter, getString(R.string.coming_soon))
            detailPageBaseView.moviePrice.isClickable = false
            detailPageBaseView.moviePriceFooter.isClickable = false
            detailPageBaseView.tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_notify_me, 0, 0, 0)
            detailPageBaseView.tvVideoPriceFooter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_notify_me, 0, 0, 0)
            detailPageBaseView.audienceReaction.alpha = 0.3f
            detailPageBaseView.parentRating.isClickable = false
            detailPageBaseView.userRatingParent.isClickable = false
            detailPageBaseView.audienceRatingSection.isClickable = false
        } else if ((shoDetailData.monetization == 9 || shoDetailData.monetization == 8) &&
            shoDetailData.isAllowed == 0) {
            isVideoAvailable = false
            setTextView(detailPageBaseView.tvVideoPrice, getString(R.string.subscribe_title))
            setTextView(detailPageBaseView.tvVideoPriceFooter, getString(R.string.subscribe_title))
            detailPageBaseView.audienceReaction.alpha = 1.0f
            detailPageBaseView.parentRating.isClickable = true
            detailPageBaseView.userRatingParent.isClickable = true
            detailPageBaseView.audienceRatingSection.isClickable = true
        } else if (shoDetailData.monetization == 6 || shoDetailData.monetization == 7) {

            isVideoAvailable = false
            detailPageBaseView.tvScheduleOn.visibility = View.VISIBLE
            detailPageBaseView.tvScheduleOnFooter.visibility = View.VISIBLE
            detailPageBaseView.paymentSection.visibility = View.INVISIBLE
            detailPageBaseView.moviePriceFooter.visibility = View.INVISIBLE
            detailPageBaseView.clScheduledOn.visibility = View.GONE
            setTextView(detailPageBaseView.tvScheduleOn, getString(R.string.monitization_not_available))
            setTextView(detailPageBaseView.tvScheduleOnFooter, getString(R.string.monitization_not_available))
            detailPageBaseView.audienceReaction.alpha = 0.3f
            detailPageBaseView.parentRating.isClickable = false
            detailPageBaseView.userRatingParent.isClickable = false
            detailPageBaseView.audienceRatingSection.isClickable = false
        } else if (!shoDetailData.scheduled && shoDetailData.shoType == 4 &&
            (shoDetailData.publishStatus == 0 ||
                    shoDetailData.publishStatus == 1 ||
                    shoDetailData.publishStatus == 2)) {
            detailPageBaseView.tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            detailPageBaseView.tvVideoPriceFooter.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            setTextView(detailPageBaseView.tvVideoPrice, liveTitle(shoDetailData.publishStatus))
            setTextView(detailPageBaseView.tvVideoPriceFooter, liveTitle(shoDetailData.publishStatus))
            detailPageBaseView.moviePrice.isClickable = false
            detailPageBaseView.moviePriceFooter.isClickable = false
            detailPageBaseView.audienceReaction.alpha = 1.0f
            detailPageBaseView.parentRating.isClickable = true
            detailPageBaseView.userRatingParent.isClickable = true
            detailPageBaseView.audienceRatingSection.isClickable = true
        } else if (!shoDetailData.scheduled && shoDetailData.monetization == 5 ||
            shoDetailData.monetization == 1 && shoDetailData.isAllowed == 1) {
            isVideoAvailable = true
            detailPageBaseView.tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play, 0, 0, 0)
            detailPageBaseView.tvVideoPriceFooter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play, 0, 0, 0)
            resumeVideo()
            detailPageBaseView.audienceReaction.alpha = 1.0f
            detailPageBaseView.parentRating.isClickable = true
            detailPageBaseView.userRatingParent.isClickable = true
            detailPageBaseView.audienceRatingSection.isClickable = true
        }
    }


    /**
     * Sets the subscription prompt only for subscription items the user has not subscribed to.
     * setSubscriptionVisible shows the section under the same rule.
     */
    private fun subscriptionMessage(shoDetailData: Data) {
        if (shoDetailData.isSubscription &&
            !shoDetailData.isUserSubscribed
        ){
            setSubscriptionMessage(shoDetailData)
        }
    }

    /**
     * 1 maps to upcoming and 0 to will_be_soon. Both 2 and every other value map to host_upcoming.
     */
    private fun liveTitle(publishStatus: Int): String {

        return when (publishStatus) {
            1 -> {
                getString(R.string.upcoming)
            }
            0 -> {
                getString(R.string.will_be_soon)
            }
            2 -> {
                getString(R.string.host_upcoming)
            }
            else -> {
                getString(R.string.host_upcoming)
            }
        }
    }

    /**
     * True for scheduled items that are either unbought monetization 1 items (isAllowed 0) or
     * monetization 5 items. && groups before ||.
     */
    private fun setScheduledMonitizationCheck(shoDetailData: Data): Boolean {
        return shoDetailData.scheduled &&
                shoDetailData.monetization == 1 &&
                shoDetailData.isAllowed == 0 ||
                shoDetailData.scheduled &&
                shoDetailData.monetization == 5
    }

    private fun setSubscriptionMessage(shoDetailData: Data) {
        val subscriptionMessage = if (shoDetailData.shoType == 1) {
            getString(R.string.to_watch_unlimited_sho)
        } else if (shoDetailData.shoType == 4) {
            getString(R.string.to_watch_unlimited_live)
        } else {
            getString(R.string.to_watch_unlimited_series)
        }
        detailPageBaseView.tvSubscriptionMessage.text = subscriptionMessage
    }

    private fun setSubscriptionVisible(shoDetailData: Data) {
        if (shoDetailData.isSubscription &&
            !shoDetailData.isUserSubscribed
        ){
            detailPageBaseView.subscriberSection.visibility =View.VISIBLE
        }
    }

    /**
     * Uses the Resume styling when the watch-duration reply set isVideoToResume, and the Watch now
     * styling otherwise.
     */
    private fun resumeVideo(){
        if(isVideoToResume){
            updateResumeDetails()
        }else{
            videoPriceUpdate()
        }
    }

    /**
     * Applies the Watch now styling and hides the episode and progress views. It runs
     * validationMsg for the expiry line and then makes both expiry lines visible again, so an
     * empty expiry still leaves them visible with empty text.
     */
    private fun videoPriceUpdate(){

        setTextView(detailPageBaseView.tvVideoPrice, requireContext().getString(R.string.watch_now))
        detailPageBaseView.dividerDetailOne.visibility = View.GONE
        detailPageBaseView.dividerDetailTwo.visibility = View.GONE
        detailPageBaseView.tvEpisodeDetails.visibility = View.GONE
        detailPageBaseView.tvEpisodeDetailsFooter.visibility = View.GONE
        detailPageBaseView.watchDurationBar.visibility = View.GONE
        detailPageBaseView.watchDurationBarBottom.visibility = View.GONE
        detailPageBaseView.moviePrice.visibility = View.VISIBLE
        getMActivity()?.let {
            detailPageBaseView.tvVideoPrice.setTextColor(ContextCompat.getColor(it, R.color.day_night_white_both))
        }
        detailPageBaseView.moviePrice.setBackgroundResource(R.drawable.coin_watchnow_button)
        setTextView(detailPageBaseView.tvVideoPriceFooter, requireContext().getString(R.string.watch_now))
        getMActivity()?.let {
            detailPageBaseView.tvVideoPriceFooter.setTextColor(ContextCompat.getColor(it, R.color.day_night_white_both))
        }
        detailPageBaseView.moviePriceFooter.visibility = View.VISIBLE
        detailPageBaseView.moviePriceFooter.setBackgroundResource(R.drawable.coin_watchnow_button)
        detailPageBaseView.moviePriceCoinFooter.setBackgroundResource(R.drawable.coin_watchnow_button)

        shoDetailData?.let {
            validationMsg(shoDetailData = it)
        }
        detailPageBaseView.watchedTime.visibility = View.VISIBLE
        detailPageBaseView.watchedTimeFooter.visibility = View.VISIBLE

    }

    /**
     * Applies the Resume styling with progress, and series also show "S<season> E<episode>". Both
     * durations must be numeric strings. Example: total "3600" and watched "900" give 25 percent
     * on both bars and 2700 seconds left, formatted by Utils and followed by text_left. The expiry
     * tag follows after a bullet when present.
     */
    private fun updateResumeDetails(){

        // "2" is the series type, which also shows the season and episode
        if(shoType == "2"){

            detailPageBaseView.dividerDetailOne.visibility = View.VISIBLE
            detailPageBaseView.dividerDetailTwo.visibility = View.VISIBLE
            detailPageBaseView.tvEpisodeDetails.visibility = View.VISIBLE
            detailPageBaseView.tvEpisodeDetailsFooter.visibility = View.VISIBLE
            detailPageBaseView.tvEpisodeDetails.textSize = 10F
            detailPageBaseView.tvVideoPrice.textSize = 10F
            detailPageBaseView.tvEpisodeDetails.text =  "S"+seasonIndex+ " E"+episodeIndex
            detailPageBaseView.tvEpisodeDetailsFooter.text =  "S"+seasonIndex+ " E"+episodeIndex
            detailPageBaseView.tvEpisodeDetailsFooter.setTextColor(ContextCompat.getColor(getMActivity()!!, R.color.dark_white))
        }
        detailPageBaseView.watchedTime.visibility = View.VISIBLE
        detailPageBaseView.watchedTimeFooter.visibility = View.VISIBLE
        detailPageBaseView.watchDurationBar.visibility = View.VISIBLE
        detailPageBaseView.watchDurationBarBottom.visibility = View.VISIBLE

        val bulletChar = Utils().addBulletSymbol(requireContext())
        val splitStr = shoDetailData?.let { Utils().setExpiryTime(shoDetailData = it, context) }

        val  tag = if (splitStr != "" && splitStr != null){
            " $bulletChar $splitStr"
        }else {
            ""
        }

        val totalDurations = totalDuration!!.toFloat().roundToLong()
        val watchedDurations =watchedDuration!!.toFloat().roundToLong()
        val leftDurations = totalDurations- watchedDurations
        val totalDurationsF = totalDuration!!.toFloat().toDouble()
        val watchedDurationsF =watchedDuration!!.toFloat().toDouble()
        detailPageBaseView.watchDurationBar.progress =(100 * watchedDurationsF / totalDurationsF).toInt()
        detailPageBaseView.watchDurationBarBottom.progress =(100 * watchedDurationsF / totalDurationsF).toInt()
        val timeDuration = Utils().convertDurationhrsmmWithLong(leftDurations)

        detailPageBaseView.watchedTime.text = if (timeDuration != ""){
            "$timeDuration${getString(R.string.text_left)}$tag"
        } else {
            tag
        }

        detailPageBaseView.watchedTimeFooter.text = if (timeDuration != ""){
            "$timeDuration${getString(R.string.text_left)}$tag"
        } else {
            tag
        }

        // Under a minute left switches to seconds: total 100.4 and watched 60.2 round to 100 and
        // 60, giving "40" plus text_sec_left. TimeUnit.SECONDS.toSeconds returns its input
        // unchanged, and a result of 0 keeps the earlier text.
        if (leftDurations in 0L..59L){
            val leftDuration = totalDurationsF.roundToInt()- watchedDurationsF.roundToInt()
            val secondsToSeconds = TimeUnit.SECONDS.toSeconds(leftDuration.toLong())
            if (secondsToSeconds.toString() != "0"){
                detailPageBaseView.watchedTime.text = "$secondsToSeconds${getString(R.string.text_sec_left)}$tag"
                detailPageBaseView.watchedTimeFooter.text = "$secondsToSeconds${getString(R.string.text_sec_left)}$tag"
            }
        }

        detailPageBaseView.moviePrice.setBackgroundResource(R.drawable.resume_cta_button_bg)
        detailPageBaseView.moviePriceFooter.setBackgroundResource(R.drawable.resume_cta_button_bg_footer)
        detailPageBaseView.tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_white, 0, 0, 0)
        detailPageBaseView.tvVideoPriceFooter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_white_resume_footer, 0, 0, 0)
        detailPageBaseView.tvVideoPrice.setTextColor(ContextCompat.getColor(getMActivity()!!, R.color.day_night_white_both))
        detailPageBaseView.tvVideoPriceFooter.setTextColor(ContextCompat.getColor(getMActivity()!!, R.color.dark_white))

        setTextView(detailPageBaseView.tvVideoPrice, getString(R.string.resume))
        setTextView(detailPageBaseView.tvVideoPriceFooter, getString(R.string.resume))
    }

    /**
     * Swaps in the coin button. Monetization 2 only sets to_watch_without_ads and stays available.
     * With a price list the item counts as unavailable, and the first price shows as currency
     * symbol plus formatted amount. An empty or missing list makes the coin buttons unclickable.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setCoinsMonitization(shoDetailData: Data) {
        isVideoAvailable = true
        detailPageBaseView.moviePriceCoin.visibility = View.VISIBLE
        detailPageBaseView.moviePriceCoinFooter.visibility = View.VISIBLE
        detailPageBaseView.moviePrice.visibility = View.GONE
        detailPageBaseView.moviePriceFooter.visibility = View.INVISIBLE

        if (shoDetailData.monetization == 2) {
            detailPageBaseView.tvSubscriptionMessage.text = getString(R.string.to_watch_without_ads)
            return
        } else if (shoDetailData.prices != null) {
            detailPageBaseView.tvWith.visibility = View.GONE
            detailPageBaseView.tvWithFooter.visibility = View.GONE
            isVideoAvailable = false
            if (shoDetailData.prices!!.isNotEmpty()) {
                setTextView(
                    detailPageBaseView.tvCoinCount,
                    Utils.isolateCurrencySymbol(shoDetailData.prices!![0].currency) + Utils().decimalFormat(shoDetailData.prices!![0].amount)
                )
                setTextView(
                    detailPageBaseView.tvCoinCountFooter,
                    Utils.isolateCurrencySymbol(shoDetailData.prices!![0].currency) + Utils().decimalFormat(shoDetailData.prices!![0].amount)
                )
            } else {
                detailPageBaseView.moviePriceCoin.isClickable = false
                detailPageBaseView.moviePriceCoinFooter.isClickable = false
            }
        } else {
            detailPageBaseView.moviePriceCoin.isClickable = false
            detailPageBaseView.moviePriceCoinFooter.isClickable = false
        }
    }

    /**
     * Shows the scheduled block and hides the price and payment views. The date is converted from
     * Constants.UTC_DATE_FORMAT to Constants.REQUIRED_DATE_FORMAT_DMMMYYYY for both header and
     * footer. The icon is set only while mActivity exists.
     */
    private fun setScheduledMonitization(shoDetailData: Data) {
        if(mActivity!=null)
            detailPageBaseView.imageView2.setImageDrawable(resources.getDrawable(R.drawable.ic_group_30660))
        detailPageBaseView.tvScheduleOn.visibility = View.GONE
        detailPageBaseView.clScheduledOn.visibility = View.VISIBLE
        detailPageBaseView.tvScheduleOnDate.visibility = View.VISIBLE
        detailPageBaseView.tvScheduleOnFooter.visibility = View.GONE
        detailPageBaseView.moviePriceCoinFooter.visibility = View.INVISIBLE
        detailPageBaseView.scheduleOnFooter.visibility = View.VISIBLE
        detailPageBaseView.moviePriceFooter.visibility = View.INVISIBLE
        detailPageBaseView.paymentSection.visibility = View.INVISIBLE
        setTextView(
            detailPageBaseView.tvScheduleOnDate,
            Utils().getConvertedSimpleDateFormat(
                shoDetailData.scheduledAt,
                Constants.UTC_DATE_FORMAT,
                Constants.REQUIRED_DATE_FORMAT_DMMMYYYY
            )
        )
        setTextView(
            detailPageBaseView.scheduleDateFooter,
            Utils().getConvertedSimpleDateFormat(
                shoDetailData.scheduledAt,
                Constants.UTC_DATE_FORMAT,
                Constants.REQUIRED_DATE_FORMAT_DMMMYYYY
            )
        )
    }

    /**
     * Builds the video tabs with type codes 1 for promos, 3 for audios, 4 for about and 5 for
     * ratings. Promos and audios are added only when their counts are above 0. Example: 0 promos
     * and 2 audios give Audios, About and User ratings.
     */
    private fun setShoGenreListViewPager(shoDetailData: Data) {
        val list = ArrayList<ViewPagerModel>()
        val promos = ViewPagerModel(getString(R.string.promos), 1)
        val audios = ViewPagerModel(getString(R.string.audios), 3)
        val about = ViewPagerModel(getString(R.string.tab_about), 4)
        val ratings = ViewPagerModel(getString(R.string.user_ratings), 5)
        if (shoDetailData.promosCount > 0) list.add(promos)
        if (shoDetailData.audioCount > 0) list.add(audios)
        list.add(about)
        list.add(ratings)
        detailPageBaseView.pager.adapter = ViewPagerAdapter(childFragmentManager, list, shoDetailData, showhide, this)
    }

    /**
     * Series add the episodes tab (code 2) only when they have at least one season and one episode
     * and a monetization other than 4.
     */
    private fun setSeriesGenreListViewPager(shoDetailData: Data) {
        val list = ArrayList<ViewPagerModel>()
        val promos = ViewPagerModel(getString(R.string.promos), 1)
        val episodes = ViewPagerModel(getString(R.string.episodes), 2)
        val audios = ViewPagerModel(getString(R.string.audios), 3)
        val about = ViewPagerModel(getString(R.string.tab_about), 4)
        val ratings = ViewPagerModel(getString(R.string.user_ratings), 5)
        if (shoDetailData.promosCount > 0) list.add(promos)
        if (shoDetailData.seasonsCount > 0 && shoDetailData.episodeCount > 0 && shoDetailData.monetization != 4)
            list.add(episodes)
        if (shoDetailData.audioCount > 0) list.add(audios)
        list.add(about)
        list.add(ratings)
        detailPageBaseView.pager.adapter = ViewPagerAdapter(childFragmentManager, list, shoDetailData, showhide, this)
    }

    /**
     * Live pages get only the About tab.
     */
    private fun setLiveGenreListViewPager(shoDetailData: Data) {
        val list = ArrayList<ViewPagerModel>()
        list.add(ViewPagerModel(getString(R.string.tab_about), 4))
        detailPageBaseView.pager.adapter = ViewPagerAdapter(childFragmentManager, list, shoDetailData, showhide, this)
    }

    /**
     * Two-argument calls in this class resolve to this member. Receiver-style calls such as
     * view.setTextView(text) use the imported extension.
     */
    private fun setTextView(textView: TextView, textViewContent: String) {
        textView.text = textViewContent
    }

    /**
     * Requires network. Without it, only the no-internet snackbar is shown.
     */
    private fun hitWatchLaterApi() {
        if (Utils.checkNetConnection(requireContext())) extendedWatchLaterApiHit()
        else snackBarBuilder(
            context,
            "failure",
            requireContext().resources.getString(R.string.msg_no_internet)
        )
    }

    /**
     * Logged-in users only. Both buttons become unclickable until a reply handler restores them,
     * and the icons flip at once. Tag 0 sends an add request with master_details_id and studio_id.
     * Any other tag, including null before the data has set one, sends a remove request.
     */
    private fun extendedWatchLaterApiHit() {
        if (DatabaseHelper().getLoggedInStatus()) {
            detailPageBaseView.cvWatchLaterHeader.isClickable = false
            detailPageBaseView.cvWatchLaterFooter.isClickable = false
            // tag is an Any compared with equals, so a stored Int 0 matches.
            if (detailPageBaseView.cvWatchLaterHeader.tag == 0) {
                detailPageBaseView.ivWatchLater.isActivated = true
                detailPageBaseView.ivWatchLaterFooter.isActivated = true
                val params: HashMap<String, String> = HashMap()
                Log.d("Jordan1", videoId)
                Log.d("Jordan2", studioId)
                params["master_details_id"] = videoId
                params["studio_id"] = studioId.toString()
                if (::detailsViewModel.isInitialized) detailsViewModel.hitWatchLaterApi(params)
                return
            } else {
                detailPageBaseView.ivWatchLater.isActivated = false
                detailPageBaseView.ivWatchLaterFooter.isActivated = false
                if (::detailsViewModel.isInitialized) detailsViewModel.hitRemoveWatchLater(videoId)
                return
            }
        } else openLoginBottomSheet()
    }

    /**
     * Needs network and ignores taps within 500 ms of the last accepted tap. It reports the share
     * to the server, as type 3 for a targeted share and 4 otherwise, without handling the reply.
     * It then opens a chooser with the title and a link built from slug. A targeted share is
     * limited to one fixed app package. A failure to start shows a snackbar.
     */
    private fun shareTextUrl(isSelectedPackage: Boolean) {
        try {
            if (Utils.checkNetConnection(requireContext())) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                val call = AppController.getRestClient()?.getCalneNexServices()?.hitShareShoSeriesApiRequest(videoId, shoType.toInt(),
                    if (isSelectedPackage) 3 else 4
                )
                call?.enqueue(object : Callback<DetailsResponse> {
                    override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                    }

                    override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                    }
                })

                val shareBody = "Watch $shoTitleName On StreamBox OTT"
                val myIntent = Intent(Intent.ACTION_SEND)
                myIntent.type = "text/plain"
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                if (isSelectedPackage) {
                    myIntent.setPackage("com.whatsapp");
                }
                val shareSub = "$shareBody https://dramaapp.example/video-detail/$slug"
                myIntent.putExtra(Intent.EXTRA_TEXT, shareSub)
                try {
                    startActivity(Intent.createChooser(myIntent, "Share Sho/Series link!"))
                } catch (ex: Exception) {
                    snackBarBuilder(
                        context,
                        "failure",
                        "Whatsapp have not been installed."
                    )
                }
            } else {
                snackBarBuilder(
                    context,
                    "failure",
                    requireContext().resources.getString(R.string.msg_no_internet)
                )
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * The work is posted to the app bar. percent is the absolute offset minus totalScrollRange, in
     * pixels, and is 0 when the header is fully collapsed. When collapsed, the bars get solid
     * backgrounds and the group shows; otherwise the bars are black and transparent and the group
     * hides. Example with range 600: offset -250 gives -350, which pauses; offset -150 gives -450,
     * which resumes.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        appBarLayout?.post {
            try {
                val percent = abs(verticalOffset) - groupCollapse.totalScrollRange
                if (percent == 0) {
                    groupCollapse.setBackgroundColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.background_day_night_primary
                        )
                    )
                    groupView.setBackgroundColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.background_day_night_primary
                        )
                    )
                    groupExpand.visibility = View.VISIBLE
                } else {
                    groupCollapse.setBackgroundColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.black
                        )
                    )
                    groupView.setBackgroundColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            android.R.color.transparent
                        )
                    )
                    groupExpand.visibility = View.INVISIBLE
                }
                // Within 400 px of collapse a playing promo pauses. More than 400 px away it
                // resumes, if it has not ended, is not paused and no cast runs. At exactly -400
                // both checks run in order.
                if (percent >= -400 && promoPlayer?.isPlaying == true) {
                    promoPlayer?.playWhenReady = false
                    offsetVideoPaused = true
                }
                if (percent <= -400 && isPromoEnded == false && isVideoPaused == false && !BaseActivity.isCastingActive()) {
                    promoPlayer?.playWhenReady = true
                    offsetVideoPaused = false
                }
            } catch (e: Exception) {
                Logger().logError(e)
            }
        }
    }

    /**
     * After login, when the view model exists, it refreshes the download state and the details and
     * expands the header. The impression request is sent for a logged-in user in either case.
     */
    override fun onUserLoginSucceed(isLoggedIn: Boolean) {
        if (::detailsViewModel.isInitialized) {
            onDownloadedUiData()
            onDetailApiResponse(detailViewSlug, detailViewLive)
            detailPageBaseView.appBarLayout.setExpanded(true, true)
        }
        if (DatabaseHelper().getLoggedInStatus()) Utils().hitImpressionApiRequest()
    }

    /**
     * Once the view model exists, it expands the header and fetches the details again when the
     * connection returns.
     */
    override fun onInternetAvailable(): Boolean {
        super.onInternetAvailable()
        if (::detailsViewModel.isInitialized) {
            detailPageBaseView.appBarLayout.setExpanded(true, true)
            onDetailApiResponse(detailViewSlug, detailViewLive)
        }
        return true
    }

    /**
     * A watch-later change made elsewhere also expands the header and fetches the details again.
     */
    override fun onWatchLaterUpdated(): Boolean {
        super.onWatchLaterUpdated()
        if (::detailsViewModel.isInitialized) {
            detailPageBaseView.appBarLayout.setExpanded(true, true)
            onDetailApiResponse(detailViewSlug, detailViewLive)
        }
        return true
    }

    /**
     * After a payment update the details are fetched again, so isAllowed and the price button
     * reflect the purchase.
     */
    override fun onPaymentApiUpdated(): Boolean {
        super.onPaymentApiUpdated()
        if (::detailsViewModel.isInitialized) onDetailApiResponse(detailViewSlug, detailViewLive)
        return true
    }

    override fun onAmountBurnedApiUpdated() {
        super.onAmountBurnedApiUpdated()
        if (::detailsViewModel.isInitialized) onDetailApiResponse(detailViewSlug, detailViewLive)
    }

    /**
     * Reacts only when this page is visible and the id equals masterDetailsId. It then calls
     * addUserRating after 1000 ms. Handler() with no argument uses the looper of the current
     * thread.
     */
    override fun openRatingBottomSheet(id: String) {
        super.openRatingBottomSheet(id)
        Log.e("shoDetailsPage", shoDetailData?.pid.toString())
        Log.e("shoDetailsPage", id)
        if (isVisible && masterDetailsId != null && id == masterDetailsId) {
            Handler().postDelayed({ addUserRating() }, 1000)
        }
    }

    /**
     * The app bar stays invisible while the shimmer runs, and stopDetailsHeaderShimmer reverses
     * each of these steps.
     */
    private fun startDetailsHeaderShimmer() {
        detailPageBaseView.slDetailsHeader.visibility = View.VISIBLE
        detailPageBaseView.clDetailsShimmer.visibility = View.VISIBLE
        detailPageBaseView.appBarLayout.visibility = View.INVISIBLE
        detailPageBaseView.slDetailsHeader.startShimmer()
    }

    private fun stopDetailsHeaderShimmer() {
        detailPageBaseView.appBarLayout.visibility = View.VISIBLE
        detailPageBaseView.slDetailsHeader.visibility = View.INVISIBLE
        detailPageBaseView.clDetailsShimmer.visibility = View.INVISIBLE
        detailPageBaseView.slDetailsHeader.stopShimmer()
    }

    /**
     * Builds the promo player once. setTargetBufferBytes(-1) leaves the byte target to the load
     * control's default, and time thresholds take priority over size. The sound starts muted when
     * AudioPlayerFragment.isAutoplay is true and on otherwise. The player auto-plays, a non-empty
     * URL pauses the audio player, and prepare keeps both position and state.
     */
    private fun initializePromoPlayer(videoUrl: String) {
        if (promoPlayer == null) {
            var bandwidthMeter = DefaultBandwidthMeter.Builder(mActivity!!).build()
            val loadControl = DefaultLoadControl.Builder()
                .setTargetBufferBytes(-1)
                .setPrioritizeTimeOverSizeThresholds(true).build()
            mediaDataSourceFactory = buildDataSourceFactory()
            promoPlayer = SimpleExoPlayer.Builder(mActivity!!)
                .setLoadControl(loadControl)
                .setBandwidthMeter(bandwidthMeter)
                .build()


            if(AudioPlayerFragment.isAutoplay == true){
                setVolumeControl(VolumeState.OFF)
            }else{
                setVolumeControl(VolumeState.ON)
            }


            promoPlayer!!.addListener(this)
            detailPageBaseView.promoPlayer.player = promoPlayer
            promoPlayer!!.playWhenReady = true

            // media source
            Logger().logInfo("media_url::https://media.example/$videoUrl")
            val mediaSource: MediaSource? =
                buildMediaSource(Uri.parse("https://media.example/" + videoUrl), "", mediaDataSourceFactory)

            if (videoUrl.isNotEmpty()) {
                AudioPlayerManager.playerPauseRequest()
            }
            promoPlayer!!.prepare(mediaSource!!, false, false)
        }
    }


    /**
     * Infers the type from the URI's last path segment, since overrideExtension is "" here.
     * Example: "promo.m3u8" builds an HlsMediaSource on the given factory, ".mpd" builds a
     * DashMediaSource with its own HTTP factories, and ".mp4" builds a progressive source. An
     * unmatched type throws IllegalStateException.
     */
    private fun buildMediaSource(
        uri: Uri?,
        overrideExtension: String,
        mediaDataSourceFactory: DataSource.Factory?
    ): MediaSource? {
        val userAgent =
            Util.getUserAgent(mActivity!!, mActivity?.applicationInfo?.name.toString())
        val type = if (TextUtils.isEmpty(overrideExtension)) {
            uri?.lastPathSegment!!
        } else {
            "." + overrideExtension
        }

        when (val contentType: Int = Util.inferContentType(type)) {
            C.TYPE_SS, C.TYPE_HLS -> {
                if (uri != null) {
                    val factory = HlsMediaSource.Factory(mediaDataSourceFactory!!)
                    factory.setPlaylistParserFactory(DefaultHlsPlaylistParserFactory())
                    factory.setAllowChunklessPreparation(false)
                    return factory.createMediaSource(MediaItem.fromUri(uri))
                }
            }
            C.TYPE_DASH -> {
                val dataSourceFactory = DefaultDashChunkSource.Factory(DefaultHttpDataSource.Factory())
                val manifestDataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent("exoplayer-codelab")
                if (uri != null) {
                    return (DashMediaSource.Factory(dataSourceFactory, manifestDataSourceFactory).createMediaSource(MediaItem.fromUri(uri)))
                }
            }
            C.TYPE_OTHER -> {
                val factory = ProgressiveMediaSource.Factory(DefaultDataSourceFactory(mActivity!!, userAgent))
                return factory.createMediaSource(MediaItem.fromUri(uri!!))
            }
            else -> {
                throw IllegalStateException("Unsupported type: $contentType")
            }
        }
        return null
    }

    /**
     * Without network it returns AppController's cache factory, and otherwise the regular factory.
     */
    private fun buildDataSourceFactory(): DataSource.Factory? {
        if (!Utils.checkNetConnection(mActivity!!)) {
            return AppController.buildDataSourceFactoryCache()
        }
        return AppController.buildDataSourceFactory()
    }


    /**
     * READY shows the player and the volume button over the poster and marks the promo as not
     * ended. ENDED brings the poster back and marks the promo as ended. BUFFERING and IDLE change
     * nothing.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> { }
            Player.STATE_READY -> {
                detailPageBaseView.ivVolumeControl.visibility = View.VISIBLE
                isPromoEnded = false
                detailPageBaseView.promoPlayer.visibility = View.VISIBLE
                detailPageBaseView.ivPosterImage.visibility = View.INVISIBLE
            }
            Player.STATE_ENDED -> {
                isPromoEnded = true
                detailPageBaseView.promoPlayer.visibility = View.GONE
                detailPageBaseView.ivVolumeControl.visibility = View.GONE
                detailPageBaseView.ivPosterImage.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Stores the state even when no player exists, sets volume 0 or 1 on a player that does exist,
     * and swaps the icon.
     */
    private fun setVolumeControl(state: VolumeState) {
        volumeState = state
        if (state == VolumeState.OFF) {
            promoPlayer?.volume = 0.0f
            animateVolumeControl(state)
        } else if (state == VolumeState.ON) {
            promoPlayer?.volume = 1.0f
            animateVolumeControl(state)
        }
    }

    private fun animateVolumeControl(volumeState: VolumeState) {
        if (volumeState == VolumeState.OFF) {
            detailPageBaseView.ivVolumeControl.setImageDrawable(ContextCompat.getDrawable(mActivity!!, R.drawable.ic_volume_off))
        } else if (volumeState == VolumeState.ON) {
            detailPageBaseView.ivVolumeControl.setImageDrawable(ContextCompat.getDrawable(mActivity!!, R.drawable.ic_volume_on))
        }
    }


    /**
     * isContinue must be exactly true to resume. In that case the watched and total durations are
     * stored, and for series also the episode and season numbers. The method always finishes with
     * setMontizationUiData, so the button styling sees the new values.
     */
    private fun getWatchedDetails(resource: Resource<DetailsResponse>?) {
        Log.e("Continues_watching", "${resource?.data?.response?.isContinue}" + " " + shoType)
        isVideoToResume = (resource?.data?.response?.isContinue == true)
        if (isVideoToResume) {
            watchedDuration = resource?.data?.response?.durationData?.watchedDuration
            totalDuration = resource?.data?.response?.durationData?.videoDuration
            if (shoType == "2") {
                episodeIndex = resource?.data?.response?.durationData?.episodeIndex
                seasonIndex = resource?.data?.response?.seasonIndex
            }
        }

        setMontizationUiData()
    }


    private fun setMontizationUiData() {
        // This needs shoDetailData to be set. Otherwise a !! throws, the rest is skipped, and
        // the catch logs it and hides the progress view.
        try {
            detailPageBaseView.audienceReaction.alpha = 0.3f
            detailPageBaseView.parentRating.isClickable = false
            detailPageBaseView.userRatingParent.isClickable = false
            detailPageBaseView.audienceRatingSection.isClickable = false
            detailPageBaseView.moviePriceCoin.visibility = View.GONE
            detailPageBaseView.moviePriceCoinFooter.visibility = View.INVISIBLE
            detailPageBaseView.moviePrice.visibility = View.VISIBLE
            detailPageBaseView.moviePriceFooter.visibility = View.VISIBLE
            detailPageBaseView.paymentSection.visibility  = View.VISIBLE

            // Proxy is checked before geo restriction, so a proxied item shows the proxy message
            // even when it is also geo-restricted. Only the proxy branch hides the payment rows.
            if (shoDetailData!!.isProxy) {
                detailPageBaseView.rvHeaderPay.visibility = View.GONE
                detailPageBaseView.rvFooterPay.visibility = View.GONE
                detailPageBaseView.tvGeoRestrictionText.visibility = View.VISIBLE           //added geo restriction elements here....
                setProxyText(DatabaseHelper().getLoggedInStatus())
            } else if (shoDetailData!!.isGeoRestricted) {

                detailPageBaseView.moviePriceCoin.visibility = View.GONE
                detailPageBaseView.moviePriceCoinFooter.visibility = View.INVISIBLE
                detailPageBaseView.moviePrice.visibility = View.VISIBLE
                // An isReleaseRequested of 0 offers a release request on a 150 dp button. Any
                // other value shows the disabled release_requested state on a 160 dp button, the
                // same state doPayment sets after a request.
                if (shoDetailData!!.isReleaseRequested == 0) {
                    detailPageBaseView.tvVideoPrice.text = getString(R.string.request_release)
                    detailPageBaseView.clScheduledOn.visibility = View.GONE
                    detailPageBaseView.tvVideoPriceFooter.text = getString(R.string.request_release)
                    val dip = 150
                    val r = resources
                    val px =TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dip.toFloat(),r.displayMetrics).toInt()
                    detailPageBaseView.moviePrice.layoutParams.width = px
                    detailPageBaseView.moviePrice.requestLayout()
                } else {
                    //release already requested
                    detailPageBaseView.moviePrice.isClickable = false
                    detailPageBaseView.moviePrice.isEnabled = false
                    detailPageBaseView.moviePriceFooter.isClickable = false
                    detailPageBaseView.moviePriceFooter.isEnabled = false
                    detailPageBaseView.tvVideoPrice.text = getString(R.string.release_requested)
                    detailPageBaseView.tvVideoPriceFooter.text = getString(R.string.release_requested)
                    val dip = 160
                    val r = resources
                    val px =TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dip.toFloat(),r.displayMetrics).toInt()
                    detailPageBaseView.moviePrice.layoutParams.width = px
                    detailPageBaseView.moviePrice.requestLayout()
                }
                isVideoAvailable = false
                detailPageBaseView.tvGeoRestrictionText.visibility = View.VISIBLE           //added geo restriction elements here....
                detailPageBaseView.tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location, 0, 0, 0)
                detailPageBaseView.tvVideoPriceFooter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location, 0, 0, 0)
                setGeoRestrictionText(DatabaseHelper().getLoggedInStatus())
                detailPageBaseView.audienceReaction.alpha = 0.5f         //No rating clicking if geo is set to true
                detailPageBaseView.audienceReaction.isClickable = false //set view to inactive
            } else {
                detailPageBaseView.tvGeoRestrictionText.visibility = View.GONE           //hide geo restriction elements here....
                monitizationBuyCheck(shoDetailData!!)
            }
            detailPageBaseView.progress.visibility = View.GONE
        } catch (e: Exception) {
            Logger().logError(e)
            detailPageBaseView.progress.visibility = View.GONE
        }
    }


    /**
     * A non-zero sum shows the audience rating floored to one decimal, so 3.86 becomes 3.8,
     * together with the count and the audience_rated suffix. A sum of 0.0 shows the empty rating
     * section instead.
     */
    private fun shoDataDetails(response: Resource<DetailsResponse>?) {
        if (response?.data?.response?.shoRating?.sumRating != 0.0) {
            detailPageBaseView.ratingSectionAvailable.visibility = View.VISIBLE
            detailPageBaseView.ratingSectionEmpty.visibility = View.GONE
            detailPageBaseView.tvAudienceRating.text =
                if (response?.data?.response?.shoRating?.sumRating != null) {
                    (Math.floor((response.data?.response?.shoRating?.sumRating!! * 10.0))/10.0).toString()
                } else {
                    response?.data?.response?.shoRating?.sumRating.toString()
                }
            val audienceRating: String = getString(R.string.audience_rated)
            detailPageBaseView.tvTotalAudienceRating.text =
                response?.data?.response?.shoRating?.count.toString() + audienceRating
            detailPageBaseView.dividerUserRating.visibility = View.VISIBLE

            // shoAudienceRating is assigned only in this branch. After the empty-rating branch it
            // keeps its previous value, "" at first.
            shoAudienceRating = response?.data?.response?.shoRating?.sumRating.toString()
        }else{
            detailPageBaseView.ratingSectionAvailable.visibility = View.GONE
            detailPageBaseView.ratingSectionEmpty.visibility = View.VISIBLE
            detailPageBaseView.audienceHeader.visibility = View.GONE
            detailPageBaseView.dividerUserRating.visibility = View.GONE
        }
    }

    /**
     * Shows progress and asks for the watch duration again. The reply path ends in
     * setMontizationUiData, which hides progress. Before the view model exists, the exception is
     * caught and logged.
     */
    override fun onFlicksUpdated(): Boolean {
        try {
            detailPageBaseView.progress.visibility = View.VISIBLE
            detailsViewModel.hitWatchDurationStatus(slug)
        } catch (e: Exception) {
            Logger().logError(e)
        }

        return super.onFlicksUpdated()
    }

    /**
     * A stored own rating of 0 shows the empty prompt. Any other value, for example 4, shows "4.0"
     * and keeps the points and feedback for editing. With a friends object, setFeelersUsersDetails
     * runs with the sum, own points and friend count, each asserted non-null. Without one, a
     * prompt is chosen when the friend count is 0.
     */
    private fun setRatingData(response: Resource<DetailsResponse>?) {
        detailPageBaseView.audienceHeader.visibility = View.VISIBLE
        detailPageBaseView.audienceReaction.visibility = View.VISIBLE
        shoDataDetails(response)
        if (response?.data?.response?.userRating != null && (response.data?.response?.userRating?.ratingPoints == 0)) {
            detailPageBaseView.tvUserRatingEmpty.visibility = View.VISIBLE
            detailPageBaseView.tvAudienceDivideRating5.visibility = View.GONE
            detailPageBaseView.userRatingSection.visibility = View.GONE
        } else {
            detailPageBaseView.tvUserRating.text = response?.data?.response?.userRating?.ratingPoints?.toDouble().toString()
            detailPageBaseView.tvYourRating.visibility = View.VISIBLE
            detailPageBaseView.tvUserRatingEmpty.visibility = View.GONE
            detailPageBaseView.tvAudienceDivideRating5.visibility = View.VISIBLE
            detailPageBaseView.userRatingSection.visibility = View.VISIBLE
            shoRatingPoints = response?.data?.response?.userRating?.ratingPoints.toString()
            ratingFeedBack = response?.data?.response?.userRating?.feedBack.toString()
        }

        if (response?.data?.response?.friends != null) {
            response.data?.response?.run {
                setFeelersUsersDetails(friends!!, shoRating!!.sumRating!!, userRating!!.ratingPoints!!, getFriendsListCount(response))
            }
        } else {
            detailPageBaseView.parentRating.isClickable = false
            detailPageBaseView.rlImageOne.visibility = View.GONE
            detailPageBaseView.rlImageTwo.visibility = View.GONE
            detailPageBaseView.rlImageThree.visibility = View.GONE
            // First case: own rating and audience rating are both non-zero, so the text is
            // you_have_rated_this, and the method returns before the final log.
            if (response?.data?.response?.userRating?.ratingPoints != 0 && response?.data?.response?.shoRating?.sumRating != 0.0 && getFriendsListCount(response) == 0) {
                detailPageBaseView.ratingSectionAvailable.visibility = View.VISIBLE
                detailPageBaseView.ratingSectionEmpty.visibility = View.GONE
                setTextView(detailPageBaseView.tvFeelerUser, "${requireContext().getString(R.string.you_have_rated_this)}${Utils.checkResponse({ shoType == "1" }, { requireContext().getString(R.string.sho_lable) }, { requireContext().getString(R.string.series_lable) })}")
                Log.e("setRatingData", response.toString())
                return
            } else if (response?.data?.response?.shoRating?.sumRating != 0.0 && response?.data?.response?.userRating?.ratingPoints == 0 && getFriendsListCount(response) == 0) {

                detailPageBaseView.ratingSectionAvailable.visibility = View.VISIBLE
                detailPageBaseView.ratingSectionEmpty.visibility = View.GONE
                setTextView(detailPageBaseView.tvFeelerUser, "${getString(R.string.rate_this_space)}${Utils.checkResponse({ shoType == "1" }, { "${requireContext().getString(R.string.sho_lable)}." }, { requireContext().getString(R.string.series_lable) })}${requireContext().getString(R.string.let_your_friends_know)}")
            } else if (response?.data?.response?.shoRating?.sumRating == 0.0 && response.data?.response?.userRating?.ratingPoints == 0 && getFriendsListCount(response) == 0) {
                detailPageBaseView.ratingSectionAvailable.visibility = View.VISIBLE
                detailPageBaseView.ratingSectionEmpty.visibility = View.GONE
                setTextView(detailPageBaseView.tvFeelerUser, "${mActivity!!.getString(R.string.be_first_one_to_rate_this)}${Utils.checkResponse({ shoType == "1" }, { getString(R.string.sho_lable) }, { getString(R.string.series_lable) })}")
            }
        }
        Log.e("setRatingData", response.toString())
    }

    /**
     * Returns 0 when there is no friends object or its list is empty, and the list size otherwise.
     */
    private fun getFriendsListCount(response: Resource<DetailsResponse>?): Int {
        return when (response?.data?.response?.friends) {
            null -> 0
            else -> {
                if (response.data?.response?.friends?.friendsList?.size == 0) {
                    0
                } else {
                    response.data?.response?.friends?.friendsList!!.size
                }
            }
        }
    }

    /**
     * Clears isVideoPaused and pauses the audio player. It restarts the promo only when no cast
     * runs and the promo has neither ended nor been paused by scrolling.
     */
    override fun playVideo() {
        isVideoPaused = false
        AudioPlayerManager.playerPauseRequest()
        if (!BaseActivity.isCastingActive() && isPromoEnded == false && offsetVideoPaused == false) {
            promoPlayer?.playWhenReady = true
        }
    }

    /**
     * Asks for quality options only for videos with a media id. Series use the fixed quality list
     * from the series sheet instead.
     */
    private fun hitOfflineDownloadDetails(mediaId: String) {
        if (this::detailsViewModel.isInitialized) {
            if (shoDetailData != null && shoDetailData!!.shoType == 1) {
                if (mediaId.isNotEmpty()) {
                    detailsViewModel.hitOfflineDownloadData(mediaId, shoDetailData?.shoType)
                }
            }
        }
    }


    /**
     * Opens the delete/pause sheet for a given download and pauses the promo. shoType is asserted
     * non-null, and a null episodeId is passed on as the text "null".
     */
    override fun openDeletepauseBottomSheetFragment(shoType: Int?, episodeId: String?, slug: String?, title: String?) {
        super.openDeletepauseBottomSheetFragment(shoType, episodeId, slug, title)
        val basicDataDownload = BasicDataDownload(downloadSlug, shoTitleName, shoType!!, episodeId.toString())
        activity?.run {
            val fragmentManager: FragmentManager = supportFragmentManager
            pauseVideo()
            val deletePauseBottomSheet =
                OfflineDownloadBottomSheetFragment.newInstance("fragmentDeletepauseBottomBinding", false, this@DetailPageBaseView, false, offlineDownloadData, basicDataDownload)
            deletePauseBottomSheet?.show(fragmentManager, "add_to_album")
        }
    }

    // Starts the download service, or marks the download as queued while another download runs
    private fun startOrQueueDownload() {
        try {

            if (DownloadServices.isDownloadInProgress == false) {
                detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(ContextCompat.getColor(mActivity!!, R.color.downloading))
                detailPageBaseView.ivDownloadsInnerIcon.background = ContextCompat.getDrawable(mActivity!!, R.drawable.ic_downloading)
                detailPageBaseView.tvShoDownloadsTitle.text = "Downloading..."
                detailPageBaseView.ivChangeDownloadsIcon.progress = 0
                // A video row is keyed by pid alone, while series rows use pid + downloadSlug.
                // Status 0 is stored before the service starts with the slug and REDOWNLOAD set to
                // true.
                DatabaseHelper().storeOfflineDataStatus(shoDetailData?.pid!!, 0)
                services = DownloadServices()
                val intent = Intent(mActivity, services!!::class.java)
                intent.putExtra(Constants.INTENT_KEY_SLUG, downloadSlug)
                intent.putExtra(Constants.INTENT_KEY_REDOWNLOAD_REQUIRED, true)
                mActivity?.startService(intent)
            } else {
                // While another download runs, the row gets status 4 and the label "In Queue...".
                detailPageBaseView.tvShoDownloadsTitle.text = "In Queue..."
                DatabaseHelper().storeOfflineDataStatus(shoDetailData?.pid!!, 4)
            }
            progressLoading?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles the quality position the user picked. When the file is larger than the free internal
     * memory, a snackbar shows. Otherwise it remembers the quality if the default-quality
     * preference is "true", stores a row for the video, shows progress, requests the download link
     * and shows "Starting". The reply reaches downloadDetailsForSho, which ends in
     * startOrQueueDownload.
     */
    override fun getDownloadBottomSheetId(position: Int) {
        super.getDownloadBottomSheetId(position)
        val details = offlineDownloadData?.get(position)

        when {
            details?.size!! > Utils().getAvailableInternalMemorySize() -> {
                val snackbar = SimpleCustomSnackbar.make( //Custom Snackbar Object
                        detailPageBaseView.parent, getString(R.string.unable_to_download), Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_failed,
                        null, ContextCompat.getColor(requireContext(), R.color.black_1)
                )
                snackbar?.show()
            }
            else -> {
                if (AppController.getStringPreference("defaultDownloadQuality", "false") == "true") {
                    AppController.storeStringPreference("downloadQualityName", details?.name)
                    AppController.storeIntPreference("downloadQuality", position)
                }
                val offlineDownload = OfflineDownload(
                        shoDetailData?.pid!!, DatabaseHelper().userId!!, shoDetailData?.title!!,
                        shoDetailData?.shoType!!, downloadSlug, "", 0, 0, "", "", details.type!!, details.size, imageUrl, details.bitrate!!,
                        details.resolution
                        ?: "", imageUrl, "", 0,
                        isBulkDownload = false, videoSlug = detailViewSlug
                )
                Log.e("Download_Slug2", offlineDownload.slug)
                DatabaseHelper().storeOfflineData(offlineDownload)
                // This dialog is dismissed in startOrQueueDownload.
                progressLoading?.show()
                detailsViewModel.hitOfflineDownloadableLink(shoDetailId, shoDetailData?.shoType, 2, details.type!!, details.id)
                detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
                detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
                detailPageBaseView.tvShoDownloadsTitle.text = "Starting"
            }
        }
    }


    /**
     * Handles one episode. If the episode fits in memory and the season already has a row, that
     * row switches to single download, and an episode already recorded stops with "already in
     * queue". Otherwise the season row is stored, progress shows and the link is requested; the
     * reply ends in downloadDetailsForSeries. Too little memory shows a snackbar.
     */
    override fun getSeriesSingleDownloadBottomSheetId(
        episodeId: String, position: Int, downloadData: List<OfflineVideoDownload>?
    ) {
        super.getSeriesSingleDownloadBottomSheetId(episodeId, position, downloadData)
        selectedEpisodeId = episodeId
        val dataSize = downloadData?.get(position)?.size!!

        if (dataSize <= Utils().availableInternalMemorySize) {

            val offlineData = DatabaseHelper().getDownloadedData(downloadSlug)
            offlineData?.let {
                DatabaseHelper().updateToSingleDownload(it.id)
                val currentLoadDownload =
                    DatabaseHelper().getCurrentSeasonOffLineDetails(
                        it.id,
                        it.seasonId,
                        episodeId
                    )
                if (currentLoadDownload != null) {
                    val downloadAlreadyAdd = SimpleCustomSnackbar.make(
                        detailPageBaseView.parent,
                        "Download is already in queue",
                        BaseTransientBottomBar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed,
                        null,
                        ContextCompat.getColor(requireContext(), R.color.black_1)
                    )
                    downloadAlreadyAdd?.show()
                    return
                }
            }
            offineDownloadData(downloadData?.get(position)?.name ?: "", false, position)
            progressLoading?.show()
            detailsViewModel.hitOfflineDownloadableLink(
                episodeId,
                shoDetailData?.shoType,
                2,
                downloadData!![position].type,downloadData[position].id
            )
            detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
            detailPageBaseView.tvShoDownloadsTitle.text = "Starting"

        }
        else {
            val offlineNotAdd = SimpleCustomSnackbar.make(
                detailPageBaseView.parent,
                "Unable to download because of less memory ",
                BaseTransientBottomBar.LENGTH_SHORT,
                null,
                R.drawable.ic_order_failed,
                null,
                ContextCompat.getColor(requireContext(), R.color.black_1)
            )
            offlineNotAdd?.show()
            return
        }

    }


    /**
     * Bulk download of the current season. Positions 0, 1 and 2 map to High, Medium and Low. The
     * row is stored as bulk, and the season request gets position + 1, so Medium sends 2. The
     * reply arrives in getOfflineDownloadSeriesResponse.
     */
    override fun getDownloadSeriesBottomSheetId(position: Int) {
        super.getDownloadSeriesBottomSheetId(position)
        Logger().logInfo("testing:::current_season::"+ EpisodesFragment.currentSeasonListId)
        val list = ArrayList<String>()
        list.add("High Quality")
        list.add("Medium Quality")
        list.add("Low Quality")

        offineDownloadData(list[position], true, position)

        detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
        detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
        detailPageBaseView.tvShoDownloadsTitle.text = "Starting"
        progressLoading?.show()
        detailsViewModel.hitOfflineDownloadSeriesData(
            shoDetailData?.pid,
            EpisodesFragment.currentSeasonListId,
            position + 1
        )


    }

    /**
     * Stores the season's download row with id pid + downloadSlug and a path made of the downloads
     * folder, a fixed folder and the title. The row also gets quality position + 1, the current
     * season id and the episode count. isSeries fills the flag that getDownloadBottomSheetId
     * passes as isBulkDownload. Without a pid, the !! throws.
     */
    fun offineDownloadData(data: String, isSeries: Boolean, position: Int) {
        if (AppController.getStringPreference("defaultDownloadQuality","false") == "true"){
            AppController.storeStringPreference("downloadQualityName", data)
            AppController.storeIntPreference("downloadQuality", position)
        }
        val checkDownloadPath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val downloadPath: String = checkDownloadPath.toString() + "/" + "Vidora/" + shoTitleName
        val dataToStore = shoDetailData?.pid?.let {
            it + downloadSlug
        }?.let {
            OfflineDownload(
                it,
                DatabaseHelper().userId!!,
                shoDetailData?.title!!,
                shoDetailData?.shoType!!,
                downloadSlug,
                downloadPath,
                0,
                0,
                "",
                "",
                (position + 1),
                0,
                (imageUrl),
                0,
                "",
                imageUrl,
                EpisodesFragment.currentSeasonListId,
                AppController.episodeArrayList.size,
                isSeries,
                detailViewSlug
            )
        }
        Log.e("Download_Slug3", dataToStore!!.slug)
        dataToStore.let {
            DatabaseHelper().storeOfflineData(it)
        }
    }


    /**
     * When another download is running, the row gets status 4, series also mark every episode for
     * resume, and a queue snackbar shows. Otherwise the button shows progress and status 1 is
     * stored, series episodes are marked for resume, and DownloadServices starts with the slug and
     * REDOWNLOAD false, where new downloads pass true. The row must exist, because its percentage
     * is asserted.
     */
    fun resumeDownload() {
        // Change download status for specified pid
        // for downloadStatus = 1 in downloading mode
        val offlineData = downloadSlug.let { DatabaseHelper().getDownloadedData(it) }
        if (DownloadServices.isDownloadInProgress == true) {
            if (shoDetailData?.shoType == 1) {
                DatabaseHelper().storeOfflineDataStatus(shoDetailData?.pid, 4)
            } else {
                DatabaseHelper().storeOfflineDataStatus(shoDetailData?.pid!! + downloadSlug, 4)
                if (offlineData?.shoType == 2) {
                    DatabaseHelper().updateDownloadStatusForResumeAll(
                        offlineData.id,
                        offlineData.seasonId
                    )
                }
            }
            val downloadAlreadyAdd = SimpleCustomSnackbar.make(
                detailPageBaseView.parent,
                "Download is in queue",
                BaseTransientBottomBar.LENGTH_SHORT,
                null,
                R.drawable.ic_order_failed,
                null,
                ContextCompat.getColor(requireContext(), R.color.black_1)
            )
            downloadAlreadyAdd?.show()
        } else {
            detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                ContextCompat.getColor(
                    mActivity!!,
                    R.color.downloading
                )
            )
            detailPageBaseView.ivDownloadsInnerIcon.background = ContextCompat.getDrawable(
                mActivity!!,
                R.drawable.ic_downloading
            )

            detailPageBaseView.tvShoDownloadsTitle.text =
                "Downloading..." + offlineData?.downloadPercentage.toString() + "%"
            detailPageBaseView.ivChangeDownloadsIcon.setProgress(offlineData?.downloadPercentage!!)

            if (shoDetailData?.shoType == 1) {
                DatabaseHelper().storeOfflineDataStatus(shoDetailData?.pid, 1)
            } else {
                DatabaseHelper().storeOfflineDataStatus(shoDetailData?.pid!! + downloadSlug, 1)
                DatabaseHelper().updateDownloadStatusForResumeAll(
                    offlineData.id.toString(),
                    offlineData.seasonId.toString()
                )
            }


            services = DownloadServices()
            val newService = Intent(mActivity, services!!.javaClass)
            newService.putExtra(Constants.INTENT_KEY_SLUG, downloadSlug)
            newService.putExtra(Constants.INTENT_KEY_REDOWNLOAD_REQUIRED, false)
            mActivity?.startService(newService)
        }
    }

    override fun playPromoPlayer() {
        super.playPromoPlayer()
        playVideo()
    }

    // delete the entries of download from the database and file from phone
    override fun deleteOfflineDownload(slug: String) {
        super.deleteOfflineDownload(slug)
        val offlineData = DatabaseHelper().getDownloadedData(slug)
        try {

            // The series' episode rows are removed before the folder is deleted. The row is then
            // marked 5, and a status 5 broadcast goes out for downloadSlug.
            if (offlineData?.shoType == 2) {
                DatabaseHelper().deleteSeriesDetails(
                    offlineData.id,
                    offlineData.seasonId
                )
            }
            File(offlineData?.downloadPath.toString()).deleteRecursively()
            DatabaseHelper().storeOfflineDataStatus(offlineData?.id, 5)
            detailPageBaseView.ivDownloadsInnerIcon.background = ContextCompat.getDrawable(
                mActivity!!,
                R.drawable.ic_downloading
            )
            detailPageBaseView.ivChangeDownloadsIcon.setProgress(0)
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
            detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
            detailPageBaseView.tvShoDownloadsTitle.text = "Download"
            Utils().sendDownloadStatusAction(downloadSlug, 5, 0)

        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

     /**
      * Public. Shows the download button state from the stored row: 1 shows progress with the
      * percent, 2 completed, 3 resume and 4 "In Queue...", and any other status shows the plain
      * button. With no row the plain button shows, and it is hidden on live pages.
      */
     fun onDownloadedUiData() {
        val offlineData = downloadSlug.let { DatabaseHelper().getDownloadedData(it) }
        if (offlineData != null) {
            detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
            if (offlineData.downloadStatus == 1) {
                detailPageBaseView.tvShoDownloadsTitle.text =
                    "Downloading..." + offlineData.downloadPercentage.toString() + "%"
                detailPageBaseView.ivChangeDownloadsIcon
                    .setProgress(offlineData.downloadPercentage)
                detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                    ContextCompat.getColor(
                        mActivity!!,
                        R.color.downloading
                    )
                )
                detailPageBaseView.ivDownloadsInnerIcon.background = ContextCompat.getDrawable(
                    mActivity!!,
                    R.drawable.ic_downloading
                )
            } else if (offlineData.downloadStatus == 2) {
                uiUpdateDownloadVideo(offlineData, true)

            } else if (offlineData.downloadStatus == 3) {
                uiUpdateDownloadVideo(offlineData, false)

            } else if (offlineData.downloadStatus == 4) {
                detailPageBaseView.ivDownloadsInnerIcon.background = ContextCompat.getDrawable(
                    mActivity!!,
                    R.drawable.ic_downloading
                )
                detailPageBaseView.tvShoDownloadsTitle.text = "In Queue..."
            } else {
                detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
            }
        } else {
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
            detailPageBaseView.downloadsViewgroup.visibility =
                if (detailViewLive != 4) View.VISIBLE else View.GONE
        }


    }

    /**
     * For a series, compares totalSize with the count from dataDBSize, and an equal count goes to
     * showDownloadStatus. Otherwise, for a completed season where every episode is recorded and
     * some wait to resume, it shows Resume in colorPrimary, and if not, the plain button. Other
     * types go straight to showDownloadStatus and need a row.
     */
    private fun uiUpdateDownloadVideo(offlineData: OfflineDownload?, downloaded: Boolean) {

        if (offlineData != null && offlineData.shoType == 2) {
            val seasonSize = offlineData?.totalSize
            val seasonDownloaded = offlineData?.let {
                DatabaseHelper().getSeasonDownloadedSeason(it.id, offlineData.seasonId).size
            }
            val videoNotDownloaded =
                offlineData?.let {
                    DatabaseHelper().getDownloadInResume(it.id, offlineData.seasonId)
                }
            if (seasonSize == offlineData?.let { dataDBSize(it, downloaded) }) {

                showDownloadStatus(offlineData, downloaded)
            } else {
                if (seasonSize == seasonDownloaded && !videoNotDownloaded.isNullOrEmpty() && downloaded) {
                    detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                        ContextCompat.getColor(
                            mActivity!!,
                            R.color.colorPrimary
                        )
                    )
                    detailPageBaseView.ivChangeDownloadsIcon.setProgress(offlineData.downloadPercentage)
                    detailPageBaseView.tvShoDownloadsTitle.text = "Resume"
                    detailPageBaseView.ivDownloadsInnerIcon.background =
                        ContextCompat.getDrawable(
                            mActivity!!,
                            R.drawable.ic_download_resume
                        )
                } else {
                    detailPageBaseView.ivDownloadsInnerIcon.background =
                        ContextCompat.getDrawable(
                            mActivity!!,
                            R.drawable.ic_downloading
                        )
                    detailPageBaseView.ivChangeDownloadsIcon.setProgress(0)
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                    detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                    detailPageBaseView.tvShoDownloadsTitle.text = "Download"
                }

            }

        } else {
            showDownloadStatus(offlineData!!, downloaded)
        }

    }


    /**
     * A completed download shows 100 and "Downloaded". Otherwise it shows Resume through the true
     * branches of dataDBColor and dataDBPrecentage, that is, the yellow color and the row's
     * percentage.
     */
    private fun showDownloadStatus(offlineData: OfflineDownload, isCompleted: Boolean) {
        if (isCompleted){
            detailPageBaseView.ivChangeDownloadsIcon.progress=100
            detailPageBaseView.tvShoDownloadsTitle.text="Downloaded"
            detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(ContextCompat.getColor(mActivity!!,R.color.tick_circle))
            detailPageBaseView.ivDownloadsInnerIcon.background=ContextCompat.getDrawable(mActivity!!,R.drawable.ic_download_completed)
        }
        else{
            detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(dataDBColor(true))
            detailPageBaseView.ivChangeDownloadsIcon.progress=dataDBPrecentage(offlineData,true)
            detailPageBaseView.tvShoDownloadsTitle.text="Resume"
            detailPageBaseView.ivDownloadsInnerIcon.background=ContextCompat.getDrawable(mActivity!!,R.drawable.ic_download_resume)
        }
    }

    /**
     * With true it counts downloaded or downloading episodes, and with false only downloaded ones.
     */
    private fun dataDBSize(offlineData: OfflineDownload, isCheckExistDownloads: Boolean): Int {
        return if (isCheckExistDownloads)
            DatabaseHelper().getSeasonDownloadedDownloadingSeasonSize(offlineData.id,offlineData.seasonId)
        else
            DatabaseHelper().getSeasonDownloadedSeason(offlineData.id,offlineData.seasonId).size
    }

    private fun dataDBColor(isCheckExistDownloads: Boolean): Int {
        return if (isCheckExistDownloads)
            ContextCompat.getColor(mActivity!!,R.color.card_yellow)
        else
            ContextCompat.getColor(mActivity!!,R.color.tick_circle)
    }

    private fun dataDBPrecentage(offlineData: OfflineDownload, isCheckExistDownloads: Boolean): Int {
        return if (isCheckExistDownloads)
            offlineData.downloadPercentage
        else
            100
    }

    /**
     * Clears the dashboard redirection flag, then opens SubscriptionFragment with this item's
     * videoId and studioId through the host callback. studioId must already be set.
     */
    private fun apiRequestSubscription() {
        DashboardBaseView.setRedirectionFromDashBoard(false)
        val subscriptionFragment: Fragment? = SubscriptionFragment.newInstance(
            1,
            true,
            videoId,
            studioId
        )
        subscriptionFragment?.let { onClickActionReplaceFragment?.onItemClicked(it) }
    }

    override fun onEpisodeValueUpdated(seasonId: String) {
        super.onEpisodeValueUpdated(seasonId)
        // Re-keys the downloads to the season, so detailViewSlug "abc" with season "7" becomes
        // "abc7". The button is then refreshed from that row.
        downloadSlug= detailViewSlug+seasonId
        onDownloadedUiData()
    }

    override fun deleteCurrentEpisode(episodeId: String?) {
        super.deleteCurrentEpisode(episodeId)
        // Removes the episode's row, marks the season row as 5 and broadcasts status 5 for
        // downloadSlug.
        val offlineData = DatabaseHelper().getDownloadedData(downloadSlug)
        DatabaseHelper().deleteSelectedEpisode(episodeId)
        DatabaseHelper().storeOfflineDataStatus(offlineData?.id,5)
        Utils().sendDownloadStatusAction(downloadSlug,5,0)
    }

    /**
     * State 1 resets the icon and opens the connection-state sheet. State 2, debounced by
     * onclickDelay, shows the device name, the casting section and the blue icon. Values that are
     * not listed are ignored.
     */
    override fun onCastingConnectionState(connectionState: Int) {
        super.onCastingConnectionState(connectionState)
        when (connectionState) {
            1 -> {
                try {
                    detailPageBaseView.ivCasting.setImageResource(R.drawable.ic_cast)
                    this.openCastConnectionStateBottomSheet()
                }catch (e: Exception){
                    Logger().logError(e)
                }
            }
            2 -> {
                if (!onclickDelay()) {
                    this.getDeviceName()
                    castingSectionVisibility(true)
                    detailPageBaseView.ivCasting.setImageResource(R.drawable.ic_cast_blue)
                }
            }
            // Every other known state resets the cast icon and hides the casting section
            0, 3, 4 -> {
                detailPageBaseView.ivCasting.setImageResource(R.drawable.ic_cast)
                castingSectionVisibility(false)
            }
        }
    }

    override fun onCastingPlayerPlayBackState(playBackState: Int) {
        super.onCastingPlayerPlayBackState(playBackState)
        getDeviceName()
    }

    // Shows the name of the connected cast device in the casting section
    private fun getDeviceName() {
        try {
            // With no session the name is "", so the row shows the connected text with no device
            // name.
            val deviceName = CastContext.getSharedInstance(requireContext()).sessionManager.currentCastSession?.castDevice?.friendlyName
            detailPageBaseView.tvCastStatus.text = getString(R.string.txt_connected_to) + " " + (deviceName ?: "")
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * Stores every episode of the season as a queued row under the season's download folder, each
     * with its own key, then starts the download service, or marks the season as queued (4) while
     * another download runs.
     */
    private fun onOfflineDownloadSeriesSuccessResponse(offlineDownloadSeriesData: List<Data>?) {
        // Nothing is stored when the season row for downloadSlug is missing.
        val item = DatabaseHelper().getDownloadedData(downloadSlug) ?: return
        offlineDownloadSeriesData?.forEach { episode ->
            val episodeFolder = File(item.downloadPath + "/" + episode.title)
            if (!episodeFolder.exists()) {
                episodeFolder.mkdirs()
            }
            DatabaseHelper().insertSeriesDownloadDetail(
                SeriesOfflineDownload(
                    episode.pid, item.id, item.seasonId, episode.title, item.seasonId, 0, 0,
                    episodeFolder.toString(), "calnenex_" + episode.slug + "_gskey_" + DatabaseHelper().userId,
                    episode.signedKey.toString(), Utils().imageURL(episode, VideoCardType.EPISODE)
                )
            )
        }
        if (DownloadServices.isDownloadInProgress == false) {
            detailPageBaseView.tvShoDownloadsTitle.text = "Downloading..."
            DatabaseHelper().storeOfflineDataStatus(item.id, 0)
            val download = Intent(mActivity, DownloadServices::class.java)
            download.putExtra(Constants.INTENT_KEY_REDOWNLOAD_REQUIRED, true)
            mActivity?.startService(download)
        } else {
            detailPageBaseView.tvShoDownloadsTitle.text = "In Queue..."
            DatabaseHelper().storeOfflineDataStatus(item.id, 4)
        }
        progressLoading?.dismiss()
    }

    /**
     * Returning 0 tells the Parcelable contract that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

}
