/*
 * Records a video-track choice: fixed quality rank, with mutable, nullable name, position and
 * audio language.
 */
package com.dallatia.player.model

data class VideoTrackSelection(
    val qualityOrder: Int,
    var qualityName: String?,
    var position: Int?,
    var defaultAudioLang: String?
)
