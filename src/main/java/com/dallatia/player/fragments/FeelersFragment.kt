/*
 * Shows a full-screen overlay for one show: a header with its title image or name, studio, type
 * badge, expiry, a price or resume button and a watchlist toggle, plus a list of friends'
 * "feelers", which are reactions tied to seconds of the video. onCreateView reads the show and its
 * duration from the arguments. onViewCreated then wires the adapters, asks DetailsViewModel for
 * the friend feelers and the watch-duration status, and subscribes observers that fill the header
 * and the lists as results arrive. Picking a friend swaps the list for that friend's single row
 * and a timeline cut into four equal quarters, and each reaction time is sorted into one of four
 * FeelerContainerAdapter rows. Picking a time seeks the host player activity and goes back. The
 * fragment shares the resume fields, shoDetailsData and the static AppController.episodeArrayList
 * with its play paths, and a series can only be played once that list is filled.
 */
package com.dallatia.player.fragments

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Slide
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseFragment
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.casting.utils.CastingHelper
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.FragmentFeelersBinding
import com.dallatia.extentions.setTextView
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.interfaces.OnFeelersClicked
import com.dallatia.login.LoginNewBottomSheet
import com.dallatia.model.Data
import com.dallatia.model.Feelers
import com.dallatia.model.SubtitleList
import com.dallatia.player.TransparentPaymentFragment
import com.dallatia.player.adapter.FeelerContainerAdapter
import com.dallatia.player.adapter.FeelersAdapter
import com.dallatia.player.adapter.FeelersSelectedItemDurationAdapter
import com.dallatia.player.adapter.FeelersSingleItemAdapter
import com.dallatia.player.interfaces.OnFeelerSelected
import com.dallatia.player.model.FeelTypeModel
import com.dallatia.player.players.PlayerBaseView
import com.dallatia.player.players.SeriesPlayerBaseView
import com.dallatia.playerhelper.ShoSeriesHelper
import com.dallatia.profile.view.ProfileBaseView
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.shodetailpage.view.DetailsViewModel
import com.dallatia.shodetailpage.view.DetailsViewModelFactory
import com.dallatia.shodetailpage.view.EpisodesFragment
import com.dallatia.views.customview.SimpleCustomSnackbar
import com.dallatia.views.playercustomview.CustomPlayerView
import com.dallatia.watchlist.model.WatchListResponse
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong

/**
 * Acts as the callback target for its own adapters, which all receive this fragment, and as the
 * single click listener for the header and overlay views.
 */
class FeelersFragment : BaseFragment(), OnFeelersClicked, View.OnClickListener, OnFeelerSelected {


    /**
     * View binding inflated in onCreateView; reading it before then throws because it is lateinit.
     */
    lateinit var feelersFragment: FragmentFeelersBinding
    /**
     * Header views looked up inside promoPaymentLayer in onViewCreated; they stay null until then,
     * so most uses go through ?. and a view the layout lacks is simply skipped.
     */
    private var feelersStudioName: TextView? = null
    private var feelersStudioImage: ImageView? = null
    private var feelersSeriesName: TextView? = null
    private var feelersAccessValidity: TextView? = null
    /**
     * Built with toString() on nullable values, so a missing slug, type or title becomes the text
     * "null" rather than an empty string.
     */
    private var slug: String = ""
    private var shotype: String = ""
    private var shoTitleName: String = ""
    private var feelersMovieTitleImage: ImageView? = null
    private var feelersShoSeriesBasicDetails: TextView? = null
    private var feelersTvTypeText: TextView? = null
    private var feelersShoTypeView: CardView? = null
    private var feelersCvShare: CardView? = null
    private var feelersCvMovePrice: ConstraintLayout? = null
    private var feelersCvCoinSection: ConstraintLayout? = null
    private var feelersGeoRestrictionText: TextView? = null
    private var feelersShoSeriesPrice: TextView? = null
    private var feelersShoSeriesCoins: TextView? = null
    private var feelersTvScheduedOn: TextView? = null
    private var feelersCvWatchLater: ImageView? = null
    /**
     * Placeholder sheet that is replaced by a new login sheet each time login is required; its
     * isVisible check keeps a second sheet from opening while one is showing.
     */
    private var loginBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    /**
     * Read once from DatabaseHelper in onViewCreated and not updated anywhere else in this class.
     */
    private var isLoggedIn: Boolean = false
    private lateinit var feelersAdapter: FeelersAdapter
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    private lateinit var detailsViewModel: DetailsViewModel
    private lateinit var feelersSingeListAdapter: FeelersSingleItemAdapter
    /**
     * One adapter per quarter of the video timeline; setFeelerItems feeds each one the reaction
     * times that fall in its quarter.
     */
    private lateinit var feelercontainerOne: FeelerContainerAdapter
    private lateinit var feelercontainerTwo: FeelerContainerAdapter
    private lateinit var feelercontainerThree: FeelerContainerAdapter
    private lateinit var feelercontainerFour: FeelerContainerAdapter
    /**
     * Unit depends on changeOrientation: already seconds when it is true, milliseconds when it is
     * false, as the conversion in onViewCreated shows.
     */
    private var totalVideoDuration: Long? = 0
    private var changeOrientation: Boolean? = false
    /**
     * Resume position as text from the server; it is parsed with toFloat only when handed to the
     * local player, and is passed to casting unchanged.
     */
    private var watchedDuration: String? = ""
    private var isVideoToResume: Boolean = false
    private var totalDuration: String? = ""
    /**
     * Both indexes are 1-based and default to 1; every lookup subtracts one, so episodeIndex 1
     * selects element 0.
     */
    private var episodeIndex: Int? = 1
    private var seasonIndex: Int? = 1
    private var shoDetailsData: Data? = null
    private var masterID: String? = null
    private var masterVideoId: String? = null
    private var episodeDetails: TextView? = null
    private var viewDivider: View? = null
    /**
     * Video length in whole seconds; the quarter boundaries and the timeline labels are derived
     * from it.
     */
    private var totalVideoDurationAsSeconds: Long = 0L
    private var resumeProgress: ProgressBar? = null
    /**
     * Refilled from the first media item by mediaIdSubtitle just before a local play and sent to
     * the player as an extra.
     */
    lateinit var subtitleLists: ArrayList<SubtitleList>

