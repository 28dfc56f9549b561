/*
 * Shows search results as rows bound through SearchHolder, and sends each tap to a screen chosen
 * by the item's shoType. The host calls updateApiDataSearchAdapter to append a page and record the
 * total count. Binding the last row calls onPaginate while fewer items than that total are loaded,
 * so the host can fetch and append the next page. A tap first hides the keyboard and stops if
 * there is no network. Type 3 hands a studio fragment to onClickActionAdapterItem, type 4 hands it
 * a detail fragment, type 5 goes to the audio callback, and any other type starts
 * DallatiaDaramaActivity or, when logged out, shows a login sheet.
 */
package com.dallatia.search.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dallatia.R
import com.dallatia.app.BaseActivity
import com.dallatia.app.Constants
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.interfaces.OnAudioPlayerClicked
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.login.LoginNewBottomSheet
import com.dallatia.model.Data
import com.dallatia.reeliesdrama.DallatiaDaramaActivity
import com.dallatia.search.holder.SearchHolder
import com.dallatia.shodetailpage.view.DetailPageBaseView
import com.dallatia.studiodetailpage.view.StudioDetailBaseViewFragment
import com.dallatia.views.customview.SimpleCustomSnackbar

class SearchAdapter(
    private var searchHistoryData: ArrayList<Data>, val context: Activity,
    private val onScrollPagination: OnScrollPagination,
    private val onClickActionAdapterItem: OnClickActionAdapterItem,
    private val onAudioPlayerClicked: OnAudioPlayerClicked?
) : RecyclerView.Adapter<SearchHolder>() {
    /**
     * Total count from the last update; at 0 no pagination request can fire.
     */
    private var itemTotalSize = 0
    /**
     * Starts as an empty, unshown sheet so the isVisible check works on the first tap; it is
     * replaced by a login sheet each time one is shown.
     */
    private var detailLoginBottomSheet: BottomSheetDialogFragment =  BottomSheetDialogFragment()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolder {
        val view: View?=
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_search, parent,false)
        return SearchHolder(view!!)
    }

    override fun getItemCount(): Int {
        return searchHistoryData.size
    }

    override fun onBindViewHolder(holder: SearchHolder, position: Int) {
        holder.bind(context,searchHistoryData[position],searchHistoryData.size)
        holder.itemView.setOnClickListener { v ->

            // Remove keyboard
            val view: View? = context.currentFocus
            // currentFocus is null when no view holds focus, and then there is nothing to hide.
            if (view != null) {
                val imm =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
            }

            // When offline, a short snackbar shows on this row and the tap ends before any
            // routing.
            if (!Utils.isNetConnected(context)) {
                SimpleCustomSnackbar.make(
                    holder.itemView,
                    context.getString(R.string.check_internet),
                    BaseTransientBottomBar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_failed,
                    null,
                    ContextCompat.getColor(context,R.color.black_1)
                )
                    ?.show()
                return@setOnClickListener
            }

            // shoType picks the route: 3 studio, 4 detail fragment, 5 audio, anything else the
            // drama activity.
            if (searchHistoryData[position].shoType == 3) {
                val intent = Intent()
                intent.putExtra(Constants.INTENT_KEY_STUDIO_ID,searchHistoryData[position].pid)
                intent.putExtra(Constants.INTENT_KEY_SLUG, searchHistoryData[position].slug)
                // The studio fragment is built from the slug alone; the !! throws if newInstance
                // returns null.
                onClickActionAdapterItem.onItemClicked(
                    StudioDetailBaseViewFragment.newInstance(searchHistoryData[position].slug)!!
                )
            } else if (searchHistoryData[position].shoType == 4) {
                val intent = Intent()
                intent.putExtra(Constants.INTENT_KEY_SLUG, searchHistoryData[position].slug)
                onClickActionAdapterItem.let {
                    // The detail fragment receives both the slug and the shoType, here 4, as
                    // arguments.
                    onClickActionAdapterItem.onItemClicked(
                        onLiveDetailFragment(searchHistoryData[position].slug, searchHistoryData[position].shoType)
                    )
                }
            } else if (searchHistoryData[position].shoType == 5) {
                // The item is sent both alone and wrapped as a one-item list, with its audioID;
                // the remaining arguments are the same on every tap.
                onAudioPlayerClicked?.onClickAudioPlayer(
                    searchHistoryData[position],
                    audioList(searchHistoryData[position]),
                    searchHistoryData[position].audioID,
                    0, 4,1,"1",1
                )
            } else {
                // A new DatabaseHelper is read on each tap, so the login status is checked at tap
                // time.
                if (DatabaseHelper().loggedInStatus) {
                    val intent = Intent(context, DallatiaDaramaActivity::class.java)
                    intent.putExtra(Constants.INTENT_KEY_SLUG,searchHistoryData[position].slug)
                    context.startActivity(intent)
                }else{
                    openLoginBottomSheet()
                }
            }
        }

        // Binding the last row triggers load-more. For example, with 20 loaded and a total of 45,
        // onPaginate fires; with 45 of 45 it does not.
        if (position == searchHistoryData.size - 1) {
            onLoadMoreSearchAdapter()
        }
    }

    private fun openLoginBottomSheet() {
        // While a sheet is already visible, repeated taps don't create or show another.
        if (!detailLoginBottomSheet.isVisible) {
            detailLoginBottomSheet = LoginNewBottomSheet.newInstance("","")!!
            // The sheet is shown only when context is a BaseActivity; otherwise it is created but
            // never shown.
            if (context is BaseActivity){
                val manager = (context).supportFragmentManager
                detailLoginBottomSheet.show(manager, "login_bottom")
            }

        }
    }

    private fun audioList(data: Data): java.util.ArrayList<Data> {
        val arrBanner = java.util.ArrayList<Data>()
        arrBanner.add(data)
        return arrBanner
    }

    /**
     * Slug and type go into the arguments bundle, which the fragment keeps across recreation.
     */
    private fun onLiveDetailFragment (slug: String?,shoType: Int): Fragment {
        val detailPageBaseFragment: Fragment = DetailPageBaseView()
        val args = Bundle()
        args.putString(Constants.INTENT_KEY_SLUG, slug)
        args.putInt(Constants.INTENT_KEY_TYPE, shoType)
        detailPageBaseFragment.arguments = args
        return detailPageBaseFragment
    }

    private fun onLoadMoreSearchAdapter(){
        // Requests more only while the loaded count is below the total from the last update.
        if(searchHistoryData.size < itemTotalSize){
            onScrollPagination.onPaginate()
        }
    }

    /**
     * Appends to the list rather than replacing it and overwrites the stored total.
     * notifyDataSetChanged rebinds the rows, and binding the last row can call
     * onLoadMoreSearchAdapter again.
     */
    fun updateApiDataSearchAdapter(data: List<Data>, totalItemCount: Int){
        itemTotalSize = totalItemCount
        searchHistoryData.addAll(data)
        notifyDataSetChanged()
    }

    fun clearData(){
        // Swaps in a new empty list; itemTotalSize keeps its old value until the next update.
        searchHistoryData = ArrayList()
        notifyDataSetChanged()
    }

}
