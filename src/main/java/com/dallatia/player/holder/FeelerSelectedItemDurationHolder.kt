/*
 * Shows one feeler as an icon next to its time, formatted as hours, minutes and seconds.
 */
package com.dallatia.player.holder

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallatia.R

class FeelerSelectedItemDurationHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var mDuration                        : TextView?                  = itemView.findViewById(R.id.duration)
    private var mFeelerImage                     : ImageView?                   = itemView.findViewById(R.id.image)

    @SuppressLint("SetTextI18n")
    fun bind(imageDrawable: Int , seconds : Int) {
        if (this.mFeelerImage != null) {
            this.mFeelerImage?.setImageResource(imageDrawable)
        }
        // Example: 3725 seconds gives 1, 2 and 5, printed as "01:02:05". Hours are not wrapped at
        // 24, so 90000 prints "25:00:00", and %02d only pads, so 100 or more hours print three
        // digits.
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val secs = seconds % 60
        val timeString = String.format("%02d:%02d:%02d", hours, minutes, secs)
        this.mDuration?.text = timeString
    }
}
