/*
 * Shows a series' episodes in a RecyclerView and routes taps to playback, login, profile
 * completion, payment or offline downloads. SeriesHolder draws each row, and this adapter attaches
 * the click listeners. A row tap goes through onClickItemView, then either updateDownloadedStatus
 * or onSeriesItemClick, and ends in playerRedirection, which casts or opens SeriesPlayerBaseView.
 * The companion subtitleListsAdapter is shared state: onSeriesItemClick writes it just before
 * playerRedirection reads it. The download path runs downloadsClicked, then
 * showDownloadBottomSheet, then clickActionAlreadyDownloadedSeriesDetails, and uses DatabaseHelper
 * records to pick between a new-download sheet, a delete/pause sheet, or resuming through
 * DownloadServices.
 */
package com.dallatia.shodetailpage.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.Constants
import com.dallatia.app.Utils
import com.dallatia.casting.utils.CastingHelper
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.OfflineDownload
import com.dallatia.database.entity.SeriesOfflineDownload
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.login.LoginNewBottomSheet
import com.dallatia.model.Data
import com.dallatia.model.OfflineVideoDownload
import com.dallatia.model.SubtitleList
import com.dallatia.model.User
import com.dallatia.offlinedownload.OfflineDownloadBottomSheetFragment
import com.dallatia.offlinedownload.model.BasicDataDownload
import com.dallatia.offlinedownload.services.DownloadServices
import com.dallatia.player.TransparentPaymentFragment
import com.dallatia.player.players.OfflineSeriesPlayer
import com.dallatia.player.players.SeriesPlayerBaseView
import com.dallatia.profile.view.ProfileBaseView
import com.dallatia.shodetailpage.holder.SeriesHolder
import com.dallatia.shodetailpage.view.DetailPageBaseView

/**
 * episodeData is indexed by adapter position in every handler, so the list must not change without
 * a matching notify call. shoDetailDatail is the parent show and drives the geo, access and
 * payment checks.
 */
