/*
 * Adapter for rows of Data tiles, where the tileType given at construction picks one holder layout
 * for every row. Type-two tiles and promo tiles get a click handler that saves the item's
 * subtitles in the companion and then either casts the promo through Utils, if a cast connection
 * is on, or opens PromoPlayerBaseView with the item's pid, slug and genre show type. From a promo
 * tile, the current Activity is also finished.
 */
package com.dallatia.player.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.casting.utils.CastingHelper
import com.dallatia.common.holder.PlayerPromoHolder
import com.dallatia.common.holder.TileOneHolder
import com.dallatia.common.holder.TileTwoHolder
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.model.Data
import com.dallatia.model.SubtitleList
import com.dallatia.player.players.PromoPlayerBaseView

class PlayerTileSeperationAdapter(private var context: Context?, private var tileType: Int, private var list : ArrayList<Data>, private var onClickActionAdapterItem: OnClickActionAdapterItem?, private var showhide: Any?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val PLAYER_TILE_TYPE_ONE = 1
        const val PLAYER_TILE_TYPE_TWO = 2
        /**
         * Lives in the companion, so it is shared by every adapter instance and keeps the
         * subtitles of the tile tapped last.
         */
        var subtitleLists: ArrayList<SubtitleList>? = ArrayList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored; any tileType other than 1 or 2 gives promo holders.
        return when (tileType) {
            PLAYER_TILE_TYPE_ONE -> TileOneHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.holder_tile_one, parent, false)
            )
            PLAYER_TILE_TYPE_TWO -> TileTwoHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.holder_tile_two, parent, false)
            )
            else -> {
                PlayerPromoHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.holder_player_promo, parent, false)
                )
            }

        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        // Type-one tiles get no click handler here, and the !! throws if onClickActionAdapterItem
        // was passed as null.
        when (viewHolder) {
            is TileOneHolder -> viewHolder.bind(context, list[position], onClickActionAdapterItem!!)
            is TileTwoHolder -> {
                viewHolder.bind(context, list[position])
                //bind view controller with holder
                bindViewController(viewHolder, position,false)
            }
            is PlayerPromoHolder -> {
                viewHolder.bind(context, list[position],showhide)
                //bind view controller with holder
                bindViewController(viewHolder, position,true)
            }
            else -> {
                // Only reachable if onCreateViewHolder makes a holder not matched above.
                throw IllegalArgumentException()
            }
        }
    }

    private fun bindViewController(tileSeperationHolder: RecyclerView.ViewHolder, position: Int, isplayer: Boolean) {
        tileSeperationHolder.itemView.setOnClickListener {
            // Set before either branch runs, so the subtitles are saved for both casting and local
            // playback.
            subtitleLists = list[position].subtitles
            if (CastingHelper.isCastConnectionEnabled()) {
                //for casting
                Utils().let {
                    it.castPromoInPlayer(
                        list[position].slug,
                          (list[position].masterDetailsId.genreShoType.toString()
                          ))
                }
            }
            else {
                val intent = Intent(context, PromoPlayerBaseView::class.java)
                // The extra keys "id", "slug" and "shoType" must match what the player screen
                // reads.
                intent.putExtra("id", list[position].pid)
                intent.putExtra("slug", list[position].slug)
                intent.putExtra("shoType", list[position].masterDetailsId.genreShoType.toString())
                // If context is null, nothing starts, but promo tiles still try to finish the
                // Activity below.
                context?.startActivity(intent)
                // True only for promo holders; the cast above works on Activity contexts alone,
                // and a non-Activity context throws on this cast.
                if (isplayer)
                (context as Activity?)?.finish()
            }
        }
    }

    fun updateValue(apiData: List<Data>) {
        // Adds to the end without clearing, so already loaded pages stay above the new data.
        list.addAll(apiData)
      notifyDataSetChanged()
    }


}
