/*
 * Serves as a shared base for the app's screens. When the view is created, it registers a set of
 * local broadcast receivers. Each receiver turns one broadcast action into a call to an open hook
 * that subclasses override, and onDestroyView unregisters the same set. onAttach stores the host
 * activity and casts it to the callback interfaces, and onCreate and onResume load and apply the
 * saved locale. onConfigurationChanged compares orientation and night mode against baselines
 * recorded in onViewCreated to decide when to call onThemeUpdated. Most hooks only log here, so
 * the real behavior lives in overrides, while checkNetworkConnection and
 * openCastConnectionStateBottomSheet are helpers that subclasses call.
 */
package com.dallatia.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dallatia.R
import com.dallatia.casting.view.BottomSheetCasting
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.interfaces.OnAudioPlayerClicked
import com.dallatia.interfaces.OnClickActionReplaceFragment
import com.dallatia.me.view.categories.OnClickSeeMore
import com.dallatia.player.players.BasePlayerClass
import com.dallatia.playerhelper.players.AudioPlayerManager
import com.dallatia.shodetailpage.view.DetailPageBaseView
import com.dallatia.studiodetailpage.view.OnClickEmptySeeAll
import com.dallatia.workmanagers.ConnectionLiveData
import java.io.File

/**
 * Open so that screens extend it. Every lifecycle override calls super first except onResume,
 * which applies the locale before calling super.
 */
open class BaseFragment : Fragment() {
    private val TAG = BaseFragment::class.java.simpleName
    /**
     * Built lazily from the fragment's context on first access. If that first access happens while
     * no context is attached, the lazy value stays null and checkNetworkConnection observes
     * nothing.
     */
    private val networkConnection: ConnectionLiveData? by lazy { context?.let { ConnectionLiveData(it) } }
    /**
     * Filled in onAttach by casting the host activity. It stays null when the cast fails.
     */
    @JvmField var onClickActionReplaceFragment: OnClickActionReplaceFragment? = null
    @JvmField var onAudioPlayerClickedListener: OnAudioPlayerClicked? = null
    /**
     * Set by the same chain of casts in onAttach. Those casts run in order inside one try, so a
     * failed earlier cast leaves this field and every listener after it null.
     */
    var onClickEmptySeeAllStudioListener: OnClickEmptySeeAll? = null
    var onClickSeeMoreMoviesListener: OnClickSeeMore? = null
    /**
     * Baseline orientation. It is overwritten from resources in onViewCreated and on each accepted
     * orientation change, and onConfigurationChanged compares against it to detect a real switch.
     */
    private var defaultOrientationConfiguration = Configuration.ORIENTATION_PORTRAIT
    /**
     * Baseline night-mode bits, meaning uiMode masked with UI_MODE_NIGHT_MASK. It starts as
     * UNDEFINED, so any YES or NO value counts as a change until onViewCreated records the real
     * one.
     */
    private var defaultNightMode = Configuration.UI_MODE_NIGHT_UNDEFINED
    /**
     * Assigned in onViewCreated. Calling openCastConnectionStateBottomSheet before the view exists
     * makes this lateinit access throw.
     */
    private lateinit var bottomSheetFragment: BottomSheetCasting
    /**
     * Set only when the attached context is a BaseActivity. onCreate and onResume dereference it
     * with !!, so they throw under any other kind of host.
     */
    @JvmField var mActivity: FragmentActivity? = null

    // Accessor forms that subclasses call.
    fun getOnClickActionReplaceFragment(): OnClickActionReplaceFragment? = onClickActionReplaceFragment
    fun getOnAudioPlayerClickedListener(): OnAudioPlayerClicked? = onAudioPlayerClickedListener
    fun getMActivity(): FragmentActivity? = mActivity

    /**
     * Receives the casting_connection_state_value extra, or -1 when the sender left it out. Empty
     * in the base class.
     */
    open fun onCastingConnectionState(connectionState: Int) {
    }

    /**
     * Receives the casting_player_state_value extra, with -1 meaning the extra was absent.
     */
    open fun onCastingPlayerPlayBackState(playBackState: Int) {
    }

    open fun onMetaDataUpdated() {
    }

    /**
     * Called from checkNetworkConnection's observer on each true emission. onNetworkUnavailable
     * below gets the false emissions.
     */
    open fun onNetworkAvailable() {
    }

