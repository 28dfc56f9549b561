/*
 * Shows a paginated list of stream tiles in a RecyclerView and asks for the next page when the
 * last loaded tile is bound. Each data entry is bound into a HomeTileOneHolder, except that the
 * last entry is drawn as a shimmer LoadingHolder while the companion flag isStreamLoadingRequired
 * is set. updateValue appends a fetched page, records the server's total count and clears the
 * flag. onLoadPagination then compares the loaded size with that total to decide whether to call
 * onPaginate.
 */
package com.dallatia.livestreaming

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.Logger
import com.dallatia.home.holder.HomeTileOneHolder
import com.dallatia.interfaces.OnAudioPlayerClicked
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.me.view.mygudpromos.holder.LoadingHolder
import com.dallatia.model.Data

class LiveSeeAllAdapter(
    private var context : Context?,
    private var data : ArrayList<Data>,
    private var onScrollPagination : OnScrollPagination,
    private val onAudioPlayerClicked : OnAudioPlayerClicked,
    private var onClickActionAdapterItem: OnClickActionAdapterItem?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Holds the total item count from the last updateValue call. It starts at 0, so no page is
     * requested until the first page arrives.
     */
    private var itemTotalSize:Int? = 0

    companion object{
        const val LOADING = 1
        const val STREAM = 2
        /**
         * Lives in the companion object, so it is shared by every instance of this adapter.
         */
        var isStreamLoadingRequired:Boolean = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       return if (viewType == LOADING){
           val inflater : LayoutInflater = LayoutInflater.from(parent.context)
           val itemView : View = inflater.inflate(R.layout.shimmer_tile_type1,parent,false)
           LoadingHolder(itemView)
       }else {
           val inflater: LayoutInflater = LayoutInflater.from(parent.context)
           val view: View = inflater.inflate(R.layout.holder_live_type_one, parent, false)
           checkNotNull(view)
           HomeTileOneHolder(view,onAudioPlayerClicked)
       }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // For example, with 10 entries and the flag set, position 9 becomes a shimmer and that
        // entry is not drawn as a tile.
        return if (position == data.size - 1 && isStreamLoadingRequired) LOADING else STREAM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is HomeTileOneHolder -> {
                // Writes into the shared list's item before binding.
                data[position].shoType = 4
                holder.bind(context,data[position],onClickActionAdapterItem)
                // Only tile holders reach this call, so binding the shimmer never requests a page.
                onLoadPagination(position)
            }
        }
    }

    private fun onLoadPagination(position: Int){
        // For example, with a total of 25 and 10 entries loaded, binding position 9 gives 10,
        // which equals data.size and is less than 25, so the next page is requested. Once 25 are
        // loaded, it only logs.
        val newPosition = position + 1
        val totalSize = itemTotalSize
        totalSize?.let {
            if (newPosition == data.size){
                if (data.size < totalSize){
                    Logger().logInfo("LOADING NEXT PAGE")
                    onScrollPagination.onPaginate()
                }else{
                    Logger().logInfo("TAG","TOTAL PAGE LOADED.")
                }
            }
        }
    }

    fun updateValue(apiData: List<Data>, totalItem:Int){
        isStreamLoadingRequired = false
        itemTotalSize = totalItem
        // A total of 0 empties a non-empty list. If the list is already empty, apiData is appended
        // instead.
        if (totalItem == 0 && data.isNotEmpty()){
            data.clear()
        }else{
            data.addAll(apiData)
        }
        notifyDataSetChanged()
    }

    fun removeEmptyView(position: Int) {
        // The position must lie within data, or ArrayList throws.
        data.removeAt(position)
        notifyItemRemoved(position)
    }

    fun clearAllData(){
        data.clear()
        notifyDataSetChanged()
    }
}
