/*
 * Shows the user's offline downloads in a RecyclerView, with a shimmer loader tile, multi-select
 * deletion and tap handling for each entry. Each bind wires the row's checkbox to add or remove
 * the entry's slug in deletedList, and entries with shoType 2 also go into deleteSeriesList.
 * deleteDownLoadedData later consumes and clears both lists. A tap reloads the entry from
 * DatabaseHelper by slug, then uses its shoType and downloadStatus to open the series screen, the
 * offline player or a bottom sheet, or to resume or queue the download through DownloadServices.
 * updateValue and updateDownloadingProgress replace the backing list, and the companion flags are
 * shared by every instance.
 */
package com.dallatia.offlinedownload.adapter

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dallatia.R
import com.dallatia.app.Constants
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.OfflineDownload
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.me.view.mygudpromos.holder.LoadingHolder
import com.dallatia.offlinedownload.OfflineDownloadBottomSheetFragment
import com.dallatia.offlinedownload.holder.DownloadsHolder
import com.dallatia.offlinedownload.model.BasicDataDownload
import com.dallatia.offlinedownload.services.DownloadServices
import com.dallatia.offlinedownload.view.DownloadHandlerFragment
import com.dallatia.offlinedownload.view.DownloadSeriesFragment
import com.dallatia.player.players.OfflineShoPlayer
import com.dallatia.views.customview.SimpleCustomSnackbar
import java.io.File

/**
 * activity is used to start the player and the download service, to check the network and to show
 * snackbars, while mActivity only supplies the supportFragmentManager for the bottom sheet.
 */
