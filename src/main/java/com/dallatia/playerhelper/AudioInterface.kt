package com.dallatia.playerhelper

/**
 * Taps on the full audio player (AudioPlayerBottomSheet) handed back to the mini player that owns
 * the playback state.
 */
interface AudioInterface {
    fun onAudioPlayPausedClicked()
    fun onAudioNextClicked()
    fun onAudioPreviousClicked()
    fun onAudioAddToFavouriteClicked()
    fun onAudioSeekTo()
}
