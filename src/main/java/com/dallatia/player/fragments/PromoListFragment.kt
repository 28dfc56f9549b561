/*
 * Shows a list of promo tiles and a payment and detail layer for one title over a host activity,
 * using the arguments that newInstance packs into a Bundle. onCreateView reads the list, the
 * detail Data and the showhide value back from those arguments. onViewCreated looks up the layer's
 * views, attaches the adapter, registers LiveData observers on a fragment-scoped DetailsViewModel,
 * and only then asks it for the watch-duration status. The watch-duration reply sets the resume
 * state and, for a series, requests the season whose reply refills AppController.episodeArrayList;
 * either path ends in updatePromoPaymentOptions, which fills the layer. Price, coin, watch-later
 * and share clicks go through login and network checks to the host PromoPlayerBaseView or to
 * view-model calls, and the watch-later observers roll the icon back when a request fails.
 */
package com.dallatia.player.fragments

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
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.app.AppController
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.FragmentPromoListBinding
import com.dallatia.extentions.setTextView
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.login.LoginNewBottomSheet
import com.dallatia.model.Data
import com.dallatia.player.adapter.PlayerTileSeperationAdapter
import com.dallatia.player.observables.PromoPlayerObservable
import com.dallatia.player.players.PromoPlayerBaseView
import com.dallatia.playerhelper.ShoSeriesHelper
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.shodetailpage.view.DetailsViewModel
import com.dallatia.shodetailpage.view.DetailsViewModelFactory
import com.dallatia.shodetailpage.view.EpisodesFragment
import com.dallatia.views.customview.SimpleCustomSnackbar
import com.dallatia.views.playercustomview.CustomPlayerView

import java.util.ArrayList
import java.util.HashMap

/**
 * Holds the detail Data for one title and changes its isWatchLater field in place as watch-later
 * replies arrive; refreshShoDetailAfterPayment swaps in a new Data and repeats the duration
 * request.
 */
class PromoListFragment : BaseFragment() {

