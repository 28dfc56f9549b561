/*
 * Lists a series' seasons, showing the selected one larger and in white, and reports taps to a
 * SeasonSelectorList. The selected index starts from the static EpisodesFragment.position and is
 * written back to it, so the choice is shared with that fragment. A tap updates both values,
 * passes the season's pid and title to the callback, then redraws all rows to move the highlight.
 */
package com.dallatia.player.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.model.Data
import com.dallatia.model.SubtitleList
import com.dallatia.shodetailpage.view.EpisodesFragment

class SeriesSeasonListPlayerAdapter(
    val context: Context?,
    private val continueWatchingData: List<Data>,
    val seasonSelectionList: SeasonSelectorList
) : RecyclerView.Adapter<SeasonListPlayerHolder>() {

    companion object {
        lateinit var subtitleListsAdapter: ArrayList<SubtitleList>
    }

    /**
     * Read once at construction; later changes to EpisodesFragment.position made elsewhere do not
     * reach this adapter.
     */
    var selectedPosition = EpisodesFragment.position

    interface SeasonSelectorList {
        fun onSeasonSelected(id: String, title: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SeasonListPlayerHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_player_seasons, parent, false)
    )

    override fun getItemCount() = continueWatchingData.size

    override fun onBindViewHolder(holder: SeasonListPlayerHolder, position: Int) {
        holder.bind(continueWatchingData[position])


        val currentSeason = holder.itemView.findViewById<TextView>(R.id.season_name)

        // Both branches assert the context is non-null; the selected row gets 25sp white text,
        // every other row 17sp half-white.
        if (selectedPosition == position) {
            currentSeason.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                25f
            )

            currentSeason.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        } else {
            currentSeason.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                17f
            )
            currentSeason.setTextColor(ContextCompat.getColor(context!!, R.color.half_white))

        }
        holder.itemView.setOnClickListener {
            selectedPosition = position
            EpisodesFragment.position = position
            seasonSelectionList.onSeasonSelected(continueWatchingData[position].pid,
                continueWatchingData[position].title)

            // Redraws every row because both the previously and newly selected rows change style.
            notifyDataSetChanged()


        }

    }

}
