/*
 * Builds the home screen: a banner pager at the top, a toolbar with search, notification, language
 * and cast actions, and a vertical list of content rows filled from several view-model calls.
 * After a 1.5 s delay, loading runs as a chain of observers. For a logged-in user, continue
 * watching leads to the following call, which stores the promo and watch-list rows and asks for
 * home page 1. Each home page response then requests the next page until totalPage is reached.
 * Rows collect in two title-deduplicated lists, and the adapter gets both lists after every page.
 * Login changes reset the lists; theme, language, profile picture and connectivity events rebuild
 * the view by detaching and re-attaching the fragment, which restarts the chain.
 */
package com.dallatia.home.view

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.demono.AutoScrollViewPager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseActivity
import com.dallatia.app.BaseFragment
import com.dallatia.app.Constants
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.app.VideoCardType
import com.dallatia.casting.utils.CastingHelper
import com.dallatia.casting.view.BaseBottomSheetFragment
import com.dallatia.casting.view.BottomSheetStopCasting
import com.dallatia.casting.view.DeviceListBottomSheet
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.FragmentShocialBinding
import com.dallatia.databinding.HomePageBannerBinding
import com.dallatia.extentions.setImageResource
import com.dallatia.home.adapter.HomeTileAdapter
import com.dallatia.home.adapter.ShocialAdapter
import com.dallatia.home.model.HomeResponse
import com.dallatia.home.viewmodel.ShocialViewModel
import com.dallatia.home.viewmodelfactory.ShocialViewModelFactory
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.language.LanguageSettingsBaseView
import com.dallatia.login.LoginNewBottomSheet
import com.dallatia.model.Data
import com.dallatia.reeliesdrama.DallatiaDaramaActivity
import com.dallatia.search.view.SearchFragment
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.shodetailpage.model.Response
import com.dallatia.shodetailpage.view.DetailsViewModel
import com.dallatia.shodetailpage.view.DetailsViewModelFactory
import com.dallatia.studiodetailpage.view.StudioDetailBaseViewFragment
import com.dallatia.viewpagerdotsindicator.SpringDotsIndicator
import com.dallatia.views.ProgressDialogDarkBackground

/**
 * Handles clicks from adapter items and from its own toolbar views. It also follows scrolling of
 * the outer NestedScrollView and listens to banner page events. All paging state lives in fields
 * that updateApiData and the rebuild paths set back to page 1.
 */
class ShocialFragment : BaseFragment(), OnClickActionAdapterItem, View.OnClickListener, NestedScrollView.OnScrollChangeListener, ViewPager.OnPageChangeListener {
    /**
     * Assigned in onCreateView, so every method that touches views needs a created view; each
     * detach/attach rebuild replaces it with a new binding.
     */
    private lateinit var fragmentShocialBinding: FragmentShocialBinding
    private lateinit var shocialViewModel: ShocialViewModel
    private lateinit var socialAdapter: ShocialAdapter
    /**
     * Cached copy of the stored login state. It is refreshed in the delayed start, on the
     * notification click and in onUserLoginSucceed. The scroll handler and the coin-section click
     * read this cached value.
     */
    private var isUserLoggedIn = false
    /**
     * Set from the profile response; onScrollChange reads it to decide whether the invite strip
     * may be shown.
     */
    var inviteMsg: String? = null
    /**
     * When this holds a non-empty message and the renewal preference is not set, the profile
     * observer leaves the invite strip's visibility unchanged.
     */
    var subscriptionExpiryInfo: String? = null
    /**
     * Taken from each home page response and compared with pageNumber, both to stop paging and to
     * spot the last page.
     */
    private var totalPage: Int? = 0
    /**
     * Number of the home page being handled. It starts at 1, is set back to 1 by every reset path
     * and by the continue-watching and private-screening observers, and goes up by one after each
     * successful home page.
     */
    private var pageNumber = 1
    private lateinit var progressLoading: ProgressDialogDarkBackground
    /**
     * Holds every row, including continue watching and special screening; its size alone decides
     * whether the empty view is shown.
     */
    private var apiUpdatedData = ArrayList<Data>()
    /**
     * Slug of the first trending studio; while it is empty, clicks on layout_one and layout_two do
     * nothing.
     */
    private var trendingStudioSlug = ""
    /**
     * Holds only home page rows plus the promo and watch-list rows, never the continue-watching or
     * special-screening rows.
     */
    private var apiShocialData = ArrayList<Data>()
    /**
     * Following response kept until the last home page arrives, when its promo and watch-list rows
     * are appended.
     */
    private var homePageApi: Response? = null

    private var detailsViewModelFactory: DetailsViewModelFactory? = null
    private var detailsViewModel: DetailsViewModel? = null
    /**
     * Starts as a plain instance that is never shown, so the first visibility check in
     * openLoginBottomSheet passes; each opened login sheet replaces it.
     */
    private var detailLoginBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    private var showBasePlan: Boolean = false
    /**
     * True from onViewCreated until the next onResume, so that resume skips its own request while
     * the delayed first request is still pending.
     */
    private var viewJustCreated = false