    companion object {
        // Packs the show, the two ids, the duration and the orientation flag into the arguments;
        // onCreateView reads them back under the same keys.
        @JvmStatic
        fun newInstance(data: Data?, masterID: String?, masterVideoId: String?, totalVideoDuration: Long, changeOrientation: Boolean) =
            FeelersFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(FEELERSDATA, data)
                    putString(MASTERID, masterID)
                    putString(MASTERVIDEOID, masterVideoId)
                    putLong(TOTALDURATION, totalVideoDuration)
                    putBoolean(CHANGEORIENTATION, changeOrientation)
                }
            }

        // Static, so it is shared by every instance; it becomes true in onViewCreated and false in
        // onDestroy.
        var isFeelersFragmentActive: Boolean = false
        const val FEELERSDATA = "feelersdata"
        const val MASTERID = "masterid"
        const val MASTERVIDEOID = "mastervideoid"
        const val TOTALDURATION = "duration"
        const val CHANGEORIENTATION = "orientation"
    }


    /**
     * Restores state from the arguments. Without a bundle, totalVideoDuration and
     * changeOrientation end up null, and onViewCreated requires both, so the fragment must be
     * built through newInstance.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        feelersFragment = FragmentFeelersBinding.inflate(inflater, container, false)
        val bundle = arguments
        shoDetailsData = bundle?.getSerializable(FEELERSDATA) as Data?
        masterID = bundle?.getString(MASTERID)
        masterVideoId = bundle?.getString(MASTERVIDEOID)
        totalVideoDuration = bundle?.getLong(TOTALDURATION, 0L)
        changeOrientation = bundle?.getBoolean(CHANGEORIENTATION, false)
        return feelersFragment.root
    }

    /**
     * Order matters here: the window and orientation setup, then the ViewModel and the API
     * requests, then adapters and view lookups, and only then the observers that read those views
     * and adapters.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFeelersFragmentActive = true
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // A landscape request is used only when the caller asks for it; the poster then becomes
        // visible behind the overlay, and onDestroy later restores portrait.
        if (changeOrientation!!) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            feelersFragment.posterImage.visibility = View.VISIBLE
        }
        Utils.hideSystemUI(requireActivity())
        Log.e("ShoDetailsData", shoDetailsData.toString())

        detailsViewModelFactory = DetailsViewModelFactory()
        if (!isDetached) {
            // ViewModelProvider(this) scopes the ViewModel to this fragment, so it is kept across
            // configuration changes such as the landscape switch above.
            detailsViewModel = ViewModelProvider(this, detailsViewModelFactory!!).get(DetailsViewModel::class.java)
        }

        val databaseHelper = DatabaseHelper()
        // Login status decides, at every click, whether watchlist or play actions run or the login
        // sheet is shown instead.
        isLoggedIn = databaseHelper.getLoggedInStatus()

        // adding color programitically
        view?.setBackgroundColor(ContextCompat.getColor(requireActivity(), android.R.color.transparent))

        // hiting api
        detailsViewModel.hitFriendsFeelersList(masterID, masterVideoId)
        // toString() on a null slug or type yields "null", and title is trimmed before conversion.
        slug = shoDetailsData?.slug.toString()
        shotype = shoDetailsData?.shoType.toString()
        shoTitleName = shoDetailsData?.title?.trim().toString()

        // The friends list and the single-friend row scroll vertically; the duration picker and
        // the four quarter rows scroll horizontally.
        feelersFragment.rvFeelers.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        feelersFragment.rvFeelersSingleItem.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        feelersFragment.rvFeelItemDuration.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        feelersFragment.rlFeelerSection1.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        feelersFragment.rlFeelerSection2.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        feelersFragment.rlFeelerSection3.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        feelersFragment.rlFeelerSection4.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Every adapter starts empty and is filled later by the observers or the selection
        // callbacks.
        feelersAdapter = FeelersAdapter(requireContext(), arrayListOf<Data>(), this)

        feelercontainerOne = FeelerContainerAdapter(arrayListOf<FeelTypeModel>(), this)
        feelercontainerTwo = FeelerContainerAdapter(arrayListOf<FeelTypeModel>(), this)
        feelercontainerThree = FeelerContainerAdapter(arrayListOf<FeelTypeModel>(), this)
        feelercontainerFour = FeelerContainerAdapter(arrayListOf<FeelTypeModel>(), this)

        feelersFragment.rlFeelerSection1.adapter = feelercontainerOne
        feelersFragment.rlFeelerSection2.adapter = feelercontainerTwo
        feelersFragment.rlFeelerSection3.adapter = feelercontainerThree
        feelersFragment.rlFeelerSection4.adapter = feelercontainerFour

        feelersFragment.rvFeelers.adapter = feelersAdapter

        // designing actionbar items
        feelersStudioName = feelersFragment.promoPaymentLayer.findViewById(R.id.studio_name)
        feelersStudioImage = feelersFragment.promoPaymentLayer.findViewById(R.id.iv_studio_picture)
        feelersSeriesName = feelersFragment.promoPaymentLayer.findViewById(R.id.seriesName)
        feelersAccessValidity = feelersFragment.promoPaymentLayer.findViewById(R.id.access_validity)
        feelersMovieTitleImage = feelersFragment.promoPaymentLayer.findViewById(R.id.iv_movie_title_image)

        // designing view
        feelersShoSeriesBasicDetails = feelersFragment.promoPaymentLayer.findViewById(R.id.series_details)
        feelersShoTypeView = feelersFragment.promoPaymentLayer.findViewById(R.id.cv_type)
        feelersTvTypeText = feelersFragment.promoPaymentLayer.findViewById(R.id.tv_type)
        feelersCvShare = feelersFragment.promoPaymentLayer.findViewById(R.id.cv_share_header)
        resumeProgress = feelersFragment.promoPaymentLayer.findViewById(R.id.watch_duration_bar)
        feelersCvMovePrice = feelersFragment.promoPaymentLayer.findViewById(R.id.movie_price)

        // wishlist
        feelersCvWatchLater = feelersFragment.promoPaymentLayer.findViewById(R.id.iv_watch_later)

        // media restriction
        feelersCvCoinSection = feelersFragment.promoPaymentLayer.findViewById(R.id.movie_price_coin)
        viewDivider = feelersFragment.promoPaymentLayer.findViewById(R.id.divider_detail_one)
        episodeDetails = feelersFragment.promoPaymentLayer.findViewById(R.id.tv_episode_details)
        feelersGeoRestrictionText = feelersFragment.promoPaymentLayer.findViewById(R.id.tv_geo_restriction_text)
        feelersShoSeriesPrice = feelersFragment.promoPaymentLayer.findViewById(R.id.tv_video_price)
        feelersShoSeriesCoins = feelersFragment.promoPaymentLayer.findViewById(R.id.tv_coin_count)
        feelersTvScheduedOn = feelersFragment.promoPaymentLayer.findViewById(R.id.tv_schedule_on)

        // Every listener here is this fragment; onClick tells the views apart by id.
        feelersFragment.iconClose.setOnClickListener(this)
        feelersCvShare?.setOnClickListener(this)
        feelersCvMovePrice?.setOnClickListener(this)
        feelersCvCoinSection?.setOnClickListener(this)
        feelersFragment.shoMore.setOnClickListener(this)
        feelersCvWatchLater?.setOnClickListener(this)

        // Created before any play path can run, because mediaIdSubtitle clears and refills this
        // list.
        subtitleLists = ArrayList()
        // Requires a non-null slug. The result reaches watchedHistoryDurationUpdation, which fills
        // the header, so the header stays empty until this request answers.
        detailsViewModel.hitWatchDurationStatus(shoDetailsData?.slug!!)

        // The starting icon state follows isWatchLater: 0 shows it as off, and any other value
        // shows it as on.
        if (shoDetailsData?.isWatchLater == 0) {
            updateWatchLaterStatus(R.color.white, false)
        } else {
            updateWatchLaterStatus(R.color.white, true)
        }

        // Subscribed after the requests were sent; LiveData hands a new observer its latest value,
        // so a response that is already stored is still delivered.
        observerFeelersFriendsList()
        observerSeriesSeasonDetails()
        observerAddWatchLater()
        observerRemoveWatchLater()
        watchedHistoryDurationUpdation()

        // getting total_duration
        totalVideoDurationAsSeconds = if (changeOrientation!!) {
            (totalVideoDuration!!)
        } else {
            TimeUnit.MILLISECONDS.toSeconds(totalVideoDuration!!)
        }
        Logger().logInfo("total_duration::${totalVideoDurationAsSeconds}")
        // The progress bar only marks the timeline here; its scrubber is hidden so it cannot be
        // dragged.
        feelersFragment.progressBar.setDuration(totalVideoDurationAsSeconds)
        feelersFragment.progressBar.hideScrubber(true)

        // Tapping the blur layer closes the feeler pop-up that onFeelerSelected opened.
        feelersFragment.realtimeBlurView.setOnClickListener(this)
    }

    /**
     * Observes the watch-duration status and refreshes the header with it.
     */
    private fun watchedHistoryDurationUpdation() {
        // Only HTTP code 200 on errorResponse counts as success; a null value or any other code
        // skips the resume data and draws the header with the default resume fields.
        detailsViewModel.getWatchedDurationDetails().observe(viewLifecycleOwner, Observer<Resource<DetailsResponse>> {
            if (it != null && it.errorResponse != null && it.errorResponse?.code() == 200) {
                getWatchedDetails(it)
            } else {
                updateUiData()
            }
        })
    }

    /**
     * Reads the resume data; for a series also requests the episodes of the resumed season.
     */
    private fun getWatchedDetails(watchedDurationResource: Resource<DetailsResponse>?) {
        // A null isContinue counts as false, so the resume fields keep their defaults.
        isVideoToResume = watchedDurationResource?.data?.response?.isContinue == true
        if (isVideoToResume) {
            watchedDuration = watchedDurationResource?.data?.response?.durationData?.watchedDuration
            totalDuration = watchedDurationResource?.data?.response?.durationData?.videoDuration
            // For a series the episodes of the resumed season are fetched; seasonIndex 2 selects
            // media[1], and observerSeriesSeasonDetails stores the episodes in
            // AppController.episodeArrayList for the play paths.
            if (shoDetailsData?.shoType == 2) {
                episodeIndex = watchedDurationResource?.data?.response?.durationData?.episodeIndex
                seasonIndex = watchedDurationResource?.data?.response?.seasonIndex
                shoDetailsData?.media?.get(seasonIndex!! - 1)?.id?.let {
                    detailsViewModel.hitShoSeriesSelectedSeasonApi(it)
                }
            }
        }
        // The header is drawn in both cases, after the resume fields are set, so that the
        // monetization helper sees them.
        updateUiData()
    }

    /**
     * Re-attaches the fragment so the new theme is applied.
     */
    override fun onThemeUpdated() {
        // Detaching and attaching in two transactions destroys and rebuilds the view, so
        // onViewCreated runs again and requests the feelers afresh; commitAllowingStateLoss lets
        // this run even after state was saved.
        super.onThemeUpdated()
        parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
        detailsViewModel.clearFriendsFeelersList()
    }

    /**
     * Fills the header with the show's details.
     */
    private fun updateUiData() {
        // Any exception while filling the header is only logged, so the header can be left partly
        // drawn.
        try {
            // image updation
            if (shoDetailsData?.titleImage != null) {
                feelersSeriesName?.visibility = View.GONE
                feelersMovieTitleImage?.visibility = View.VISIBLE
                val target: CustomTarget<Bitmap> = object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // The bitmap can arrive after the fragment has left its activity, where
                        // requireActivity throws; the catch keeps that from crashing.
                        try {
                            val img: Drawable = BitmapDrawable(requireActivity().resources, resource)
                            feelersMovieTitleImage?.setImageDrawable(img)
                        } catch (e: Exception) {
                            Logger().logError(e)
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                }
                // Glide.with(requireActivity()) ties the request to the activity's lifecycle
                // rather than the fragment's.
                Glide.with(requireActivity())
                    .asBitmap()
                    .load("https://asset.streaming-cdn.example/" + shoDetailsData?.titleImage)
                    .into(target)

            } else {
                feelersSeriesName?.visibility = View.VISIBLE
                feelersMovieTitleImage?.visibility = View.GONE
                setTextView(feelersSeriesName!!, shoDetailsData?.title.toString().trim())
            }

            // Studio name and picture are set only when both the view and the value exist;
            // otherwise the layout's defaults stay.
            if (feelersStudioName != null) {
                if (shoDetailsData?.studioName != null) {
                    shoDetailsData?.studioName?.let { setTextView(feelersStudioName!!, it) }
                }
            }
            if (feelersStudioImage != null) {
                if (shoDetailsData?.studioProfilePicture != null) {
                    Utils().updateImageUsingGlide("https://asset.streaming-cdn.example/".plus(shoDetailsData?.studioProfilePicture), feelersStudioImage!!)
                }
            }
            setShoSeriesBasicData(shoDetailsData)

            // The poster is loaded on every refresh, but it only becomes visible when
            // onViewCreated forced landscape.
            Utils().updateImageUsingGlide("https://asset.streaming-cdn.example/" + (shoDetailsData?.posterImage ?: null), feelersFragment.posterImage)
            validationMsg(shoDetailsData)

            // Inside a player activity the button always reads "resume" with a play icon, and a
            // click goes back to the player. Everywhere else ShoSeriesHelper decides the price,
            // coins, schedule and resume progress from the resume fields.
            when (mActivity is PlayerBaseView || mActivity is SeriesPlayerBaseView) {
                true -> {
                    feelersCvMovePrice?.visibility = View.VISIBLE
                    setTextView(feelersShoSeriesPrice!!, getString(R.string.resume))
                    feelersShoSeriesPrice?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play, 0, 0, 0)
                }
                else -> {
                    shoDetailsData?.let {
                        ShoSeriesHelper().updateShoSeriesMonitizationData(
                            requireContext(),
                            it,
                            feelersCvMovePrice,
                            feelersCvCoinSection,
                            feelersGeoRestrictionText, feelersShoSeriesPrice, feelersShoSeriesCoins,
                            feelersTvScheduedOn, isVideoToResume, totalDuration, watchedDuration, episodeDetails,
                            viewDivider, seasonIndex, episodeIndex, null, resumeProgress
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Logger().logInfo("exception:::" + e.toString())
        }
    }

    /**
     * Shows the expiry text from Utils.setExpiryTime when it is non-empty; otherwise it clears and
     * hides the validity view.
     */
    private fun validationMsg(shoDetailData: Data?) {
        if (shoDetailsData != null) {
            val finalExpiryDate = Utils().setExpiryTime(shoDetailData, context)
            Log.e("finalExpiryDate", finalExpiryDate)

            if (!finalExpiryDate.isNullOrEmpty()) {
                feelersAccessValidity?.text = finalExpiryDate
                feelersAccessValidity?.visibility = View.VISIBLE
            } else {
                feelersAccessValidity?.text = ""
                feelersAccessValidity?.visibility = View.GONE
            }
        }
    }

    /**
     * Builds the badge and the one-line summary. shoType 1 gets the blue "video" badge and a
     * season count of 0, and any other type gets the yellow "series" badge with seasonsCount.
     */
    private fun setShoSeriesBasicData(feelersShoDetailData: Data?) {
        if (feelersShoDetailData?.shoType == 1) {
            feelersShoTypeView?.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.light_blue))
            feelersTvTypeText?.text = getString(R.string.video)
        } else {
            feelersShoTypeView?.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.light_yellow))
            feelersTvTypeText?.text = getString(R.string.series)
        }
        // Requires non-null data; the !! throws otherwise, and the enclosing try in updateUiData
        // logs it.
        val seasonCount: Int = if (feelersShoDetailData!!.shoType == 1) 0 else feelersShoDetailData.seasonsCount
        // toString() on a null duration gives "null", which is not empty, so "0" is used only when
        // the duration text itself is empty.
        val totalDurationShoSeries = when (TextUtils.isEmpty(feelersShoDetailData.totalDuration.toString())) {
            true -> "0"
            false -> feelersShoDetailData.totalDuration.toString()
        }
        // A missing default genre gives an empty genre; a present genre must have a non-null
        // title.
        val shoGenre: String = if (feelersShoDetailData.defaultGenre != null) {
            feelersShoDetailData.defaultGenre?.genreTitle!!
        } else {
            ""
        }
        feelersShoSeriesBasicDetails?.let {
            setTextView(
                it, Utils().generateShoSeriesBasicDetails(
                    seasonCount, feelersShoDetailData.shoType, shoGenre,
                    feelersShoDetailData.ageLimit, totalDurationShoSeries,
                    Utils().miniTitleAvailableLanguage(feelersShoDetailData), Utils().miniTitleShoReleaseDate(feelersShoDetailData)
                )
            )
        }
    }

    /**
     * A null value clears the list, a 200 response fills it, and any other code leaves the list
     * unchanged.
     */
    private fun observerFeelersFriendsList() {
        detailsViewModel.getApiResponseFriendsFeelers().observe(viewLifecycleOwner, Observer<Resource<DetailsResponse>?> {

            if (it == null)
                feelersAdapter?.clearAll()
            else if (it.errorResponse?.code() == 200) {
                val feelers = it.data?.response?.resData
                val current_user = it.data?.response?.currentUser
                // The current user's own entry is handed to the adapter separately whenever it has
                // a pid.
                if (current_user?.pid != null) {
                    feelersAdapter.updateSingleData(current_user)
                }

                // For example, no friends and no current-user pid shows the empty view; no friends
                // but a current user with a pid shows the list with only that user.
                if (!feelers?.isNotEmpty()!! && current_user?.pid == null) {
                    feelersFragment.emptyFeelers.visibility = View.VISIBLE

                    // INVISIBLE hides the promo layer but keeps its space in the layout, unlike
                    // GONE.
                    feelersFragment.upcomingPromoLayer.visibility = View.INVISIBLE
                    feelersFragment.emptyFeelers.setBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.transparent)
                    )
                    feelersFragment.emptyFeelers.findViewById<MaterialTextView>(R.id.tv_empty_text)
                        .setTextColor(requireContext().resources.getColor(R.color.dark_white))
                } else {
                    feelersFragment.emptyFeelers.visibility = View.GONE
                    feelersFragment.upcomingPromoLayer.visibility = View.VISIBLE
                    feelersAdapter?.let { adapter -> adapter.updateAdapter(feelers!!) }
                }
            }
        })
    }

    /**
     * Payment needs both a phone and an email. If either is missing or empty, a snackbar appears
     * and ProfileBaseView is added over cl_feelers_parent with its own back-stack entry, so back
     * returns here. Otherwise the payment sheet opens.
     */
    private fun onCheckLoginPaymentStatus() {
        val checkUserDetails = DatabaseHelper().getCurrentUserDetails()

        if (checkUserDetails?.phone.isNullOrEmpty() || checkUserDetails?.email.isNullOrEmpty()) {

            snackBarBuilder(context, "failure", "Please complete your profile to continue.")

            val fragmentManager = activity?.supportFragmentManager!!
            val manageProfileFragmentPassing = fragmentManager.beginTransaction()
            val manageProfileFragment = ProfileBaseView()
            manageProfileFragment.enterTransition = Slide(GravityCompat.END)
            manageProfileFragment.exitTransition = Slide(GravityCompat.START)
            manageProfileFragmentPassing.add(
                R.id.cl_feelers_parent,
                manageProfileFragment,
                ProfileBaseView::class.java.simpleName
            )
            manageProfileFragmentPassing.addToBackStack(ProfileBaseView::class.java.simpleName)
            manageProfileFragmentPassing.commitAllowingStateLoss()
        } else {
            onClickPayment()
        }
    }

    /**
     * Needs a connection first, then a login. The icon flips before the request is sent, and
     * observerAddWatchLater or observerRemoveWatchLater later confirms the change or rolls it
     * back.
     */
    private fun hitWatchLaterApi() {
        if (Utils.checkNetConnection(requireContext())) {
            if (isLoggedIn) {
                // isWatchLater 0 adds the show using its pid and studio id; any other value
                // removes it by pid.
                if (shoDetailsData?.isWatchLater == 0) {
                    updateWatchLaterStatus(R.color.white, true)
                    val dataPassing = HashMap<String, String>()
                    dataPassing["master_details_id"] = shoDetailsData?.pid!!
                    dataPassing["studio_id"] = shoDetailsData?.studioId.toString()
                    detailsViewModel.hitWatchLaterApi(dataPassing)
                } else {
                    updateWatchLaterStatus(R.color.white, false)
                    detailsViewModel.hitRemoveWatchLater(shoDetailsData?.pid!!)
                }
            } else {
                // A fresh login sheet is created each time, and only when none is showing.
                if (!loginBottomSheet.isVisible) {
                    loginBottomSheet = LoginNewBottomSheet.newInstance("", "")!!
                    loginBottomSheet.show(requireActivity().supportFragmentManager, "add_to_album")
                }
            }
        } else {
           snackBarBuilder(context, "failure", requireContext().resources.getString(R.string.msg_no_internet))
        }
    }

    /**
     * The activated state carries the on/off status, while the tint, applied with SRC_IN,
     * recolours the icon's shape and keeps its alpha.
     */
    private fun updateWatchLaterStatus(watchLaterIconBackgroud: Int, staus: Boolean) {
        feelersCvWatchLater?.isActivated = staus
        feelersCvWatchLater?.setColorFilter(
            ContextCompat.getColor(requireContext(), watchLaterIconBackgroud),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Resets the static flag and undoes the window changes. If landscape was forced, it restores
     * portrait and clears the fullscreen flags and system UI visibility; otherwise it hides the
     * system UI again. It then clears the ViewModel's feelers and watchlist values.
     */
    override fun onDestroy() {
        super.onDestroy()
        isFeelersFragmentActive = false
        if (changeOrientation!!) {
            mActivity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        if (!changeOrientation!!) Utils.hideSystemUI(requireActivity()) else {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            requireActivity().window.decorView.systemUiVisibility = 0
        }
        detailsViewModel.removeFeelersValue()
        detailsViewModel.clearAllWatchLaterData()
    }

    /**
     * Both price views, the cash one and the coin one, lead to the same handler.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.cv_share_header) {
            shareShoSeriesDetails()
        } else if (v?.id == R.id.movie_price) {
            onClickMoviePrice()
        } else if (v?.id == R.id.movie_price_coin) {
            onClickMoviePrice()
        } else if (v?.id == R.id.icon_close) {
            // Closing only pops fragments when hosted by a player activity: one immediate pop and
            // one queued pop, which removes up to two back-stack entries, after which the player's
            // controls are shown again.
            if (!changeOrientation!!) Utils.hideSystemUI(requireActivity())
            if ((mActivity is PlayerBaseView || mActivity is SeriesPlayerBaseView)) {
                mActivity?.supportFragmentManager?.popBackStackImmediate()
                mActivity?.supportFragmentManager?.popBackStack()
                mActivity?.findViewById<CustomPlayerView>(R.id.player_view)?.showController()
            }
        } else if (v?.id == R.id.sho_more) {
            // "Show more" goes back from one friend's row to the full list, hides the timeline and
            // quarter labels, and slides the list up from its own height to 0 over 250 ms;
            // fillAfter keeps the final position.
            feelersFragment.progressBar.visibility = View.INVISIBLE
            feelersFragment.feelerCointainer.visibility = View.INVISIBLE
            feelersFragment.rvFeelersSingleItem.visibility = View.GONE
            feelersFragment.rvFeelers.visibility = View.VISIBLE
            feelersFragment.shoMore.visibility = View.GONE
            feelersFragment.viewSeperator0.visibility = View.GONE
            feelersFragment.viewSeperator4.visibility = View.GONE
            feelersFragment.tvSeparatorTime0.visibility = View.GONE
            feelersFragment.tvSeparatorTime4.visibility = View.GONE

            var animate = TranslateAnimation(0F, 0F, feelersFragment.rvFeelers.height.toFloat(), 0F)
            animate.duration = 250L
            animate.fillAfter = true
            feelersAdapter.notifyDataSetChanged()
            feelersFragment.rvFeelers.startAnimation(animate)
        } else if (v?.id == R.id.iv_watch_later) {

            // Without a login the login sheet opens instead of the watchlist request.
            if (isLoggedIn) {
                hitWatchLaterApi()
            } else {
                if (!loginBottomSheet.isVisible) {
                    loginBottomSheet = LoginNewBottomSheet.newInstance("", "")!!
                    loginBottomSheet.show(requireActivity().supportFragmentManager, "add_to_album")
                }
            }
        } else if (v?.id == R.id.realtimeBlurView) {
            // Hides the pop-up opened by onFeelerSelected: the time picker, the enlarged icon and
            // the blur.
            feelersFragment.rvFeelItemDuration.visibility = View.GONE
            feelersFragment.ivFeeler.visibility = View.GONE
            feelersFragment.realtimeBlurView.visibility = View.GONE
        }
    }

    /**
     * Inside a player activity this is the resume button, so it only goes back to the player.
     * Elsewhere a paid show the user may not watch (monetization 1, isAllowed 0) goes through the
     * profile check to payment, and anything else plays. Without a login the login sheet opens.
     */
    private fun onClickMoviePrice() {
        if (isLoggedIn) {
            if (mActivity is PlayerBaseView) {
                val playerBaseView = mActivity as PlayerBaseView
                playerBaseView.onBackPressed()
            } else if (mActivity is SeriesPlayerBaseView) {
                val seriesPlayerBaseView = mActivity as SeriesPlayerBaseView
                seriesPlayerBaseView.onBackPressed()
            } else {
                if (shoDetailsData?.monetization == 1 && shoDetailsData?.isAllowed == 0) {
                    onCheckLoginPaymentStatus()
                } else {
                    onClickPlayBtn(shoDetailsData)
                }
            }
        } else {
            if (!loginBottomSheet.isVisible) {
                loginBottomSheet = LoginNewBottomSheet.newInstance("", "")!!
                loginBottomSheet.show(requireActivity().supportFragmentManager, "add_to_album")
            }
        }
    }

    private fun observerSeriesSeasonDetails() {
        // The resource is asserted non-null, so a null value from this LiveData throws.
        detailsViewModel.getSeriesListFromSelectedSeason().observe(
            viewLifecycleOwner,
            Observer { seasonEpisodesResource ->

                getPaymentSeriesListFromSelectedSeasonSheet(seasonEpisodesResource!!)

            }
        )
    }

    /**
     * A 200 response with episodes replaces the contents of the shared
     * AppController.episodeArrayList and records the first episode's seasonId in
     * EpisodesFragment.currentSeasonListId. A 200 response with no episodes leaves the previous
     * list in place, and errors and failures are only logged.
     */
    private fun getPaymentSeriesListFromSelectedSeasonSheet(seasonEpisodesResource: Resource<DetailsResponse>) {

        if (seasonEpisodesResource.errorResponse?.code() == 200) {

            if (!seasonEpisodesResource.data!!.response.resData.isEmpty()) {

                if (!AppController.episodeArrayList.isEmpty()) {
                    AppController.episodeArrayList.clear()
                }

                AppController.episodeArrayList.addAll(seasonEpisodesResource.data!!.response.resData)

                if (!AppController.episodeArrayList.isEmpty()) {
                    EpisodesFragment.currentSeasonListId = seasonEpisodesResource.data!!.response.resData[0].seasonId
                }
            }
        } else if (seasonEpisodesResource.status == Resource.ErrorStatus.ERROR) {
            if (seasonEpisodesResource.errorResponse?.message() != null)
            {
                Log.e("EPISODEERROR", seasonEpisodesResource.errorResponse?.message()!!)
            }

        } else if (seasonEpisodesResource.status == Resource.ErrorStatus.FAILURE) {
            Log.e("EPISODEFAILURE", "EPISODEFAILURE")
        }
    }

    private fun onClickPayment() {
        // Opens the payment sheet through the host's replace callback; if BaseFragment returns no
        // callback, nothing happens.
        getOnClickActionReplaceFragment()?.onItemClicked(TransparentPaymentFragment.newInstance(shoDetailsData, true, false,false))
    }

    /**
     * Plays only when the show has at least one media item; otherwise the message names "Video"
     * for shoType 1 and "Series" for anything else.
     */
    private fun onClickPlayBtn(shoDetailData: Data?) {
        if (shoDetailData?.media != null && !shoDetailData.media!!.isNullOrEmpty()) {
            playerRedirection(shoDetailData)
        } else {
           snackBarBuilder(context, "failure", "Sorry, No video found for this ${Utils.checkResponse({ shoDetailsData?.shoType.toString() == "1" }, { "Video" }, { "Series" })}")
        }
    }

    private fun playerRedirection(shoDetailData: Data) {

        // With a cast session the title is sent to the cast device instead of a local player; a
        // series still needs loaded episodes, and the saved position goes over as raw text, with
        // "0L" when none exists.
        if (CastingHelper.isCastConnectionEnabled()) {
            if (shoDetailData.shoType.toString() == "2" && AppController.episodeArrayList.isEmpty()) {
                snackBarBuilder(context, "failure", "Currently no epsiodes available for ${shoDetailData.title!!.trim().toString()}")
                return
            }
            Utils().pagePlayerCasting(
                getActivity(), shoDetailData.shoType, shoDetailData.title!!.trim().toString(),
                castFeelerSlug(isVideoToResume, shoDetailData), isVideoToResume,
                watchedDuration ?: "0L"
            )
        } else {
            // The local path starts with PlayerBaseView carrying the first media item's id, slug
            // and subtitles; the when below may replace this intent entirely.
            var playerIntent = Intent(activity, PlayerBaseView::class.java)
            playerIntent.putExtra("master_title", shoDetailData.title!!.trim().toString())
            mediaIdSubtitle(shoDetailData, playerIntent)

            when {
                // Playing a video empties any episodes left in the shared list.
                shoDetailData.shoType.toString() == "1" && !AppController.episodeArrayList.isEmpty() -> {
                    AppController.episodeArrayList.clear()
                }
                // A series without loaded episodes stops here with a message, and no activity is
                // started.
                shoDetailData.shoType.toString() == "2" && AppController.episodeArrayList.isEmpty() -> {
                    snackBarBuilder(context, "failure", "Currently no epsiodes available for ${shoDetailData.title!!.trim().toString()}")
                    return
                }
                shoDetailData.shoType.toString() == "2" -> {
                    if (!AppController.episodeArrayList.isEmpty()) {
                        // The new intent drops the extras set above; checkVideoResume then sets
                        // the episode's own id and slug. For example, episodeIndex 3 reads
                        // episodeArrayList[2], and without a resume it reads episodeArrayList[0].
                        playerIntent = Intent(activity, SeriesPlayerBaseView::class.java)
                        playerIntent.putExtra("master_title", AppController.episodeArrayList[episodeIndex!! - 1].title)
                        playerIntent.putExtra("series_name", shoDetailData.title!!.trim().toString())

                        // Bundle
                        playerIntent.putExtra("title", shoDetailData.title!!.trim().toString())
                        checkVideoResume(playerIntent)
                    }
                }
            }

            if (isVideoToResume) {
                // The resume position is stored in seconds and the player expects milliseconds:
                // "125" becomes 125000, and a fraction is rounded to whole seconds.
                playerIntent.putExtra("watched_duration", watchedDuration?.let { TimeUnit.SECONDS.toMillis(it.toFloat().roundToLong()) })
            }

            // Master Url Type
            playerIntent.putExtra("shoType", shoDetailData.shoType.toString())

            // Subtitle List
            playerIntent.putExtra("sub_title_list", subtitleLists)

            startActivity(playerIntent)
        }
    }

    /**
     * Picks the slug to cast. shoType 1 uses media[0].slug when that item has an id, otherwise "".
     * shoType 2 uses the resumed episode (episodeIndex 2 gives element 1) or the first episode.
     * Any other type gives "".
     */
    private fun castFeelerSlug(isVideoToResume: Boolean, shoDetailData: Data): String {
        when {
            shoDetailData.shoType == 1 -> {
                return if (shoDetailData.media?.get(0)?.id != null)
                    shoDetailData.media!![0].slug ?: ""
                else
                    ""
            }
            shoDetailData.shoType == 2 -> {
                return if (isVideoToResume) AppController.episodeArrayList[episodeIndex!! - 1].slug
                else AppController.episodeArrayList[0].slug
            }
            else -> return ""
        }
    }

    /**
     * Resuming plays episodeArrayList[episodeIndex - 1]; otherwise it plays the first episode. The
     * title, id and slug always come from the same element.
     */
    private fun checkVideoResume(playerIntent: Intent) {
        if (isVideoToResume) {
            playerIntent.putExtra("master_title", AppController.episodeArrayList[episodeIndex!! - 1].title)
            playerIntent.putExtra("id", AppController.episodeArrayList[episodeIndex!! - 1].pid)
            playerIntent.putExtra("slug", AppController.episodeArrayList[episodeIndex!! - 1].slug)
        } else {
            playerIntent.putExtra("master_title", AppController.episodeArrayList[0].title)
            playerIntent.putExtra("id", AppController.episodeArrayList[0].pid)
            playerIntent.putExtra("slug", AppController.episodeArrayList[0].slug)
        }
    }

    /**
     * Reads media[0], which onClickPlayBtn has checked exists. A missing id sends empty strings
     * for both id and slug, and subtitleLists is cleared first, so a show without subtitles sends
     * an empty list.
     */
    private fun mediaIdSubtitle(shoDetailData: Data, playerIntent: Intent) {
        val media = shoDetailData.media!![0]
        if (media.id != null) {
            playerIntent.putExtra("id", media.id.toString())
            playerIntent.putExtra("slug", media.slug.toString())
        } else {
            playerIntent.putExtra("id", "")
            playerIntent.putExtra("slug", "")
        }

        //subtitle
        subtitleLists.clear()
        if (media.subtitles != null) {
            (subtitleLists).addAll(media.subtitles!!)
        }
    }

    /**
     * With a connection it first registers the share with the count API and then opens the share
     * flow; offline, it only shows the no-internet snackbar.
     */
    private fun shareShoSeriesDetails() {
        if (Utils.checkNetConnection(requireContext())) {
            Utils().hitShoSeriesCountApi(shoDetailsData, 3)
            Utils().shareShoDetailsViaWhatsapp(shoDetailsData, context, activity)
        } else {
            snackBarBuilder(context, "failure", requireContext().resources.getString(R.string.msg_no_internet))
        }
    }

    /**
     * Slides the friends list down by its own height over 250 ms and loads the chosen friend into
     * the single-item row. When the animation ends it swaps the views and labels the four quarter
     * marks of the timeline.
     */
    override fun onFeelerListItemSelected(feelersData: Data) {

        var animate = TranslateAnimation(0F, 0F, 0F, feelersFragment.rvFeelers.height.toFloat())
        animate.duration = 250L
        animate.fillAfter = true

        feelersFragment.rvFeelers.startAnimation(animate)

        feelersSingeListAdapter = FeelersSingleItemAdapter(requireContext(), feelersData, this)
        feelersFragment.rvFeelersSingleItem.adapter = feelersSingeListAdapter
        // The listener is attached right after startAnimation, which only starts on a later frame,
        // so onAnimationEnd still fires.
        animate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            // hh:mm:ss with two-digit zero padding; more than 99 hours would print extra digits.
            val time = "%02d:%02d:%02d"

            override fun onAnimationEnd(animation: Animation?) {
                feelersFragment.rvFeelers.visibility = View.GONE
                feelersFragment.shoMore.visibility = View.VISIBLE
                feelersFragment.rvFeelersSingleItem.visibility = View.VISIBLE

                feelersFragment.progressBar.visibility = View.VISIBLE
                feelersFragment.feelerCointainer.visibility = View.VISIBLE

                // For 5400 s the quarter ends are 1350, 2700, 4050 and 5400, giving 00:22:30,
                // 00:45:00, 01:07:30 and 01:30:00. Integer division drops any remainder, so for 10
                // s the ends are 2, 4, 6 and 10.
                val totalDuration = totalVideoDurationAsSeconds
                val section1End = totalDuration.div(4)
                val section2End = section1End.plus(section1End)
                val section3End = section2End.plus(section1End)
                val section4End = totalDuration

                val durationOne = String.format(
                    time,
                    section1End.div(3600),
                    section1End.rem(3600).div(60),
                    section1End.rem(60)
                )
                val durationTwo = String.format(
                    time,
                    section2End.div(3600),
                    section2End.rem(3600).div(60),
                    section2End.rem(60)
                )

                val durationThree = String.format(
                    time,
                    section3End.div(3600),
                    section3End.rem(3600).div(60),
                    section3End.rem(60)
                )

                val durationFour = String.format(
                    time,
                    section4End.div(3600),
                    section4End.rem(3600).div(60),
                    section4End.rem(60)
                )

                feelersFragment.tvSeparatorTime1.text = durationOne
                feelersFragment.tvSeparatorTime2.text = durationTwo
                feelersFragment.tvSeparatorTime3.text = durationThree
                feelersFragment.tvSeparatorTime4.text = durationFour

                feelersFragment.viewSeperator0.visibility = View.VISIBLE
                feelersFragment.viewSeperator4.visibility = View.VISIBLE

                feelersFragment.tvSeparatorTime0.visibility = View.VISIBLE
                feelersFragment.tvSeparatorTime4.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        });
    }

    /**
     * Clears all four rows, sorts the friend's feelers by feelArrangement in ascending order, and
     * routes each feel type's times into the rows in that order. Collections.sort reorders the
     * caller's list in place.
     */
    override fun onFeelerListAllItemSelected(feelerItemsList: List<Feelers>) {
        feelercontainerOne.clearAllData()
        feelercontainerTwo.clearAllData()
        feelercontainerThree.clearAllData()
        feelercontainerFour.clearAllData()

        Collections.sort(feelerItemsList, object : Comparator<Feelers> {
            override fun compare(lhs: Feelers, rhs: Feelers): Int {
                return lhs.feelArrangement.compareTo(rhs.feelArrangement)
            }
        })

        for (i in 0 until feelerItemsList.size) {
            updateFeelersData(feelerItemsList[i].feel, feelerItemsList[i].mapper)
        }
    }

    /**
     * Shows a single feel type: all four rows are cleared first, so only this type's times remain.
     */
    override fun onFeelersClicked(feelType: Int, feelerDuration: List<Int>) {
        feelercontainerOne.clearAllData()
        feelercontainerTwo.clearAllData()
        feelercontainerThree.clearAllData()
        feelercontainerFour.clearAllData()
        updateFeelersData(feelType, feelerDuration)
    }


    /**
     * Places the enlarged icon at the tapped icon's x position in the window, shifted 11 pixels
     * left, and opens the blur with a picker of that feeler's times.
     */
    override fun onFeelerSelected(selectedFeelerImage: ImageView, selectedFeelerDrawable: Int, timer: List<Int>) {

        val coordinates = IntArray(2)
        selectedFeelerImage.getLocationInWindow(coordinates)
        val positionHorizontal: Int = coordinates[0]

        Logger().logInfo("x_position::$positionHorizontal")

        feelersFragment.ivFeeler.translationX = positionHorizontal.toFloat() - 11
        feelersFragment.ivFeeler.setImageResource(selectedFeelerDrawable)

        feelersFragment.realtimeBlurView.visibility = View.VISIBLE
        feelersFragment.ivFeeler.visibility = View.VISIBLE
        feelersFragment.rvFeelItemDuration.visibility = View.VISIBLE
        feelersFragment.rvFeelItemDuration.adapter = FeelersSelectedItemDurationAdapter(selectedFeelerDrawable, timer, this)

    }

    /**
     * The chosen time is in seconds and the player takes milliseconds, so 90 becomes 90000. The
     * back press that follows closes this overlay and returns to the player. Outside a player
     * activity nothing happens.
     */
    override fun onTimerSelected(selectedTimer: Int) {

        // here update a specific player's time to selected time
        if (mActivity is PlayerBaseView) {
            val playerBaseView = mActivity as PlayerBaseView
            playerBaseView.updateProgress(TimeUnit.SECONDS.toMillis(selectedTimer.toLong()))

            // on back pressed to player
            mActivity?.onBackPressedDispatcher?.onBackPressed()
            val dashboardBaseView: DashboardBaseView? = activity as? DashboardBaseView
            dashboardBaseView?.navigationVisible
        } else if (mActivity is SeriesPlayerBaseView) {
            val seriesPlayerBaseView = mActivity as SeriesPlayerBaseView
            seriesPlayerBaseView.updateProgress(TimeUnit.SECONDS.toMillis(selectedTimer.toLong()))

            // on back pressed
            mActivity?.onBackPressedDispatcher?.onBackPressed()
            val dashboardBaseView: DashboardBaseView? = activity as? DashboardBaseView
            dashboardBaseView?.navigationVisible
        }
    }

    /**
     * Reads the static flag, so every instance gives the same answer.
     */
    fun getIsFragmentActive(): Boolean {
        return isFeelersFragmentActive
    }

    /**
     * Only feel types 1 to 5 with at least one time are shown; any other type, or an empty list,
     * leaves the rows as they are.
     */
    private fun updateFeelersData(feelType: Int, feelerDuration: List<Int>) {

        if(feelerDuration.isNotEmpty()) {

            if (feelType == 1) {
                setFeelerItems(1, feelerDuration)
            }
            if (feelType == 2) {
                setFeelerItems(2, feelerDuration)
            }
            if (feelType == 3) {
                setFeelerItems(3, feelerDuration)
            }
            if (feelType == 4) {
                setFeelerItems(4, feelerDuration)
            }
            if (feelType == 5) {
                setFeelerItems(5, feelerDuration)
            }
        }
    }

    /**
     * Sorts each time into a quarter, and the first matching branch wins, so a time on a boundary
     * goes to the earlier quarter. For example, with a total of 400 the ends are 100, 200 and 300,
     * and the times [50, 100, 150, 300, 420] give [50, 100], [150], [300] and [], while 420
     * matches no quarter and is dropped.
     */
    private fun setFeelerItems(feelType: Int, feelerDuration: List<Int>) {

        var one = mutableListOf<FeelTypeModel>()
        var two = mutableListOf<FeelTypeModel>()
        var three = mutableListOf<FeelTypeModel>()
        var four = mutableListOf<FeelTypeModel>()

        var mapperOneList = mutableListOf<Int>()
        var mapperTwoList = mutableListOf<Int>()
        var mapperThreeList = mutableListOf<Int>()
        var mapperFourList = mutableListOf<Int>()


        // A total of 0 makes every end 0, so only times of 0 or less land, all in the first row.
        val totalDuration = totalVideoDurationAsSeconds
        val section1End = totalDuration.div(4)
        val section2End = section1End.plus(section1End)
        val section3End = section2End.plus(section1End)

        Logger().logInfo("feeler_section::one", section1End.toString())
        Logger().logInfo("feeler_section::two", section2End.toString())
        Logger().logInfo("feeler_section::three", section3End.toString())
        Logger().logInfo("feeler_section::four", totalDuration.toString())


        for (i in 0 until feelerDuration.size) {
            when {
                feelerDuration[i].toLong() <= section1End -> {
                    mapperOneList.add(feelerDuration[i])
                }
                section1End <= feelerDuration[i].toLong() && feelerDuration[i].toLong() <= section2End -> {
                    mapperTwoList.add(feelerDuration[i])
                }
                section2End <= feelerDuration[i].toLong() && feelerDuration[i].toLong() <= section3End -> {
                    mapperThreeList.add(feelerDuration[i])
                }
                section3End <= feelerDuration[i].toLong() && feelerDuration[i].toLong() <= totalDuration -> {
                    mapperFourList.add(feelerDuration[i])
                }
            }
        }

        // Each row always receives one model, so a quarter with no times gets an empty list.
        one.add(FeelTypeModel(feelType, mapperOneList))
        two.add(FeelTypeModel(feelType, mapperTwoList))
        three.add(FeelTypeModel(feelType, mapperThreeList))
        four.add(FeelTypeModel(feelType, mapperFourList))

        feelercontainerOne.updateData(one)
        feelercontainerTwo.updateData(two)
        feelercontainerThree.updateData(three)
        feelercontainerFour.updateData(four)
    }

    /**
     * Success sets isWatchLater to 0, shows a snackbar and sends the watchlist-updated status. An
     * ERROR sets it back to 1 and shows the server error, and a FAILURE sets it back to 1 with a
     * gray icon and the failure message.
     */
    private fun observerRemoveWatchLater() {
        detailsViewModel.getApiResponseRemoveWatchLater().observe(viewLifecycleOwner, Observer<Resource<WatchListResponse>?> {
            if (it != null) {
                if (it.errorResponse?.code() == 200) {
                    shoDetailsData?.isWatchLater = 0 // update
                    updateWatchLaterStatus(R.color.white, false)
                    SimpleCustomSnackbar.make(feelersFragment.root, "${shoDetailsData?.title} has been removed from watchlist", Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_success, null, ContextCompat.getColor(requireContext(), R.color.black_1))?.show()
                    Utils().sendWatchLaterUpdatedStatus(context)
                } else if (it.status == Resource.ErrorStatus.ERROR) {
                    shoDetailsData?.isWatchLater = 1 // update
                    updateWatchLaterStatus(R.color.white, true)
                    Utils.onSuccessError(feelersFragment.root, requireActivity(), it.errorResponse!!)
                } else if (it.status == Resource.ErrorStatus.FAILURE) {
                    shoDetailsData?.isWatchLater = 1 // update
                    updateWatchLaterStatus(R.color.dark_gray, true)
                    SimpleCustomSnackbar.make(feelersFragment.root, it.message!!, Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_failed, null, ContextCompat.getColor(requireContext(), R.color.black_1))?.show()
                }
            }
        })
    }

    /**
     * Mirrors the remove observer: success sets isWatchLater to 1 and announces it. ERROR or
     * FAILURE sets it back to 0, and FAILURE also greys the icon.
     */
    private fun observerAddWatchLater() {
        detailsViewModel.getApiResponseAddWatchLater().observe(viewLifecycleOwner, Observer<Resource<DetailsResponse>?> {
            if (it != null) {
                if (it.errorResponse?.code() == 200) {
                    shoDetailsData?.isWatchLater = 1 // update
                    updateWatchLaterStatus(R.color.white, true)
                    SimpleCustomSnackbar.make(feelersFragment.root, "${shoDetailsData?.title} has been added to watchlist", Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_success, null, ContextCompat.getColor(requireContext(), R.color.black_1))?.show()
                    Utils().sendWatchLaterUpdatedStatus(context)
                } else if (it.status == Resource.ErrorStatus.ERROR) {
                    shoDetailsData?.isWatchLater = 0 // update
                    updateWatchLaterStatus(R.color.white, false)
                    Utils.onSuccessError(feelersFragment.root, requireActivity(), it.errorResponse!!)

                } else if (it.status == Resource.ErrorStatus.FAILURE) {
                    shoDetailsData?.isWatchLater = 0 // update
                    updateWatchLaterStatus(R.color.dark_gray, false)
                    SimpleCustomSnackbar.make(feelersFragment.root, it.message!!, Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_failed, null, ContextCompat.getColor(requireContext(), R.color.black_1))?.show()
                }
            }
        })
    }

    /**
     * Must run after onViewCreated, because it needs detailsViewModel. It swaps in the new data,
     * which must have a slug, and asks for the watch status again, and that observer redraws the
     * header from the new data.
     */
    fun refreshFeelersDetailAfterPayment(shoDetailsData: Data) {
        this.shoDetailsData = shoDetailsData
        detailsViewModel.hitWatchDurationStatus(shoDetailsData.slug!!)
    }
}
