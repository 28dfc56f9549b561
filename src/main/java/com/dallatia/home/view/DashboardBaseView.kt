package com.dallatia.home.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.Toast
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.transition.Slide
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseActivity
import com.dallatia.app.Constants
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.changepassword.view.ChangePasswordBaseView
import com.dallatia.common.ApiOnFailureFragment
import com.dallatia.common.InternetConnectionFragment
import com.dallatia.common.view.CommonDialogBottomSheet
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.ActivityDashboardBaseViewBinding
import com.dallatia.databinding.FragmentMeBinding
import com.dallatia.databinding.FragmentMoreBinding
import com.dallatia.databinding.FragmentStudioDetailBaseViewBinding
import com.dallatia.interfaces.OnAudioPlayerClicked
import com.dallatia.interfaces.OnClickActionReplaceFragment
import com.dallatia.language.LanguageSettingsBaseView
import com.dallatia.livestreaming.LiveStreamBaseView
import com.dallatia.login.LoginNewBottomSheet
import com.dallatia.me.view.AppSettings
import com.dallatia.me.view.categories.GoPremiumBaseView
import com.dallatia.me.view.categories.MoreBaseView
import com.dallatia.me.view.categories.MoviesBaseView
import com.dallatia.me.view.categories.OnClickSeeMore
import com.dallatia.me.view.friends.view.FriendsBaseView
import com.dallatia.me.view.managedevice.ManageDeviceFragment
import com.dallatia.me.view.myfollowingstudio.MyFollowingStudioBase
import com.dallatia.me.view.mygudpromos.MyGudPromosBaseView
import com.dallatia.me.view.myhistory.view.MyHistoryBaseView
import com.dallatia.me.view.paymenthistory.view.PaymentHistoryBaseView
import com.dallatia.model.Data
import com.dallatia.model.UserResponse
import com.dallatia.otp.OTPRepository
import com.dallatia.otp.view.EmailOtpBaseView
import com.dallatia.offlinedownload.view.DownloadsFragment
import com.dallatia.payment.view.SubscriptionFragment
import com.dallatia.playerhelper.AudioPlayerFragment
import com.dallatia.playerhelper.players.AudioPlayerManager
import com.dallatia.profile.view.MultiProfileBaseView
import com.dallatia.profile.view.ProfileBaseView
import com.dallatia.search.view.SearchFragment
import com.dallatia.studiodetailpage.view.OnClickEmptySeeAll
import com.dallatia.termsandservice.PrivacyAndPolicy
import com.dallatia.termsandservice.TermsOfService
import com.dallatia.watchlist.view.WatchListBaseView
import com.dallatia.webview.CalnenexUrlView
import com.dallatia.workmanagers.NetworkChangeWorker
import retrofit2.Call

/**
 * The main screen. The bottom tabs replace the content of tab_frame, the bottom of main_frame; every
 * other screen is added to main_frame on top of it with a back stack entry and hides the bottom navigation until getNavigationVisible
 * finds the back stack empty again. The drawer holds the fragment_me entries, and audioFrameLayout
 * the mini audio player.
 */
