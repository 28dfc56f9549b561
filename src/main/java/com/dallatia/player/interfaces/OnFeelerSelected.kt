/*
 * Reports a chosen feeler, given as its view, drawable id and seconds, or a chosen timer duration.
 */
package com.dallatia.player.interfaces

import android.widget.ImageView

interface OnFeelerSelected {
    fun onFeelerSelected(selectedFeelerImage: ImageView,selectedDrawable:Int, seconds: List<Int>)
    fun onTimerSelected(duration: Int)
}