    companion object {
        /**
         * Argument keys shared by newInstance and onCreateView; both sides must use the same
         * strings, or the fields read back as null.
         */
        const val PROMOLIST = "promolist"
        const val DETAILPAGERESPONSE = "detailpageresponse"
        const val SHOWHIDE = "showhide"

        /**
         * Data is handed to putSerializable, so it is a Serializable type; the list and the Data
         * are stored as given, and showhide is always stored as a Double.
         */
        fun newInstance(
            promoList: ArrayList<Data>,
            detailApiResponse: Data?,
            showhide: Any?
        ): PromoListFragment {
            val fragment = PromoListFragment()
            val args = Bundle()
            args.putSerializable(PROMOLIST, promoList)
            args.putSerializable(DETAILPAGERESPONSE, detailApiResponse)
            try {
                // The cast throws for null or for any value that is not a Double, such as an Int
                // 4, and the catch then stores 1.0. As a result, the 4.0 test in onViewCreated
                // only matches when the caller passed a Double 4.0.
                args.putDouble(SHOWHIDE, showhide as Double)
            } catch (e: Exception) {
                args.putDouble(SHOWHIDE, 1.0)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The two durations and the two indices below keep these defaults unless the watch-duration
     * reply has isContinue true; they are then handed to ShoSeriesHelper in
     * updatePromoPaymentOptions.
     */
    private var watchedDuration: String? = ""
    private var totalDuration: String? = ""
    /**
     * seasonIndex is used as a 1-based position: season 2 reads media[1] in getWatchedDetails.
     */
    private var episodeIndex: Int? = 1
    private var seasonIndex: Int? = 1
    private var promoList: ArrayList<Data>? = null
    private var detailApiResponse: Data? = null
    /**
     * Holds whatever getSerializable returns for SHOWHIDE; after newInstance this is a boxed
     * Double, and it is passed to the adapter unchanged.
     */
    private var showhide: Any? = null
    lateinit var fragmentBinding: FragmentPromoListBinding
    private lateinit var detailsViewModel: DetailsViewModel
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    private lateinit var viewModel: PromoPlayerObservable
    /**
     * Set true in onViewCreated and false only in onDestroy, so it stays true after onDestroyView
     * while the instance is kept on the back stack.
     */
    var isFragmentActive: Boolean = false
    /**
     * The views from here down are found inside promoPaymentLayer in onViewCreated. An id missing
     * from that layout leaves the field null: ?. calls then skip it, while the !! uses in
     * updatePromoPaymentOptions end that method through its catch.
     */
    private var studioName: TextView? = null
    private var studioImage: ImageView? = null
    private var seriesName: TextView? = null
    private var movieTitleImage: ImageView? = null
    private var shoSeriesBasicDetails: TextView? = null
    private var shoTypeView: CardView? = null
    private var tvTypeText: TextView? = null
    private var cvShare: CardView? = null
    private var cvCoinSection: ConstraintLayout? = null
    private var cvMovePrice: ConstraintLayout? = null
    private var cvWatchLaterHeader: RelativeLayout? = null
    private var cvWatchLater: ImageView? = null
    private var geoRestrictionText: TextView? = null
    private var shoSeriesPrice: TextView? = null
    private var tvScheduedOn: TextView? = null
    private var viewDivider: View? = null
    private var shoSeriesCoins: TextView? = null
    private var accessValidity: TextView? = null
    private var episodeDetails: TextView? = null
    private var resumeProgress: ProgressBar? = null
    /**
     * True only when the watch-duration reply reports isContinue; it tells ShoSeriesHelper whether
     * to show resume details.
     */
    private var isVideoToResume: Boolean = false
    lateinit var tileSeperationAdapter: PlayerTileSeperationAdapter

    /**
     * Starts as a plain sheet that has never been shown, so promoListLogin's isVisible test is
     * false on the first tap; each shown login sheet then replaces it.
     */
    private var promoListLoginBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        fragmentBinding = FragmentPromoListBinding.inflate(inflater, container, false)
        // The unchecked casts rely on newInstance having stored these types. Without arguments all
        // three fields stay null, and promoList!! in onViewCreated throws.
        promoList = arguments?.getSerializable(PROMOLIST) as ArrayList<Data>?
        detailApiResponse = arguments?.getSerializable(DETAILPAGERESPONSE) as Data?
        showhide = arguments?.getSerializable(SHOWHIDE)
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getView()?.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                android.R.color.transparent
            )
        )
        isFragmentActive = true
        // These views belong to the included promoPaymentLayer rather than to the binding's own
        // fields, so they are looked up by id inside that layer.
        studioName = fragmentBinding.promoPaymentLayer.findViewById(R.id.studio_name)
        studioImage = fragmentBinding.promoPaymentLayer.findViewById(R.id.iv_studio_picture)
        seriesName = fragmentBinding.promoPaymentLayer.findViewById(R.id.seriesName)
        movieTitleImage = fragmentBinding.promoPaymentLayer.findViewById(R.id.iv_movie_title_image)
        shoSeriesBasicDetails = fragmentBinding.promoPaymentLayer.findViewById(R.id.series_details)
        shoTypeView = fragmentBinding.promoPaymentLayer.findViewById(R.id.cv_type)
        tvTypeText = fragmentBinding.promoPaymentLayer.findViewById(R.id.tv_type)
        cvShare = fragmentBinding.promoPaymentLayer.findViewById(R.id.cv_share_header)
        cvMovePrice = fragmentBinding.promoPaymentLayer.findViewById(R.id.movie_price)
        resumeProgress = fragmentBinding.promoPaymentLayer.findViewById(R.id.watch_duration_bar)
        cvWatchLaterHeader = fragmentBinding.promoPaymentLayer.findViewById(R.id.cv_watch_later_header)
        cvWatchLater = fragmentBinding.promoPaymentLayer.findViewById(R.id.iv_watch_later)
        cvCoinSection = fragmentBinding.promoPaymentLayer.findViewById(R.id.movie_price_coin)
        geoRestrictionText = fragmentBinding.promoPaymentLayer.findViewById(R.id.tv_geo_restriction_text)
        shoSeriesPrice = fragmentBinding.promoPaymentLayer.findViewById(R.id.tv_video_price)
        accessValidity = fragmentBinding.promoPaymentLayer.findViewById(R.id.access_validity)
        shoSeriesCoins = fragmentBinding.promoPaymentLayer.findViewById(R.id.tv_coin_count)
        tvScheduedOn = fragmentBinding.promoPaymentLayer.findViewById(R.id.tv_schedule_on)
        viewDivider = fragmentBinding.promoPaymentLayer.findViewById(R.id.divider_detail_one)
        episodeDetails = fragmentBinding.promoPaymentLayer.findViewById(R.id.tv_episode_details)
        detailsViewModelFactory = DetailsViewModelFactory()
        // PromoPlayerObservable is scoped to the activity, so the close button's write to data
        // reaches observers outside this fragment; DetailsViewModel is scoped to this fragment and
        // created fresh with it.
        activity?.let { viewModel = ViewModelProvider(it).get(PromoPlayerObservable::class.java) }
        detailsViewModel =
            ViewModelProvider(this, detailsViewModelFactory).get(DetailsViewModel::class.java)
        fragmentBinding.rvPromos.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // promoList!! requires the list argument; showhide goes to the adapter as well as driving
        // the visibility check below.
        tileSeperationAdapter =
            PlayerTileSeperationAdapter(
                activity,
                3,
                promoList!!, null,
                showhide
            )
        fragmentBinding.rvPromos.setAdapter(tileSeperationAdapter)
        // A showhide value of 4.0 hides the watch-later and share actions
        if (showhide != null && showhide == 4.0) {
            cvWatchLater?.visibility = View.GONE
            cvWatchLaterHeader?.visibility = View.GONE
            cvShare?.visibility = View.GONE
        }
        // The observers are registered before hitWatchDurationStatus is called further down, so
        // the reply is handled by watchedHistoryDurationUpdation and, for series, by the season
        // observer.
        apiObservers()
        observerSeasonResponseDetails()
        watchedHistoryDurationUpdation()
        // Sets the starting icon state: white and activated when isWatchLater is 1; dark gray and
        // not activated for 0, null or a missing Data.
        if (detailApiResponse != null && detailApiResponse?.isWatchLater == 1) {
            updateWatchLaterStatus(R.color.white, true)
        } else {
            updateWatchLaterStatus(R.color.dark_gray, false)
        }
        // Writes 0 to the shared data before popping the back stack, so the activity's observers
        // react. The player's controller is shown again only when the host is a
        // PromoPlayerBaseView.
        fragmentBinding.iconClose.setOnClickListener {
            viewModel.data.value = 0
            if (activity is PromoPlayerBaseView ) {
                activity?.findViewById<CustomPlayerView>(R.id.player_view)?.showController()
            }
            activity?.supportFragmentManager?.popBackStack()
        }
        Log.e("promoList", promoList.toString())
        // With no slug nothing is requested here, so the duration observer gets no reply from this
        // call.
        detailApiResponse?.slug?.let { detailsViewModel.hitWatchDurationStatus(it) }
        // With a connection, a promo status call with 3 is made only when Data and pid exist, and
        // sharing runs either way. Without a connection, only the no-internet snackbar shows.
        cvShare?.setOnClickListener{
            Log.e("DetaisPageResponse", detailApiResponse.toString())
            if (Utils.checkNetConnection(requireContext())) {
                if(detailApiResponse != null){
                    detailApiResponse?.let {
                        if (it != null) {
                            it.pid?.let { id ->
                                detailApiResponse?.let { response ->
                                    Utils().hitPromoStatusApi(id, response.shoType, 3)
                                }
                            }
                        }
                    }
                }
                Utils().shareShoDetailsViaWhatsapp(detailApiResponse, context, activity)
            } else {
                snackBarBuilder(
                    context,
                    "failure",
                    requireContext().resources.getString(R.string.msg_no_internet)
                )
            }
        }
        // The price and coin cards share the login and monetization checks; only the price card
        // also handles geo-restriction.
        cvMovePrice?.setOnClickListener{
            moviePriceClick(detailApiResponse)
        }
        cvCoinSection?.setOnClickListener{
            onCoinSectionClick(detailApiResponse)
        }
        cvWatchLater?.setOnClickListener{
            onWatchLaterClick()
        }
    }

