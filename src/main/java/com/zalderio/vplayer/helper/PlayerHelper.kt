/*
 * Turns a player playlist entry into a media3 MediaItem, attaching an ad tag when one is set.
 */
package com.zalderio.vplayer.helper

import android.net.Uri
import android.util.Log

import androidx.media3.common.MediaItem

import com.zalderio.vplayer.Playlist

class PlayerHelper {


    fun getPlayerMediaItems(playlist: Playlist.Builder): MediaItem {
        val videoUri = Uri.parse(playlist.videoUrl)
        // A null or empty ad URL yields a plain item for the video URI; any other value becomes
        // the ad tag of the ads configuration.
        return if (playlist.adUrl != null && playlist.adUrl!!.isNotEmpty()) {
            Log.d("AD_URL::", playlist.adUrl.toString())
            val adTagUri = Uri.parse(playlist.adUrl)
            MediaItem.Builder().setUri(videoUri)
                .setAdsConfiguration(MediaItem.AdsConfiguration.Builder(adTagUri).build())
                .build()

        } else
            MediaItem.Builder().setUri(videoUri).build()
    }
}
