/*
 * Builds and configures ExoPlayer components for a player set up elsewhere: track selector,
 * renderers factory, load control, bandwidth meter, media source factories, media items and
 * concrete media sources. The class holds no state, and each method builds and returns new
 * objects. HTTP loading for the factories and the DASH and HLS sources goes through one private
 * builder that sets the user agent and an origin request header. A MediaItem from
 * setPlayerMediaItems is meant to be passed to buildMediaSource or played through a factory from
 * getMediaSource. buildMediaSource picks DASH, HLS or progressive loading from the URL's file
 * extension and reports failures through a callback instead of throwing.
 */
package com.dallatia.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.DefaultHlsExtractorFactory
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.dallatia.app.Logger
import com.dallatia.player.interfaces.PlayerCallback
import com.dallatia.playerhelper.players.AudioPlayerCallBack
import com.dallatia.views.playercustomview.CustomPlayerView
import java.util.Objects

/**
 * Has no fields, so one instance can be shared or a new one created for each use.
 */
class PlayerHelper {

    /**
     * Both branches set the same adaptiveness flags and cap video at SD. They differ only in
     * preferred audio language: "en" makes English audio tracks preferred, while null or blank
     * leaves the library's default audio choice.
     */
    fun getDefaultTrackSelector(activity: Activity, audioTrackDefaultLang: String?): DefaultTrackSelector {
        val trackSelector = DefaultTrackSelector(activity)

        // Null and the empty string both take the else branch.
        if (audioTrackDefaultLang != null && !TextUtils.isEmpty(audioTrackDefaultLang)) {
            // ExceedVideoConstraintsIfNecessary lets the selector still choose a video track when
            // none fits the SD cap, rather than selecting none.
            trackSelector.setParameters(
                trackSelector.buildUponParameters()
                    .setAllowAudioMixedChannelCountAdaptiveness(true)
                    .setAllowAudioMixedSampleRateAdaptiveness(true)
                    .setAllowVideoNonSeamlessAdaptiveness(true)
                    .setExceedVideoConstraintsIfNecessary(true)
                    .setPreferredAudioLanguage(audioTrackDefaultLang)
                    .setMaxVideoSizeSd()
            )
        } else {
            trackSelector.setParameters(
                trackSelector.buildUponParameters()
                    .setAllowAudioMixedChannelCountAdaptiveness(true)
                    .setAllowAudioMixedSampleRateAdaptiveness(true)
                    .setAllowVideoNonSeamlessAdaptiveness(true)
                    .setExceedVideoConstraintsIfNecessary(true)
                    .setMaxVideoSizeSd()
            )
        }
        return trackSelector
    }


    /**
     * EXTENSION_RENDERER_MODE_PREFER places extension decoders ahead of platform ones. Decoder
     * fallback lets the player try the next decoder when one fails to initialise.
     */
    fun getRenderFactory(activity: Activity): DefaultRenderersFactory {
        val renderersFactory = DefaultRenderersFactory(activity)
        renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
        renderersFactory.setEnableDecoderFallback(true)
        return renderersFactory
    }

    /**
     * Does the same as the Activity overload. An Activity argument resolves to the Activity
     * version, and any other Context comes here.
     */
    fun getRenderFactory(activity: Context): DefaultRenderersFactory {
        val renderersFactory = DefaultRenderersFactory(activity)
        renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
        renderersFactory.setEnableDecoderFallback(true)
        return renderersFactory
    }

    /**
     * A target of -1 leaves the byte target unset, so the library derives it from the selected
     * tracks. Prioritising time thresholds makes the buffer durations decide when loading stops.
     */
    fun getLoadControl(): DefaultLoadControl {
        return DefaultLoadControl.Builder().setTargetBufferBytes(-1)
            .setPrioritizeTimeOverSizeThresholds(true)
            .build()
    }

    fun getBandwidthMeter(activity: Activity): DefaultBandwidthMeter {
        // Starting the estimate at Int.MAX_VALUE makes the first selection assume ample bandwidth,
        // so playback opens at the highest quality the track selector allows. Changing network
        // type discards the estimate.
        return DefaultBandwidthMeter.Builder(activity).setInitialBitrateEstimate(Int.MAX_VALUE.toLong())
            .setResetOnNetworkTypeChange(true)
            .build()
    }