class DetailPageSeriesAdapter(
    private val context: Context,
    private val episodeData: ArrayList<Data>,
    private val supportFragmentManager: FragmentManager,
    private val shoDetailDatail: Data,
    private val onClickActionAdapterItem: OnClickActionAdapterItem,
    private val detailPageBaseView: DetailPageBaseView?,
    private val mActivity: FragmentActivity?
) : RecyclerView.Adapter<SeriesHolder>() {

    companion object
    {
        // A single list shared by all adapter instances. It is lateinit, so reading it before
        // onSeriesItemClick first assigns it throws UninitializedPropertyAccessException.
        lateinit var subtitleListsAdapter : ArrayList<SubtitleList>
    }

    /**
     * Starts as an empty sheet that was never shown, so isVisible is false on the first tap. Each
     * time the login sheet is shown it is replaced, which lets the check in onClickItemView stop a
     * second login sheet opening over a visible one.
     */
    var episodeLoginBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeriesHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.adapter_detail_page_series, parent, false)
        return SeriesHolder(view)
    }

    override fun getItemCount(): Int {
        return episodeData.size
    }

    /**
     * Each lambda captures the position passed to this bind, and handlers look up episodeData with
     * that value.
     */
    override fun onBindViewHolder(holder: SeriesHolder, position: Int) {
        holder.bind(episodeData[position], position, context, detailPageBaseView)
        holder.downloadIcon?.setOnClickListener { onClickDownloadingStatus(position) }
        holder.downloadingStatus?.setOnClickListener { onClickDownloadingStatus(position) }
        holder.itemView.setOnClickListener { onClickItemView(position) }
    }

    /**
     * Logged-out users get the login sheet. For logged-in users, a season download record with
     * status 2 takes the offline-aware path. Any other status, or no record, needs a network
     * connection before the play or pay checks run.
     */
    private fun onClickItemView(position: Int) {
        if(DatabaseHelper().getLoggedInStatus()) {
            val currentEpisodeDetail = episodeData[position]
            // The season-level download key joins genreSlug and seasonId as strings, for example
            // "drama-" and "3" give "drama-3". showDownloadBottomSheet receives its slug from its
            // caller.
            val slug = currentEpisodeDetail.masterDetailsId.genreSlug + currentEpisodeDetail.seasonId
            val downloadedData = DatabaseHelper().getDownloadedData(slug)
            if (downloadedData != null && downloadedData.downloadStatus == 2) {
                updateDownloadedStatus(currentEpisodeDetail,slug, downloadedData, position)
                 } else {
                 if (Utils.checkNetConnection(context)){
                       onSeriesItemClick(position)
                }
                else{
                       snackBarBuilder(
                           context, "failure",
                           context.resources.getString(R.string.msg_no_internet)
                       )
                }
             }
        }else{
            if(!episodeLoginBottomSheet.isVisible) {
                episodeLoginBottomSheet = LoginNewBottomSheet.newInstance("", "")!!
                episodeLoginBottomSheet.show(
                    supportFragmentManager,
                    "add_to_album"
                )
            }
        }
    }

    private fun onClickDownloadingStatus(position: Int) {
        DatabaseHelper().getLoggedInStatus()
    }

    /**
     * Streaming wins even when the episode is downloaded. Only when there is no connection is the
     * local copy played. That needs an episode-level record found by season record id, seasonId
     * and the episode pid.
     */
    private fun updateDownloadedStatus(currentEpisodeDetail: Data,slug: String, offlineData: OfflineDownload, position: Int) {
        val currentDownloadEpisodeDetail = DatabaseHelper().getCurrentSeasonOffLineDetails(offlineData.id,offlineData.seasonId,currentEpisodeDetail.pid)
        if (Utils.checkNetConnection(context)){
            onSeriesItemClick(position)
        }else {
            if (currentDownloadEpisodeDetail != null) {
                val intent = Intent(AppController.instance, OfflineSeriesPlayer::class.java)
                // OfflineSeriesPlayer receives the season slug and this row's adapter position as
                // the index to start from.
                intent.putExtra("SLUG", slug)
                intent.putExtra("CURRENT_INDEX_TO_PLAY", position)
                context.startActivity(intent)
            } else {
                snackBarBuilder(
                    context, "failure",
                    context.resources.getString(R.string.msg_no_internet)
                )
            }
        }
    }

    /**
     * The checks run in this order: geo restriction blocks playback, isAllowed == 1 plays, and
     * otherwise a profile missing phone or email is sent to ProfileBaseView. The payment screen
     * opens only when monetization is 1, isAllowed is 0 and prices is non-empty. Any other
     * combination does nothing.
     */
    private fun onSeriesItemClick(position: Int) {
        if(shoDetailDatail.isGeoRestricted){
            snackBarBuilder(context, "failure", context.getString(R.string.geo_restriction_video_not_available ))
        } else if(shoDetailDatail.isAllowed==1){
            // A null subtitle list becomes an empty list, so playerRedirection always finds the
            // shared field set.
            subtitleListsAdapter = if(episodeData[position].subtitles != null) episodeData[position].subtitles!! else  arrayListOf()
            playerRedirection(position)
        } else{
            // The !! throws if DatabaseHelper returns no user. The caller reaches this only after
            // getLoggedInStatus() was true.
            val currentUserDetails: User = DatabaseHelper().getCurrentUserDetails()!!
            if(currentUserDetails.phone==null || currentUserDetails.phone=="" ||currentUserDetails.phone!!.isEmpty() || currentUserDetails.email==""|| currentUserDetails.email==null || currentUserDetails.email!!.isEmpty()){
                snackBarBuilder(context, "failure", context.getString(R.string.complete_your_profile_to_continue))
                onClickActionAdapterItem.onItemClicked(ProfileBaseView())
            } else {
                if (shoDetailDatail != null) {
                    if (shoDetailDatail.monetization == 1) {
                        if ((shoDetailDatail.isAllowed == 0) && (shoDetailDatail.prices.isNotEmpty())) {
                            onClickActionAdapterItem.onItemClicked(
                                TransparentPaymentFragment.newInstance(
                                    shoDetailDatail,
                                    false,
                                    false,
                                    false
                                )
                            )
                        }
                    }
                }
            }
        }
    }
    /**
     * With a cast session, only the slug and shoType go to the cast player, starting at 0L.
     * Otherwise SeriesPlayerBaseView gets the episode's extras plus the subtitle list that
     * onSeriesItemClick stored just before this call.
     */
    private fun playerRedirection(position: Int) {
        if(CastingHelper.isCastConnectionEnabled()){
            Utils().castPlayingInPlayer(
                false,
                episodeData[position].slug,
                episodeData[position].masterDetailsId.genreShoType.toString(),
                0L
            )
        }
        else{
            val intent = Intent(context, SeriesPlayerBaseView::class.java)
            intent.putExtra("position", position)
            intent.putExtra("master_title", episodeData[position]!!.title)
            intent.putExtra(
                "series_name",
                episodeData[position]!!.masterDetailsId.genreTitle
            )
            intent.putExtra("title", episodeData[position]!!.masterDetailsId.genreTitle)
            intent.putExtra("id", episodeData[position]!!.pid)
            intent.putExtra("slug", episodeData[position]!!.slug)
            intent.putExtra("promo", false)
            intent.putExtra(
                "shoType",
                episodeData[position].masterDetailsId.genreShoType.toString()
            )
            intent.putExtra("sub_title_list", subtitleListsAdapter)
            context.startActivity(intent)
        }
    }

    /**
     * Rebinds only the row at index so SeriesHolder redraws it. index must be within episodeData.
     */
    fun updateDownloadingProgress(index: Int) {
        notifyItemChanged(index)
    }

    /**
     * Checks the connection against the application instance before any database lookup, so
     * offline taps only get a snackbar.
     */
    private fun downloadsClicked(
        episodeId: String,
        offlineDownloadData: List<OfflineVideoDownload>, slug:String,title:String
    ) {
        if (!Utils.checkNetConnection(AppController.instance)) {
            snackBarBuilder(
                context, "failure",
                AppController.instance.resources.getString(R.string.msg_no_internet)
            )
        } else {
            showDownloadBottomSheet(
                slug,
                title,
                episodeId,
                offlineDownloadData
            )
        }
    }

    private fun showDownloadBottomSheet(
        slug: String,
        title: String,
        episodeId: String,
        offlineDownloadData: List<OfflineVideoDownload>
    ) {
        // The same BasicDataDownload, including the fixed 3, is passed to whichever new-download
        // sheet opens below.
        val basicDataDownload: BasicDataDownload?
            basicDataDownload = BasicDataDownload(
                slug,
                title,
                3,
                episodeId
            )
        // With no activity, nothing happens and no sheet is shown.
        mActivity?.supportFragmentManager?.let { supportFragmentManager ->
            val downloadedData = DatabaseHelper().getDownloadedData(slug)
            // There is no season record yet, so the live preview is paused and the new-download
            // sheet opens. The !! throws if detailPageBaseView is null, even though pauseVideo
            // above uses a safe call.
            if (downloadedData == null) {
                detailPageBaseView?.pauseVideo()
                OfflineDownloadBottomSheetFragment.newInstance(
                    "fragmentOfflinedownloadBottomBinding",
                    true,
                    detailPageBaseView!!,
                    false,
                    offlineDownloadData,
                    basicDataDownload
                )?.show(
                    supportFragmentManager,
                    "add_to_album"
                )
            } else {
                // A season record exists. Only an episode-level record for this episodeId leads to
                // the already-downloaded actions. Without one, the episode gets the same
                // new-download sheet as above.
                val currentDownloadEpisodeDetail = DatabaseHelper().getCurrentSeasonOffLineDetails(downloadedData.id,downloadedData.seasonId,episodeId)
                if (currentDownloadEpisodeDetail != null) {
                    clickActionAlreadyDownloadedSeriesDetails(
                        downloadedData,
                        currentDownloadEpisodeDetail,
                        slug,
                        title,
                        episodeId,
                        offlineDownloadData,
                        supportFragmentManager
                    )
                } else {
                    detailPageBaseView?.pauseVideo()
                    OfflineDownloadBottomSheetFragment.newInstance(
                        "fragmentOfflinedownloadBottomBinding",
                        true,
                        detailPageBaseView!!,
                        false,
                        offlineDownloadData,
                        basicDataDownload
                    )?.show(
                        supportFragmentManager,
                        "add_to_album"
                    )
                }
            }
        }
    }

    /**
     * Statuses 0, 1 and 2 open the delete/pause sheet, and status 3 resumes or queues the
     * download. Any other status does nothing.
     */
    private fun clickActionAlreadyDownloadedSeriesDetails(
        offlineData: OfflineDownload?, currentDownloadEpisodeDetail: SeriesOfflineDownload, slug: String,
        title: String,
        episodeId: String,
        offlineDownloadData: List<OfflineVideoDownload>,
        supportFragmentManager: FragmentManager
    ) {
        when (currentDownloadEpisodeDetail.downloadStatus)
        {
            2,0,1->{
                val basicDataDownload = BasicDataDownload(slug,title, 3,episodeId)
                OfflineDownloadBottomSheetFragment.newInstance("fragmentDeletepauseBottomBinding",true,detailPageBaseView!!,false,offlineDownloadData,basicDataDownload)?.show(supportFragmentManager, "add_to_album")
            }
            // resume the episode download, or queue it if another download is running
            3->{
                // Marks this season record as the single download before its status is changed
                // below.
                DatabaseHelper().updateToSingleDownload(offlineData?.id.toString())
                // Any flag value other than false is treated as a running download, so this record
                // is set to 4 and only queued.
                if (DownloadServices.isDownloadInProgress != false) {
                    DatabaseHelper().storeOfflineDataStatus(offlineData?.id,4)
                    DatabaseHelper().updateDownloadStatusCurrentEpisodeToResume(episodeId,offlineData?.id.toString(),offlineData?.seasonId.toString(),0)
                    snackBarBuilder(context, "success","Download is in queue")
                } else {
                    // With nothing running, the record is set to 1. DownloadServices is then
                    // started with the record's slug and no forced redownload.
                    DatabaseHelper().storeOfflineDataStatus(offlineData?.id,1)
                    DatabaseHelper().updateDownloadStatusCurrentEpisodeToResume(episodeId,offlineData?.id.toString(),offlineData?.seasonId.toString(),0)
                    DownloadServices()
                    val intent = Intent(mActivity, DownloadServices::class.java)
                    intent.putExtra(Constants.INTENT_KEY_SLUG, offlineData?.slug)
                    intent.putExtra(Constants.INTENT_KEY_REDOWNLOAD_REQUIRED, false)
                    mActivity?.startService(intent)
                }
            }
        }
    }
}
