/*
 * Shows the details page for one live stream, found by the slug passed through newInstance, and a
 * three-column grid for a list of other live streams. onFragmentCreated builds both view models,
 * starts the details request and registers observers that fill the header, tags, poster and
 * schedule state. The details response sets masterId, which the watch-later calls use and which
 * the list response uses to drop the current stream. A scheduled stream shows a countdown; when it
 * ends, the details are requested again. Watch-later state lives in the cvWatchLater tag, and the
 * observers set it again from each server result.
 */
package com.dallatia.livestreaming

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textview.MaterialTextView
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.app.Constants
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.FragmentDetailLiveStreamingBinding
import com.dallatia.extentions.setImageResource
import com.dallatia.extentions.setTextView
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.login.LoginNewBottomSheet
import com.dallatia.model.Data
import com.dallatia.shodetailpage.adapter.LeadAndStarAdapter
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.shodetailpage.model.Response
import com.dallatia.shodetailpage.model.StarsLead
import com.dallatia.shodetailpage.view.DetailsViewModel
import com.dallatia.shodetailpage.view.DetailsViewModelFactory
import com.dallatia.views.customview.GridLayoutItemDecorator

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlin.properties.Delegates

class LiveStreamingDetailPage : BaseFragment(), View.OnClickListener,
    OnScrollPagination, OnClickActionAdapterItem {
    private lateinit var adapter: LiveStreamListAdapter
    /**
     * Next page to request. It starts at 1, goes up by one after each list result, and is reset to
     * 1 when the countdown ends or the theme changes.
     */
    var pageNumber = 1
    /**
     * Page count from the last list response. It stays 0 until a list result arrives, so
     * onPaginate does nothing before then.
     */
    private var totalPage = 0
    private lateinit var viewModel: LiveStreamingViewModel
    private lateinit var detailsViewModel: DetailsViewModel
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    private lateinit var liveBinding: FragmentDetailLiveStreamingBinding

    /**
     * Created only for scheduled streams. Callers check isInitialized before they cancel it.
     */
    lateinit var cdt: CountDownTimer

    private var liveStreamingData: Response? = null
    /**
     * Time of the last accepted share tap, in elapsedRealtime milliseconds.
     */
    private var mLastClickTime: Long = 0
    /**
     * Used in the share text. It stays empty until the details response arrives.
     */
    private var shoTitleName: String = ""

    /**
     * The first instance is never shown, so its isVisible is false and the first login request
     * gets past the check in openLoginBottomSheet.
     */
    private var detailLoginBottomSheet: BottomSheetDialogFragment =
        BottomSheetDialogFragment()
    /**
     * The pid of the stream shown on this page. It stays empty until setSuccessResponse runs.
     */
    private var masterId: String = ""
    /**
     * Both lists get the same items in setSuccessLiveListResponse, and both are cleared together.
     */
    private var apiLiveStreamingData = ArrayList<Data>()
    private var apiLiveData = ArrayList<Data>()

    // Each page keeps its own slug. Reading it before onCreateView sets it throws
    // IllegalStateException.
    var liveStreamingSlug by Delegates.notNull<String>()

    companion object {
        @JvmStatic
        fun newInstance(slug: String): Fragment? {
            // The slug goes into the arguments, and onCreateView reads it from there.
            val fragment = LiveStreamingDetailPage()
            val bundle = Bundle()
            bundle.putString(Constants.INTENT_KEY_SLUG, slug)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        liveBinding = FragmentDetailLiveStreamingBinding.inflate(inflater, container, false)
        // Not listed until a watch-later result says otherwise, as the icon shows.
        liveBinding.cvWatchLater.tag = 0
        // The !! throws if the fragment was made without the INTENT_KEY_SLUG argument that
        // newInstance supplies.
        liveStreamingSlug =
            arguments?.getString(Constants.INTENT_KEY_SLUG)!!
        return liveBinding.root
    }

    override fun onFragmentCreated(): Boolean {
        super.onFragmentCreated()
        if (isAdded) {
            // The view models must exist before initGridViewThree, because its observers read from
            // them. The details request starts just before those observers are registered.
            val factory = LiveStreamingViewModelFactory()
            viewModel = ViewModelProvider(this, factory)[LiveStreamingViewModel::class.java]
            detailsViewModelFactory = DetailsViewModelFactory()
            detailsViewModel =
                ViewModelProvider(this, detailsViewModelFactory)[DetailsViewModel::class.java]
            viewModel.hitLiveStreamingDetailsApi(liveStreamingSlug, true)
            initGridViewThree()
        }
        liveBinding.rvShoSeriesBasicDetails.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        liveBinding.back.setOnClickListener(this)
        liveBinding.cvWatchLater.setOnClickListener(this)
        liveBinding.tvFollowingState.setOnClickListener(this)
        liveBinding.cvShare.setOnClickListener(this)
        // The share button inside the schedule layout and cvShare both lead to shareTextUrl.
        liveBinding.layoutSheduleTimer.findViewById<LinearLayout>(R.id.ll_share)
            .setOnClickListener(this)
        return true
    }


    private fun initGridViewThree() {
        initAdapter()
        // The vertical LinearLayoutManager set first is replaced a few lines later by the
        // three-column GridLayoutManager, so only the grid takes effect.
        liveBinding.rvLiveMore.apply {
            layoutManager = LinearLayoutManager(
                activity,
                LinearLayoutManager.VERTICAL,
                false
            )
            val gridLayoutManager = GridLayoutManager(activity, 3)
            val spacesItemDecoration = GridLayoutItemDecorator()
            spacesItemDecoration.spacesItemDecoration(15, 3)
            layoutManager = gridLayoutManager
            liveBinding.rvLiveMore.addItemDecoration(spacesItemDecoration)
            this.adapter = this@LiveStreamingDetailPage.adapter
        }
        // Observers are tied to viewLifecycleOwner. When the view is destroyed on detach, they are
        // removed, so a reattach registers them once again and not twice.
        initObserver()
        obServerLiveListResponse()
        watchLaterObserver()
    }

    // The result frees the button again and sets its tag to what the server holds: 1 listed, 0
    // not. A failed call puts the tag and icon back.
    private fun watchLaterObserver() {
        // An add that returns 200 marks the item as listed. A remove that returns 200 marks it as
        // not listed. Any other code reverses the icon change that hitWatchLaterApi made before
        // the call.
        detailsViewModel.getApiResponseAddWatchLater().observe(viewLifecycleOwner) { resource ->
            setWatchLater(resource?.errorResponse?.code() == 200)
        }
        detailsViewModel.getApiResponseRemoveWatchLater().observe(viewLifecycleOwner) { resource ->
            setWatchLater(resource?.errorResponse?.code() != 200)
        }
    }

    private fun setWatchLater(listed: Boolean) {
        // Turns the button back on, after hitWatchLaterApi turned it off for the request.
        liveBinding.cvWatchLater.isClickable = true
        liveBinding.cvWatchLater.tag = if (listed) 1 else 0
        liveBinding.ivWatchLater.isActivated = listed
    }

    private fun initAdapter() {
        // The adapter starts with an empty list. The !! throws if onAudioPlayerClickedListener
        // from BaseFragment is null when the grid is set up.
        adapter = LiveStreamListAdapter(
            context, ArrayList(), onAudioPlayerClickedListener!!,
            this@LiveStreamingDetailPage, mActivity?.supportFragmentManager
        )
    }

    private fun initObserver() {
        // The banner shimmer follows the view model's loading flag. The error branches below also
        // stop it directly.
        viewModel.loadingStatus.observe(viewLifecycleOwner) { loadingStatus: Boolean? ->
            if (loadingStatus == true) {
                startShimmer()
            } else {
                stopShimmer()
            }
        }


        viewModel.liveStreamingDetailResponse.observe(viewLifecycleOwner)
        { apiResponse ->
            apiResponse?.let {
                // A result counts as success only when the HTTP code is 200 and the body is
                // present with error false. Anything else goes to the status checks.
                if (apiResponse.errorResponse != null && apiResponse.errorResponse!!.code() == 200
                    && apiResponse.data != null && !apiResponse.data!!.error
                ) {
                    if (apiResponse.data?.response != null) {
                        liveBinding.rvLiveMore.visibility = View.VISIBLE
                        setSuccessResponse(apiResponse.data?.response!!)
                    }
                } else {
                    if (apiResponse.status == Resource.ErrorStatus.ERROR) {
                        stopShimmer()
                        Utils.onSuccessError(
                            liveBinding.root,
                            requireActivity(),
                            apiResponse.errorResponse!!
                        )
                    } else if (apiResponse.status == Resource.ErrorStatus.FAILURE) {
                        stopShimmer()
                    }
                }
            }
        }
    }

    private fun obServerLiveListResponse() {
        viewModel.liveStreamingResponse.observe(viewLifecycleOwner) { apiResponse: Resource<DetailsResponse>? ->
            apiResponse?.let {
                // A 200 result with an error flag or an empty resData shows the empty layout, not
                // an error.
                if (apiResponse.errorResponse != null && apiResponse.errorResponse!!.code() == 200) {
                    if (apiResponse.data != null && !apiResponse.data!!.error && apiResponse.data!!.response.resData.isNotEmpty()) {
                        setSuccessLiveListResponse(apiResponse)
                    } else {
                        setEmptyLayout()
                    }
                } else {
                    if (apiResponse.status == Resource.ErrorStatus.ERROR) {
                        stopShimmer()
                        // Unlike the details observer, this one checks errorResponse for null
                        // before it shows the error.
                        if (apiResponse.errorResponse != null) Utils.onSuccessError(
                            liveBinding.root,
                            requireActivity(),
                            apiResponse.errorResponse!!
                        )
                    } else if (apiResponse.status == Resource.ErrorStatus.FAILURE) {
                        stopShimmer()
                    }
                }
            }
        }
    }

    private fun setSuccessLiveListResponse(apiResponse: Resource<DetailsResponse>) {
        apiResponse.data?.let {
            liveBinding.emptyView.visibility = View.GONE
            liveBinding.rvLiveMore.visibility = View.VISIBLE
            // The iterator removes matching items from the response's own resData list.
            val slugIterator = apiResponse.data!!.response.resData.iterator()
            // Items are collected only once masterId is set, which happens when the details
            // response has arrived. Before that, the loop is skipped and no item is added.
            if (masterId != "") {
                // Drop the stream already shown on this page from the list
                while (slugIterator.hasNext()) {
                    val data = slugIterator.next()
                    if (data.pid == masterId) {
                        slugIterator.remove()
                    } else {
                        apiLiveStreamingData.add(data)
                        apiLiveData.add(data)
                    }
                }
            }
            totalPage = apiResponse.data!!.response!!.totalPages
            // Example: with totalPages 3, after the first page pageNumber is 2 and onPaginate
            // still sets the loading flag. After the third page it is 4, and the flag is no longer
            // set.
            pageNumber++
        }
    }

    private fun setScheduledMonitization() {
        // The schedule label is shown only when monitization is 5 and scheduled is true. Every
        // other case shows cvWatchFree and hides the label.
        if (liveStreamingData?.monitization == 5) {
            if (liveStreamingData?.scheduled == true) {
                try {
                    // INVISIBLE keeps the space of the watch-free card, so the layout does not
                    // shift.
                    liveBinding.cvWatchFree.visibility = View.INVISIBLE
                    if (mActivity != null) {
                        liveBinding.tvScheduleOn.background =
                            ContextCompat.getDrawable(
                                mActivity!!,
                                R.drawable.ic_rectangle_stroke_schedule
                            )
                    }

                    liveBinding.tvScheduleOn.visibility = View.VISIBLE
                    // The text is the scheduled_on string, a space, and scheduledAt converted from
                    // the UTC format to the REQUIRED_DATE_FORMAT_DMMMYYYY pattern. Any exception
                    // thrown while building it is only printed.
                    setTextView(
                        liveBinding.tvScheduleOn,
                        context?.getString(R.string.scheduled_on) + " " + Utils().getConvertedSimpleDateFormat(
                            liveStreamingData?.scheduledAt,
                            Constants.UTC_DATE_FORMAT, Constants.REQUIRED_DATE_FORMAT_DMMMYYYY
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                liveBinding.cvWatchFree.visibility = View.VISIBLE
                liveBinding.tvScheduleOn.visibility = View.INVISIBLE
            }
        } else {
            liveBinding.cvWatchFree.visibility = View.VISIBLE
            liveBinding.tvScheduleOn.visibility = View.INVISIBLE
        }
    }

    private fun setSuccessResponse(responseBody: Response) {
        liveStreamingData = responseBody

        liveBinding.tvTitleName.text = liveStreamingData?.title

        shoTitleName = responseBody.title

        liveBinding.tvAbout.text = "About ${liveStreamingData?.title}"

        liveBinding.tvInfoDescription.text = liveStreamingData?.description

        liveBinding.tvStoryPlotSummary.text = liveStreamingData?.description

        // Must be set before the list response is handled, so the list can drop this stream, and
        // before any watch-later call, which sends it.
        masterId = responseBody.pid

        val basicDetailsList = ArrayList<StarsLead>()

        // Example: the tags ["drama", "live"] become "drama, live". An empty tags list shows the
        // R.string.empty text.
        val stringBuilderTags: String =
            if (responseBody.tags.isEmpty()) getString(R.string.empty)
            else TextUtils.join(", ", responseBody.tags.toList())

        basicDetailsList.add(
            StarsLead(
                getString(R.string.tags),
                stringBuilderTags
            )
        )
        liveBinding.rvShoSeriesBasicDetails.adapter =
            LeadAndStarAdapter(basicDetailsList)

        // The first genre's title is shown; an empty genresList shows R.string.empty.
        setTextView(
            liveBinding.tvMovieInfo,
            Utils().generateLiveShoSeriesBasicDetails(
                responseBody.pageView.toString(),
                responseBody.genresList.firstOrNull()?.genreDataTitle
                    ?: getString(R.string.empty),
                Utils().miniTitleLiveShoCreatedDate(responseBody), 0
            )
        )

        // The poster loads as a Bitmap into a custom target, not straight into the view. Errors
        // when setting it, such as the fragment no longer having an activity, are logged.
        Glide.with(requireActivity())
            .asBitmap().load("https://asset.streamapp.example/" + responseBody.posterImage)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    try {
                        liveBinding.ivPosterImage.setImageDrawable(
                            BitmapDrawable(requireActivity().resources, resource)
                        )
                    } catch (ignore: Exception) {
                        Logger().logError(ignore)
                    }
                }

                // Does nothing, so the last poster bitmap stays on the image view.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        setScheduledMonitization()

        // The !! throws if isScheduled is null. Scheduled streams show the timer and hide share
        // and play. Others do the opposite.
        if (liveStreamingData?.isScheduled!!) {
            liveBinding.layoutSheduleTimer.visibility = View.VISIBLE
            liveBinding.cvShare.visibility = View.GONE
            liveBinding.tvFollowingState.visibility = View.GONE
            calculateScheduleTimeReminder()
        } else if (!liveStreamingData?.isScheduled!!) {
            liveBinding.layoutSheduleTimer.visibility = View.GONE
            liveBinding.cvShare.visibility = View.VISIBLE
            liveBinding.tvFollowingState.visibility = View.VISIBLE
        }
    }

    private fun calculateScheduleTimeReminder() {
        // The current time is formatted in UTC with the same pattern used for the schedule, so
        // that both strings compare on one time zone.
        val timeStampUtc =
            SimpleDateFormat(Constants.UTC_DATE_FORMAT).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.format(
                Date()
            )
        val diff = Utils().timebetween(timeStampUtc, liveStreamingData?.scheduledDate)
        // The difference is used as the timer's length in milliseconds. If it is zero or negative,
        // no timer starts and the details are not reloaded.
        if (diff > 0) startCountDownTimer(diff)
    }

    private fun startCountDownTimer(diff: Long) {
        // Cancelling first keeps a reload from leaving two timers updating the same labels.
        if (::cdt.isInitialized) cdt.cancel()
        // Ticks every 1000 ms until the scheduled time.
        cdt = object : CountDownTimer(diff, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Each unit is removed before the next is taken. Example: 90061000 ms gives 1 day
                // (86400000), then 3661000 ms gives 1 hour, then 61000 ms gives 1 minute and 1
                // second.
                val days = millisUntilFinished.let { TimeUnit.MILLISECONDS.toDays(it) }
                val hours =
                    (millisUntilFinished - TimeUnit.DAYS.toMillis(days)).let {
                        TimeUnit.MILLISECONDS.toHours(
                            it
                        )
                    }
                val miliseconds =
                    millisUntilFinished - TimeUnit.DAYS.toMillis(days) - TimeUnit.HOURS.toMillis(
                        hours
                    )
                val minutes =
                    miliseconds.let { TimeUnit.MILLISECONDS.toMinutes(it) }
                val seconds =
                    (miliseconds - TimeUnit.MINUTES.toMillis(minutes)).let {
                        TimeUnit.MILLISECONDS.toSeconds(
                            it
                        )
                    }
                liveBinding.layoutSheduleTimer.findViewById<MaterialTextView>(R.id.tv_days_count).text =
                    days.toString()
                liveBinding.layoutSheduleTimer.findViewById<MaterialTextView>(R.id.tv_hours_count).text =
                    hours.toString()
                liveBinding.layoutSheduleTimer.findViewById<MaterialTextView>(R.id.tv_mins_count).text =
                    minutes.toString()
                liveBinding.layoutSheduleTimer.findViewById<MaterialTextView>(R.id.tv_secs_count).text =
                    seconds.toString()
            }

            // The scheduled start has been reached, reload the stream details
            override fun onFinish() {
                // Paging and the collected lists are reset before the reload. The reload goes
                // through setSuccessResponse again, which starts a new timer only if the stream is
                // still scheduled and the time is still in the future.
                pageNumber = 1
                apiLiveStreamingData.clear()
                apiLiveData.clear()
                viewModel.hitLiveStreamingDetailsApi(liveStreamingSlug, true)
            }
        }
        cdt.start()
    }

    private fun hitWatchLaterApi() {
        // Only runs when online and logged in. Otherwise it shows a no-internet snackbar or the
        // login sheet.
        if (Utils.checkNetConnection(requireContext())) {
            if (DatabaseHelper().loggedInStatus) {
                liveBinding.apply {
                    // Blocks repeated taps until watchLaterObserver sets the button clickable
                    // again.
                    cvWatchLater.isClickable = false
                }
                // A tag of 0 means not listed, so this adds the item and shows the icon as active
                // before the server answers. Any other tag removes it.
                if (liveBinding.cvWatchLater.tag == 0) {
                    liveBinding.ivWatchLater.isActivated = true
                    val params: HashMap<String, String> = HashMap()
                    params["master_details_id"] = masterId
                    detailsViewModel.hitWatchLaterApi(params)
                } else {
                    with(liveBinding) {
                        ivWatchLater.isActivated = false
                    }
                    detailsViewModel.hitRemoveWatchLater(masterId)
                }
            } else {
                openLoginBottomSheet()
            }
        } else {
            context.snackBarBuilder(
                "failure", requireContext()
                    .resources.getString(R.string.msg_no_internet)
            )
        }
    }

    private fun openLoginBottomSheet() {
        // Does not open a second sheet while one is already showing.
        if (!detailLoginBottomSheet.isVisible) {
            detailLoginBottomSheet = LoginNewBottomSheet.newInstance("", "")!!
            detailLoginBottomSheet.show(
                requireActivity().supportFragmentManager, "add_to_album"
            )
        }
    }

    private fun setEmptyLayout() {
        liveBinding.emptyView.visibility = View.VISIBLE
        liveBinding.rvLiveMore.visibility = View.GONE
        setImageResource(
            liveBinding.emptyView.findViewById(R.id.iv_empty),
            R.drawable.ic_audio_empty
        )
        liveBinding.emptyView.findViewById<MaterialTextView>(R.id.tv_empty_text).text =
            context?.getString(R.string.live_videos_not_available)
    }

    private fun startShimmer() {
        liveBinding.ivPosterImage.visibility = View.INVISIBLE
        liveBinding.shimmerBanner.visibility = View.VISIBLE
        liveBinding.shimmerBanner.startShimmer()
    }

    private fun stopShimmer() {
        liveBinding.ivPosterImage.visibility = View.VISIBLE
        liveBinding.shimmerBanner.visibility = View.GONE
        liveBinding.shimmerBanner.stopShimmer()
    }

    /**
     * Paging, view model data and the local lists are cleared first. Then detaching and attaching
     * recreate the fragment's view, so the page builds again with the new theme.
     */
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        pageNumber = 1
        viewModel.clearMutableData()
        apiLiveStreamingData.clear()
        apiLiveData.clear()
        parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.back -> {
                // Goes back first, then asks the dashboard activity, if it is one, to show its
                // navigation again.
                mActivity?.onBackPressedDispatcher?.onBackPressed()
                (activity as? DashboardBaseView)?.getNavigationVisible()
            }

            R.id.cv_watch_later -> {
                hitWatchLaterApi()
            }

            R.id.tv_following_state -> {
                onClickPlayer()
            }

            R.id.cv_share, R.id.ll_share -> {
                shareTextUrl()
            }
        }
    }

    private fun onClickPlayer() {
        if (Utils.checkNetConnection(requireContext())) {
            if (DatabaseHelper().loggedInStatus) {
                // The player opens only when monitization is 5 and scheduled is false. In every
                // other case, a logged-in tap does nothing.
                if (liveStreamingData?.monitization == 5) {
                    if (liveStreamingData?.scheduled == false) {
                        // The player receives the HLS URL, the stream pid and the studio id as
                        // extras.
                        val videoPlayIntent =
                            Intent(context, LiveStreamingPlayer::class.java)
                                .putExtra(
                                    "video_url",
                                    liveStreamingData?.hlsUrl
                                ).putExtra("id", liveStreamingData?.pid)
                                .putExtra(
                                    "studio_id",
                                    liveStreamingData?.studioId
                                )
                        context?.startActivity(videoPlayIntent)
                    }
                }
            } else {
                openLoginBottomSheet()
            }
        } else {
            context.snackBarBuilder(
                "failure", requireContext().resources.getString(
                    R.string.msg_no_internet
                )
            )
        }
    }

    private fun shareTextUrl() {
        // Ignore repeated taps within 200 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 200) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        // Shares plain text with the stream title as the subject, and the title plus a link built
        // from the slug as the body.
        var intent = Intent().apply {
            action = android.content.Intent.ACTION_SEND
            type = "text/plain"
            addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            putExtra(Intent.EXTRA_SUBJECT, shoTitleName)
            putExtra(
                Intent.EXTRA_TEXT, "Watch " + shoTitleName +
                        " on StreamApp https://streamapp.example/live-detail/" +
                        liveStreamingSlug
            )
        }
        // The share sheet opens through a chooser, started by the activity with request code 100.
        intent = Intent.createChooser(intent, "Share Live link!")
        activity?.startActivityForResult(intent, 100)
    }

    override fun onPaginate() {
        // Only sets the adapter's shared loading flag. It is set while pageNumber is still within
        // totalPage.
        if (pageNumber <= totalPage) {
            LiveStreamListAdapter.isStreamLoadingRequired = true
        }
    }

    override fun onDestroy() {
        // Cancelled here so it does not keep ticking or reloading after the fragment is destroyed.
        if (::cdt.isInitialized)
            cdt.cancel()
        super.onDestroy()
    }

    override fun onItemClicked(fragment: Fragment) {
        // Forwards to onClickActionReplaceFragment if one is set. Otherwise the click is dropped.
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }

    override fun onItemPayment(fragment: Fragment) {
        // Adds nothing to the inherited behaviour.
        super.onItemPayment(fragment)
    }
}
