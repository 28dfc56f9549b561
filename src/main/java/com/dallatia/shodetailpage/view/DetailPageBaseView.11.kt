package com.dallatia.shodetailpage.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Parcelable
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.material.appbar.AppBarLayout
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseActivity
import com.dallatia.app.Constants
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.model.Data
import com.dallatia.offlinedownload.view.DownloadHandlerFragment
import com.dallatia.player.interfaces.DonationPayment
import com.dallatia.shodetailpage.adapter.ViewPagerAdapter
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.shodetailpage.model.ViewPagerModel
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.abs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@SuppressLint("ParcelCreator")
class DetailPageBaseView : DownloadHandlerFragment(), View.OnClickListener,
        AppBarLayout.OnOffsetChangedListener, Player.Listener, PromoPlayerListener, DonationPayment, Parcelable {

    companion object {
        /**
         * This is a companion field, so every instance of this fragment shares one value and
         * passes it to each details reload.
         */
        private var detailViewLive: Int = 0
    }

    private var slug: String = ""
    private var shoTitleName: String = ""
    private var shoType: String = ""
    private var videoId: String = ""
    private lateinit var detailsViewModel: DetailsViewModel
    private var mLastClickTime: Long = 0
    private lateinit var groupCollapse: AppBarLayout
    private lateinit var groupExpand: Group
    private lateinit var groupView: Toolbar
    private var shoDetailData: Data? = null
    private var isVideoAvailable = false
    private var showhide: Any? = null
    private var offsetVideoPaused: Boolean? = null
    private var isPromoEnded: Boolean? = null
    private var isVideoPaused: Boolean? = null
    private var promoPlayer: SimpleExoPlayer? = null
    private var masterDetailsId: String? = null

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setCoinsMonitization(shoDetailData: Data) {
        isVideoAvailable = true
        detailPageBaseView.moviePriceCoin.visibility = View.VISIBLE
        detailPageBaseView.moviePriceCoinFooter.visibility = View.VISIBLE
        detailPageBaseView.moviePrice.visibility = View.GONE
        detailPageBaseView.moviePriceFooter.visibility = View.INVISIBLE

        // When monetization is 2, the method returns early, leaving the coin views visible and
        // isVideoAvailable true.
        if (shoDetailData.monetization == 2) {
            detailPageBaseView.tvSubscriptionMessage.text = getString(R.string.to_watch_without_ads)
            return
        } else if (shoDetailData.prices != null) {
            detailPageBaseView.tvWith.visibility = View.GONE
            detailPageBaseView.tvWithFooter.visibility = View.GONE
            // Only a non-null price list clears isVideoAvailable, even an empty one. Only the
            // first price is shown, as currency symbol plus formatted amount.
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
                // With no price to show, the coin buttons stop responding to taps.
                detailPageBaseView.moviePriceCoin.isClickable = false
                detailPageBaseView.moviePriceCoinFooter.isClickable = false
            }
        } else {
            detailPageBaseView.moviePriceCoin.isClickable = false
            detailPageBaseView.moviePriceCoinFooter.isClickable = false
        }
    }

    private fun setScheduledMonitization(shoDetailData: Data) {
        // resources needs an attached fragment, so the icon is skipped when mActivity is null. The
        // visibility and date updates below still run.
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
        // scheduledAt is converted from UTC_DATE_FORMAT to REQUIRED_DATE_FORMAT_DMMMYYYY, the same
        // way for header and footer.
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
     * Tab order follows insertion: promos, audios, about, ratings. About and ratings are always
     * present, and the others appear only when their count is above zero.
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

    private fun setSeriesGenreListViewPager(shoDetailData: Data) {
        val list = ArrayList<ViewPagerModel>()
        val promos = ViewPagerModel(getString(R.string.promos), 1)
        val episodes = ViewPagerModel(getString(R.string.episodes), 2)
        val audios = ViewPagerModel(getString(R.string.audios), 3)
        val about = ViewPagerModel(getString(R.string.tab_about), 4)
        val ratings = ViewPagerModel(getString(R.string.user_ratings), 5)
        if (shoDetailData.promosCount > 0) list.add(promos)
        // Episodes need at least one season and one episode, and monetization other than 4.
        if (shoDetailData.seasonsCount > 0 && shoDetailData.episodeCount > 0 && shoDetailData.monetization != 4)
            list.add(episodes)
        if (shoDetailData.audioCount > 0) list.add(audios)
        list.add(about)
        list.add(ratings)
        detailPageBaseView.pager.adapter = ViewPagerAdapter(childFragmentManager, list, shoDetailData, showhide, this)
    }

    /**
     * A live item only ever gets the About tab.
     */
    private fun setLiveGenreListViewPager(shoDetailData: Data) {
        val list = ArrayList<ViewPagerModel>()
        list.add(ViewPagerModel(getString(R.string.tab_about), 4))
        detailPageBaseView.pager.adapter = ViewPagerAdapter(childFragmentManager, list, shoDetailData, showhide, this)
    }

    private fun setTextView(textView: TextView, textViewContent: String) {
        textView.text = textViewContent
    }

    private fun hitWatchLaterApi() {
        if (Utils.checkNetConnection(requireContext())) extendedWatchLaterApiHit()
        else snackBarBuilder(
            context,
            "failure",
            requireContext().resources.getString(R.string.msg_no_internet)
        )
    }

    private fun extendedWatchLaterApiHit() {
        if (DatabaseHelper().getLoggedInStatus()) {
            // Both buttons are disabled so repeated taps do not send further requests from this
            // screen.
            detailPageBaseView.cvWatchLaterHeader.isClickable = false
            detailPageBaseView.cvWatchLaterFooter.isClickable = false
            // The header's tag alone decides the action for both header and footer, with 0 meaning
            // add and anything else meaning remove. The icons flip before the request is made.
            if (detailPageBaseView.cvWatchLaterHeader.tag == 0) {
                detailPageBaseView.ivWatchLater.isActivated = true
                detailPageBaseView.ivWatchLaterFooter.isActivated = true
                val params: MutableMap<String, String> = HashMap()
                Log.d("Jordan1", videoId)
                Log.d("Jordan2", getStudioId())
                params["master_details_id"] = videoId
                params["studio_id"] = getStudioId().toString()
                // Accessing an uninitialised lateinit throws, so before the view model exists the
                // tap changes only the icons.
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

    private fun shareTextUrl(isSelectedPackage: Boolean) {
        try {
            if (Utils.checkNetConnection(requireContext())) {
                // This is a 500 ms double-tap guard on elapsedRealtime, which wall-clock changes
                // do not affect. It only applies when the network check passes.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                // An empty or non-numeric shoType makes toInt throw here, and the outer catch then
                // ends the share with no message. The last argument is 3 for a package-targeted
                // share and 4 otherwise.
                val call = AppController.getRestClient()?.getCalneNexServices()?.hitShareShoSeriesApiRequest(videoId, shoType.toInt(),
                    if (isSelectedPackage) 3 else 4
                )
                // The result is ignored, so the share sheet opens whether or not this request
                // succeeds.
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
                    // This limits the share to one app's package. If the intent cannot be started,
                    // the inner catch shows a snackbar instead of crashing.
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

        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        appBarLayout?.post {
            try {
                // percent is 0 only when the bar is fully collapsed and grows more negative as it
                // expands; with totalScrollRange 600, offset -600 gives 0, -250 gives -350 and
                // -100 gives -500. The work is posted to the bar's queue, and requireActivity
                // throws once the fragment is detached, which the catch logs.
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
                // Within 400 px of full collapse the promo is paused, and offsetVideoPaused
                // records that scrolling, not the user, paused it.
                if (percent >= -400 && promoPlayer?.isPlaying == true) {
                    promoPlayer?.playWhenReady = false
                    offsetVideoPaused = true
                }
                // Expanding past 400 px resumes only when the promo has not ended and is not
                // user-paused, both explicitly false. A null flag blocks the resume, as does
                // active casting.
                if (percent <= -400 && isPromoEnded == false && isVideoPaused == false && !BaseActivity.isCastingActive()) {
                    promoPlayer?.playWhenReady = true
                    offsetVideoPaused = false
                }
            } catch (e: Exception) {
                Logger().logError(e)
            }
        }
    }

    override fun onUserLoginSucceed(booleanExtra: Boolean) {
        // Before the view model exists, a login only triggers the impression request below.
        if (::detailsViewModel.isInitialized) {
            onDownloadedUiData()
            onDetailApiResponse(getDetailViewSlug(), detailViewLive)
            detailPageBaseView.appBarLayout.setExpanded(true, true)
        }
        // The impression request is sent only when the stored login status is true.
        if (DatabaseHelper().getLoggedInStatus()) Utils().hitImpressionApiRequest()
    }

    override fun onInternetAvailable(): Boolean {
        super.onInternetAvailable()
        if (::detailsViewModel.isInitialized) {
            detailPageBaseView.appBarLayout.setExpanded(true, true)
            onDetailApiResponse(getDetailViewSlug(), detailViewLive)
        }
        return true
    }

    override fun onWatchLaterUpdated(): Boolean {
        super.onWatchLaterUpdated()
        if (::detailsViewModel.isInitialized) {
            detailPageBaseView.appBarLayout.setExpanded(true, true)
            onDetailApiResponse(getDetailViewSlug(), detailViewLive)
        }
        return true
    }

    override fun onPaymentApiUpdated(): Boolean {
        super.onPaymentApiUpdated()
        if (::detailsViewModel.isInitialized) onDetailApiResponse(getDetailViewSlug(), detailViewLive)
        return true
    }

    override fun onAmountBurnedApiUpdated() {
        super.onAmountBurnedApiUpdated()
        if (::detailsViewModel.isInitialized) onDetailApiResponse(getDetailViewSlug(), detailViewLive)
    }

    override fun openRatingBottomSheet(id: String) {
        super.openRatingBottomSheet(id)
        Log.e("shoDetailsPage", shoDetailData?.pid.toString())
        Log.e("shoDetailsPage", id)
        // The rating sheet opens only for the item this page shows and only while it is visible.
        // It is delayed one second on the calling thread's looper.
        if (isVisible && masterDetailsId != null && id == masterDetailsId) {
            Handler().postDelayed({ addUserRating() }, 1000)
        }
    }

    private fun startDetailsHeaderShimmer() {
        detailPageBaseView.slDetailsHeader.visibility = View.VISIBLE
        detailPageBaseView.clDetailsShimmer.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the bar's layout space while the shimmer covers it.
        detailPageBaseView.appBarLayout.visibility = View.INVISIBLE
        detailPageBaseView.slDetailsHeader.startShimmer()
    }

    private fun stopDetailsHeaderShimmer() {
        // The bar is shown before the shimmer is hidden, so the header area never appears empty
        // between the two.
        detailPageBaseView.appBarLayout.visibility = View.VISIBLE
        detailPageBaseView.slDetailsHeader.visibility = View.INVISIBLE
        detailPageBaseView.clDetailsShimmer.visibility = View.INVISIBLE
        detailPageBaseView.slDetailsHeader.stopShimmer()
    }

}
