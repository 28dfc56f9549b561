package com.dallatia.shodetailpage.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.Player
import com.google.android.material.appbar.AppBarLayout
import com.dallatia.R
import com.dallatia.app.Constants
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.OfflineDownload
import com.dallatia.databinding.FragmentDetailPageBaseViewBinding
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.model.Data
import com.dallatia.offlinedownload.view.DownloadHandlerFragment
import com.dallatia.payment.view.SubscriptionFragment
import com.dallatia.player.interfaces.DonationPayment
import kotlin.properties.Delegates

@SuppressLint("ParcelCreator")
class DetailPageBaseView : DownloadHandlerFragment(),
    View.OnClickListener,
    AppBarLayout.OnOffsetChangedListener,
    Player.Listener,
    PromoPlayerListener,
    DonationPayment,
    Parcelable {

    private var videoId: String = ""
    private var slug: String = ""
    private var offlineDownloadSeriesData: List<Data>? = null

    private fun showDownloadStatus(offlineData: OfflineDownload, isCompleted: Boolean) {
        if (isCompleted){
            detailPageBaseView.ivChangeDownloadsIcon.progress=100
            detailPageBaseView.tvShoDownloadsTitle.text="Downloaded"
            // Throws if called while mActivity is null.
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
     * true counts downloaded and downloading episodes of the season; false counts only downloaded
     * ones.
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

    /**
     * false always reports 100, i.e. complete.
     */
    private fun dataDBPrecentage(offlineData: OfflineDownload, isCheckExistDownloads: Boolean): Int {
        return if (isCheckExistDownloads)
            offlineData.downloadPercentage
        else
            100
    }

    private fun apiRequestSubscription() {
        DashboardBaseView.setRedirectionFromDashBoard(false)
        val subscriptionFragment: Fragment? = SubscriptionFragment.newInstance(
            1,
            true,
            videoId,
            getStudioId()
        )
        // Nothing happens if the fragment or the replace listener is null.
        subscriptionFragment?.let { onClickActionReplaceFragment?.onItemClicked(it) }
    }

    override fun onEpisodeValueUpdated(seasonId: String) {
        super.onEpisodeValueUpdated(seasonId)
        // The key is the show slug with the season id appended, e.g. "myshow" and "3" give
        // "myshow3". It must be set before onDownloadedUiData() so the refresh reads the new
        // season's rows.
        downloadSlug= detailViewSlug+seasonId
        onDownloadedUiData()
    }

    override fun deleteCurrentEpisode(episodeId: String?) {
        super.deleteCurrentEpisode(episodeId)
        // The record is read before the episode is deleted so its id is still available for the
        // status update. If no record matches, a null id is passed on.
        val offlineData = DatabaseHelper().getDownloadedData(downloadSlug)
        DatabaseHelper().deleteSelectedEpisode(episodeId)
        // The database and the broadcast both use status code 5, so change them together.
        DatabaseHelper().storeOfflineDataStatus(offlineData?.id,5)
        Utils().sendDownloadStatusAction(downloadSlug,5,0)
    }

    override fun onCastingConnectionState(connectionState: Int) {
        super.onCastingConnectionState(connectionState)
        // Values other than 0–4 leave the cast icon and section unchanged.
        when (connectionState) {
            1 -> {
                // The icon is reset before the sheet opens, so a failure there is only logged.
                try {
                    detailPageBaseView.ivCasting.setImageResource(R.drawable.ic_cast)
                    this.openCastConnectionStateBottomSheet()
                }catch (e: Exception){
                    Logger().logError(e)
                }
            }
            2 -> {
                // State 2 changes the UI only when onclickDelay() returns false.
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

    private fun getDeviceName() {}

    private fun onOfflineDownloadSeriesSuccessResponse(offlineDownloadSeriesData: List<Data>) {}

    override fun describeContents(): Int {
        return 0
    }

    companion object{
        /**
         * Shared by every instance and throws if read before it is assigned, so only the most
         * recently bound view is reachable.
         */
        lateinit var detailPageBaseView: FragmentDetailPageBaseViewBinding
        var isDetailAudio: Boolean = false
        var isWatchLater: Int = 0

        /**
         * Reading either slug before it is assigned throws IllegalStateException.
         */
        var detailViewSlug: String by Delegates.notNull()
        var downloadSlug: String by Delegates.notNull()
        var detailViewLive: Int=0

        @JvmStatic
        fun newInstance(slug: String):Fragment?{
            val fragment=DetailPageBaseView()
            val bundle= Bundle()
            bundle.putString(Constants.INTENT_KEY_SLUG,slug)
            fragment.arguments=bundle
            return fragment
        }

        private var promoPlayerListener: PromoPlayerListener? = null

        /**
         * Does nothing until a listener is assigned.
         */
        fun callBack(){
            promoPlayerListener?.playVideo()
        }
    }

    enum class VolumeState {
        ON,
        OFF
    }
}