class DashboardBaseView : BaseActivity(), OnClickActionReplaceFragment, OnAudioPlayerClicked,
    OnClickEmptySeeAll, OnClickSeeMore {

    private lateinit var meBinding: FragmentMeBinding
    private var backPressedOnce = false

    companion object {
        /**
         * The binding of the running dashboard, read by fragments and callbacks that have no
         * activity reference.
         */
        lateinit var dashboardBaseView: ActivityDashboardBaseViewBinding
        // Kept under another field name: BaseActivity's instance field "language" would clash with a
        // static field of that name in this class.
        private var currentLanguage: String? = "en"
        var language: String?
            get() = currentLanguage
            set(value) { currentLanguage = value }
        var audioPlayerActive = false

        /**
         * True once the used-device report has gone out in this process; isFrequentDevice()
         * sends it when it has not.
         */
        @JvmField
        var isFrequentDevice = false

        /**
         * True while the subscription tab was opened from the bottom navigation; the payment
         * screens then only go back instead of popping the screens under them.
         */
        @JvmField
        var redirectionFromDashBoard = false

        fun setRedirectionFromDashBoard(redirectionFromDashBoard: Boolean) {
            this.redirectionFromDashBoard = redirectionFromDashBoard
        }

        fun loadLocale() {
            language = AppController.getStringPreference("language", "en")
        }

        fun isFrequentDevice() {
            if (!isFrequentDevice) {
                Utils().hitUsedDeviceAPi()
            }
        }

        fun slideDown(view: View) {
            val animate = TranslateAnimation(0f, 0f, 0f, view.height.toFloat())
            animate.duration = 500
            view.startAnimation(animate)
            view.visibility = View.GONE
        }

        private fun slideUp(view: View) {
            view.visibility = View.VISIBLE
            val animate = TranslateAnimation(0f, 0f, view.height.toFloat(), 0f)
            animate.duration = 500
            view.startAnimation(animate)
        }
    }

    /**
     * Property form of getNavigationVisible(), read as a statement by many back handlers.
     */
    val navigationVisible: Unit
        @JvmName("navigationVisibleProperty") get() = getNavigationVisible()

    /**
     * NetworkChangeWorker sends this once it has stored a fresh geo access key; the location
     * lookup then runs with that key and GeoLocationCallback stores the result.
     */
    private val onNetworkChanged: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            AppController.getRestClient()?.getCalneNexServices()
                ?.getGeoLocation(accessKey = NetworkChangeWorker.geoRestrictionKey)?.enqueue(GeoLocationCallback())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadLocale()
        Utils().changeLocale(language, applicationContext, this)
        dashboardBaseView = DataBindingUtil.setContentView(this, R.layout.activity_dashboard_base_view)
        meBinding = FragmentMeBinding.inflate(layoutInflater, dashboardBaseView.naviView, true)
        initDrawer()
        dashboardBaseView.bottomNavigationView.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.menu_home -> replaceFragment(ShocialFragment())
                R.id.menu_promos -> replaceFragment(PromoExoPlayerFragment())
                R.id.menu_search -> replaceFragment(SearchFragment())
                R.id.menu_subscribe -> {
                    redirectionFromDashBoard = true
                    SubscriptionFragment.newInstance(2, false)?.let { replaceFragment(it) }
                }
            }
            true
        }
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(onNetworkChanged, IntentFilter(Constants.KEY_NETWORK_CHANGED))
        reload_socail_user()
        getSubscriptionDetails()
        // Here rather than in the splash, which finishes at once: the update dialog needs an
        // activity that is still showing when the remote config arrives.
        Utils().checkForceUpdateRequired(this)
        if (savedInstanceState == null) {
            replaceFragment(ShocialFragment())
            redirectOfflineDownload(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        redirectOfflineDownload(intent)
    }

    /**
     * The download notification opens the dashboard with is_redirect_offline_download.
     */
    private fun redirectOfflineDownload(intent: Intent?) {
        if (intent?.getBooleanExtra("is_redirect_offline_download", false) == true) {
            DownloadsFragment.newInstance(true)?.let { onItemClicked(it) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onNetworkChanged)
    }

    /**
     * Shows a tab: every screen stacked above is dropped and the tab replaces the one in tab_frame.
     */
    fun replaceFragment(fragment: Fragment) {
        if (!supportFragmentManager.isStateSaved) {
            supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.tab_frame, fragment, fragment.javaClass.simpleName)
            .commitAllowingStateLoss()
        dashboardBaseView.bottomNavigationView.visibility = View.VISIBLE
    }

    override fun onItemClicked(fragment: Fragment) {
        dashboardBaseView.bottomNavigationView.visibility = View.GONE
        addFragment(fragment)
    }

    /**
     * The payment fragment is transparent and sits over the screen that asked for it.
     */
    override fun onItemPayment(fragment: Fragment) {
        addFragment(fragment)
    }

    override fun onItemClickedAddFragmentWithAnimationTransition(fragment: Fragment, bundle: Bundle?) {
        fragment.arguments = bundle
        onItemClicked(fragment)
    }

    private fun addFragment(fragment: Fragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragment.enterTransition = Slide(Gravity.END)
        fragment.exitTransition = Slide(Gravity.START)
        fragmentTransaction.add(R.id.main_frame, fragment, fragment.javaClass.simpleName)
        fragmentTransaction.addToBackStack(fragment.javaClass.simpleName)
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Called after a screen went back: the bottom navigation shows again once only the tab is
     * left in main_frame.
     */
    fun getNavigationVisible() {
        dashboardBaseView.bottomNavigationView.visibility =
            if (supportFragmentManager.backStackEntryCount == 0) View.VISIBLE else View.GONE
    }

    fun setBackPressedOnce(backPressedOnce: Boolean) {
        this.backPressedOnce = backPressedOnce
    }

    override fun onInternetFailure(message: String?) {
        Log.e("onconnect", "onInternetFailure")
        Handler(Looper.getMainLooper()).postDelayed({
            onItemClicked(
                InternetConnectionFragment
                    .newInstance()
            )
        }, 100)
    }

    override fun <T> onApiFailure(call: Call<T>) {
        Handler(Looper.getMainLooper()).postDelayed({
            onItemClicked(
                ApiOnFailureFragment
                    .newInstance(call)
            )
        }, 100)
    }

    /**
     * Back closes the drawer, then pops the stacked screens, then returns to the home tab; on the
     * home tab a second back within two seconds leaves the app.
     */
    override fun onBackPressed() {
        if (dashboardBaseView.drawer.isDrawerOpen(GravityCompat.START)) {
            dashboardBaseView.drawer.closeDrawer(GravityCompat.START)
        } else if (supportFragmentManager.backStackEntryCount > 0) {
            super.onBackPressed()
            getNavigationVisible()
        } else if (supportFragmentManager.findFragmentById(R.id.tab_frame) !is ShocialFragment) {
            // Selecting the item runs the tab listener, which shows the home feed.
            dashboardBaseView.bottomNavigationView.selectedItemId = R.id.menu_home
        } else if (backPressedOnce) {
            finish()
        } else {
            backPressedOnce = true
            Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show()
            Handler(Looper.getMainLooper()).postDelayed({ backPressedOnce = false }, 2000)
        }
    }

    fun openDrawer() {
        dashboardBaseView.drawer.openDrawer(GravityCompat.START)
    }

    /**
     * The drawer entries. Entries about the user's own data ask for a log-in first.
     */
    private fun initDrawer() {
        meBinding.rlHeaderProfile.setOnClickListener { openFromDrawer(ProfileBaseView(), true) }
        meBinding.multiProfileView.setOnClickListener {
            openFromDrawer(MultiProfileBaseView.newInstance(false, ""), true)
        }
        meBinding.rlMyHistorySection.setOnClickListener { openFromDrawer(MyHistoryBaseView(), true) }
        meBinding.rlMyWatchlistSection.setOnClickListener { openFromDrawer(WatchListBaseView(), true) }
        meBinding.rlDownloadsSection.setOnClickListener {
            DownloadsFragment.newInstance(true)?.let { openFromDrawer(it, true) }
        }
        meBinding.tvFollowingStudio.setOnClickListener { openFromDrawer(MyFollowingStudioBase(), true) }
        meBinding.rlPromoSection.setOnClickListener { openFromDrawer(MyGudPromosBaseView(), true) }
        meBinding.rlFriendsSection.setOnClickListener { openFromDrawer(FriendsBaseView.newInstance(), true) }
        meBinding.rlPaymentHistorySection.setOnClickListener {
            openFromDrawer(PaymentHistoryBaseView(), true)
        }
        meBinding.rlSettings.setOnClickListener { openFromDrawer(AppSettings(), true) }
        meBinding.rlManageDevice.setOnClickListener {
            openFromDrawer(ManageDeviceFragment.newInstance("", ""), true)
        }
        meBinding.rlPasswordSection.setOnClickListener {
            // With no password set yet, a reset code goes to the account's email and the reset sets one.
            val user = DatabaseHelper().currentUserDetails
            if (DatabaseHelper().loggedInStatus && user != null && user.setpassword == 0 && !user.email.isNullOrEmpty()) {
                dashboardBaseView.drawer.closeDrawer(GravityCompat.START)
                OTPRepository(UserResponse()).loginViaEmailOtp(user.email!!, "reset_otp")
                startActivity(Intent(this, EmailOtpBaseView::class.java).putExtra("Email", user.email)
                    .putExtra("OtpType", "reset_otp").putExtra("from_me_page", true))
            } else openFromDrawer(ChangePasswordBaseView(), true)
        }
        meBinding.rlMoreSection.setOnClickListener { openFromDrawer(MoreBaseView(), false) }
        meBinding.rlChannelSection.setOnClickListener { openFromDrawer(StudiosFragment(), false) }
        meBinding.rlCategorySection.setOnClickListener {
            MoviesBaseView.newInstance("1")?.let { openFromDrawer(it, false) }
        }
        meBinding.rlWebSeriesSection.setOnClickListener {
            MoviesBaseView.newInstance("2")?.let { openFromDrawer(it, false) }
        }
        meBinding.cvPremium.setOnClickListener { openFromDrawer(GoPremiumBaseView(), false) }
        meBinding.rlLiveStreaming.setOnClickListener { openFromDrawer(LiveStreamBaseView(), false) }
        meBinding.rlLanguage.setOnClickListener { openFromDrawer(LanguageSettingsBaseView(), false) }
        meBinding.rlPrivacyPolicy.setOnClickListener {
            CalnenexUrlView.newInstance(TermsOfService.pageUrl(PrivacyAndPolicy.PAGE))?.let { openFromDrawer(it, false) }
        }
        meBinding.rlLogoutSection.setOnClickListener {
            dashboardBaseView.drawer.closeDrawer(GravityCompat.START)
            CommonDialogBottomSheet.newInstance("logout", "")?.show(supportFragmentManager, "logout")
        }
    }

    private fun openFromDrawer(fragment: Fragment, isLoginRequired: Boolean) {
        dashboardBaseView.drawer.closeDrawer(GravityCompat.START)
        if (isLoginRequired && !DatabaseHelper().loggedInStatus) {
            LoginNewBottomSheet.newInstance("", "")?.show(supportFragmentManager, "add_to_album")
            return
        }
        onItemClicked(fragment)
    }

    /**
     * Fills the drawer header from the stored user; log-out shows only while logged in.
     */
    fun reload_socail_user() {
        val isLoggedIn = DatabaseHelper().loggedInStatus
        val user = if (isLoggedIn) DatabaseHelper().currentUserDetails else null
        meBinding.tvUserName.text = user?.firstName ?: getString(R.string.login)
        meBinding.rlLogoutSection.visibility = if (isLoggedIn) View.VISIBLE else View.GONE
        if (user?.profilePicture.isNullOrEmpty()) {
            meBinding.ivProfileImage.setImageResource(R.drawable.ic_profile_placeholder)
        } else {
            reloadtheImage(user?.profilePicture!!)
        }
    }

    fun reloadtheImage(profilePicture: String) {
        Utils.glideLoadCircularImage(
            this,
            "https://cdn.app-assets.example/$profilePicture",
            meBinding.ivProfileImage
        )
    }

    /**
     * SubscriptionDetailsCallback stores whether the user is subscribed on AppController.
     */
    fun getSubscriptionDetails() {
        AppController.getRestClient()?.getCalneNexServices()?.hitSubscriptionApiRequest()
            ?.enqueue(SubscriptionDetailsCallback())
    }

    override fun onUserLoginSucceed(isLoginScuceed: Boolean) {
        super.onUserLoginSucceed(isLoginScuceed)
        reload_socail_user()
        getSubscriptionDetails()
    }

    override fun onProfileUpdated() {
        super.onProfileUpdated()
        reload_socail_user()
    }

    override fun onProfileSelection() {
        super.onProfileSelection()
        reload_socail_user()
    }

    /**
     * The session was refused (LOGOUT_USER): the local data is cleared and the user told.
     */
    override fun logoutUser(mIsDeviceRestricted: Boolean, mShowToastMessage: Boolean) {
        super.logoutUser(mIsDeviceRestricted, mShowToastMessage)
        Utils.logoutUser(this, dashboardBaseView.root, false, mIsDeviceRestricted, mShowToastMessage)
    }

    /**
     * Opens the mini audio player in audioFrameLayout for the list the tile belongs to.
     */
    override fun onClickAudioPlayer(
        audioDetails: Data,
        homePageData: ArrayList<Data>,
        itemId: String?,
        position: Int,
        updateFrom: Int,
        currentPageNumber: Int,
        shocialAudioNextPageNumber: String?,
        totalPageNumber: Int
    ) {
        audioPlayerActive = true
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.audio_frame_layout,
                AudioPlayerFragment.newInstance(ArrayList<Data?>(homePageData), position)
            )
            .commitAllowingStateLoss()
        slideUp(dashboardBaseView.audioFrameLayout)
    }

    /**
     * A video is starting, so the mini audio player pauses.
     */
    override fun onClickedVideo() {
        if (audioPlayerActive) {
            AudioPlayerManager.playerPauseRequest()
        }
    }

    override fun onClickSeeAll(studioDetailBaseViewBinding: FragmentStudioDetailBaseViewBinding?) {
        // The studio page handles "see all" through its tab adapter.
        Logger().logInfo("onClickSeeAll")
    }

    override fun onClickSeeMore(studioDetailBaseViewBinding: FragmentMoreBinding) {
        // The more page handles "see more" through its tab adapter.
        Logger().logInfo("onClickSeeMore")
    }
}
