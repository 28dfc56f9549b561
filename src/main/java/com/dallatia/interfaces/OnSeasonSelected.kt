/*
 * Callback passing the chosen season's adapter position, id and title to the implementer.
 */
package com.dallatia.interfaces

interface OnSeasonSelected {
    fun onSeasonTitleSelected(adapterPosition: Int, id: String , title: String)
}
