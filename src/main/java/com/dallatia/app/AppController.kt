/*
 * Sets up process-wide services when the app starts and holds the state that screens share.
 * onCreate first stores the instance, which the preference helpers, the REST client and the video
 * cache all read. It then writes the device ids into two preference files, enqueues the
 * connectivity worker under a unique name and starts the Solsavik SDK. The companion keeps mutable
 * session flags, the shared episode and coin lists, a lazily built REST client, and a lazily
 * opened video cache behind two player data-source factories. It also offers typed readers and
 * writers for this class's own preference file.
 */
package com.dallatia.app

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.dallatia.model.Data
import com.dallatia.offlinedownload.VideoCache
import com.dallatia.server.Location
import com.dallatia.server.RestClient
import com.dallatia.workmanagers.NetworkChangeWorker
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.solsavik.sdk.SolsavikSDK
import java.io.File
import java.util.UUID

/**
 * The application class. Shared state, preferences, the REST client and the player data sources
 * are reached through the companion.
 */
class AppController : Application(), Configuration.Provider {

    /**
     * WorkManager takes its settings from this provider; the builder is left at its defaults.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        // Must run first: storeDeviceIds reaches the preferences through instance, and reading the
        // lateinit before it is set would throw.
        instance = this
        storeDeviceIds()
        enqueueNetworkChangeWorker()
        SolsavikSDK.init(this)
    }

    /**
     * The header ids live in SharedPrefHelper's file; "device_id" and MOBILE_DEVICE_ID in this
     * class's preferences. The track and advertising ids are made once per install.
     */
    private fun storeDeviceIds() {
        // A null ANDROID_ID is stored as an empty string rather than skipped.
        val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        val helper = SharedPrefHelper(this)
        // The device id is rewritten on every start. The track and advertising ids are written
        // only while they are missing or empty, so they keep their first random value.
        helper.putString(Constants.DEVICE_ID, deviceId)
        if (helper.getString(Constants.TRACK_ID).isNullOrEmpty()) {
            helper.putString(Constants.TRACK_ID, UUID.randomUUID().toString())
        }
        if (helper.getString(Constants.META_ADVERTISING_ID).isNullOrEmpty()) {
            helper.putString(Constants.META_ADVERTISING_ID, UUID.randomUUID().toString())
        }
        // The same device id goes under two keys in this class's file, beside the copy in
        // SharedPrefHelper's file.
        storeStringPreference("device_id", deviceId)
        storeStringPreference(Constants.MOBILE_DEVICE_ID, deviceId)
    }

    /**
     * NetworkChangeWorker keeps watching connectivity for the life of the process once it runs.
     */
    private fun enqueueNetworkChangeWorker() {
        // The worker is not started until some network is connected.
        val constraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val networkChangeRequest =
            OneTimeWorkRequest.Builder(NetworkChangeWorker::class.java).setConstraints(constraints).build()
        // KEEP with a fixed unique name means a later launch leaves a pending or running worker in
        // place instead of adding another.
        WorkManager.getInstance(this)
            .enqueueUniqueWork("NetworkChangeWorker", ExistingWorkPolicy.KEEP, networkChangeRequest)
    }

