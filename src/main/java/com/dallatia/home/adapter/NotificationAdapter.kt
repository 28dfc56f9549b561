/*
 * Shows notifications as a paged RecyclerView list, picking a tile layout and holder from each
 * item's action code, with a shimmer loader in place of the last row while another page is
 * expected. Binding sets click handlers that mark the item read (hide its dot, lower the locally
 * stored unread count and tell the server), then open the drama screen for the item's slug, or a
 * login bottom sheet when not logged in. Binding the last row asks OnScrollPagination for more
 * while the list is shorter than the server total, and the caller hands the page back through
 * updateValue. Deletes drop the row at once and send the request afterwards.
 */
package com.dallatia.home.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseActivity
import com.dallatia.app.Constants
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.casting.utils.CastingHelper
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.Notification
import com.dallatia.home.holder.NotificationTileOneHolder
import com.dallatia.home.holder.NotificationTileTwoHolder
import com.dallatia.home.holder.UnknownNotificationTileHolder
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.login.LoginNewBottomSheet
import com.dallatia.me.view.mygudpromos.holder.LoadingHolder
import com.dallatia.model.Data
import com.dallatia.model.SubtitleList
import com.dallatia.player.players.PromoPlayerBaseView
import com.dallatia.reeliesdrama.DallatiaDaramaActivity
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.shodetailpage.view.DetailPageBaseView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The data list is changed in place by updateValue, clearAll and removeSelectedItemNotification,
 * so whoever passed it in sees the same changes.
 */