    /**
     * A success is a Resource whose errorResponse has code 200, and only then are resume details
     * read. A missing errorResponse or any other code still fills the payment layer, with the
     * resume fields left at their defaults.
     */
    private fun watchedHistoryDurationUpdation() {
        detailsViewModel.getWatchedDurationDetails().observe(viewLifecycleOwner, Observer {
            if (it?.errorResponse != null) {
                if(it?.errorResponse?.code() == 200) {
                    getWatchedDetails(it)
                } else {
                    updatePromoPaymentOptions()
                }
            } else {
                updatePromoPaymentOptions()
            }
        })
    }

    /**
     * For shoType 2 the reply's season and episode indices replace the defaults, and the season at
     * media[seasonIndex - 1] is requested. With seasonIndex 3, media[2]'s id is sent, and the
     * reply arrives in getPaymentSeriesListFromSelectedSeasonList. Here seasonIndex must be
     * non-null and within media's size.
     */
    private fun getWatchedDetails(watchedDurationResource: Resource<DetailsResponse>?) {
        isVideoToResume = watchedDurationResource?.data?.response?.isContinue == true
        if (isVideoToResume) {
            watchedDuration =
                watchedDurationResource?.data?.response?.durationData?.watchedDuration
            totalDuration =
                watchedDurationResource?.data?.response?.durationData?.videoDuration
            if (detailApiResponse?.shoType == 2) {
                episodeIndex = watchedDurationResource?.data?.response?.durationData?.episodeIndex
                seasonIndex = watchedDurationResource?.data?.response?.seasonIndex
                detailApiResponse?.media?.get(
                    seasonIndex!! - 1
                )?.let {
                    it.id?.let {
                        detailsViewModel.hitShoSeriesSelectedSeasonApi(
                            it
                        )
                    }
                }
            }
        }
        // Runs whether or not the video is resumable, after the fields above are set, because
        // ShoSeriesHelper reads them.
        updatePromoPaymentOptions()
    }

