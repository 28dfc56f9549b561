/*
 * Shows the result of a payment and, after a success, moves on to the paid content. The arguments
 * written by newInstance supply the transaction id, the payment status (only 2 shows the success
 * layout), a paymentFrom flag, a sho type and slug, and a donation flag. When paymentFrom is not
 * 1, the fragment fetches the sho details through DetailsViewModel and spends coins for the first
 * price on the first usable response. It then fetches the details again, and that second response
 * runs checkPaymentStatus, which pops the screen and opens the live or on-demand player. When
 * paymentFrom is 1, no request is made and a success screen closes itself after three seconds. The
 * button handlers pop the back stack, retry the payment or toggle the shared payment method.
 */
package com.dallatia.payment.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import kotlin.jvm.JvmStatic

/**
 * Fragment that renders either the success or the failed layout of one payment, and drives the
 * follow-up detail and coin requests.
 */
class OrderDetailStripeView : BaseFragment() {

    private lateinit var activityOrderBinding: ActivityOrderDetailsBinding
    private lateinit var detailsViewModel: DetailsViewModel
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    /**
     * An empty value means the order was cancelled and has no transaction to show.
     */
    private var transcID: String = ""
    /**
     * Only 2 is treated as success; every other value shows the failed layout.
     */
    private var paymentStatus: Int = 0
    /**
     * A value of 1 skips the whole detail-fetch and coin flow, and also skips the automatic player
     * redirection.
     */
    private var paymentFrom: Int = 0
    private var apiCalledCount = 0
    /**
     * Stays null until the first usable details response arrives, and is replaced by each later
     * one.
     */
    private var shoDetailData: Data? = null
    /**
     * Initialized only when paymentFrom is not 1; every dismiss is on a path reached through
     * observers that are registered only in that same case.
     */
    private lateinit var progressLoading: ProgressDialogDarkBackground
    /**
     * True until the first usable details response starts the coin spend; after that, details
     * responses go to checkPaymentStatus instead.
     */
    private var isCoinBurnApiRequired = true
    /**
     * 4 selects the live details endpoint and the live player; any other value uses the on-demand
     * ones.
     */
    private var shoType: Int = 0
    private var videoSlug: String = ""
    private var isDonation: Boolean? = false
    /**
     * Main-looper handler for the delayed self-close; its pending callbacks are removed in
     * onDestroyView.
     */
    private val closeHandler = Handler(Looper.getMainLooper())


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activityOrderBinding = ActivityOrderDetailsBinding.inflate(inflater, container, false)
        // A missing argument is read as an empty id, so the failed screen shows "order
        // cancelled".
        transcID = arguments?.getString(TRANSCATIONID) ?: ""
        // Each !! throws if the fragment has no arguments bundle, so it must be built through
        // newInstance. getInt falls back to 0 for a missing key, but getString for SLUG returns
        // null and throws here unless the key was written.
        paymentFrom = arguments?.getInt(PAYMENTFROM, 0)!!
        paymentStatus = arguments?.getInt(PAYMENTSTATUS, 0)!!
        shoType = arguments?.getInt(SHOTYPE, 0)!!
        videoSlug = arguments?.getString(SLUG)!!
        // Declared nullable, but it always receives a non-null value here.
        isDonation = arguments?.getBoolean(ISDONATION, false)!!
        return activityOrderBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Companion flag shared by every instance; it is true from here until onDestroyView or
        // onDestroy.
        isFragmentActive = true
        Log.e("DonationSuccess", "" + transcID)
        detailsViewModelFactory = DetailsViewModelFactory()
        // The view model is scoped to this fragment, so its LiveData outlives view recreation but
        // not the fragment.
        detailsViewModel =
            ViewModelProvider(this, detailsViewModelFactory)[DetailsViewModel::class.java]
        // Must run after detailsViewModel is assigned, because initView issues the first details
        // request and registers observers on it.
        initView()
        tryAgainClickListener()
        activityOrderBinding.orderCancel?.setOnClickListener {
            // When redirectionFromDashBoard is set, the back dispatcher handles leaving; otherwise
            // a single fragment is popped.
            if (DashboardBaseView.redirectionFromDashBoard) {
                mActivity?.onBackPressedDispatcher?.onBackPressed()
                (activity as? DashboardBaseView)?.navigationVisible
            } else {
                mActivity?.supportFragmentManager?.popBackStack()
            }
        }
        // Donations offer no retry, so the try-again button is removed from the layout.
        if (isDonation == true) {
            activityOrderBinding.orderTryAgain.setVisibility(View.GONE)
        }

