/*
 * Receives player UI actions and playback lifecycle events, from setup through buffering, ready,
 * playing, paused and ended, plus errors. Most methods have empty default bodies, so implementers
 * override only what they need. onCalnenexPromoDuration, onCalneNexInitialized and
 * onCalneNexPlayerEnded have no body and must be implemented. Initialization failures arrive
 * through separate methods for an error status, a numeric code or a message.
 */
package com.dallatia.player.interfaces

import com.google.android.exoplayer2.PlaybackException
import com.dallatia.app.Resource
import com.dallatia.player.model.Data

interface PlayerCallback {
    fun onPlayerSeason(){

    }
    fun onPlayerFeeler(){

    }
    fun onPlayerExoVolumne(){

    }
    fun nextEpisodeHint() {
    }
    fun onPlayerExoLock(){

    }
    fun onPlayerBackPressed(){

    }
    fun onPlayerCustomeNext(){

    }
    fun onPlayerShowPromo(){

    }
    fun onCalnenexPromoDuration(totalDuration: Long, currentDuration: Long)
    fun onCalneNexInitialized(apiResponse: Data?)
    fun onCalneNexInitializationErrorStatus(message : Resource.ErrorStatus?){

    }
    fun onCalneNexInitializationErrorCode(errorCode : Int?){

    }
    fun onCalneNexInitializationError(message : String?){

    }
    fun onCalneNexPlayerPlaying() {
    }

    fun onCalneNexPlayerBuffering() {
    }
    fun onCalneNexPlayerReady() {
    }
    fun onCalneNexPlayerPaused() {
    }
    fun onCalneNexPlayerInitializationError(message: String?){

    }
    fun onCalneNexPlayerInitialized(){

    }

    fun onCalneNexPlayerEnded()
    fun onCalneNexPlayerError(message :PlaybackException?){

    }
    fun onOfflinePlayerInitialized(){

    }

}
