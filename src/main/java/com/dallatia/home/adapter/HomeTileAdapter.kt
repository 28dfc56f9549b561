/*
 * Adapts a growing list of home page rows to a RecyclerView, choosing a holder and layout from
 * each row's type code and routing taps to players, detail or payment screens, or delete and
 * revoke sheets. While the static loadingRequired flag is set, getItemViewType may swap the last
 * row for a shimmer skeleton. Binding the last row asks onScrollPagination for another page
 * whenever fewer rows are held than itemTotalSize, and updateData appends that page and clears the
 * flag. Rows leave in two ways: the more-option button deletes a continue-watching row by its
 * position, while delete sheets are given this adapter, whose onItemRemovedClicked removes a row
 * by mediaId once the server confirms. Both paths lower itemTotalSize so the pagination check
 * stays in step with the list.
 */
package com.dallatia.home.adapter

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseActivity
import com.dallatia.app.Constants
import com.dallatia.app.Logger
import com.dallatia.app.PPVExpire
import com.dallatia.app.Utils
import com.dallatia.bulkpurchase.holder.BulkPurchaseSeeAllHolder
import com.dallatia.casting.utils.CastingHelper
import com.dallatia.common.holder.TileTwoHolder
import com.dallatia.common.view.OnItemDeleteBottomSheet
import com.dallatia.database.DatabaseHelper
import com.dallatia.extentions.showContentNotAvailableDialog
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.home.holder.ContinueWatchingHolder
import com.dallatia.home.holder.HomeTileFourHolder
import com.dallatia.home.holder.HomeTileOneHolder
import com.dallatia.home.holder.HomeTileThreeHolder
import com.dallatia.home.holder.PrivateScreenHolder
import com.dallatia.home.holder.UnderConstructionHolder
import com.dallatia.interfaces.OnAudioPlayerClicked
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnDeleteContinueWatching
import com.dallatia.interfaces.OnItemRemoveAction
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.me.view.mygudpromos.holder.LoadingHolder
import com.dallatia.model.Data
import com.dallatia.model.SubtitleList
import com.dallatia.model.User
import com.dallatia.player.TransparentPaymentFragment
import com.dallatia.player.players.PlayerBaseView
import com.dallatia.player.players.PromoPlayerBaseView
import com.dallatia.player.players.SeriesPlayerBaseView
import com.dallatia.profile.view.ProfileBaseView
import com.dallatia.reeliesdrama.DallatiaDaramaActivity
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.shodetailpage.view.DetailPageBaseView
import com.dallatia.shodetailpage.view.EpisodesFragment
import com.dallatia.views.ProgressDialogDarkBackground
import com.dallatia.views.customview.SimpleCustomSnackbar
import java.io.Serializable
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * context is nullable in type but needed: loadingProgress dereferences it at construction and most
 * click paths use context!!. homePageData is used as the backing list itself, and updateData and
 * the delete callbacks change it in place, so the caller's reference to the same ArrayList sees
 * those changes. itemId and updateFrom are only forwarded to tile-three holders and the audio
 * player callback.
 */
