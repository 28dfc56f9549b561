/*
 * Callbacks for picking an episode or a season in a bottom sheet, where handling dismissal is
 * optional.
 */
package com.dallatia.player.interfaces

interface BottomSheetStateCallBack {

    fun onEpisodeClicked(position:Int)
    fun onSeasonClicked(selected_season_id:String)
    fun onBottomSheetDismissed() {
    }
}
