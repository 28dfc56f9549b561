package com.dallatia.shodetailpage.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.google.android.exoplayer2.Player
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textview.MaterialTextView
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.Constants
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.app.VideoCardType
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.SeriesOfflineDownload
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.model.Data
import com.dallatia.offlinedownload.services.DownloadServices
import com.dallatia.offlinedownload.view.DownloadHandlerFragment
import com.dallatia.payment.model.PaymentDetailsResponse
import com.dallatia.payment.view.PaymentCheckoutFragment
import com.dallatia.player.fragments.FeelersFragment
import com.dallatia.player.interfaces.DonationPayment
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.views.ProgressDialogDarkBackground
import com.dallatia.views.customview.SimpleCustomSnackbar
import java.io.File

@SuppressLint("ParcelCreator")
class DetailPageBaseView : DownloadHandlerFragment(), View.OnClickListener,
    AppBarLayout.OnOffsetChangedListener, Player.Listener, PromoPlayerListener,
    DonationPayment, Parcelable {

    private lateinit var detailsViewModel: DetailsViewModel
    private lateinit var feelersFragment: FeelersFragment
    private var progressLoading: ProgressDialogDarkBackground? = null
    private var services: DownloadServices? = null
    private var shoDetailData: Data? = null
    private var showhide: Any? = 5
    private var shoTitleName: String = ""
    private var shoDetailSlug: String = ""
    private var selectedEpisodeId: String = ""
    private var slug: String = ""

    // DOWNLOADABLE DATA
    private fun downloadableDataObserver() {
        detailsViewModel.downloadableData.observe(viewLifecycleOwner) { resource ->
            resource?.let {

                // Only a response whose code is 200 is acted on; a null errorResponse or any other
                // code is dropped. shoType 1 takes the single-title path, every other value takes
                // the series path.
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
        detailsViewModel.stripePaymentResponse.observe(viewLifecycleOwner) {
            // The dialog is dismissed on every emission, including non-200 ones.
            progressLoading?.dismiss()
            it?.let {
                if (it.errorResponse?.code() == 200) {
                    handleStripePayment(it)
                }
            }
        }
    }


    private fun handleStripePayment(resource: Resource<PaymentDetailsResponse>) {
        val bundle = Bundle()
        bundle.putString("VIDEO_ID", shoDetailData?.pid)
        bundle.putInt("VIDEO_SHO_TYPE", shoDetailData?.shoType ?: 0)
        bundle.putString("VIDEO_SLUG", shoDetailData?.slug)
        // A null classification throws NullPointerException here, before the checkout fragment is
        // opened.
        bundle.putInt("PAYMENT_TYPE", resource.data?.response?.classification!!)
        bundle.putString("CHECK_OUT_URL", resource.data?.response?.sessionUrl)
        // Checkout opens after a fixed 1000 ms delay on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            progressLoading?.dismiss()
            onClickActionReplaceFragment?.onItemClickedAddFragmentWithAnimationTransition(
                PaymentCheckoutFragment(), bundle
            )
        }, 1000L)
    }


    private fun downloadDetailsForSho(resource: Resource<DetailsResponse>) {
        // The key has the form "calnenex_<slug>_gskey_<userId>", so slug "abc" and user 42 give
        // "calnenex_abc_gskey_42".
        val key = "calnenex_" + shoDetailSlug + "_gskey_" + (DatabaseHelper().userId)
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // The path is plain string concatenation with no separator added here, so any slash
        // between parts must come from R.string.calnenex.
        val downloadPath = path.toString() + context?.getString(R.string.calnenex) + shoTitleName
        val calneNexFolder = File(downloadPath)
        // mkdirs also creates missing parent folders, and an existing folder is left as it is.
        if (!calneNexFolder.exists()) {
            calneNexFolder.mkdirs()
        }

        // The folder, the per-user key and the server's signedKey are stored against the pid
        // before decryptMsg runs.
        DatabaseHelper().updateDownloadPathData(
            shoDetailData?.pid,
            downloadPath,
            key,
            resource.data?.response?.signedKey
        )
        decryptMsg()
    }

    private fun downloadDetailsForSeries(resource: Resource<DetailsResponse>) {
        val item = DatabaseHelper().getDownloadedData(downloadSlug)
        // Download folder of the series
        var seriesDownloadPath = item?.downloadPath
        // Create a download folder named as the episode title
        var count = 0
        // The scan keeps the last index whose pid matches. With no match, count stays 0 and the
        // first episode is used.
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
        // The series id is the show pid followed directly by downloadSlug. The status rows below
        // use the same concatenation as their key.
        val episodeInfo =
            SeriesOfflineDownload(
                selectedEpisodeId,
                shoDetailData?.pid + Companion.downloadSlug,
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
        // When no download is running, this episode starts the service now with status 0.
        // Otherwise it is queued with status 4 and the service is not started again.
        if (DownloadServices.isDownloadInProgress() == false) {
            detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                ContextCompat.getColor(mActivity!!, R.color.downloading)
            )
            detailPageBaseView.ivDownloadsInnerIcon.background =
                ContextCompat.getDrawable(mActivity!!, R.drawable.ic_downloading)
            detailPageBaseView.tvShoDownloadsTitle.text = "Downloading..."
            detailPageBaseView.ivChangeDownloadsIcon.progress = 0
            DatabaseHelper().storeOfflineDataStatus(
                shoDetailData?.pid!! + Companion.downloadSlug,
                0
            )
            services = DownloadServices()
            // The Intent only uses the class of the instance created above, and it asks for a
            // redownload.
            val download = Intent(mActivity, services!!::class.java)
            download.putExtra(Constants.INTENT_KEY_REDOWNLOAD_REQUIRED, true)
            mActivity?.startService(download)
        } else {
            SimpleCustomSnackbar.make(
                detailPageBaseView.parent,
                "Download added in Queue",
                -1,
                null,
                R.drawable.ic_order_success,
                null, ContextCompat.getColor(requireContext(), R.color.black_1)
            )?.show()

            // Status 4 means queued and matches the value stored below.
            Utils().sendDownloadStatusAction(
                slug = slug,
                status = 4,
                0
            )

            // Mark the show as queued in the database
            DatabaseHelper().storeOfflineDataStatus(
                shoDetailData?.pid!! + Companion.downloadSlug,
                4
            )
        }
        // The dialog is dismissed after both the start path and the queued path.
        progressLoading?.dismiss()
    }

    // Add and remove watch later API observers
    private fun watchLaterObserver() {
        detailsViewModel.apiResponseAddWatchLater.observe(viewLifecycleOwner, Observer { resource ->
            resource?.let {
                getApiResponseAddWatchLater(resource)
            }
        })
        detailsViewModel.apiResponseRemoveWatchLater.observe(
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
        // A 200 code shows the details and a 406 code shows the not-available notice. Any other
        // code falls through to the Resource status, where a null resource throws.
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
        // Age-restricted content hides the whole detail layout and skips the rest of this branch,
        // so shoDetailData is not updated and no rating call is made.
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
            // Status is compared as the Double 4.0. With status 4 the message keeps its compound
            // drawables, and any other status clears them first. A null or empty message leaves
            // the view unchanged.
            if (message != null && shoDetailData?.status != null && message != "" && shoDetailData?.status == 4.0) {
                detailPageBaseView.privateMessage.text = message
                detailPageBaseView.privateMessage.visibility = View.VISIBLE
            } else if (message != null && message != "") {
                detailPageBaseView.privateMessage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                detailPageBaseView.privateMessage.text = message
                detailPageBaseView.privateMessage.visibility = View.VISIBLE
            }
            // feelersFragment is lateinit, so reading it before assignment throws. The
            // isInitialized check prevents that.
            if (::feelersFragment.isInitialized && feelersFragment.getIsFragmentActive()) {
                feelersFragment.refreshFeelersDetailAfterPayment(shoDetailData!!)
            }
            updateShoDetailsInUiFromResponse(shoDetailData)
            // Ratings are requested only when a pid is present.
            shoDetailData?.pid?.let { it ->
                detailsViewModel.hitOverAllRatingApi(it)
            }
        }
    }

    // LOADING ERROR
    private fun errorLoading(isLive: Boolean) {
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

    /**
     * true selects the live message and false selects the standard title message.
     */
    private fun isErrorTxt(live: Boolean): CharSequence? {
        return if (live) getString(R.string.live_not__available_msg) else getString(R.string.sho_not__available_msg)
    }


    private fun videoNotAvailable(isLive: Boolean) {
        progressLoading?.showProgress()
        activity?.let {
            it.snackBarBuilder(
                "private",
                isPrivateVideo(it, isLive)
            )
        }
        // After 2000 ms the dialog is dismissed and the page goes back, which leaves the snackbar
        // visible for that time.
        Handler(Looper.getMainLooper()).postDelayed({
            progressLoading?.dismiss()
            mActivity?.onBackPressedDispatcher?.onBackPressed()
            val parent: DashboardBaseView? = activity as? DashboardBaseView
            parent?.navigationVisible
        }, 2000)
    }

    private fun isPrivateVideo(it: FragmentActivity, live: Boolean): String? {
        return if (live) it.resources.getString(R.string.sho_live_private) else it.resources.getString(
            R.string.sho_series_private
        )
    }


}
