/*
 * Supplies the rows of a horizontal strip of profile pictures, showing either recent picture paths
 * or default image records depending on the mode held in type. getItemCount and getItemViewType
 * both read type: mode 1 sizes the strip by the recent list and builds recent holders, and any
 * other value uses the default list and default holders. Data arrives through updateRecentData or
 * updateDefaultData, which append and switch the mode, while clearData empties both lists and
 * resets the mode to 1. Tapping a row hands the picked path to Utils().setMultiProfileImage with
 * 1, then triggers back navigation on the hosting activity.
 */
package com.dallatia.profile.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.BaseActivity
import com.dallatia.app.Utils
import com.dallatia.home.adapter.StudioAdapter
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.me.view.mygudpromos.holder.LoadingHolder
import com.dallatia.profile.holder.ProfileDefaultHolder
import com.dallatia.profile.holder.ProfileRecentHolder
import com.dallatia.profile.model.ImageData

class UploadAdapter(
    context: Context?,
    onClickActionAdapterItem: OnClickActionAdapterItem?,
    recentProfileList: ArrayList<String>,
    defaultProfileList: ArrayList<ImageData>,
    imageType: Int, userName: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts at the constructor's imageType and changes only through the update and clear methods.
     * Every count and view-type decision reads this field.
     */
    private var type: Int = imageType
    private val TAG = StudioAdapter::class.simpleName
    private var recentProfileList: ArrayList<String>
    private var defaultProfileList = ArrayList<ImageData>()
    private var onClickActionAdapterItem: OnClickActionAdapterItem?
    private var imageType: Int
    private var userName = ""
    val context: Context?

    init {
        this.recentProfileList = recentProfileList
        this.defaultProfileList = defaultProfileList
        this.context = context
        this.onClickActionAdapterItem = onClickActionAdapterItem
        this.imageType = imageType
        this.userName = userName
    }

    /**
     * PROFILESHOW inflates the recent layout. Any other value, PROFILEADD included, falls through
     * to the default picture layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PROFILELOADING -> {
                val v =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.skeleton_single_multi_profile, parent, false)
                LoadingHolder(v)
            }

            PROFILESHOW -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_profile_recent, parent, false)
                ProfileRecentHolder(v)
            }

            else -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_default_pic, parent, false)
                ProfileDefaultHolder(v)
            }
        }

    }

    /**
     * With type 1 and three recent paths the count is 3, even if the default list holds items.
     * With type 2 only the default list is counted.
     */
    override fun getItemCount(): Int {
        return when {
            type == 1 -> {
                recentProfileList.size
            }

            else -> {
                defaultProfileList.size
            }
        }
    }

    /**
     * All positions in one mode get the same view type, so a strip never mixes recent and default
     * rows.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            type == 1 -> {
                PROFILESHOW
            }

            else -> {
                PROFILEADD
            }
        }
    }

    /**
     * Dispatch goes by holder class rather than by view type. The position indexes whichever list
     * matches that holder, and in each mode that is the list getItemCount measured.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProfileRecentHolder -> {
                holder.bind(recentProfileList[position], context, userName)
                onClickEvent(holder, position)
            }

            else -> {
                if (holder is ProfileDefaultHolder) {
                    holder.bind(defaultProfileList[position], context)
                    // Sets the chosen default picture as profile image and closes the screen
                    holder.itemView.setOnClickListener {
                        // A click reads the list at tap time through the captured position, so it
                        // uses whatever list the adapter holds when the tap happens.
                        Utils().setMultiProfileImage(
                            context,
                            1,
                            defaultProfileList.get(position).profilePicture?.let {
                                return@let when {
                                    it.isNotEmpty() -> defaultProfileList.get(position).profilePicture
                                    else -> ""
                                }
                            } ?: "")
                        (context as? BaseActivity)?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
            }
        }
    }

    // Sets the chosen recent picture as profile image and closes the screen
    private fun onClickEvent(holder: ProfileRecentHolder, position: Int) {
        // The listener is set again on every bind, so a recycled view acts on its latest position.
        holder.itemView.setOnClickListener {
            Utils().setMultiProfileImage(
                context,
                1,
                recentProfileList.get(position).let {
                    return@let when {
                        it.isNotEmpty() -> recentProfileList.get(position)
                        else -> ""
                    }
                })
            (context as Activity?)?.onBackPressed()
        }
    }

    /**
     * Appends rather than replaces, so repeated calls grow the list. Until clearData swaps in new
     * lists, this changes the list given to the constructor. listType becomes the mode, so 1 shows
     * recent items.
     */
    fun updateRecentData(apiData: ArrayList<String>, listType: Int) {
        recentProfileList.addAll(apiData)
        type = listType
        notifyDataSetChanged()
    }

    /**
     * Works like updateRecentData for the default list. listType must be something other than 1 for
     * these items to show.
     */
    fun updateDefaultData(apiData: ArrayList<ImageData>, listType: Int) {
        defaultProfileList.addAll(apiData)
        type = listType
        notifyDataSetChanged()
    }

    /**
     * New lists are assigned instead of clearing the old ones, so later appends no longer touch
     * the lists from the constructor. Mode 1 makes the count read the now-empty recent list.
     */
    fun clearData() {
        recentProfileList = ArrayList()
        defaultProfileList = ArrayList()
        type = 1
        notifyDataSetChanged()
    }

    companion object {
        const val PROFILELOADING = 1
        const val PROFILESHOW = 2
        const val PROFILEADD = 3
    }
}
