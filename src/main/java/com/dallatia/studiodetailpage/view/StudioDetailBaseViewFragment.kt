/*
 * Shows one studio's page: a header with picture, name, description, follower summary and follow
 * button, an auto-scrolling banner pager, a horizontal genre tab bar, and a child fragment for the
 * selected genre. The argument slug drives a details request through StudioDetailViewModel. Its
 * 200 response supplies the studio id, which drives the banner, genre, series-count, page-view and
 * followers requests, each answered by its own observer. Follow and unfollow change the button and
 * local count at once, then send the request and reconcile with the reply. Mutable fields such as
 * studioFollowingState, apiResponse, pageNumber and genreTypeStudioList carry state between
 * observers, click handlers and listener callbacks.
 */
package com.dallatia.studiodetailpage.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.devs.readmoreoption.ReadMoreOption
import com.github.demono.AutoScrollViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.tabs.TabLayout
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseFragment
import com.dallatia.app.Constants
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.common.view.CommonDialogBottomSheet
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.FragmentStudioDetailBaseViewBinding
import com.dallatia.databinding.StudioBannerBinding
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.home.view.StudiosFragment
import com.dallatia.login.LoginNewBottomSheet
import com.dallatia.model.Data
import com.dallatia.model.GenreData
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.shodetailpage.model.Response
import com.dallatia.shodetailpage.view.DetailPageBaseView
import com.dallatia.studiodetailpage.view.adapter.TabViewlayoutAdapter
import com.dallatia.viewpagerdotsindicator.DotsIndicator
import com.dallatia.views.ProgressDialogDarkBackground
import com.dallatia.views.customview.CustomTypefaceSpan
import com.dallatia.views.customview.SimpleCustomSnackbar
import kotlin.math.abs

/**
 * One object serves as the listener for tabs, clicks, app bar offsets, banner pages and
 * bottom-sheet callbacks, so every callback reads and writes the same fields. The lint suppression
 * covers its Parcelable side, which declares no CREATOR field; describeContents and writeToParcel
 * near the end belong to that side.
 */
