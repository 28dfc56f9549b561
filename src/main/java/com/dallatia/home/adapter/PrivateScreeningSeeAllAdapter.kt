/*
 * Shows a paged grid of private-screening Data items, including loading placeholders, and sends
 * taps to detail pages, payment, profile completion or the video players. The host fragment feeds
 * pages through updateApiData with the server total. Binding the last row asks onScrollPagination
 * for the next page while fewer items than that total are held. While the shared companion flag
 * isPrivateLoadingRequired is true, the last position renders as a skeleton or shimmer holder
 * instead of an item. All click handlers share lastClickTime as a 500 ms debounce and check
 * connectivity first; watch-now taps then route through profile, monetization and episode checks
 * before a player starts.
 */
package com.dallatia.home.adapter

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallatia.R
import com.dallatia.app.Constants
import com.dallatia.app.Utils
import com.dallatia.casting.utils.CastingHelper
import com.dallatia.database.DatabaseHelper
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.home.holder.PrivateScreenHolder
import com.dallatia.home.view.PrivateScreeningSeeAllFragment
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.me.view.mygudpromos.holder.LoadingHolder
import com.dallatia.model.Data
import com.dallatia.model.SubtitleList
import com.dallatia.model.User
import com.dallatia.player.TransparentPaymentFragment
import com.dallatia.player.players.PlayerBaseView
import com.dallatia.player.players.SeriesPlayerBaseView
import com.dallatia.profile.view.ProfileBaseView
import com.dallatia.shodetailpage.view.DetailPageBaseView

import java.util.ArrayList

