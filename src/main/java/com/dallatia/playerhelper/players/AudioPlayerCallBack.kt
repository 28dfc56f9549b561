/*
 * Defines the audio player's event callbacks. Only onAudioPlayerInitialized must be implemented,
 * and the other methods default to doing nothing.
 */
package com.dallatia.playerhelper.players

interface AudioPlayerCallBack {
    fun onAudioPlayerInitialized()

    fun onAudioPlayerInitializationError(errorMessage: String) {}

    fun onAudioPlaylistError(errorMessage: String) {}

    fun onAudioInitializeError(string: String) {}

    fun onPlayerReleased() {}

    fun onPlayBackChanged(playing: Boolean) {}

    fun onPlayerReady() {}

    fun onPlayerEnded() {}
}
