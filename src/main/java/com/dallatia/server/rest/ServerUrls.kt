/*
 * Holds one base URL and the relative API paths for the REST endpoints as compile-time constants.
 * Several paths are built from others by string templates or concatenation, so changing a prefix
 * such as API_V1, MEDIA_DETAILS or STUDIO changes every path built on it.
 */
package com.dallatia.server.rest

class ServerUrls {
    companion object {

        const val BASE_URL_DEV = "https://api.streamapp.example/"
        const val STREAM_DETAILS = "streamingview/api/v1/"
        const val API_V1 = "api/v1/"
        /**
         * Templating API_V1 makes this resolve to "users/api/v1/", and USER_DETAILS_AUTH to
         * "users/api/v1/auth/".
         */
        const val USER_DETAILS = "users/${API_V1}"
        const val USER_DETAILS_AUTH = "users/${API_V1}auth/"
        const val USER_ACTIONS = "useractions/api/v1/"
        const val MEDIA_DETAILS = "mediaview/api/v1/"
        /**
         * Resolves to "mediaview/api/v1/watch/shoseries/playcount". AUDIO_COUNT below resolves the
         * same way to "mediaview/api/v1/watch/audio/".
         */
        const val VIDEO_COUNT ="${MEDIA_DETAILS}watch/shoseries/playcount"
        const val AUDIO_COUNT = "${MEDIA_DETAILS}watch/audio/"

        const val GEO_RESTRICTION = "common/geo-data/"
        const val MEDIA_DETAILS_VIEW = "mediadetails/api/v1/"
        const val HOME = "home"
        const val WATCH_SHOW = "watch/sho/sho-data/"
        const val WATCH_HISTORY_PROMOS = "watch-history/promos/"
        const val WATCH_SHOW_PROMOS = "watch/sho-promos/promo/"
        /**
         * Joining two constant strings with + still gives a constant, here "home/all/".
         */
        const val HOME_ALL = "home/"+"all/"
        const val FEEDS = "feeds"
        const val SHOCIAL = "shocial"
        const val SHOCIAL_ACTIVITIES = "shocialactivities/api/v1/"
        const val FEELERS = "feelers"

        const val PAYMENT = "payment/api/v1/"

        const val SEARCH = "search/api/v1/elastic/search"

        const val WATCH_SERIES = "watch/series/series-data/"

        const val WATCH_SERIES_PROMOS= "watch/series-promos/promo/"

        const val STUDIO = "studios/"
        /**
         * Resolves to "studios/api/v1/".
         */
        const val STUDIO_DETAILS="$STUDIO"+"api/v1/"

        const val STUDIO_ALL="studio-categories/"+"all/"
    }
}
