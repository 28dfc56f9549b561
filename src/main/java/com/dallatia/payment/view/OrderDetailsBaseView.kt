/*
 * Shows the outcome of a payment for the video held as the current payment record in the local
 * database, then lets the user play it, try again or switch payment method. On view creation it
 * reads that record and shows the success or failure panels. Unless the record's paymentFrom is 1,
 * it also requests show details from DetailsViewModel, using the live endpoint when shoType is 4.
 * The observers send the first successful details response into a single coin-payment request, or
 * a plain reload when there is no price. That request's result triggers another details load, and
 * that next response goes to checkPaymentStatus, which pops two back-stack entries and opens the
 * matching player. The progress dialog created in initView is dismissed on an error, a failure or
 * that final status check.
 */
package com.dallatia.payment.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseFragment
import com.dallatia.app.Constants
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.casting.utils.CastingHelper
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.VideoPaymentDetail
import com.dallatia.databinding.ActivityOrderDetailsBinding
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.livestreaming.LiveStreamingPlayer
import com.dallatia.model.Data
import com.dallatia.player.TransparentPaymentFragment
import com.dallatia.player.players.PlayerBaseView
import com.dallatia.player.players.PromoPlayerBaseView
import com.dallatia.player.players.SeriesPlayerBaseView
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.shodetailpage.model.LiveDetailsResponse
import com.dallatia.shodetailpage.view.DetailsViewModel
import com.dallatia.shodetailpage.view.DetailsViewModelFactory
import com.dallatia.views.ProgressDialogDarkBackground

class OrderDetailsBaseView : BaseFragment() {
    private lateinit var activityOrderBinding: ActivityOrderDetailsBinding
    private lateinit var detailsViewModel: DetailsViewModel
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    private lateinit var progressLoading: ProgressDialogDarkBackground
    /**
     * Incremented on each details response, regular or live, whose errorResponse code is 200.
     */
    private var apiCalledCount = 0
    /**
     * Latest show details from either details endpoint; null until a 200 response arrives, and it
     * can be replaced by null if such a response carries no details.
     */
    private var shoDetailData: Data? = null
    /**
     * True only until the first successful details response: that response starts the coin payment
     * or reload, and every later one goes to checkPaymentStatus instead.
     */
    private var isCoinBurnApiRequired = true
    /**
     * Read from the arguments in onCreate; when true, the try-again button is hidden and no player
     * is opened after a successful payment.
     */
    private var isDonation = false

    companion object {
        /**
         * Shared by all instances: set true in onViewCreated and false in both onDestroyView and
         * onDestroy, so other code can ask whether this screen is currently showing.
         */
        var isFragmentActive = false
        private const val ARG_IS_DONATION = "arg_is_donation"
        /**
         * Arguments are the only way the donation flag reaches the fragment; if they are missing,
         * onCreate falls back to false.
         */
        fun newInstance(isDonation: Boolean): OrderDetailsBaseView {
            return OrderDetailsBaseView().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_IS_DONATION, isDonation)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isDonation = arguments?.getBoolean(ARG_IS_DONATION) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        activityOrderBinding = ActivityOrderDetailsBinding.inflate(inflater, container, false)
        return activityOrderBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFragmentActive = true
        detailsViewModelFactory = DetailsViewModelFactory()
        // The ViewModel is scoped to this fragment, so the requests in initView and the observers
        // in initPaymentObserver share one instance.
        detailsViewModel = ViewModelProvider(this, detailsViewModelFactory)[DetailsViewModel::class.java]
        // Must run after detailsViewModel is assigned, because initView both issues requests and
        // registers observers on it.
        initView()
        tryAgainClickListener()
        activityOrderBinding.orderCancel?.setOnClickListener {
            // Coming from the dashboard goes back one step through the dispatcher; the
            // navigationVisible read returns from the lambda early when the host is not
            // DashboardBaseView. Otherwise two back-stack entries are popped instead of one.
            if (DashboardBaseView.redirectionFromDashBoard) {
                mActivity?.onBackPressedDispatcher?.onBackPressed()
                (mActivity as? DashboardBaseView)?.navigationVisible ?: return@setOnClickListener
            } else {
                mActivity?.supportFragmentManager?.popBackStack()
                mActivity?.supportFragmentManager?.popBackStack()
            }
        }
        if (isDonation) {
            activityOrderBinding.orderTryAgain.visibility = View.GONE
        }
        // Same rules as the cancel text above, for the close icon.
        activityOrderBinding.ivOrderCancel?.setOnClickListener {
            if (DashboardBaseView.redirectionFromDashBoard) {
                mActivity?.onBackPressedDispatcher?.onBackPressed()
                (mActivity as? DashboardBaseView)?.navigationVisible ?: return@setOnClickListener
            } else {
                mActivity?.supportFragmentManager?.popBackStack()
                mActivity?.supportFragmentManager?.popBackStack()
            }
        }
        // Pops two entries, toggles the payment method and reopens TransparentPaymentFragment with
        // shoDetailData, which is still null if no details response has arrived.
        activityOrderBinding.orderChangeMethod.setOnClickListener {
            mActivity!!.supportFragmentManager.popBackStack()
            // Any value other than 0 becomes 0: for example, 0 becomes 1, while both 1 and 3
            // become 0.
            Constants.PAYMENT_METHOD = if (Constants.PAYMENT_METHOD == 0) {
                1
            } else {
                0
            }
            mActivity!!.supportFragmentManager.popBackStack()
            onClickActionReplaceFragment?.onItemClicked(
                TransparentPaymentFragment.newInstance(shoDetailData, false, false, false)
            )
        }
    }