    /**
     * A logged-in user goes three ways. A geo-restricted title goes to a release request. A title
     * with monetization 1 and isAllowed 0 goes to the host's checkForLogin. Anything else goes to
     * callVidoePlayer. The casts assume the host is a PromoPlayerBaseView.
     */
    private fun moviePriceClick(detailApiResponse: Data?) {
        if (DatabaseHelper().loggedInStatus) {
            if (detailApiResponse?.isGeoRestricted == true) {
                onClickShoGeoReleaseRequest()
            } else if (detailApiResponse != null && detailApiResponse.monetization == 1
                && detailApiResponse.isAllowed == 0
            ) {
                (activity as PromoPlayerBaseView).checkForLogin()
            } else {
                (activity as PromoPlayerBaseView).callVidoePlayer()
            }
        } else {
            promoListLogin()
        }
    }

    /**
     * Same routing as moviePriceClick except that there is no geo-restriction branch.
     */
    private fun onCoinSectionClick(detailApiResponse: Data?) {
        if (DatabaseHelper().loggedInStatus) {
            if (detailApiResponse != null && detailApiResponse.monetization == 1
                && detailApiResponse.isAllowed == 0
            ) {
                (activity as PromoPlayerBaseView).checkForLogin()
            } else {
                (activity as PromoPlayerBaseView).callVidoePlayer()
            }
        } else {
            promoListLogin()
        }
    }

    private fun onWatchLaterClick() {
        if (DatabaseHelper().loggedInStatus) {
            hitWatchLaterApi()
        } else {
            promoListLogin()
        }
    }

    /**
     * Needs both pid and studioId. The UI changes as soon as the request is sent, without waiting
     * for a reply: the host is told, a success snackbar shows, the price text becomes release
     * requested, and the price card is disabled so it cannot be tapped again.
     */
    private fun onClickShoGeoReleaseRequest() {
        if (Utils.checkNetConnection(requireContext())) {
            if (detailApiResponse?.pid != null && detailApiResponse?.studioId != null) {
                detailsViewModel.hitReleaseRequestApi(
                    detailApiResponse?.pid!!,
                    detailApiResponse?.studioId!!
                )
                (activity as PromoPlayerBaseView).updateRequestReleaseStatus()
                snackBarBuilder(
                    this@PromoListFragment.context,
                    "success",
                    getString(R.string.release_request_success_msg)
                )
                shoSeriesPrice?.text = getString(R.string.release_requested)
                cvMovePrice?.isClickable= false
                cvMovePrice?.isEnabled = false
                Utils().sendWatchLaterUpdatedStatus(requireContext())
            } else {
                snackBarBuilder(
                    this@PromoListFragment.context,
                    "failure",
                    getString(R.string.release_request_failed_msg)
                )
            }
        } else {
            snackBarBuilder(
                this@PromoListFragment.context,
                "failure",
                requireContext().resources.getString(R.string.msg_no_internet)
            )
        }
    }

