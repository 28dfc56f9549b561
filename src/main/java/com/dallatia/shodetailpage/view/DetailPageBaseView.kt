package com.dallatia.shodetailpage.view

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseActivity
import com.dallatia.app.Constants
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.casting.utils.CastingHelper
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.FragmentDetailPageBaseViewBinding
import com.dallatia.model.Data
import com.dallatia.model.OfflineVideoDownload
import com.dallatia.model.SubtitleList
import com.dallatia.offlinedownload.services.DownloadServices
import com.dallatia.offlinedownload.view.DownloadHandlerFragment
import com.dallatia.player.fragments.FeelersFragment
import com.dallatia.player.interfaces.DonationPayment
import com.dallatia.rating.RatingViewModel
import com.dallatia.rating.RatingViewModelFactory
import com.dallatia.views.ProgressDialogDarkBackground

/**
 * This suppresses the lint check that a Parcelable class declares a CREATOR.
 */
@SuppressLint("ParcelCreator")
class DetailPageBaseView : DownloadHandlerFragment(), View.OnClickListener, AppBarLayout.OnOffsetChangedListener, Player.Listener, PromoPlayerListener, DonationPayment, Parcelable {

    enum class VolumeState {
        ON, OFF
    }

    /****************     Variable declaration    *********/
    var shoDetailSlug: String = ""

    private var slug = ""

    private var studioSlug = ""

    private var masterDetailsId: String? = null
    private lateinit var detailsViewModel: DetailsViewModel
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    private lateinit var ratingViewModel: RatingViewModel
    private lateinit var groupView: Toolbar
    private lateinit var groupExpand: Group
    private lateinit var groupCollapse: AppBarLayout
    private var isAllowed = 0
    private var isVideoToResume = false

    private lateinit var sponsered: String
    private var isVideoPaused: Boolean? = false
    private var episodeCount: Int? = 0
    private var isPromoEnded: Boolean? = false
    private lateinit var subtitleLists: ArrayList<SubtitleList>

    private var mLastClickTime = 0.toLong()

    private var mFeelersLastClickTime = 0.toLong()

    private var shoDetailData: Data? = null

    private var showhide: Any? = null
    private var checkoutStudioPicture: String = ""

    /**** ProgressDialog  ****/
    private var progressLoading: ProgressDialogDarkBackground? = null

    private var thumbnailImageUrl = ""
    private var rentalValidtity: String = ""
    private var rentalWatchTime: String = ""
    private var rentalValue: String = ""

    private var shoRatingPoints = "0"
    private var ratingFeedBack = ""
    private var ratedStr = "You have rated this "
    private var rateThisStr = "Rate this "
    private var isWatchLater = 0

    private lateinit var studioName: String

    private var seasonCount: Int? = 0

    /**** Download Part  ****/
    private var services: DownloadServices? = null
    /**
     * Both download lists start empty, not null.
     */
    private var offlineDownloadData: List<OfflineVideoDownload>? = ArrayList()
    private var offlineDownloadSeriesData: List<Data>? = ArrayList()

    private var promoPlayer: SimpleExoPlayer? = null
    private var mediaDataSourceFactory: DataSource.Factory? = null
    private var isVideoAvailable = true
    private var detailLoginBottomSheet = BottomSheetDialogFragment()
    private var detailPaymentCheckout = BottomSheetDialogFragment()


    private var shoDetailId = ""
    private var intentSlug = ""
    private var playerWatchLaterVideoId = ""
    /**
     * Reading studioId before the first assignment throws IllegalStateException, and mediaQty at
     * 126 behaves the same way.
     */
    private var studioId: String by kotlin.properties.Delegates.notNull()
    private var seasonIndex: Int? = 1
    private var episodeIndex: Int? = 1
    private var selectedEpisodeId = ""
    private var mediaQty: Int by kotlin.properties.Delegates.notNull()
    private var watchedDuration: String? = ""
    private var totalDuration: String? = ""
    private var videoId = ""
    private var shoType = ""
    private var studioProfilePic = ""
    private var shoAudienceRating = ""
    private var isGeoRestricted: Boolean = false
    private var addRatingBottomSheet = BottomSheetDialogFragment()
    private var audiencePercentageRatingBar = BottomSheetDialogFragment()
    private var friendRatingBottomSheet = BottomSheetDialogFragment()
    private var shoTitleName = ""
    private var volumeState: VolumeState? = null
    private var offsetVideoPaused: Boolean? = false
    private var posterImageUrl: String = ""
    private lateinit var imageUrl: String
    private lateinit var feelersFragment: FeelersFragment

