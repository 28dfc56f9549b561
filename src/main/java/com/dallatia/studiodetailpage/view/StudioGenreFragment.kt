/*
 * Shows one tab of a studio's catalogue. The slug argument picks the mode: "0" builds an "All"
 * list from genre rows plus a special-screening row, falling back to bulk and all-title data when
 * those are empty; "1" shows a free-to-watch grid; any other slug shows that genre's grid.
 * Requests go through StudioDetailViewModel, and every response arrives through LiveData observers
 * that fill one of three adapters. The observers also advance pageNumber, which onPaginate
 * compares with lastPageNumber before it asks for more. An empty-state button swaps in a fresh
 * "All" instance and notifies the enclosing studio page.
 */
package com.dallatia.studiodetailpage.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.databinding.FragmentStudioGenreBinding
import com.dallatia.extentions.setImageResource
import com.dallatia.home.adapter.HomeAdapter
import com.dallatia.home.model.HomeResponse
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.interfaces.OnAudioPlayerClicked
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.model.Data
import com.dallatia.model.GenreData
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.studiodetailpage.view.adapter.CustomAdapter
import com.dallatia.studiodetailpage.view.adapter.TabViewlayoutAdapter
import com.dallatia.views.customview.GridLayoutItemDecorator
import com.dallatia.views.customview.SimpleCustomSnackbar

/**
 * Besides showing the lists, it is the pagination, audio-player and item-click callback that its
 * adapters receive, and it forwards those clicks to the host activity or listener.
 */
