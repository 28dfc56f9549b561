/*
 * RecyclerView adapter for a list of Data tiles that grows page by page. The caller appends each
 * page with updateApiData and passes the server's total. Binding the last row asks
 * onScrollPagination for more while the list is shorter than that total. Clicking a tile opens the
 * drama activity with its slug for a logged-in user, or shows a login bottom sheet otherwise.
 * isLoadingAdded is a companion flag shared by all instances that marks the last row as a loading
 * row.
 */
package com.dallatia.me.view.categories

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallatia.R
import com.dallatia.app.BaseActivity
import com.dallatia.app.Constants
import com.dallatia.database.DatabaseHelper
import com.dallatia.home.holder.HomeTileOneHolder
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.login.LoginNewBottomSheet
import com.dallatia.me.view.mygudpromos.holder.LoadingHolder
import com.dallatia.model.Data
import com.dallatia.reeliesdrama.DallatiaDaramaActivity

class MoviesAdapter(private val movieList: ArrayList<Data>, val context: Context,
                    private var onClickActionAdapterItem: OnClickActionAdapterItem?,
                    private val onScrollPagination: OnScrollPagination) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object{
        const val LOADING = -1
        const val PAYMENTS = 1
        const val COINS = 2
        /**
         * Shared across every adapter instance; updateApiData resets it to false.
         */
        var isLoadingAdded = false
    }
    /**
     * Starts as a plain sheet that has never been shown, so the first isVisible check passes; the
     * first click replaces it with the login sheet.
     */
    private var detailLoginBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    /**
     * Stays 0 until the first updateApiData, so no page is requested before a total is known.
     */
    private var itemTotalSize = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // onBindViewHolder binds only HomeTileOneHolder, so loading rows get no data, no click
        // handler and no pagination check.
        if (viewType == LOADING) {
            val bottomLoadingView = LayoutInflater.from(parent.context).inflate(R.layout.holder_flicks_type_one,
                parent, false)
            return LoadingHolder(bottomLoadingView)
        } else {
            val drawerItemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_common_see_all, parent, false)
            return HomeTileOneHolder(drawerItemView, null)
        }
    }

    override fun getItemCount(): Int {
        return movieList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last row can be LOADING, and only while isLoadingAdded is set.
        return if (position == movieList.size - 1 && isLoadingAdded)
            LOADING
        else
            PAYMENTS
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is HomeTileOneHolder) {
            holder.bind(context, movieList[position], onClickActionAdapterItem)
            // For example, with 20 items and a total of 50, binding position 19 calls onPaginate;
            // once the size reaches 50, no more calls are made.
            onLoadMoreMoviesAdapter(position, movieList.size)
            holder.itemView.setOnClickListener(View.OnClickListener {

                // Login state is read at click time, not bind time.
                if (DatabaseHelper().loggedInStatus) {
                    val intent = Intent(context, DallatiaDaramaActivity::class.java)
                    intent.putExtra(Constants.INTENT_KEY_SLUG, movieList[position].slug)
                    context.startActivity(intent)
                } else {
                    openLoginBottomSheet()
                }
            })
        }
    }

    private fun openLoginBottomSheet() {
        // Skips while a sheet is visible so that sheets do not stack; nothing is shown unless the
        // context is a BaseActivity.
        if (!detailLoginBottomSheet.isVisible) {
            detailLoginBottomSheet = LoginNewBottomSheet.newInstance("", "")!!
            val activity = context
            if (activity is BaseActivity) {
                detailLoginBottomSheet.show(activity.supportFragmentManager, "login_bottom")
            }
        }
    }

    private fun onLoadMoreMoviesAdapter(position: Int, movieListSize: Int) {
        if (position == movieListSize - 1 && movieListSize < itemTotalSize) {
            onScrollPagination.onPaginate()
        }
    }

    /**
     * Appends rather than replaces, so pages accumulate, then redraws the whole list.
     */
    fun updateApiData(data: List<Data>, total: Int) {
        isLoadingAdded = false
        movieList.addAll(data)
        itemTotalSize = total
        notifyDataSetChanged()
    }

    /**
     * itemTotalSize is left as is until the next updateApiData.
     */
    fun clearAllData() {
        movieList.clear()
        notifyDataSetChanged()
    }
}
