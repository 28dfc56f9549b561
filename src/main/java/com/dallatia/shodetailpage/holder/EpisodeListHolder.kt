/*
 * Binds one season title row and colours the selected one differently from the rest. A click
 * reports the row's position, id and title to OnSeasonSelected. Colours are resolved through
 * AppController.instance rather than the view's own context.
 */
package com.dallatia.shodetailpage.holder

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.interfaces.OnSeasonSelected
import com.dallatia.payment.model.Media

class EpisodeListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var mEpisodeTitle: TextView? = null

    init {
        mEpisodeTitle = itemView.findViewById(R.id.tv_episode_name)
    }

    fun bind(episodeData: Media, seasonIndex: Int, onItemClick: OnSeasonSelected) {
        mEpisodeTitle?.text = episodeData.title
        // The row is highlighted when its position equals seasonIndex; e.g. seasonIndex 2 colours
        // only the third row with btn_color.
        if (seasonIndex == absoluteAdapterPosition) {
            mEpisodeTitle?.setTextColor(
                ContextCompat.getColor(
                    AppController.instance,
                    R.color.btn_color
                )
            )
        } else {
            mEpisodeTitle?.setTextColor(
                ContextCompat.getColor(
                    AppController.instance,
                    R.color.day_night_me_sub_title
                )
            )
        }

        itemView.setOnClickListener {
            // The click is dropped when id or title is null, and the position is read at click
            // time, so it reflects the row's current place.
            episodeData.id?.let { id ->
                episodeData.title?.let { title ->
                    onItemClick.onSeasonTitleSelected(adapterPosition, id, title)
                }
            }
        }
    }
}