    /**
     * Does the same as the Activity overload, for callers holding only a Context.
     */
    fun getBandwidthMeter(activity: Context): DefaultBandwidthMeter {
        return DefaultBandwidthMeter.Builder(activity).setInitialBitrateEstimate(Int.MAX_VALUE.toLong())
            .setResetOnNetworkTypeChange(true)
            .build()
    }

    fun getMediaSource(appName: String, playerView: CustomPlayerView, adsLoader: ImaAdsLoader?): DefaultMediaSourceFactory {
        // appName is used directly as the HTTP user agent, whereas buildMediaSource builds one
        // with Util.getUserAgent. Every ad tag gets the same adsLoader, ads are drawn on
        // playerView, and live streams aim to play 5000 ms behind the live edge.
        return DefaultMediaSourceFactory(buildHttpDataSourceFactory(appName))
            .setAdsLoaderProvider { adsLoader }
            .setAdViewProvider(playerView)
            .setLiveTargetOffsetMs(5000)
    }

    /**
     * Has no ads loader, ad view or live offset, so only plain HTTP loading with the custom user
     * agent and header applies.
     */
    fun getMediaSource(appName: String): DefaultMediaSourceFactory {
        return DefaultMediaSourceFactory(buildHttpDataSourceFactory(appName))
    }

    /**
     * The ad tag URI becomes the item's AdsConfiguration. Ads are inserted only when the item is
     * played through a factory that has an ads loader, such as the three-argument getMediaSource.
     * The LiveConfiguration is built with no values set.
     */
    fun setPlayerMediaItems(mediaUrl: String?, adUrl: String?): MediaItem {
        val vpSaasMediaUri = Uri.parse(mediaUrl)
        val adUri = Uri.parse(adUrl)
        Logger().logInfo("AD_URL::$adUri")
        Logger().logInfo("VIDEO_URL::$mediaUrl")
        val adsConfiguration: MediaItem.AdsConfiguration = MediaItem.AdsConfiguration.Builder(adUri).build()
        return MediaItem.Builder().setUri(vpSaasMediaUri).setAdsConfiguration(adsConfiguration).setLiveConfiguration(
            MediaItem.LiveConfiguration.Builder().build()
        )
            .build()
    }

    /**
     * Carries no ads configuration, so no ads are requested for this item.
     */
    fun setPlayerMediaItems(mediaUrl: String?): MediaItem {
        val vpSaasMediaUri = Uri.parse(mediaUrl)
        Logger().logInfo("VIDEO_URL::$mediaUrl")
        return MediaItem.Builder().setUri(vpSaasMediaUri).build()
    }

