/*
 * Mutable holder for a download's slug, title, shoType and episodeId.
 */
package com.dallatia.offlinedownload.model

data class BasicDataDownload(
    var slug: String,
    var title: String,
    var shoType: Int,
    var episodeId: String
)
