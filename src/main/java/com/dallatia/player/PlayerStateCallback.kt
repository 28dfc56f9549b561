package com.dallatia.player

import com.google.android.exoplayer2.Player

/**
 * Receives playback state changes, each with the Player that raised it.
 */
interface PlayerStateCallback {
    // This will be called whenever a player has started playing
    fun onStartedPlaying(player: Player)

    fun onFinishedPlaying(player: Player)

    fun onVideoBuffering(player: Player)

    fun onVideoDurationRetrieved(duration: Long, player: Player)
}
