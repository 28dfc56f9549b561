package com.zalderio.vplayer

/**
 * Contains the listener callback methods for VPlayer
 */
interface VPlayerCallback {


    /**
     * Called when the VPlayer is initialized
     */
    fun onPlayerInitialized() {
    }

    /**
     * Called when an error occurred when initializing the VPlayer
     */
    fun onVPlayerInitializationError(error : String?) {
    }

    /**
     * Calls when the Player overlay is visible or invisible
     */
    fun onOverLayViewVisible(isVisible: Boolean){

    }

    /**
     * Called when VPlayer is ready for playing the video
     */
    fun onPlayerReady() {
    }

    /**
     * Called when the volume of the player changes
     */
    fun onPlayerVolumeStateUpdated(isMuted: Boolean) {
    }

    /**
     * Called when the Player is buffering
     */
    fun onPlayerBuffering(isLoading: Boolean) {
    }

    /**
     * Called when the Player is in playing state
     */
    fun onPlayerPlaying(isPlaying: Boolean) {
    }

    /**
     * Called when the Player playback comes to an end
     */
    fun onPlayerEnded() {
    }

    /**
     * Called when an error occurred during the playback
     */
    fun onPlayerError(error: String?) {
    }

    /**
     * Called when the video size is changed during the playback
     */
    fun onVideoSizeChanged(width: Int, height: Int) {
    }

    /**
     * Called when the ADs are loaded and
     * are ready to play
     */
    fun onAdLoaded() {
    }

    /**
     * Called when the ad is started the playback
     */
    fun onAdStarted() {
    }

    /**
     * Called when the user tapped on an Ad
     */
    fun onAdTapped() {
    }

    /**
     * Called when the user skips an ad
     */
    fun onAdSkipped() {
    }

    /**
     * Called when the user is in progress of playing an Ad
     */
    fun onAdInProgress() {
    }

    /**
     * Called when an ad is paused when playing
     */
    fun onAdPaused() {
    }

    /**
     * Called when an ad is resumed when in Pause state
     */
    fun onAdResume() {
    }

    /**
     * Called when a video needs to be paused while an ad is playing
     */
    fun onAdRequestPauseVideo(){
    }

    /**
     * Called when a video needs to resume after playing an ad
     */
    fun onAdRequestResumeVideo(){
    }

    /**
     * Called when an Ad is in buffering state
     */
    fun onAdBuffering() {
    }

    /**
     * Called when an error occurred when playing an ADS
     * or when requesting ADs
     */
    fun onAdError(error: String?) {
    }

    /**
     * Called when a single ads in the list got completed
     */
    fun onAdCompleted() {
    }

    /**
     * Called when all the ads in the list got completed
     */
    fun onAllAdsCompleted() {
    }

    /**
     * Called when the skip button of an ad is enabled
     */
    fun onAdSkipButtonEnabled() {
    }

}
