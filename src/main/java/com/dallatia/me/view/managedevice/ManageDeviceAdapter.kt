/*
 * Shows the user's signed-in devices in a RecyclerView, with a skeleton row while more data is
 * loading. Each device row belongs to the holder, which fills it, and the adapter controls the
 * sign-out button. Tapping sign-out sends a logout request off the main thread and shows the
 * result in a snackbar. On success, RefreshList asks the owner to reload the list.
 */
package com.dallatia.me.view.managedevice

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.database.DatabaseHelper
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.me.view.mygudpromos.holder.LoadingHolder
import com.dallatia.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

class ManageDeviceAdapter(private val userListData: MutableList<User.DeviceDetail>, val context: Context, val listener: RefreshList) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val USERSDATA = 1
        const val USERSLOADING = 2
        /**
         * This flag is in the companion object, so every adapter instance shares it.
         */
        var loading: Boolean = false
    }

    /**
     * Replaces the backing list in place and redraws every row, because no change positions are
     * reported.
     */
    fun setData(newData: List<User.DeviceDetail>) {
        userListData.clear()
        userListData.addAll(newData)
        notifyDataSetChanged()
    }


    override fun getItemCount() = userListData.size

    override fun getItemViewType(position: Int): Int {
        // The skeleton takes the slot of the last entry rather than adding a new one. For example,
        // with 5 items and loading true, position 4 shows the skeleton and items 0–3 show devices.
        return if (position == userListData.size - 1 && loading == true){
            USERSLOADING
        } else {
            USERSDATA
    }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == USERSLOADING) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.skeleton_coupon_code, parent, false)
            return LoadingHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.manage_device_item, parent,false)
            return ManageDeviceViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any exception during binding is logged and swallowed, so a bad row cannot crash the
        // list.
        try{
            if (holder is ManageDeviceViewHolder){
                val data = userListData[position]
                holder.bind(context, data)
                val signOutButton = holder.itemView.findViewById<MaterialTextView>(R.id.button_sign_out)
                // The device of the current session cannot be signed out from here
                if (data.accessToken == DatabaseHelper().getUserAccessToken()){
                    // Visibility is set in both branches because recycled views keep the state
                    // from their previous row.
                    signOutButton.visibility = View.GONE
                } else {
                    signOutButton.visibility = View.VISIBLE
                    // The listener is set again on every bind, so a recycled view signs out its
                    // current device.
                    signOutButton.setOnClickListener {
                        // This starts on Main, and logoutDevice moves the network call to IO
                        // itself.
                        CoroutineScope(Main).launch {
                            logoutDevice(data.userName, data.accessToken, "1")
                        }
                    }
                }
            }
            // This runs for skeleton rows too, so it logs the device name behind the placeholder.
            Log.d("ManageDeviceAdapter", "Device: ${userListData[position].deviceName}")
        } catch (e: Exception) {
            Log.e("ManageDeviceAdapter", "Bind error: ${e.message}")
        }
    }

    interface RefreshList {
        fun refreshList()
    }

    suspend fun logoutDevice(userName: String, accessToken: String?, preference: String) {
        withContext(IO) {
            // A null restClient or service leaves response null, which takes the failure branch.
            // A network error also leaves response null.
            val response = try {
                AppController.restClient?.calneNexServices?.logoutDevice(userName, accessToken, preference)
            } catch (e: IOException) {
                Log.e("ManageDeviceAdapter", "Logout error: ${e.message}")
                null
            }
            withContext(Main) {
                // Success needs an HTTP success, a body, and error == false in that body. Only
                // then is the list refreshed.
                if (response?.isSuccessful == true && response.body() != null) {
                    val responseBody = response.body()
                    if (responseBody?.error == false) {
                        listener.refreshList()
                        snackBarBuilder(context, "success", responseBody.message)
                    } else {
                        snackBarBuilder(context, "failure", responseBody?.message)
                    }
                } else {
                    // With no response at all, the message passed on is null.
                    snackBarBuilder(context, "failure", response?.message())
                }
            }
        }
    }
}
