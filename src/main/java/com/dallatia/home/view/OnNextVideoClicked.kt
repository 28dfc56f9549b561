package com.dallatia.home.view

/**
 * Receives the position of the chosen next item; the caller defines its range.
 */
interface OnNextVideoClicked{
    fun onNextVideoClickedItem(position: Int)
}
