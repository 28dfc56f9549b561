package com.dallatia.shodetailpage.view

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.google.android.material.appbar.AppBarLayout
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.model.Data
import com.dallatia.offlinedownload.view.DownloadHandlerFragment
import com.dallatia.player.interfaces.DonationPayment
import com.dallatia.playerhelper.AudioPlayerFragment
import com.dallatia.playerhelper.players.AudioPlayerManager
import com.dallatia.shodetailpage.model.DetailsResponse

@SuppressLint("ParcelCreator")
class DetailPageBaseView : DownloadHandlerFragment(), View.OnClickListener,
    AppBarLayout.OnOffsetChangedListener, Player.Listener, PromoPlayerListener,
    DonationPayment, Parcelable {

    private var shoDetailData: Data? = null
    private lateinit var shoAudienceRating: String
    private var shoType: String = ""
    private var isVideoToResume: Boolean = false
    private var watchedDuration: String? = null
    private var totalDuration: String? = null
    private var episodeIndex: Int? = 0
    private var seasonIndex: Int? = 0
    private var isVideoAvailable: Boolean = false
    private var promoPlayer: SimpleExoPlayer? = null
    private var mediaDataSourceFactory: DataSource.Factory? = null
    private var isPromoEnded: Boolean? = null
    private var volumeState: VolumeState? = null


    enum class VolumeState {
        ON,
        OFF
    }


    private fun initializePromoPlayer(videoUrl: String) {
        // The player is built only once. Later calls with a different URL are ignored while
        // promoPlayer is non-null.
        if (promoPlayer == null) {
            var bandwidthMeter = DefaultBandwidthMeter.Builder(mActivity!!).build()
            val loadControl = DefaultLoadControl.Builder()
                .setTargetBufferBytes(-1)
                .setPrioritizeTimeOverSizeThresholds(true).build()
            mediaDataSourceFactory = buildDataSourceFactory()
            promoPlayer = SimpleExoPlayer.Builder(mActivity!!)
                .setLoadControl(loadControl)
                .setBandwidthMeter(bandwidthMeter)
                .build()


            // This must run after the player is built, because setVolumeControl writes through
            // promoPlayer?. and would change only the icon before that. With autoplay on, the
            // promo starts muted.
            if(AudioPlayerFragment.isAutoplay() == true){
                setVolumeControl(VolumeState.OFF)
            }else{
                setVolumeControl(VolumeState.ON)
            }


            promoPlayer!!.addListener(this)
            detailPageBaseView.promoPlayer.player = promoPlayer
            promoPlayer!!.playWhenReady = true

            // media source
            Logger().logInfo("media_url::https://media.example/$videoUrl")
            val mediaSource: MediaSource? =
                buildMediaSource(Uri.parse("https://media.example/" + videoUrl), "", mediaDataSourceFactory)

            // An empty URL still prepares the player. Only a non-empty one asks the audio player
            // to pause.
            if (videoUrl.isNotEmpty()) {
                AudioPlayerManager.playerPauseRequest()
            }
            promoPlayer!!.prepare(mediaSource!!, false, false)
        }
    }


    private fun buildMediaSource(
        uri: Uri?,
        overrideExtension: String,
        mediaDataSourceFactory: DataSource.Factory?
    ): MediaSource? {
        val userAgent =
            Util.getUserAgent(mActivity!!, mActivity?.applicationInfo?.name.toString())
        // The content type is inferred from the file name, for example "trailer.m3u8" gives HLS,
        // "trailer.mpd" gives DASH and "trailer.mp4" gives TYPE_OTHER. An override extension gets
        // a leading dot so it is parsed the same way.
        val type = if (TextUtils.isEmpty(overrideExtension)) {
            uri?.lastPathSegment!!
        } else {
            "." + overrideExtension
        }

        when (val type2: Int = Util.inferContentType(type)) {
            C.TYPE_SS, C.TYPE_HLS -> {
                if (uri != null) {
                    val factory = HlsMediaSource.Factory(mediaDataSourceFactory!!)
                    factory.setPlaylistParserFactory(DefaultHlsPlaylistParserFactory())
                    // With chunkless preparation off, preparing loads media segments to learn the
                    // track formats instead of relying on playlist attributes alone.
                    factory.setAllowChunklessPreparation(false)
                    return factory.createMediaSource(MediaItem.fromUri(uri))
                }
            }
            C.TYPE_DASH -> {
                // DASH builds its own HTTP factories, so the cache or network choice from
                // buildDataSourceFactory does not apply here.
                val dataSourceFactory = DefaultDashChunkSource.Factory(DefaultHttpDataSource.Factory())
                val manifestDataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent("exoplayer-codelab")
                if (uri != null) {
                    return (DashMediaSource.Factory(dataSourceFactory, manifestDataSourceFactory).createMediaSource(MediaItem.fromUri(uri)))
                }
            }
            C.TYPE_OTHER -> {
                val factory = ProgressiveMediaSource.Factory(DefaultDataSourceFactory(mActivity!!, userAgent))
                return factory.createMediaSource(MediaItem.fromUri(uri!!))
            }
            else -> {
                // Any type not listed throws, and initializePromoPlayer does not catch it.
                throw IllegalStateException("Unsupported type: $type2")
            }
        }
        return null
    }

    private fun buildDataSourceFactory(): DataSource.Factory? {
        // With no connection, the cache factory is used instead of the network one.
        if (!Utils.checkNetConnection(mActivity!!)) {
            return AppController.buildDataSourceFactoryCache()
        }
        return AppController.buildDataSourceFactory()
    }


    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> { }
            // READY reveals the player and volume icon. INVISIBLE keeps the poster's layout space
            // so the header does not shift. BUFFERING changes nothing, so the poster stays until
            // the first frame is ready.
            Player.STATE_READY -> {
                detailPageBaseView.ivVolumeControl.visibility = View.VISIBLE
                isPromoEnded = false
                detailPageBaseView.promoPlayer.visibility = View.VISIBLE
                detailPageBaseView.ivPosterImage.visibility = View.INVISIBLE
            }
            Player.STATE_ENDED -> {
                isPromoEnded = true
                detailPageBaseView.promoPlayer.visibility = View.GONE
                detailPageBaseView.ivVolumeControl.visibility = View.GONE
                detailPageBaseView.ivPosterImage.visibility = View.VISIBLE
            }
        }
    }


    private fun setVolumeControl(state: VolumeState) {
        // The state is recorded even when no player exists yet.
        volumeState = state
        if (state == VolumeState.OFF) {
            promoPlayer?.volume = 0.0f
            animateVolumeControl(state)
        } else if (state == VolumeState.ON) {
            promoPlayer?.volume = 1.0f
            animateVolumeControl(state)
        }
    }

    private fun animateVolumeControl(volumeState: VolumeState) {
        if (volumeState == VolumeState.OFF) {
            detailPageBaseView.ivVolumeControl.setImageDrawable(ContextCompat.getDrawable(mActivity!!, R.drawable.ic_volume_off))
        } else if (volumeState == VolumeState.ON) {
            detailPageBaseView.ivVolumeControl.setImageDrawable(ContextCompat.getDrawable(mActivity!!, R.drawable.ic_volume_on))
        }
    }


    private fun getWatchedDetails(resource: Resource<DetailsResponse>?) {
        Log.e("Continues_watching", "${resource?.data?.response?.isContinue}" + " " + shoType)
        // Only an explicit true resumes. For null or false, any earlier watchedDuration and
        // totalDuration values are kept.
        isVideoToResume = (resource?.data?.response?.isContinue == true)
        if (isVideoToResume) {
            watchedDuration = resource?.data?.response?.durationData?.watchedDuration
            totalDuration = resource?.data?.response?.durationData?.videoDuration
            // Only shoType "2" takes episode and season indices. Other types keep the current
            // values, initially 0.
            if (shoType == "2") {
                episodeIndex = resource?.data?.response?.durationData?.episodeIndex
                seasonIndex = resource?.data?.response?.seasonIndex
            }
        }

        // The monetisation UI is refreshed whether or not playback resumes.
        setMontizationUiData()
    }


    private fun setMontizationUiData() {
        // This needs shoDetailData to be set. Otherwise a !! throws, the empty catch skips the
        // rest, and the progress view stays visible.
        try {
            detailPageBaseView.audienceReaction.alpha = 0.3f
            detailPageBaseView.parentRating.isClickable = false
            detailPageBaseView.userRatingParent.isClickable = false
            detailPageBaseView.audienceRatingSection.isClickable = false
            detailPageBaseView.moviePriceCoin.visibility = View.GONE
            detailPageBaseView.moviePriceCoinFooter.visibility = View.INVISIBLE
            detailPageBaseView.moviePrice.visibility = View.VISIBLE
            detailPageBaseView.moviePriceFooter.visibility = View.VISIBLE
            detailPageBaseView.paymentSection.visibility  = View.VISIBLE

            // Proxy is checked before geo restriction, so a proxy flag wins when both are set.
            if (shoDetailData!!.isProxy) {
                detailPageBaseView.rvHeaderPay.visibility = View.GONE
                detailPageBaseView.rvFooterPay.visibility = View.GONE
                detailPageBaseView.tvGeoRestrictionText.visibility = View.VISIBLE           //added geo restriction elements here....
                setProxyText(DatabaseHelper().getLoggedInStatus())
            } else if (shoDetailData!!.isGeoRestricted) {

                detailPageBaseView.moviePriceCoin.visibility = View.GONE
                detailPageBaseView.moviePriceCoinFooter.visibility = View.INVISIBLE
                detailPageBaseView.moviePrice.visibility = View.VISIBLE
                // 0 means no release request yet. Any other value is treated as already requested.
                if (shoDetailData!!.isReleaseRequested == 0) {
                    detailPageBaseView.tvVideoPrice.text = getString(R.string.request_release)
                    detailPageBaseView.clScheduledOn.visibility = View.GONE
                    detailPageBaseView.tvVideoPriceFooter.text = getString(R.string.request_release)
                    val dip = 150
                    val r = resources
                    // This converts dp to pixels, for example 150 dp at density 2.0 gives 300 px,
                    // with the fraction truncated by toInt.
                    val px =TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dip.toFloat(),r.displayMetrics).toInt()
                    detailPageBaseView.moviePrice.layoutParams.width = px
                    detailPageBaseView.moviePrice.requestLayout()
                } else {
                    //release already requested
                    detailPageBaseView.moviePrice.isClickable = false
                    detailPageBaseView.moviePrice.isEnabled = false
                    detailPageBaseView.moviePriceFooter.isClickable = false
                    detailPageBaseView.moviePriceFooter.isEnabled = false
                    detailPageBaseView.tvVideoPrice.text = getString(R.string.release_requested)
                    detailPageBaseView.tvVideoPriceFooter.text = getString(R.string.release_requested)
                    val dip = 160
                    val r = resources
                    val px =TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dip.toFloat(),r.displayMetrics).toInt()
                    detailPageBaseView.moviePrice.layoutParams.width = px
                    detailPageBaseView.moviePrice.requestLayout()
                }
                isVideoAvailable = false
                detailPageBaseView.tvGeoRestrictionText.visibility = View.VISIBLE           //added geo restriction elements here....
                detailPageBaseView.tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location, 0, 0, 0)
                detailPageBaseView.tvVideoPriceFooter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location, 0, 0, 0)
                setGeoRestrictionText(DatabaseHelper().getLoggedInStatus())
                // This overrides the 0.3 alpha set at the top for the geo-restricted case.
                detailPageBaseView.audienceReaction.alpha = 0.5f         //No rating clicking if geo is set to true
                detailPageBaseView.audienceReaction.isClickable = false //set view to inactive
            } else {
                detailPageBaseView.tvGeoRestrictionText.visibility = View.GONE           //hide geo restriction elements here....
                monitizationBuyCheck(shoDetailData!!)
            }
            detailPageBaseView.progress.visibility = View.GONE
        } catch (e: Exception) {
        }
    }


    private fun shoDataDetails(response: Resource<DetailsResponse>?) {
        // A null response or rating also takes this branch, since null is not equal to 0.0.
        if (response?.data?.response?.shoRating?.sumRating != 0.0) {
            detailPageBaseView.ratingSectionAvailable.visibility = View.VISIBLE
            detailPageBaseView.ratingSectionEmpty.visibility = View.GONE
            detailPageBaseView.tvAudienceRating.text =
                if (response?.data?.response?.shoRating?.sumRating != null) {
                    (Math.floor((response.data?.response?.shoRating?.sumRating!! * 10.0))/10.0).toString()
                } else {
                    response?.data?.response?.shoRating?.sumRating.toString()
                }
            val audienceRating: String = getString(R.string.audience_rated)
            detailPageBaseView.tvTotalAudienceRating.text =
                response?.data?.response?.shoRating?.count.toString() + audienceRating
            detailPageBaseView.dividerUserRating.visibility = View.VISIBLE

            // shoAudienceRating is lateinit and is assigned only in this branch. Reading it after
            // the empty-rating branch throws UninitializedPropertyAccessException.
            shoAudienceRating = response?.data?.response?.shoRating?.sumRating.toString()
        }else{
            detailPageBaseView.ratingSectionAvailable.visibility = View.GONE
            detailPageBaseView.ratingSectionEmpty.visibility = View.VISIBLE
            detailPageBaseView.audienceHeader.visibility = View.GONE
            detailPageBaseView.dividerUserRating.visibility = View.GONE
        }
    }
}
