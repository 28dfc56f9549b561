package com.dallatia.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.home.adapter.StudioAdapter
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.me.view.mygudpromos.holder.LoadingHolder
import com.dallatia.profile.holder.ProfileAddHolder
import com.dallatia.profile.holder.ProfileShowHolder
import com.dallatia.profile.model.ProfileData
import com.dallatia.profile.view.AddMultiProfileBaseView
import com.dallatia.profile.view.PasswordBaseView
import com.dallatia.profile.view.multiusercallback

/**
 * Adapter to show the user profiles and handle profile selection
 */
class ShowAdapter(val context: Context?, private var onClickActionAdapterItem: OnClickActionAdapterItem?, private var profileList: ArrayList<ProfileData>,
                  private var multiuser: multiusercallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set by updateApiData. In the login flow every pin-locked profile opens the password screen,
     * even the current one.
     */
    var isLogin = false

    /*Get Total Data size*/
    private var itemTotalSize: Int = 0
    var isEditProfile: Boolean = false

    private val TAG = StudioAdapter::class.simpleName

    /*This method will create a view holder object by inflating a View and will return it.*/
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PROFILELOADING -> {
                LoadingHolder(LayoutInflater.from(parent.context ?: LayoutInflater.from(parent.context).context).inflate(R.layout.skeleton_single_multi_profile, parent, false))
            }
            PROFILESHOW -> {
                ProfileShowHolder(LayoutInflater.from(parent.context ?: LayoutInflater.from(parent.context).context).inflate(R.layout.holder_show_profile, parent, false))
            }
            else -> {
                ProfileAddHolder(LayoutInflater.from(parent.context ?: LayoutInflater.from(parent.context).context).inflate(R.layout.holder_add_profile, parent, false))
            }
        }
    }

    /*This method returns the number of items we have added in the list*/
    override fun getItemCount(): Int {
        return profileList.size
    }

    /* position == dataList.size-1 This is the condition to check Last Item In List, because countItem start from 0.*/
    override fun getItemViewType(position: Int): Int {
        // The last row shows the loading skeleton while isLoadingRequired is set. An isProfile of
        // 3 marks the add-profile row, and anything else is a shown profile (2 equals
        // PROFILESHOW).
        return if (position == (profileList.size - 1) && isLoadingRequired) {
            PROFILELOADING
        } else {
            when {
                profileList?.get(position)?.isProfile == 3 -> {
                    PROFILEADD
                }
                else -> {
                    PROFILESHOW
                }
            }
        }
    }

    /*This method will set the required values in the holder attached to a particular item of the RV*/
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProfileShowHolder -> {
                holder.bind(position = position, profileData = profileList[position], context = context, showAdapter = this@ShowAdapter, isEditProfile = isEditProfile, onClickActionAdapterItem = onClickActionAdapterItem)
                onClickEvent(holder, position)
            }
            is ProfileAddHolder -> {
                holder.bind(position = position, profileData = profileList[position], context = context, showAdapter = this@ShowAdapter)
                holder.itemView.setOnClickListener { onClickActionAdapterItem?.onItemClicked(AddMultiProfileBaseView()) }
            }
        }
    }

    /*On profile click, opens the password screen for pin locked profiles,
    * otherwise makes the clicked profile the default one and switches to it*/
    private fun onClickEvent(holder: ProfileShowHolder, position: Int) {
        // The click reads profileList at the index captured when the row was bound.
        holder.itemView.setOnClickListener { v: View? ->
            val profileIMG = if (profileList.get(position).profilePicture != null && !profileList[position].profilePicture!!.isEmpty()) {
                profileList.get(position).profilePicture!!.get(0)
            } else {
                ""
            }
            if (isLogin && (profileList.get(position).isPinLockEnable!!)) {
                onClickActionAdapterItem?.onItemClicked(PasswordBaseView.newInstance(
                    profileList.get(position).id!!, profileIMG, profileList.get(position).firstName!!, true, profileList.get(position).isDefaultProfile!!,
                    profileList.get(position).autoPlayPreview ?: false,
                    profileList.get(position).autoPlayNextEpisode ?: false
                ))
            } else {
                // Outside the login flow the current profile switches without a PIN, and other
                // pin-locked profiles open the password screen.
                if ((profileList.get(position).isPinLockEnable!!) && !Utils.isCurrentProfile(profileList[position].id!!)) {
                    passwordView(profileIMG, position)
                } else {
                    // The default profile is updated in the database before the preferences are
                    // stored and the callback switches profiles.
                    DatabaseHelper().updateDefaultProfile(profileList.get(position))
                    storePreference(profileList.get(position))
                    multiuser.changeUserProfile()
                }
            }
        }
    }

    /**
     * Playback options are stored only for the current profile. Unlike the password screen, null
     * autoPlay flags are not defaulted to false here and throw.
     */
    private fun storePreference(user: ProfileData?) {
        if (user != null) {
            if (Utils.isCurrentProfile(user.id!!)) {
                AppController.storePlayOption(autoPlay = user.autoPlayPreview!!)
                AppController.storePreviewOption(autoPlayNext = user.autoPlayNextEpisode!!)
            }
        }
    }

    private fun passwordView(profileIMG: String, position: Int) {
        onClickActionAdapterItem?.onItemClicked(PasswordBaseView.newInstance(
            profileList.get(position).id!!, profileIMG,
            profileList.get(position).firstName!!, true,
            profileList.get(position).isDefaultProfile!!,
            profileList.get(position).autoPlayPreview
                ?: false, profileList.get(position).autoPlayNextEpisode
                ?: false
        ))
    }

    /* To add new api Data to the last we called addAll in list and pass data. */
    fun updateApiData(apiData: List<ProfileData>, total: Int, isLoginflow: Boolean) {
        isLoadingRequired = false
        this.isLogin = isLoginflow
        profileList.addAll(apiData)
        itemTotalSize = total
        notifyDataSetChanged()
    }

    /* Changes the edit option of the profiles and refreshes the whole list. */
    fun upateEditOption(edit: Boolean) {
        isEditProfile = edit
        notifyDataSetChanged()
    }

    fun clearData() {
        // Assigns a new list, so the list passed to the constructor keeps its items.
        this.profileList = ArrayList()
        Logger().logInfo(TAG, "STUDIO_LIST_SIZE:" + this.profileList.size)
        notifyDataSetChanged()
    }

    companion object {
        const val PROFILESHOW = 2
        const val PROFILELOADING = 1
        const val PROFILEADD = 3

        /**
         * Lives in the companion object, so all ShowAdapter instances share this one flag.
         */
        var isLoadingRequired: Boolean = false
    }
}
