/*
 * Holds a video track's resolution, its selection position and a supported flag.
 */
package com.zalderio.vplayer.helper

data class VideoTrack(var resolution: Int, var selectedPosition: Int, var isSupported: Boolean) {
}