class NotificationAdapter(private var context: Context?, private val data: ArrayList<Data>, private var onPaginate: OnScrollPagination?,private  val onClickActionAdapterItem: OnClickActionAdapterItem) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Server-reported total from updateValue; while it is 0, onLoadPagination never asks for a
     * page because data.size < 0 is false.
     */
    private var itemTotalSize = 0
    companion object{
        /**
         * Lives in the companion, so every adapter instance shares one flag; in this file it is
         * only read by getItemViewType and cleared by updateValue.
         */
        var isNotificationLoadingRequired: Boolean = false
        /**
         * Negative so it cannot clash with the positive action codes used as view types.
         */
        const val LOADER_TILE_TYPE_ONE = -1
        lateinit var subtitleListsAdapter:ArrayList<SubtitleList>
        /**
         * Action codes double as view types; codes with no constant here, such as 8 or 11, reach
         * the else branch of onCreateViewHolder.
         */
        const val SHOSERIES = 1
        const val PROMO = 2
        const val STUDIOS = 3
        const val SEASON = 4
        const val EPISODES = 5
        const val FRIENDS = 6
        const val FEELERS = 7
        const val PURCHASED_CREDIT = 9
        const val PURCHASED = 10
        const val VALIDITY = 12
    }

    /**
     * Starts as a plain sheet that is never shown, so the isVisible check in openLoginBottomSheet
     * is false on the first call.
     */
    private var detailLoginBottomSheet : BottomSheetDialogFragment =  BottomSheetDialogFragment()


    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Example: 5 items, flag set, last item action PROMO, so position 4 gives -1 and the real last
     * item is drawn as a loader; position 0 never becomes a loader, so a one-item list still shows
     * its item.
     */
    override fun getItemViewType(position: Int): Int {
        // The last tile shows a loader while the next page is being fetched
        return when {
            position == data.size - 1 && position != 0 && isNotificationLoadingRequired && data[position].action == SHOSERIES -> {
                LOADER_TILE_TYPE_ONE
            }
            position == data.size - 1 && position != 0 && isNotificationLoadingRequired && data[position].action == PROMO -> {
                LOADER_TILE_TYPE_ONE
            }
            else -> {
                data[position].action
            }
        }
    }


    /**
     * SHOSERIES/STUDIOS and PROMO/SEASON/EPISODES share one layout but get different holders.
     * FRIENDS through VALIDITY and any unmapped code use the purchase layout. The loader gets a
     * LoadingHolder, which onBindViewHolder does not bind apart from pagination.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            LOADER_TILE_TYPE_ONE -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.shimmer_notification_type_one, parent, false)
                return LoadingHolder(view)
            }
            SHOSERIES, STUDIOS->{
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.holder_notification_tile_type_one, parent, false)
                 return NotificationTileOneHolder(this, view)
            }
            PROMO, SEASON, EPISODES->{
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.holder_notification_tile_type_one, parent, false)
                return NotificationTileTwoHolder(this, view)
            }
            FRIENDS,FEELERS,PURCHASED_CREDIT,PURCHASED,VALIDITY->{
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.holder_notification_tile_purchase, parent, false)
                return NotificationTileOneHolder(this, view)
             }
            else->{
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.holder_notification_tile_purchase, parent, false)
                return UnknownNotificationTileHolder(this, view)
            }
        }
    }

    /**
     * Click lambdas capture the position at bind time; removeSelectedItemNotification calls
     * notifyDataSetChanged, which rebinds rows so these captured positions follow the changed
     * list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NotificationTileOneHolder) {
            updateTypeOneHolder(holder, position)
        } else if (holder is NotificationTileTwoHolder) {
            updateTypeTwoHolder(holder, position)
        }
        else if (holder is UnknownNotificationTileHolder) {
            holder.bind(context, data[position])
            try {
                holder.itemView.setOnClickListener {
                    // Unlike updateNotificationReadStatus, here the server call goes out before
                    // isRead is set and the count is updated.
                    if (!data[position].isRead) {
                        try {
                            holder.mUnreadStatus?.visibility = View.INVISIBLE
                            apiRequestForReadStatus(position) // it requires adapter position as current int position
                            data[position].isRead = true
                             // Example: stored count 5 becomes Notification(1, 4); when no row or
                             // count comes back, nothing is written.
                             val unreadNotificationCountLocally = DatabaseHelper().getNotificationStatus()
                            var notSyncCount= unreadNotificationCountLocally?.get(0)?.notificationCount
                            notSyncCount = notSyncCount?.minus(1)
                            if (notSyncCount != null) {
                                val notificationStatus = Notification(1,notSyncCount)
                                DatabaseHelper().insertNotificationStatus(notificationStatus)
                            }
                         } catch (e: Exception) {
                            Logger().logError(e)
                        }
                    }
                    // Checks the item's type, not its action, so redirection depends on a
                    // different field than the view type did.
                    if(data[position].type==8||data[position].type==PURCHASED_CREDIT){
                        unKnownHolderRedirection(position)
                    }
                }
            } catch (e: Exception) {
                Logger().logError(e)
            }
        }
        // Runs for every holder kind, including the loader, so reaching the end through a loader
        // row still asks for the next page.
        onLoadPagination(position)
    }

    /**
     * Needs a non-null slug before redirecting; the login check then happens in
     * redirectToNewSeriesPage.
     */
    private fun unKnownHolderRedirection(position: Int) {
        if (data[position].mediaDetailsId?.genreSlug!=null){
            redirectToNewSeriesPage(data[position])
        }
    }

    /**
     * The insert range starts at the old size: 20 items plus 10 new gives size 30 and notifies
     * positions 20 to 29. The new total replaces the old one rather than adding to it.
     */
    fun updateValue(apiData: List<Data>, total: Int) {
        isNotificationLoadingRequired = false
        this.data.addAll(apiData)
        itemTotalSize = total
        notifyItemRangeInserted(this.data.size - apiData.size, apiData.size)
    }

    /**
     * The click reads this.data[position] when it fires, so it sees any isRead change made by
     * updateNotificationReadStatus just before.
     */
    private fun updateTypeOneHolder(holder: NotificationTileOneHolder, position: Int) {
        try {
            holder.bind(context, data[position])
            holder.itemView.setOnClickListener {
                updateNotificationReadStatus(position, holder.mUnreadStatus)
                redirectToNewSeriesPage(this.data[position])
            }
            onLoadPagination(position)
        } catch (ex: Exception) {
            ex.message
        }
    }
    /**
     * When logged in, EPISODES and SEASON start the drama activity even with a null slug; other
     * actions need a non-empty slug or only log. When not logged in, the login sheet is opened
     * instead.
     */
    private fun redirectToNewSeriesPage(data: Data) {
        if ((DatabaseHelper().getLoggedInStatus())) {
            if (data.action == EPISODES) {
                val intent = Intent(this.context, DallatiaDaramaActivity::class.java)
                intent.putExtra(Constants.INTENT_KEY_SLUG, data.mediaDetailsId?.genreSlug)
                context?.startActivity(intent)
            } else if (data.action == SEASON) {
                val intent = Intent(this.context, DallatiaDaramaActivity::class.java)
                intent.putExtra(Constants.INTENT_KEY_SLUG, data.mediaDetailsId?.genreSlug)
                context?.startActivity(intent)
            } else if (data.mediaDetailsId != null && !data.mediaDetailsId!!.genreSlug.isNullOrEmpty()) {
                val intent = Intent(this.context, DallatiaDaramaActivity::class.java)
                intent.putExtra(Constants.INTENT_KEY_SLUG, data.mediaDetailsId?.genreSlug)
                context?.startActivity(intent)
            } else {
                Log.e("TAG", "mediaDetailsId or genreSlug is null or empty")
            }
        }else{
            openLoginBottomSheet()
        }
    }

    /**
     * The isVisible check stops a second sheet being stacked over a showing one. A fresh sheet is
     * made each time but only shown when the context is a BaseActivity.
     */
    private fun openLoginBottomSheet() {
        if (!detailLoginBottomSheet.isVisible) {
            detailLoginBottomSheet = LoginNewBottomSheet.newInstance("", "")!!
            val context = this.context
            if (context is BaseActivity) {
                val fragmentManager = context.supportFragmentManager
                detailLoginBottomSheet.show(fragmentManager, "login_bottom")
            }
        }
     }


    /**
     * Type 4 gets a detail fragment built with slug and type arguments; other types use
     * DetailPageBaseView.newInstance. Either way the fragment goes to onClickActionAdapterItem,
     * and nothing happens without mediaDetailsId.
     */
    private fun redirctionDetailPage(data: Data) {
         if (data.mediaDetailsId!=null){
            data.shoType
        if (data.shoType == 4) {
            val fragment = onLiveDetailFragment(data.mediaDetailsId?.genreSlug, 4)
            if (fragment!=null) {
                onClickActionAdapterItem.onItemClicked(fragment)
            }
        } else {
            val fragment = DetailPageBaseView.newInstance(data.mediaDetailsId?.genreSlug!!)
            if (fragment != null) {
                onClickActionAdapterItem.onItemClicked(fragment)
            }
        }
         }
    }

    /**
     * The fragment reads its slug and type from these arguments, under the same keys the intents
     * use.
     */
    private fun onLiveDetailFragment(slug:String?,type:Int):Fragment{
         val homeFragment = DetailPageBaseView()
        val bundle = Bundle()
        bundle.putString(Constants.INTENT_KEY_SLUG, slug)
        bundle.putInt(Constants.INTENT_KEY_TYPE, type)
        homeFragment.arguments = bundle
        return homeFragment
    }

    private fun updateTypeTwoHolder(holder: NotificationTileTwoHolder, position: Int) {
        try {
            holder.bind(context, data[position])
            holder.itemView.setOnClickListener {
                updateNotificationReadStatus(position, holder.mUnreadStatus)
                redirectToNewSeriesPage(this.data[position])
             }
            onLoadPagination(position)
        } catch (ex: Exception) {
            ex.message
        }
    }

    /**
     * With casting on, the promo is sent to the cast player by slug and genre type. Otherwise
     * PromoPlayerBaseView gets promoId, promoSlug and shoType. Kotlin turns a null genreShoType
     * into the string "null".
     */
    private fun playerRedirection(position: Int) {
        if (CastingHelper.isCastConnectionEnabled()){
            Utils().castPromoInPlayer(data.get(position).slug, data.get(position).masterDetailsId?.genreShoType.toString())
        }else{
            val intent =Intent(context,
                PromoPlayerBaseView::class.java)
            intent.putExtra("id",data.get(position).promoId)
            intent.putExtra("slug",data.get(position).promoSlug)
            intent.putExtra("shoType",data.get(position).mediaDetailsId?.genreShoType.toString())
            context?.startActivity(intent)}
    }

    /**
     * Does nothing for rows already read, so repeated taps send no more server calls and leave the
     * count alone. The server call sits outside the try, so it still goes out when the local
     * database step throws.
     */
    private fun updateNotificationReadStatus(position: Int, mUnreadStatus: ImageView?) {
        if (!data[position].isRead) {
            try {
                mUnreadStatus?.visibility = View.INVISIBLE
                data[position].isRead = true
                val unreadNotificationCountLocally = DatabaseHelper().getNotificationStatus()
                var notSyncCount= unreadNotificationCountLocally?.get(0)?.notificationCount
                notSyncCount = notSyncCount?.minus(1)
                if (notSyncCount != null) {
                    val notificationStatus = Notification(1,notSyncCount)
                    DatabaseHelper().insertNotificationStatus(notificationStatus)
                }
            } catch (e: Exception) {
                Logger().logError(e)
             }
            apiRequestForReadStatus(position) // it requires adapter position as current int position
        }
    }

    /**
     * Example: 30 rows with a total of 45 calls onPaginate, while 45 of 45 only logs. It fires on
     * each bind of the last row, not once per page.
     */
    private fun onLoadPagination(position: Int) {
        if (position == data.size - 1) {
            if (data.size < itemTotalSize) {
                onPaginate?.onPaginate()
            } else {
                Logger().logInfo("TAG", "TOTAL PAGE LOADED.")
            }
        }
    }

    /**
     * Leaves itemTotalSize untouched, so the next updateValue sets the total again.
     */
    fun clearAll() {
        data.clear()
        notifyDataSetChanged()
     }

    /**
     * The request reads the row's pid before removeAt. The row is gone from the list before the
     * server answers, and a failed delete is only logged.
     */
    fun removeSelectedItemNotification(adapterPosition: Int, itemView: View) {
        val request: HashMap<String, String> = HashMap()
        request["ids"] = data[adapterPosition].pid
        val call: Call<DetailsResponse>? = AppController.restClient?.getCalneNexServices()?.deleteNotification(request)
        data.removeAt(adapterPosition)
        // The hidden row leaves the total too, so binding the new last row asks for no page again.
        itemTotalSize--
        notifyDataSetChanged()
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                Logger().logInfo("TAG", "RESPONSE ON SUCCESS")
            }
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                Logger().logInfo("TAG", "RESPONSE ON FAILURE")
             }
        })
    }

    /**
     * Takes the pid straight from the row at adapterPosition. On any response, success or error,
     * it calls sendNotificationUpdation with a non-null context, and a failure is only logged.
     */
    private fun apiRequestForReadStatus(adapterPosition: Int) {
        val call: Call<DetailsResponse>? = AppController.restClient?.getCalneNexServices()?.getNotificationReadStatus(data[adapterPosition].pid)
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                Utils().sendNotificationUpdation(context!!)
                Logger().logInfo("TAG", "RESPONSE ON SUCCESS")
            }
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                Logger().logInfo("TAG", "RESPONSE ON FAILURE")
             }
        })
    }


}
