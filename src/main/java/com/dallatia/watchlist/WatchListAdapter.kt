/*
 * Shows the watch list as a paged RecyclerView with a per-row delete button, a loading-skeleton
 * row type and an empty-state layout. When the last real row is bound and fewer items are loaded
 * than the server total, the adapter asks the host for the next page through OnScrollPagination.
 * The host then appends that page with updateApiData. Deleting takes two steps that share
 * deletedPosition. A tap on a row's delete button records the row and opens a confirmation sheet,
 * and extendedWatchListClick later sends the delete request for that recorded row. On success the
 * row is removed, and the empty layout is shown once the list is empty.
 */
package com.dallatia.watchlist

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.textview.MaterialTextView
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.common.view.CommonDialogBottomSheet
import com.dallatia.databinding.FragmentWatchListBaseViewBinding
import com.dallatia.extentions.setImageResource
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.me.view.mygudpromos.holder.LoadingHolder
import com.dallatia.views.ProgressDialogDarkBackground
import com.dallatia.views.customview.SimpleCustomSnackbar
import com.dallatia.watchlist.model.Data
import com.dallatia.watchlist.model.WatchListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WatchListAdapter(
    val context: Context,
    var wishListData: ArrayList<Data>,
    var deleted: Boolean,
    private val watchListViewModel: WatchListViewModel,
    private val watchListBinding: FragmentWatchListBaseViewBinding,
    private val onScrollPagination: OnScrollPagination,
    private val onClickActionAdapterItem: OnClickActionAdapterItem,
    private val progressLoading: ProgressDialogDarkBackground?,
    private val supportFragmentManager: FragmentManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index of the row whose delete button was tapped last, read later by extendedWatchListClick,
     * so that call is only meaningful after a tap has set it.
     */
    private var deletedPosition = 0
    /**
     * Server-reported total, set by updateApiData; while it is 0 no page is requested.
     */
    private var itemTotalSize = 0
    /**
     * While true, reaching the last row does not request another page.
     */
    private var onDeletePagination: Boolean = false

    /**
     * Replaced by a confirmation sheet on each accepted delete tap; its isVisible check keeps a
     * second sheet from opening while one is shown.
     */
    private var deleteListBottomSheet = BottomSheetDialogFragment()

    companion object {
        const val WATCHITEM = 1
        const val WATCHLOADING = 2
        // Kept in the companion object, so the flag is shared by every adapter instance;
        // updateApiData clears it.
        var isLoadingAdded = false
    }

    /**
     * Loading rows get the skeleton layout; every other view type gets the watch-list row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            WATCHLOADING -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.skeleton_paginate_watch_list, parent, false)
                LoadingHolder(view)
            }

            else ->
                WatchListHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.adapter_home_page_wish_list, parent, false)
                )
        }
    }

    /**
     * The count includes the last item even while getItemViewType draws it as a skeleton.
     */
    override fun getItemCount(): Int {
        return wishListData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Only real rows are bound; the skeleton holder needs no data, and it never triggers
        // pagination.
        if (holder is WatchListHolder) {
            val itemPosition = holder.adapterPosition
            val wishItem = wishListData[itemPosition]
            holder.bind(context, wishItem, deleted, onClickActionAdapterItem, supportFragmentManager)
            // A fresh listener is attached on every bind and replaces the old one; it reads
            // holder.adapterPosition at tap time, so it follows the row if it has moved since
            // binding.
            holder.itemView.findViewById<AppCompatImageView>(R.id.delete_button)
                .setOnClickListener {
                    //ask for confirmation before deleting the item
                    if (Utils.checkNetConnection(context)) {
                        // A failure here, including a null sheet from newInstance hitting the !!,
                        // is logged, and no sheet is shown.
                        try {
                            deletedPosition = holder.adapterPosition  //used to detect item detail after response
                            if (!deleteListBottomSheet.isVisible) {
                                deleteListBottomSheet =
                                    CommonDialogBottomSheet.newInstance(
                                        "mywatchlist",
                                        wishListData[holder.adapterPosition].wlTitle
                                    )!!
                                deleteListBottomSheet.show(supportFragmentManager, "mywatchlist")
                            }
                        } catch (ex: Exception) {
                            Logger().logError(ex)
                        }
                    } else {
                        // With no connection, only a snackbar is shown and deletedPosition is left
                        // unchanged.
                        SimpleCustomSnackbar.make(
                            watchListBinding.root,
                            context.resources.getString(R.string.msg_no_internet),
                            BaseTransientBottomBar.LENGTH_SHORT, null, R.drawable.ic_order_failed,
                            null, ContextCompat.getColor(context, R.color.black_1)
                        )?.show()
                    }

                }
            // For example, with 20 of 45 items loaded, binding position 19 calls onPaginate; with
            // 45 of 45 loaded nothing happens.
            if (position == (wishListData.size - 1)) {
                loadMoreWishList()
            }
        }
    }

    //deletes the item at deletedPosition
    fun extendedWatchListClick() {
        try {
            // The index is copied into a local so the callback removes the same row even if
            // another tap changes deletedPosition meanwhile.
            val position = deletedPosition
            // A row without a detail id is not sent; only the progress dialog is closed.
            if (wishListData[position].wlMasterDetailsId != null) {
                Log.e("PositionWatchListData", wishListData[position].wlMasterDetailsId)

                val call = AppController.restClient?.calneNexServices?.deleteWatchLater(
                    wishListData[position].wlMasterDetailsId
                )

                call?.enqueue(object : Callback<WatchListResponse> {
                    override fun onResponse(call: Call<WatchListResponse>, response: Response<WatchListResponse>) {
                        // Success needs a body with statusCode 200. Any other body shows the
                        // server's message, and a null body only closes the dialog.
                        if (response.body() != null && response.body()!!.statusCode == 200) {
                            // The title is read before removeAt, so the message names the deleted
                            // item.
                            SimpleCustomSnackbar.make(
                                watchListBinding.root,
                                "${wishListData[position].wlTitle} has been removed from Watch List",
                                BaseTransientBottomBar.LENGTH_SHORT, null, R.drawable.ic_order_success,
                                null, ContextCompat.getColor(context, R.color.black_1)
                            )?.show()
                            wishListData.removeAt(position)
                            notifyItemRemoved(position)
                            // Also closes the progress dialog.
                            setEmptyView()

                        } else {
                            progressLoading?.dismiss()
                            if (response.body() != null) {
                                SimpleCustomSnackbar.make(
                                    watchListBinding.root, response.body()!!.message,
                                    BaseTransientBottomBar.LENGTH_SHORT, null, R.drawable.ic_order_failed,
                                    null, ContextCompat.getColor(context, R.color.black_1)
                                )?.show()
                            }
                        }
                    }

                    // On a network failure the list is left unchanged.
                    override fun onFailure(call: Call<WatchListResponse>, t: Throwable) {
                        progressLoading?.dismiss()
                        SimpleCustomSnackbar.make(
                            watchListBinding.root, "Something went wrong",
                            BaseTransientBottomBar.LENGTH_SHORT, null, R.drawable.ic_order_failed,
                            null, ContextCompat.getColor(context, R.color.black_1)
                        )?.show()
                    }

                })
            } else {
                progressLoading?.dismiss()
            }
        } catch (ex: Exception) {
            Logger().logError(ex)
        }

    }

    override fun getItemViewType(position: Int): Int {
        // The last position is drawn as a skeleton only while isLoadingAdded is set; with 10
        // items, positions 0–8 are rows and 9 is the skeleton.
        return if (position == wishListData.size - 1 && isLoadingAdded) WATCHLOADING else WATCHITEM
    }

    //request the next page of the watch list
    private fun loadMoreWishList() {
        if (wishListData.size < itemTotalSize) {
            if (!onDeletePagination) {
                onScrollPagination.onPaginate()
            }
        }
    }

    /**
     * The dialog is closed in every case, but the empty layout is only switched on here and never
     * hidden again.
     */
    private fun setEmptyView() {
        progressLoading?.dismiss()
        if (wishListData.size == 0) {
            watchListBinding.editWatchlist.visibility = View.INVISIBLE
            val messageText: MaterialTextView =
                watchListBinding.emptyLayoutWatchlist.findViewById(R.id.tv_empty_text)
            val emptyLayoutImage = watchListBinding.emptyLayoutWatchlist.findViewById<ImageView>(R.id.iv_empty)
            messageText.text = context.getString(R.string.empty_watch_later)

            setImageResource(
                emptyLayoutImage,
                R.drawable.ic_empty_watchlist
            )
            watchListBinding.emptyLayoutWatchlist.visibility = View.VISIBLE
        }
    }

    /**
     * Appends a page rather than replacing the list, clears the loading-row flag and stores the
     * new total for loadMoreWishList.
     */
    fun updateApiData(data: List<Data>, totalItemCount: Int) {
        isLoadingAdded = false
        this.itemTotalSize = totalItemCount
        wishListData.addAll(data)
        Log.e("watchlistdataupdate", wishListData.size.toString())
        notifyDataSetChanged()
    }

    /**
     * itemTotalSize is kept, so pagination still compares against the old total until the next
     * update.
     */
    fun clearAllData() {
        wishListData.clear()
        notifyDataSetChanged()
    }

    /**
     * The flag is passed to every row on its next bind.
     */
    fun enableDeleteView(isDelete: Boolean) {
        deleted = isDelete
        notifyDataSetChanged()
    }


}
