package com.dallatia.home.view

/**
 * Signals that a flick was updated; no position or data is passed.
 */
interface OnFlickUpdatedPosition{
    fun onFlickUpdatedPosition()
}
