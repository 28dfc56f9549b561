/*
 * Drives the continue-watching see-all grid from continueWatchingData, which it edits in place,
 * drawing the last slot as a loading row while isLoadingRequired is set. A row tap runs
 * holderClickEvents, which opens a revoke or delete sheet or hands the item to PPVExpire;
 * onPaymentRedirection then casts it or opens the player. The delete icon calls
 * deleteContinueWatching and the sheets call onItemRemovedClicked; both send the same history
 * delete, then drop the row and lower itemTotalSize. updateApiData appends pages and sets the
 * total that onBindViewHolder compares against before asking onScrollPagination for more.
 */
package com.dallatia.home.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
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
import com.dallatia.app.PPVExpire
import com.dallatia.app.Utils
import com.dallatia.casting.utils.CastingHelper
import com.dallatia.common.view.OnItemDeleteBottomSheet
import com.dallatia.extentions.showContentNotAvailableDialog
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.home.holder.ContinueWatchingHolder
import com.dallatia.home.view.ContinueWatchingSeeAllFragment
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
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Grid of the continue-watching see-all page. A tap resumes the title the way the home row does
 * (revoke, archive and PPVExpire checks first); the delete icon removes it from continue watching.
 */
class ContinueWatchingAdapter(
    val context: Activity,
    private val continueWatchingData: ArrayList<Data>,
    private val onScrollPagination: OnScrollPagination,
    private val cardType: Int,
    private var onClickActionAdapterItem: OnClickActionAdapterItem?,
    private val supportFragmentManager: FragmentManager,
    private val seeAllFragment: ContinueWatchingSeeAllFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnItemRemoveAction {

    companion object {
        const val CONTINUE_ITEM = 1
        const val LOADING_ALL = 2
        const val LOADING_CONTINUE = 3
        var subtitleListsAdapter: ArrayList<SubtitleList>? = arrayListOf()

        /**
         * Shared by every instance. When true, the last position is drawn as a loading row.
         */
        @JvmField
        var isLoadingRequired = false

        /**
         * Setter for the shared flag; it changes the loading row of every adapter instance, and
         * since it notifies nothing, only rows drawn afterwards see it.
         */
        fun setLoadingRequired(loadingRequired: Boolean) {
            isLoadingRequired = loadingRequired
        }
    }

    /**
     * Server total from the last updateApiData, lowered by one per successful delete; it stays 0
     * until the first page arrives, which keeps onBindViewHolder from paginating.
     */
    private var itemTotalSize: Int = 0
    /**
     * Time of the last accepted delete-icon tap, shared by all rows, for the 500 ms guard in
     * onBindViewHolder.
     */
    private var lastClickTime: Long = 0
    /**
     * The sheet most recently shown; it starts as a plain fragment that is never shown, so the
     * first isVisible check is false.
     */
    private var bottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LOADING_CONTINUE -> LoadingHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.skeleton_see_all_continue_watching, parent, false)
            )
            LOADING_ALL -> LoadingHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.shimmer_holder_tile_type_five, parent, false)
            )
            else -> ContinueWatchingHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_see_all_continue_watching, parent, false)
            )
        }
    }

    /**
     * No extra slot is added for loading, so a loading row takes the place of the last element.
     */
    override fun getItemCount(): Int = continueWatchingData.size

    /**
     * Only the last position can become a loading row, and only while isLoadingRequired is set;
     * cardType 1 picks the shimmer type. With 10 items, the flag set and cardType 1, position 9 is
     * LOADING_ALL.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == continueWatchingData.size - 1 && isLoadingRequired && cardType == 1) {
            LOADING_ALL
        } else if (position == continueWatchingData.size - 1 && isLoadingRequired) {
            LOADING_CONTINUE
        } else {
            CONTINUE_ITEM
        }
    }

    /**
     * Loading holders are left as inflated; only row holders get data and listeners, set again
     * each time a recycled holder is reused.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (holder is ContinueWatchingHolder) {
                holder.bind(continueWatchingData[position], context)
                holder.itemView.setOnClickListener {
                    // The position is read at click time instead of captured, since removals shift
                    // rows; NO_POSITION means the holder is being removed or not yet laid out, so
                    // the tap is dropped.
                    if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    if (Utils.checkNetConnection(context)) {
                        holderClickEvents(holder.bindingAdapterPosition)
                    } else {
                        snackBarBuilder(context, "failure", context.resources.getString(R.string.msg_no_internet))
                    }
                }
                holder.itemView.findViewById<ImageView>(R.id.iv_delete_watch)?.setOnClickListener {
                    if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    // Drops a second tap within 500 ms: taps at 10000 and 10300 ms send one delete
                    // request, because the second returns here.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                        return@setOnClickListener
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    if (Utils.checkNetConnection(context)) {
                        deleteContinueWatching(holder.itemView, holder.bindingAdapterPosition)
                    } else {
                        snackBarBuilder(context, "failure", context.resources.getString(R.string.msg_no_internet))
                    }
                }
                // Binding the last row asks for the next page while fewer items are loaded than
                // the server total: with 20 of 45 loaded, binding position 19 calls onPaginate.
                if (position == continueWatchingData.size - 1 && continueWatchingData.size < itemTotalSize) {
                    onScrollPagination.onPaginate()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same order as the home row: private and revoked, then scheduled, then archived items get a
     * sheet; everything else goes through PPVExpire, which ends in onPaymentRedirection.
     */
    private fun holderClickEvents(position: Int) {
        val data = continueWatchingData[position]
        if (data.isAllowed != 1 && data.masterDetailsId.status == 4) {
            // No new sheet opens while the last one is still visible, so repeated taps do not
            // stack sheets.
            if (!bottomSheet.isVisible) {
                showContentNotAvailableDialog(context as BaseActivity, false)
                bottomSheet = OnItemDeleteBottomSheet(this, "revokePrivate", "continue_watching", context, data.mediaId)
                bottomSheet.show(supportFragmentManager, "revokePrivate")
            }
        } else if (data.masterDetailsId.scheduled) {
            if (!bottomSheet.isVisible) {
                bottomSheet = OnItemDeleteBottomSheet(this, "revokeScheduled", "continue_watching", context, data.mediaId)
                bottomSheet.show(supportFragmentManager, "revokeScheduled")
            }
        } else if (data.isArchived == true) {
            if (!bottomSheet.isVisible) {
                bottomSheet = OnItemDeleteBottomSheet(this, "delete", "continue_watching", context, data.mediaId)
                bottomSheet.show(supportFragmentManager, "delete")
            }
        } else {
            PPVExpire.checkVideoSeriesValidity(context, data, position, onClickActionAdapterItem, this)
        }
    }

    /**
     * Resumes the item at position: casts it when a cast session is enabled, otherwise opens the
     * player activity by the series' genre slug.
     */
    override fun onPaymentRedirection(position: Int) {
        super.onPaymentRedirection(position)
        val data = continueWatchingData[position]
        if (CastingHelper.isCastConnectionEnabled()) {
            // For shoType 2, AppController's episode list is replaced by this one item and its
            // season becomes the current one before casting.
            if (data.shoType == 2) {
                AppController.episodeArrayList.clear()
                AppController.episodeArrayList.add(data)
                EpisodesFragment.currentSeasonListId = data.seasonDetails.genreId
            }
            // watchedDuration is in seconds and the cast call takes milliseconds: 90 becomes
            // 90000; no duration starts at 0.
            Utils().castPlayingInPlayer(
                true, data.slug, data.shoType.toString(),
                if (data.watchedDuration != null) TimeUnit.SECONDS.toMillis(data.watchedDuration!!.toLong()) else 0L
            )
        } else {
            val intent = Intent(context, DallatiaDaramaActivity::class.java)
            intent.putExtra(Constants.INTENT_KEY_SLUG, data.masterDetailsId.genreSlug)
            if (data.watchedDuration != null) {
                intent.putExtra("continue_watching", true)
            }
            context.startActivity(intent)
        }
    }

    private fun deleteContinueWatching(view: View, position: Int) {
        val data = continueWatchingData[position]
        val title = if (data.shoType == 1) data.masterDetailsId.genreTitle else data.title
        // If the rest client or its service is null, the safe-call chain stops and no request or
        // message follows.
        AppController.getRestClient()?.calneNexServices
            ?.deleteMyHistory(data.mediaId, Utils().setWatchType("continue_watch"))
            ?.enqueue(object : Callback<DetailsResponse> {
                override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                    snackBarBuilder(context, "failure", t.message)
                }

                override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                    // Both the HTTP status and the statusCode in the body must indicate success;
                    // anything else leaves the list untouched.
                    if (response.isSuccessful && response.body()?.statusCode == 200) {
                        // The captured item is looked up again with indexOf, because rows may have
                        // moved or been cleared while the request ran; a missing item skips
                        // removal, but the confirmation still shows.
                        val index = continueWatchingData.indexOf(data)
                        if (index >= 0) {
                            continueWatchingData.removeAt(index)
                            notifyItemRemoved(index)
                            // Keeps the total in step with the list so pagination does not count
                            // the removed row: 20 of 45 becomes 19 of 44.
                            itemTotalSize -= 1
                        }
                        SimpleCustomSnackbar.make(
                            view, "$title has been removed from continue watching",
                            BaseTransientBottomBar.LENGTH_SHORT, null, R.drawable.ic_order_success,
                            null, ContextCompat.getColor(context, R.color.black_1)
                        )?.show()
                        if (continueWatchingData.isEmpty()) {
                            seeAllFragment.setContinueWathingEmptyView()
                        }
                    } else if (response.body() != null) {
                        snackBarBuilder(context, "failure", response.body()?.message)
                    }
                }
            })
    }

    /**
     * Called from the revoke and delete sheets with the media id.
     */
    override fun onItemRemovedClicked(id: String, type: String, context: Context) {
        // Same delete as the icon, but the item is found by media id, no confirmation is shown,
        // and error messages use the context parameter, which shadows the adapter's activity.
        AppController.getRestClient()?.calneNexServices
            ?.deleteMyHistory(id, Utils().setWatchType("continue_watch"))
            ?.enqueue(object : Callback<DetailsResponse> {
                override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                    snackBarBuilder(context, "failure", t.message)
                }

                override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                    if (response.isSuccessful && response.body()?.statusCode == 200) {
                        // The first row with this media id is removed; -1 (already gone) skips
                        // both the removal and the total change.
                        val index = continueWatchingData.indexOfFirst { it.mediaId == id }
                        if (index >= 0) {
                            continueWatchingData.removeAt(index)
                            notifyItemRemoved(index)
                            itemTotalSize -= 1
                        }
                        if (continueWatchingData.isEmpty()) {
                            seeAllFragment.setContinueWathingEmptyView()
                        }
                    } else if (response.body() != null) {
                        snackBarBuilder(context, "failure", response.body()?.message)
                    }
                }
            })
    }

    /**
     * Appends a page and records the server total that pagination compares against.
     */
    fun updateApiData(data: List<Data>, total: Int) {
        // Cleared before notifying so the inserted rows bind as items.
        isLoadingRequired = false
        // The start index is taken before addAll: 20 existing rows plus a page of 10 notifies an
        // insertion at 20 with count 10.
        val insertStart = continueWatchingData.size
        continueWatchingData.addAll(data)
        // The total is replaced, not added to, so each page must carry the full server count.
        itemTotalSize = total
        notifyItemRangeInserted(insertStart, data.size)
    }

    /**
     * itemTotalSize is kept here; the next updateApiData sets it again.
     */
    fun clearAll() {
        continueWatchingData.clear()
        notifyDataSetChanged()
    }
}
