/*
 * Holds nullable audio metadata in a nested builder whose setters each store one value and return
 * the same builder, so calls chain, and whose getters read the values back. Title and artist are
 * normalized on the way in, while the other strings are kept exactly as passed.
 */
package com.calnenex.player.playlist

class Playlist {
    /**
     * Callers read the collected values back through these getters, since the outer class adds
     * nothing of its own.
     */
    class Builder {
        private var headerTitle: String? = null
        private var audioId: String? = null
        private var audioTitle: String? = null
        private var audioArtist: String? = null
        private var audioThumbImage: String? = null
        private var audioUrl: String? = null
        private var appName: String? = null

        fun setAudioId(audioId: String?): Builder {
            this.audioId = audioId
            return this
        }

        fun getAudioId(): String? {
            return audioId
        }

        fun setAudioTitle(audioTitle: String?): Builder {
            // Runs of whitespace become one space and the ends are trimmed, so "  Blue\n\tSky " is
            // stored as "Blue Sky"; null stays null.
            this.audioTitle = audioTitle?.replace("\\s+".toRegex(), " ")?.trim()
            return this
        }

        fun getAudioTitle(): String? {
            return audioTitle
        }

        fun setAudioArtist(audioArtist: String?): Builder {
            this.audioArtist = audioArtist?.replace("\\s+".toRegex(), " ")?.trim()
            return this
        }

        fun getAudioArtist(): String? {
            return audioArtist
        }

        fun setAudioThumbImage(audioThumbImage: String?): Builder {
            this.audioThumbImage = audioThumbImage
            return this

        }

        fun getAudioThumbImage(): String? {
            return audioThumbImage
        }

        fun setAudioUrl(audioUrl: String?): Builder {
            this.audioUrl = audioUrl
            return this
        }

        fun getAudioUrl(): String? {
            return audioUrl
        }

        fun setAppName(appName: String?): Builder {
            this.appName = appName
            return this
        }

        fun getAppName(): String? {
            return appName
        }

    }
}