@SuppressLint("ParcelCreator")
class StudioDetailBaseViewFragment : BaseFragment(),
    TabLayout.OnTabSelectedListener, View.OnClickListener, AppBarLayout.OnOffsetChangedListener,
    OnClickEmptySeeAll, ViewPager.OnPageChangeListener, OpenBottomSheetListener, TabsListener {
    /**
     * Created in initializeView only when the fragment is added. Methods that use it without an
     * isInitialized check must run after initializeView.
     */
    private lateinit var studioDetailViewModel: StudioDetailViewModel
    /**
     * Both values are copied from the last followers response (totalPages and total) and handed to
     * FriendsBottomSheet. itemTotalSize also picks the singular or plural follower label.
     */
    private var lastPageNumber = 0
    private var itemTotalSize = 0
    /**
     * Time of the last FriendsBottomSheet opening. checkLoginStatus ignores taps within 500 ms of
     * it.
     */
    private var lastClickTimeFollow = 0L
    private var studioInfoAnimation: Boolean = false
    /**
     * Dominant color of the profile picture, set by updatePaletteColor and used as the collapsed
     * toolbar color. It stays 0, a fully transparent ARGB value, until the palette is ready.
     */
    private var vibrantColorCode: Int = 0
    /**
     * Details response of this studio. Its resFollowCount is raised or lowered locally on follow,
     * on unfollow, and when a failed unfollow is rolled back.
     */
    private var apiResponse: Response? = null
    /**
     * 1 while the user follows the studio, 0 otherwise. It is set from the details response,
     * changed on click before the server answers, and then overwritten by the follow response.
     */
    private var studioFollowingState: Int = 0
    /**
     * Index into genreTypeStudioList of the selected tab. It is kept so that a reload reopens the
     * same genre.
     */
    private var tabPosition: Int = 0
    private var tabViewAdapter: TabViewlayoutAdapter? = null
    private var studioSlug: String = ""
    private var studioTitle: String = ""
    private var studioId: String = ""
    /**
     * Tab model in tab order: All, an optional Watch Free entry, then the genres. Indices match
     * the positions that replaceGenreFragmentFromTabSelected receives.
     */
    private var genreTypeStudioList = ArrayList<GenreData>()
    /**
     * When false, a genre response only reopens the current tab and appends no entries.
     * onUserLoginSucceed clears it and onInternetAvailable sets it again.
     */
    private var isRequiredTabUpdate: Boolean = true
    /**
     * Next page of the followers list, taken from the followers response's next field. It is null
     * when that field is null.
     */
    private var pageNumber: Int? = 1
    /**
     * First page of followers. It is used for the "Followed by" text and passed to
     * FriendsBottomSheet.
     */
    private var followersResponse: ArrayList<Data>? = arrayListOf()
    private var reportResponse: ArrayList<Data>? = arrayListOf()
    private var studioName = ""
    /**
     * Last followers response, separate from apiResponse. textSpan reads its total.
     */
    private var response: Response? = null
    /**
     * Tab titles in insertion order. As a set, it holds each title only once.
     */
    private var tabs = LinkedHashSet<String>()

    /**
     * Written only by shareTextUrl. onClick drops clicks within 500 ms of it, and shareTextUrl
     * drops shares within 200 ms of it.
     */
    private var mLastClickTime: Long = 0
    /**
     * Time of the last report-options request. reportStudioBottomSheet allows at most one request
     * per 500 ms.
     */
    private var lastClickTime = 0L
    /**
     * Kept so that isVisible can stop a second login sheet while one is on screen. Each show
     * replaces it with a new instance.
     */
    private var studioLoginBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    /**
     * Same role for the unfollow confirmation sheet. A new instance is created only when the
     * current one is not visible.
     */
    private var unfollowStudioBottomSheet: BottomSheetDialogFragment =
        BottomSheetDialogFragment()
    /**
     * Created at the end of initObserver. Calls made through ?. before that do nothing.
     */
    private var loadingProgressbar: ProgressDialogDarkBackground? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Becomes null again in onDestroyView, which is why every view access in this class goes
        // through ?.
        studioDetailPageBaseViewBinding =
            FragmentStudioDetailBaseViewBinding.inflate(inflater, container, false)
        // Asks the window to keep the soft keyboard hidden while this page is shown.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // Every details request of this page, including reloads after login or reconnect, uses
        // this slug.
        studioIntentSlug = arguments?.getString(Constants.INTENT_KEY_SLUG)
        return studioDetailPageBaseViewBinding?.root
    }

    /**
     * Order matters: initializeView creates the view model that initObserver and the details
     * request both check for. With the two swapped, no observers would be registered and no
     * request sent. The details response then starts every other request.
     */
    override fun onFragmentCreated(): Boolean {
        super.onFragmentCreated()

        initializeView()

        initObserver()

        if (this::studioDetailViewModel.isInitialized) {
            studioDetailViewModel.hitDetailsApiResponse(studioIntentSlug)
        }
        // The impression request is sent only for a logged-in user. onUserLoginSucceed repeats it
        // after a login.
        if (DatabaseHelper().getLoggedInStatus()) {
            Utils().hitImpressionApiRequest()

        }
        // The fragment receives app bar offsets itself. onOffsetChanged switches the toolbar
        // between its collapsed and expanded looks.
        studioDetailPageBaseViewBinding?.appBarLayout?.addOnOffsetChangedListener(this)

        return true

    }


    override fun onThemeUpdated() {
        super.onThemeUpdated()
        Log.e("ThemeUpdatedStudio","onThemeUpdated")

        // Detach and re-attach this fragment so its view is rebuilt with the updated theme
        parentFragmentManager.beginTransaction()
            .detach(this)
            .commitAllowingStateLoss()

        // Both steps use commitAllowingStateLoss, so neither throws if it runs after the state has
        // been saved.
        parentFragmentManager.beginTransaction()
            .attach(this)
            .commitAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        studioDetailPageBaseViewBinding?.bannerStudio?.removeOnPageChangeListener(this)
    }

    /**
     * Removes the banner page listener. The binding is dropped only when its root is still this
     * fragment's view, so later binding accesses do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        studioDetailPageBaseViewBinding?.bannerStudio?.removeOnPageChangeListener(this)
        if (studioDetailPageBaseViewBinding?.root === view) {
            studioDetailPageBaseViewBinding = null
        }
    }

    /**
     * Same path as tabClicked, reading the position from the tab. Offline, the current genre
     * fragment stays and a snackbar is shown. Any exception, including a null tab, is swallowed.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {

        try {
            context?.let {
                if (Utils.checkNetConnection(it)) {
                    tabPosition = tab!!.position
                    replaceGenreFragmentFromTabSelected(tabPosition)
                } else {
                    snackBarBuilder(
                        it, "failure", it.resources.getString(R.string.msg_no_internet)
                    )
                }
            }
        } catch (e: java.lang.Exception) {

        }

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    //region==========initObserver=========
    private fun initObserver() {
        // Registers nothing unless the lifecycle has reached STARTED and the view model exists.
        // Each observer is bound to viewLifecycleOwner, so it stops with the view.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (this::studioDetailViewModel.isInitialized) {
                // True shows the header shimmer and hides the main content. Any other value,
                // including null, reverses that.
                studioDetailViewModel.getLoadingStatus().observe(viewLifecycleOwner) {
                    if (it == true) {
                        startStudioDetailsShimmer()
                    } else {
                        stopStudioDetailsShimmer()
                    }
                }

                // The banner shimmer starts here and is stopped by any banner response, whether it
                // succeeds or not.
                startBannerShimmer()
                getStudioBannerDetailsObserver()
                getStudioFollowersListApiObserver()
                getStudioDetailPageApiResponse()
                getStudioFollowApiResponse()
                getStudioGenreApiResponse()
                getShoSeriesCountApiResponse()
                getReportStudioApiObserver()
                loadingProgressbar = ProgressDialogDarkBackground(requireContext())
            }
        }
    }

    /**
     * Opens ReportStudioBottomSheet for each 200 report-options response. An empty option list
     * opens nothing, while a null list is still passed on. Other statuses are ignored.
     */
    private fun getReportStudioApiObserver() {
        studioDetailViewModel.reportStudioApiResponse().observe(viewLifecycleOwner) {
            it?.let { responses ->
                when {
                    responses.errorResponse?.code() == 200 -> {
                        val resData = responses.data?.response?.resData
                        if (resData != null && resData.isEmpty()) {
                            return@let
                        }
                        // The options are kept in reportResponse, and this fragment is passed as
                        // the sheet's listener.
                        reportResponse = resData
                        val reportStudioSheet =
                            ReportStudioBottomSheet.newInstance(
                                reportResponse,
                                studioId,
                                false,
                                this
                            )
                        reportStudioSheet.show(
                            mActivity!!.supportFragmentManager, "add_to_album"
                        )
                    }

                }
            }

        }
    }

    /**
     * Only the error statuses of the series-count response lead to action; its 200 branch does
     * nothing.
     */
    private fun getShoSeriesCountApiResponse(
    ) {
        studioDetailViewModel.getShoSeriesCountApiResponse().observe(viewLifecycleOwner) {
            it?.let { responses ->
                when {
                    responses?.errorResponse?.code() == 200 -> when {
                        else -> {

                        }

                    }

                    // Server errors go to Utils.onSuccessError with the raw response. A FAILURE
                    // shows its message in a failure snackbar.
                    responses.status == Resource.ErrorStatus.ERROR -> {
                        studioDetailPageBaseViewBinding?.root?.let { root ->
                            Utils.onSuccessError(
                                root, mActivity!!,
                                responses.errorResponse!!
                            )
                        }
                    }

                    responses.status == Resource.ErrorStatus.FAILURE -> {
                        snackBarBuilder(
                            context,
                            "failure",
                            responses.message
                        )
                    }
                }
            }

        }
    }

    /**
     * Builds the tabs only for a 200 response whose body exists and has a false error flag. Other
     * 200 bodies are ignored.
     */
    private fun getStudioGenreApiResponse() {
        studioDetailViewModel.getStudioGenreApiResponse().observe(viewLifecycleOwner) {
            it?.let { responses ->
                when {
                    responses?.errorResponse?.code() == 200 -> when {
                        responses.errorResponse!!.body() != null && !responses.errorResponse!!.body()!!.error -> {
                            setStudioGenreResponse(responses)
                        }

                        else -> {

                        }

                    }

                    responses.status == Resource.ErrorStatus.ERROR -> {
                        studioDetailPageBaseViewBinding?.root?.let { root ->
                            Utils.onSuccessError(
                                root, mActivity!!,
                                responses.errorResponse!!
                            )
                        }
                    }

                    responses.status == Resource.ErrorStatus.FAILURE -> {
                        snackBarBuilder(
                            context,
                            "failure",
                            responses.message
                        )
                    }
                }
            }

        }
    }

    /**
     * Shows the invite banner when it applies, builds the tabs when isRequiredTabUpdate is set,
     * and always ends by opening the genre at tabPosition.
     */
    private fun setStudioGenreResponse(resource: Resource<DetailsResponse>) {
        // The invite banner appears only for a non-empty invite message, and only while the
        // KEY_IS_INVITE_DIALOG_SHOWN preference is not true. Its close button hides the banner and
        // stores a true flag through storeBooleanPreferenceInvite.
        if (resource.data?.response?.inviteMsg != null && resource.data?.response?.inviteMsg != "" && AppController.getBooleanPreference(
                "KEY_IS_INVITE_DIALOG_SHOWN"
            ) != true
        ) {
            studioDetailPageBaseViewBinding?.inviteStudioTxt?.text = resource.data?.response?.inviteMsg
            studioDetailPageBaseViewBinding?.inviteStudio?.visibility = View.VISIBLE
            studioDetailPageBaseViewBinding?.inviteStudioClose?.setOnClickListener {
                studioDetailPageBaseViewBinding?.inviteStudio?.visibility = View.GONE
                AppController.storeBooleanPreferenceInvite(true)
            }
        }

        if (isRequiredTabUpdate) {
            // Example: watchFreeCount 3 with genres Drama and Comedy gives All (slug "0"), Watch
            // Free (slug "1"), Drama, Comedy, so tab 2 opens the Drama slug. A zero or null
            // watchFreeCount leaves out Watch Free, and each genre moves down one index.
            genreTypeStudioList.add(
                GenreData(
                    "null",
                    "All",
                    "0", ""
                )
            )
            // The !! requires the genre response to carry a response object.
            val genreList = resource.data?.response!!.resData
            if (resource.data?.response?.watchFreeCount != null && resource.data?.response?.watchFreeCount != 0) {
                genreTypeStudioList.add(
                    GenreData(
                        "null",
                        "Watch Free",
                        "1", ""
                    )
                )
            }
            genreList.forEach { data ->
                genreTypeStudioList.add(
                    GenreData(
                        data.pid,
                        data.title,
                        data.slug, ""
                    )
                )
            }
            // Titles go into the set in list order. A title that is already present is not added
            // again.
            for (i in 0..<genreTypeStudioList.size) {
                tabs.add("" + genreTypeStudioList[i].genreDataTitle)
            }
            tabViewAdapter?.updateData(tabs)
        }
        // Runs for every accepted genre response, so a reload reopens the tab that was selected
        // before.
        replaceGenreFragmentFromTabSelected(tabPosition)
    }

    /**
     * Every banner response ends the shimmer. Only a 200 fills the pager; any other code leaves
     * the pager as it was.
     */
    private fun getStudioBannerDetailsObserver() {
        studioDetailViewModel.getStudioBannerResponse().observe(viewLifecycleOwner) {
            when {
                it.errorResponse?.code() == 200 -> {
                    stopBannerShimmer()
                    getBannerSectionForEmptyData(
                        studioDetailPageBaseViewBinding?.bannerStudio,
                        studioDetailPageBaseViewBinding?.indicatorBannerStudio,
                        it.data
                    )
                }

                else -> {
                    stopBannerShimmer()
                }
            }
        }
    }

    private fun startBannerShimmer() {
        studioDetailPageBaseViewBinding?.shimmerBanner?.startShimmer()
        studioDetailPageBaseViewBinding?.shimmerBanner?.visibility = View.VISIBLE
    }

    private fun stopBannerShimmer() {
        studioDetailPageBaseViewBinding?.groupLoading?.visibility = View.VISIBLE
        studioDetailPageBaseViewBinding?.back?.visibility = View.VISIBLE
        studioDetailPageBaseViewBinding?.shimmerBanner?.stopShimmer()
        studioDetailPageBaseViewBinding?.shimmerBanner?.visibility = View.GONE
    }

    /**
     * With a non-empty banner list, fills the auto-scroll pager, ties the dots indicator to it and
     * starts at page 0. Otherwise it hides the pager and its counter and loads the default logo
     * into the default image view.
     */
    private fun getBannerSectionForEmptyData(
        viewPagerAutoSlide: AutoScrollViewPager?,
        indicatorText: DotsIndicator?,
        apiResponse: DetailsResponse?,
    ) {
        // Added on each banner response. onDestroyView and onDestroy remove it.
        viewPagerAutoSlide?.addOnPageChangeListener(this)
        if (apiResponse != null && apiResponse.response.resData != null && apiResponse.response.resData.isNotEmpty()) {
            try {
                studioDetailPageBaseViewBinding?.defaultBannerViewpager?.visibility = View.GONE
                // One pager page per banner entry, so getCount equals the list size.
                val bannerPagerAdapter = ScreenSlidePagerAdapter(apiResponse.response.resData)
                viewPagerAutoSlide?.adapter = bannerPagerAdapter
                if (viewPagerAutoSlide != null && indicatorText != null) {
                    indicatorText.attachTo(viewPagerAutoSlide)
                }
                // Auto-scroll starts, then the pager jumps to page 0 without animation, so the
                // first banner entry is shown first.
                viewPagerAutoSlide?.startAutoScroll()
                viewPagerAutoSlide?.setCurrentItem(0, false)
            } catch (e: Exception) {
            }

        } else {
            studioDetailPageBaseViewBinding?.bannerStudio?.visibility = View.INVISIBLE
            studioDetailPageBaseViewBinding?.indicatorText?.visibility = View.INVISIBLE
            studioDetailPageBaseViewBinding?.defaultBannerViewpager?.visibility = View.VISIBLE
            Utils().updateImageUsingGlide(
                "https://asset.studioapp.example/logo-images/default-logo.png", studioDetailPageBaseViewBinding?.defaultImage
            )
        }
        // Resets the indicator to page 1 of the banner list size.
        studioDetailPageBaseViewBinding?.indicatorText?.text =
            (1).toString() + "/" + (apiResponse?.response?.resData?.size ?: 0)
    }

    /**
     * Pager adapter whose page object is the inflated banner view itself. That is why
     * isViewFromObject compares the view with the object and destroyItem removes the object as a
     * view.
     */
    inner class ScreenSlidePagerAdapter(private var apiResposne: ArrayList<Data>?) :
        PagerAdapter() {

        override fun getCount(): Int {
            // Requires a non-null list. The adapter is only built from a non-empty one.
            return apiResposne?.size!!
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            try {
                val binding = StudioBannerBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), container, false
                )
                val data = apiResposne?.get(position)
                // Written into this page's count so the page listener can show "position/total".
                this@StudioDetailBaseViewFragment.count = getCount()
                if (data?.studioBannerImage != null && data.studioBannerImage?.default != null) {
                    // Loads the banner's default mobile image path from the asset host. A banner
                    // without a default image shows the default logo.
                    Utils().updateImageUsingGlide("https://asset.studioapp.example/" + data.studioBannerImage?.default?.mobile, binding.posterImage)
                } else {
                    Utils().updateImageUsingGlide(
                        "https://asset.studioapp.example/logo-images/default-logo.png", binding.posterImage
                    )
                }

                // Tapping a banner opens DetailPageBaseView for its masterDetail slug through
                // onClickActionReplaceFragment. With no such slug or no listener, the tap does
                // nothing.
                binding.bannerParent.setOnClickListener {
                    val slug = data?.slug
                    Log.e("Data_Clicked", "$data $slug")

                    onClickActionReplaceFragment?.let { listener ->
                        val fragment = data?.masterDetail?.slug?.let { masterSlug -> DetailPageBaseView.newInstance(masterSlug) }
                        if (fragment != null) listener.onItemClicked(fragment)
                    }
                }
                container.addView(binding.root)
                return binding.root
            } catch (e: Exception) {
                return studioDetailPageBaseViewBinding?.root ?: ""
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

    }

    /**
     * Follow and unfollow requests both end here. On 200 the followers list is requested again,
     * and the server's resIsFollowed replaces the local state (1 when absent). The button text,
     * outline, toolbar label and snackbar message then follow from that state.
     */
    private fun getStudioFollowApiResponse() {
        studioDetailViewModel.getStudioFollowApiResponse().observe(viewLifecycleOwner) {
            it?.let { responses ->
                when {
                    responses.errorResponse?.code() == 200 -> {
                        // Uses pageNumber as last set by the followers observer, which is that
                        // response's next page.
                        studioDetailViewModel.hitStudioFollowersList(
                            studioId, pageNumber, true
                        )
                        studioFollowingState = responses.data?.response?.resIsFollowed ?: 1
                        val message: String
                        if (studioFollowingState == 0) {
                            studioDetailPageBaseViewBinding?.tvFollowingState?.text = getString(R.string.txt_follow)
                            message = (resources.getString(R.string.txt_studio_unfollowed))
                            unfollowUI()
                            studioDetailPageBaseViewBinding?.tvToolbarFollowing?.visibility = View.VISIBLE
                        } else {
                            studioDetailPageBaseViewBinding?.tvFollowingState?.text =
                                getString(R.string.txt_followed)
                            followUI()
                            studioDetailPageBaseViewBinding?.tvToolbarFollowing?.visibility = View.GONE
                            message = (resources.getString(R.string.txt_started_following_studio))
                        }
                        // In either night mode the button text ends up white. Any other uiMode
                        // value keeps the color set by followUI or unfollowUI, which is also
                        // white.
                        when (context?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
                            Configuration.UI_MODE_NIGHT_YES ->
                                studioDetailPageBaseViewBinding?.tvFollowingState?.setTextColor(
                                    requireContext().resources.getColor(
                                        R.color.white
                                    )
                                )

                            Configuration.UI_MODE_NIGHT_NO ->
                                if (studioDetailPageBaseViewBinding?.tvFollowingState?.text == context?.getString(
                                        R.string.txt_followed
                                    )
                                ) studioDetailPageBaseViewBinding?.tvFollowingState?.setTextColor(
                                    requireContext().resources.getColor(R.color.white)
                                )
                                else studioDetailPageBaseViewBinding?.tvFollowingState?.setTextColor(
                                    requireContext().resources.getColor(R.color.white)
                                )
                        }
                        Utils().sendFlicksDataUpdata(requireContext())
                        // The progress dialog was opened when the request was sent, in
                        // updateFollowUnFollowStudio or commonBottomSheetConfirmation. The
                        // success, ERROR and FAILURE branches each close it.
                        loadingProgressbar?.dismiss()
                        context?.let { ctx -> snackBarBuilder(ctx, "success", message) }
                        StudiosFragment.isApiRequestNeed = true
                    }

                    responses.status == Resource.ErrorStatus.ERROR -> {
                        loadingProgressbar?.dismiss()
                        studioDetailPageBaseViewBinding?.root?.let { root ->
                            Utils.onSuccessError(
                                root,
                                mActivity!!,
                                responses.errorResponse!!
                            )
                        }
                    }

                    // On FAILURE of an unfollow the followed state and count are restored;
                    // otherwise the button is reset to the unfollowed state.
                    responses.status == Resource.ErrorStatus.FAILURE -> {
                        loadingProgressbar?.dismiss()
                        if (studioFollowingState == 0) {
                            studioFollowingState = 1
                            apiResponse?.let { r -> r.resFollowCount = r.resFollowCount + 1 }
                            studioDetailPageBaseViewBinding?.tvFollowingState?.isActivated = true
                            studioDetailPageBaseViewBinding?.cvFollowingState?.isActivated = true
                            studioDetailPageBaseViewBinding?.tvToolbarFollowing?.visibility = View.GONE
                            studioDetailPageBaseViewBinding?.tvFollowingState?.text =
                                getString(R.string.txt_followed)
                            followUI()
                        } else {
                        studioFollowingState = 0
                        studioDetailPageBaseViewBinding?.tvToolbarFollowing?.visibility = View.VISIBLE
                        studioDetailPageBaseViewBinding?.tvFollowingState?.text =
                            getString(R.string.txt_follow)
                        }
                        studioDetailPageBaseViewBinding?.root?.let { root ->
                            SimpleCustomSnackbar.make(
                                root,
                                responses.message!!,
                                BaseTransientBottomBar.LENGTH_SHORT,
                                null,
                                R.drawable.ic_order_failed,
                                null,
                                ContextCompat.getColor(requireContext(), R.color.black_1)
                            )?.show()
                        }
                    }

                }
            }
        }
    }

    /**
     * Handles the details response. 200 fills the header and starts the other requests. 406 marks
     * a private studio. ERROR 404 or 500 leaves the page, and other errors go to the shared error
     * handler. FAILURE goes to handlingInternetConnection, which receives the replace-fragment
     * listener.
     */
    private fun getStudioDetailPageApiResponse() {
        studioDetailViewModel.getStudioDetailPageApiResponse().observe(viewLifecycleOwner) {
            when {
                it?.errorResponse?.code() == 200 -> {
                    updateStudioDetailUi(it.data?.response)
                }
                // Checked before the ERROR branch, so a 406 is handled only here.
                it?.errorResponse?.code() == 406 -> {
                    // The progress dialog covers the page during the 2000 ms before it closes.
                    loadingProgressbar?.showProgress()
                    mActivity?.let { activity ->
                        snackBarBuilder(
                            activity,
                            "private",
                            activity.resources.getString(R.string.studio_private)
                        )
                    }

                    // Posted on the main looper. The back press runs only while this fragment is
                    // still added, so a page the user has already left is not popped again.
                    Handler(Looper.getMainLooper()).postDelayed({
                        loadingProgressbar?.dismiss()
                        if (isAdded) {
                            mActivity?.onBackPressedDispatcher?.onBackPressed()
                            (activity as? DashboardBaseView)?.navigationVisible
                        }
                    }, 2000)
                }

                it.status == Resource.ErrorStatus.ERROR -> {
                    // 404 and 500 leave the page at once and show the not-found message through
                    // the activity's context.
                    if (it.errorResponse!!.code() == 404 || it.errorResponse!!.code() == 500) {
                        mActivity?.let { activity ->
                            activity.onBackPressed()
                            snackBarBuilder(
                                activity,
                                "failure",
                                activity.resources.getString(R.string.txt_studio_not_found)
                            )
                        }
                    } else {
                        studioDetailPageBaseViewBinding?.root?.let { root ->
                            Utils.onSuccessError(root, mActivity!!, it.errorResponse!!)
                        }
                    }
                }

                it.status == Resource.ErrorStatus.FAILURE -> {
                    Utils().handlingInternetConnection(mActivity!!, it, onClickActionReplaceFragment!!)
                }
            }
        }
    }

    //endregion====initobserver
    //region====onClickEvent
    override fun onClick(v: View?) {
        // The 500 ms gate compares against mLastClickTime, which only shareTextUrl updates. So it
        // drops any click within 500 ms of a share and lets all other clicks through.
        if (SystemClock.elapsedRealtime() - mLastClickTime >= 500) {
            when (v?.id) {
                R.id.cv_following_state -> {
                    onClickFollowingState()
                }

                R.id.tv_toolbar_following -> {
                    onClickFollowingState()
                }

                R.id.cv_toolbar_share, R.id.iv_share_studio -> {
                    shareTextUrl()
                }
                // tv_followed is the "Followed by" line. Tapping it opens the followers sheet when
                // a context is present.
                R.id.tv_followed -> {
                    if (this.context != null) {
                        followersBottomSheet()
                    }
                }
                R.id.iv_vertical_dot -> {
                    if (this.context != null) {
                        reportStudioBottomSheet()
                    }
                }

                // Back goes through the activity's back-press dispatcher, the same way the
                // private-studio branch leaves.
                R.id.back -> {
                    mActivity?.onBackPressedDispatcher?.onBackPressed()
                    (activity as? DashboardBaseView)?.navigationVisible
                }
             }
        }
    }
    /**
     * Works only online. checkLoginStatus then chooses between the followers sheet and the login
     * sheet.
     */
    private fun followersBottomSheet() {
        if (Utils.checkNetConnection(requireContext())) {
            checkLoginStatus()
        } else {
            snackBarBuilder(
                context, "failure", context?.resources?.getString(R.string.msg_no_internet)
            )
        }
    }

    /**
     * Online and logged in, it requests report options at most once per 500 ms. The sheet itself
     * opens from getReportStudioApiObserver. A logged-out user gets the login sheet unless one is
     * already visible.
     */
    private fun reportStudioBottomSheet() {
        if (Utils.checkNetConnection(requireContext())) {
            if (DatabaseHelper().getLoggedInStatus()) {
                if (SystemClock.elapsedRealtime() - lastClickTime >= 500) {
                    studioDetailViewModel.hitReportStudio()
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            } else if (!studioLoginBottomSheet.isVisible) {
                studioLoginBottomSheet = LoginNewBottomSheet.newInstance("", "")!!
                studioLoginBottomSheet.show(mActivity!!.supportFragmentManager, "add_to_album")
            }
        } else {
            snackBarBuilder(
                context, "failure", context?.resources?.getString(R.string.msg_no_internet)
            )
        }
    }
    /**
     * Opens FriendsBottomSheet with the cached first page of followers and the paging values from
     * the last followers response, at most once per 500 ms.
     */
    private fun checkLoginStatus() {
        if (DatabaseHelper().getLoggedInStatus()) {
            if (SystemClock.elapsedRealtime() - lastClickTimeFollow >= 500) {
                val followersSheet = FriendsBottomSheet.newInstance(
                    followersResponse,
                    pageNumber,
                    studioId,
                    false,lastPageNumber,itemTotalSize
                )
                followersSheet.show(mActivity!!.supportFragmentManager, "add_to_album")
                lastClickTimeFollow = SystemClock.elapsedRealtime()
            }
        } else if (!studioLoginBottomSheet.isVisible) {
            studioLoginBottomSheet = LoginNewBottomSheet.newInstance("", "")!!
            studioLoginBottomSheet.show(mActivity!!.supportFragmentManager, "add_to_album")
        }
    }

    //endregion====onClickevent
    //region====methods
    private fun initializeView() {
        // Wires the click targets, creates the view model through StudioDetailViewModelFactory
        // when the fragment is added, and installs an empty horizontal tab adapter that
        // setStudioGenreResponse fills later.
        studioDetailPageBaseViewBinding?.cvFollowingState?.setOnClickListener(this)
        studioDetailPageBaseViewBinding?.cvToolbarShare?.setOnClickListener(this)
        studioDetailPageBaseViewBinding?.ivShareStudio?.setOnClickListener(this)
        studioDetailPageBaseViewBinding?.tvToolbarFollowing?.setOnClickListener(this)
        studioDetailPageBaseViewBinding?.tvFollowed?.setOnClickListener(this)
        studioDetailPageBaseViewBinding?.ivVerticalDot?.setOnClickListener(this)
        studioDetailPageBaseViewBinding?.back?.setOnClickListener(this)
        val factory = StudioDetailViewModelFactory()
        // Scoped to this fragment, so the view model and its data outlive a rebuilt view, such as
        // the one onThemeUpdated causes.
        if (isAdded) {
            studioDetailViewModel = ViewModelProvider(this, factory)[StudioDetailViewModel::class.java]
        }

        studioDetailPageBaseViewBinding?.studioDetailTab?.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)


        // The fragment is passed to the adapter as its TabsListener. The list starts empty and is
        // filled through updateData.
        tabViewAdapter = TabViewlayoutAdapter(
            this.requireContext(),
            ArrayList(),
            40,
            this
        )
        studioDetailPageBaseViewBinding?.studioDetailTab?.adapter = tabViewAdapter
    }

    private fun shareTextUrl() {
        // Shares within 200 ms of the previous share are dropped. Otherwise the share is first
        // recorded through apiCallForShare with the studio id.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 200) {
            return
        }

        studioDetailViewModel.apiCallForShare(studioId, 4)
        mLastClickTime = SystemClock.elapsedRealtime()

        // Plain-text share with the studio title as subject and a studio link built from
        // studioSlug as the text. It is started through a chooser on the activity with request
        // code 100.
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

        intent.putExtra(Intent.EXTRA_SUBJECT, studioTitle)
        intent.putExtra("STUDIO_ID", studioId)
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "Follow $studioTitle - StudioApp https://studioapp.example/studio/$studioSlug"
        )

        activity?.startActivityForResult(
            Intent.createChooser(intent, "Share Studio link!"),
            100
        )
    }

    /**
     * Requires a non-null response. Stores the studio fields other methods read, then sends the
     * banner, genre, series-count, page-view and first followers requests.
     */
    private fun updateStudioDetailUi(
        response: Response?,
    ) {
        apiResponse = response

        response!!.let {
            studioFollowingState = it.resIsFollowed

            studioSlug = it.slug
            studioTitle = it.name
            studioId = it.pid
            // These requests all need studioId, which only this response provides, so none of them
            // can start earlier.
            studioDetailViewModel.hitStudioBannerApi(studioId)
            studioDetailViewModel.studioGenreApiRequest(studioId)
            studioDetailViewModel.hitShoSeriousCountApi(studioId)
            studioDetailViewModel.hitPageViewStatus(studioId)
            studioDetailViewModel.hitStudioFollowersList(
                studioId, pageNumber, true
            )
            Utils.glideLoadCircularStudioImage(
                activity,
                ("https://asset.studioapp.example/" + it.resProfilePicture),
                studioDetailPageBaseViewBinding?.ivCollapsingToolbarStudioPicture
            )
            Utils().updateRoundedImage(
                ("https://asset.studioapp.example/" + it.resProfilePicture),
                studioDetailPageBaseViewBinding?.ivStudioPicture,
                1,
                10
            )
            // Glide.with(this) needs an attached fragment, so the palette is loaded only while the
            // fragment is added and has an activity.
            if (isAdded && activity != null) {
                updatePaletteColor("https://asset.studioapp.example/" + it.resProfilePicture)
            }
            studioDetailPageBaseViewBinding?.toolbarTitle?.text = it.name
            studioDetailPageBaseViewBinding?.tvStudioName?.text = it.name
            studioName = it.name
            if (TextUtils.isEmpty(it.description)) {
                studioDetailPageBaseViewBinding?.tvStudioInfoDescription?.visibility = View.GONE
            }
            studioDetailPageBaseViewBinding?.tvStudioInfoDescription?.text = it.description
            // lineCount is read right after the text is set. The three-line read-more collapse is
            // added only when it reports more than three lines.
            val lineCount = studioDetailPageBaseViewBinding?.tvStudioInfoDescription?.lineCount

            if (lineCount != null) {
                if (it.description != null && it.description != "" && lineCount > 3) {
                    // Collapse long descriptions to three lines with an expand label
                    val readMoreOption = ReadMoreOption.Builder(this.context)
                        .textLength(3, 1)
                        .moreLabel(" see more")
                        .lessLabel(" see less")
                        .moreLabelColor(Color.WHITE)
                        .lessLabelColor(Color.WHITE)
                        .labelUnderLine(false)
                        .expandAnimation(false).build()
                    readMoreOption.addReadMoreTo(
                        studioDetailPageBaseViewBinding?.tvStudioInfoDescription,
                        it.description
                    )
                }
            }

            // activated mirrors the following state (1) on the button text, its card and the
            // toolbar label.
            studioDetailPageBaseViewBinding?.tvFollowingState?.isActivated = studioFollowingState == 1
            studioDetailPageBaseViewBinding?.cvFollowingState?.isActivated = studioFollowingState == 1
            studioDetailPageBaseViewBinding?.tvToolbarFollowing?.isActivated =
                studioFollowingState == 1
            studioDetailPageBaseViewBinding?.tvFollowingState?.isActivated =
                studioFollowingState == 1
            // State 0 shows Follow with the yellow outline and the toolbar Follow label. State 1
            // shows Followed with the studio outline and hides the toolbar label.
            if (studioFollowingState == 0) {
                unfollowUI()
                studioDetailPageBaseViewBinding?.tvFollowingState?.text =
                    getString(R.string.txt_follow)
                studioDetailPageBaseViewBinding?.tvToolbarFollowing?.visibility = View.VISIBLE
            } else {
                followUI()
                studioDetailPageBaseViewBinding?.tvFollowingState?.text =
                    getString(R.string.txt_followed)
                studioDetailPageBaseViewBinding?.tvToolbarFollowing?.visibility = View.GONE
            }
            when (context?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
                Configuration.UI_MODE_NIGHT_YES ->
                    studioDetailPageBaseViewBinding?.tvFollowingState?.setTextColor(
                        requireContext().resources.getColor(
                            R.color.white
                        )
                    )

                Configuration.UI_MODE_NIGHT_NO ->
                    if (studioDetailPageBaseViewBinding?.tvFollowingState?.text == context?.getString(
                            R.string.txt_followed
                        )
                    ) studioDetailPageBaseViewBinding?.tvFollowingState?.setTextColor(
                        requireContext().resources.getColor(R.color.white)
                    )
                    else studioDetailPageBaseViewBinding?.tvFollowingState?.setTextColor(
                        requireContext().resources.getColor(R.color.white)
                    )
            }
        }
    }


    /**
     * On 200, stores the paging data and total, and uses the singular label for totals of 0 or 1
     * and the plural above that. It then shows the total and either builds the "Followed by" line
     * from a non-empty list or hides that line for an empty one.
     */
    private fun getStudioFollowersListApiObserver() {
        studioDetailViewModel.getstudioFollowersListApiResponse().observe(viewLifecycleOwner) {
            when {
                it?.errorResponse?.code() == 200 -> {
                    response = it.data?.response
                    lastPageNumber = response?.totalPages ?: 0
                    itemTotalSize = response?.total ?: 0
                    pageNumber = response?.next
                    studioDetailPageBaseViewBinding?.tvFollowers?.text=getString(if(itemTotalSize>1) R.string.text_followers else R.string.text_follower)
                    studioDetailPageBaseViewBinding?.tvStudioFollowerCount?.text =
                        response?.total?.toString()
                    if (response?.resData?.isEmpty() == true) {
                        studioDetailPageBaseViewBinding?.tvFollowed?.visibility = View.GONE
                    } else {
                        followersResponse = response?.resData
                        context?.let {
                            textSpan(it)
                        }
                    }
                }

                // A 401 error leaves the "Followed by" line as it was. Other errors and FAILURE
                // hide it.
                it.status == Resource.ErrorStatus.ERROR && it.errorResponse?.code() != 401 -> {
                    studioDetailPageBaseViewBinding?.tvFollowed?.visibility = View.GONE

                }

                it.status == Resource.ErrorStatus.FAILURE -> {
                    studioDetailPageBaseViewBinding?.tvFollowed?.visibility = View.GONE
                }
            }

        }
    }

    /**
     * Followed look: the studio-colored outline and white text. Without mActivity, nothing
     * changes.
     */
    private fun followUI() {
        mActivity?.let {
            studioDetailPageBaseViewBinding?.cvFollowingState?.background =
                ContextCompat.getDrawable(it, R.drawable.ic_rectangle_stroke_studio)
            studioDetailPageBaseViewBinding?.tvFollowingState?.setTextColor(
                ContextCompat.getColor(
                    it, R.color.white
                )
            )
        }
    }

    /**
     * Not-followed look: the yellow outline and white text. Like followUI, it needs mActivity.
     */
    private fun unfollowUI() {
        mActivity?.let {
            studioDetailPageBaseViewBinding?.cvFollowingState?.background =
                ContextCompat.getDrawable(it, R.drawable.ic_rectangle_stroke_yellow)
            studioDetailPageBaseViewBinding?.tvFollowingState?.setTextColor(
                ContextCompat.getColor(
                    it, R.color.white
                )
            )
        }
    }

    /**
     * Works only online. From state 0 it follows at once: state, button and local count change,
     * then the request is sent with follow "1" and the studio slug, and the follow observer
     * reconciles them. From state 1 it only opens the unfollow confirmation;
     * commonBottomSheetConfirmation sends the unfollow.
     */
    private fun updateFollowUnFollowStudio() {
        if (Utils.checkNetConnection(requireContext())) {
            if (studioFollowingState == 0) {
                studioFollowingState = 1
                studioDetailPageBaseViewBinding?.tvFollowingState?.isActivated =
                    studioFollowingState == 1
                studioDetailPageBaseViewBinding?.cvFollowingState?.isActivated =
                    studioFollowingState == 1
                studioDetailPageBaseViewBinding?.tvFollowingState?.isActivated =
                    studioFollowingState == 1
                studioDetailPageBaseViewBinding?.tvFollowingState?.text =
                    getString(R.string.txt_followed)
                followUI()
                // Requires apiResponse from an earlier details response. The count goes up before
                // the server answers.
                apiResponse!!.resFollowCount = apiResponse!!.resFollowCount + 1
                val jsonObject: HashMap<String, String> = hashMapOf()
                jsonObject["follow"] = "1"
                jsonObject["studio"] = studioSlug
                loadingProgressbar?.showProgress()
                studioDetailViewModel.hitFollowStudioApi(jsonObject)
            } else {
                // Unfollowing asks for confirmation first
                if (!unfollowStudioBottomSheet.isVisible) {
                    unfollowStudioBottomSheet = CommonDialogBottomSheet.newInstance("unfollowstudio",studioTitle)!!
                    mActivity?.supportFragmentManager?.let {
                        unfollowStudioBottomSheet.show(it, "unfollowstudio")
                    }
                }
            }
        } else {
            snackBarBuilder(
                context, "failure", context?.resources?.getString(R.string.msg_no_internet)
            )
        }
    }

    /**
     * A logged-out user gets the login sheet instead, unless one is already visible. After login,
     * onUserLoginSucceed reloads the page.
     */
    private fun onClickFollowingState() {
        if (DatabaseHelper().getLoggedInStatus()) {
            if (context != null) updateFollowUnFollowStudio()
        } else if (!studioLoginBottomSheet.isVisible) {
            studioLoginBottomSheet = LoginNewBottomSheet.newInstance("", "")!!
            studioLoginBottomSheet.show(mActivity!!.supportFragmentManager, "add_to_album")
        }
    }

    /**
     * Cuts str to maxChar characters and marks the cut with "..". Examples with maxChar 4:
     * "Alexander" gives "Alex..", "Sam" stays "Sam", and "Anna" of exactly four characters gives
     * "Anna..", because limitIndex then equals maxChar.
     */
    private  fun limitString(str: String, maxChar: Int): String {
        val limitIndex = if (str.length < maxChar) str.length else maxChar
        return if (limitIndex == maxChar) "${str.substring(0, limitIndex)}.." else str.substring(
            0,
            limitIndex
        )
    }

    /**
     * Builds the "Followed by" line from followersResponse and the total in response. The line is
     * made visible first, and any exception keeps the text it had before this call.
     */
    private fun textSpan(context: Context) {
        try {
            studioDetailPageBaseViewBinding?.tvFollowed?.visibility = View.VISIBLE
            var name1Text = "John, Doe"
            var name2Text = " and "
            var name3Text = "23 others"
            when {
                // Totals above 2 show two names cut to four characters plus the rest as others.
                // Example: total 10 gives "8 others", and the line stays clickable.
                followersResponse != null && response?.total != null && response?.total!! > 2 -> {
                    name1Text = limitString(followersResponse?.get(0)?.firstName.toString(), 4) +", "+ limitString(followersResponse?.get(1)?.firstName.toString(), 4)
                    name3Text = "${(response?.total?.minus(2)).toString()} others"
                    studioDetailPageBaseViewBinding?.tvFollowed?.isClickable = true
                }
                // Totals of 0 to 2 list the names alone and make the line not clickable. A total
                // of 1 uses only the first name.
                followersResponse != null && response?.total != null && listOf(
                    0,
                    1,
                    2
                ).contains(response?.total) -> {
                    name1Text = if (response?.total == 1) followersResponse?.get(0)?.firstName.toString() else followersResponse?.get(0)?.firstName+", "+followersResponse?.get(1)?.firstName
                    studioDetailPageBaseViewBinding?.tvFollowed?.isClickable = false
                    name2Text = ""
                    name3Text = ""
                }
            }

            // "Followed by " is 12 characters long; the name parts are styled after it
            val sourceText = "Followed by $name1Text$name2Text$name3Text"
            // Span example: name1Text "Alex.., Sam" (11 characters), name2Text " and " (5) and
            // name3Text "8 others" (8) give secondary color on 0–12 and primary on 12–23. They
            // give secondary on 23–28, and primary plus underline on 28–36.
            val spannableString = SpannableString(sourceText)
            spannableString.setSpan(
                CustomTypefaceSpan(
                    "", ContextCompat.getColor(
                        context, R.color.text_day_night_secondary
                    ), ResourcesCompat.getFont(context, R.font.sofia_pro_light)!!, false, 0f
                ), 0, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                CustomTypefaceSpan(
                    "", ContextCompat.getColor(
                        context, R.color.text_day_night_primary
                    ), ResourcesCompat.getFont(context, R.font.sofia_pro_light)!!, false, 0f
                ), 12, 12 + name1Text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                CustomTypefaceSpan(
                    "", ContextCompat.getColor(
                        context, R.color.text_day_night_secondary
                    ), ResourcesCompat.getFont(context, R.font.sofia_pro_light)!!, false, 0f
                ), 12 + name1Text.length, 12 + name1Text.length + name2Text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                CustomTypefaceSpan(
                    "", ContextCompat.getColor(
                        context, R.color.text_day_night_primary
                    ), ResourcesCompat.getFont(context, R.font.sofia_pro_light)!!, false, 0f
                ), 12+name1Text.length + name2Text.length, 12+name1Text.length + name2Text.length + name3Text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The underline covers only the name3Text range. With totals of 2 or less that part is
            // empty, so no underline shows.
            val underlineSpan =  UnderlineSpan()
            val textPaint = TextPaint()
            textPaint.linkColor = resources.getColor(R.color.white)
            underlineSpan.updateDrawState(textPaint)
            spannableString.setSpan(underlineSpan,12 + name1Text.length + name2Text.length,12 + name1Text.length + name2Text.length+name3Text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            studioDetailPageBaseViewBinding?.tvFollowed?.text = SpannableStringBuilder().append(spannableString)
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Opens the genre at the given index of genreTypeStudioList in fl_studio_detail_genre,
     * replacing the previous child. Before the tabs exist it does nothing, and an out-of-range
     * index is swallowed by the catch.
     */
    private fun replaceGenreFragmentFromTabSelected(tabPosition: Int) {
        try {
            if (genreTypeStudioList.isNotEmpty()) {
                val studioGenreFragment = StudioGenreFragment.newInstance(
                    genreTypeStudioList[tabPosition].genreDataSlug,
                    studioId,
                    studioTitle
                )
                childFragmentManager.beginTransaction()
                    .replace(R.id.fl_studio_detail_genre, studioGenreFragment).commitAllowingStateLoss()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Collapsed means abs(verticalOffset) equals totalScrollRange. Example: with a range of 480,
     * an offset of -480 takes the collapsed branch and -479 the expanded one.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        studioDetailPageBaseViewBinding?.let { fragmentStudioDetailBaseViewBinding ->
            val maxScroll = fragmentStudioDetailBaseViewBinding.appBarLayout.totalScrollRange

            if (isAdded && activity != null) {
                if (abs(verticalOffset) - maxScroll == 0) {
                    fragmentStudioDetailBaseViewBinding.appBarLayout.setBackgroundColor(
                        ContextCompat.getColor(requireActivity(), R.color.background_day_night_primary)
                    )
                    fragmentStudioDetailBaseViewBinding.toolbarTitleSection.background =
                        ContextCompat.getDrawable(requireActivity(), R.drawable.studio_detail_gradient)
                    fragmentStudioDetailBaseViewBinding.toolbar
                        .setBackgroundColor(
                            vibrantColorCode
                        )
                    fragmentStudioDetailBaseViewBinding.toolbarIcon.visibility = View.VISIBLE
                    fragmentStudioDetailBaseViewBinding.toolbarTitle.visibility = View.VISIBLE
                    fragmentStudioDetailBaseViewBinding.ivShareStudio.visibility = View.VISIBLE
                    // The toolbar Follow label appears only when collapsed and only while the user
                    // does not follow the studio.
                    if(studioFollowingState == 0) {
                        fragmentStudioDetailBaseViewBinding.tvToolbarFollowing?.visibility =
                            View.VISIBLE
                        fragmentStudioDetailBaseViewBinding.tvToolbarFollowing?.text = "Follow"
                    }
                } else {
                    // Expanded look: transparent toolbar and title section, hidden icon, title and
                    // Follow label, an invisible share icon, and rounded corners behind the tabs.
                    fragmentStudioDetailBaseViewBinding.toolbar
                        .setBackgroundColor(
                            ContextCompat.getColor(requireActivity(), android.R.color.transparent)
                        )
                    fragmentStudioDetailBaseViewBinding.toolbarTitleSection
                        .setBackgroundColor(
                            ContextCompat.getColor(requireActivity(), android.R.color.transparent)
                        )
                    fragmentStudioDetailBaseViewBinding.toolbarIcon.visibility = View.GONE
                    fragmentStudioDetailBaseViewBinding.toolbarTitle.visibility = View.GONE
                    fragmentStudioDetailBaseViewBinding.ivShareStudio.visibility = View.INVISIBLE
                    fragmentStudioDetailBaseViewBinding.studioDetailTab.background =
                        ContextCompat.getDrawable(requireActivity(), R.drawable.ic_corner_radius)
                    fragmentStudioDetailBaseViewBinding.tvToolbarFollowing?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Reloads the details after login without rebuilding tabs. With isRequiredTabUpdate false, the
     * next genre response only reopens tabPosition.
     */
    override fun onUserLoginSucceed(isLogin: Boolean) {
        isRequiredTabUpdate = false

        studioDetailViewModel.hitDetailsApiResponse(studioIntentSlug)
        if (DatabaseHelper().getLoggedInStatus()) {
            Utils().hitImpressionApiRequest()

        }
    }

    /**
     * Reloads the details after reconnecting with tab building on, so the next genre response
     * appends its entries and titles again.
     */
    override fun onInternetAvailable(): Boolean {
        super.onInternetAvailable()
        isRequiredTabUpdate = true
        studioDetailViewModel.hitDetailsApiResponse(studioIntentSlug)

        return true

    }



    /**
     * Runs once the unfollow is confirmed. State, button and local count drop first, then the
     * request with follow "0" is sent. The follow observer then applies the server state or, on
     * FAILURE, restores the followed state.
     */
    override fun commonBottomSheetConfirmation(position: String) {
        studioFollowingState = 0
        studioDetailPageBaseViewBinding?.tvFollowingState?.isActivated =
            studioFollowingState == 1
        studioDetailPageBaseViewBinding?.cvFollowingState?.isActivated = studioFollowingState == 1
        studioDetailPageBaseViewBinding?.tvFollowingState?.isActivated = studioFollowingState == 1
        studioDetailPageBaseViewBinding?.tvFollowingState?.text =
            getString(R.string.txt_follow)
        apiResponse!!.resFollowCount = apiResponse!!.resFollowCount - 1
        val jsonObject: HashMap<String, String> = hashMapOf()
        jsonObject["follow"] = "0"
        jsonObject["studio"] = studioSlug
        unfollowUI()
        loadingProgressbar?.showProgress()
        studioDetailViewModel.hitFollowStudioApi(jsonObject)
    }

    /**
     * Loads the picture as a bitmap and computes its palette asynchronously. The dominant color,
     * with grey_600 as fallback, is stored in vibrantColorCode for the collapsed toolbar. Nothing
     * is applied unless the fragment is added and visible when the bitmap arrives, and errors are
     * only logged.
     */
    private fun updatePaletteColor(url: String) {
        try {
            Glide.with(this).asBitmap().load(url).into(object : CustomTarget<Bitmap?>() {

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    try {
                        if (activity != null && isAdded && isVisible) {
                            // Tint the header with the dominant color of the studio picture
                            Palette.from(resource).generate(Palette.PaletteAsyncListener { palette ->
                                palette?.vibrantSwatch
                                if (activity != null) {
                                    vibrantColorCode = palette?.getDominantColor(
                                        ContextCompat.getColor(
                                            activity!!,
                                            R.color.grey_600
                                        )
                                    )!!
                                    studioDetailPageBaseViewBinding?.htabMaincontent?.setBackgroundColor(
                                        vibrantColorCode
                                    )
                                }
                            })
                        } else {
                            Log.e("Tagggg","activitynull")
                        }
                    } catch (e: Exception) {
                        Logger().logError(e)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        } catch (e: Exception) {
            Logger().logInfo("exception:$e")
        }
    }

    /**
     * During loading the content is INVISIBLE rather than GONE, so it keeps its layout space under
     * the shimmer.
     */
    private fun startStudioDetailsShimmer() {
        studioDetailPageBaseViewBinding?.shimmerHeader?.visibility = View.VISIBLE
        studioDetailPageBaseViewBinding?.clMain?.visibility = View.INVISIBLE
        studioDetailPageBaseViewBinding?.shimmerHeader?.startShimmer()

    }

    private fun stopStudioDetailsShimmer() {
        studioDetailPageBaseViewBinding?.shimmerHeader?.visibility = View.GONE
        studioDetailPageBaseViewBinding?.clMain?.visibility = View.VISIBLE
        studioDetailPageBaseViewBinding?.shimmerHeader?.stopShimmer()
    }

    /**
     * The slug goes under INTENT_KEY_SLUG, which onCreateView reads back into studioIntentSlug.
     */
    companion object {
        @JvmStatic
        fun newInstance(slug: String): Fragment? {
            val fragment: Fragment = StudioDetailBaseViewFragment()
            val args = Bundle()
            args.putString(Constants.INTENT_KEY_SLUG, slug)
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Each studio page keeps its own binding, banner count and slug, so a second page opened over
     * this one leaves them alone.
     */
    var studioDetailPageBaseViewBinding: FragmentStudioDetailBaseViewBinding? = null
    /**
     * Banner count for the "position/total" label. It stays 0 until the adapter instantiates its
     * first page.
     */
    private var count: Int = 0
    var studioIntentSlug: String? = ""

    /**
     * "See all" from an empty genre switches to index 0, the All entry.
     */
    override fun onClickSeeAll(studioDetailBaseViewBinding: FragmentStudioDetailBaseViewBinding?) {
        tabClicked(0)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {
    }

    /**
     * Example: with 4 banners, selecting index 2 shows "3/4".
     */
    override fun onPageSelected(position: Int) {
        studioDetailPageBaseViewBinding?.indicatorText?.text =
            (position + 1).toString() + "/" + (count)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * Shows the thank-you sheet with the given message and the studio name taken from the details
     * response.
     */
    override fun openBottomSheet(message: String) {
        val thankyouBottomSheet = ThankyouBottomSheet.newInstance(message, studioName, false)
        thankyouBottomSheet.show(mActivity!!.supportFragmentManager, "add_to_album")
    }

    /**
     * Uses OpenBottomSheetListener's default describeContents.
     */
    override fun describeContents(): Int {
        return super<OpenBottomSheetListener>.describeContents()
    }

    /**
     * Writes nothing to the parcel and only logs the call.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        Logger().logInfo("writeToParcel")
    }

    /**
     * Tab-adapter callback. Online, it records the position and opens that genre; offline, it
     * keeps the current genre and shows the no-internet snackbar.
     */
    override fun tabClicked(position: Int) {
        try {
            context?.let {
                if (Utils.checkNetConnection(it)) {
                    tabPosition = position
                    replaceGenreFragmentFromTabSelected(tabPosition)
                } else {
                    snackBarBuilder(
                        it, "failure", it.resources.getString(R.string.msg_no_internet)
                    )
                }
            }
        } catch (e: java.lang.Exception) {

        }
    }
}