    private fun initView() {
        // The record is read fresh from the database; if it is null, no panel is changed and no
        // request or progress dialog is made.
        val currentVideoDetails: VideoPaymentDetail? =
            DatabaseHelper().currentVideoPaymentDetails
        Log.e("currentVideoDetails",currentVideoDetails.toString())
        if (currentVideoDetails != null) {
            // Records with paymentFrom 1 skip the details requests and panel setup here, leaving
            // the layout as inflated.
            if (currentVideoDetails.paymentFrom != 1) {
                progressLoading = ProgressDialogDarkBackground(requireActivity())
                progressLoading.showProgress()
                if (currentVideoDetails.shoType == 4) {
                    detailsViewModel.hitLiveDetailsApiResponse(currentVideoDetails.slug)
                } else {
                    detailsViewModel.hitDetailsApiResponse(currentVideoDetails.slug)
                }
                // Observers are registered right after the first request, and they stay attached
                // to the view's lifecycle for every later response.
                initPaymentObserver()
                // Only the string "2" counts as success; any other value, including an empty one,
                // shows the failure panel.
                if (currentVideoDetails.paymentStatus == "2") {
                    activityOrderBinding.clTransSuccess.visibility = View.GONE
                    activityOrderBinding.dashedView.visibility = View.INVISIBLE
                    activityOrderBinding.clTransFailed.visibility = View.GONE
                    activityOrderBinding.ivTransStatusSuccess.visibility = View.VISIBLE
                    activityOrderBinding.ivTransStatusFailure.visibility = View.GONE
                    displayTransactionSuccessDetails(currentVideoDetails)
                    Utils().sendMoneyBuredApiUpdate(context)
                    // The two pops happen before the donation check, so a donation closes the
                    // screens without opening a player.
                    activityOrderBinding.orderPlayNow.setOnClickListener {
                        mActivity!!.supportFragmentManager.popBackStack()
                        mActivity!!.supportFragmentManager.popBackStack()
                        if (isDonation) return@setOnClickListener
                        redirectionOnPaymentSuccess(currentVideoDetails)
                    }
                } else {
                    displayTransactionFailedDetails(currentVideoDetails)
                }
            }
        }
    }

    /**
     * Uses shoDetailData as it is at click time, so it is null if no details have loaded;
     * paymentFrom 1 opens nothing.
     */
    private fun redirectionOnPaymentSuccess(currentVideoDetails: VideoPaymentDetail) {
        if (currentVideoDetails.paymentFrom != 1) {
            if (currentVideoDetails.shoType == 4) {
                onClickLiveWatch(shoDetailData)
            } else {
                onClickContinueWatch(shoDetailData)
            }
        }
    }

    /**
     * An empty receiptId is shown as a cancelled order with the transaction block made INVISIBLE,
     * which keeps its space. A non-empty one shows the id with the failed text. The return value
     * is always true and ignored by initView.
     */
    fun displayTransactionFailedDetails(currentVideoDetail: VideoPaymentDetail): Boolean {
        activityOrderBinding.clTransSuccess.visibility = View.GONE
        activityOrderBinding.clTransFailed.visibility = View.VISIBLE
        activityOrderBinding.ivTransStatusSuccess.visibility = View.GONE
        activityOrderBinding.ivTransStatusFailure.visibility = View.VISIBLE
        if (currentVideoDetail.receiptId == "") {
            activityOrderBinding.transctionStatus.text = getString(R.string.order_cancelled)
            activityOrderBinding.constraintLayout15.visibility = View.INVISIBLE
        } else {
            activityOrderBinding.paymentFailedMessage.visibility = View.GONE
            activityOrderBinding.constraintLayout15.visibility = View.VISIBLE
            activityOrderBinding.transactionId.text = currentVideoDetail.receiptId
            activityOrderBinding.transctionStatus.text = getString(R.string.transaction_failed)
        }
        return true
    }