class StudioGenreFragment : BaseFragment(), OnScrollPagination, OnAudioPlayerClicked,
    OnClickActionAdapterItem {

    private lateinit var fragmentStudioGenreBinding: FragmentStudioGenreBinding
    /**
     * "0" selects the All mode, "1" selects the free-to-watch mode, and any other value is sent to
     * the API as the genre slug.
     */
    private var slug: String? = null
    private var studioId: String? = null
    private lateinit var studioGenreAdapter: StudioGenreAdapter
    private lateinit var homeAdapter: HomeAdapter
    private lateinit var customAdapter: CustomAdapter
    /**
     * This is the next page to request. It starts at 1 and goes up by one after each non-empty
     * successful page.
     */
    private var pageNumber = 1
    private lateinit var studioDetailViewModel: StudioDetailViewModel
    /**
     * This is the total page count from the last response. Because it starts at 0, onPaginate asks
     * for nothing until a first page has arrived (1 <= 0 is false).
     */
    private var lastPageNumber: Int = 0

    /**
     * Set to true when the All genre response has no rows, so onPaginate then pages the all-title
     * endpoint instead of the genre and screening endpoints.
     */
    private var isRequestAllTitleApi = false

    /**
     * Rows for the All list, accumulated across pages and deduplicated by title. The home adapter
     * is cleared and refilled with this whole list on every update.
     */
    private var updatedData: ArrayList<Data> = arrayListOf()
    /**
     * Holds the same rows as updatedData except those whose type is 5, and is passed to the home
     * adapter alongside them.
     */
    private var titleData: ArrayList<Data> = arrayListOf()

    private var studioTitle: String? = ""

    companion object {
        @JvmStatic
        fun newInstance(slug: String, studioId: String, studioTitle: String): StudioGenreFragment {
            return StudioGenreFragment().apply {
                arguments = Bundle().apply {
                    putString(STUDIOSLUG, slug)
                    putString(STUDIOID, studioId)
                    putString(STUDIONAME, studioTitle)
                }
            }
        }

        const val STUDIOSLUG = "studioslug"
        const val STUDIOID = "studioid"

        /**
         * This is a bundle key, not a display value; newInstance and onCreateView both use it to
         * store and read the studio title.
         */
        const val STUDIONAME = "All"

    }

    override fun onItemPayment(fragment: Fragment) {
        super.onItemPayment(fragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        fragmentStudioGenreBinding =
            DataBindingUtil.inflate(
                inflater, R.layout.fragment_studio_genre, container, false
            )
        // Arguments are read here, before onViewCreated, which relies on slug and studioId to
        // choose the mode and make the first requests.
        arguments?.let {
            slug = it.getString(STUDIOSLUG)
            studioId = it.getString(STUDIOID)
        }
        studioTitle = arguments?.getString(STUDIONAME)
        return fragmentStudioGenreBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        studioId?.let { Logger().logInfo("STUDIO_ID:", it) }
        slug?.let { Logger().logInfo("GENRE_SLUG:", it) }
        fragmentStudioGenreBinding.rvStudioGenre.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

        val factory = StudioDetailViewModelFactory()
        studioDetailViewModel = ViewModelProvider(this, factory)[StudioDetailViewModel::class.java]

        // Each mode makes its first request for page 1 with the loading flag set to true.
        // Pagination later repeats the same calls with false.
        if (slug == "0") {
            studioId?.let { studioDetailViewModel.hitStudioGenreAllData(it, pageNumber, true) }
            studioId?.let {
                studioDetailViewModel.hitPrivateScreeningApi(
                    it,
                    "",
                    false
                )
            }
            fragmentStudioGenreBinding.rvStudioGenreAll.visibility = View.VISIBLE
            fragmentStudioGenreBinding.rvStudioGenre.visibility = View.GONE
            fragmentStudioGenreBinding.rvStudioGenreAll.layoutManager =
                LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)

            // Up to 50 off-screen rows are kept bound, so scrolling back does not rebind them.
            fragmentStudioGenreBinding.rvStudioGenreAll.setItemViewCacheSize(50)
            // The adapter starts empty. It is filled only by setGenreSuccessesponse and
            // privateScreeningSuccessResponse, and studioTitle falls back to "All".
            homeAdapter =
                HomeAdapter(
                    context, ArrayList(), 2, this,
                    this, this, requireActivity().supportFragmentManager, studioTitle ?: "All"
                )

            fragmentStudioGenreBinding.rvStudioGenreAll.adapter = homeAdapter
        } else if (slug == "1") {
            setStudioGenere()
            studioId?.let { studioDetailViewModel.hitStudioGenreWatchFreeData(it, pageNumber, true) }
        } else {
            setStudioGenere()
            studioId?.let { id ->
                slug?.let { studioDetailViewModel.hitStudioGenreData(id, it, pageNumber, true) }
            }
        }

        // The button is shown only by setEmptySeeAllClick, which runs in the single-genre and
        // free-to-watch modes.
        fragmentStudioGenreBinding.emptyView.findViewById<AppCompatButton>(R.id.btn_empty_all)
            .setOnClickListener {
                replaceGenreFragmentFromTabSelected(0)
            }

        // All seven observers are registered in every mode and are tied to viewLifecycleOwner, so
        // they stop when the view is destroyed. Only the LiveData for the requested mode is
        // expected to emit.
        initLoading()
        initObserverForGenre()
        initLoadingForWatchFree()
        initObserverForWatchFree()
        initPrivateScreeningShocialObserver()
        initObserverForAll()
        initObserveForAllTitle()
    }

    /**
     * Prepares rvStudioGenre as a two-column grid with an empty StudioGenreAdapter, which
     * setApiResponse fills page by page.
     */
    private fun setStudioGenere() {
        fragmentStudioGenreBinding.rvStudioGenreAll.visibility = View.GONE
        fragmentStudioGenreBinding.rvStudioGenre.visibility = View.VISIBLE
        fragmentStudioGenreBinding.rvStudioGenre.layoutManager =
            LinearLayoutManager(
                view?.context,
                RecyclerView.HORIZONTAL,
                false,
            )

        // This grid replaces the horizontal LinearLayoutManager set just above, so the grid is the
        // layout that stays in effect.
        val mLayoutManager = GridLayoutManager(
            activity, 2
        )
        fragmentStudioGenreBinding.rvStudioGenre.layoutManager = mLayoutManager
        val gridLayoutItemDecoration = GridLayoutItemDecorator()
        // Sets a spacing of 25 between items for a grid with two columns, matching the span count
        // above.
        gridLayoutItemDecoration.spacesItemDecoration(25, 2)

        fragmentStudioGenreBinding.rvStudioGenre.addItemDecoration(
            gridLayoutItemDecoration
        )
        fragmentStudioGenreBinding.rvStudioGenre.setItemViewCacheSize(50)
        // This fragment is passed twice, once as the pagination callback and once as the click
        // callback.
        studioGenreAdapter = StudioGenreAdapter(context, arrayListOf(), this, this)
        fragmentStudioGenreBinding.rvStudioGenre.adapter = studioGenreAdapter

    }

    /**
     * Replaces this fragment's content with a new All instance, built from the single tab entry at
     * position 0. It then tells the enclosing studio page that "see all" was chosen.
     */
    private fun replaceGenreFragmentFromTabSelected(position: Int) {

        val mStudioTabListData: ArrayList<GenreData> = ArrayList()
        mStudioTabListData.add(GenreData("null", "All", "0", ""))


        studioId?.let { studioId ->
            // Creating the fragment
            val mSelectedFragment = newInstance(
                mStudioTabListData[position].genreDataSlug, studioId, studioTitle ?: "All"
            )

            // Replacing the content through the child fragment manager
            val fragmentTransaction = childFragmentManager.beginTransaction()
            // Because the child fragment manager is used, the new instance sits inside this
            // fragment's rl_parent container. The commit is allowed to run even after the state
            // has been saved.
            fragmentTransaction.replace(R.id.rl_parent, mSelectedFragment)
            fragmentTransaction.commitAllowingStateLoss()

        }
        // The studio page this genre list sits in, however deep.
        val studioPage = generateSequence(parentFragment) { it.parentFragment }
            .filterIsInstance<StudioDetailBaseViewFragment>().firstOrNull()
        // Both the optional listener and TabViewlayoutAdapter receive the studio page binding, or
        // null when no StudioDetailBaseViewFragment is found above this one.
        this.onClickEmptySeeAllStudioListener?.onClickSeeAll(
            studioPage?.studioDetailPageBaseViewBinding
        )
        TabViewlayoutAdapter.onClickSeeAll(
            studioPage?.studioDetailPageBaseViewBinding
        )
    }

    /**
     * Drives the genre shimmer from the genre loading flag. A false or null value hides the
     * shimmer and shows rvStudioGenre.
     */
    private fun initLoading() {
        studioDetailViewModel.getLoadingStatus().observe(viewLifecycleOwner) {
            if (it == true) startStudioShimmer()
            else stopStdioShimmer()
        }
    }

    /**
     * Uses the same shimmer as initLoading, driven by the free-to-watch request's loading flag.
     */
    private fun initLoadingForWatchFree() {
        studioDetailViewModel.getWatchFreeGenreLoading().observe(viewLifecycleOwner) {
            if (it == true) startStudioShimmer()
            else stopStdioShimmer()
        }
    }

    /**
     * The single-genre and free-to-watch responses share setApiResponse because both feed
     * studioGenreAdapter.
     */
    private fun initObserverForGenre() {
        studioDetailViewModel.getStudioGenreItemResponse().observe(viewLifecycleOwner) {
            setApiResponse(it)
        }
    }

    private fun initObserverForWatchFree() {
        studioDetailViewModel.getStudioGenreWatchFreeItemResponse().observe(viewLifecycleOwner) {
            setApiResponse(it)
        }
    }

    /**
     * An HTTP 200 with rows sends the page to studioGenreAdapter together with the overall total.
     * For example, with totalPages 3, the first page sets lastPageNumber to 3 and pageNumber to 2,
     * and after page 3, pageNumber 4 ends paging.
     */
    private fun setApiResponse(resource: Resource<DetailsResponse>?) {
        if (resource?.errorResponse?.code() == 200) {
            // An empty page records the page count but leaves pageNumber where it is, then shows
            // the empty view with its "see all" button.
            if (resource.data?.response?.resData?.isEmpty()!!) {
                lastPageNumber = resource.data.response.totalPages
                setEmptySeeAllClick()
                return
            }

            lastPageNumber = resource.data.response.totalPages
            pageNumber++
            fragmentStudioGenreBinding.emptyView.visibility = View.GONE
            studioGenreAdapter.updateValue(resource.data.response.resData, resource.data.response.total)
        } else if (resource?.status == Resource.ErrorStatus.ERROR) {
            // An error with code 401 leaves the view unchanged. Other errors and failures show the
            // empty state.
            if (resource.errorResponse?.code() != 401) {
                setEmptySeeAllClick()
            }
        } else if (resource?.status == Resource.ErrorStatus.FAILURE) {
            setEmptySeeAllClick()
        }
    }

    private fun initObserverForAll() {
        // The All shimmer follows two flags: the All genre request and the special-screening
        // request.
        studioDetailViewModel.getAllGenreLoading().observe(viewLifecycleOwner) {
            if (it == true) startAllStudioShimmer()
            else stopAllStdioShimmer()
        }

        studioDetailViewModel.getPrivateScreeningLoadingStatus().observe(viewLifecycleOwner) {
            if (it == true) startAllStudioShimmer()
            else stopAllStdioShimmer()
        }

        // A 200 response is merged into the All list. Errors other than 401, and failures, show
        // the empty message without the "see all" button.
        studioDetailViewModel.getStudioGenreItemAllResponse().observe(viewLifecycleOwner) {
            if (it?.errorResponse?.code() == 200) {
                setGenreSuccessesponse(it)
            } else if (it.status == Resource.ErrorStatus.ERROR) {
                if (it.errorResponse?.code() != 401) {
                    setEmptyErrorMsg()
                }
            } else if (it.status == Resource.ErrorStatus.FAILURE) {
                setEmptyErrorMsg()
            }
        }

    }

    /**
     * Handles pages from the all-title endpoint, which fill customAdapter. That adapter exists
     * only after onRequestAllTitleApi has run.
     */
    private fun initObserveForAllTitle() {
        studioDetailViewModel.getStudioGenreItemAllTitleResponse().observe(viewLifecycleOwner) {
            if (it?.errorResponse?.code() == 200) {
                // An empty page shows the empty message without changing either page counter.
                if (it.data?.response?.resData?.isEmpty()!!) {
                    setEmptyErrorMsg()
                    return@observe
                }
                // It uses the same page counters as the genre path, so onPaginate keeps paging
                // this endpoint while isRequestAllTitleApi is true.
                lastPageNumber = it.data.response.totalPages
                pageNumber++

                fragmentStudioGenreBinding.rvStudioGenreAll.visibility = View.GONE
                fragmentStudioGenreBinding.rvStudioGenre.visibility = View.VISIBLE

                fragmentStudioGenreBinding.emptyView.visibility = View.GONE
                customAdapter.updateValue(it.data.response.resData, it.data.response.total)

            } else if (it.status == Resource.ErrorStatus.ERROR) {
                if (it.errorResponse?.code() != 401) {
                    setEmptyErrorMsg()
                }
            } else if (it.status == Resource.ErrorStatus.FAILURE) {
                setEmptyErrorMsg()
            }
        }


        // Only non-null bulk responses are handled. Each one also triggers an all-title request,
        // inside onBulkApiSuccess.
        studioDetailViewModel.getBulkResponse().observe(viewLifecycleOwner) { response ->
            Logger().logInfo("on_private_screening_triggerd")
            if (response != null) {
                onBulkApiSuccess(response)
            }
        }

    }

    /**
     * Sets the shared CustomAdapter.isHomeLoadingRequired flag from the response state and lays
     * out rvStudioGenre. When the bulk data has items, they are sent to customAdapter wrapped as
     * one group.
     */
    private fun onBulkApiSuccess(response: Resource<HomeResponse>?) {
        if (response?.errorResponse != null && response.errorResponse?.code() == 200) {
            CustomAdapter.isHomeLoadingRequired = false
            if (response.data?.response?.flicksData?.isNotEmpty()!!) {
                // With items, position 0 spans both columns and the rest use one column each.
                // Without items, a plain two-column grid is used.
                setLayoutManager(2, true)
                val updatedData: ArrayList<List<Data>> = arrayListOf()
                response.data?.response?.flicksData?.let { updatedData.add(it) }
                customAdapter.updateBulkValue(updatedData)
            } else {
                setLayoutManager(2, false)
            }
        } else if (response?.status == Resource.ErrorStatus.ERROR && response.errorResponse?.code() != 401) {
            setLayoutManager(2, false)
            CustomAdapter.isHomeLoadingRequired = false
            activity?.let {
                Utils.onSuccessError(
                    fragmentStudioGenreBinding.root, it, response.errorResponse!!
                )
            }
        } else if (response?.status == Resource.ErrorStatus.LOADING) {
            // A loading response only sets the flag. It changes neither the layout nor the
            // requests.
            CustomAdapter.isHomeLoadingRequired = true
        } else {
            setLayoutManager(2, false)
            CustomAdapter.isHomeLoadingRequired = false
            context?.let { context ->
                SimpleCustomSnackbar.make(
                    fragmentStudioGenreBinding.root,
                    response?.message!!,
                    Snackbar.LENGTH_SHORT,
                    null, R.drawable.ic_order_failed, null, ContextCompat.getColor(
                        context, R.color.black_1
                    )
                )?.show()
            }
        }
        // Every final bulk response, whether success, error or failure, is followed by a request
        // for the current all-title page without the loading flag.
        if (response?.status != Resource.ErrorStatus.LOADING) {
            studioId?.let {
                studioDetailViewModel.hitStudioGenreAllTileData(
                    it,
                    pageNumber,
                    false
                )
            }
        }
    }

    /**
     * Shows the empty message and also reveals the button that switches to the All tab.
     */
    private fun setEmptySeeAllClick() {
        setEmptyErrorMsg()
        fragmentStudioGenreBinding.emptyView.findViewById<AppCompatButton>(R.id.btn_empty_all).visibility =
            View.VISIBLE
    }

    /**
     * Makes the empty view visible with the video-empty image and the "no shows in this genre"
     * text, whatever the reason for the empty state.
     */
    private fun setEmptyErrorMsg() {
        fragmentStudioGenreBinding.emptyView.visibility = View.VISIBLE
        setImageResource(
            fragmentStudioGenreBinding.emptyView.findViewById<ImageView>(R.id.iv_empty),
            R.drawable.ic_video_empty
        )
        fragmentStudioGenreBinding.emptyView.findViewById<TextView>(R.id.tv_empty_text).text =
            getString(R.string.no_sho_or_series_in_this_genre_available_for_now)
    }


    /**
     * Acts only on a 200 response with at least one flick. Every other outcome is ignored here.
     */
    private fun initPrivateScreeningShocialObserver() {
        studioDetailViewModel.getPrivateScreeningResponse().observe(viewLifecycleOwner) {
            Logger().logInfo("on_private_screening_triggerd")
            when {
                it?.errorResponse?.code() == 200 -> {
                    // The first flick is logged and then turned into the row that carries the
                    // whole screening list.
                    if (it.data?.response?.flicksData?.isNotEmpty()!!) {
                        Log.d("flicksDataflicksData", it.data.response.flicksData[0].toString())
                        privateScreeningSuccessResponse(it.data.response.flicksData, it)
                    }
                }

                it.status == Resource.ErrorStatus.SUCCESS -> {}

                else -> {

                }
            }
        }
    }

    /**
     * Reuses the first flick as a container row for the special screening. Its data is the full
     * flicks list and its paging fields come from the response. The row is then added to the All
     * list unless a row with the same title is already there.
     */
    private fun privateScreeningSuccessResponse(
        privateScreeningApiResponseData: List<Data>,
        resource: Resource<HomeResponse>,

        ) {
        // Any exception, including the null assertion on the response data, ends this update
        // silently and leaves the list as it was.
        try {
            // The fixed title also acts as the deduplication key, so repeated screening responses
            // add the row only once.
            privateScreeningApiResponseData[0].title = "Special Screening"
            privateScreeningApiResponseData[0].type = -1
            privateScreeningApiResponseData[0].apiType = 1
            privateScreeningApiResponseData[0].totalPages =
                resource.data!!.response.flicksTotalPages
            privateScreeningApiResponseData[0].nextPage = "${resource.data.response.next}"
            privateScreeningApiResponseData[0].total = resource.data.response.flicksTotal
            privateScreeningApiResponseData[0].data =
                resource.data.response.flicksData


            // Its type is set to -1, so the type-5 check that follows never excludes this row from
            // titleData.
            if (!checkDuplicate(updatedData, privateScreeningApiResponseData[0].title)) {
                updatedData.add(privateScreeningApiResponseData[0])
            }
            if (!checkDuplicate(titleData, privateScreeningApiResponseData[0].title) && privateScreeningApiResponseData[0].type != 5) {
                titleData.add(privateScreeningApiResponseData[0])
            }


            // The adapter is cleared and refilled with the whole accumulated list, not appended
            // to.
            homeAdapter.clearAllData()
            if (updatedData.isNotEmpty()) {
                fragmentStudioGenreBinding.emptyView.visibility = View.GONE
                homeAdapter.updateValue(updatedData, resource.data.response.flicksTotal, titleData)
            } else {
                // The else branch runs only while updatedData is still empty; it switches the view
                // to the bulk and all-title path.
                onRequestAllTitleApi()
            }

        } catch (_: Exception) {
        }
    }


    /**
     * Merges one page of genre rows into the All list, skipping rows with no items and titles
     * already present. A page with no rows at all switches to the all-title path and sets
     * isRequestAllTitleApi.
     */
    private fun setGenreSuccessesponse(response: Resource<DetailsResponse>) {
        if (!response.data?.response?.resData!!.isEmpty()) {

            isRequestAllTitleApi = false
            for (i in 0 until response.data.response.resData.size) {
                // For example, if a page has rows titled A (with items), B (empty) and A (with
                // items), only the first A is added. A row of type 5 goes into updatedData but not
                // into titleData.
                if (response.data.response.resData[i].data.isNotEmpty() && !checkDuplicate(
                        updatedData, response.data.response.resData[i].title
                    )
                ) {
                    updatedData.add(response.data.response.resData[i])
                }

                if (response.data.response.resData[i].data.isNotEmpty() && !checkDuplicate(
                        titleData, response.data.response.resData[i].title
                    ) && response.data.response.resData[i].type != 5
                ) {
                    titleData.add(response.data.response.resData[i])
                }
            }
            // Because updatedData accumulates, any earlier non-empty page keeps this branch active
            // and advances pageNumber, even when the current page added nothing.
            if (updatedData.isNotEmpty()) {
                pageNumber++

                lastPageNumber = response.data.response.totalPages
                homeAdapter.clearAllData()
                fragmentStudioGenreBinding.emptyView.visibility = View.GONE
                homeAdapter.updateValue(updatedData, response.data.response.total, titleData)
            } else {
                onRequestAllTitleApi()
            }

        } else {
            // This flag makes onPaginate request all-title pages from now on instead of genre and
            // screening pages.
            isRequestAllTitleApi = true
            onRequestAllTitleApi()
        }
    }

    /**
     * Compares titles by equality, so two null titles count as duplicates. The scan is linear in
     * the list size.
     */
    private fun checkDuplicate(arrayList: ArrayList<Data>, title: String?): Boolean {
        for (item in arrayList) {
            if (item.title == title) {
                return true
            }
        }
        return false
    }

    /**
     * Moves the view to rvStudioGenre with a one-column grid and gives it a new empty
     * CustomAdapter. It then asks for the bulk data at the current page number.
     */
    private fun onRequestAllTitleApi() {
        fragmentStudioGenreBinding.rvStudioGenreAll.visibility = View.GONE
        fragmentStudioGenreBinding.rvStudioGenre.visibility = View.VISIBLE
        setLayoutManager(1, false)

        studioId?.let {
            // A new adapter is created on every call and replaces the previous one. Nothing is
            // created when studioId is null, and later code still calls customAdapter.
            customAdapter = CustomAdapter(
                context, arrayListOf(), arrayListOf(),
                it, this, this, mActivity?.supportFragmentManager
            )
            fragmentStudioGenreBinding.rvStudioGenre.adapter = customAdapter

            studioDetailViewModel.hitBulkApi(
                it,
                pageNumber.toString(),
                true
            )
        }
    }

    /**
     * Builds a grid with spancount columns. When isSpanSize is true, the item at position 0 fills
     * a whole row; for example, with spancount 2, position 0 takes 2 spans and every later item
     * takes 1.
     */
    private fun setLayoutManager(spancount: Int, isSpanSize: Boolean) {
        val mLayoutManager = GridLayoutManager(
            activity, spancount
        )
        if (isSpanSize) {
            mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == 0) {
                        spancount
                    } else {
                        1
                    }
                }
            }
        }
        fragmentStudioGenreBinding.rvStudioGenre.layoutManager = mLayoutManager
    }

    /**
     * Called by the adapters when the end of the list is reached. It requests the next page for
     * the current mode only while pageNumber <= lastPageNumber, and always with the loading flag
     * set to false.
     */
    override fun onPaginate() {
        if (slug == "0") {
            // In the All mode, the next page comes from the all-title endpoint once the genre data
            // has turned out empty. Otherwise the genre and special-screening requests are
            // repeated together.
            if (pageNumber <= lastPageNumber) {
                if (isRequestAllTitleApi) {
                    studioId?.let {
                        studioDetailViewModel.hitStudioGenreAllTileData(
                            it, pageNumber, false
                        )
                    }
                } else {
                    studioId?.let {
                        studioDetailViewModel.hitStudioGenreAllData(it, pageNumber, false)
                        studioDetailViewModel.hitPrivateScreeningApi(
                            it,
                            "",
                            false
                        )
                    }

                }
            }
        } else if (slug == "1") {
            if (pageNumber <= lastPageNumber) {
                studioId?.let {
                    studioDetailViewModel.hitStudioGenreWatchFreeData(it, pageNumber, false)
                }
            }
        } else {
            if (pageNumber <= lastPageNumber) {
                studioId?.let {
                    slug?.let { genreSlug ->
                        studioDetailViewModel.hitStudioGenreData(it, genreSlug, pageNumber, false)
                    }
                }
            }
        }
    }


    /**
     * Shows the genre shimmer in place of rvStudioGenre and hides the All shimmer.
     */
    private fun startStudioShimmer() {
        fragmentStudioGenreBinding.shimmerGenre.visibility = View.VISIBLE
        fragmentStudioGenreBinding.rvStudioGenre.visibility = View.GONE
        fragmentStudioGenreBinding.shimmerAllStudio.visibility = View.GONE
        fragmentStudioGenreBinding.shimmerGenre.startShimmer()
    }

    /**
     * Shows rvStudioGenre, in every mode, whenever a genre or free-to-watch loading flag is not
     * true.
     */
    private fun stopStdioShimmer() {
        fragmentStudioGenreBinding.rvStudioGenre.visibility = View.VISIBLE
        fragmentStudioGenreBinding.shimmerGenre.visibility = View.GONE
        fragmentStudioGenreBinding.shimmerAllStudio.visibility = View.GONE
        fragmentStudioGenreBinding.shimmerGenre.stopShimmer()
    }

    /**
     * Shows the All shimmer in place of rvStudioGenreAll and hides the genre shimmer.
     */
    private fun startAllStudioShimmer() {
        fragmentStudioGenreBinding.shimmerAllStudio.visibility = View.VISIBLE
        fragmentStudioGenreBinding.shimmerGenre.visibility = View.GONE
        fragmentStudioGenreBinding.rvStudioGenreAll.visibility = View.GONE
        fragmentStudioGenreBinding.shimmerAllStudio.startShimmer()
    }

    /**
     * Makes rvStudioGenreAll visible again. onRequestAllTitleApi and the all-title handler hide it
     * once the view has moved to rvStudioGenre.
     */
    private fun stopAllStdioShimmer() {
        fragmentStudioGenreBinding.rvStudioGenreAll.visibility = View.VISIBLE
        fragmentStudioGenreBinding.shimmerGenre.visibility = View.GONE
        fragmentStudioGenreBinding.shimmerAllStudio.visibility = View.GONE
        fragmentStudioGenreBinding.shimmerAllStudio.stopShimmer()
    }

    /**
     * Passes every argument unchanged to the host activity, which must be a DashboardBaseView; any
     * other host makes the cast throw.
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
        val dashboardBaseView =
            activity as DashboardBaseView
        dashboardBaseView.onClickAudioPlayer(
            audioDetails,
            homePageData,
            itemId,
            position,
            updateFrom,
            currentPageNumber,
            shocialAudioNextPageNumber,
            totalPageNumber
        )
    }

    /**
     * Like the audio callback, this relies on the activity being a DashboardBaseView.
     */
    override fun onClickedVideo() {
        (mActivity as DashboardBaseView).onClickedVideo()
    }

    /**
     * Hands the chosen fragment to the replace-fragment listener. The click is dropped when that
     * listener is null.
     */
    override fun onItemClicked(fragment: Fragment) {
        this.onClickActionReplaceFragment?.onItemClicked(
            fragment
        )
    }

}
