/*
 * One-method callback that passes the selected season's id, as a String, to the implementer.
 */
package com.dallatia.interfaces

interface OfflineDownloadSeasonDetails {
    fun onSeasonSelected(seasonId:String)
}
