/*
 * Pairs a download's slug with its progress percentage; both can be changed.
 */
package com.dallatia.offlinedownload

data class DownloadingDetails(
    var slug: String,
    var percentage: Int
)