    open fun onNetworkUnavailable() {
    }

    /**
     * Reached only through the watch-resume receiver, which drops empty ids and passes 0 when no
     * watched_duration extra is present.
     */
    open fun onVideoWatchResumeUpdated(videoId: String, watchedDuration: Long) {
    }

    /**
     * Gets 1 when AudioPlayerManager reports audio playing and 0 otherwise. The broadcast's own
     * extras are never read.
     */
    open fun playerCheck( playingStatus : Int)
    {
        Logger().logInfo("playerCheck")

    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Any exception from the superclass's state saving is caught and printed, so it does not
        // propagate to the host.
        try {
            super.onSaveInstanceState(outState)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after onAttach, so mActivity is already set when the host is a BaseActivity. The
        // same load-then-apply pair runs again in onResume.
        DashboardBaseView.loadLocale()
        Utils().changeLocale(DashboardBaseView.language,activity?.applicationContext!!,mActivity!!)
        // This AppCompat switch is static and process-wide, not scoped to this fragment.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted to the view's queue, so it runs after onViewCreated returns rather than inside
        // it.
        view.post { TransactionTooLargeFixer.disableAutoSave(view) }
        bottomSheetFragment = BottomSheetCasting()
        // Sends the promo-stop signal with false unless the fragment in R.id.frame_layout is a
        // DetailPageBaseView. A null lookup, with no activity or no fragment there, also counts as
        // not a detail page and sends the signal.
        if (mActivity?.supportFragmentManager?.findFragmentById(R.id.frame_layout) !is DetailPageBaseView) {
            Utils().sendPromoStopListener(mActivity, false)
        }

        defaultOrientationConfiguration = getResources().configuration.orientation
        // Example: a uiMode of 0x21 masked with UI_MODE_NIGHT_MASK (0x30) gives 0x20, which is
        // UI_MODE_NIGHT_YES, and that becomes the baseline.
        defaultNightMode = getResources().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        getView()?.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.background_day_night_primary
            )
        )
        // A clickable, focusable root consumes touches that land on it, so they do not fall
        // through to views layered underneath.
        getView()?.isClickable = true
        getView()?.isFocusable = true
        // Every receiver registered from here on has a matching unregister call in onDestroyView.
        // A new receiver needs both calls, or its hook keeps firing after the view is gone.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            onLoginSuccess,
            IntentFilter(Constants.KEY_LOGIN_SUCCESS)
        )

        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            onPinSetRedirection,
            IntentFilter(Constants.KEY_PIN_SET)
        )


        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            onAmountBurnedApiUpdated,
            IntentFilter(Constants.UPDATE_COIN_BURN)
        )


        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            onAudioPlayBackStateUpdated,
            IntentFilter(Constants.AUDIO_PLAY_BACK_STAE)
        )


        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            onEpisodeValueReceived,
            IntentFilter(Constants.KEY_SEASON_ID)
        )


        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            onRequestShowCheckOutScreen,
            IntentFilter(Constants.KEY_SHOW_CHECKOUT)
        )

        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            onFlicksUpdated,
            IntentFilter(Constants.KEY_FLICK_DATA)
        )

        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            onMultiImageUpdated,
            IntentFilter(Constants.MULTI_PROFILE_IMAGE_UPDATED)
        )
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            onWatchLaterUpdated,
            IntentFilter(Constants.WATCH_LATER_UPDATED)
        )
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            onPaymentApiUpdated,
            IntentFilter(Constants.UPDATE_PAYMENT)
        )
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            onPageRedirectionRequired,
            IntentFilter(Constants.SUBSCIPTION_PAYMENT)
        )
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            onProfileUpdated,
            IntentFilter(Constants.PROFILE_UPDATE)
        )
        // The casting actions use literal strings rather than Constants, so senders must use
        // exactly these spellings.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            onCastingPlayerPlayBackState,
            IntentFilter("casting_player_state")
        )
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            onCastingMediaUpdated,
            IntentFilter("META_DATA_UPDATED")
        )
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            onCastingConnectionState,
            IntentFilter("casting_connection_state")
        )
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            onMultiProfileList,
            IntentFilter(Constants.ON_MULTI_PROFILE_LIST)
        )

        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            onMultiProfileAdded,
            IntentFilter(Constants.MULTI_PROFILE_ADD)
        )
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            onNotificationUpdated,
            IntentFilter(Constants.KEY_NOTIFICATION)
        )
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            onRequestHomePageRefresh,
            IntentFilter("")
        )
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            onWatchResumeUpdated,
            IntentFilter("Video_resume_update")
        )
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            onUpdateProfilePicture,
            IntentFilter(Constants.PROFILE_PICTURE_UPDATE)
        )

        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            onPauseToAutoPlay,
            IntentFilter(Constants.AUTO_PLAY_PROMO)
        )

        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            onUpdateGudsCount,
            IntentFilter(Constants.UPDATE_GUDS_COUNT)
        )
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            onAllPromosRedirection,
            IntentFilter(Constants.ALL_PROMOS_TITLE_REDIRECTION)
        )
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            onUpdateAllPromosWatchedDuration,
            IntentFilter(Constants.ALL_PROMOS_WATCHED_DURATION)
        )
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            showLoginOptionBottomSheet,
            IntentFilter(Constants.SHOW_LOGIN_OPTION)
        )
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            openRatingBottomSheet,
            IntentFilter(Constants.OPEN_RATING_DIALOG)
        )
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            commonBottomSheetConfirmation,
            IntentFilter("COMMON_BOTTOM_SHEET_CONFIRMATION")
        )
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            updateLanguageSettings,
            IntentFilter("LANGUAGE_UPDATE")
        )
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            updateCouponAmount,
            IntentFilter("COUPONAMOUNT")
        )
        Logger().logInfo(TAG, "On view created")


        // onFragmentCreated runs on the main thread about 250 ms after view creation, through a
        // new main-looper Handler. Its Boolean result is discarded.
        Handler(Looper.getMainLooper()).postDelayed({
            onFragmentCreated()
        }, 250)
    }

    override fun onDestroyView() {
        // super runs first, then every receiver registered in onViewCreated is removed.
        // requireContext() still works here because the fragment stays attached until onDetach.
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(onLoginSuccess)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(onMultiImageUpdated)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(onWatchLaterUpdated)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(onFlicksUpdated)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(onPaymentApiUpdated)
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(onPageRedirectionRequired)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(onPinSetRedirection)

        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(onProfileUpdated)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(onMultiProfileList)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(onMultiProfileAdded)
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(onCastingPlayerPlayBackState)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(onCastingMediaUpdated)
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(onCastingConnectionState)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(onNotificationUpdated)
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(onRequestHomePageRefresh)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(onWatchResumeUpdated)
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(onAmountBurnedApiUpdated)
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(onAudioPlayBackStateUpdated)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(onEpisodeValueReceived)
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(onRequestShowCheckOutScreen)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(onUpdateProfilePicture)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(onPauseToAutoPlay)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(onUpdateGudsCount)
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(onAllPromosRedirection)
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(onUpdateAllPromosWatchedDuration)

        // The promo-stop flag depends on the host: false for a BasePlayerClass host, true for any
        // other non-null host, and false when onAttach recorded no BaseActivity.
        if (mActivity is BasePlayerClass) {
            Utils().sendPromoStopListener(mActivity, false)
        } else if (mActivity != null) {
            Utils().sendPromoStopListener(mActivity, true)
        } else {
            Utils().sendPromoStopListener(mActivity, false)
        }
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(showLoginOptionBottomSheet)
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(openRatingBottomSheet)
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(commonBottomSheetConfirmation)
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(updateLanguageSettings)
       LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(updateCouponAmount)
        Logger().logInfo(TAG, "On view destroyed")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each cast throws on a host that lacks the interface. The first failure is logged and
        // ends the chain, so listeners already assigned keep their values and later ones stay
        // unset.
        try {
            onClickActionReplaceFragment = this.activity as OnClickActionReplaceFragment
            onAudioPlayerClickedListener = this.activity as OnAudioPlayerClicked
            onClickEmptySeeAllStudioListener = this.activity as OnClickEmptySeeAll
            onClickSeeMoreMoviesListener = this.activity as OnClickSeeMore
        } catch (e: Exception) {
            Logger().logError(e)
        }

        // mActivity is recorded independently of whether the casts above succeeded.
        if(context is BaseActivity)
        {
            mActivity = context
        }
    }

    /**
     * When orientation and night mode change in the same configuration, only the orientation
     * baseline is updated. Example: from a portrait/NO baseline, a landscape/YES change records
     * landscape only. A later landscape/YES change then fails the orientation test, passes the
     * night-mode test and calls themeUpdate.
     */
    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)

        Logger().logInfo("ON-CONFIGURATION-CHANGED-FRAGMENT")
        val currentOrientation = configuration.orientation
        val nightMode = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Only LANDSCAPE or PORTRAIT counts as a new orientation. An UNDEFINED orientation falls
        // through to the night-mode check.
        if (defaultOrientationConfiguration != currentOrientation
            && (currentOrientation == Configuration.ORIENTATION_LANDSCAPE
                    || currentOrientation == Configuration.ORIENTATION_PORTRAIT)
        ) {
            defaultOrientationConfiguration = currentOrientation
        } else if ((nightMode == Configuration.UI_MODE_NIGHT_YES || nightMode == Configuration.UI_MODE_NIGHT_NO) && nightMode != defaultNightMode) {
            defaultNightMode = nightMode
            themeUpdate()
        }
    }

    private fun themeUpdate() {
        // onThemeUpdated runs only below API level Constants.TARGET_VERSION. On newer levels a
        // night-mode switch just updates the baseline.
        if (Build.VERSION.SDK_INT < Constants.TARGET_VERSION) {
            onThemeUpdated()
        }
    }

    open fun castingRefreshRequired() {
        Logger().logInfo("On request to refresh home page")
    }

    fun checkNetworkConnection() {
        // The fragment itself is the lifecycle owner, so updates arrive only while it is at least
        // STARTED and stop at DESTROYED. Each call adds another observer.
        networkConnection?.observe(this,Observer {
                isConnected ->
            if (!isConnected) {
                onNetworkUnavailable()
            } else {
                onNetworkAvailable()
            }
        })
    }

    // Open bottom sheet to show connecting to cast message
    fun openCastConnectionStateBottomSheet() {
        // The visibility flag lives on BottomSheetCasting's companion, so it is shared across all
        // fragments. It is set to true here and never cleared in this class, so later calls show
        // nothing until it is reset to false.
        if (!BottomSheetCasting.isBottomSheetVisible) {
            BottomSheetCasting.isBottomSheetVisible = true
            activity?.let {
                val supportFragmentManager: FragmentManager? = it.supportFragmentManager
                if (supportFragmentManager != null) {
                    // Uses the activity's fragment manager, so the sheet belongs to the activity
                    // rather than to this fragment.
                    bottomSheetFragment.show(supportFragmentManager, "BottomSheetConnectingCasting")
                }
            }
        }
    }

    /**
     * The base ignores isLoggedIn and always fires these requests. An override that skips super
     * loses them.
     */
    open fun onUserLoginSucceed(isLoggedIn: Boolean) {
        Utils().getUnreadNotificationCount()
        Utils().hitCoinBalanceApiRequest()
        Utils().hitBonusBasePlanAPi()
        sendTagToOneSignalAfterLogin()
        Utils().hitUsedDeviceAPi()
    }

    open fun onThemeUpdated() {
        Logger().logInfo("ON THEME UPDATED")

    }

    /**
     * The image receiver calls this in two shapes: a URL with file null, or an empty string with a
     * File.
     */
    open fun onMutiProfileImageUpdated(type: Int, img: String? = "", file: File? = null) {
        Logger().logInfo("ON THEME UPDATED")

    }

    /**
     * The login receiver discards this Boolean. The same holds for onFragmentCreated,
     * onWatchLaterUpdated, onFlicksUpdated and onPaymentApiUpdated.
     */
    open fun onInternetAvailable(): Boolean {
        Logger().logInfo("ON INTERENT CONNECTED")
        return true
    }

    open fun onAmountBurnedApiUpdated() {
        Logger().logInfo("On amount burned Api updated")

    }

    open fun onEpisodeValueUpdated(seasonId: String) {
        Logger().logInfo("On value updated")
    }


    open fun onRequestShowCheckOutScreen() {
        Logger().logInfo("On reqest show check out scree")

    }

    open fun onUpdateProfilePicture() {
        Logger().logInfo("On profile updated")
    }

    open fun onPauseToAutoPlay() {
        Logger().logInfo("On on pause to auto play")
    }

    open fun onUpdateGudsCount() {
        Logger().logInfo("On like count updated")
    }

    /**
     * position is -1 when the broadcast lacks redirection_position.
     */
    open fun onAllPromosTitleRedirection(position: Int) {
        Logger().logInfo("On title redirection")
    }

    /**
     * pin can be null, because the receiver forwards getStringExtra unchanged. The "" default
     * applies only to direct calls.
     */
    open fun onPinSetRedirection(pin : String?="") {
        Logger().logInfo("On title redirection")
    }

    /**
     * Receives 0 when promo_watched_duration is absent.
     */
    open fun onUpdateAllPromosWatchedDuration(position: Long) {
        Logger().logInfo("onUpdateAllPromosWatchedDuration")
    }

    open fun onFragmentCreated(): Boolean {
        Logger().logInfo("ON fragment created")
        return true
    }

    open fun onWatchLaterUpdated(): Boolean {
        Logger().logInfo("ON watch later updated")
        return true
    }

    open fun onFlicksUpdated(): Boolean {
        Logger().logInfo("ON flicks updated")
        return true
    }

    open fun onPaymentApiUpdated(): Boolean {
        Logger().logInfo("On Payment Api updated")
        return true
    }

    open fun onPageRedirectionRequired() {
        Logger().logInfo("On Payment Api updated")

    }

    open fun onProfileUpdated() {
        Logger().logInfo("On Profile Api updated")
    }

    open fun onMultiProfileList() {
        Logger().logInfo("On Profile Api List")
    }

    open fun onMultiProfileAdded() {
        Logger().logInfo("On Multi Profile Api updated")
    }

    open fun onNotificationUpdated() {
        Logger().logInfo("On Notification Api updated")
    }

    open fun showLoginOptionBottomSheet() {
        Logger().logInfo("On onShowLoginBottomSheet Api updated")
    }

    /**
     * Reached only with a non-null master_detail_id. Broadcasts without it are dropped.
     */
    open fun openRatingBottomSheet(id : String) {
        Logger().logInfo("openRatingBottomSheet")
    }
    /**
     * Called only when the POSITION extra is present.
     */
    open fun commonBottomSheetConfirmation(position : String) {
        Logger().logInfo("commonBottomSheetConfirmation")
    }

    open fun updateLanguageSettings() {
        Logger().logInfo("updateLanguageSettings")
    }

    private val onLoginSuccess: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // One action serves two roles. An intent carrying internet_handling, whatever its
            // value, only triggers onInternetAvailable. Any other intent is a login result:
            // isFrequentDevice runs only when is_logged_in_status is true, while
            // onUserLoginSucceed runs for true and false alike.
            if (intent.hasExtra("internet_handling")) {
                onInternetAvailable()
            } else {
                Log.e("Logging_function2", "toString()")

                if (intent.getBooleanExtra("is_logged_in_status", false)) {
                    DashboardBaseView.isFrequentDevice()
                }

                Log.e("Logging_function3", "" +  intent.getBooleanExtra("is_logged_in_status", false))

                onUserLoginSucceed(intent.getBooleanExtra("is_logged_in_status", false))

            }
        }
    }

    private val onPinSetRedirection: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
                onPinSetRedirection( intent.getStringExtra("redirection_pin"))
        }
    }

    private val onMultiImageUpdated: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // The presence of image_url selects the URL form. Otherwise the sender must put a File
            // in image_file, because the non-null cast throws when that extra is missing or of
            // another type.
            if (intent.hasExtra("image_url")) {
                onMutiProfileImageUpdated(
                    intent.getIntExtra("image_type", 0),
                    intent.getStringExtra("image_url")
                )
            } else {
                // image_type defaults to 0 in both branches.
                val type = intent.getIntExtra("image_type", 0)
                val file = intent.getSerializableExtra("image_file") as File
                onMutiProfileImageUpdated(type, "", file)

            }
        }
    }

    private val onCastingPlayerPlayBackState: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val playBackState = intent.getIntExtra("casting_player_state_value", -1)
            onCastingPlayerPlayBackState(playBackState)
        }
    }

    private val onCastingMediaUpdated: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onMetaDataUpdated()
        }
    }

    private val onCastingConnectionState: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val connectionState = intent.getIntExtra("casting_connection_state_value", -1)
            onCastingConnectionState(connectionState)
        }
    }

    private val onWatchLaterUpdated: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onWatchLaterUpdated()
        }
    }
    private val onFlicksUpdated: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onFlicksUpdated()
        }
    }

    private val onPaymentApiUpdated: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onPaymentApiUpdated()
        }
    }
    private val onPageRedirectionRequired: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onPageRedirectionRequired()
        }
    }
    private val onProfileUpdated: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onProfileUpdated()
        }
    }
    private val onMultiProfileList: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onMultiProfileList()
        }
    }

    private val onMultiProfileAdded: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onMultiProfileAdded()
        }
    }
    private val onNotificationUpdated: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onNotificationUpdated()
        }
    }

    private val onRequestHomePageRefresh: BroadcastReceiver = object : BroadcastReceiver() {
        // Forwards to castingRefreshRequired without reading the intent.
        override fun onReceive(context: Context?, intent: Intent) {
            castingRefreshRequired()
        }
    }

    private val onWatchResumeUpdated: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Only a non-empty id reaches onVideoWatchResumeUpdated, and the duration defaults to
            // 0.
            val videoId = intent.getStringExtra("VIDEO_ID").toString()
            val watchedDuration = intent.getLongExtra("watched_duration", 0)
            if (!TextUtils.isEmpty(videoId)) {
                onVideoWatchResumeUpdated(videoId, watchedDuration)
            }
        }
    }

    private val onAmountBurnedApiUpdated: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onAmountBurnedApiUpdated()
        }
    }


    private val onEpisodeValueReceived: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // A null SEASON_KEY is dropped rather than forwarded.
            val value = intent.getStringExtra("SEASON_KEY");
            if (value != null) {
                onEpisodeValueUpdated(value);
            }

        }
    }


    private val onRequestShowCheckOutScreen: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onRequestShowCheckOutScreen()

        }
    }

    private val onUpdateProfilePicture: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onUpdateProfilePicture()

        }
    }

    private val showLoginOptionBottomSheet: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            showLoginOptionBottomSheet()

        }
    }

    private val onPauseToAutoPlay: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onPauseToAutoPlay()

        }
    }


    private val onUpdateGudsCount: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onUpdateGudsCount()
        }
    }

    private val onAllPromosRedirection: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onAllPromosTitleRedirection(intent.getIntExtra("redirection_position", -1))
        }
    }

    private val onUpdateAllPromosWatchedDuration: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onUpdateAllPromosWatchedDuration(intent.getLongExtra("promo_watched_duration", 0))
        }
    }

    private val openRatingBottomSheet: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val masterDetailId= intent.getStringExtra("master_detail_id")
            if(masterDetailId!=null) {
                openRatingBottomSheet(masterDetailId)
            }
        }
    }

    private val updateLanguageSettings: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            updateLanguageSettings()
        }
    }

    private val onAudioPlayBackStateUpdated: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Reads AudioPlayerManager.playingStatus at delivery time, so the value reflects the
            // player's state then, not anything carried in the broadcast.
            playerCheck(if(AudioPlayerManager.playingStatus) 1 else 0)

        }
    }

    private val updateCouponAmount: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Both coupon_amount and coupon_text must be present, or nothing happens, and
            // coupon_deducted_amount defaults to 0. Example: amount "50" and some text with no
            // deducted extra calls updateCouponAmount("50", text, 0).
            val couponAmount= intent.getStringExtra("coupon_amount")
            if(couponAmount!=null) {
                val couponText= intent.getStringExtra("coupon_text")
                if(couponText!=null) {
                    updateCouponAmount(couponAmount,couponText,intent.getIntExtra("coupon_deducted_amount",0))
                }
            }
        }
    }

    private val commonBottomSheetConfirmation: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // A missing POSITION extra means the hook is not called.
            val position= intent.getStringExtra("POSITION")
            if(position!=null) {
                commonBottomSheetConfirmation(position)
            }
        }
    }

    private fun sendTagToOneSignalAfterLogin() {
        Utils().sendExtendedOneSignalTag()
    }

    open fun updateCouponAmount(couponAmount: String,couponText: String,couponDeductedAmount: Int) {
        Logger().logInfo("updateCouponAmount")
    }

    override fun onResume() {
        // The locale is applied before super.onResume runs. As in onCreate, this needs an attached
        // BaseActivity, because mActivity is dereferenced with !!.
        Log.e("OnremeFragment","onredume")
        DashboardBaseView.loadLocale()
        Utils().changeLocale(DashboardBaseView.language,activity?.applicationContext!!,mActivity!!)
        super.onResume()
    }
}