    /**
     * The stop broadcast is also sent in onDestroyView, so a full teardown sends it twice, with
     * false both times.
     */
    override fun onDestroy() {
        super.onDestroy()
        isFragmentActive = false
        Utils().sendPromoStopListener(mActivity, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Utils().sendPromoStopListener(mActivity, false)
    }

    fun getIsFragmentActive(): Boolean {
        return isFragmentActive
    }

    /**
     * Shows at most one login sheet: while the current sheet is visible, further taps return.
     * Otherwise a new LoginNewBottomSheet, whose result is asserted non-null, replaces the field
     * and is shown.
     */
    private fun promoListLogin() {
        if (promoListLoginBottomSheet.isVisible) {
            return
        } else {
            promoListLoginBottomSheet = LoginNewBottomSheet.newInstance(
                "",
                ""
            )!!
            promoListLoginBottomSheet.show(
                requireActivity().supportFragmentManager,
                "add_to_album"
            )
        }
    }

    /**
     * Flips the icon before the request is sent. The matching observer then sets isWatchLater, or
     * restores the icon on ERROR or FAILURE. Only isWatchLater 0 takes the add branch. Any other
     * value, including a null Data, takes the remove branch, where pid!! requires a pid.
     */
    private fun hitWatchLaterApi() {
        if (detailApiResponse?.isWatchLater == 0) {
            updateWatchLaterStatus(R.color.white, true)
            val paramsMap: HashMap<String, String> = HashMap()
            paramsMap["master_details_id"] = detailApiResponse?.pid.toString()
            paramsMap["studio_id"] = detailApiResponse?.studioId.toString()
            detailsViewModel.hitWatchLaterApi(paramsMap)
        } else {
            updateWatchLaterStatus(R.color.dark_gray, false)
            detailsViewModel.hitRemoveWatchLater(detailApiResponse?.pid!!)
        }
    }

    /**
     * isActivated lets a state-based drawable follow the status. SRC_IN keeps the icon's alpha and
     * replaces its colour, so only the icon shape is tinted.
     */
    private fun updateWatchLaterStatus(watchLaterIconBackgroud: Int, staus: Boolean) {
        cvWatchLater?.isActivated = staus
        cvWatchLater?.setColorFilter(
            ContextCompat.getColor(requireContext(), watchLaterIconBackgroud),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Registers the add observer first, then the remove observer. A successful removal clears
     * isWatchLater, shows a snackbar and broadcasts the change. ERROR or FAILURE puts isWatchLater
     * back to 1 and the icon back to white, undoing the early flip in hitWatchLaterApi.
     */
    private fun apiObservers() {
        watchLaterObserver()
        detailsViewModel.getApiResponseRemoveWatchLater().observe(viewLifecycleOwner, Observer {
            if (it?.errorResponse != null && it.errorResponse!!.code() == 200) {
                detailApiResponse?.isWatchLater = 0
                updateWatchLaterStatus(R.color.dark_gray, false)
                SimpleCustomSnackbar.make(
                    fragmentBinding.root,
                    detailApiResponse?.title + getString(R.string.remove_from_watchlist),
                    Snackbar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_success,
                    null,
                    ContextCompat.getColor(requireContext(), R.color.black_1)
                )?.show()
                Utils().sendWatchLaterUpdatedStatus(requireContext())
            } else if (it?.status == Resource.ErrorStatus.ERROR) {
                detailApiResponse?.isWatchLater = 1
                updateWatchLaterStatus(R.color.white, true)
                Utils.onSuccessError(fragmentBinding.root, requireActivity(), it.errorResponse!!)
            } else if (it?.status == Resource.ErrorStatus.FAILURE) {
                detailApiResponse?.isWatchLater = 1
                updateWatchLaterStatus(R.color.white, true)
                SimpleCustomSnackbar.make(
                    fragmentBinding.root,
                    it.message!!,
                    Snackbar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_failed,
                    null,
                    ContextCompat.getColor(requireActivity(), R.color.black_1)
                )?.show()
            }
        })
    }

    /**
     * Mirrors the removal observer: success sets isWatchLater to 1 and broadcasts it, while ERROR
     * or FAILURE resets it to 0 with a dark gray icon.
     */
    private fun watchLaterObserver() {
        detailsViewModel.getApiResponseAddWatchLater().observe(viewLifecycleOwner, Observer {
            if (it?.errorResponse != null && it.errorResponse!!.code() == 200) {
                detailApiResponse?.isWatchLater = 1
                updateWatchLaterStatus(R.color.white, true)
                SimpleCustomSnackbar.make(
                    fragmentBinding.root,
                    detailApiResponse?.title + getString(R.string.added_to_watchlist),
                    Snackbar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_success,
                    null,
                    ContextCompat.getColor(requireContext(), R.color.black_1)
                )?.show()
                Utils().sendWatchLaterUpdatedStatus(requireContext())
            } else if (it?.status == Resource.ErrorStatus.ERROR) {
                detailApiResponse?.isWatchLater = 0
                updateWatchLaterStatus(R.color.dark_gray, false)
                Utils.onSuccessError(fragmentBinding.root, requireActivity(), it.errorResponse!!)
            } else if (it?.status == Resource.ErrorStatus.FAILURE) {
                detailApiResponse?.isWatchLater = 0
                updateWatchLaterStatus(R.color.dark_gray, false)
                SimpleCustomSnackbar.make(
                    fragmentBinding.root,
                    it.message!!,
                    Snackbar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_failed,
                    null,
                    ContextCompat.getColor(requireActivity(), R.color.black_1)
                )?.show()
            }
        })
    }

    /**
     * Every step is inside one try, so the first exception, such as a null view asserted with !!
     * or detailApiResponse!! on a null Data, skips all later steps and is only logged. A title
     * image replaces the text title; without one, the trimmed title text is shown.
     */
    private fun updatePromoPaymentOptions() {
        try {
            if ((detailApiResponse?.titleImage) != null) {
                seriesName?.visibility = View.GONE
                movieTitleImage?.visibility = View.VISIBLE

                // Glide delivers a Bitmap to the CustomTarget, which wraps it in a BitmapDrawable.
                // onLoadCleared does nothing with the placeholder.
                Glide.with(requireActivity()).asBitmap()
                    .load("https://asset.example/" + detailApiResponse?.titleImage)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // This callback runs asynchronously, outside the outer try. If the
                            // fragment has detached by then, requireActivity throws, and this
                            // inner try logs that.
                            try {
                                val drawable: Drawable =
                                    BitmapDrawable(
                                        requireActivity().resources,
                                        resource
                                    )
                                movieTitleImage?.setImageDrawable(drawable)
                            } catch (e: Exception) {
                                Logger().logError(e)
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            } else {
                movieTitleImage?.visibility = View.VISIBLE
                movieTitleImage?.visibility = View.GONE
                setTextView(seriesName!!, detailApiResponse?.title.toString().trim())
            }
            // Studio name and picture are each filled only when both the view and the value exist;
            // otherwise the view keeps what the layout gave it.
            if(studioName != null) {
                if(detailApiResponse != null) {
                    if(detailApiResponse?.studioName != null) {
                        setTextView(studioName!!, detailApiResponse?.studioName!!)
                    }
                }
            }
            if(studioImage != null) {
                if (detailApiResponse?.studioProfilePicture != null) {
                    detailApiResponse?.studioProfilePicture?.let {
                        Utils().updateImageUsingGlide(
                            "https://asset.example/" + it,
                            studioImage!!
                        )
                    }
                }
            }

            // The order matters only in that an exception in one call skips the rest.
            // ShoSeriesHelper receives the resume state written by getWatchedDetails, so resume
            // details appear only after a successful duration reply.
            setShoSeriesBasicData(detailApiResponse)
            Utils().validationMsg(detailApiResponse, context, accessValidity!!)
            Utils().updateImageUsingGlide("https://asset.example/" + detailApiResponse?.posterImage, fragmentBinding.posterImage)
            ShoSeriesHelper().updateShoSeriesMonitizationData(
                requireContext(),
                detailApiResponse!!,
                cvMovePrice,
                cvCoinSection,
                geoRestrictionText,
                shoSeriesPrice,
                shoSeriesCoins,
                tvScheduedOn,
                isVideoToResume,
                totalDuration,
                watchedDuration,
                episodeDetails,
                viewDivider,
                seasonIndex,
                episodeIndex,
                null,
                resumeProgress
            )
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * Receives the reply to hitShoSeriesSelectedSeasonApi from getWatchedDetails; the resource is
     * asserted non-null before it is handed on.
     */
    private fun observerSeasonResponseDetails() {
        detailsViewModel.getSeriesListFromSelectedSeason().observe(viewLifecycleOwner, Observer(fun(seasonEpisodesResource: Resource<DetailsResponse>?) {
            getPaymentSeriesListFromSelectedSeasonList(seasonEpisodesResource!!)
        }))
    }

    /**
     * On code 200 with non-empty resData, replaces the shared AppController.episodeArrayList and
     * sets EpisodesFragment.currentSeasonListId to the first episode's seasonId. An empty resData
     * leaves the previous list and id as they were. ERROR and FAILURE are only logged.
     */
    private fun getPaymentSeriesListFromSelectedSeasonList(seasonEpisodesResource: Resource<DetailsResponse>?) {
        if (seasonEpisodesResource?.errorResponse != null && seasonEpisodesResource.errorResponse!!.code() == 200) {
            if (!seasonEpisodesResource.data!!.response.resData.isEmpty()) {
                if (!AppController.episodeArrayList.isEmpty()) {
                    AppController.episodeArrayList.clear()
                }
                AppController.episodeArrayList.addAll(seasonEpisodesResource.data!!.response.resData)
                if (!AppController.episodeArrayList.isEmpty()) {
                    EpisodesFragment.currentSeasonListId = seasonEpisodesResource.data!!.response.resData[0].seasonId
                }
            }
        } else if (seasonEpisodesResource?.status == Resource.ErrorStatus.ERROR) {
            if (seasonEpisodesResource.errorResponse?.message() != null) {
                val errorMessage = seasonEpisodesResource.errorResponse?.message()
                Log.e("EPISODEERROR", errorMessage!!)
            }
        } else if (seasonEpisodesResource?.status == Resource.ErrorStatus.FAILURE) {
            Log.e("EPISODEFAILURE", "EPISODEFAILURE")
        }
    }

    /**
     * Type 1 gets the light-blue video badge; every other type, including null, gets the
     * light-yellow series badge. For type 1 the season count is forced to 0, so seasonsCount 3 is
     * passed as 0. A missing defaultGenre becomes an empty genre. Data and shoType must be
     * non-null, and so must genreTitle when defaultGenre exists.
     */
    private fun setShoSeriesBasicData(shoDetailData: Data?) {
        if (shoDetailData?.shoType == 1) {
            shoTypeView?.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.light_blue
                )
            )
            tvTypeText?.text = getString(R.string.video)
        } else {
            shoTypeView?.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.light_yellow
                )
            )
            tvTypeText?.text = getString(R.string.series)
        }
        var seasonCount = shoDetailData!!.seasonsCount
        var totalDuration = shoDetailData.totalDuration.toString()
        val shoGenre = if (shoDetailData.defaultGenre != null) {
            shoDetailData.defaultGenre?.genreTitle
        } else {""}
        if (shoDetailData.shoType == 1) {
            seasonCount = 0
        }
        // An empty duration text is replaced by "0" before the details line is built.
        if (TextUtils.isEmpty(shoDetailData.totalDuration.toString())) {
            totalDuration = "0"
        }
        setTextView(
            shoSeriesBasicDetails!!,
            Utils().generateShoSeriesBasicDetails(
                seasonCount,
                shoDetailData.shoType!!,
                shoGenre!!,
                shoDetailData.ageLimit,
                totalDuration,
                Utils().miniTitleAvailableLanguage(shoDetailData),
                Utils().miniTitleShoReleaseDate(shoDetailData)
            )
        )
    }

    /**
     * Called from outside once onViewCreated has created detailsViewModel, and slug must be
     * non-null. It redraws at once with the current resume state, and redraws again when the new
     * duration reply arrives through watchedHistoryDurationUpdation.
     */
    fun refreshShoDetailAfterPayment(detailApiResponse: Data) {
        this.detailApiResponse = detailApiResponse
        detailsViewModel.hitWatchDurationStatus(detailApiResponse.slug!!)
        updatePromoPaymentOptions()
    }
}
