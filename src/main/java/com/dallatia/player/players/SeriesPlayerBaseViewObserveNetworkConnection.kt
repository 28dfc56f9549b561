package com.dallatia.player.players

import android.view.View
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.workmanagers.ConnectionLiveData

internal fun observeNetworkConnection(connectionLiveData: ConnectionLiveData, seriesPlayerBaseView: SeriesPlayerBaseView) = with(seriesPlayerBaseView) {
    Logger().logInfo("NETWORK CONNECTION TRIGGERED")
    // Registered with the screen as lifecycle owner, so this runs on connectivity changes while the
    // screen is active and the observer is removed when the screen is destroyed.
    connectionLiveData.observe(this) {
        if (Utils.isNetConnected(this)) {
            this.activitySeriesPlayerBinding.networkErrorLayout.visibility = View.GONE
        } else {
            // Pauses through the play/pause button so its own click handling runs; already paused
            // playback is left alone.
            if (this.player?.isPlaying == true) {
                this.isAlreadyFeelerInActive = true
                this.btPlayPause?.performClick()
            }
            this.activitySeriesPlayerBinding.networkErrorLayout.visibility = View.VISIBLE
        }
    }
}
