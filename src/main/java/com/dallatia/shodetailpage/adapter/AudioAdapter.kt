/*
 * A RecyclerView adapter that shows a growing list of audio items and asks for the next page when
 * the last row is bound while fewer items are held than the reported total. updateApiData appends
 * each page, records the total and rebinds every row. A flag in the companion turns the last row
 * into a skeleton loader. Because it sits in the companion, every AudioAdapter instance shares
 * that flag. isAnimationNeed is passed to each holder bind. A row click sets it to 1, and
 * updateAudioPlayBackState sets it to the given state.
 */
package com.dallatia.shodetailpage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.Logger
import com.dallatia.interfaces.OnAudioPlayerClicked
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.me.view.mygudpromos.holder.LoadingHolder
import com.dallatia.model.Data
import com.dallatia.shodetailpage.holder.AudioHolder

class AudioAdapter(
    private val audioData:ArrayList<Data>,
    val context: Context,
    private val onScrollPagination: OnScrollPagination,
    private val onAudioPlayerClicked: OnAudioPlayerClicked) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object{
        const val AUDIOITEM = 1
        const val AUDIOLOADING = 2
        /**
         * Shared by every instance and reset to false by updateApiData. While true, the last data
         * slot renders as the loader.
         */
        var isLoadingAdded=false
    }
    /**
     * Total item count from the last updateApiData call. It stays 0 until then, so no page is
     * requested before the first load.
     */
    private var itemTotalSize:Int=0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == AUDIOLOADING) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.promos_paginate_skeleton_loader, parent, false)
            return LoadingHolder(view)
        }
        val viewH = LayoutInflater.from(parent.context).inflate(R.layout.adapter_audio, parent, false)
        return AudioHolder(viewH)
    }

    override fun getItemCount(): Int {
        return audioData.size
    }

    override fun getItemViewType(position: Int): Int {
       // The loader is not an extra row. getItemCount is audioData.size, so it takes the last slot
       // of audioData.
       return if (position == audioData.size -1 && isLoadingAdded) {
           AUDIOLOADING
       } else {
           AUDIOITEM
       }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is AudioHolder) {
            holder.bind(audioData[position],isAnimationNeed,context)
            holder.itemView.setOnClickListener {
                isAnimationNeed =1
                onAudioPlayerClicked.onClickAudioPlayer(audioData[position],audioData,"",position,4,1,"",1)
            }
            // With 20 items held and a total of 45, binding position 19 calls onPaginate. With 45
            // of 45, it only logs.
            if (position ==(audioData.size - 1)) {
                if (audioData.size < (itemTotalSize)) {
                    onScrollPagination.onPaginate()
                } else {
                    Logger().logInfo("TAG","TOTAL PAGE LOADED.")
                }
            }
        }
    }
    private var isAnimationNeed : Int =0
    fun updateApiData(data: List<Data>, total: Int) {
        isLoadingAdded=false
        // Pages are appended, never replaced. notifyDataSetChanged then rebinds all rows,
        // including the last one, which can trigger pagination again.
        audioData.addAll(data)
        itemTotalSize = total
        this.notifyDataSetChanged()
    }
    fun updateAudioPlayingState() {
        this.notifyDataSetChanged()
    }
    fun updateAudioPlayBackState(playPauseState: Int) {
        isAnimationNeed = playPauseState
        this.notifyDataSetChanged()
    }


}