    companion object {

        /**
         * A separate file from SharedPrefHelper's, so clearAllPreferenceValue leaves the header
         * ids and the walkthrough flag alone.
         */
        private const val PREF_NAME = "dallatia_app_pref"

        /**
         * The getter is renamed so it does not clash on the JVM with the explicit getInstance()
         * below; Java callers can use either.
         */
        @get:JvmName("instance")
        lateinit var instance: AppController
            /**
             * Only onCreate assigns it.
             */
            private set

        fun getInstance(): AppController = instance

        /**
         * Built on first use, once per process, with the application as its context; first use
         * must come after onCreate has set instance.
         */
        @get:JvmName("restClient")
        val restClient: RestClient? by lazy { RestClient(instance) }

        fun getRestClient(): RestClient? = restClient

        /**
         * The episode queue shared by the detail page, the players and the payment screens.
         */
        @JvmField
        val episodeArrayList = ArrayList<Data>()

        fun getEpisodeArrayList(): ArrayList<Data> = episodeArrayList

        val coinPackageList = ArrayList<Data>()

        /**
         * Written only through setLocation.
         */
        var location: Location? = null
            private set

        fun setLocation(location: Location?) {
            this.location = location
        }

        var ip: String? = null
        var rtlSupportStatus: Boolean? = null
        var picInPicSupportStatus: Boolean? = null

        @get:JvmName("castingSupportStatus")
        var castingSupportStatus: Boolean? = null

        fun getCastingSupportStatus(): Boolean? = castingSupportStatus

        @get:JvmName("screenRecordSupportStatus")
        var screenRecordSupportStatus: Boolean? = null

        fun getScreenRecordSupportStatus(): Boolean? = screenRecordSupportStatus

        /**
         * Both accessors are renamed so they do not clash with the explicit isUserSubscribed()
         * below; the value stays null until something assigns it.
         */
        @get:JvmName("userSubscribedStatus")
        @set:JvmName("userSubscribedStatus")
        var isUserSubscribed: Boolean? = null

        fun isUserSubscribed(): Boolean? = isUserSubscribed

        var free_episode_count: Int? = null
        var watched_episode_count: Int? = null
        var current_flow: String? = null
        var current_slug: String? = null
        var isContinue: Boolean? = null

        // Played media is written here, so the cache-only factory can play it offline.
        private val videoCache: SimpleCache? by lazy {
            // The cache directory is under the app's cache dir, which the system may empty when
            // storage runs low.
            VideoCache().getInstance(File(instance.cacheDir, "video_cache").path)
        }

        fun buildDataSourceFactory(): DataSource.Factory? {
            // DefaultDataSource reads local, asset and content URIs itself and hands network URIs
            // to the HTTP factory.
            val upstreamFactory = DefaultDataSource.Factory(instance, DefaultHttpDataSource.Factory())
            // Reads go through the cache, and fetched data is written into it; with
            // FLAG_IGNORE_CACHE_ON_ERROR, a cache read error sends the rest of the request
            // straight to the network.
            return CacheDataSource.Factory()
                .setCache(videoCache!!)
                .setUpstreamDataSourceFactory(upstreamFactory)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        }

        /**
         * No upstream is set, so only what is already in the cache can be read.
         */
        fun buildDataSourceFactoryCache(): DataSource.Factory? {
            return CacheDataSource.Factory().setCache(videoCache!!)
        }

        /**
         * Fetched on each access; Android keeps one SharedPreferences object per file name, so
         * this does not reopen the file.
         */
        private val preferences: SharedPreferences
            get() = instance.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

        fun storeStringPreference(key: String, value: String?) {
            // apply updates memory at once and writes to disk in the background.
            preferences.edit().putString(key, value).apply()
        }

        fun getStringPreference(key: String, defaultValue: String?): String? {
            return preferences.getString(key, defaultValue)
        }

        fun storeIntPreference(key: String, value: Int) {
            preferences.edit().putInt(key, value).apply()
        }

        /**
         * Null when nothing is stored under the key.
         */
        fun getIntPreference(key: String): Int? {
            // contains is checked first because getInt needs a default, and a stored 0 would
            // otherwise look the same as a missing key.
            return if (preferences.contains(key)) preferences.getInt(key, 0) else null
        }

        /**
         * Null when nothing is stored under the key.
         */
        fun getLongPreference(key: String): Long? {
            return if (preferences.contains(key)) preferences.getLong(key, 0) else null
        }

        /**
         * False when nothing is stored under the key.
         */
        fun getBooleanPreference(key: String): Boolean? {
            return preferences.getBoolean(key, false)
        }

        private fun storeBooleanPreference(key: String, value: Boolean) {
            preferences.edit().putBoolean(key, value).apply()
        }

        fun storeBooleanPreferenceInviteHome(value: Boolean) {
            storeBooleanPreference("KEY_IS_INVITE_HOME_DIALOG", value)
        }

        fun storeBooleanPreferenceRenewalSubscriptionHome(value: Boolean) {
            storeBooleanPreference("KEY_IS_RENEWALE_HOME_DIALOG", value)
        }

        fun storeBooleanPreferenceInvite(value: Boolean) {
            storeBooleanPreference("KEY_IS_INVITE_DIALOG_SHOWN", value)
        }

        fun storeAutoScrollBooleanPreference(value: Boolean) {
            storeBooleanPreference("AUTO_SCROLL_DISABLED", value)
        }

        fun storePlayOption(autoPlay: Boolean) {
            storeBooleanPreference("PROFILE_AUTOPLAY_PROMO", autoPlay)
        }

        fun storePreviewOption(autoPlayNext: Boolean) {
            storeBooleanPreference("PROFILE_AUTOPLAY_PREVIEW", autoPlayNext)
        }

        /**
         * True when the promos tab plays with sound, false when muted.
         */
        fun storePromosTabMutedOption(value: Boolean) {
            storeBooleanPreference("PROMO_MUTE_OPTION", value)
        }

        /**
         * Empties this class's file only, including the dialog, autoplay and mute flags above;
         * SharedPrefHelper's file is untouched.
         */
        fun clearAllPreferenceValue() {
            preferences.edit().clear().apply()
        }
    }
}
