/*
 * Sends casting updates as local broadcasts inside the app process. Each method builds an Intent
 * whose action comes from CastingConstants.CastPlayerState and adds an Int extra where there is a
 * state. LocalBroadcastManager delivers it to receivers registered with the same manager.
 */
package com.dallatia.casting.utils

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.dallatia.app.AppController

class CastingBroadcastHelper {

    fun updateCastingPlayerState(state: Int) {
        val intent = Intent(CastingConstants.CastPlayerState.CASTING_PLAYER_STATE)
        // LocalBroadcastManager does not use the package, but it keeps the intent scoped if it is
        // ever sent as a system broadcast.
        intent.setPackage(AppController.instance.packageName)
        intent.putExtra(
            CastingConstants.CastPlayerState.CASTING_PLAYER_STATE_VALUE, state
        )
        LocalBroadcastManager.getInstance(AppController.instance).sendBroadcast(intent)
    }

    /**
     * Carries no extras; receivers must read the new metadata from elsewhere.
     */
    fun updateMediaMetaData() {
        val intent = Intent(CastingConstants.CastPlayerState.META_DATA_UPDATED)
        intent.setPackage(AppController.instance.packageName)
        LocalBroadcastManager.getInstance(AppController.instance).sendBroadcast(intent)
    }

    fun onCastConnectionState(state: Int) {
        val intent = Intent(CastingConstants.CastPlayerState.CASTING_CONNECTION_STATE)
        intent.setPackage(AppController.instance.packageName)
        intent.putExtra(
            CastingConstants.CastPlayerState.CASTING_CONNECTION_STATE_VALUE,
            state
        )
        LocalBroadcastManager.getInstance(AppController.instance).sendBroadcast(intent)
    }
}