class PrivateScreeningSeeAllAdapter(
    val context: Context,
    private val privateScreeningData: ArrayList<Data>,
    private val onScrollPagination: OnScrollPagination,
    private val cardType: Int,
    private val seeAllFragment: PrivateScreeningSeeAllFragment, private var onClickActionAdapterItem: OnClickActionAdapterItem?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {



    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder. Because
     * the companion values belong to the class and not to one adapter, isPrivateLoadingRequired is
     * shared by every instance of this adapter.
     */
    companion object {
        const val PRIVATE_ITEM = 1
        const val LOADING_ALL = 2
        const val LOADING_PRIVATE = 3
        var subtitleListsAdapter: ArrayList<SubtitleList>? = arrayListOf()
        var isPrivateLoadingRequired = false
    }

    /**
     * Total item count reported by the server in updateApiData. It starts at 0, so no pagination
     * request fires until the first page has been delivered.
     */
    private var itemTotalSize: Int = 0
    /**
     * Time of the last accepted tap on the elapsedRealtime clock. One field serves the watch-now,
     * poster and studio-poster handlers, so a tap on any of them blocks the others for 500 ms.
     */
    private var lastClickTime: Long = 0

    /**
     * Loading view types get a LoadingHolder over a skeleton or shimmer layout. Any other type
     * gets a PrivateScreenHolder over the tile layout, which is the only holder type
     * onBindViewHolder binds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LOADING_PRIVATE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.skeleton_see_all_continue_watching, parent, false)
                LoadingHolder(view)
            }
            LOADING_ALL -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.shimmer_holder_tile_type_five, parent, false)
                LoadingHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_flicks_type_five, parent, false)
                PrivateScreenHolder(view, null)
            }
        }
    }

    override fun getItemCount(): Int {
        return privateScreeningData.size
    }

    /**
     * Reads the data through holder.adapterPosition rather than the position argument. Only the
     * last-row pagination check compares against position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PrivateScreenHolder -> {
                holder.bind(
                    context,
                    privateScreeningData[holder.adapterPosition],
                    holder.adapterPosition,
                    onClickActionAdapterItem
                )
                clicklistener(holder)
                // Pagination is triggered here, when the final data row is bound. There is no
                // separate scroll listener.
                if (position == privateScreeningData.size - 1) {
                    loadNextPageContinueWatching()
                }
                // Sets 11dp of margin on all four sides, converted to pixels and rounded; at a
                // density of 2.0 that is 22 px. The cast requires GridLayoutManager params, and
                // any exception leaves the margins unchanged.
                try {
                    val layoutParams: GridLayoutManager.LayoutParams =
                        holder.itemView.findViewById<ConstraintLayout>(R.id.root_privateholder).layoutParams as GridLayoutManager.LayoutParams
                    val margin = Math.round(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            11f, context.resources.displayMetrics
                        )
                    )

                    layoutParams.topMargin = margin
                    layoutParams.leftMargin = margin
                    layoutParams.rightMargin = margin
                    layoutParams.bottomMargin = margin

                    holder.itemView.findViewById<ConstraintLayout>(R.id.root_privateholder)
                        .layoutParams = layoutParams

                } catch (e: Exception) {
                }

                // Exactly one of pid or id decides which poster handler is attached. Rows with pid
                // and no id open the detail page; rows with id and no pid get the studio handler.
                // A row with both or neither gets no poster listener on this bind.
                if (privateScreeningData[holder.adapterPosition].id == null && privateScreeningData[holder.adapterPosition].pid != null) {
                    posterImageClick(holder)
                }
                if (privateScreeningData[holder.adapterPosition].id != null && privateScreeningData[holder.adapterPosition].pid == null) {
                    studioPosterImage(holder)
                }
            }

        }
    }

    /**
     * Attaches the studio-poster tap handler. After the connectivity check and the 500 ms debounce
     * it fills an Intent with the row's pid and slug; with no connection it shows the no-internet
     * snackbar. Exceptions are swallowed.
     */
    private fun studioPosterImage(holder: PrivateScreenHolder) {
        holder.itemView.findViewById<RelativeLayout>(R.id.cv_private_studio_poster_image)
            .setOnClickListener {
                try {
                    if (Utils.checkNetConnection(context)) {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                            return@setOnClickListener
                        }
                        lastClickTime = SystemClock.elapsedRealtime()

                        val pid: String? = privateScreeningData[holder.adapterPosition].pid
                        val i = Intent()
                        i.putExtra(Constants.INTENT_KEY_STUDIO_ID, pid)
                        i.putExtra(
                            Constants.INTENT_KEY_SLUG,
                            privateScreeningData[holder.adapterPosition].slug
                        )
                    } else {
                        snackBarBuilder(
                            context,
                            "failure",
                            context.resources.getString(R.string.msg_no_internet)
                        )
                    }
                } catch (e: Exception) {

                }
            }
    }

    /**
     * Attaches the flick-poster tap handler. It builds a DetailPageBaseView for the row's
     * masterdetails.slug and passes it to the fragment's onClickActionReplaceFragment, which is
     * skipped when that is null. If newInstance returns null, the !! throws and the catch ignores
     * the tap.
     */
    private fun posterImageClick(holder: PrivateScreenHolder) {
        holder.itemView.findViewById<RelativeLayout>(R.id.cv_private_poster_image)
            .setOnClickListener {
                try {
                    if (Utils.checkNetConnection(context)) {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                            return@setOnClickListener
                        }
                        lastClickTime = SystemClock.elapsedRealtime()
                        val i = Intent()
                        i.putExtra(
                            Constants.INTENT_KEY_SLUG,
                            privateScreeningData[holder.adapterPosition].masterdetails.slug
                        )

                        seeAllFragment.onClickActionReplaceFragment?.onItemClicked(
                            DetailPageBaseView.newInstance(
                                privateScreeningData[holder.adapterPosition].masterdetails.slug
                            )!!
                        )
                    } else {
                        snackBarBuilder(
                            context,
                            "failure",
                            context.resources.getString(R.string.msg_no_internet)
                        )
                    }
                } catch (e: Exception) {

                }
            }
    }

    /**
     * Guards run in order: connectivity, then the "Coming Soon" label, then the debounce. Unlike
     * the poster handlers, lastClickTime is updated after shoSeries runs, not before.
     */
    private fun clicklistener(holder: PrivateScreenHolder) {
        holder.itemView.findViewById<CardView>(
            R.id.cv_private_watch_now
        )?.setOnClickListener {
            if (Utils.checkNetConnection(context)) {
                // Compares the rendered button text exactly, so a tile whose watch-now label reads
                // "Coming Soon" ignores the tap without updating lastClickTime.
                if (holder.itemView.findViewById<TextView>(R.id.iv_private_watch_now)?.text.toString() == "Coming Soon") {
                    return@setOnClickListener
                }
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return@setOnClickListener
                }
                shoSeries(holder)
                lastClickTime = SystemClock.elapsedRealtime()
            } else {
                snackBarBuilder(
                    context,
                    "failure",
                    context.resources.getString(R.string.msg_no_internet)
                )
            }
        }
    }

    /**
     * Uses the same pid/id split as the poster handlers. Rows with pid set and id null are flicks
     * and go to setExtendedIntentAdapter; rows with id set and pid null take the studio branch.
     */
    private fun shoSeries(holder: PrivateScreenHolder) {
        if (privateScreeningData[holder.adapterPosition].pid == null && privateScreeningData[holder.adapterPosition].id != null) {

            try {
                //Studio model click
                val pid: String? = privateScreeningData[holder.adapterPosition].pid
                val i = Intent()
                i.putExtra(Constants.INTENT_KEY_STUDIO_ID, pid)
                i.putExtra(
                    Constants.INTENT_KEY_SLUG,
                    privateScreeningData[holder.adapterPosition].slug
                )
            } catch (e: Exception) {
                e.message
            }
        }
        else if (privateScreeningData[holder.adapterPosition].pid != null && privateScreeningData[holder.adapterPosition].id == null) {
            //Flick Model click
            setExtendedIntentAdapter(privateScreeningData[holder.adapterPosition], context,onClickActionAdapterItem)
        }
    }
    /**
     * Decision chain for a flick. It first checks the stored user's profile; if phone or email is
     * missing, it shows a snackbar and opens ProfileBaseView. Otherwise monetization 1 with
     * isAllowed 0 opens payment, and any other combination plays. If there is no current user, the
     * !! throws and the catch drops the tap silently.
     */
    private fun setExtendedIntentAdapter(
        data: Data?,
        context: Context?,
        onClickActionAdapterItem: OnClickActionAdapterItem?
    ) {
        try {
            val user: User = DatabaseHelper().getCurrentUserDetails()!!
            if (checkUserDetailsForPayment(user)) {
                // Both values must match for payment. For example, monetization 1 with isAllowed 1
                // plays, and monetization 0 plays regardless of isAllowed.
                if ((data?.masterdetails?.monetization==1) && (data.masterdetails?.isAllowed == 0)) {
                    onClickBuyBtn(onClickActionAdapterItem, data)
                } else {
                    onClickPlayBtn(data, context)
                }
            } else {
                if (context != null) {
                    snackBarBuilder(
                        context,
                        "failure",
                        "Please complete your profile to continue."
                    )
                    onClickActionAdapterItem?.onItemClicked(ProfileBaseView())
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Hands a TransparentPaymentFragment for this Data to the click callback; nothing happens if
     * the callback is null.
     */
    private fun onClickBuyBtn(
        onClickActionAdapterItem: OnClickActionAdapterItem?,
        data: Data
    ) {

        onClickActionAdapterItem?.onItemClicked(
            TransparentPaymentFragment.newInstance(
                data,
                false,
                false, false
            )
        )
    }

    /**
     * Needs a non-empty masterdetails.media list and a context. An active cast connection sends
     * the item to Utils().castingPlayer; otherwise an Intent is built from media[0] and started.
     * Any exception abandons the tap without feedback.
     */
    private fun onClickPlayBtn(data: Data?, context: Context?) {

        try {
            val media= data?.masterdetails?.media
            if ((data != null) && media!=null && media.isNotEmpty()) {
                if (context != null) {
                    if (CastingHelper.isCastConnectionEnabled()) {
                        Utils().castingPlayer(data, context)
                    } else {
                        // Default movie intent. It carries master_title, plus id and slug from
                        // media[0] converted with toString, so a null id travels as the text
                        // "null".
                        var intent = Intent(context, PlayerBaseView::class.java)
                        intent.putExtra("master_title", data.masterdetails.title.toString())
                        intent.putExtra("id", data.masterdetails.media[0].id.toString())
                        intent.putExtra("slug", data.masterdetails.media[0].slug.toString())
                        val episodeSlug = data.masterdetails.media[0].episodeSlug
                        // For shoType 2 the intent is replaced by a series-player intent using the
                        // first episodeSlug entry's id and slug. A series with no episodes shows a
                        // snackbar and returns before any player starts.
                        if (data.masterdetails.shoType == 2) {
                            if (episodeSlug != null && episodeSlug.isNotEmpty()) {
                                intent =
                                    Intent(context, SeriesPlayerBaseView::class.java)
                                intent.putExtra(
                                    "master_title",
                                    data.masterdetails.title.toString()
                                )
                                intent.putExtra(
                                    "id",
                                    data.masterdetails.media[0].episodeSlug?.get(0)?.id.toString()
                                )
                                intent.putExtra(
                                    "slug",
                                    data.masterdetails.media[0].episodeSlug?.get(0)?.slug.toString()
                                )
                                intent.putExtra(
                                    "series_name",
                                    data.masterdetails.title.toString()
                                )
                                intent.putExtra(
                                    "title",
                                    data.masterdetails.title.toString()
                                )
                            } else {
                                snackBarBuilder(
                                    context,
                                    "failure",
                                    "Currently no episodes available for ${data.masterdetails.title}"
                                )
                                return
                            }
                        }
                        // Copies the first media's subtitles into a fresh ArrayList, left empty
                        // when they are null. The sub_title_list extra is always attached, and the
                        // shoType extra goes on whichever intent survived.
                        val subtitleList = java.util.ArrayList<com.dallatia.model.SubtitleList>()
                        val sub = data.masterdetails.media[0].subtitles
                        if (sub != null) {
                            subtitleList.addAll(sub)
                        }
                        intent.putExtra("shoType", data.masterdetails.shoType)
                        intent.putExtra("sub_title_list", subtitleList)
                        context.startActivity(intent)
                    }
                }
            } else {
                // Snackbar when media is null or empty. Series (shoType 2) get the no-episodes
                // text; the other message picks its noun through Utils.checkResponse from the
                // shoType == 1 test.
                if (context != null) {
                    if (data != null && (data.masterdetails?.shoType == 2)) {
                        snackBarBuilder(
                            context,
                            "failure",
                            "Currently no episodes available for ${data.masterdetails?.title}"
                        )

                    } else {
                        snackBarBuilder(
                            context,
                            "failure",
                            "Sorry," + " No video found for this ${Utils.checkResponse(
                                { data?.masterdetails?.shoType == 1 },{"sho"},{"Series"})}"
                        )
                    }

                }
            }
        } catch (e: Exception) {
        }
    }



    /**
     * Returns false when phone or email is null or empty, and true only when both have text.
     * setExtendedIntentAdapter uses the result to gate both payment and playback.
     */
    private fun checkUserDetailsForPayment(currentUserDetails: User): Boolean {
        if (currentUserDetails.phone == null || currentUserDetails.phone == "" || currentUserDetails.phone!!.length <= 0 || currentUserDetails.email == "" || currentUserDetails.email == null || currentUserDetails.email!!.length <= 0
        ) {
            return false
        }
        return true
    }

    /**
     * Only the last position can become a placeholder, and only while isPrivateLoadingRequired is
     * true. cardType 1 gets the shimmer type and any other cardType the skeleton type.
     * getItemCount adds no extra row, so the placeholder takes the place of the last real item.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == privateScreeningData.size - 1 && isPrivateLoadingRequired && cardType == 1) {
            LOADING_ALL
        } else if (position == privateScreeningData.size - 1 && isPrivateLoadingRequired) {
            Log.e("seeall", "seeall")
            LOADING_PRIVATE
        } else {
            PRIVATE_ITEM
        }
    }

    /**
     * Requests a page only while fewer items are held than the server total. For example, 20 held
     * of 45 calls onPaginate, while 45 of 45 does not. Each rebind of the last row repeats the
     * check.
     */
    private fun loadNextPageContinueWatching() {
        if (privateScreeningData.size < itemTotalSize) {
            onScrollPagination.onPaginate()
        }
    }

    /**
     * Clears the loading flag before inserting so the new last row binds as an item. insertStart
     * is read before addAll so the range is correct; 20 existing plus 10 new notifies an insertion
     * at 20 of 10 items. itemTotalSize is replaced by each call's total.
     */
    fun updateApiData(data: List<Data>, total: Int) {
        isPrivateLoadingRequired = false
        val insertStart = privateScreeningData.size
        privateScreeningData.addAll(data)
        itemTotalSize = total
        notifyItemRangeInserted(insertStart, data.size)
    }

    /**
     * Empties the list and redraws everything. itemTotalSize keeps its previous value until the
     * next updateApiData call.
     */
    fun clearAll() {
        privateScreeningData.clear()
        notifyDataSetChanged()
    }
}
