/*
 * Single-method callback through which a caller asks for video playback.
 */
package com.dallatia.shodetailpage.view

interface PromoPlayerListener {
    fun playVideo()
}
