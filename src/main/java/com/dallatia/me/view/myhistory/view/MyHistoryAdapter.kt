/*
 * Shows a paged watch-history list in a RecyclerView, binding each entry into a continue-watching
 * row and turning the last row into a skeleton while the next page is fetched. A tap on a row
 * checks connectivity and the item's archived and allowed flags, then passes the item to
 * PPVExpire.checkVideoSeriesValidity with this adapter as the callback; onPaymentRedirection then
 * casts the item, opens DallatiaDaramaActivity, or shows a revoke bottom sheet. Deleting a row
 * sends the delete request without waiting for it, removes the item locally and reports the
 * remaining count to MyHistoryBaseView. Paging is driven by binding the last row, which calls
 * onPaginate, and by updateApiData, which appends the next page.
 */
package com.dallatia.me.view.myhistory.view

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseActivity
import com.dallatia.app.Constants
import com.dallatia.app.Logger
import com.dallatia.app.PPVExpire
import com.dallatia.app.Utils
import com.dallatia.casting.utils.CastingHelper
import com.dallatia.common.view.OnItemDeleteBottomSheet
import com.dallatia.extentions.showContentNotAvailableDialog
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.home.holder.ContinueWatchingHolder
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnItemRemoveAction
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.me.view.mygudpromos.holder.LoadingHolder
import com.dallatia.model.Data
import com.dallatia.model.SubtitleList
import com.dallatia.reeliesdrama.DallatiaDaramaActivity
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.shodetailpage.view.EpisodesFragment
import com.dallatia.views.customview.SimpleCustomSnackbar

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyHistoryAdapter(
    private val myHistoryData: ArrayList<Data>,
    val context: Context,
    private val onScrollPagination: OnScrollPagination,
    private val myHistoryBaseView: MyHistoryBaseView,
    private val fragmentManager: FragmentManager,
    private var onClickActionAdapterItem: OnClickActionAdapterItem?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnItemRemoveAction {

    /**
     * Set to true by the first delete tap and not reset anywhere in this class; after that, paging
     * no longer marks the last row as a skeleton.
     */
    private var isHistoryRemoved = false
    /**
     * Server-reported total, set only by updateApiData; it stays 0 until the first update, so no
     * page request fires before then.
     */
    private var itemTotalSize: Int = 0
    private var TAG = MyHistoryAdapter::class.java.simpleName
    companion object {
        /**
         * Lives in the companion, so every adapter instance shares it; while true, the last
         * position is drawn as a skeleton row.
         */
        var isLoadingAdded = false
        lateinit var subtitleListsAdapter: ArrayList<SubtitleList>
        const val HISTORYITEM = 1
        const val HISTORYLOADING = 2
    }
    /**
     * Starts as an unshown fragment, so the first isVisible check is false; each shown sheet
     * replaces it, and the visibility check keeps a second sheet from opening while one is up.
     */
    private var bottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HISTORYLOADING -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.skeleton_see_all_continue_watching, parent, false)
                LoadingHolder(view)
            }
            else ->{
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_see_all_continue_watching, parent, false)
                ContinueWatchingHolder(view)
            }
        }
    }
    override fun getItemCount(): Int {
        return myHistoryData.size
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with 10 items and isLoadingAdded true, position 9 returns HISTORYLOADING and
        // gets a LoadingHolder even though it holds a real item, while positions 0 to 8 return
        // HISTORYITEM.
        return if (position == myHistoryData.size - 1 && isLoadingAdded) HISTORYLOADING else HISTORYITEM
    }


    /**
     * Only ContinueWatchingHolder is bound, so skeleton rows receive no data or listeners;
     * exceptions are logged rather than thrown, so one faulty item does not stop the list from
     * binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try{ when (holder) {
            is ContinueWatchingHolder -> {
                holder.bind(myHistoryData[position],context)
                continueWatchingClickListener(holder,position)
                // Binding the last row is the paging trigger.
                if (position == myHistoryData.size - 1) {
                    onLoadMoreHistoryAdapter()
                }
                clearSingleHistory(holder,position)
            }
        }
        }
        catch (e: Exception){
            Logger().logError(e)
        }
    }

    //extended continue watching click
    private fun continueWatchingClickListener(holder: RecyclerView.ViewHolder, position: Int){
        // The position comes from bind time; deletes call notifyDataSetChanged, so every row is
        // rebound and gets a fresh position.
        holder.itemView.setOnClickListener {
            if (Utils.checkNetConnection(context)) {
                // A null isArchived skips the allowed check and goes straight to the validity
                // check.
                if (myHistoryData[position].isArchived != null) {
                    // Both conditions must hold: isAllowed equal to 1 and not archived. Anything
                    // else opens the content-not-available dialog.
                    if (myHistoryData[position].isAllowed==1 && !(myHistoryData[position].isArchived as Boolean)) {
                        PPVExpire.checkVideoSeriesValidity(
                            context,
                            myHistoryData[position],
                            position,
                            onClickActionAdapterItem,
                            this
                        )
                    } else {
                        (context as BaseActivity).showContentNotAvailableDialog(false)
                    }
                } else {
                    PPVExpire.checkVideoSeriesValidity(
                        context,
                        myHistoryData[position],
                        position,
                        onClickActionAdapterItem,
                        this
                    )
                }
            } else {
                context.snackBarBuilder(
                    "failure",
                    context.resources.getString(R.string.msg_no_internet))
            }
        }
    }



    private fun checkBottomSheetVisibilityForArchive(position: Int) {
        if (!bottomSheet.isVisible) {
            if (fragmentManager != null) {
                bottomSheet = OnItemDeleteBottomSheet(
                    this, "delete", "", context,
                    myHistoryData[position].mediaId
                )
                bottomSheet.show(fragmentManager, "delete")
            }
        }
    }

    //Clear single item from history
    private fun clearSingleHistory(holder: ContinueWatchingHolder, position: Int) {
        holder.itemView.findViewById<ImageView>(R.id.iv_delete_watch).setOnClickListener {
            if(Utils.checkNetConnection(context)) {
                // Set before the delete so that later paging stops adding the skeleton row.
                isHistoryRemoved=true
                deleteCurrentItem(holder.itemView, position)
            } else{
                context.snackBarBuilder(
                    "failure",
                    context.resources.getString(R.string.msg_no_internet))
            }
        }
    }

    //Opens the history item, or a revoke bottom sheet for private or scheduled items
    private fun extendedHistoryIntent(position: Int) {
        try{
            // The private-revoke sheet needs all three conditions: a connection, isAllowed other
            // than 1, and status 4. When offline, the code falls through to the scheduled check
            // instead.
            if (Utils.checkNetConnection(context) && (myHistoryData[position].isAllowed!=1) && (myHistoryData[position].masterDetailsId.status == 4)) {
                checkBottomSheetVisibility(position)
            } else {
                // Unscheduled items play right away; scheduled ones open the revoke-scheduled
                // sheet, but only if no sheet is already visible.
                if(!myHistoryData[position].masterDetailsId.scheduled){
                    playerRedirection(position)
                } else {
                    if (!bottomSheet.isVisible){
                        if (fragmentManager !=null) {
                            bottomSheet = OnItemDeleteBottomSheet(
                                this, "revokeScheduled", "continue_watching", context,
                                myHistoryData[position].mediaId
                            )
                            bottomSheet.show(fragmentManager, "revokeScheduled")
                        }
                    }
                }

            }

        }catch (e: Exception){
            Logger().logError(e)
        }

    }

    private fun playerRedirection( position: Int){
        // With a cast session, the item is first queued in the global episode list, then cast from
        // its saved position; watchedDuration is in seconds, so 90 becomes 90000 ms, and null
        // starts at 0.
        if (CastingHelper.isCastConnectionEnabled()){
            addHistorySeriesEpisode(position)
            Utils().castPlayingInPlayer(
                true,
                myHistoryData[position].slug,
                myHistoryData[position].shoType.toString(),
                if (myHistoryData[position].watchedDuration != null)
                    TimeUnit.SECONDS.toMillis(myHistoryData[position].watchedDuration!!.toLong())
                else
                    0L
            )
        } else{
            Log.e("Contiune watch",":"+myHistoryData[position].masterDetailsId.genreSlug)
            // Without casting, the activity is opened with only the genre slug as its extra.
            val intent = Intent(context, DallatiaDaramaActivity::class.java)
            intent.putExtra(
                Constants.INTENT_KEY_SLUG,
                myHistoryData[position].masterDetailsId.genreSlug
            )
            context.startActivity(intent)
        }
    }

    private fun addHistorySeriesEpisode( position: Int){
        val resultForBinge=myHistoryData[position]
        // Only items with shoType 2 are queued. Clearing first leaves the list holding just this
        // item, and because the list is then empty, currentSeasonListId is always set from this
        // item.
        if (resultForBinge.shoType==2) {
            if (AppController.episodeArrayList.isNotEmpty())
                AppController.episodeArrayList.clear()

            if (AppController.episodeArrayList.isEmpty())
                EpisodesFragment.currentSeasonListId =  resultForBinge.seasonDetails.genreId
            AppController.episodeArrayList.add(resultForBinge)
        }
    }

    //Show the revoke-private bottom sheet if it is not already visible
    private fun checkBottomSheetVisibility(position: Int) {
        if (!bottomSheet.isVisible){
            if (fragmentManager !=null) {
                bottomSheet = OnItemDeleteBottomSheet(this, "revokePrivate","continue_watching",context,
                    myHistoryData[position].mediaId)
                bottomSheet.show(fragmentManager,"revokePrivate")
            }
        }
    }

    private fun onLoadMoreHistoryAdapter() {
        // Requests a page only while fewer items are loaded than the total: 20 of 45 triggers a
        // request, 45 of 45 does nothing.
        if (myHistoryData.size < itemTotalSize) {
            isLoadingAdded = !isHistoryRemoved
            onScrollPagination.onPaginate()
        }
    }

    fun updateApiData(data: List<Data>, totalItemCount: Int) {
        // Clearing the flag first makes the former last row render as a normal item again once the
        // full rebind runs.
        isLoadingAdded = false
        itemTotalSize = totalItemCount
        myHistoryData.addAll(data)
        notifyDataSetChanged()
    }

    private fun deleteCurrentItem(view:View,position:Int){
        // The request is fire-and-forget; both callbacks only log, so the local removal below
        // happens whatever the server returns.
        val call: Call<DetailsResponse>? = AppController.getRestClient()?.calneNexServices?.deleteMyHistory(
            myHistoryData[position].mediaId,
            Utils().setWatchType("watch_history")
        )

        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                Logger().logInfo(TAG, "RESPONSE ON SUCCESS")
            }
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                Logger().logInfo(TAG, "RESPONSE ON FAILURE")
            }
        })
        // Items with shoType 2 use the title as it is; other items wrap it in a SpannableString.
        // Both are put into the message as text.
        val descriptionTitle = if (myHistoryData[position].shoType==2)
            myHistoryData[position].masterDetailsId.genreTitle
        else
            SpannableString(myHistoryData[position].masterDetailsId.genreTitle)
        val snackBar = SimpleCustomSnackbar.make(
            view,
            "$descriptionTitle has been removed from  watch history",
            BaseTransientBottomBar.LENGTH_SHORT,
            null,
            R.drawable.ic_order_success,
            null,
            ContextCompat.getColor(context, R.color.black_1)
        )
        snackBar?.show()
        // The item is removed only after the message, which reads its title, has been built; the
        // empty-view callback then gets the remaining count, for example 0 after the last item is
        // deleted.
        myHistoryData.removeAt(position)
        notifyDataSetChanged()
        myHistoryBaseView.updateEmptyViewAfterDelete(myHistoryData.size)
    }

    fun clearAllData() {
        myHistoryData.clear()
        notifyDataSetChanged()
    }

    /**
     * Deletes by the given id. Any HTTP response, including error codes, triggers
     * sendFlicksDataUpdata; a network failure is only logged.
     */
    override fun onItemRemovedClicked(id: String, type: String, context: Context) {
        val call: Call<DetailsResponse>? = AppController.getRestClient()?.calneNexServices?.deleteMyHistory(
            id,
            Utils().setWatchType("watch_history"))

        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                Utils().sendFlicksDataUpdata(context)
            }
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                Logger().logInfo(TAG, "RESPONSE ON FAILURE")
            }
        })
    }

    /**
     * After the interface's default handling, the position is routed to extendedHistoryIntent.
     */
    override fun onPaymentRedirection(position: Int) {
        super.onPaymentRedirection(position)
        extendedHistoryIntent(position)
    }



}
