/*
 * Lists contact rows in a RecyclerView and, while the shared loading flag is set, draws the last
 * position as a skeleton placeholder. Each contact row gets a click handler on its invite card
 * that opens the default SMS app with a prefilled invite for that contact's number. Callers append
 * pages with updateApiData and empty the list with clearData, and both redraw the whole list.
 */
package com.dallatia.me.view.friends.adapter

import android.app.Activity
import android.content.Intent
import android.provider.Telephony
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.dallatia.R
import com.dallatia.app.Logger
import com.dallatia.database.entity.ContactDetail
import com.dallatia.me.view.friends.holder.ContactHolder
import com.dallatia.me.view.mygudpromos.holder.LoadingHolder

class ContactListAdapter(private val context: Activity?, private var contacts: ArrayList<ContactDetail>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val FRIENDSDATA=1
        const val FRIENDSLOADING=2
        /**
         * The flag lives in the companion object, so every adapter instance reads the same value;
         * it is read only in getItemViewType, so a change shows up at the next rebind.
         */
        var loading=false
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == FRIENDSLOADING) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.skeleton_single_paginate_studio, parent, false)
            return LoadingHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.contacts_list_item, parent, false)
            return ContactHolder(view)
        }
    }

    override fun getItemCount(): Int = contacts.size

    private var itemTotalSize = 0
    override fun getItemViewType(position: Int): Int {
        // The item count stays contacts.size, so the skeleton takes the last contact's slot: with
        // 10 contacts and loading true, position 9 is a loading row and positions 0 to 8 are
        // contacts.
        return if (position == contacts.size-1 && loading) {
            FRIENDSLOADING
        } else {
            FRIENDSDATA
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ContactHolder) {
            // context must be non-null here, because a null Activity throws on the first bound
            // contact row.
            holder.bind(contacts[position],context!!)
            holder.itemView.findViewById<MaterialCardView>(R.id.cv_sms_invite).setOnClickListener {
                sendSms(contacts[position].mobilenumber)
            }
        }

    }

    fun sendSms(phoneumber:String){
        try {
            val defaultSmsPackageName =
                Telephony.Sms.getDefaultSmsPackage(context)
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"
            sendIntent.putExtra(
                "address",
                phoneumber
            )
            sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                "Your friend invite for Streamora. Download and Sign up in Streamora and see the high-quality streaming sho's,series and much more! https://play.google.com/store/apps/details?id=YOUR_APP_ID"
            )
            // With no default SMS app, nothing is started and nothing is logged; a failed start is
            // caught and logged below.
            if (null != defaultSmsPackageName) {
                sendIntent.setPackage(defaultSmsPackageName)
                context?.startActivity(sendIntent)
            }
        }catch (ex:Exception){
            Logger().logError(ex)
        }

    }


    fun updateApiData(apiData : List<ContactDetail>,totalItemCount: Int){
        itemTotalSize=totalItemCount
        contacts.addAll(apiData)
        notifyDataSetChanged()
    }

    fun clearData(){
      contacts=ArrayList()
      notifyDataSetChanged()
    }

}
