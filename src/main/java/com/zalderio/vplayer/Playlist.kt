package com.zalderio.vplayer

/**
 * Model class for making a playlist for VPlayer
 */
class Playlist {

    /**
     * A builder class to build the playlist object
     */
    class Builder{

        /**
         * Player video title
         */
        var videoTitle: String? = null
            /**
             * The private setters make the set methods the only way to change these values, so the
             * whitespace cleanup cannot be bypassed.
             */
            private set

        /**
         * Player video description
         */
        var videoDescription: String? = null
            private set

        /**
         * Player video thumbnail
         */
        var videoThumbImage: String? = null
            private set

        /**
         * Player video url
         */
        var videoUrl: String? = null
            private set

        /**
         * Watched duration of video
         */
        var watchedDuration: Int? = null
            private set

        /**
         * Ad URL
         */
        var adUrl: String? = null
            private set



        /**
         * To set the player video title
         */
        fun setVideoTitle(videoTitle: String?): Builder {
            // Runs of any whitespace, including tabs and newlines, become one space and the ends
            // are trimmed, so "  My \n\t Video " is stored as "My Video". Null stays null, and
            // whitespace-only input becomes an empty string rather than null.
            this.videoTitle =  videoTitle?.replace(Regex("\\s+"), " ")
                ?.trim()
            return this
        }

        /**
         * To set the player video description
         */
        fun setVideoDescription(videoDescription: String?): Builder {
            // Normalised the same way as the title.
            this.videoDescription = videoDescription?.replace(Regex("\\s+"), " ")
                ?.trim()
            return this
        }

        /**
         * To set the player video Thumbnail
         */
        fun setVideoThumbImage(videoThumbImage: String?): Builder {
            // Stored as given, with no trimming or checks.
            this.videoThumbImage = videoThumbImage
            return this
        }

        /**
         * To set the player video url
         */
        fun setVideoUrl(videoUrl: String?): Builder {
            this.videoUrl = videoUrl
            return this
        }

        /**
         * To set the player video watched duration
         */
        fun setWatchedDuration(watchedDuration: Int?): Builder {
            this.watchedDuration = watchedDuration
            return this
        }

        /**
         * To set an Ad URL
         */
        fun setAdUrl(adUrl: String?): Builder {
            this.adUrl = adUrl
            return this
        }

        fun build(): Playlist {
            return Playlist()
        }
    }

}
