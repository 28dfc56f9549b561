/*
 * Holds one downloadable video rendition: quality type, size as an Int, and its URL.
 */
package com.dallatia.shodetailpage.model

data class OfflineDownloadData (
    var qualityType: Int,
    var videoSize: Int,
    var videoUrl: String
)
