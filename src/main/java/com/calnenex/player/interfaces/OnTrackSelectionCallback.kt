/*
 * Declares the callback that reports a chosen track selection to its listener.
 */
package com.calnenex.player.interfaces

interface OnTrackSelectionCallback {
    fun onVideoQualitySelected(position: Int, selectionType: Int, audioDefaultLang: String?)
}
