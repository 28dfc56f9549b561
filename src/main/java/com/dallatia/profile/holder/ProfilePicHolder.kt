/*
 * Binds one section of a profile-picture picker, made of a title and a horizontal RecyclerView fed
 * by a fresh UploadAdapter. bind reads the ImageList at position and uses its type to load either
 * recent paths (type 1) or default image records (any other type) into the new adapter. When type
 * is 1 with no recent paths, or 2 with no default images, it instead asks the outer
 * ProfilePicListAdapter to drop the section through removeEmptyView. Each bind builds a new inner
 * adapter, so picture data never carries over between binds.
 */
package com.dallatia.profile.holder

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.profile.adapter.ProfilePicListAdapter
import com.dallatia.profile.adapter.UploadAdapter
import com.dallatia.profile.model.ImageData
import com.dallatia.profile.model.ImageList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ProfilePicHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var tvTitle: TextView? = itemView.findViewById(R.id.tv_title)
    private var mContext: Context? = null
    private var shocialHolderTag = ProfilePicHolder::class.simpleName
    private var listItems: RecyclerView? = itemView.findViewById(R.id.rv_genre_section)
    private var parent1: ConstraintLayout? = itemView.findViewById(R.id.parent)

    private var mId: String = ""
    private var mTitle: String = ""
    private var type: Int = 0
    private var apiType : Int =0
    private var pageNumberForShocialData: String? = ""
    private var nextPageNumber: String = ""

    private var homeTileAdapter: UploadAdapter? = null
    private var refreshShocialAdapter: ProfilePicListAdapter? = null

    fun bind(
        context: Context?,
        data: ArrayList<ImageList>?,
        onClickActionAdapterItem: OnClickActionAdapterItem?,
        socialAdapter: ProfilePicListAdapter,
        position: Int,
        username: String
    ) {
        mContext = context
        // The !! operators make a null list, type or title throw NullPointerException here.
        this.type = data!![position].type!!
        this.mTitle = data[position].title!!
        this.mId = ""
        this.apiType = data[position].type!!

        tvTitle?.text = mTitle
        listItems?.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        // Keeps up to 150 off-screen item views attached instead of sending them to the shared
        // recycled pool.
        listItems?.setItemViewCacheSize(150)

        // Created with empty lists. The update call below appends the section's items to them and
        // sets the adapter's mode.
        homeTileAdapter = UploadAdapter(
            context,
            onClickActionAdapterItem,
            ArrayList<String>(),
            ArrayList<ImageData>(),
            type, username
        )
        refreshShocialAdapter = socialAdapter

        // Type 1 with an empty profilePicture list, or type 2 with an empty defaultProfileImg
        // list, leads to removal. Type 3 with an empty list still takes the else branch.
        when {
            (data[position].type == 1 && data[position].profilePicture!!.isEmpty()) || (data[position].type == 2 && data[position].defaultProfileImg!!.isEmpty()) -> {
                (GlobalScope).launch(Dispatchers.Main) {
                    // Dispatchers.Main posts the call, so the removal runs after this bind returns
                    // rather than in the middle of the outer list's binding.
                    socialAdapter.removeEmptyView(position)
                }
            }

            else -> {
                // The listType passed on is the section's own type, so the inner adapter's mode
                // matches the list just filled.
                if (type == 1) {
                    homeTileAdapter?.updateRecentData(
                        data[position].profilePicture!!,
                        data[position].type!!
                    )
                } else {
                    homeTileAdapter?.updateDefaultData(
                        data[position].defaultProfileImg!!,
                        data[position].type!!
                    )
                }
            }
        }
        // Attached after filling, so the first layout already sees the section's items.
        listItems?.adapter = homeTileAdapter
    }

}