    private fun tryAgainClickListener() {
        activityOrderBinding.orderTryAgain.setOnClickListener {
            // The record is re-read on every click, so it reflects any change written after the
            // screen opened.
            val currentVideoDetail: VideoPaymentDetail? =
                DatabaseHelper().currentVideoPaymentDetails
            if (DashboardBaseView.redirectionFromDashBoard) {
                mActivity?.onBackPressedDispatcher?.onBackPressed()
                (activity as? DashboardBaseView)?.navigationVisible ?: return@setOnClickListener
            } else if (currentVideoDetail != null && currentVideoDetail.paymentFrom == 1) {
                mActivity?.supportFragmentManager?.popBackStack()
            } else {
                mActivity?.supportFragmentManager?.popBackStack()
                mActivity?.supportFragmentManager?.popBackStack()

                // When the host is one of the three player activities, the payment bottom sheet is
                // opened through Utils; any other host, or no host, replaces the fragment through
                // tryagainPayment.
                if(mActivity != null){
                    when (mActivity) {
                        is PromoPlayerBaseView -> {
                            Utils().onOpenPaymentBottomsheet(context)
                        }
                        is PlayerBaseView -> {
                            Utils().onOpenPaymentBottomsheet(context)
                        }
                        is SeriesPlayerBaseView -> {
                            Utils().onOpenPaymentBottomsheet(context)
                        }
                        else -> {
                            tryagainPayment()
                        }
                    }
                }else{
                    tryagainPayment()
                }
            }
        }
    }

    /**
     * Sets the success text and receipt id; when paymentFrom is 1 it posts a back press on the
     * current thread's looper 3000 ms later.
     */
    private fun displayTransactionSuccessDetails(currentVideoDetail: VideoPaymentDetail) {
        activityOrderBinding.transctionStatus.text = getString(R.string.transaction_success)
        activityOrderBinding.transactionId.text = currentVideoDetail.receiptId
        Log.e("Transaction Successful", currentVideoDetail.paymentFrom.toString())
        if (currentVideoDetail.paymentFrom == 1) {
            Handler().postDelayed({
                mActivity!!.onBackPressed()
            }, 3000)
        }
    }

    /**
     * Reuses the same TransparentPaymentFragment arguments as the change-method button, with the
     * current shoDetailData.
     */
    private fun tryagainPayment() {
        onClickActionReplaceFragment?.onItemClicked(
            TransparentPaymentFragment.newInstance(shoDetailData, false, false, false)
        )
    }

    private fun initPaymentObserver() {
        detailsViewModel.getShoDetailsResponse().observe(viewLifecycleOwner) { it1 ->
            getShoDetailsResponse(it1)
        }

        detailsViewModel.getShoLiveDetailsResponse().observe(viewLifecycleOwner) {
            getShoLiveDetailsResponse(it)
        }

        // Runs for every coin-payment result, whatever its status. Because isCoinBurnApiRequired
        // is already false, the reload below feeds checkPaymentStatus; the slug must be non-null
        // or the !! throws.
        detailsViewModel.getWatchShoSeriesApiResponse().observe(viewLifecycleOwner) {
            // Reload the details and update the locally stored coin balance

            if (shoDetailData?.shoType != null && shoDetailData?.shoType == 4) {
                detailsViewModel.hitLiveDetailsApiResponse(shoDetailData?.slug!!)
            } else {
                detailsViewModel.hitDetailsApiResponse(shoDetailData?.slug!!)
            }

            // The deduction uses the first price only; for example, 50 stored coins with a
            // coinValue of 20 stores 30.
            if (it?.status == Resource.ErrorStatus.SUCCESS && shoDetailData?.prices != null) {
                if (shoDetailData?.prices == null || shoDetailData!!.prices.size != 0) {
                    val updatedCoinValue =
                        DatabaseHelper().userAvailableCoins - (shoDetailData!!.prices[0].coinValue)
                    DatabaseHelper().insertUserCoinAfterPayment(updatedCoinValue)
                }
            }
            Utils().sendMoneyBuredApiUpdate(mActivity)
        }

    }

