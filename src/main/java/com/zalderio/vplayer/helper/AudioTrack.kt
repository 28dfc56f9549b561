/*
 * Pairs an audio track's name with its language as two mutable strings.
 */
package com.zalderio.vplayer.helper

data class AudioTrack(var audioTrackName: String, var audioTrackLanguage: String)
