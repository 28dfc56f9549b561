/*
 * Feeds a paged list of promo videos. Each row is bound through AllPromoRecyclerViewHolder, and
 * binding the last row asks the OnScrollPagination callback for another page until data.size
 * reaches itemTotalSize. Each new page arrives through updateValue, which appends it and clears
 * the shared isPaginationLoading flag; while that flag is true, the last row shows the shimmer
 * loader. Tapping play opens PromoPlayerBaseView and records the row in updatePosition. When the
 * player returns, updateGudsCountFromPlayer reads the player's static flags to adjust that row's
 * count.
 */
package com.dallatia.home.adapter

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.home.holder.AllPromoRecyclerViewHolder
import com.dallatia.home.view.OnNextVideoClicked
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.me.view.mygudpromos.holder.LoadingHolder
import com.dallatia.model.Data
import com.dallatia.player.players.PromoPlayerBaseView
import com.dallatia.shodetailpage.view.DetailPageBaseView

class PromoMediaRecyclerAdapter(
    private var context: Context?,
    private var data: ArrayList<Data>,
    private var itemTotalSize: Int,
    private val activity: FragmentActivity,
    private var onPaginate: OnScrollPagination?,
    private var requestManager: RequestManager?,
    private val onClickActionAdapterItem: OnClickActionAdapterItem,
    private val nextVideoClicked : OnNextVideoClicked,
): RecyclerView.Adapter<RecyclerView.ViewHolder>(), Animator.AnimatorListener {

    /**
     * Companion fields are static, so every adapter instance and outside code share them;
     * PROMO_LOADING and ALL_PROMOS_ITEM are the two view types that getItemViewType returns.
     */
    companion object{
        var PROMO_LOADING = 0
        var isPaginationLoading = false
        /**
         * updateValue assigns data itself here, not a copy, so later appends and clears to data
         * show through this field.
         */
        var mediaRecyclerObjects:ArrayList<Data> = arrayListOf()

        var ALL_PROMOS_ITEM = 1
        var adapterPlayPosition = -1
    }

    /**
     * Index of the row last sent to the player; it stays -1 until a play tap, and
     * updateGudsCountFromPlayer does nothing while it is -1.
     */
    private var updatePosition = -1
    private var lastPosition = -1
    /**
     * Time of the last accepted share tap; one value serves every row, so a tap on any row blocks
     * share taps on all rows for 500 ms.
     */
    private var mLastClickTime = 0L

    /**
     * The holder most recently bound or tapped; the view-count and like text updates write
     * straight into it.
     */
    private var promoHolder: AllPromoRecyclerViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The loading type gets the shimmer row; any other viewType gets a promo row.
        if (viewType == PROMO_LOADING){
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.shimmmer_all_promos_pagination_loader,parent,false)
            return LoadingHolder(view)
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_exo_player_promo, parent, false)
        return AllPromoRecyclerViewHolder(this,view)
    }

    override fun getItemCount(): Int {
       return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last row of a list with more than one item can become the loader, e.g. with 5
        // items position 4 is the loader while isPaginationLoading is true. With one item,
        // position 0 is always a promo. The loader takes the place of the last data item rather
        // than adding a row, since getItemCount is data.size.
        return if(position == data.size - 1 && position != 0){
            if (isPaginationLoading){
                PROMO_LOADING
            }
            else {
                ALL_PROMOS_ITEM
            }
        }
        else{
            ALL_PROMOS_ITEM
        }
    }

    fun redirectToDetailPage(position: Int){
        // Navigation happens only when the item has a genre slug; otherwise the tap does nothing.
        if (data[position].masterDetailsId?.genreSlug != null) {
            onClickActionAdapterItem.onItemClicked(DetailPageBaseView.newInstance(data[position].masterDetailsId?.genreSlug!!)!!)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }


    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loader rows get no binding.
        if (holder is AllPromoRecyclerViewHolder){
            lastPosition = position

            val btnWhatsapp = holder.itemView.findViewById<ImageView>(R.id.iv_whatsapp_share)

            // Ignore repeated taps within 500 ms
            btnWhatsapp?.setOnClickListener {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500)
                    return@setOnClickListener
                mLastClickTime = SystemClock.elapsedRealtime()

                // Sharing runs only while a context is held.
                context?.run {
                    Utils().sharePromos(data[position],this, true)
                }
            }

            promoHolder = holder
            holder.bind(context, data[position], activity, requestManager)


            // When the preference is true, the title is fully shown and the play icon opens the
            // player after a network check. When it is false or null, a tap on the overlay hands
            // the position to nextVideoClicked instead.
            if (AppController.getBooleanPreference("AUTO_SCROLL_DISABLED") == true){
                holder.itemView.findViewById<ConstraintLayout>(R.id.cl_promos_title_parent).alpha = 1f
                holder.itemView.findViewById<ImageView>(R.id.ic_play).setOnClickListener {
                    if (Utils.checkNetConnection(context!!)) {
                        // Points promoHolder at this row so that promoPlayerRedirection updates
                        // this row's view-count text.
                        promoHolder = holder
                        onClickPlayButton(position)
                    }
                    else{
                        context!!.snackBarBuilder("failure", context!!.resources.getString(R.string.msg_no_internet))
                    }
                }
            }
            else{
                holder.itemView.findViewById<ImageView>(R.id.iv_overlay).setOnClickListener {
                    nextVideoClicked.onNextVideoClickedItem(position)
                }
            }

            holder.itemView.findViewById<TextView>(R.id.tv_title).setOnClickListener {
                redirectToDetailPage(position)
            }
            holder.itemView.findViewById<TextView>(R.id.movie_title_name).setOnClickListener {
                redirectToDetailPage(position)
            }
            holder.itemView.findViewById<ImageView>(R.id.promo_title_image).setOnClickListener {
                redirectToDetailPage(position)
            }

            // Runs on every bind, so reaching the last row triggers the next page request.
            onLoadPagination(position)
        }
    }

    private fun onClickPlayButton(position: Int) {
        // A null isArchived counts as playable and false plays; true ignores the tap.
        if (data[position].isArchived != null){
            if (data[position].isArchived == false){
                promoPlayerRedirection(position)
            }
        }
        else {
            promoPlayerRedirection(position)
        }
    }

    private fun promoPlayerRedirection(position: Int) {
        // Subtitles go to the player through a static field on HomeTileAdapter, not through the
        // intent.
        HomeTileAdapter.subtitleListsAdapter = data[position].subtitles
        val intent = Intent(context, PromoPlayerBaseView::class.java)
        intent.putExtra("id", data[position].pid)
        intent.putExtra("slug", data[position].slug)
        intent.putExtra("shoType", data[position].shoType.toString())
        intent.putExtra("isPromoPage",true)
        context?.startActivity(intent)
        // The count is bumped locally right after starting the player, e.g. viewCount 41 becomes
        // 42 and the text shows 42 followed by the views string.
        updatePosition = position
        data[updatePosition].viewCount += 1
        promoHolder?.mViewCount?.text = "${data[updatePosition].viewCount}${context?.getString(R.string.text_views)}"
    }

    private fun onLoadPagination(position: Int) {
        Logger().logInfo("onLoadPagination", "$position ${data.size - 1}")
        // Example: with itemTotalSize 50 and 20 rows loaded, binding position 19 calls onPaginate;
        // once 50 are loaded it only logs. If onPaginate is null while pages remain, the !!
        // throws.
        if (position == data.size - 1) {
            if (data.size < itemTotalSize) {
                onPaginate!!.onPaginate()
            } else {
                Logger().logInfo("TAG", "TOTAL PAGE LOADED.")
            }
        }
    }

    fun clearAll() {
        data.clear()
        notifyDataSetChanged()
    }

    fun updateValue(apiData: MutableList<Data>, total: Int) {
        mediaRecyclerObjects = data
        isPaginationLoading = false
        // The old size is the first new index, e.g. 20 rows plus 10 new gives
        // notifyItemRangeInserted(20, 10), so only the appended rows are redrawn.
        val startPosition = data.size
        data.addAll(apiData)
        // The total from the latest page replaces the earlier one.
        itemTotalSize = total
        notifyItemRangeInserted(startPosition, apiData.size)
    }

    fun updateGudsCountFromPlayer(){
        // Any exception is printed and swallowed; if it comes before the flag resets, the player
        // flags stay set.
        try {
            if (updatePosition != -1 && promoHolder != null){
                // The increment flag wins if both are set, and either branch clears both flags, so
                // one player result is applied once.
                if (PromoPlayerBaseView.updateGudsCountIncPromoTab){
                    data[updatePosition].gudsCount += 1
                    // The text is written directly only when the stored holder still shows the
                    // updated row; notifyItemChanged rebinds that row in any case.
                    if (promoHolder?.adapterPosition == updatePosition) promoHolder?.mPromoLike?.text = "${data[updatePosition].gudsCount}${Utils().promoLikes(context, data[updatePosition].gudsCount)}"
                    notifyItemChanged(updatePosition)
                    PromoPlayerBaseView.updateGudsCountIncPromoTab = false
                    PromoPlayerBaseView.updateGudsCountDecPromoTab = false
                }
                else if (PromoPlayerBaseView.updateGudsCountDecPromoTab){
                    data[updatePosition].gudsCount -= 1
                    if (promoHolder?.adapterPosition == updatePosition) promoHolder?.mPromoLike?.text = "${data[updatePosition].gudsCount}${Utils().promoLikes(context, data[updatePosition].gudsCount)}"
                    notifyItemChanged(updatePosition)
                    PromoPlayerBaseView.updateGudsCountIncPromoTab = false
                    PromoPlayerBaseView.updateGudsCountDecPromoTab = false
                }
            }
        }
        catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * mCanceled records whether the last animation this listener saw was cancelled: start sets it
     * false and cancel sets it true.
     */
    override fun onAnimationStart(animation: Animator) {
        mCanceled = false
    }

    override fun onAnimationEnd(animation: Animator) {
        Logger().logInfo("NOT YET HANDLED")
    }

    private var mCanceled = false

    override fun onAnimationCancel(animation: Animator) {
        mCanceled = true
    }

    override fun onAnimationRepeat(animation: Animator) {}

}