    /**
     * Success means errorResponse is present with HTTP code 200; ERROR and FAILURE dismiss the
     * progress dialog, and any other status is ignored.
     */
    private fun getShoDetailsResponse(it: Resource<DetailsResponse>?) {
        if (it?.errorResponse != null && it.errorResponse!!.code() == 200) {
            apiCalledCount++
            shoDetailData = it.data?.response?.resShoDetails
            Utils().sendMoneyBuredApiUpdate(mActivity)
            if (isCoinBurnApiRequired) {
                // Null or empty prices go to updateDonationDetails, which reloads without paying.
                // Otherwise the first price is paid in coins.
                if (shoDetailData?.prices != null) {
                    if (shoDetailData?.prices != null && shoDetailData!!.prices.size == 0) {
                        updateDonationDetails()
                    } else {
                        // Arguments are first-price coinValue, currency, the constant 1, pid,
                        // first-price amount, shoType and studioId; the result arrives in the
                        // getWatchShoSeriesApiResponse observer.
                        detailsViewModel.hitPayAvailableCoinToPlayShoSeries(
                            shoDetailData?.prices?.get(0)?.coinValue,
                            shoDetailData?.prices?.get(0)?.currency,
                            1,
                            shoDetailData?.pid,
                            shoDetailData?.prices?.get(0)?.amount,
                            shoDetailData?.shoType,
                            shoDetailData?.studioId
                        )
                    }
                } else {
                    updateDonationDetails()
                }
                // Cleared after either path, so the next successful response, which is the reload
                // from either path, reaches checkPaymentStatus.
                isCoinBurnApiRequired = false
            } else {
                checkPaymentStatus()
            }
        } else if (it?.status == Resource.ErrorStatus.ERROR) {
            progressLoading.dismiss()
            Log.e("OrderDetails", "Error")
        } else if (it?.status == Resource.ErrorStatus.FAILURE) {
            progressLoading.dismiss()
            Log.e("OrderDetails", "Failure")
        }
    }

    /**
     * Requests details again (live for shoType 4) so the following response, with the flag now
     * false, reaches checkPaymentStatus; it needs a non-null slug.
     */
    private fun updateDonationDetails() {
        if (shoDetailData?.shoType != null && shoDetailData?.shoType == 4) {
            detailsViewModel.hitLiveDetailsApiResponse(shoDetailData?.slug!!)
        } else {
            detailsViewModel.hitDetailsApiResponse(shoDetailData?.slug!!)
        }
        Utils().sendMoneyBuredApiUpdate(mActivity)
    }

    /**
     * Mirrors getShoDetailsResponse, except the details object is the response itself, and null or
     * empty prices are checked in one condition.
     */
    private fun getShoLiveDetailsResponse(it: Resource<LiveDetailsResponse>?) {
        if (it?.errorResponse != null && it.errorResponse!!.code() == 200) {
            apiCalledCount++
            shoDetailData = it.data?.response
            Utils().sendMoneyBuredApiUpdate(mActivity)
            if (isCoinBurnApiRequired) {
                if (shoDetailData?.prices == null || shoDetailData?.prices?.size == 0) {
                    updateDonationDetails()
                } else {
                    detailsViewModel.hitPayAvailableCoinToPlayShoSeries(
                        shoDetailData?.prices?.get(0)?.coinValue,
                        shoDetailData?.prices?.get(0)?.currency,
                        1,
                        shoDetailData?.pid,
                        shoDetailData?.prices?.get(0)?.amount,
                        shoDetailData?.shoType,
                        shoDetailData?.studioId
                    )
                }
                isCoinBurnApiRequired = false
            } else {
                checkPaymentStatus()
            }
        } else if (it?.status == Resource.ErrorStatus.ERROR) {
            progressLoading.dismiss()
            Log.e("OrderDetails", "Error")
        } else if (it?.status == Resource.ErrorStatus.FAILURE) {
            progressLoading.dismiss()
            Log.e("OrderDetails", "Failure")
        }
    }

    /**
     * Re-reads the record so that a status written while the requests ran is seen. On "2" it
     * dismisses the dialog, pops two entries and opens the player unless this is a donation or
     * paymentFrom is 1; any other status only dismisses the dialog.
     */
    private fun checkPaymentStatus() {
        val currentVideoDetails = DatabaseHelper().currentVideoPaymentDetails
        if (currentVideoDetails != null && currentVideoDetails.paymentStatus == "2") {
            progressLoading.dismiss()
            mActivity!!.supportFragmentManager.popBackStack()
            mActivity!!.supportFragmentManager.popBackStack()
            if (!isDonation) {
                if (currentVideoDetails.paymentFrom != 1) {
                    if (currentVideoDetails.shoType == 4) {
                        onClickLiveWatch(shoDetailData)
                    } else {
                        onClickContinueWatch(shoDetailData)
                    }
                }
            }
        } else {
            progressLoading.dismiss()
        }
    }

