/*
 * Lists series episodes as cards and, on a tap, plays the chosen one on a connected cast session
 * or in the series player screen. The click handler prepares shared state first: for shoType 2 it
 * makes the item the only entry of AppController.episodeArrayList. It then stores the item's
 * subtitles in the companion field that playerRedirection later reads. updateAdapter replaces the
 * list and redraws every row.
 */
package com.dallatia.player.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.Utils
import com.dallatia.casting.utils.CastingHelper
import com.dallatia.model.Data
import com.dallatia.model.SubtitleList
import com.dallatia.player.holder.SeriesPlayerHolder
import com.dallatia.player.players.SeriesPlayerBaseView
import java.util.concurrent.TimeUnit

class SeriesPlayerAdapter(
    val context: Context,
    continueWatchingData: List<Data>
) : RecyclerView.Adapter<SeriesPlayerHolder>() {
    // A copy: a card's click resets the shared episode list, which is the list callers hand in.
    private var continueWatchingData: List<Data> = continueWatchingData.toList()

    companion object {
        // Subtitles of the last tapped card; it is lateinit, so reading it before any click has
        // assigned it throws.
        lateinit var subtitleListsAdapter: ArrayList<SubtitleList>
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SeriesPlayerHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_player_series, parent, false)
    )

    override fun getItemCount() = continueWatchingData.size

    override fun onBindViewHolder(holder: SeriesPlayerHolder, position: Int) {
        holder.bind(continueWatchingData[position], context)

        holder.itemView.findViewById<CardView>(R.id.cardView).setOnClickListener {
            // Only shoType 2 items take mediaId as their pid and replace the shared episode list;
            // other types leave that list untouched.
            if (continueWatchingData[position].shoType == 2) {
                continueWatchingData[position].pid = continueWatchingData[position].mediaId
                if (AppController.episodeArrayList.isNotEmpty()) {
                    AppController.episodeArrayList.clear()
                }
                AppController.episodeArrayList.add(continueWatchingData[position])
            }
            // Null subtitles become an empty list, so the intent extra is never null; this must
            // run before playerRedirection, which reads the field.
            subtitleListsAdapter = continueWatchingData[position].subtitles ?: arrayListOf()
            playerRedirection(position)
        }
    }

    private fun playerRedirection(position: Int) {
        if (CastingHelper.isCastConnectionEnabled()) {
            // Casting opens and closes no screen; watched seconds become milliseconds, e.g. 90
            // gives 90000 and null gives 0.
            Utils().castPlayingInPlayer(
                true, continueWatchingData[position].slug,
                continueWatchingData[position].masterDetailsId.genreShoType.toString(),
                TimeUnit.SECONDS.toMillis(continueWatchingData[position].watchedDuration?.toLong() ?: 0)
            )
        } else {
            // Opens the series player at this episode's resume point and then finishes the current
            // screen, so the context must be an Activity or the cast below throws.
            val intent = Intent(context, SeriesPlayerBaseView::class.java)
            intent.putExtra("id", continueWatchingData[position].pid)
            intent.putExtra("slug", continueWatchingData[position].slug)
            intent.putExtra("master_title", continueWatchingData[position].title)
            intent.putExtra("series_name", continueWatchingData[position].masterDetailsId.genreTitle)
            intent.putExtra("title", continueWatchingData[position].masterDetailsId.genreTitle)
            intent.putExtra("shoType", continueWatchingData[position].masterDetailsId.genreShoType.toString())
            intent.putExtra("promo", false)
            intent.putExtra("position", position)
            intent.putExtra("sub_title_list", subtitleListsAdapter)
            intent.putExtra("watched_duration", TimeUnit.SECONDS.toMillis(continueWatchingData[position].watchedDuration?.toLong() ?: 0))
            context.startActivity(intent)
            (context as Activity).finish()
        }
    }

    fun updateAdapter(continueWatchingData:List<Data>){
        // Copies the list like the constructor does; with no per-item diff, every row is redrawn.
        this.continueWatchingData =continueWatchingData.toList()
        notifyDataSetChanged()
    }
}
