package com.dallatia.player.players

import android.view.View

import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.workmanagers.ConnectionLiveData

fun PlayerBaseView.observeNetworkConnection(connectionLiveData: ConnectionLiveData) {
    Logger().logInfo("NETWORK CONNECTION TRIGGERED")
    // The screen is the lifecycle owner, so the observer is removed when it is destroyed. Each call adds
    // another one.
    connectionLiveData.observe(this) { _ ->
        if (Utils.isNetConnected(this)) {
            this.activityPlayerBinding.networkErrorLayout.visibility = View.GONE
        } else {
            setNetworkObserverExtendedClass()
        }
    }
}
