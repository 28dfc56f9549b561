/*
 * Holds the string and number constants that screens, players, the network layer and the login
 * flow share, so that sender and receiver use the same key. Broadcast actions are matched by exact
 * string. Because each action and extra name equals its own constant name, two constants never
 * collide by value. The one exception is INTENT_KEY_SLUG, whose value is the short "slug".
 * Preference keys are only names; which file they land in depends on the helper that writes them.
 * PAYMENT_METHOD is the one mutable value, held for the life of the process.
 */
package com.dallatia.app

/**
 * Shared keys and values. Local broadcast actions and intent extra keys carry their own names as
 * values, so each one is distinct; KEY_AFTERVIDEO_WATCHED must stay equal to the literal action
 * that PromoExoPlayerRecyclerView sends.
 */
object Constants {

    // Local broadcast actions
    const val ALL_PROMOS_TITLE_REDIRECTION = "ALL_PROMOS_TITLE_REDIRECTION"
    /**
     * Receivers register for these exact strings, so renaming a value silently breaks the pairing
     * with any sender that still uses the old literal.
     */
    const val ALL_PROMOS_WATCHED_DURATION = "ALL_PROMOS_WATCHED_DURATION"
    const val AUDIO_PLAYING_STATE = "AUDIO_PLAYING_STATE"
    const val AUDIO_PLAY_BACK_STAE = "AUDIO_PLAY_BACK_STAE"
    const val AUTO_PLAY_PROMO = "AUTO_PLAY_PROMO"
    const val DELETE_DOWNLOAD = "DELETE_DOWNLOAD"
    const val DISMISS_RATING_DIALOG = "DISMISS_RATING_DIALOG"
    const val HEADPHONES_PLUGGED_OUT = "HEADPHONES_PLUGGED_OUT"
    const val KEY_AFTERVIDEO_WATCHED = "KEY_AFTERVIDEO_WATCHED"
    const val KEY_CLOSE_BOTTOM_SHEET = "KEY_CLOSE_BOTTOM_SHEET"
    const val KEY_FLICK_DATA = "KEY_FLICK_DATA"
    const val KEY_IS_REQUIRED_TO_PLAY = "KEY_IS_REQUIRED_TO_PLAY"
    const val KEY_LOGIN_DISMISS = "KEY_LOGIN_DISMISS"
    const val KEY_LOGIN_SUCCESS = "KEY_LOGIN_SUCCESS"
    const val KEY_NETWORK_CHANGED = "KEY_NETWORK_CHANGED"
    const val KEY_NOTIFICATION = "KEY_NOTIFICATION"
    const val KEY_NOTIFICATION_REFRESH = "KEY_NOTIFICATION_REFRESH"
    const val KEY_NOTIFY_PROMOTAB = "KEY_NOTIFY_PROMOTAB"
    const val KEY_PIN_SET = "KEY_PIN_SET"
    const val KEY_PLAYERCLOSE_PROMOTAB = "KEY_PLAYERCLOSE_PROMOTAB"
    const val KEY_SEASON_ID = "KEY_SEASON_ID"
    const val KEY_SHOW_CHECKOUT = "KEY_SHOW_CHECKOUT"
    const val KEY_SOCKET_CONNECT = "KEY_SOCKET_CONNECT"
    const val KEY_SOCKET_COUNT = "KEY_SOCKET_COUNT"
    const val KEY_UNGUD_GIVEN = "KEY_UNGUD_GIVEN"
    const val KEY_URI_DATA = "KEY_URI_DATA"
    const val MULTI_PROFILE_ADD = "MULTI_PROFILE_ADD"
    const val MULTI_PROFILE_IMAGE_UPDATED = "MULTI_PROFILE_IMAGE_UPDATED"
    const val ON_MULTI_PROFILE_EDITED = "ON_MULTI_PROFILE_EDITED"
    const val ON_MULTI_PROFILE_LIST = "ON_MULTI_PROFILE_LIST"
    const val ON_MULTI_PROFILE_SELECTION = "ON_MULTI_PROFILE_SELECTION"
    const val OPEN_PAYMENT_BOTTOMSHEET = "OPEN_PAYMENT_BOTTOMSHEET"
    const val OPEN_RATING_DIALOG = "OPEN_RATING_DIALOG"
    const val PAGE_NOT_FOUND = "PAGE_NOT_FOUND"
    const val PAUSE_DOWNLOAD = "PAUSE_DOWNLOAD"
    const val PAUSE_SINGLE_DOWNLOAD = "PAUSE_SINGLE_DOWNLOAD"
    const val PROFILE_PICTURE_UPDATE = "PROFILE_PICTURE_UPDATE"
    const val PROFILE_UPDATE = "PROFILE_UPDATE"
    const val SHOW_LOGIN_OPTION = "SHOW_LOGIN_OPTION"
    const val SUBSCIPTION_PAYMENT = "SUBSCIPTION_PAYMENT"
    const val UPDATE_COIN_BURN = "UPDATE_COIN_BURN"
    const val UPDATE_GUDS_COUNT = "UPDATE_GUDS_COUNT"
    const val UPDATE_PAYMENT = "UPDATE_PAYMENT"
    const val WATCH_LATER_UPDATED = "WATCH_LATER_UPDATED"

