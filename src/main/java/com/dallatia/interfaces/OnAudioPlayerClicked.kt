/*
 * Callback contract for an audio item tap, carrying paging context, plus a separate argument-free
 * video callback.
 */
package com.dallatia.interfaces

import com.dallatia.model.Data

interface OnAudioPlayerClicked {
    /**
     * itemId and shocialAudioNextPageNumber may be null, while the other page values are non-null
     * Ints.
     */
    fun onClickAudioPlayer(audioDetails: Data, homePageData: ArrayList<Data>, itemId: String?, position:Int,
                           updateFrom : Int, currentPageNumber:Int, shocialAudioNextPageNumber:String?, totalPageNumber:Int )
    fun onClickedVideo()
}