    // Pauses or resumes the promo player on request, unless a cast session is active
    private val getPromoPlayerPlaybackResumeState: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            try {
                // While casting, the local promo player is left untouched so it does not compete
                // with the cast session.
                if (!BaseActivity.isCastingActive()) {
                    // A broadcast without IS_REQUIRED counts as false.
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
                // The record is read before the slug check, so it is read for every status
                // broadcast, including those for other slugs.
                val downloadedData = DatabaseHelper().getDownloadedData(downloadSlug)
                if (intent.getStringExtra(Constants.INTENT_KEY_SLUG) == downloadSlug) {
                    // A missing record or any shoType other than 1 goes to the series path, so
                    // that path receives null when nothing is stored for downloadSlug.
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
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermission13AndAbove()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                requestPermission11AndAbove()
            } else if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.READ_EXTERNAL_STORAGE") == 0
                && ContextCompat.checkSelfPermission(requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                downloadsClicked()
            } else if (!(ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), "android.permission.READ_EXTERNAL_STORAGE")
                        && ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE"))) {
                Toast.makeText(context, context?.getString(R.string.txt_allow_permission), Toast.LENGTH_LONG).show()
            }
        }

    companion object {
        private var isDetailAudio: Boolean = false

        /**
         * Reading either slug before onCreateView assigns it throws IllegalStateException.
         */
        var detailViewSlug: String by kotlin.properties.Delegates.notNull()

        var downloadSlug: String by kotlin.properties.Delegates.notNull()
        private var detailViewLive: Int = 3
        /**
         * Static binding: it is replaced on every onCreateView, so all code refers to the view of
         * the most recently inflated page.
         */
        lateinit var detailPageBaseView: FragmentDetailPageBaseViewBinding
        /**
         * Inside the class, the bare name isWatchLater resolves to the instance field, never to
         * this companion field.
         */
        private var isWatchLater = 0
        private var promoPlayerListener: PromoPlayerListener? = null
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        detailPageBaseView = FragmentDetailPageBaseViewBinding.inflate(inflater, container, false)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // The shared episode list is cleared so that episodes from a previously opened page are
        // not shown here.
        AppController.episodeArrayList.clear()
        // The slug argument is required: a missing INTENT_KEY_SLUG makes the !! throw here. Both
        // companion slugs are shared by every instance, so the page created last sets the value
        // all instances read.
        detailViewSlug = arguments?.getString(Constants.INTENT_KEY_SLUG)!!
        downloadSlug = arguments?.getString(Constants.INTENT_KEY_SLUG)!!
        // With no INTENT_KEY_TYPE argument, the type falls back to 3, the same value the companion
        // field starts with.
        detailViewLive = if (arguments?.containsKey(Constants.INTENT_KEY_TYPE) == true) arguments?.getInt(Constants.INTENT_KEY_TYPE)!! else 3
        // This static reference keeps the latest created page reachable after its view is gone,
        // until another page replaces it.
        promoPlayerListener = this;
        return detailPageBaseView.root
    }

    override fun playerCheck(intExtra: Int) {
        super.playerCheck(intExtra)
        // An intExtra of 0 turns the promo volume on, and any other value mutes it.
        if (intExtra == 0) {
            setVolumeControl(VolumeState.ON)
        } else {
            setVolumeControl(VolumeState.OFF)
        }
    }

    override fun onFragmentCreated(): Boolean {
        super.onFragmentCreated()
        try {
            val factory = RatingViewModelFactory()
            // Both receivers are registered on every call, and mActivity must be non-null or the
            // !! throws before any setup runs.
            LocalBroadcastManager.getInstance(mActivity!!).registerReceiver(getPromoPlayerPlaybackResumeState, IntentFilter(Constants.KEY_IS_REQUIRED_TO_PLAY));
            LocalBroadcastManager.getInstance(mActivity!!).registerReceiver(getDownloadProgressListener, IntentFilter("KEY_DOWNLOAD_STATUS"));
            // The view models are created only while the fragment is attached. Otherwise the
            // lateinit fields stay unset, and reading them throws.
            if (isAdded) {
                detailsViewModelFactory = DetailsViewModelFactory()
                detailsViewModel = ViewModelProvider(this, detailsViewModelFactory).get(DetailsViewModel::class.java)
                // The detail request is sent before ratingViewModel exists, so nothing that runs
                // synchronously from it may touch ratingViewModel.
                onDetailApiResponse(detailViewSlug, detailViewLive)
                ratingViewModel = ViewModelProvider(this, factory).get(RatingViewModel::class.java)
            }
            // Set here so lateinit reads of studioName do not throw before the details arrive.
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
            // A fresh list is made on each creation, so no subtitles carry over from a previous
            // load.
            subtitleLists = ArrayList()
            detailPageBaseView.appBarLayout.addOnOffsetChangedListener(this)
            initView()

            if (DatabaseHelper().getLoggedInStatus()) {
                Utils().hitImpressionApiRequest()
            }
            // Any value other than true hides the cast button.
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
     * The casting section is shown only for media content and only while a cast connection is
     * enabled.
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


}