    /**
     * Only the extension of the last path segment picks the source. ".../master.m3u8" gives HLS,
     * ".../manifest.mpd" gives DASH and ".../clip.mp4" gives progressive. ".../video.ism" is
     * SmoothStreaming, which throws and is reported through the callback. With no path segment,
     * the string "null" is inspected, which falls to progressive.
     */
    @SuppressLint("SwitchIntDef")
    fun buildMediaSource(
        mediaUrl: String?,
        vpSaasPlayerCallback: PlayerCallback,
        mediaItem: MediaItem,
        activity: Activity,
        applicationName: String
    ): MediaSource? {
        return try {
            val vpSaasMediaUri = Uri.parse(mediaUrl)
            val userAgent = Util.getUserAgent(activity, applicationName)
            val type = Util.inferContentTypeForExtension(vpSaasMediaUri.lastPathSegment.toString())
            Util.inferContentType(vpSaasMediaUri)
            when (type) {
                C.TYPE_DASH -> {
                    // Manifest and segment requests both use the custom HTTP factory with the user
                    // agent built above.
                    DashMediaSource.Factory(
                        DefaultDashChunkSource.Factory(
                            buildHttpDataSourceFactory(userAgent)
                        ),
                        buildHttpDataSourceFactory(userAgent)
                    ).createMediaSource(mediaItem)
                }
                // SmoothStreaming content is not handled here and reaches the unsupported branch
                C.TYPE_HLS -> {
                    // The first argument passes payload reader flags to the TS extractor. The
                    // second exposes CEA-608 captions even when the playlist does not declare
                    // them.
                    val extractorFactory = DefaultHlsExtractorFactory(
                        1,
                        true
                    )
                    // Chunkless preparation lets the source prepare from playlist attributes
                    // without first downloading a media segment.
                    val hlsMediaSource =
                        HlsMediaSource.Factory(buildHttpDataSourceFactory(userAgent))
                            .setPlaylistParserFactory(
                                DefaultHlsPlaylistParserFactory()
                            )
                            .setAllowChunklessPreparation(true).setExtractorFactory(extractorFactory)
                    hlsMediaSource.createMediaSource(mediaItem)
                }
                C.TYPE_OTHER -> {
                    // DefaultDataSource handles file, asset and content URIs as well as HTTP. Its
                    // HTTP requests do not carry the custom user agent or origin header.
                    ProgressiveMediaSource.Factory(
                        DefaultDataSource.Factory(activity)
                    ).createMediaSource(mediaItem)
                }
                else -> {
                    throw IllegalStateException("Unsupported type: $type")
                }
            }
        } catch (ex: Exception) {
            // The message appends ex.cause, not the exception itself. For the unsupported-type
            // exception the cause is null, so the text ends in "null".
            vpSaasPlayerCallback.onCalneNexPlayerInitializationError(
                "Error only when parameter set as empty. " +
                        "Please check below root case of error:" + ex.cause
            )
            null
        }
    }

    @SuppressLint("SwitchIntDef")
    fun buildMediaSource(
        mediaUrl: String?,
        vpSaasPlayerCallback: AudioPlayerCallBack,
        mediaItem: MediaItem,
        activity: Activity,
        applicationName: String
    ): MediaSource? {
        return try {
            val vpSaasMediaUri = Uri.parse(mediaUrl)
            val userAgent = Util.getUserAgent(activity, applicationName)
            val type = Util.inferContentTypeForExtension(vpSaasMediaUri.lastPathSegment.toString())
            Util.inferContentType(vpSaasMediaUri)
            when (type) {
                C.TYPE_DASH -> {
                    DashMediaSource.Factory(
                        DefaultDashChunkSource.Factory(
                            buildHttpDataSourceFactory(userAgent)
                        ),
                        buildHttpDataSourceFactory(userAgent)
                    ).createMediaSource(mediaItem)
                }
                // SmoothStreaming content is not handled here and reaches the unsupported branch
                C.TYPE_HLS -> {
                    val extractorFactory = DefaultHlsExtractorFactory(
                        1,
                        true
                    )
                    val hlsMediaSource =
                        HlsMediaSource.Factory(buildHttpDataSourceFactory(userAgent))
                            .setPlaylistParserFactory(
                                DefaultHlsPlaylistParserFactory()
                            )
                            .setAllowChunklessPreparation(true).setExtractorFactory(extractorFactory)
                    hlsMediaSource.createMediaSource(mediaItem)
                }
                C.TYPE_OTHER -> {
                    ProgressiveMediaSource.Factory(
                        DefaultDataSource.Factory(activity)
                    ).createMediaSource(mediaItem)
                }
                else -> {
                    throw IllegalStateException("Unsupported type: $type")
                }
            }
        } catch (ex: Exception) {
            // Objects.toString turns a null cause into "null", so the callback always receives a
            // string.
            vpSaasPlayerCallback.onAudioPlayerInitializationError(Objects.toString(ex.cause))
            null
        }
    }

    /**
     * Every request made through this factory sends the given user agent and an "origin" header.
     * All other HTTP settings keep the library defaults.
     */
    private fun buildHttpDataSourceFactory(userAgent: String): DataSource.Factory {
        val dfactory = DefaultHttpDataSource.Factory()
        dfactory.setUserAgent(userAgent)
        dfactory.setDefaultRequestProperties(
            hashMapOf(Pair("origin", "https://origin.example"))
        )
        return dfactory
    }


}