    // Intent extra and bundle keys. The slug key is the "slug" extra the players read.
    const val DOWNLOAD_PROGRESS = "DOWNLOAD_PROGRESS"
    const val INTENT_KEY_REDOWNLOAD_REQUIRED = "INTENT_KEY_REDOWNLOAD_REQUIRED"
    /**
     * ViewAllAdapter puts this extra as the literal "slug", so this value must stay "slug" for the
     * two to match.
     */
    const val INTENT_KEY_SLUG = "slug"
    const val INTENT_KEY_STUDIO_ID = "INTENT_KEY_STUDIO_ID"
    const val INTENT_KEY_TITLE = "INTENT_KEY_TITLE"
    const val INTENT_KEY_TYPE = "INTENT_KEY_TYPE"
    const val INTENT_KEY_URL = "INTENT_KEY_URL"
    const val INTENT_REDIRECTION = "INTENT_REDIRECTION"
    const val INTENT_STUDIO_ID = "INTENT_STUDIO_ID"
    const val INTENT_VIDEO_ID = "INTENT_VIDEO_ID"
    const val IS_PLAYING = "IS_PLAYING"
    const val KEY_IS_COUNT = "KEY_IS_COUNT"
    const val KEY_IS_RECONNECTED = "KEY_IS_RECONNECTED"
    const val KEY_TYPE_TILE = "KEY_TYPE_TILE"
    const val PID = "PID"
    const val REQUEST_FROM = "REQUEST_FROM"

    // Preference keys; the first three are also request header names
    const val DEVICE_ID = "device_id"
    const val TRACK_ID = "track_id"
    const val META_ADVERTISING_ID = "meta_advertising_id"
    /**
     * AppController stores the device id under this key in its own preference file, next to a
     * literal "device_id" key there.
     */
    const val MOBILE_DEVICE_ID = "MOBILE_DEVICE_ID"
    const val RECURRING_ORDER_DATE_TIME = "RECURRING_ORDER_DATE_TIME"
    const val RECURRING_ORDOER_ID = "RECURRING_ORDOER_ID"

    // Request header value and device type
    const val MOBILE_HEADER = "mobile"
    const val DEVICE_NAME = "android"

    // Login and profile form fields
    const val DEVICE_TOKEN = "device_token"
    const val DEVICE_TYPE = "device_type"
    const val EMAIL_ID = "email"
    const val FIRST_NAME = "first_name"
    const val LOGIN_TYPE = "login_type"
    const val PROFILE_PICTURE = "profile_picture"
    const val SOCIAL_LOGIN_ACCESS_TOKEN = "social_login_access_token"
    const val SOCIAL_LOGIN_USER_ID = "social_user_id"
    const val TYPE = "type"
    const val USER_NAME = "user_name"

    // Login types
    const val NORMAL_LOGIN = "normal"
    const val USING_FACEBOOK = "facebook"
    const val USING_GOOGLE_PLUS = "google"

    // Social sign-in
    const val FACEBOOK_PROFILE_URL = "https://graph.facebook.com/"
    const val FACEBOOK_PROFILE_PICTURE_QUALITY = "/picture?type=large"
    const val GOOGLE_WEB_CLIENT = "YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com"
    const val GOOGLE_WEB_CLIENT_SECRET = "YOUR_GOOGLE_WEB_CLIENT_SECRET"

    // Activity request codes
    const val FACEBOOK_SET_REQUEST = 101
    const val FACEBOOK_FRIENDS_REQUEST = 102

    // Date formats. The backend sends UTC dates such as 2024-05-01T10:15:30.000Z.
    const val UTC_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    const val REQUIRED_DATE_FORMAT_DDMMMYYYY_HH = "dd MMM yyyy, HH:mm"
    const val REQUIRED_DATE_FORMAT_DDMMMYYYY_HH_DIVIDER = "dd MMM yyyy | HH:mm"
    /**
     * A single d prints the day without padding (1), where dd prints 01.
     */
    const val REQUIRED_DATE_FORMAT_DMMMYYYY = "d MMM yyyy"
    const val REQUIRED_DATE_FORMAT_DMMMYYYY_HH = "d MMM yyyy, HH:mm"
    const val REQUIRED_DATE_FORMAT_MMMYYYY = "MMM yyyy"
    const val REQUIRED_DATE_FORMAT_MMYYY = "MM/yyyy"

    // The manifest's targetSdkVersion
    const val TARGET_VERSION = 34

    // 0 or 1; the order detail screens flip it on back press
    var PAYMENT_METHOD: Int = 0
}