        activityOrderBinding.ivOrderCancel?.setOnClickListener {
            // Same exit behaviour as orderCancel.
            if (DashboardBaseView.redirectionFromDashBoard) {
                mActivity?.onBackPressedDispatcher?.onBackPressed()
                (activity as? DashboardBaseView)?.navigationVisible
            } else {
                mActivity?.supportFragmentManager?.popBackStack()
            }
        }
        activityOrderBinding.orderChangeMethod.setOnClickListener {
            // Pops this screen, then flips the shared method: 0 becomes 1, and any other value
            // becomes 0.
            mActivity!!.supportFragmentManager.popBackStack()
            if (Constants.PAYMENT_METHOD == 0) {
                Constants.PAYMENT_METHOD = 1
            } else {
                Constants.PAYMENT_METHOD = 0
            }
        }
    }

    /**
     * Display transaction success and failed details
     *
     */
    private fun initView() {
        // With paymentFrom 1, no progress dialog, request or observer is set up.
        if (paymentFrom != 1) {
            progressLoading = ProgressDialogDarkBackground(requireActivity())
            progressLoading.showProgress()
            if (shoType == 4) {
                detailsViewModel.hitLiveDetailsApiResponse(videoSlug)
            } else {
                detailsViewModel.hitDetailsApiResponse(videoSlug)
            }
            initPaymentObserver()
        }
        Log.e("PAyment_Success", paymentStatus.toString())
        // INVISIBLE keeps the dashed view's space in the layout, while GONE removes the two
        // containers entirely.
        if (paymentStatus == 2) {
            activityOrderBinding.clTransSuccess.setVisibility(View.GONE)
            activityOrderBinding.dashedView.setVisibility(View.INVISIBLE)
            activityOrderBinding.clTransFailed.setVisibility(View.GONE)
            activityOrderBinding.ivTransStatusSuccess.setVisibility(View.VISIBLE)
            activityOrderBinding.ivTransStatusFailure.setVisibility(View.GONE)
            displayTransactionSuccessDetails()
            Utils().sendMoneyBuredApiUpdate(context)
            // Pops two back-stack entries, then opens the player for non-donations with whatever
            // shoDetailData holds. If details have not arrived, it is null and the player methods
            // end in a failure snackbar.
            activityOrderBinding.orderPlayNow.setOnClickListener {
                mActivity!!.supportFragmentManager.popBackStack()
                mActivity!!.supportFragmentManager.popBackStack()
                if (isDonation != true) {
                    redirectionOnPaymentSuccess()
                }
            }
        } else {
            displayTransactionFailedDetails()
        }
    }

    private fun redirectionOnPaymentSuccess() {
        // Does nothing when paymentFrom is 1, because shoDetailData is never loaded in that case.
        if (paymentFrom != 1) {
            when (shoType) {
                4 -> {
                    onClickLiveWatch(shoDetailData)
                }

                else -> {
                    onClickContinueWatch(shoDetailData)
                }
            }
        }
    }

    /**
     * Handles the try again click.
     *
     */
    private fun tryAgainClickListener() {
        activityOrderBinding.orderTryAgain.setOnClickListener {
            // From the dashboard, this only goes back. Otherwise, with paymentFrom not 1, it pops
            // two entries and retries; with paymentFrom 1, it pops one.
            if (DashboardBaseView.redirectionFromDashBoard) {
                mActivity?.onBackPressedDispatcher?.onBackPressed()
                (activity as? DashboardBaseView)?.navigationVisible
            } else {
                if (paymentFrom != 1) {
                    mActivity?.supportFragmentManager?.popBackStack()
                    mActivity?.supportFragmentManager?.popBackStack()
                    // Player hosts reopen the payment bottom sheet, and any other host gets
                    // TransparentPaymentFragment through onClickActionReplaceFragment.
                    if (mActivity != null && ((mActivity is PromoPlayerBaseView || mActivity is PlayerBaseView || mActivity is SeriesPlayerBaseView))) {
                        Utils().onOpenPaymentBottomsheet(context)
                    } else {
                        tryagainPayment()
                    }
                } else {
                    mActivity?.supportFragmentManager?.popBackStack()
                }
            }
        }
    }

    /**
     * Display transaction success details.
     *
     */
    private fun displayTransactionSuccessDetails() {
        activityOrderBinding.transctionStatus.text = getString(R.string.transaction_success)
        activityOrderBinding.transactionId.text = transcID
        Log.e("Transaction Successful", paymentFrom.toString())
        if (paymentFrom == 1) {
            // Closes the screen after 3000 ms; onDestroyView removes this callback so it cannot
            // fire once the view is gone.
            closeHandler.postDelayed({
                mActivity?.onBackPressed()
            }, 3000)
        }
    }

    /**
     * Display transaction failed details.
     *
     */
    fun displayTransactionFailedDetails(): Boolean {
        activityOrderBinding.clTransSuccess.setVisibility(View.GONE)
        activityOrderBinding.clTransFailed.setVisibility(View.VISIBLE)
        activityOrderBinding.ivTransStatusSuccess.setVisibility(View.GONE)
        activityOrderBinding.ivTransStatusFailure.setVisibility(View.VISIBLE)
        // For example, newInstance with a null id stores null, onCreateView reads it back as "",
        // and this branch shows "order cancelled" and hides the id.
        if (transcID == "") {
            activityOrderBinding.transctionStatus.text = getString(R.string.order_cancelled)
            activityOrderBinding.transactionId.setVisibility(View.GONE)
            activityOrderBinding.constraintLayout15.setVisibility(View.INVISIBLE)
        } else {
            activityOrderBinding.paymentFailedMessage.setVisibility(View.GONE)
            activityOrderBinding.constraintLayout15.setVisibility(View.VISIBLE)
            activityOrderBinding.transactionId.text = transcID
            activityOrderBinding.transctionStatus.text = getString(R.string.transaction_failed)
        }
        // Always returns true.
        return true
    }

    /**
     * Redirect to the try again payment fragment
     *
     */
    private fun tryagainPayment() {
        // Passes shoDetailData as it stands, which is null if no details response has been handled
        // yet.
        onClickActionReplaceFragment?.onItemClicked(
            TransparentPaymentFragment.newInstance(
                shoDetailData,
                false,
                false,
                false
            )
        )
    }

    companion object {
        /**
         * Lives in the companion, so all instances read and write the same value.
         */
        var isFragmentActive = false
        const val TRANSCATIONID = "transcationID"
        const val PAYMENTFROM = "paymentFrom"
        const val PAYMENTSTATUS = "paymentstatus"
        const val SHOTYPE = "shoType"
        const val SLUG = "videoSlug"
        const val ISDONATION = "isDonation"

        @JvmStatic
        fun newInstance(
            transcID: String?,
            paymentFrom: Int,
            paymentStatus: Int,
            shoType: Int,
            slug: String,
            isDonation: Boolean
        ): OrderDetailStripeView {
            val fragment = OrderDetailStripeView()
            val bundle = Bundle()
            // A null id is allowed here; onCreateView turns it into an empty string.
            bundle.putString(TRANSCATIONID, transcID)
            bundle.putInt(PAYMENTFROM, paymentFrom)
            bundle.putInt(PAYMENTSTATUS, paymentStatus)
            bundle.putInt(SHOTYPE, shoType)
            bundle.putString(SLUG, slug)
            bundle.putBoolean(ISDONATION, isDonation)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Observes the sho details and coin payment responses.
     *
     */
    private fun initPaymentObserver() {
        // All three observers use viewLifecycleOwner, so they stop with the view rather than with
        // the fragment.
        detailsViewModel.getShoDetailsResponse().observe(viewLifecycleOwner) {
            getShoDetailsResponse(it)
        }
        detailsViewModel.getShoLiveDetailsResponse().observe(viewLifecycleOwner) {
            getShoLiveDetailsResponse(it)
        }
        // Fires after the coin spend. It always fetches the details again, whatever the spend
        // status, and that response arrives with isCoinBurnApiRequired false, so it goes to
        // checkPaymentStatus.
        detailsViewModel.getWatchShoSeriesApiResponse().observe(viewLifecycleOwner) {
            val slug = shoDetailData?.slug
            if (shoDetailData?.shoType == 4) {
                // Both !! calls throw if shoDetailData or its slug is null at this point.
                detailsViewModel.hitLiveDetailsApiResponse(slug!!)
            } else {
                detailsViewModel.hitDetailsApiResponse(slug!!)
            }


            // The local balance drops by the first price's coinValue. For example, 50 available
            // coins and a coinValue of 20 store 30. Nothing is deducted when the spend did not
            // succeed or prices is null or empty.
            if (it?.status == Resource.ErrorStatus.SUCCESS && shoDetailData?.prices != null && shoDetailData?.prices?.size != 0) {
                val userAvailableCoin = (DatabaseHelper().getUserAvailableCoins() -
                        shoDetailData!!.prices[0].coinValue)
                DatabaseHelper().insertUserCoinAfterPayment(userAvailableCoin)
            }
            Utils().sendMoneyBuredApiUpdate(mActivity)
        }
    }

    private fun getShoDetailsResponse(it: Resource<DetailsResponse>) {
        // A response is usable only when errorResponse is present with code() 200. ERROR and
        // FAILURE just close the progress dialog, and any other state is ignored.
        if (it.errorResponse != null && it.errorResponse?.code() == 200) {
            apiCalledCount++
            shoDetailData = it.data?.response?.resShoDetails
            Utils().sendMoneyBuredApiUpdate(mActivity)
            // On the first usable response, a sho with no prices skips the coin spend and
            // refetches directly. Otherwise, the first price's coinValue, currency and amount are
            // spent, with 1 as a fixed argument.
            if (isCoinBurnApiRequired) {
                if (shoDetailData?.prices == null || shoDetailData?.prices?.size == 0) {
                    updateDonationDetails()
                } else {
                    detailsViewModel.hitPayAvailableCoinToPlayShoSeries(
                        shoDetailData?.prices?.get(0)?.coinValue,
                        shoDetailData?.prices?.get(0)?.currency, 1, shoDetailData?.pid,
                        shoDetailData?.prices?.get(0)?.amount, shoDetailData?.shoType,
                        shoDetailData?.studioId
                    )
                }
                // Cleared on both branches, so exactly one spend or direct refetch happens per
                // fragment instance.
                isCoinBurnApiRequired = false
            } else {
                checkPaymentStatus()
            }
        } else if (it.status == Resource.ErrorStatus.ERROR) {
            progressLoading.dismiss()
            Log.e("OrderDetails", "Error")
        } else if (it.status == Resource.ErrorStatus.FAILURE) {
            progressLoading.dismiss()
            Log.e("OrderDetails", "Failure")
        }
    }

    /**
     * Refetches the details without spending coins, so the next response reaches
     * checkPaymentStatus. The same slug!! rule applies here.
     */
    private fun updateDonationDetails() {
        val slug = shoDetailData?.slug
        if (shoDetailData?.shoType == 4) {
            detailsViewModel.hitLiveDetailsApiResponse(slug!!)
        } else {
            detailsViewModel.hitDetailsApiResponse(slug!!)
        }
        Utils().sendMoneyBuredApiUpdate(mActivity)
    }

    /**
     * Mirrors getShoDetailsResponse for live shos; a null resource matches no branch and is
     * ignored.
     */
    private fun getShoLiveDetailsResponse(it: Resource<LiveDetailsResponse>?) {
        if (it?.errorResponse != null && it.errorResponse?.code() == 200) {
            apiCalledCount++
            shoDetailData = it.data?.response
            Utils().sendMoneyBuredApiUpdate(mActivity)
            if (isCoinBurnApiRequired) {
                if (shoDetailData?.prices == null || shoDetailData?.prices?.size == 0) {
                    updateDonationDetails()
                } else {
                    detailsViewModel.hitPayAvailableCoinToPlayShoSeries(
                        shoDetailData?.prices?.get(0)?.coinValue,
                        shoDetailData?.prices?.get(0)?.currency, 1, shoDetailData?.pid,
                        shoDetailData?.prices?.get(0)?.amount, shoDetailData?.shoType,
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
     * On success, this pops one entry and redirects only for non-donations. paymentFrom is never 1
     * here, because only the observers reach this method. A non-success status just closes the
     * dialog.
     */
    private fun checkPaymentStatus() {
        if (paymentStatus == 2) {
            progressLoading.dismiss()
            mActivity!!.supportFragmentManager.popBackStack()
            if (!(isDonation == true) && !(paymentFrom == 1)) {
                when (shoType) {
                    4 -> {
                        onClickLiveWatch(shoDetailData)
                    }

                    else -> {
                        onClickContinueWatch(shoDetailData)
                    }
                }
            }
        } else {
            progressLoading.dismiss()
        }
    }

    /**
     * Opens the live player for the sho.
     *
     */
    private fun onClickLiveWatch(shoDetailData: Data?) {
        // Publish statuses 0, 1 and 2 are not playable yet
        when (shoDetailData?.publishStatus) {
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
        // Finishes the host activity first when it is itself a player, including the live player,
        // before the new player starts.
        if (mActivity is PromoPlayerBaseView || mActivity is PlayerBaseView || mActivity is SeriesPlayerBaseView || mActivity is LiveStreamingPlayer) {
            mActivity!!.finish()
        }


        val hlsUrl = shoDetailData?.hlsUrl
        // Needs a non-empty hlsUrl. The title is trimmed and the publish status, slug, pid and
        // studio id travel as extras.
        if (shoDetailData != null && !hlsUrl.isNullOrEmpty()) {
            startActivity(
                Intent(activity, LiveStreamingPlayer::class.java)
                    .putExtra("video_url", hlsUrl)
                    .putExtra("publish_status", shoDetailData.publishStatus)
                    .putExtra("master_title", shoDetailData.title?.trim())
                    .putExtra("slug", shoDetailData.slug)
                    .putExtra("id", shoDetailData.pid)
                    .putExtra("studio_id", shoDetailData.studioId)
            )
        } else {
            snackBarBuilder(
                context, "failure",
                context?.getString(R.string.sorry_no_live_found) + context?.getString(R.string.live)
            )
        }
    }

    /**
     * Opens the player for the sho.
     *
     */
    private fun onClickContinueWatch(watchShoData: Data?) {
        // Unlike onClickLiveWatch, the live player host is not finished here.
        if (mActivity is PromoPlayerBaseView || mActivity is PlayerBaseView || mActivity is SeriesPlayerBaseView) {
            mActivity!!.finish()
        }
        // A null watchShoData gives the string "null", which selects the series label. shoType 1
        // gives the sho label.
        val shoTyp = watchShoData?.shoType.toString()
        val mediaList = watchShoData?.media

        // Playback needs at least one media item whose first id is not null.
        if (watchShoData != null && !mediaList.isNullOrEmpty() && mediaList.first().id != null) {
            playerRedirection(watchShoData)
        } else {
            snackBarBuilder(
                context, "failure",
                context?.getString(R.string.sorry_no_videos_found) +
                        Utils.checkResponse(
                            { shoTyp == "1" },
                            { context?.getString(R.string.sho_lable) },
                            { context?.getString(R.string.series_lable) }
                        )
            )
        }
    }

    private fun playerRedirection(watchMediaData: Data) {
        val shoType = watchMediaData.shoType.toString()
        // While a cast connection is active, playback goes to castingOrderPlayer and no activity
        // is started.
        if (CastingHelper.isCastConnectionEnabled()) {
            Utils().castingOrderPlayer(watchMediaData, context)
        } else {
            var intent =
                Intent(activity, PlayerBaseView::class.java)
                    .putExtra("master_title", watchMediaData.title)
                    .putExtra("id", watchMediaData.media.first().id)
                    .putExtra("slug", watchMediaData.media.first().slug)
            // Type 1 clears the shared episode list. Type 2 requires that list to be non-empty and
            // switches to SeriesPlayerBaseView on its first episode. Any other type keeps the
            // PlayerBaseView intent and leaves the list alone.
            if (shoType == "1") {
                if (AppController.getEpisodeArrayList().isNotEmpty()) {
                    AppController.getEpisodeArrayList().clear()
                }
            } else if (shoType == "2") {
                if (AppController.getEpisodeArrayList().isEmpty()) {
                    snackBarBuilder(
                        context, "failure",
                        context?.getString(R.string.no_episodes_available) + watchMediaData.title
                    )
                    return
                } else {
                    intent =
                        Intent(activity, SeriesPlayerBaseView::class.java)
                            .putExtra("master_title", AppController.getEpisodeArrayList().first().title)
                            .putExtra("series_name", watchMediaData.title)
                            .putExtra("title", watchMediaData.title)
                            .putExtra("id", AppController.getEpisodeArrayList().first().pid)
                            .putExtra("slug", AppController.getEpisodeArrayList().first().slug)
                }
            }
            // shoType is sent as a String, along with an empty subtitle list.
            intent.putExtra("shoType", shoType).putExtra(
                "sub_title_list",
                ArrayList<String>()
            )
            startActivity(intent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the pending delayed close so it cannot call onBackPressed after the view is
        // destroyed.
        closeHandler.removeCallbacksAndMessages(null)
        isFragmentActive = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared again here as well, in case the fragment is destroyed after onDestroyView has
        // already run.
        isFragmentActive = false
    }
}
