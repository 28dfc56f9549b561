/*
 * Callback that reports, through one Boolean, whether a downloaded video exists.
 */
package com.dallatia.interfaces

interface onDownloadVideoExist{

    fun onVideoExist(isSuccess:Boolean)

}