    private fun onClickLiveWatch(shows: Data?) {
        if (shows != null) {
            // A publishStatus of 0, 1 or 2 returns without opening anything; any other value, or
            // null, continues. A null shows skips this check.
            when (shows.publishStatus) {
                0 -> {
                    return
                }
                1 -> {
                    return
                }
                2 -> {
                    return
                }
            }
        }

        // A host that is a player, including the live player, is finished first so the new player
        // replaces it rather than stacking on it.
        if (mActivity is PromoPlayerBaseView || mActivity is PlayerBaseView || mActivity is SeriesPlayerBaseView || mActivity is LiveStreamingPlayer) {
            mActivity!!.finish()
        }
        val hlsUrl: String? = shows?.hlsUrl
        // A non-empty hlsUrl is required; otherwise a failure snackbar is shown instead.
        if (shows != null && hlsUrl != null && hlsUrl.isNotEmpty()) {
            val intent = Intent(activity, LiveStreamingPlayer::class.java)
            intent.putExtra("video_url", hlsUrl)
            intent.putExtra("publish_status", shows.publishStatus)
            intent.putExtra("master_title", shows.title?.trim()?.toString())
            intent.putExtra("slug", shows.slug)
            intent.putExtra("id", shows.pid)
            intent.putExtra("studio_id", shows.studioId)
            startActivity(intent)
        } else {
            snackBarBuilder(
                context,
                "failure",
                context?.getString(R.string.sorry_no_live_found) + context?.getString(R.string.live)
            )
        }
    }

    private fun onClickContinueWatch(Shows: Data?) {
        // Only the three on-demand player hosts are finished here; a LiveStreamingPlayer host
        // stays open.
        if (mActivity is PromoPlayerBaseView || mActivity is PlayerBaseView || mActivity is SeriesPlayerBaseView) {
            mActivity!!.finish()
        }
        val showType = Shows?.shoType.toString()
        // Playback needs at least one media item whose first entry has a non-null id.
        if (Shows?.media != null && Shows.media.isNotEmpty() && Shows.media[0].id != null) {
            playerRedirection(Shows)
        } else {
            snackBarBuilder(
                context,
                "failure",
                context?.getString(R.string.sorry_no_videos_found) + Utils.checkResponse(
                    { showType == "1" },
                    { context?.getString(R.string.sho_lable) },
                    { context?.getString(R.string.series_lable) })
            )
        }
    }

    private fun playerRedirection(Shows: Data?) {
        var intent: Intent
        val showType = Shows?.shoType.toString()
        // While a cast session is connected, playback is handed to Utils.castingOrderPlayer and no
        // player intent is started.
        if (CastingHelper.isCastConnectionEnabled()) {
            Utils().castingOrderPlayer(Shows!!,context)
        } else {
            intent = Intent(activity, PlayerBaseView::class.java)
            intent.putExtra("master_title", Shows!!.title)
            intent.putExtra("id", Shows.media[0].id)
            intent.putExtra("slug", Shows.media[0].slug)
            // Type "1" clears the shared episode list and plays the first media item; for any type
            // other than "1" or "2", the single-video intent is used unchanged.
            if (showType == "1") {
                if (AppController.episodeArrayList.isNotEmpty()) {
                    AppController.episodeArrayList.clear()
                }
            } else if (showType == "2") {
                // Type "2" switches to the series player, which opens at the first entry of the
                // shared episode list; an empty list shows a snackbar and returns without starting
                // anything.
                if (AppController.episodeArrayList.isNotEmpty()) {
                    intent = Intent(activity, SeriesPlayerBaseView::class.java)
                    intent.putExtra("master_title", AppController.episodeArrayList[0].title)
                    intent.putExtra("series_name", Shows.title)
                    intent.putExtra("title", Shows.title)
                    intent.putExtra("id", AppController.episodeArrayList[0].pid)
                    intent.putExtra("slug", AppController.episodeArrayList[0].slug)
                } else {
                    snackBarBuilder(
                        context,
                        "failure",
                        context?.getString(R.string.no_episodes_available) + Shows.title
                    )
                    return
                }
            }
            // The type is sent as a string, for example "2", along with an empty subtitle list.
            intent.putExtra("shoType", showType)
            intent.putExtra("sub_title_list", ArrayList<String>())
            startActivity(intent)
        }
    }

    /**
     * Both onDestroyView and onDestroy clear the shared flag.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isFragmentActive = false
    }

    override fun onDestroy() {
        super.onDestroy()
        isFragmentActive = false
    }
}