    /**
     * Runs on first display and again after every detach/attach rebuild, each time with a fresh
     * binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentShocialBinding = FragmentShocialBinding.inflate(inflater, container, false)
        return fragmentShocialBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered for the lifetime of the view and removed in onDestroyView, so each rebuild
        // holds exactly one registration; every KEY_NOTIFICATION broadcast only refreshes the
        // badge.
        LocalBroadcastManager.getInstance(mActivity!!)
            .registerReceiver(onNotificationStatusReceived, IntentFilter(Constants.KEY_NOTIFICATION))
        addBadge()
        viewJustCreated = true
        val factory = ShocialViewModelFactory()
        // Scoped to the fragment rather than its view, so the same ShocialViewModel outlives
        // detach/attach rebuilds while the observers below are registered again for each new view.
        shocialViewModel = ViewModelProvider(this, factory)[ShocialViewModel::class.java]
        progressLoading = ProgressDialogDarkBackground(view.context)
        fragmentShocialBinding.searchTagFlicks.setOnClickListener(this)
        fragmentShocialBinding.profileSection.setOnClickListener(this)
        fragmentShocialBinding.ivNotificationBell.setOnClickListener(this)
        fragmentShocialBinding.ivLanguageSettings.setOnClickListener(this)
        fragmentShocialBinding.ivCasting.setOnClickListener(this)

        // Created only while attached; otherwise the field stays null, hence the safe calls on
        // detailsViewModel.
        if (isAdded) {
            detailsViewModelFactory = DetailsViewModelFactory()
            detailsViewModel = ViewModelProvider(this, detailsViewModelFactory!!)[DetailsViewModel::class.java]
        }

        if (AppController.castingSupportStatus == true) {
            fragmentShocialBinding.ivCasting.visibility = View.GONE
        } else {
            fragmentShocialBinding.ivCasting.visibility = View.GONE
        }

        // Sets the cast icon for the connection state at creation time; later changes arrive
        // through onCastingConnectionState.
        fragmentShocialBinding.toolbar.findViewById<ImageView>(R.id.iv_casting).setImageResource(
            if(CastingHelper.isCastConnectionEnabled()) R.drawable.ic_cast_blue else R.drawable.ic_cast
        )
        isUserLoggedIn = DatabaseHelper().loggedInStatus
        // Keeps up to 150 off-screen row views ready instead of rebinding them when they scroll
        // back in.
        fragmentShocialBinding.rvShocial.setItemViewCacheSize(150)
        fragmentShocialBinding.rvShocial.layoutManager =
            LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        // With nested scrolling off, the outer NestedScrollView does the scrolling, and its scroll
        // events reach onScrollChange.
        fragmentShocialBinding.rvShocial.isNestedScrollingEnabled = false
        // The !! requires the base class to have set onAudioPlayerClickedListener before this
        // point; updateApiData builds the adapter the same way.
        socialAdapter = ShocialAdapter(
            context,
            arrayListOf(),
            this.onAudioPlayerClickedListener!!,
            this,mActivity?.supportFragmentManager
        )
        fragmentShocialBinding.rvShocial.adapter = socialAdapter
        // The banner shimmer runs until the banner observer receives any response.
        startBannerShimmer()
        shocialViewModel.hitHomeBannerApi()
        shocialViewModel.hitUserProfileApiResponse()
        shocialViewModel.hitTrendingStudios()
        // These observers form the load chain: continue watching and private screening lead to the
        // following call, the following call leads to home page 1, and each home page leads to the
        // next one.
        onInitFollowingDataApiResponse()
        onInitHomePageApiResponse()
        onInitCoinBalanceApiObserver()
        getBannerDetailsObserver()
        getUserProfileResponse()
        initContinueWatchingShocialObserver()
        initPrivateScreeningShocialObserver()
        initTrendingStudioObserver()

        // The login state is re-read after a short delay before the first page is requested
        if (!isUserLoggedIn) {
            Handler(Looper.getMainLooper()).postDelayed({
                isUserLoggedIn = DatabaseHelper().loggedInStatus
                // The logged-in path starts at continue watching, so that row is collected before
                // the home pages. The logged-out path asks for page 1 directly and skips the
                // following call, so no promo or watch-list rows are added.
                if (isUserLoggedIn) {
                    fragmentShocialBinding.parent.visibility = View.VISIBLE
                    fragmentShocialBinding.emptyShocial.visibility = View.GONE
                    fragmentShocialBinding.rvShocial.visibility = View.VISIBLE
                    startInitialShocialShimmer()
                    shocialViewModel.hitContinueWatchApi("", "onViewCreated")

                } else {
                    shocialViewModel.hitHomePageTileListItemApi(1, "viewCreated else")

                }
            }, 1500)

        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                isUserLoggedIn = DatabaseHelper().loggedInStatus
                if (isUserLoggedIn) {
                    fragmentShocialBinding.parent.visibility = View.VISIBLE
                    fragmentShocialBinding.emptyShocial.visibility = View.GONE
                    fragmentShocialBinding.rvShocial.visibility = View.VISIBLE
                    startInitialShocialShimmer()
                    shocialViewModel.hitContinueWatchApi("", "onViewCreated")

                } else {
                    shocialViewModel.hitHomePageTileListItemApi(1, "viewCreated else")

                }

            }, 1500)

        }
        AppController.storeStringPreference("profilepage","no")
        // The outer scroll container reports its scroll position to onScrollChange, which shows or
        // hides the invite strip.
        fragmentShocialBinding.parent.setOnScrollChangeListener(this)
    }

    /**
     * Rebuilds the view: detaching and then attaching destroys and recreates it, so onViewCreated
     * and onResume run again and the whole load restarts. commitAllowingStateLoss lets this run
     * even after state has been saved, and any exception is ignored.
     */
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        try {
            // The two view-model reset calls run before the rebuild, so the observers registered
            // afterwards attach to the reset view model.
            shocialViewModel.removeDefaultValueInFirstApiRequest()
            shocialViewModel.removeDefaultValueInContinueWatching()
            pageNumber = 1
            parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
            parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
        } catch (_: Exception) {
        }
    }

    /**
     * Only state 2 shows the blue cast icon. States 0, 3 and 4 show the plain icon, and state 1
     * shows the plain icon and also opens the connection-state sheet, logging any failure. Any
     * other value changes nothing.
     */
    override fun onCastingConnectionState(connectionState: Int) {
        super.onCastingConnectionState(connectionState)
        when(connectionState) {
            0 -> {
                fragmentShocialBinding.toolbar.findViewById<ImageView>(R.id.iv_casting).setImageResource(R.drawable.ic_cast)
            }
            1 -> {
                try {
                    fragmentShocialBinding.toolbar.findViewById<ImageView>(R.id.iv_casting).setImageResource(R.drawable.ic_cast)
                    openCastConnectionStateBottomSheet()
                } catch (e : Exception) {
                    Logger().logError(e)
                }

            }
            2 -> {
                fragmentShocialBinding.toolbar.findViewById<ImageView>(R.id.iv_casting).setImageResource(R.drawable.ic_cast_blue)
            }
            3 -> {
                fragmentShocialBinding.toolbar.findViewById<ImageView>(R.id.iv_casting).setImageResource(R.drawable.ic_cast)
            }
            4 -> {
                fragmentShocialBinding.toolbar.findViewById<ImageView>(R.id.iv_casting).setImageResource(R.drawable.ic_cast)
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated; without it, each rebuild would leave one
        // more receiver registered.
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(onNotificationStatusReceived)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // onResume follows onViewCreated, so this clear normally runs before the delayed first
        // request fires 1500 ms later. Later resumes request the first page again themselves.
        updateApiData()
        // On the first resume after a view is created, the delayed start in onViewCreated makes
        // the request. Any other resume reloads from page 1, through continue watching when logged
        // in and straight to the home pages otherwise.
        if (viewJustCreated) {
            viewJustCreated = false
        } else if (DatabaseHelper().loggedInStatus) {
            shocialViewModel.hitContinueWatchApi("", "onResume")
        } else {
            shocialViewModel.hitHomePageTileListItemApi(1, "onResume")
        }
        AppController.storeStringPreference("subscritption","no")
        DashboardBaseView.dashboardBaseView.bottomNavigationView.menu.findItem(R.id.menu_home).isChecked = true
    }

    /**
     * Routes clicks by view id. Ids with no branch do nothing, and so does a coin-section click by
     * a logged-in user.
     */
    override fun onClick(v: View?) {
        // Forces the soft keyboard open before SearchFragment is shown.
        if (v?.id == R.id.search_tag_flicks || R.id.search_tag == v?.id || v?.id == R.id.iv_search) {
            (activity?.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager).toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                0
            )
            onItemClicked(SearchFragment())

        } else if (v?.id == R.id.cl_coin_section) {
            // Only a logged-out user gets a reaction here: the login sheet, after which the
            // handler returns.
            if (!isUserLoggedIn) {
                val addPurchaseListBottomSheet = LoginNewBottomSheet.newInstance("", "")!!
                addPurchaseListBottomSheet.show(
                    mActivity!!.supportFragmentManager, "add_to_album"
                )
                return

            }
        } else if (v?.id == R.id.layout_one || v?.id == R.id.layout_two) {
            // The slug comes from the trending-studio response; until that arrives it is empty and
            // the click is ignored.
            if (!TextUtils.isEmpty(trendingStudioSlug)) {
                val i = Intent().putExtra(Constants.INTENT_KEY_SLUG, trendingStudioSlug)
                onItemClicked(StudioDetailBaseViewFragment.newInstance(trendingStudioSlug)!!)
            }
        } else if (R.id.profile_section == v?.id) {
            Log.e("profile_section", "profile_section")
            // Opens the drawer only when the host activity is a DashboardBaseView.
            if (activity is DashboardBaseView) {
                (activity as DashboardBaseView).openDrawer()
            }
        }else if (v?.id == R.id.iv_notification_bell) {
            onClickNotificationIcon()

        } else if (v?.id == R.id.iv_language_settings) {
            onItemClicked(LanguageSettingsBaseView())

        } else if (v?.id == R.id.iv_casting) {
            playerCasting()
        }
    }

    private fun doWatchList() {
        val isLoggedIn = DatabaseHelper().loggedInStatus
        if (isLoggedIn) {
            val hashMap = HashMap<String, String>()
            hashMap["master_details_id"] = "6708c7c05dc4de3e26ac5760"
            hashMap["studio_id"] = "66f5574fbb4b54a1c24f217e"
            detailsViewModel?.hitWatchLaterApi(hashMap)
        } else {
            detailsViewModel?.hitRemoveWatchLater("6708c7c05dc4de3e26ac5760")
        }
    }

    /**
     * With an active cast connection this offers to stop casting; otherwise it opens the device
     * list. Neither sheet shows if the fragment has no activity.
     */
    private fun playerCasting() {
        if (CastingHelper.isCastConnectionEnabled()) {
            val bottomSheetStopCasting: BaseBottomSheetFragment = BottomSheetStopCasting()
            activity?.supportFragmentManager?.let { bottomSheetStopCasting.show(it,"BottomSheetStopCasting") }
        } else {
            val deviceList: BaseBottomSheetFragment = DeviceListBottomSheet()
            activity?.supportFragmentManager?.let { deviceList.show(it,"DeviceListBottomSheet") }
        }
    }

    /**
     * Re-reads the stored login state instead of trusting the cached flag. When logged in, it
     * clears every notification the app has posted before opening NotificationFragment; otherwise
     * it shows the login sheet.
     */
    private fun onClickNotificationIcon() {

        isUserLoggedIn = DatabaseHelper().loggedInStatus
        if (isUserLoggedIn) {
            val nm =
                mActivity?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            nm.cancelAll()
            onItemClicked(NotificationFragment())
        } else {
            val addPurchaseListBottomSheet = LoginNewBottomSheet.newInstance("", "")!!
            addPurchaseListBottomSheet.show(
                mActivity!!.supportFragmentManager, "add_to_album"
            )

        }
    }
    // Method to Add The Red Badge On Icon
    private fun addBadge() {
        // Only the first notificationStatus entry counts: a count of 3 shows the badge, while 0, a
        // null result or an empty result hides it.
        val notificationStatus = DatabaseHelper().notificationStatus
        if (notificationStatus?.isNotEmpty() == true) {
            if (notificationStatus[0].notificationCount > 0) {
                fragmentShocialBinding.ivBatchIcon.visibility = View.VISIBLE
            } else {
                fragmentShocialBinding.ivBatchIcon.visibility = View.GONE
            }
        } else {
            fragmentShocialBinding.ivBatchIcon.visibility = View.GONE
        }

    }

    /**
     * Acts only on HTTP 200. A missing response or isCoinsCredited makes a !! throw inside the
     * try; the exception is ignored and no coin balance is stored.
     */
    private fun onInitCoinBalanceApiObserver() {
        shocialViewModel.getCoinBalance().observe(viewLifecycleOwner) {
            if (it?.errorResponse?.code() == 200) {
                try {
                    val response = it.data?.response
                    showBasePlan = response?.isCoinsCredited!! as Boolean
                    DatabaseHelper().insertUserCoinAfterPayment(response!!.coinBalance)
                } catch (_: Exception) {
                }
            }
        }
    }

    private fun getBannerDetailsObserver() {
        // Every emission ends the banner shimmer, but only an HTTP 200 makes the scroll container
        // visible and builds the pager.
        shocialViewModel.getHomeBannerResponse().observe(viewLifecycleOwner) {
            if (it?.errorResponse?.code() == 200) {
                stopBannerShimmer()
                fragmentShocialBinding.parent.visibility = View.VISIBLE
                getBannerSectionForEmptyData(
                    fragmentShocialBinding.bannerShocial, fragmentShocialBinding.indicatorBanner,it.data
                )
            } else {
                stopBannerShimmer()
            }
        }
    }

    private fun getUserProfileResponse() {
        // Acts only on HTTP 200 with a body whose error flag is false; every other code is
        // ignored.
        shocialViewModel.getUserProfileResponse().observe(viewLifecycleOwner) {
            when (it?.errorResponse?.code()) {
                200 -> {
                    if (it.errorResponse!!.body() != null && !it.errorResponse!!.body()!!.error!!) {
                        inviteMsg = it.data?.response?.inviteMsg
                        subscriptionExpiryInfo = it.data?.response?.subscriptionInfo?.message
                        // Holds whether the invite strip was dismissed earlier; the close button
                        // below sets this preference.
                        var i = AppController.getBooleanPreference("KEY_IS_INVITE_HOME_DIALOG")
                        // Both episode counts are stored on AppController for use outside this
                        // fragment.
                        AppController.free_episode_count = it.data?.response?.free_episode_count
                        AppController.watched_episode_count = it.data?.response?.watched_episode_count
                        Log.e("EPLOCK","getUserProfileResponse - free_episode_count:"+AppController.free_episode_count)
                        Log.e("EPLOCK","getUserProfileResponse - watched_episode_count:"+AppController.watched_episode_count)
                        // The invite strip is decided only when there is no subscription message
                        // or the renewal preference is set; otherwise its visibility stays as it
                        // was. Example: a non-empty inviteMsg with no earlier dismissal shows the
                        // strip, and an empty one hides it.
                        if (subscriptionExpiryInfo == null || subscriptionExpiryInfo == "" || AppController.getBooleanPreference("KEY_IS_RENEWALE_HOME_DIALOG") == true) {
                            if (inviteMsg == null || inviteMsg == "") {
                                fragmentShocialBinding.dumpSpaceHome?.visibility = View.GONE
                                fragmentShocialBinding.inviteHome?.visibility = View.GONE

                            } else if (i!=true){
                                fragmentShocialBinding.inviteHomeTxt?.text = inviteMsg.toString()
                                fragmentShocialBinding.dumpSpaceHome?.visibility = View.GONE
                                fragmentShocialBinding.inviteHome?.visibility = View.VISIBLE
                                // Closing hides the strip and stores the dismissal, so later
                                // profile responses and onScrollChange keep it hidden.
                                fragmentShocialBinding.inviteHomeClose?.setOnClickListener {
                                    fragmentShocialBinding.dumpSpaceHome?.visibility = View.GONE
                                    fragmentShocialBinding.inviteHome?.visibility = View.GONE
                                    AppController.storeBooleanPreferenceInviteHome(true)
                                }
                            } else {
                                fragmentShocialBinding.dumpSpaceHome?.visibility = View.GONE
                                fragmentShocialBinding.inviteHome?.visibility = View.GONE
                            }

                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    private fun redirectToHome() {
        val i = Intent("LOGOUT_USER")
        i.setPackage(AppController.instance.packageName)
        i.putExtra("device_restricted", true)
        if (DatabaseHelper().userAccessToken != null && DatabaseHelper().userAccessToken?.isNotEmpty()!!) {
            i.putExtra("show_toast_message", false)
        }
        context?.let {
            LocalBroadcastManager.getInstance(
                it
            ).sendBroadcast(i)
        }

        if (DatabaseHelper().userAccessToken != null && DatabaseHelper().userAccessToken?.isNotEmpty()!!) {
            DatabaseHelper().updateAccessToken("")
            val i = Intent(context, DashboardBaseView::class.java)
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context?.startActivity(i)
        }
    }
    

    private fun initTrendingStudioObserver() {
        // On HTTP 200, keeps the first studio's slug; an empty or missing studio list leaves the
        // previous slug in place.
        shocialViewModel.getTrendingStudios().observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.errorResponse?.code() == 200) {
                    val studios = it.data?.let { searchResult ->
                        searchResult.response?.trendingShoSeries?.studio
                    }
                    if (!studios.isNullOrEmpty()) {
                        trendingStudioSlug = studios[0].slug

                    }
                }
            }
        }
    }

   
    private fun initContinueWatchingShocialObserver() {
        // Every emission sets pageNumber back to 1. An HTTP 200 records the continue-watching row
        // when the list is non-empty and sets the shared flag. Every finished request then moves
        // on to the following call; LOADING emissions only reset the page.
        shocialViewModel.getContinueWatchResponse().observe(viewLifecycleOwner) {
            Logger().logInfo("on_continue_watch_triggerd")
            if (it != null) {
                pageNumber = 1
                if (it.errorResponse?.code() == 200) {
                    // Continue watching is shown first on the screen
                    val continueWatchingApiData = it.data?.response?.flicksData
                    if (continueWatchingApiData!!.isNotEmpty()) {
                        isContinueWatchingPresent = true
                        continueWatchingSuccessResponse(continueWatchingApiData, it)
                    } else {
                        isContinueWatchingPresent = false
                    }

                    //Hit Shocial Following Api
                    shocialViewModel.hitShocialFollowingApi(true,"initContinueWatchingShocialObserver 200")


                } else {
                    // A failed request still continues the chain, so the home pages load without a
                    // continue-watching row.
                    if (it.status != Resource.ErrorStatus.LOADING) {
                        isContinueWatchingPresent = false
                        shocialViewModel.hitShocialFollowingApi(true,"initContinueWatchingShocialObserver 200 else")
                    }
                }
            }
        }
    }

    private fun initPrivateScreeningShocialObserver() {
        // Follows the same pattern as continue watching, but an empty list adds no row and leaves
        // isContinueWatchingPresent unchanged.
        shocialViewModel.getPrivateScreeningResponse().observe(viewLifecycleOwner) {
            Logger().logInfo("on_private_screening_triggerd")
            if (it != null) {
                pageNumber = 1
                if (it.errorResponse?.code() == 200) {

                    val privateScreeningData = it.data?.response?.flicksData
                    if (privateScreeningData!!.isNotEmpty()) {
                        privateScreeningSuccessResponse(privateScreeningData, it)
                    }

                    //Hit Shocial Following Api
                    shocialViewModel.hitShocialFollowingApi(true,"initPrivateScreeningShocialObserver 200")


                } else {
                    if (it.status != Resource.ErrorStatus.LOADING) {

                        //Hit Shocial Following Api
                        shocialViewModel.hitShocialFollowingApi(true,"initPrivateScreeningShocialObserver 200 else")
                    }
                }
            }
        }
    }

    /**
     * Counts calls to continueWatchingSuccessResponse for its log line only.
     */
    var loop = 0
    /**
     * Returns an empty string for every instance instead of the Fragment default text.
     */
    override fun toString(): String {
        return ""
    }



    /**
     * Turns the first list item into the row holder. It gets TILE_TYPE_ZERO, apiType 1, the paging
     * numbers and, as its data, the whole flicksData list, so this one entry carries every
     * continue-watching item. The row goes into apiUpdatedData only, and only when its title is
     * non-empty and not already present.
     */
    private fun continueWatchingSuccessResponse(continueWatchingApiData: List<Data>, response: Resource<HomeResponse>) {
        Log.e("continue_watch","loop:"+loop++)
        try {
            continueWatchingApiData[0].type = HomeTileAdapter.TILE_TYPE_ZERO
            continueWatchingApiData[0].pid = ""
            continueWatchingApiData[0].apiType = 1

            // Missing paging values fall back to 0, an empty string and an empty list.
            continueWatchingApiData[0].totalPages = response.data?.response?.flicksTotalPages ?: 0
            continueWatchingApiData[0].nextPage = response.data?.response?.flicksNextPage ?: ""
            continueWatchingApiData[0].total = response.data?.response?.flicksTotal ?: 0
            continueWatchingApiData[0].data = response.data?.response?.flicksData ?: emptyList()

            if (continueWatchingApiData.isNotEmpty()) {
                val data = continueWatchingApiData[0]
                if (!TextUtils.isEmpty(data.title)) {
                    // Example: a second continue-watching response with no reset in between finds
                    // the same title and adds nothing, so the earlier row object stays until the
                    // lists are cleared.
                    if (!checkDuplicate(apiUpdatedData, data.title)) {
                        Log.d("continue_watch", "Adding new item - title: ${data.title}")
                        apiUpdatedData.add(data)
                    } else {
                        Log.d("continue_watch", "Duplicate found - title: ${data.title}")
                    }
                } else {
                    Log.e("continue_watch", "Cannot add item - title is empty or null")
                }
            } else {
                Log.e("continue_watch", "continueWatchingApiData is empty")
            }

        } catch (e: Exception) {
            Log.e("continue_watch","Exception:"+e)
        }
    }

    /**
     * Builds a row the same way, but with the fixed title "Special Screening", so deduplication
     * keeps at most one such row in apiUpdatedData until the lists are cleared. Missing response
     * data makes a !! throw; the exception is swallowed and no row is added.
     */
    private fun privateScreeningSuccessResponse(privateScreeningApiData: List<Data>, response: Resource<HomeResponse>) {
        try {
            privateScreeningApiData[0].title = "Special Screening"
            privateScreeningApiData[0].type = HomeTileAdapter.TILE_TYPE_PRIVATE
            privateScreeningApiData[0].apiType = 1
            privateScreeningApiData[0].totalPages = response.data!!.response.flicksTotalPages
            // Unlike continue watching, nextPage here comes from the response's next field turned
            // into text.
            privateScreeningApiData[0].nextPage = response.data!!.response.next.toString()
            privateScreeningApiData[0].total = response.data!!.response.flicksTotal
            privateScreeningApiData[0].data = response.data!!.response.flicksData


            if (!checkDuplicate(apiUpdatedData, privateScreeningApiData[0].title)) {
                apiUpdatedData.add(privateScreeningApiData[0])
            }
        } catch (e: Exception) {
        }
    }

    private fun onInitFollowingDataApiResponse() {
        // On HTTP 200, keeps the response for checkPageNumber and starts the home pages at 1.
        // ERROR and FAILURE go through errorView, which also requests page 1. Other statuses, such
        // as LOADING, do nothing.
        shocialViewModel.getShocialFollowingApiResponse().observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.errorResponse?.code() == 200) {
                    homePageApi = it.data?.response
                    shocialViewModel.hitHomePageTileListItemApi(1  , "onInitFollowingDataApiResponse")
                } else {
                    if (it.status == Resource.ErrorStatus.ERROR) {
                        errorView()
                    } else if (it.status == Resource.ErrorStatus.FAILURE) {
                        errorView()
                    }
                }
            }
        }

    }

    /**
     * Stops the list shimmer so the screen is not left loading, then continues the chain without
     * the following data.
     */
    private fun errorView() {
        stopInitialShocialShimmer()
        shocialViewModel.hitHomePageTileListItemApi(1  , "errorView")
    }

    private fun onInitHomePageApiResponse() {
        // Handles each home page in turn: it appends the page's rows, refreshes the adapter, then
        // requests the next page itself. Example with totalPage 3: the page 1 response raises
        // pageNumber to 2 and requests page 2, page 2 requests page 3, and after page 3 pageNumber
        // is 4, so paging stops. The next request is also skipped while
        // ShocialAdapter.isHomeLoadingRequired is true.
        shocialViewModel.getSocialApiResponse().observe(viewLifecycleOwner) {
            if (it != null) {
                // Schedules a 10 s fallback that hides the list shimmer; this happens on every
                // emission, errors included.
                stopShimmerAfterSeconds()
                if (it.errorResponse?.code() == 200) {
                    val homePageApiResponse = it.data?.response?.resData
                    totalPage = it.data?.response?.totalPages
                    if (!homePageApiResponse.isNullOrEmpty()) {
                        checkHomepageResponse(homePageApiResponse)
                    }

                    // Runs before the increment, so pageNumber still names the page that was just
                    // received.
                    pageNumberToStopShimmer()

                    pageNumber += 1

                    if (pageNumber <= totalPage!! && !ShocialAdapter.isHomeLoadingRequired) {
                        shocialViewModel.hitHomePageTileListItemApi(pageNumber , "pageNumber:${pageNumber}:onInitHomePageApiResponse 200")
                    }
                } else if (it.status == Resource.ErrorStatus.ERROR && it.errorResponse?.code() != 401) {
                    Log.e("shocialfirstcall",  "error")
                    Log.e("shocialfirst",  it.toString())
                    stopInitialShocialShimmer()
                    Utils.onSuccessError(
                        fragmentShocialBinding.root,
                        requireActivity(),
                        it.errorResponse!!
                    )
                    setEmptyView()
                } else if (it.status == Resource.ErrorStatus.FAILURE) {
                    Log.e("shocialfirstcall",  it.toString())
                    Log.e("shocialfirstcall", "failure")
                    stopInitialShocialShimmer()
                    checkInternet()
                }
            }
        }

    }

    /**
     * Hides the list shimmer 10 s later, but only if it is still visible by then.
     */
    private fun stopShimmerAfterSeconds() {
        Handler().postDelayed({
            if (fragmentShocialBinding.shocialShimmer.visibility == View.VISIBLE) {
                fragmentShocialBinding.shocialShimmer.stopShimmer()
                fragmentShocialBinding.shocialShimmer.visibility = View.GONE
            }
        }, 10000)
    }

    /**
     * Every page refreshes the list through setEmptyView; the first page also ends the initial
     * shimmer.
     */
    private fun pageNumberToStopShimmer() {
        if (pageNumber == 1) {
            //Hide InitialShimmer
            stopInitialShocialShimmer()
            setEmptyView()
        } else {
            setEmptyView()
        }
    }

    /**
     * With no network, the host is told through onInternetFailure; with a network, the current
     * list is made visible.
     */
    private fun checkInternet() {
        if (!Utils.checkNetConnection(requireContext())) {
            onClickActionReplaceFragment?.onInternetFailure("No internet connection")
        } else {
            fragmentShocialBinding.rvShocial.visibility = View.VISIBLE
        }
    }

    /**
     * Rows whose data list is empty are skipped. Each other row goes into both lists unless a row
     * with the same title is already there. Example: if page 2 repeats a title from page 1, that
     * row is dropped from both lists. The last-page promo check runs after the loop.
     */
    private fun checkHomepageResponse(homePageApiResponse: ArrayList<Data>) {
        for (i in 0 until homePageApiResponse.size) {
            if (homePageApiResponse[i].data.isNotEmpty()) {
                if (!checkDuplicate(apiUpdatedData, homePageApiResponse[i].title)) {
                    apiUpdatedData.add(homePageApiResponse[i])
                }

                if (!checkDuplicate(apiShocialData, homePageApiResponse[i].title)) {
                    apiShocialData.add(homePageApiResponse[i])
                }
            }
        }

        checkPageNumber()
    }

    /**
     * The promo and watch-list rows from the following response are appended only when the page
     * just received is the last one (pageNumber equals totalPage), so they land after all home
     * page rows. With totalPage 3, this happens on the page 3 response; nothing is added while
     * homePageApi is null.
     */
    private fun checkPageNumber() {
        if (pageNumber == totalPage) {
            if (homePageApi != null) {
                if (homePageApi!!.myGudPromos != null) {
                    Logger().logInfo(" myGudPromos TILE_TITLE2:::" + homePageApi!!.myGudPromos!!.title + " " + homePageApi!!.myGudPromos!!.data.size)
                    addWatchPromoData(homePageApi!!.myGudPromos!!, HomeTileAdapter.TILE_TYPE_TWO)
                }

                if (homePageApi!!.myWatchList != null) {
                    Logger().logInfo("myWatchList TILE_TITLE2:::" + homePageApi!!.myWatchList!!.title + " " + homePageApi!!.myWatchList!!.data.size)
                    addWatchPromoData(homePageApi!!.myWatchList!!, HomeTileAdapter.TILE_TYPE_ONE)
                }
            }
        }
    }

    /**
     * rowType becomes the row type: 2 for promos and 1 for the watch list. Rows with no items are
     * ignored.
     */
    private fun addWatchPromoData(row: Data, rowType: Int) {
        if (row.data.isNotEmpty()) {
            row.apiType = 1
            row.type = rowType
            if (!checkDuplicate(apiShocialData, row.title)) {
                apiShocialData.add(row)
            }
            if (!checkDuplicate(apiUpdatedData, row.title)) {
                apiUpdatedData.add(row)
            }
        }
    }

    /**
     * Decides on apiUpdatedData alone. With no rows, it shows the placeholder and hides the list.
     * Otherwise it clears the adapter and passes it both whole lists, so after every page the
     * adapter receives all rows collected so far.
     */
    private fun setEmptyView() {
        if (apiUpdatedData.size == 0) {
            fragmentShocialBinding.emptyShocial.visibility = View.VISIBLE
            fragmentShocialBinding.rvShocial.visibility = View.GONE

            val iconEmpty = fragmentShocialBinding.emptyShocial.findViewById<ImageView>(R.id.iv_empty)
            setImageResource(iconEmpty, R.drawable.ic_video_empty)
            fragmentShocialBinding.emptyShocial.findViewById<TextView>(R.id.tv_empty_text).text =
                getString(R.string.no_data_found)
        } else {
            fragmentShocialBinding.emptyShocial.visibility = View.GONE
            fragmentShocialBinding.rvShocial.visibility = View.VISIBLE
            socialAdapter.clearAllList()
            socialAdapter.updateValue(apiUpdatedData, apiShocialData)
        }

    }

    /**
     * Passes navigation on to the host listener; nothing happens when no listener is set.
     */
    override fun onItemClicked(fragment: Fragment) {
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }

    override fun onItemPayment(fragment: Fragment) {
        onClickActionReplaceFragment?.onItemPayment(fragment)
    }

    /**
     * Registered and unregistered together with the view; each broadcast only re-runs addBadge.
     */
    private val onNotificationStatusReceived: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            addBadge()
        }
    }

    /**
     * The list stays hidden while the shimmer runs; stopInitialShocialShimmer shows it again.
     */
    private fun startInitialShocialShimmer() {
        fragmentShocialBinding.shocialShimmer.startShimmer()
        fragmentShocialBinding.shocialShimmer.visibility = View.VISIBLE
        fragmentShocialBinding.rvShocial.visibility = View.GONE
    }

    private fun stopInitialShocialShimmer() {
        fragmentShocialBinding.shocialShimmer.stopShimmer()
        fragmentShocialBinding.shocialShimmer.visibility = View.GONE
        fragmentShocialBinding.rvShocial.visibility = View.VISIBLE
    }

    private fun startBannerShimmer() {
        fragmentShocialBinding.shimmerBanner.startShimmer()
        fragmentShocialBinding.shimmerBanner.visibility = View.VISIBLE
    }

    private fun stopBannerShimmer() {
        fragmentShocialBinding.shimmerBanner.stopShimmer()
        fragmentShocialBinding.shimmerBanner.visibility = View.GONE
    }


    /**
     * The toolbar stays visible in both branches; only the invite strip changes, and only for a
     * logged-in user with a non-empty invite message that was not dismissed. The threshold is
     * toolbar height minus strip height. Example: with 160 px and 60 px, a scrollY of 120 hides
     * the strip and a scrollY of 40 shows it again.
     */
    override fun onScrollChange(
        scrollView: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {


        if (scrollY > fragmentShocialBinding.toolbar.height.minus(fragmentShocialBinding.inviteHome.height)) {
            fragmentShocialBinding.toolbar.visibility = View.VISIBLE
            if (isUserLoggedIn) {
                if (inviteMsg != null && inviteMsg != "" && AppController.getBooleanPreference(
                        "KEY_IS_INVITE_HOME_DIALOG"
                    ) != true
                ) {
                    fragmentShocialBinding.dumpSpaceHome?.visibility = View.GONE
                    fragmentShocialBinding.inviteHome?.visibility = View.GONE
                }

            }
        } else {
            fragmentShocialBinding.toolbar.visibility = View.VISIBLE
            if (isUserLoggedIn) {
                if (inviteMsg != null && inviteMsg != "" && AppController.getBooleanPreference(
                        "KEY_IS_INVITE_HOME_DIALOG"
                    ) != true
                ) {
                    fragmentShocialBinding.dumpSpaceHome?.visibility = View.GONE
                    fragmentShocialBinding.inviteHome?.visibility = View.VISIBLE

                }
            }
        }

    }

    /**
     * The isLoggedIn argument only picks the toast text; the stored login state decides the
     * branch. When logged in, it refreshes the unread count and the profile, clears the rows and
     * restarts from continue watching. When logged out, it clears everything, hides the invite
     * strip and reloads the banner, trending studios and home page 1 directly. The badge is
     * refreshed either way.
     */
    override fun onUserLoginSucceed(isLoggedIn: Boolean) {
        Log.e("Login_SheetFragment", "ShocialFragment")
        isUserLoggedIn = DatabaseHelper().loggedInStatus
        if (isUserLoggedIn) {
            if (isLoggedIn) {
                Utils.showCustomToast(requireContext(), "Good! You have logged in successfully", true)
                Log.e("Login_SheetFragment", "Good! You have logged in successfully")
            } else {
                Utils.showCustomToast(requireContext(), "User Registered successfully", true)
            }
            Utils().getUnreadNotificationCount()
            shocialViewModel.hitUserProfileApiResponse()
            updateApiData()
            shocialViewModel.hitContinueWatchApi("", "onUserLoginSucceed")


        } else {
            // Clears the shared flag together with both row lists, so no continue-watching state
            // survives logout.
            isContinueWatchingPresent = false
            apiUpdatedData.clear()
            apiShocialData.clear()
            socialAdapter.clearAllData()
            homePageApi = null
            pageNumber = 1
            fragmentShocialBinding.dumpSpaceHome?.visibility = View.GONE
            fragmentShocialBinding.inviteHome?.visibility = View.GONE
            startBannerShimmer()
            shocialViewModel.hitHomeBannerApi()
            shocialViewModel.hitTrendingStudios()
            shocialViewModel.hitHomePageTileListItemApi(pageNumber , "onUserLoginSucceed")
        }
        addBadge()
    }

    /**
     * Clears the rows through updateApiData, then defers to the base class for the return value.
     */
    override fun onFlicksUpdated(): Boolean {
        Logger().logInfo("ON_FLICKS_UPDATED")
        updateApiData()
        return super.onFlicksUpdated()
    }

    /**
     * Like the other update callbacks, this only clears the rows and shows the shimmer; no request
     * is sent from here.
     */
    override fun castingRefreshRequired() {
        super.castingRefreshRequired()
        updateApiData()
    }


    /**
     * Clears the rows and always reports the event as handled.
     */
    override fun onWatchLaterUpdated(): Boolean {
        super.onWatchLaterUpdated()
        Logger().logInfo(" ON_WATCH_LATER_UPDATED")
        updateApiData()
        return true
    }

    /**
     * Rebuilds the whole view so every request runs again, and always returns true.
     */
    override fun onInternetAvailable(): Boolean {
        Logger().logInfo("ON_INTERNET_UPDATED")
        internetFailureApiUpdate()
        return true
    }

    /**
     * Clears the rows through updateApiData; no request is sent from here.
     */
    override fun onAmountBurnedApiUpdated() {
        super.onAmountBurnedApiUpdated()
        updateApiData()

    }

    /**
     * Performs the same rebuild as onThemeUpdated, but first also clears the collected rows and
     * the adapter data, so the rebuilt view starts from empty lists.
     */
    override fun onUpdateProfilePicture() {
        super.onUpdateProfilePicture()
        try {
            shocialViewModel.removeDefaultValueInFirstApiRequest()
            shocialViewModel.removeDefaultValueInContinueWatching()
            apiUpdatedData.clear()
            apiShocialData.clear()
            socialAdapter.clearAllData()
            homePageApi = null
            pageNumber = 1
            parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
            parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
        } catch (_: Exception) {
        }
    }

    /**
     * Resets all paging state and swaps in a new ShocialAdapter, so nothing held by the old
     * adapter carries over. It shows the list shimmer and hides the empty view but sends no
     * request; loading starts only from the caller or another path.
     */
    private fun updateApiData() {
        apiUpdatedData.clear()
        apiShocialData.clear()
        socialAdapter.clearAllData()
        homePageApi = null
        pageNumber = 1
        socialAdapter = ShocialAdapter(
            context,
            arrayListOf(),
            this.onAudioPlayerClickedListener!!,
            this,mActivity?.supportFragmentManager
        )
        fragmentShocialBinding.rvShocial.adapter = socialAdapter
        socialAdapter.notifyDataSetChanged()
        startInitialShocialShimmer()
        fragmentShocialBinding.emptyShocial.visibility = View.GONE

    }

    /**
     * Unlike the other rebuild paths, this leaves pageNumber and the lists as they are; the
     * onResume that runs when the re-attached fragment resumes clears them.
     */
    private fun internetFailureApiUpdate() {
        shocialViewModel.removeDefaultValueInFirstApiRequest()
        shocialViewModel.removeDefaultValueInContinueWatching()
        parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
    }

    /**
     * These callbacks are registered on the banner pager in getBannerSectionForEmptyData, and page
     * events need no handling here.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Fills the banner pager from the banner response. With no response, nothing changes. An empty
     * list hides the banner area. Otherwise a new adapter is set, the dots show only for 2 or more
     * banners, auto-scroll starts and the pager jumps to the first banner without animation.
     * Failures during this setup are ignored.
     */
    private fun getBannerSectionForEmptyData(
        viewPager: AutoScrollViewPager, dotIndicator: SpringDotsIndicator,apiResponse: DetailsResponse?) {
        viewPager.addOnPageChangeListener(this)
        apiResponse?.let {
            if (apiResponse.response.resData.isNotEmpty()) {
                try {
                    val adapter = ScreenSlidePagerAdapter(apiResponse.response.resData)
                    viewPager.adapter = adapter
                    if (adapter.count == 1) {
                        dotIndicator.visibility = View.GONE
                    } else {
                        dotIndicator.visibility = View.VISIBLE
                    }
                    dotIndicator.attachTo(viewPager)
                    viewPager.startAutoScroll()
                    viewPager.setCurrentItem(0, false)

                } catch (_: Exception) {
                }
            } else {
                fragmentShocialBinding.clBannerEmptyData.visibility = View.GONE
            }
        }
    }


    /**
     * Pages are plain views: instantiateItem adds the page root and returns it, destroyItem
     * removes it, and isViewFromObject compares by identity.
     */
    inner class ScreenSlidePagerAdapter(private var apiResposne: ArrayList<Data>?) : PagerAdapter() {
        override fun getCount(): Int {
            return apiResposne!!.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            try {
                val binding = HomePageBannerBinding.inflate(LayoutInflater.from(context), container, false)
                var imageURL: String
                var apiResponse: Data? = null
                if (apiResposne != null) {
                    apiResponse = apiResposne!![position]
                }

                // The image source is picked in this order: the home banner's default mobile
                // image, then the video banner image through Utils().imageURL, then the mobile
                // cover image, falling back to the poster when the cover is empty.
                if (apiResponse?.masterdetails?.homeBannerImages != null && apiResponse.masterdetails?.homeBannerImages?.default != null) {
                    imageURL = "https://asset.cdn.example/${apiResponse.masterdetails?.homeBannerImages?.default?.mobile}"
                } else {
                    if (apiResponse?.masterdetails?.videoBannerImages != null && apiResponse.masterdetails?.videoBannerImages?.default != null) {
                        imageURL = Utils().imageURL(apiResponse.masterdetails!!, VideoCardType.BANNER)
                    } else {
                        if (TextUtils.isEmpty(apiResponse?.masterdetails?.mobileCoverImage)) {
                            imageURL = "https://asset.cdn.example/${apiResponse?.masterdetails?.posterImage}"
                        } else {
                            imageURL = "https://asset.cdn.example/${apiResponse?.masterdetails?.mobileCoverImage}"
                        }
                    }
                }

                Log.e("Banner_Image_URL::$position", imageURL)
                Utils().updateImageUsingGlide(imageURL, binding.posterImage)

                // When a title image exists, the text title is hidden and the image is loaded as a
                // bitmap into a custom target. onLoadCleared does nothing, so the last bitmap
                // stays in the view.
                if (apiResponse?.masterdetails?.titleImage != null) {
                    binding.movieTitleName.visibility = View.GONE
                    binding.rlMovieTitleImage.visibility = View.VISIBLE
                    Glide.with(mActivity!!)
                        .asBitmap()
                        .load("https://asset.cdn.example/${apiResponse.masterdetails?.titleImage}")
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                binding.ivMovieTitleImage.setImageBitmap(resource)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
                } else {
                    binding.movieTitleName.visibility = View.VISIBLE
                    binding.rlMovieTitleImage.visibility = View.GONE
                    binding.movieTitleName.text = apiResponse?.masterdetails?.title
                }

                // Reads the login state at click time: when logged in, it opens
                // DallatiaDaramaActivity with the banner's slug; otherwise it shows the login
                // sheet.
                binding.bannerParent.setOnClickListener {
                    val isLoggedIn = DatabaseHelper().loggedInStatus
                    if (isLoggedIn) {
                        val intent = Intent(mActivity, DallatiaDaramaActivity::class.java)
                        intent.putExtra(Constants.INTENT_KEY_SLUG, apiResponse?.masterdetails?.slug!!)
                        mActivity?.startActivity(intent)
                    } else {
                       openLoginBottomSheet()
                    }

                }
                // The page is added to the container before being returned, as PagerAdapter
                // requires of instantiateItem.
                container.addView(binding.root)
                return binding.root
            } catch (_: java.lang.Exception) {
                return fragmentShocialBinding.root
            } catch (_: OutOfMemoryError) {
                return fragmentShocialBinding.root
            }
        }

        /**
         * Does nothing while the current sheet is visible, so repeated taps do not stack sheets;
         * the sheet is shown only when the activity is a BaseActivity.
         */
        private fun openLoginBottomSheet() {
            if (!detailLoginBottomSheet.isVisible) {
                detailLoginBottomSheet = LoginNewBottomSheet.newInstance("", "")!!
                if (mActivity is BaseActivity) {
                    val fragmentManager = (mActivity as BaseActivity).supportFragmentManager
                    detailLoginBottomSheet.show(fragmentManager, "login_bottom")
                }
            }
        }

        /**
         * Removes the page view that instantiateItem added; any error is ignored.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            try {
                container.removeView(`object` as View)
            } catch (e: java.lang.Exception) {
                e.message
            } catch (e: OutOfMemoryError) {
                e.message
            }
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }
    }

    /**
     * Reloads the locale and applies it to both the application and activity contexts. It then
     * resets the view model and rebuilds the view the same way as onThemeUpdated, and calls the
     * base class last.
     */
    override fun updateLanguageSettings() {
        DashboardBaseView.loadLocale()
        Log.e("loadLocalehome", "homeFragment")
        Utils().changeLocale(DashboardBaseView.language,activity?.applicationContext!!,mActivity!!)

        shocialViewModel.removeDefaultValueInFirstApiRequest()
        shocialViewModel.removeDefaultValueInContinueWatching()
        pageNumber = 1
        parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
        super.updateLanguageSettings()
    }

    /**
     * Scans the list comparing titles with ==. Two null titles count as duplicates, and case
     * matters, so "Drama" and "drama" are both kept. A list with no items never reports a
     * duplicate.
     */
    private fun checkDuplicate(arrayList: ArrayList<Data>, title: String?): Boolean {
        if (arrayList.isEmpty()) {
            return false
        }
        for (item in arrayList) {
            if (item.title == title) {
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * Lives in the companion object, so one value is shared by every instance of this fragment
         * and can be read without one. The continue-watching observer sets it, and logout clears
         * it.
         */
        var isContinueWatchingPresent = false
    }
}
