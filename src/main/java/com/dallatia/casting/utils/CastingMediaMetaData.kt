/*
 * Holds details of the media being cast in a mutable Builder. Chained setters fill the Builder,
 * and matching getters read the same object back; there is no build step. Title, channel name and
 * description have runs of whitespace collapsed and are trimmed. Ids, URLs, durations and the
 * episode code are stored exactly as given.
 */
package com.dallatia.casting.utils

class CastingMediaMetaData {
    /**
     * The Builder is itself the metadata holder, so callers keep the Builder and read from it.
     */
    class Builder {
        private var videoTitle: String = ""
        private var channelId: String = ""
        private var videoId: String = ""
        /**
         * Nullable with an empty default, but the setter accepts only non-null strings, so it
         * becomes null only through Java callers.
         */
        private var episodeCode: String? = ""
        /**
         * Defaults to the four-letter text "null", not an empty string, so getVideoDescription
         * returns that text if never set.
         */
        private var videoDescription: String = "null"
        private var videoThumbImage: String = ""
        private var videoUrl: String = ""
        private var watchedDuration: Long = 0L
        private var totalDuration: Long = 0L
        private var channelName: String = ""
        /**
         * Nullable, but both the default and the setter give a non-null Int.
         */
        private var contentType: Int? = 0
        private var mediaId: String = ""
        fun setVideoTitle(videoTitle: String): Builder {
            // Any run of spaces, tabs or newlines becomes one space, then the ends are trimmed.
            // For example, "  Big\n\tShow  " becomes "Big Show".
            val rgx = "\\s+".toRegex()
            this.videoTitle = videoTitle.replace(rgx, " ").trim()
            return this
        }

        fun setChannelName(channelName: String): Builder {
            val rgx = "\\s+".toRegex()
            this.channelName = channelName.replace(rgx, " ").trim()
            return this
        }

        /**
         * Stored untrimmed, unlike the title and names.
         */
        fun setMediaId(mediaId: String): Builder {
            this.mediaId = mediaId
            return this
        }

        fun getVideoTitle(): String {
            return videoTitle
        }

        fun getChannelName(): String {
            return channelName
        }

        fun getMediaId(): String {
            return mediaId
        }

        fun setEpisodeCode(episodeCode: String): Builder {
            this.episodeCode = episodeCode
            return this
        }

        fun getEpisodeCode(): String? {
            return episodeCode
        }

        fun setContentType(contentType: Int): Builder {
            this.contentType = contentType
            return this
        }

        fun getContentType(): Int? {
            return contentType
        }

        fun setChannelId(channelId: String): Builder {
            this.channelId = channelId
            return this
        }

        fun setVideoId(videoId: String): Builder {
            this.videoId = videoId
            return this
        }

        fun setVideoDescription(videoDescription: String): Builder {
            val rgx = "\\s+".toRegex()
            this.videoDescription = videoDescription.replace(rgx, " ").trim()
            return this
        }


        fun setVideoThumbImage(videoThumbImage: String): Builder {
            this.videoThumbImage = videoThumbImage
            return this
        }

        fun getVideoThumbImage(): String {
            return videoThumbImage
        }

        /**
         * Read back through getVideoWatchedDuration, not a getter with the matching name.
         */
        fun setWatchedDuration(watchedDuration: Long): Builder {
            this.watchedDuration = watchedDuration
            return this
        }

        /**
         * Read back through getTotalDuration.
         */
        fun setTotalVideoDuration(totalDuration: Long): Builder {
            this.totalDuration = totalDuration
            return this
        }

        /**
         * Stored exactly as given, with no format check.
         */
        fun setVideoUrl(videoUrl: String): Builder {
            this.videoUrl = videoUrl
            return this

        }

        fun getVideoDescription(): String {
            return videoDescription
        }

        fun getVideoUrl(): String {
            return videoUrl
        }

        fun getVideoWatchedDuration(): Long {
            return watchedDuration
        }

        fun getChannelId(): String {
            return channelId
        }

        fun getVideoId(): String {
            return videoId
        }

        fun getTotalDuration(): Long {
            return totalDuration
        }
    }
}
