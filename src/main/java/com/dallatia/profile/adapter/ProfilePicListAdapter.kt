/*
 * Shows a list of ImageList items, each drawn by a ProfilePicHolder that gets the whole list, the
 * click callback, this adapter, its position and the username. The backing list changes in three
 * ways: new pages are appended, single rows are removed, or the list is cleared. Each change is
 * followed by the matching notify call, so the RecyclerView stays in step with the list.
 */
package com.dallatia.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.profile.holder.ProfilePicHolder
import com.dallatia.profile.model.ImageList

class ProfilePicListAdapter(private var context: Context?, private var data: ArrayList<ImageList>, private var onClickActionAdapterItem: OnClickActionAdapterItem?, private var username: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.adapter_profile_pic, parent, false)
        return ProfilePicHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProfilePicHolder) {
            holder.bind(context, data, onClickActionAdapterItem, this, position, username)
        }
    }

    /**
     * Each position reports its own view type, so a row's holder is never recycled for a row at
     * another position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun updateApiData(data: List<ImageList>) {
        // Appends at the current end. For example, with 4 items and 3 new ones, rows 4 to 6 are
        // inserted and the notify call is (4, 3).
        val curSize = this.data.size
        this.data.addAll(curSize, data)
        notifyItemRangeInserted(curSize, data.size)
    }

    fun removeEmptyView(position: Int) {
        this.data.removeAt(position)
        notifyItemRemoved(position)
    }

    fun clearAllData() {
        this.data.clear()
        notifyDataSetChanged()
    }
}