class HomeTileAdapter(
    private var context: Context?,
    private var homePageData: ArrayList<Data>,
    private
    var onScrollPagination: OnScrollPagination,
    private var onAudioPlayerClicked: OnAudioPlayerClicked?,
    private var onClickActionAdapterItem: OnClickActionAdapterItem?,
    private var onDeleteContinueWatching: OnDeleteContinueWatching?,
    private var itemId: String?,
    private var updateFrom: Int,
    private val supportFragmentManager: FragmentManager?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnItemRemoveAction {
    /**
     * Debounce stamp for the private Watch Now button. It is set after the action runs, so a tap
     * within 500 ms of the last handled tap is dropped.
     */
    private var lastClickTime: Long = 0
    /**
     * Total row count for this feed as passed to updateData. onLoadPagination compares it with
     * homePageData.size, and each confirmed delete lowers it by one; a null value turns pagination
     * off.
     */
    private var itemTotalSize: Int? = 0
    /**
     * updateData sets this together with totalPageNumber and pageNumberForShocialItems. All three
     * are only forwarded to onClickAudioPlayer, which runs only while totalPageNumber is non-null.
     */
    private var currentPageNumber = 0
    private var totalPageNumber: Int? = 0
    private var pageNumberForShocialItems: String? = ""
    /**
     * Debounce stamp for the continue-watching more-option button.
     */
    private var mLastClickTime: Long = 0
    /**
     * Debounce stamp shared by the private poster, title and type-time taps that open the detail
     * page.
     */
    private var mLastClickTimePrivate: Long = 0
    /**
     * Debounce stamp for the studio poster tap.
     */
    private var mLastClickTimeStudioPrivate: Long = 0
    /**
     * One dark progress dialog for the whole adapter, shown when a more-option delete starts and
     * dismissed along the delete path. Creating it here dereferences context, so constructing the
     * adapter with a null context throws.
     */
    private val loadingProgress = ProgressDialogDarkBackground(context!!)

    /**
     * Maps each view type to a layout and a holder. TILE_TYPE_ONE and TILE_TYPE_SIX share
     * HomeTileOneHolder with different layouts, and an unknown code falls to the
     * under-construction holder. LOADER_TILE_TYPE_ZERO and LOADER_TILE_TYPE_PRIVATE hold the same
     * values as TILE_TYPE_ZERO and TILE_TYPE_PRIVATE, so those loader rows are created as the
     * normal holders rather than as skeletons.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TILE_TYPE_ZERO -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.adapter_home_continue_watching, parent, false
                )
                ContinueWatchingHolder(itemView)
            }

            TILE_TYPE_ONE -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.holder_flicks_type_one, parent, false
                )
                HomeTileOneHolder(itemView, onAudioPlayerClicked)
            }

            TILE_TYPE_TWO -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.holder_tile_two, parent, false
                )
                TileTwoHolder(itemView)
            }

            TILE_TYPE_THREE -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.holder_flicks_type_three, parent, false
                )
                HomeTileThreeHolder(
                    itemView,
                    onAudioPlayerClicked,
                    updateFrom
                )
            }

            TILE_TYPE_FOUR -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.holder_flicks_type_four, parent, false
                )
                HomeTileFourHolder(itemView, onAudioPlayerClicked)
            }

            TILE_TYPE_FIVE -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.holder_flick_type_bulk, parent, false
                )
                BulkPurchaseSeeAllHolder(itemView, onAudioPlayerClicked)
            }

            TILE_TYPE_SIX -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.holder_flick_type_six, parent, false
                )
                HomeTileOneHolder(itemView, onAudioPlayerClicked)
            }

            TILE_TYPE_PRIVATE -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.holder_flicks_type_five, parent, false
                )
                PrivateScreenHolder(itemView, onAudioPlayerClicked)
            }

            // Skeleton rows only get a LoadingHolder. onBindViewHolder has no branch for it, so
            // nothing is bound into them.
            LOADER_TILE_TYPE_ONE -> onLoadSkeleton(parent, R.layout.shimmer_tile_type1)
            LOADER_TILE_TYPE_TWO -> onLoadSkeleton(
                parent,
                R.layout.shimmer_skeleton_flicks_type_two
            )

            LOADER_TILE_TYPE_THREE -> onLoadSkeleton(
                parent,
                R.layout.shimmer_holder_flicks_type_three
            )

            LOADER_TILE_TYPE_FOUR -> onLoadSkeleton(
                parent,
                R.layout.shimmer_holder_tile_type_four
            )

            else -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.holder_under_construction, parent, false
                )
                UnderConstructionHolder(itemView)
            }
        }
    }

    override fun getItemCount(): Int {
        return homePageData.size
    }

    /**
     * Each check below targets only the last row, never row 0, and only while loadingRequired is
     * set; the row's own type then picks its skeleton. Example: with 12 rows and loadingRequired
     * true, row 11 of type 3 gives LOADER_TILE_TYPE_THREE (-3). Any other call, including the last
     * row of type 5 or 6, clears loadingRequired and returns the stored type, so binding any
     * non-last row turns skeletons off for later calls.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == homePageData.size - 1 && position != 0
            && loadingRequired && homePageData[position].type == TILE_TYPE_PRIVATE
        ) {
            return LOADER_TILE_TYPE_PRIVATE
        }
        if (position == homePageData.size - 1 && position != 0
            && loadingRequired && homePageData[position].type == TILE_TYPE_ZERO
        ) {
            return LOADER_TILE_TYPE_ZERO
        }
        if (position == homePageData.size - 1 && position != 0
            && loadingRequired && homePageData[position].type == TILE_TYPE_ONE
        ) {
            return LOADER_TILE_TYPE_ONE
        }
        if (position == homePageData.size - 1 && position != 0
            && loadingRequired && homePageData[position].type == TILE_TYPE_TWO
        ) {
            return LOADER_TILE_TYPE_TWO
        }
        if (position == homePageData.size - 1 && position != 0
            && loadingRequired && homePageData[position].type == TILE_TYPE_THREE
        ) {
            return LOADER_TILE_TYPE_THREE
        }
        return if (position == homePageData.size - 1 && position != 0
            && loadingRequired && homePageData[position].type == TILE_TYPE_FOUR
        ) {
            LOADER_TILE_TYPE_FOUR
        } else {
            // loadingRequired lives in the companion, so this reset also applies to every other
            // HomeTileAdapter instance.
            loadingRequired = false
            homePageData[position].type
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any exception during binding is printed. The row then stays as the holder last
        // displayed it.
        try {
            // Continue-watching, private and bulk rows read their data through
            // bindingAdapterPosition; the other branches use the position argument.
            if (holder is ContinueWatchingHolder) {

                val currentData = homePageData[holder.bindingAdapterPosition]

                holder.bind(currentData, context)

                // Listeners are set again on every bind, replacing the ones left on the recycled
                // view.
                itemViewMoreClick(holder)

                // Every branch except bulk purchase, under-construction and skeleton rows runs
                // this last-row check and may request the next page.
                onLoadPagination(holder.bindingAdapterPosition)

            } else if (holder is PrivateScreenHolder) {

                holder.bind(context, homePageData[holder.bindingAdapterPosition]
                    , holder.bindingAdapterPosition,onClickActionAdapterItem )

                privateWatchNowClick(holder)

                // Only a row with pid and no id gets the poster, title and time listeners; only a
                // row with id and no pid gets the studio poster listener. A row with both or
                // neither gets no poster listener here.
                if (homePageData[holder.bindingAdapterPosition].id == null &&
                    homePageData[holder.bindingAdapterPosition].pid != null ) {
                    posterImageClick(holder)
                }

                if (homePageData[holder.bindingAdapterPosition].id != null &&
                    homePageData[holder.bindingAdapterPosition].pid == null ) {
                    studioPosterImageClick(holder)
                }
                onLoadPagination(position = position)
            } else if (holder is HomeTileOneHolder) {
                // Type-six rows reuse HomeTileOneHolder. Besides their own layout, they differ by
                // having shoType set to 4 before bind, and that value is written into the stored
                // item and persists.
                if (homePageData[position].type == TILE_TYPE_SIX) {
                    homePageData[position].shoType = 4
                }
                holder.bind(context, homePageData[position], onClickActionAdapterItem)
                onLoadPagination(position = position)
            } else if (holder is TileTwoHolder) {

                holder.bind(context, homePageData[position])
                tileTwoClick(holder, position)

                onLoadPagination(position = position)
            } else if (holder is HomeTileThreeHolder) {
                updateTileThreeHolder(holder, position)
            } else if (holder is HomeTileFourHolder) {
                updateTileFourHolder(holder, position)
            } else if (holder is BulkPurchaseSeeAllHolder) {
                val data = homePageData[holder.bindingAdapterPosition]
                holder.bind(data, onClickActionAdapterItem, context!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The tap uses the position captured at bind time. An archived item opens the gudpromo delete
     * sheet; otherwise the item's subtitles go into the shared subtitleListsAdapter before the
     * promo player opens. Exceptions are swallowed, so a failed tap does nothing.
     */
    private fun tileTwoClick(holder: TileTwoHolder, position: Int) {
        holder.itemView.setOnClickListener {
            try {
                if (Utils.checkNetConnection(context!!)) {

                    if (homePageData[position].isArchived != null &&
                        homePageData[position].isArchived == true
                    ) {
                        checkBottomSheet(holder, supportFragmentManager)
                    } else {
                        onAudioPlayerClicked?.onClickedVideo()
                        subtitleListsAdapter = homePageData[position].subtitles
                        playerRedirection(position)
                    }
                } else {
                    snackBarBuilder(
                        context!!,
                        "failure",
                        context!!.resources.getString(R.string.msg_no_internet)
                    )
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * With a cast session, the promo is cast by slug and genre shoType. Otherwise
     * PromoPlayerBaseView gets pid as "id", the slug, and the shoType as a String.
     */
    private fun playerRedirection(position: Int) {
        if (CastingHelper.isCastConnectionEnabled()) {
            Utils().castPromoInPlayer(
                homePageData[position].slug,
                homePageData[position].masterDetailsId.genreShoType.toString()
            )
        } else {
            val intent = Intent(context, PromoPlayerBaseView::class.java)
            intent.putExtra("id", homePageData[position].pid)
            intent.putExtra("slug", homePageData[position].slug)
            intent.putExtra(
                "shoType",
                homePageData[position].masterDetailsId.genreShoType.toString()
            )
            context?.startActivity(intent)
        }
    }

    /**
     * The one sheet slot shared by every delete and revoke path. It starts as an empty sheet that
     * was never shown, so isVisible reads false. Each path replaces it only while the current
     * sheet is not visible, which stops a double tap from opening two sheets.
     */
    private var bottomSheet = BottomSheetDialogFragment()

    /**
     * Reads the mediaId through adapterPosition rather than the captured position, and does
     * nothing without a fragment manager.
     */
    private fun checkBottomSheet(holder: TileTwoHolder, supportFragmentManager: FragmentManager?) {
        if (!bottomSheet.isVisible && supportFragmentManager != null) {
            bottomSheet = OnItemDeleteBottomSheet(
                this,
                "delete",
                "gudpromo",
                context!!,
                homePageData[holder.adapterPosition].mediaId
            )
            bottomSheet.show(supportFragmentManager, "delete")
        }
    }

    /**
     * Runs only with a network connection and is debounced at 500 ms on its own stamp before
     * onClickedVideo is called. Errors are swallowed.
     */
    private fun studioPosterImageClick(holder: PrivateScreenHolder) {
        holder.itemView.findViewById<RelativeLayout>(R.id.cv_private_studio_poster_image).setOnClickListener {
            try {
                if (Utils.checkNetConnection(context!!)) {
                    // Example: a tap at 10,000 ms after boot is handled; a second tap at 10,300 ms
                    // gives 300 < 500 and is dropped; one at 10,600 ms passes. elapsedRealtime
                    // keeps counting through sleep and ignores changes to the wall clock.
                    if (SystemClock.elapsedRealtime() - mLastClickTimeStudioPrivate < 500) {
                        return@setOnClickListener
                    }
                    mLastClickTimeStudioPrivate = SystemClock.elapsedRealtime()

                    onAudioPlayerClicked?.onClickedVideo()

                    val pid = (homePageData[holder.bindingAdapterPosition].pid)
                    val intent = Intent()
                    intent.putExtra(Constants.INTENT_KEY_STUDIO_ID, pid)
                    intent.putExtra(Constants.INTENT_KEY_SLUG,
                        homePageData[holder.adapterPosition].slug)
                } else {
                    snackBarBuilder(
                        context!!,
                        "failure",
                        context!!.resources.getString(R.string.msg_no_internet)
                    )
                }

            } catch (e: Exception) {
            }
        }
    }

    /**
     * Poster, title and type-time all lead to the same detail-page handler and share one debounce
     * stamp, so tapping two of them quickly opens the page once.
     */
    private fun posterImageClick(holder: PrivateScreenHolder) {
        holder.itemView.findViewById<RelativeLayout>(R.id.cv_private_poster_image).setOnClickListener {
            redirectionToVideoDetailPage(holder)
        }
        holder.itemView.findViewById<TextView>(R.id.tv_private_title).setOnClickListener{
            redirectionToVideoDetailPage(holder)
        }
        holder.itemView.findViewById<TextView>(R.id.iv_private_type_time).setOnClickListener {
            redirectionToVideoDetailPage(holder)
        }
    }

    /**
     * Hands a DetailPageBaseView for the row's masterdetails slug to onClickActionAdapterItem. A
     * row without masterdetails throws on the !!, and the catch drops the tap silently, as it does
     * for any other error.
     */
    private fun redirectionToVideoDetailPage(holder: PrivateScreenHolder) {
        try {
            if (Utils.checkNetConnection(context!!)) {
                if (SystemClock.elapsedRealtime() - mLastClickTimePrivate < 500) {
                    return
                }
                mLastClickTimePrivate = SystemClock.elapsedRealtime()

                onAudioPlayerClicked?.onClickedVideo()

                val intent = Intent()
                intent.putExtra(
                    Constants.INTENT_KEY_SLUG,
                    homePageData[holder.bindingAdapterPosition].masterdetails!!.slug
                )
                // The result of newInstance is asserted non-null, so a null result also ends in
                // the silent catch.
                onClickActionAdapterItem?.onItemClicked(
                    DetailPageBaseView.newInstance(
                        homePageData[holder.bindingAdapterPosition].masterdetails!!.slug
                    )!!
                )
            } else {
                snackBarBuilder(
                    context!!,
                    "failure",
                    context!!.resources.getString(R.string.msg_no_internet)
                )
            }

        } catch (e: Exception) {
        }
    }

    /**
     * If the card is missing from the layout, no listener is set. The checks run in this order:
     * network, then the coming-soon label, then the debounce, so a blocked tap never updates
     * lastClickTime.
     */
    private fun privateWatchNowClick(holder: PrivateScreenHolder) {
         holder.itemView.findViewById<CardView>(R.id.cv_private_watch_now)?.setOnClickListener {
             if (Utils.checkNetConnection(context!!)) {

                 val iv_private_watch_now = holder.itemView.findViewById<TextView>(R.id.iv_private_watch_now)
                 val comingSoonString = iv_private_watch_now?.text.toString()
                 // Compares the label's current text with the localized coming_soon string; a
                 // match makes the button do nothing.
                 if (comingSoonString == context?.getString(R.string.coming_soon)) {
                     return@setOnClickListener
                 }

                 if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                     return@setOnClickListener
                 }

                 privateWatchNow(holder)
                 // Unlike the other debounced handlers, the stamp is taken after privateWatchNow
                 // returns, so the 500 ms window starts when the work ends.
                 lastClickTime = SystemClock.elapsedRealtime()

             } else {
                 snackBarBuilder(
                     context!!,
                     "failure",
                     context!!.resources.getString(R.string.msg_no_internet)
                 )
             }
         }
    }

    /**
     * The row tap and the more-option tap have separate guards. The row tap checks the network
     * first, while the more-option tap is debounced and leaves the network check to the delete
     * step, which runs after the progress dialog is up.
     */
    private fun itemViewMoreClick(holder: ContinueWatchingHolder){

        holder.itemView.setOnClickListener {
            if (Utils.checkNetConnection(context!!)) {
                holderClickEvents(holder)
            } else {
                snackBarBuilder(
                    context!!,
                    "failure",
                    context!!.resources.getString(R.string.msg_no_internet)
                )
            }
        }

        holder.itemView.findViewById<ImageView>(R.id.iv_more_option).setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()

            loadingProgress.showProgress()
            // This resolves to the private onDeleteContinueWatching function below, not to the
            // listener field of the same name, which only setEmptyView uses.
            onDeleteContinueWatching(holder)
        }
    }

    /**
     * The action depends on which id the row carries: only id takes the first branch, and only pid
     * goes through the profile and payment checks. A row with both or neither does nothing.
     */
    private fun privateWatchNow(holder: PrivateScreenHolder){
        when {
            homePageData[holder.bindingAdapterPosition].pid == null && homePageData[holder.bindingAdapterPosition].id != null -> {
                try {
                    onAudioPlayerClicked?.onClickedVideo()
                    val pid = (homePageData[holder.bindingAdapterPosition].pid)
                    val intent = Intent()
                    intent.putExtra(Constants.INTENT_KEY_STUDIO_ID, pid)
                    intent.putExtra(Constants.INTENT_KEY_SLUG,
                        homePageData[holder.bindingAdapterPosition].slug)
                } catch (e: Exception) {
                    e.message
                }
            }
            homePageData[holder.bindingAdapterPosition].pid != null && homePageData[holder.bindingAdapterPosition].id == null -> {
                setExtendedIntentAdapter(homePageData[holder.bindingAdapterPosition],
                    context,
                    onClickActionAdapterItem)
            }
        }
    }

    /**
     * Gate before playback. The stored user must have both a phone and an email; otherwise a
     * snackbar asks them to complete the profile and ProfileBaseView opens. With a complete
     * profile, a monetized item (monetization 1) the user may not watch (isAllowed 0) goes to
     * payment. Every other case goes to play, including an item with no masterdetails.
     */
    private fun setExtendedIntentAdapter(
        data: Data?,
        context: Context?,
        onClickActionAdapterItem: OnClickActionAdapterItem?
    ) {
        try {
            // With no stored user, the !! throws and the catch below reports the failure.
            val user = DatabaseHelper().currentUserDetails!!
            if (checkUserDetailsForPayment(user)) {
                if (data != null && data.masterdetails != null
                    && data.masterdetails!!.monetization == 1
                    && data.masterdetails != null &&
                    data.masterdetails !!.isAllowed == 0
                ) {
                    onClickBuyBtn(onClickActionAdapterItem, data)
                } else {
                    onClickPlayBtn(data, context)
                }
            } else {
                // context is null-checked here, so with no context neither the snackbar nor the
                // profile redirect happens.
                context?.let {
                    snackBarBuilder(
                        it,
                        "failure",
                        context.getString(R.string.complete_your_profile_to_continue)
                    )
                    onClickActionAdapterItem?.onItemClicked(ProfileBaseView())
                }
            }

        } catch (e: Exception) {
            // The exception's own message takes precedence over the generic something_went_wrong
            // text.
            snackBarBuilder(context, "failure", e.message ?: context?.getString(R.string.something_went_wrong))
        }
    }

    /**
     * Opens TransparentPaymentFragment for the item through the host callback, with the three
     * false flags as given.
     */
    private fun onClickBuyBtn(
        onClickActionAdapterItem: OnClickActionAdapterItem?,
        data: Data
    ) {
        onClickActionAdapterItem?.onItemClicked(
            TransparentPaymentFragment.newInstance(
                data,
                false,
                false,
                false
            )
        )
    }

    /**
     * Needs a context and a non-empty media list on masterdetails, and only the first media entry
     * is played. Example: a series (shoType 2) whose first media has episodes opens
     * SeriesPlayerBaseView on the first episode. A series without episodes shows
     * no_episodes_available followed by its title. Any other shoType opens PlayerBaseView on the
     * media entry itself.
     */
    private fun onClickPlayBtn(
        data: Data?,
        context: Context?
    ) {
        try {
            if (!data?.masterdetails?.media.isNullOrEmpty() &&
                data != null &&
                context != null
            ) {
                val selectedData = data.masterdetails!!
                // With a cast session, the whole item goes to castingPlayer and no local player
                // starts.
                if (CastingHelper.isCastConnectionEnabled()) {
                    Utils().castingPlayer(data, context)
                } else {

                    var intent = Intent(context, PlayerBaseView::class.java)
                    intent.putExtra("master_title", selectedData.title)
                    intent.putExtra("id", selectedData.media?.get(0)?.id.toString())
                    intent.putExtra(
                        "slug",
                        selectedData.media?.get(0)?.slug.toString()
                    )
                    // Only the first media entry's episodes are checked, and the episode id and
                    // slug come from index 0 of that list.
                    val episodeList = selectedData.media?.get(0)?.episodeSlug
                    if (selectedData.shoType == 2 && !episodeList.isNullOrEmpty()) {
                        intent = Intent(
                            context,
                            SeriesPlayerBaseView::class.java
                        )
                        intent.putExtra("master_title", selectedData.title.toString())
                        intent.putExtra(
                            "id",
                            selectedData.media?.get(0)?.episodeSlug?.get(0)?.id.toString()
                        )
                        intent.putExtra(
                            "slug",
                            selectedData.media?.get(0)?.episodeSlug?.get(0)?.slug.toString()
                        )
                        intent.putExtra("series_name", selectedData.title.toString())
                        intent.putExtra("title", selectedData.title.toString())
                    } else if (selectedData.shoType == 2) {
                        snackBarBuilder(
                            context,
                            "failure",
                            context.getString(R.string.no_episodes_available) + selectedData.title
                        )
                        return
                    }
                    // Subtitles are copied into a new ArrayList so the extra can be passed as a
                    // Serializable. With no subtitles, the player gets an empty list rather than
                    // no extra.
                    val subtitleLists: MutableList<SubtitleList> =
                        ArrayList()
                    if (selectedData.media?.get(0)?.subtitles != null) {
                        subtitleLists.addAll(selectedData.media?.get(0)?.subtitles!!)
                    }
                    // Here shoType is put as an Int, while playerRedirection puts it as a String.
                    intent.putExtra("shoType", selectedData.shoType)
                    intent.putExtra("sub_title_list", subtitleLists as Serializable)
                    context.startActivity(intent)
                }

            } else {
                // Nothing to play. A series gets no_episodes_available with its title; anything
                // else gets sorry_no_videos_found followed by a label that Utils.checkResponse
                // picks from the shoType == 1 test and the sho and series label strings. Without a
                // context, nothing is shown.
                if (context != null) {
                    if (data?.masterdetails != null && data.masterdetails!!.shoType == 2) {
                        snackBarBuilder(
                            context,
                            "failure",
                            context.getString(R.string.no_episodes_available) + data.masterdetails!!.title
                        )
                        return
                    }
                    snackBarBuilder(
                        context, "failure",
                        context.getString(R.string.sorry_no_videos_found)
                                + Utils.checkResponse(
                            {
                                data?.masterdetails != null &&
                                        data.masterdetails!!.shoType == 1
                            },
                            {
                                context.getString(R.string.sho_lable)
                            },
                            { context.getString(R.string.series_lable) }).toString()

                    )
                }
            }

        } catch (e: Exception) {
            snackBarBuilder(context, "failure", e.message ?: context?.getString(R.string.something_went_wrong))
        }
    }

    /**
     * Returns true only when phone and email are both non-null and non-empty. Example: a set phone
     * with an empty email returns false, which sends the user to the profile screen.
     */
    private fun checkUserDetailsForPayment(user: User): Boolean {
        if (user.phone != null &&
            user.phone != "" &&
            user.phone!!.isNotEmpty() &&
            (user.email != "" &&
                    user.email != null &&
                    user.email!!.isNotEmpty())
        ) {
            return true
        }
        return false
    }

    /**
     * Routes a continue-watching row tap, and the first match wins. A row with isAllowed other
     * than 1 and masterDetailsId status 4 opens revokePrivate. A scheduled item opens
     * revokeScheduled. An archived item opens the continue_watching delete sheet. Anything else
     * goes to PPVExpire.checkVideoSeriesValidity. Errors are swallowed.
     */
    private fun holderClickEvents(
        holder: ContinueWatchingHolder,
    ) {

        Log.e(
            "continue_watching",
            "ContinueWatchingHolder:"
        )
        try {
            val data = homePageData[holder.bindingAdapterPosition]
            if (data.isAllowed != 1 &&
                data.masterDetailsId.status == 4
            ) {
                checkBottomSheetVisibility(holder, supportFragmentManager)

            } else {
                if (data.masterDetailsId.scheduled) {
                    checkBottomSheetVisibilityForSchedule(holder, supportFragmentManager)
                } else {
                    if (homePageData[holder.bindingAdapterPosition].isArchived != null &&
                        homePageData[holder.bindingAdapterPosition].isArchived == true
                    ) {
                        if (!bottomSheet.isVisible && supportFragmentManager != null) {
                            bottomSheet = OnItemDeleteBottomSheet(
                                this,
                                "delete",
                                "continue_watching",
                                context!!,
                                homePageData[holder.bindingAdapterPosition].mediaId
                            )
                            bottomSheet.show(supportFragmentManager, "delete")
                        }
                    } else {
                        // This adapter is passed along with the row position; onPaymentRedirection
                        // below is the override here that leads to setExtendedIntent.
                        PPVExpire.checkVideoSeriesValidity(
                            context!!,
                            homePageData[holder.bindingAdapterPosition], holder.bindingAdapterPosition,
                            onClickActionAdapterItem, this
                        )
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Calls the inherited implementation first, then casts or opens the item at the given
     * position.
     */
    override fun onPaymentRedirection(position: Int) {
        super.onPaymentRedirection(position)
        setExtendedIntent(position)
    }

    /**
     * Revoke sheet for scheduled items. It shares the bottomSheet slot and its visibility guard,
     * and reads the mediaId through adapterPosition.
     */
    private fun checkBottomSheetVisibilityForSchedule(
        holder: ContinueWatchingHolder,
        supportFragmentManager: FragmentManager?
    ) {
        if (!bottomSheet.isVisible && supportFragmentManager != null) {

            bottomSheet = OnItemDeleteBottomSheet(
                this,
                "revokeScheduled",
                "continue_watching",
                context!!,
                homePageData[holder.adapterPosition].mediaId
            )
            bottomSheet.show(supportFragmentManager, "revokeScheduled")
        }
    }

    /**
     * For an item the user may not watch, shows the content-not-available dialog and then the
     * revokePrivate sheet, both only when no sheet is visible and a fragment manager exists. The
     * cast requires context to be a BaseActivity; any other context throws, and holderClickEvents
     * swallows the exception before the sheet appears.
     */
    private fun checkBottomSheetVisibility(
        holder: ContinueWatchingHolder,
        supportFragmentManager: FragmentManager?
    ) {
        Log.e(
            "continue_watching",
            "checkBottomSheetVisibility:" + bottomSheet.isVisible
        )
        Log.e("continue_watching", "supportFragmentManager:" + supportFragmentManager)
        if (!bottomSheet.isVisible && supportFragmentManager != null) {
            Log.e("continue_watching", "checkBottomSheetVisibility:" + bottomSheet.isVisible)
            showContentNotAvailableDialog(context as BaseActivity, false)
            bottomSheet =
                OnItemDeleteBottomSheet(
                    this,
                    "revokePrivate",
                    "continue_watching",
                    context!!,
                    homePageData[holder.bindingAdapterPosition].mediaId
                )
            bottomSheet.show(supportFragmentManager, "revokePrivate")
            Log.e(
                "continue_watching",
                "checkBottomSheetVisibility: revokePrivate"
            )
        }
    }

    /**
     * The progress dialog is shown just before this call. It is dismissed on the no-network path,
     * after a successful delete in setEmptyView, on a non-OK response, on a failed request and
     * when the item has no mediaId.
     */
    private fun onDeleteContinueWatching(holder: ContinueWatchingHolder) {

        // With no network, the progress dialog the caller already showed is dismissed here,
        // because deleteContinueWatching is never reached to close it.
        if (Utils.checkNetConnection(context!!)) {
            try {
                // The success message names the genre title for shoType 1 items and the item's own
                // title otherwise.
                if (homePageData[holder.bindingAdapterPosition].shoType == 1) {
                    deleteContinueWatching(
                        holder.itemView,
                        holder.bindingAdapterPosition,
                        homePageData[holder.bindingAdapterPosition].masterDetailsId.genreTitle
                    )
                } else {
                    deleteContinueWatching(
                        holder.itemView,
                        holder.bindingAdapterPosition,
                        homePageData[holder.bindingAdapterPosition].title
                    )
                }
            } catch (e: Exception) {
                Log.e("Error", "" + e)
            }
        } else {
            loadingProgress.dismiss()
            snackBarBuilder(
                context!!,
                "failure",
                context!!.resources.getString(R.string.msg_no_internet)
            )
        }

    }

    /**
     * Starts playback for a continue-watching item. With a cast session, a series is first staged
     * as the single current episode, then the slug and shoType are cast with a resume point:
     * watchedDuration in seconds is converted to milliseconds, so 95 s resumes at 95,000 ms, and a
     * missing value starts at 0. Errors are logged and passed to Logger.
     */
    private fun setExtendedIntent(position: Int) {
        try {
            if (CastingHelper.isCastConnectionEnabled()) {
                addSeriesEpisode(position)
                Utils().castPlayingInPlayer(
                    true,
                    homePageData[position].slug,
                    homePageData[position].shoType.toString(),
                    if (homePageData[position].watchedDuration != null) {
                        TimeUnit.SECONDS.toMillis(homePageData[position].watchedDuration!!.toLong())
                    } else {
                        0L
                    }
                )
            } else {
                Log.e(
                    "continue_watching",
                    "watched_duration:" +
                            homePageData[position].watchedDuration?.toLong()?.let { TimeUnit.SECONDS.toMillis(it) }
                )
                // Both branches open DallatiaDaramaActivity with the genre slug. Only an item with
                // a watched duration adds the continue_watching flag.
                if (homePageData[position].watchedDuration != null) {
                    val intent = Intent(context, DallatiaDaramaActivity::class.java)
                    Log.e(
                        "continue_watching",
                        "watched_duration:" +
                                TimeUnit.SECONDS.toMillis(homePageData[position].watchedDuration!!.toLong())
                    )
                    intent.putExtra(
                        Constants.INTENT_KEY_SLUG,
                        homePageData[position].masterDetailsId.genreSlug
                    )
                    intent.putExtra("continue_watching", true)
                    context?.startActivity(intent)
                } else {
                    val intent = Intent(context, DallatiaDaramaActivity::class.java)
                    intent.putExtra(
                        Constants.INTENT_KEY_SLUG,
                        homePageData[position].masterDetailsId.genreSlug
                    )
                    context?.startActivity(intent)
                }
            }
        } catch (e: Exception) {
            Log.e("ContinueWatcing", "Exception" + e.message)
            Logger().logError(e)
        }
    }

    /**
     * Applies only to series (shoType 2). It empties the shared AppController.episodeArrayList,
     * leaves this item as its only entry, and sets EpisodesFragment.currentSeasonListId from
     * seasonDetails. A series without seasonDetails throws on the !!, and setExtendedIntent
     * catches it before casting starts.
     */
    private fun addSeriesEpisode(position: Int) {
        if (homePageData[position].shoType == 2) {
            if (!AppController.episodeArrayList.isNullOrEmpty()) {
                AppController.episodeArrayList.clear()
            }
            AppController.episodeArrayList.add(homePageData[position])

            if (!AppController.episodeArrayList.isNullOrEmpty()) {
                EpisodesFragment.currentSeasonListId = homePageData[position].seasonDetails!!.genreId
            }
        }
    }

    /**
     * Appends the next page rather than replacing the list, records the totals and paging fields,
     * and clears loadingRequired so the last row binds as real content. notifyDataSetChanged
     * rebinds every row, which also runs the last-row pagination check again.
     */
    fun updateData(
        data: List<Data>,
        total: Int?,
        pageNumber: Int,
        totalPages: Int?,
        pageNumberForShocialData: String?
    ) {
        Logger().logInfo("data_updated")
        loadingRequired = false
        homePageData.addAll(data)
        itemTotalSize = total
        currentPageNumber = pageNumber
        totalPageNumber = totalPages
        pageNumberForShocialItems = pageNumberForShocialData
        notifyDataSetChanged()
    }

    /**
     * Tile-four holders receive this adapter, the item position and the fragment manager along
     * with the host callback.
     */
    private fun updateTileFourHolder(holder: HomeTileFourHolder, position: Int) {
        holder.bind(
            context,
            homePageData[position],
            position,
            this,
            onClickActionAdapterItem,
            supportFragmentManager
        )
        onLoadPagination(position = position)
    }

    /**
     * The row tap hands the tapped item, the whole list and the paging state to
     * onClickAudioPlayer. It does nothing until itemId and totalPageNumber are both set, and it
     * uses the position captured at bind time.
     */
    private fun updateTileThreeHolder(holder: HomeTileThreeHolder, position: Int) {
        holder.bind(context, homePageData[position])

        holder.itemView.setOnClickListener {
            if (itemId != null && totalPageNumber != null) {
                onAudioPlayerClicked?.onClickAudioPlayer(
                    homePageData[position], homePageData,
                    itemId, position, updateFrom,
                    currentPageNumber, pageNumberForShocialItems, totalPageNumber!!
                )
            }
        }

        onLoadPagination(position = position)
    }

    /**
     * Tile codes are compared with Data.type. The loader codes are the view types used for
     * skeleton rows.
     */
    companion object {
        const val TILE_TYPE_ZERO = 0 // continue watching
        const val TILE_TYPE_ONE = 1
        const val TILE_TYPE_TWO = 2
        const val TILE_TYPE_THREE = 3
        const val TILE_TYPE_FOUR = 4
        const val TILE_TYPE_FIVE = 5 // bulk purchase
        const val TILE_TYPE_SIX = 6
        const val TILE_TYPE_PRIVATE = -1

        const val LOADER_TILE_TYPE_ONE = -5
        const val LOADER_TILE_TYPE_ZERO = 0
        const val LOADER_TILE_TYPE_TWO = -2
        const val LOADER_TILE_TYPE_THREE = -3
        const val LOADER_TILE_TYPE_FOUR = -4
        const val LOADER_TILE_TYPE_PRIVATE = -1
        /**
         * Static, so it is shared by every adapter instance; in this adapter, getItemViewType and
         * updateData only ever clear it.
         */
        var loadingRequired: Boolean = false
        /**
         * tileTwoClick sets this from the last tapped tile-two item. It is static, so it outlives
         * the adapter.
         */
        var subtitleListsAdapter: ArrayList<SubtitleList>? = arrayListOf()
    }

    private fun onLoadSkeleton(parent: ViewGroup, typeView: Int): RecyclerView.ViewHolder {
        return LoadingHolder(
            LayoutInflater.from(parent.context).inflate(typeView, parent, false)
        )
    }

    /**
     * Asks for the next page only when binding the last row while fewer rows are held than
     * itemTotalSize. Example: with a total of 45 and 20 rows loaded, binding position 19 calls
     * onPaginate; with all 45 loaded, binding position 44 only logs. A null itemTotalSize skips
     * the check.
     */
    private fun onLoadPagination(position: Int) {
        itemTotalSize?.let {
            if (position == homePageData.size - 1) {
                if (homePageData.size < it) {
                    Logger().logInfo("LOADING NEXT PAGE")
                    onScrollPagination.onPaginate()
                } else {
                    Logger().logInfo("TAG", "TOTAL PAGE LOADED.")
                }
            }
        }
    }

    /**
     * Deletes by the position captured when the more-option tap happened, and only if the item has
     * a mediaId; otherwise the dialog is just dismissed.
     */
    private fun deleteContinueWatching(view: View, currentPosition: Int, title: String?) {
        if (homePageData[currentPosition].mediaId != null) {
            Log.e("currentPosition", currentPosition.toString())
            val call =
                AppController.restClient?.calneNexServices?.deleteMyHistory(
                    homePageData[currentPosition].mediaId,
                    Utils().setWatchType("continue_watch")
                )

            call?.enqueue(object : Callback<DetailsResponse> {

                override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                    loadingProgress.dismiss()
                    snackBarBuilder(context, "failure", t.message)
                }

                override fun onResponse(
                    call: Call<DetailsResponse>,
                    response: Response<DetailsResponse>
                ) {
                    // Success needs both an HTTP success and statusCode 200 in the body. Anything
                    // else dismisses the dialog and shows the body's message if there is a body.
                    if (response.isSuccessful && response.body()?.statusCode == 200) {
                        // The row is removed at the position captured before the request, then the
                        // total drops by one so the pagination check still matches. Example: with
                        // 45 of 45 loaded, one delete leaves 44 rows and a total of 44, so no new
                        // page is requested.
                        homePageData.removeAt(currentPosition)
                        notifyItemRemoved(currentPosition)

                        itemTotalSize?.let {
                            itemTotalSize = itemTotalSize!!.minus(1)
                        }
                        Log.e("TotalSizeDele", itemTotalSize.toString())
                        Log.e("currentPosition", homePageData.size.toString())

                        val message =
                            "$title has been removed from continue watching"
                        SimpleCustomSnackbar.make(
                            view,
                            message,
                            Snackbar.LENGTH_SHORT,
                            null,
                            R.drawable.ic_order_success,
                            null,
                            ContextCompat.getColor(context!!, R.color.black_1)
                        )?.show()
                        // setEmptyView closes the dialog and notifies the listener, but the
                        // listener is only called while rows remain.
                        setEmptyView(homePageData)
                    } else {
                        loadingProgress.dismiss()
                        if (response.body() != null) {
                            snackBarBuilder(
                                context,
                                "failure", response.body()?.message
                            )
                        }
                    }
                }
            })
        } else {
            loadingProgress.dismiss()
        }
    }

    /**
     * Dismisses the delete progress dialog and, when the list is not empty, calls the listener's
     * deleteContinueWatching. An empty list gets no callback.
     */
    private fun setEmptyView(homePageData: ArrayList<Data>) {
        loadingProgress.dismiss()
        if (homePageData.size != 0) {
            onDeleteContinueWatching?.deleteContinueWatching()
        }
    }

    /**
     * Media id of the latest continue_watching removal. removeFromMyHistory copies it before the
     * request, so each reply removes the row its request was for.
     */
    private var removedHistoryId: String? = null

    /**
     * Only "gudpromo" and "continue_watching" issue a request here. Any other type passed in is
     * ignored. A successful reply shows nothing; for "continue_watching" it also removes the row.
     */
    override fun onItemRemovedClicked(id: String, type: String, context: Context) {
        if(type == "gudpromo"){
            val unLikePromo = AppController.restClient?.calneNexServices?.unLikePromo(id)
            removeFromGudPromos(unLikePromo, context)
        }
        if(type == "continue_watching"){
            val deleteHistory = AppController.restClient?.calneNexServices?.deleteMyHistory(
                id,
                Utils().setWatchType("continue_watch"))
            // Stored before the request is enqueued, because removeFromMyHistory reads it right
            // away into a local.
            removedHistoryId = id
            removeFromMyHistory(deleteHistory, context)
        }
    }

    /**
     * Unlikes a promo without changing the list. On success nothing changes on screen; a non-OK
     * reply with a body shows its message, and a non-OK reply without a body shows nothing.
     */
    private fun removeFromGudPromos(unLikePromo: Call<DetailsResponse>?, context: Context) {
        unLikePromo?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                snackBarBuilder(context, "failure", t.message)
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (!(response.isSuccessful && response.body()?.statusCode == 200) && response.body() != null) {
                    snackBarBuilder(context, "failure", response.body()?.message)
                }
            }
        })
    }

    private fun removeFromMyHistory(deleteHistory: Call<DetailsResponse>?, context: Context) {
        val removedId = removedHistoryId
        deleteHistory?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                snackBarBuilder(context, "failure", t.message)
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful && response.body()?.statusCode == 200) {
                    // The row is found by mediaId rather than by position, so earlier inserts or
                    // removals do not matter. If no row matches, the list and the total stay as
                    // they are.
                    val index = homePageData.indexOfFirst { it.mediaId == removedId }
                    if (index != -1) {
                        homePageData.removeAt(index)
                        notifyItemRemoved(index)
                        itemTotalSize = itemTotalSize?.minus(1)
                    }
                }
                // Same success test as above, negated, so a success never shows a snackbar.
                if (!(response.isSuccessful && response.body()?.statusCode == 200) && response.body() != null) {
                    snackBarBuilder(context, "failure", response.body()?.message)
                }
            }
        })
    }

}
