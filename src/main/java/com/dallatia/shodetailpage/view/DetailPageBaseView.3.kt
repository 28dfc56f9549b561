package com.dallatia.shodetailpage.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.os.Parcelable
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.dallatia.R
import com.dallatia.app.BaseActivity
import com.dallatia.app.Logger
import com.dallatia.casting.utils.CastingHelper
import com.dallatia.casting.view.BaseBottomSheetFragment
import com.dallatia.casting.view.BottomSheetStopCasting
import com.dallatia.casting.view.DeviceListBottomSheet
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.OfflineDownload
import com.dallatia.databinding.FragmentDetailPageBaseViewBinding
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.model.Data
import com.dallatia.offlinedownload.view.DownloadHandlerFragment
import com.dallatia.player.interfaces.DonationPayment
import com.dallatia.playerhelper.players.AudioPlayerManager
import com.dallatia.views.customview.SimpleCustomSnackbar

/**
 * Lint's ParcelCreator check is silenced because this Parcelable declares no CREATOR.
 */
@SuppressLint("ParcelCreator")
class DetailPageBaseView constructor() : DownloadHandlerFragment(),
    View.OnClickListener,
    AppBarLayout.OnOffsetChangedListener,
    Player.Listener, PromoPlayerListener, DonationPayment, Parcelable {

    private var isPromoEnded: Boolean? = null
    private var offsetVideoPaused: Boolean? = null
    private var promoPlayer: SimpleExoPlayer? = null
    private var isVideoPaused: Boolean? = null
    private var shoDetailData: Data? = null
    private lateinit var detailLoginBottomSheet: BottomSheetDialogFragment
    private lateinit var addRatingBottomSheet: BottomSheetDialogFragment
    private lateinit var friendRatingBottomSheet: BottomSheetDialogFragment
    private lateinit var audiencePercentageRatingBar: BottomSheetDialogFragment
    private lateinit var requestPermission: ActivityResultLauncher<Array<String>>
    private var volumeState: VolumeState? = null

    enum class VolumeState {
        ON,
        OFF
    }

    companion object {
        /**
         * This is held in the companion, so it is shared by every instance. It must be assigned
         * before any method here touches the views.
         */
        lateinit var detailPageBaseView: FragmentDetailPageBaseViewBinding
        private var isDetailAudio: Boolean = false
        /**
         * These match the platform API levels for Android 11 (R) and Android 13 (Tiramisu).
         */
        const val VERSION_CODES_R: Int = 30
        private const val VERSION_CODES_TIRAMISU: Int = 33
        private const val DOWNLOADS_DELAY_TIME: Long = 1000
    }

    private fun showResumeDownloadStatusView(offlineResumeData: OfflineDownload?) {
        if (offlineResumeData != null && offlineResumeData.shoType == 2) {
            // The resume state is shown only when every item of the season is recorded as
            // downloaded. The stored totalSize must equal the number of downloaded entries for
            // this id and seasonId. Otherwise the control is reset to a fresh "Download" state
            // with zero progress.
            if (offlineResumeData.totalSize == DatabaseHelper().getSeasonDownloadedSeason(offlineResumeData.id,
                    offlineResumeData.seasonId).size) {
                detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(ContextCompat.getColor(mActivity!!,
                    R.color.card_yellow))
                detailPageBaseView.ivChangeDownloadsIcon.progress =
                    offlineResumeData.downloadPercentage
                detailPageBaseView.tvShoDownloadsTitle.text = "Resume"
                detailPageBaseView.ivDownloadsInnerIcon.background =
                    ContextCompat.getDrawable(mActivity!!, R.drawable.ic_download_resume)
            } else {
                detailPageBaseView.ivDownloadsInnerIcon.background =
                    ContextCompat.getDrawable(mActivity!!, R.drawable.ic_downloading)
                detailPageBaseView.ivChangeDownloadsIcon.progress = 0
                detailPageBaseView.downloadsProgressViewgroup.visibility =
                    View.GONE
                detailPageBaseView.downloadsViewgroup.visibility =
                    View.VISIBLE
                detailPageBaseView.tvShoDownloadsTitle.text = "Download"
            }
        } else {
            detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(ContextCompat.getColor(mActivity!!,
                R.color.card_yellow))
            detailPageBaseView.ivChangeDownloadsIcon.progress =
                offlineResumeData?.downloadPercentage!!
            detailPageBaseView.tvShoDownloadsTitle.text = "Resume"
            detailPageBaseView.ivDownloadsInnerIcon.background =
                ContextCompat.getDrawable(mActivity!!, R.drawable.ic_download_resume)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            Log.e("PlayPromoVideo", "playPromo")
            isVideoPaused = false
            // While casting, the local promo player is never resumed, so audio does not play on
            // the phone and the cast device at once.
            if (!BaseActivity.isCastingActive) {
                val frag =
                    activity?.supportFragmentManager?.findFragmentById(R.id.frame_layout)
                // These flags are nullable, and only an explicit false passes, so a null (never
                // set) state keeps the promo paused. If any of the four sheets has not been
                // assigned yet, reading it throws, and the catch below logs it without starting
                // playback.
                if (isPromoEnded == false && offsetVideoPaused == false && !detailLoginBottomSheet.isVisible &&
                    !addRatingBottomSheet.isVisible && !friendRatingBottomSheet.isVisible &&
                    !audiencePercentageRatingBar.isVisible
                ) {
                    // Playback resumes only when this fragment is the one currently shown in
                    // frame_layout, so a detail page that is covered by another screen stays
                    // silent.
                    if (frag is DetailPageBaseView) {
                        promoPlayer?.playWhenReady = true
                    }
                }
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    override fun onStop() {
        try {
            isVideoPaused = true
            // Pausing happens before super.onStop(). playWhenReady is changed only if the player
            // is actually playing.
            if (promoPlayer?.isPlaying == true) {
                promoPlayer?.playWhenReady = false
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
        super.onStop()
    }

    /**
     * Promo Player states based on the Playback is handled in this function
     *
     * Param isRequiredToPlay either true/false
     */
    private fun promoPlayerPlayBackState(isRequiredToPlay: Boolean) {
        try {
            if (!isRequiredToPlay) {
                pauseVideo()
            } else if (isRequiredToPlay) {
                // Playback needs all of these: a promo not yet ended (null does not count), an
                // existing player that is not already playing, no pause from the app bar offset,
                // and no active cast session.
                if (isPromoEnded == false && promoPlayer != null) {
                    if (promoPlayer?.isPlaying == false) {
                        if (offsetVideoPaused == false && !BaseActivity.isCastingActive) {
                            promoPlayer?.playWhenReady = true
                            isVideoPaused = false
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    override fun onPause() {
        try {
            Log.e("VideoOnpaused", "VideoOnPaused")
            pauseVideo()
        } catch (e: Exception) {
            Logger().logError(e)
        }
        super.onPause()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_back_home -> {
                onRedirectToHome()
            }
            R.id.movie_price -> {
                onClickMoviePrice()
            }
            R.id.back -> {
                mActivity?.onBackPressedDispatcher?.onBackPressed()
                (activity as? DashboardBaseView)?.navigationVisible
            }
            R.id.iv_casting -> {
                onClickCasting()
            }
            R.id.movie_price_coin -> {
                onClickMoviePrice()
            }
            R.id.movie_price_footer -> {
                onClickMoviePrice()
            }
            R.id.movie_price_coin_footer -> {
                onClickMoviePrice()
            }
            R.id.cv_share_header -> {
                shareTextUrl(true)
            }
            R.id.share_promo -> {
                shareTextUrl(false)
            }
            R.id.subscriber_section -> {
                apiRequestSubscription()
            }
            R.id.iv_volume_control -> {
                volumeControl()
            }
            R.id.cv_share_header_footer -> {
                shareTextUrl(true)
            }
            R.id.downloads_viewgroup, R.id.downloads_progress_viewgroup, R.id.iv_sho_downloads -> {
                videoDownload()
            }
            R.id.parent_rating -> {
                openFriendsRatingBottomSheet()
            }
            R.id.cv_watch_later_header -> {
                hitWatchLaterApi()
            }
            R.id.iv_watch_later -> {
                hitWatchLaterApi()
            }
            R.id.cv_watch_later_footer -> {
                hitWatchLaterApi()
            }
            R.id.user_rating_parent -> {
                addUserRating()
            }
            R.id.rating_section_empty -> {
                addUserRating()
            }
            R.id.audience_rating_section -> {
                overAllAudiencePercentage()
            }
            R.id.cc_support_us -> {
                onClickDonate()
            }
        }
    }

    private fun onClickCasting() {
        if (!onclickDelay()) {
            if (CastingHelper.isCastConnectionEnabled()) {
                val stopCasting: BaseBottomSheetFragment = BottomSheetStopCasting()
                activity?.supportFragmentManager?.let {
                    stopCasting.show(it, "BottomSheetStopCasting")
                }
            } else {
                val deviceListBottomSheet: BaseBottomSheetFragment = DeviceListBottomSheet()
                activity?.supportFragmentManager?.let {
                    deviceListBottomSheet.show(it, "DeviceListBottomSheet")
                }
            }
        }
    }

    private var mLastClickTime: Long = 0
    /**
     * A tap counts only if at least DOWNLOADS_DELAY_TIME (1000 ms) has passed since the last
     * accepted tap. The timestamp moves only on accepted taps, so rapid tapping cannot stretch the
     * window. For example, if a tap is accepted at 5000 ms, a tap at 5600 is ignored and a tap at
     * 6000 is accepted, because 1000 is not below 1000. elapsedRealtime is immune to wall-clock
     * changes.
     */
    private fun onclickDelay(): Boolean {
        if (SystemClock.elapsedRealtime() - mLastClickTime < DOWNLOADS_DELAY_TIME) {
            return true
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    /**
     * Starts the video download for a logged-in user, otherwise opens the login sheet
     */
    private fun videoDownload() {
        if (DatabaseHelper().getLoggedInStatus()) {
            // shoDetailData must already be set when the download is tapped. Geo-restricted titles
            // only show a snackbar and never reach the permission check.
            if (shoDetailData!!.isGeoRestricted) {
                val snackBar = SimpleCustomSnackbar.make(
                    detailPageBaseView.parent,
                    getString(R.string.geo_restriction_video_not_available),
                    Snackbar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_failed,
                    null,
                    ContextCompat.getColor(requireContext(), R.color.black_1)
                )
                snackBar?.show()
            } else {
                checkPermission()
            }
        } else {
            // A logged-out tap leaves the download controls enabled and fully opaque, so the user
            // can tap again after logging in.
            detailPageBaseView.downloadsProgressViewgroup.setOnClickListener(this)
            detailPageBaseView.downloadsViewgroup.isEnabled = true
            detailPageBaseView.tvShoDownloadsTitle.alpha = 1.0f
            detailPageBaseView.ivShoDownloads.alpha = 1.0f
            openLoginBottomSheet()
        }
    }

    /**
     * Check the required User Permissions
     */
    private fun checkPermission() {
        when {
            // From API 33 the download starts with no storage check. On API 30–32 only the read
            // permission is checked, although both read and write are requested. Below 30 both
            // must already be granted.
            Build.VERSION.SDK_INT >= VERSION_CODES_TIRAMISU -> {
                downloadsClicked()
            }
            Build.VERSION.SDK_INT >= VERSION_CODES_R -> {
                checkPermissionFor11AndAbove()
            }
            else -> {
                if (ContextCompat.checkSelfPermission(requireContext(),
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    downloadsClicked()
                } else {
                    requestPermission.launch(arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE))
                }
            }
        }
    }

    private fun checkPermissionFor11AndAbove() {
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            downloadsClicked()
        } else {
            requestPermission.launch(arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE))
        }
    }

    /**
     * Starts the download when the video media permission is granted,
     * otherwise asks the user to allow it.
     */
    private fun requestPermission13AndAbove() {
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED) {
            downloadsClicked()
        } else {
            // No request is launched here. A toast asks the user to allow access whenever the
            // system says no rationale should be shown, which is true both before the first
            // request and after the user chose not to be asked again.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
                    Manifest.permission.READ_MEDIA_VIDEO)) {
                Toast.makeText(context, context?.getString(R.string.txt_allow_permission),
                    Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Starts the download when the storage read permission is granted,
     * otherwise asks the user to allow it.
     */
    private fun requestPermission11AndAbove() {
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            downloadsClicked()
        } else {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Toast.makeText(context, context?.getString(R.string.txt_allow_permission),
                    Toast.LENGTH_LONG).show()
            }
        }
    }

    /**Volume On/Off controls of Details page & promo page
     *
     */
    private fun volumeControl() {
        AudioPlayerManager.playerPlayPauseRequest()
        // A volumeState that is still null is treated as OFF, so the first tap turns the sound on.
        // isDetailAudio is set only when turning on and is never cleared in this method.
        if (volumeState == VolumeState.ON) {
            setVolumeControl(VolumeState.OFF)
        } else {
            setVolumeControl(VolumeState.ON)
            isDetailAudio = true
        }
    }
}
