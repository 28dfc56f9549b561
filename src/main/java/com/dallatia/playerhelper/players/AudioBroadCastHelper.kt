/*
 * Reports player state to other parts of the app as local broadcasts through
 * LocalBroadcastManager. Each method builds an Intent with a fixed action string and puts its
 * values under fixed extra keys. Receivers must register for these exact action strings and read
 * these exact keys, or they get nothing.
 */
package com.dallatia.playerhelper.players

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class AudioBroadCastHelper {

    fun onAudioPrepared(
        prepareState: Boolean,
        context: Context
    ) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(
            "prepare_state_title").apply {
            putExtra("prepare_state", prepareState)
        })
    }

    fun onAudioPlayPauseUpdated(
        playingState: Boolean,
        context: Context
    ) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(
            "playing_state_title").apply {
            putExtra("playing_state", playingState)
        })
    }

    /**
     * The shuffle state is sent as an Int extra, so receivers must read it with getIntExtra.
     */
    fun onAudioShuffled(
        shuffleState: Int,
        context: Context
    ) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(
            "shuffle_state_tile").apply {
            putExtra("shuffle_state", shuffleState)
        })
    }

    fun onAudioRepeat(
        repeatState: Int,
        context: Context
    ) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(
            "repeat_state_tile").apply {
            putExtra("repeat_state", repeatState)
        })
    }

    /**
     * audioID defaults to an empty string and can also be null, and it is put into the Intent as
     * given.
     */
    fun onAudioReady(
        context: Context,
        audioID : String? = ""
    ) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(
            "audio_ready_title").apply {
            putExtra("audio_ready_id", audioID)
        })
    }

    /**
     * Sends the playing state and the audio id in one Intent, so the receiver can tell which item
     * changed.
     */
    fun onListPlayPauseUpdated(
        context: Context,
        playingState: Boolean,
        audioID : String? = ""
    ) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(
            "list_play_pause_title").apply {
            putExtra("list_play_pause", playingState)
            putExtra("list_play_pause_id", audioID)
        })
    }
}
