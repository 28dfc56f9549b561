package com.dallatia.player.players

import android.view.View
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.workmanagers.ConnectionLiveData

internal fun SeriesPlayerBaseView.globalDispatcher(connectionLiveData: ConnectionLiveData) {
    Logger().logInfo("NETWORK CONNECTION TRIGGERED")
    // Registered without a lifecycle owner, so this runs on every connectivity change for as long
    // as the observer stays registered.
    connectionLiveData.observeForever {
        if (Utils.isNetConnected(this)) {
            this.activitySeriesPlayerBinding.networkErrorLayout.visibility = View.GONE
        } else {
            // Pauses through the play/pause button so its own click handling runs; already paused
            // playback is left alone.
            if (this.seriesPlayer?.isPlaying == true) {
                this.alreadyFeelerInActive = true
                this.btPlayPause?.performClick()
            }
            this.activitySeriesPlayerBinding.networkErrorLayout.visibility = View.VISIBLE
        }
    }
}