class DownloadsAdapter(
    private var activity: Activity,
    private var data: ArrayList<OfflineDownload>,
    private var mActivity: FragmentActivity,

    private val onClickActionAdapterItem : OnClickActionAdapterItem,
    private val downloadHandlerFragment: DownloadHandlerFragment,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the slugs of the checked rows, which deleteDownLoadedData passes to the database
     * delete; deleteSeriesList holds the whole entries of checked rows whose shoType is 2, so
     * their files and series details can be removed too.
     */
    val deletedList: ArrayList<String> = ArrayList()
    val deleteSeriesList: ArrayList<OfflineDownload> = ArrayList()


    /**
     * These vars are companion members, so every adapter instance shares them: downloadLoading is
     * read by getItemViewType and reset by updateValue, and deleteDownLoadedData sets
     * isDeleteRequired.
     */
    companion object {
        const val LOADER_TILE_TYPE_ONE: Int = -1
        var isDeleteRequired = false
        var downloadLoading = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == LOADER_TILE_TYPE_ONE) {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.shimmer_notification_type_one, parent, false)
            return LoadingHolder(view)
        }
        return DownloadsHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.holder_downloads, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return data.size

    }

    /**
     * Return items layout as per viewtype
     */
    override fun getItemViewType(position: Int): Int {


        // The loader takes the place of the last real entry rather than adding a row; for example,
        // with 5 entries and downloadLoading true, position 4 shows the shimmer. A list of one
        // entry never shows the loader because position 0 is excluded.
        if (position == (data.size - 1) && position != 0 && downloadLoading) {
            return LOADER_TILE_TYPE_ONE
        }
        return 1
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DownloadsHolder) {
            holder.bind(data[position])
            // The listener captures the position of this bind, so a toggle edits the selection
            // lists using the entry that was bound here.
            holder.itemView
                .findViewById<CheckBox>(R.id.iv_select_itemtodelete).setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        deletedList.add(data[position].slug)
                        if(data[position].shoType==2){
                            deleteSeriesList.add(data[position])
                        }
                    } else {
                        deletedList.remove(data[position].slug)
                        if(data[position].shoType==2){
                            deleteSeriesList.remove(data[position])

                        }

                    }
                }

            holder.itemView.setOnClickListener {
                // The tap handler reads the entry at the captured position and then looks up its
                // current state in the database.
                onClickPlayerRedirection(position,holder.itemView)
            }
        }
    }

    fun deleteDownLoadedData() {
        try {
            // With nothing checked, no deletion happens and isDeleteRequired is cleared so callers
            // can tell that nothing was removed.
            if (deletedList.isNotEmpty()) {
                isDeleteRequired = true
                // Deletes the database rows for all checked slugs, for both videos and series, in
                // one call scoped to the current user id.
                val deleteResult = DatabaseHelper().deleteDownloadedVideo(deletedList, DatabaseHelper().userId.toString())
                // Delete downloaded series files
                deleteSeriesList.forEach { series ->
                    val videoFile = File(series?.downloadPath.toString())
                    // Removes the series' download path and everything under it. The Boolean
                    // result isn't checked, so a path that can't be removed doesn't stop the
                    // database updates that follow.
                    videoFile.deleteRecursively()

                    // Delete series details from the database
                    if (series?.shoType == 2) {
                        DatabaseHelper().deleteSeriesDetails(series.id, series.seasonId)
                    }

                    // Update data download status and send tracking action
                    DatabaseHelper().storeOfflineDataStatus(series?.id, 5)
                    // Each series entry is stored with status 5 and the same status is sent with
                    // its slug and progress. A null downloadPercentage throws here, and the catch
                    // then clears isDeleteRequired with both lists left uncleared.
                    Utils().sendDownloadStatusAction(series?.slug.toString(), 5,series.downloadPercentage!!)}
                    // The lists are cleared only after every series entry has been handled, so a
                    // failure partway through leaves the selection in place.
                    deletedList.clear()
                    deleteSeriesList.clear()

                    Log.e("deletedList", deleteResult.toString())
            }
            else{
                isDeleteRequired = false

            }

        } catch (e: Exception) {

            // Handle other exceptions
            isDeleteRequired = false

            e.printStackTrace()
            Log.e("deletedList", deletedList.toString())

        }
    }

    // Display the checkbox to select the items to delete
    fun visibleitemToDeleteButton(recyclerView: RecyclerView){
        // findViewHolderForAdapterPosition returns null for rows that aren't laid out, so only
        // rows on screen get their checkbox changed here.
        for (i in 0 until itemCount) {
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(i)
            if (viewHolder != null) {
                // Make the checkbox visible
                viewHolder.itemView.findViewById<CheckBox>(R.id.iv_select_itemtodelete)
                    .visibility = View.VISIBLE
            }
        }
    }

    // Hide the checkbox to select the items to delete
    fun hideItemToDeleteButton(recyclerView: RecyclerView){
        for (i in 0 until itemCount) {
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(i)
            if (viewHolder != null) {
                // Hide the checkbox
                viewHolder.itemView.findViewById<CheckBox>(R.id.iv_select_itemtodelete).visibility = View.GONE
            }
        }
    }


    /**
     * The selections are cleared because they refer to entries of the old list, and
     * downloadLoading is reset so no row is drawn as the loader.
     */
    fun updateValue(apiData: List<OfflineDownload>, total: Int) {
        downloadLoading = false
        data.clear()
        data.addAll(apiData)
        deletedList.clear()
        deleteSeriesList.clear()
        notifyDataSetChanged()

    }

    fun clearAll() {
        data.clear()
        notifyDataSetChanged()

    }

    //Check whether no item is selected for deletion
    fun deleteVideoList(): Boolean {
        // Returns true when nothing is selected, meaning there is nothing to delete.
        return deletedList.isEmpty() && deleteSeriesList.isEmpty()
    }


    // Redirect the user to player/download series details
    private fun onClickPlayerRedirection(position: Int,itemView: View) {
        try {


                // The entry is read again from the database by slug, so the branch below uses the
                // stored shoType and downloadStatus rather than the bound copy; a null result
                // matches no branch and the tap does nothing.
                val offlineData =
                    DatabaseHelper().getDownloadedData(data[position].slug)

                // Redirect series details page
                if (offlineData!=null && offlineData.shoType == 2) {
                    // Entries with shoType 2 always open the series screen, whatever their
                    // downloadStatus.
                    onClickActionAdapterItem.onItemClicked(
                        DownloadSeriesFragment.newInstance(offlineData.seasonId, offlineData.id,offlineData.slug)
                    )
                } else if (offlineData!=null && offlineData.downloadStatus == 2) {
                    // Redirect player page
                    if (offlineData.shoType == 2) {

                        onClickActionAdapterItem.onItemClicked(
                            DownloadSeriesFragment.newInstance(offlineData.seasonId, offlineData.id,offlineData.slug)

                        )
                    }
                    else {
                        // For other types with downloadStatus 2, the offline player is started
                        // with the entry's slug under the "SLUG" extra.
                        val intent = Intent(
                            activity,
                            OfflineShoPlayer::class.java


                        )
                intent.putExtra("SLUG", data[position].slug)
                activity.startActivity(intent)}
            }
                else if (offlineData!=null && offlineData.downloadStatus == 3)
                    // downloadStatus 3 goes through the memory, network and service checks in
                    // redirectionResumeDwonload.
                    redirectionResumeDwonload(offlineData,itemView)
                 else if (offlineData!=null && offlineData.downloadStatus == 1) {

                    // downloadStatus 1 opens the bottom sheet with the slug, title and shoType,
                    // and an empty fourth value. Any status other than 1, 2 or 3 leaves the tap
                    // without effect.
                    val basicData = BasicDataDownload(
                        offlineData.slug,
                        offlineData.title,
                        offlineData.shoType, ""
                    )
                    OfflineDownloadBottomSheetFragment.newInstance(
                        "fragmentDeletepauseBottomBinding",
                        true,
                        downloadHandlerFragment,
                        false,
                        null,
                        basicData
                    )?.show(mActivity.supportFragmentManager,"add_to_album")
                }
        } catch (e: Exception) {
            // The message says "Video" when the bound entry's shoType is 1 and "Series" for any
            // other type.
            snackBarBuilder(activity,"failure","Sorry, No video found for this ${Utils.checkResponse(
                { data[position].shoType == 1 }, {"Video"}, {"Series"})}")
            Logger().logError(e)

        }
    }

    // Resume the paused download
    private fun redirectionResumeDwonload(offlineData: OfflineDownload,itemView: View) {

        // Checks run in this order: available internal memory against videoSize, then the network,
        // and only then is the download started or queued, each failure showing a snackbar on the
        // tapped row.
        if (offlineData.videoSize > Utils().availableInternalMemorySize) {
            SimpleCustomSnackbar.make(itemView,"Unable to download because of less memory "   , BaseTransientBottomBar.LENGTH_SHORT, null,
                R.drawable.ic_order_failed,null, ContextCompat.getColor(activity, R.color.black_1))?.show()} else if (!Utils.checkNetConnection(activity)) {
            SimpleCustomSnackbar.make(itemView,activity.getString(R.string.check_internet)   , BaseTransientBottomBar.LENGTH_SHORT, null,
                R.drawable.ic_order_failed,null, ContextCompat.getColor(activity, R.color.black_1))?.show()
        } else {
            // A null flag counts as no download running, so the service is started.
            if (DownloadServices.isDownloadInProgress != true) {
                if (offlineData.shoType == 1) {
                    // Type 1 entries are keyed by id alone, while other types are keyed by id and
                    // slug joined together and also have their per-episode status reset through
                    // updateDownloadStatusForResume.
                    DatabaseHelper().storeOfflineDataStatus(offlineData.id, 1)
                } else {
                    DatabaseHelper().storeOfflineDataStatus(offlineData.id+offlineData.slug, 1)
                    DatabaseHelper().updateDownloadStatusForResume(offlineData.id, offlineData.seasonId, 0)
                }
                val downloadService = DownloadServices()
                val intent = Intent(activity, DownloadServices::class.java)
                intent.putExtra(Constants.INTENT_KEY_REDOWNLOAD_REQUIRED, false)
                intent.putExtra(Constants.INTENT_KEY_SLUG, offlineData.slug)
                // The service receives the slug and a redownload flag of false.
                activity.startService(intent)

            } else {
                // While a download is running, the entry is stored with status 4 instead and the
                // service isn't started; the resume reset here applies only to shoType 2.
                if (offlineData.shoType == 1) {
                    DatabaseHelper().storeOfflineDataStatus(offlineData.id, 4)
                } else {
                    DatabaseHelper().storeOfflineDataStatus(offlineData.id+offlineData.slug, 4)
                    if(offlineData.shoType == 2){
                        DatabaseHelper().updateDownloadStatusForResume(offlineData.id, offlineData.seasonId, 0)
                    }
                }

                // The queue message is shown on the view of DownloadsHolder.holder, not on the
                // tapped row, and nothing is shown when that holder is null.
                DownloadsHolder.holder?.itemView?.let {
                    SimpleCustomSnackbar.make(it,"Download is in queue"   , BaseTransientBottomBar.LENGTH_SHORT, null,
                        R.drawable.ic_order_failed,null, ContextCompat.getColor(activity, R.color.black_1))?.show()
                }
            }
        }
    }

    // Update downloading video progress
    fun updateDownloadingProgress(index: Int){

        // Reloads the whole list from the database, leaving out cancelled entries, and swaps the
        // reference. Only the row at index is redrawn, unless the list size changed.
        val oldSize = this.data.size
        val data  = DatabaseHelper().getDownloadedListExcludeCancel(DatabaseHelper().userId.toString())
        // The cast requires getDownloadedListExcludeCancel to return an ArrayList. Both selection
        // lists are kept, since they are keyed by slug and entry rather than by position.
        this.data = data as ArrayList<OfflineDownload>
        if (oldSize == this.data.size) notifyItemChanged(index) else notifyDataSetChanged()
    }


}
