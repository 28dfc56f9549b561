package com.dallatia.player.players

import android.view.View

import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.workmanagers.ConnectionLiveData

fun PlayerBaseView.observeNetworkConnection(connectionLiveData: ConnectionLiveData) {
    Logger().logInfo("NETWORK CONNECTION TRIGGERED")
    // observeForever has no lifecycle owner, so the observer stays until removed. Each call adds
    // another one.
    connectionLiveData.observeForever { _ ->
        if (Utils.isNetConnected(this)) {
            this.activityPlayerBinding.networkErrorLayout.visibility = View.GONE
        } else {
            setNetworkObserverExtendedClass()
        }
    }
}
