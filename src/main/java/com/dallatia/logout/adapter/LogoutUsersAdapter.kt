/*
 * Lists one row per User.DeviceDetail and lets the user sign that device out through the REST
 * client. Binding a data row attaches a click handler that launches a coroutine on Main and calls
 * logoutDevice. That method runs the request on IO, reports the outcome with a snackbar and, on
 * success, swaps the row's sign-out button for the signed-out label and calls the listener. The
 * shared loading flag makes the last row show a skeleton layout instead of user data.
 */
package com.dallatia.logout.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.logout.hoder.LogoutUserHolder
import com.dallatia.me.view.mygudpromos.holder.LoadingHolder
import com.dallatia.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LogoutUsersAdapter(
    private val userListData: List<User.DeviceDetail>,
    val context: Context,
    val listener: ContinueVisibilityListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val USERSDATA = 1
        const val USERSLOADING = 2
        /**
         * Lives in the companion, so every instance of this adapter shares it; while true, the
         * last position is typed as a loading row.
         */
        var loading = false
    }

    /**
     * The viewType comes from getItemViewType; any value other than USERSLOADING inflates a user
     * row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == USERSLOADING) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.skeleton_coupon_code, parent, false)
            LoadingHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.logout_user_item, parent, false)
            LogoutUserHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            // Loading rows fail this check, so they get no data and no click handler.
            if (holder is LogoutUserHolder) {
                holder.bind(context, userListData[position])
                holder.itemView.findViewById<MaterialTextView>(R.id.button_sign_out)
                    .setOnClickListener {
                        GlobalScope.launch(Dispatchers.Main) {
                            // The name and token are read when the click happens, using the
                            // position captured at bind time.
                            val userName = userListData[position].userName
                            val access_Token = userListData[position].accessToken
                            // The same preference value "1" is sent for every row.
                            val preference = "1"
                            logoutDevice(userName, access_Token, preference, holder)
                        }
                    }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The item holder is passed through so that, on success, its own views can be switched.
     */
    private suspend fun logoutDevice(
        userName: String,
        access_token: String?,
        preference: String, item: RecyclerView.ViewHolder
    ) {

        // The network call runs on the IO dispatcher so the click coroutine started on Main does
        // not block the UI thread; the snackbars and views are touched back on Main.
        val response = try {
            withContext(Dispatchers.IO) {
                AppController.restClient?.calneNexServices?.logoutDevice(
                    userName,
                    access_token, preference
                )
            }
        } catch (e: Exception) {
            // An exception thrown by the request ends here: its message is shown and the row keeps
            // its sign-out button.
            snackBarBuilder(
                context,
                "failure",
                e.message.toString()
            )
            return
        }
        run {
            // Both a non-2xx status and an empty body report the HTTP status message rather than
            // anything from the body.
            if (!response!!.isSuccessful || response.body() == null) {
                snackBarBuilder(
                    context,
                    "failure",
                    response.message()
                )
            } else {
                // Only an explicit "error: false" counts as a successful sign-out
                if (response.body()!!.error == false) {
                    snackBarBuilder(
                        context,
                        "success",
                        "Device Signed Out. Continue To Login"
                    )
                    // Views and the listener must be touched on Main.
                    withContext(Dispatchers.Main) {
                        updateSignedOutView(item)
                        listener.showContinue()
                    }
                } else {
                    snackBarBuilder(
                        context,
                        "failure",
                        response.message()
                    )
                }
            }
        }
    }


    override fun getItemCount(): Int {
        return userListData.size
    }

    override fun getItemViewType(position: Int): Int {
        // For example, with 3 items and loading true, position 2 is USERSLOADING and positions 0–1
        // are USERSDATA.
        return if (position == userListData.size - 1 && loading)
            USERSLOADING
        else USERSDATA
    }

    /**
     * Only visibility changes; the row stays in the list with its data.
     */
    private fun updateSignedOutView(item: RecyclerView.ViewHolder) {
        item.itemView.findViewById<MaterialTextView>(R.id.button_sign_out).visibility = View.GONE
        item.itemView.findViewById<MaterialTextView>(R.id.tv_signed_out).visibility = View.VISIBLE
    }

    /**
     * The adapter calls showContinue once for each successful sign-out.
     */
    interface ContinueVisibilityListener {
        fun showContinue()
    }

}
