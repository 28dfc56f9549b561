package com.dallatia.player.players

import android.view.View
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.workmanagers.ConnectionLiveData

internal fun observeNetworkConnection(connectionLiveData: ConnectionLiveData, promoPlayerBaseView: PromoPlayerBaseView) = with(promoPlayerBaseView) {
    Logger().logInfo("NETWORK CONNECTION TRIGGERED")
    // Bound to this screen's lifecycle, so this runs on connectivity changes while the screen is
    // active and the observer is removed when the screen is destroyed.
    connectionLiveData.observe(this) {
        if (Utils.isNetConnected(this)) {
            activityPromoPlayerBinding.networkErrorLayout.visibility = View.GONE
        } else {
            // Pauses through the play/pause button so its own click handling runs; already paused
            // playback is left alone.
            if (promoPlayer?.isPlaying == true) {
                isAlreadyFeelerInActive = true
                btPlayPause?.performClick()
            }
            activityPromoPlayerBinding.networkErrorLayout.visibility = View.VISIBLE
        }
    }
}
