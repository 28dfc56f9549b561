/*
 * Shows one genre's titles as a paged grid, or titles from all genres when the slug argument is
 * "0". onCreateView reads the slug and title from the arguments and inflates the binding.
 * onViewCreated then builds the view model, sends the first page request and attaches observers
 * for loading state, per-genre pages and all-title pages. Each non-empty page is appended through
 * the adapter and advances pageNumber, and onPaginate asks for further pages until pageNumber
 * passes lastPageNumber. Audio, video and item clicks are passed on to the host activity or to
 * onClickActionReplaceFragment.
 */
package com.dallatia.me.view.categories

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.databinding.FragmentStudioGenreBinding
import com.dallatia.extentions.setImageResource as setImageResourceExt
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.interfaces.OnAudioPlayerClicked
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.model.Data
import com.dallatia.model.GenreData
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.studiodetailpage.view.StudioGenreAdapter
import com.dallatia.views.customview.GridLayoutItemDecorator
import java.util.ArrayList
import retrofit2.Response

/**
 * Implements the pagination, audio-player and adapter-item callbacks so the list and its adapter
 * can call back into this fragment.
 */
class MoreGenreFragment : BaseFragment(), OnScrollPagination, OnAudioPlayerClicked,
    OnClickActionAdapterItem {
    private lateinit var fragmentGenreBinding: FragmentStudioGenreBinding
    /**
     * The value "0" selects all-genres mode in onViewCreated and onPaginate; any other non-null
     * value is sent as the genre slug.
     */
    private var slug:String?=null
    /**
     * Passed on as the title when the empty view's button opens the all-genres list; if it is
     * null, the localized "all" string is used instead.
     */
    private var studioTitle:String? =""



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        fragmentGenreBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_studio_genre, container, false)
        // Arguments are read here so that slug is set before onViewCreated chooses which request
        // to send.
        slug = arguments?.getString(STUDIOSLUG)
        studioTitle = arguments?.getString(STUDIONAME)
        return fragmentGenreBinding.root
    }


    private lateinit var studioDetailViewModel: CategoriesViewModel
    private lateinit var studioGenreAdapter: StudioGenreAdapter
    /**
     * The next page to request; it starts at 1 and grows only when a response holds items.
     */
    private var pageNumber: Int = 1
    /**
     * The page count from the last successful response; until one arrives it is 0, so onPaginate
     * requests nothing.
     */
    private var lastPageNumber: Int = 0
    private var isRequestAllTitleApi: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        slug?.let { Logger().logInfo("GENRE_SLUG:", it) }
        // setStudioGenere replaces this layout manager with a grid in both branches below.
        fragmentGenreBinding.rvStudioGenre.layoutManager =
             LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        val studioDetailViewModelFactory = CategoriesViewModelFactory()
        studioDetailViewModel = ViewModelProvider(
            this,
            studioDetailViewModelFactory
        ).get(CategoriesViewModel::class.java)

        // All-genres mode uses the all-title endpoint, whose results reach initObserveForAllTitle
        // rather than setApiResponse.
        if (slug == "0") {
            studioDetailViewModel.hitMoreAllGenreApiRequest(isLoadingRequired = true,pageNumber)
           fragmentGenreBinding.rvStudioGenre.visibility=View.VISIBLE
            setStudioGenere()

        } else {
            setStudioGenere()
            slug?.let { studioDetailViewModel.hitMoreGenreApiResponse(it,true,pageNumber) }
        }

        // The empty view's button swaps in a new instance of this fragment in all-genres mode.
        fragmentGenreBinding.emptyView.findViewById<AppCompatButton>(R.id.btn_empty_all)
            .setOnClickListener {
               replaceGenreFragmentFromTabSelected(0)
            }
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed, and
        // LiveData hands each one the latest value set before it was attached.
        initLoading()
        initObserverForGenre()
        initObserveForAllTitle()
    }

    private fun setStudioGenere() {
        fragmentGenreBinding.rvStudioGenreAll.visibility=View.GONE
        fragmentGenreBinding.rvStudioGenre.visibility=View.VISIBLE
        fragmentGenreBinding.rvStudioGenre.layoutManager =
             LinearLayoutManager(view?.context, RecyclerView.HORIZONTAL, false)
        // Tablets get four columns and phones get three, and the spacing decorator is given the
        // same span count as the grid.
        val isTablet: Boolean = Utils().isTablet(requireContext())
        if (isTablet) {

            fragmentGenreBinding.rvStudioGenre.layoutManager =
                GridLayoutManager(activity, 4)
            val includeSpacing = GridLayoutItemDecorator()
            includeSpacing.spacesItemDecoration(25, 4)
            fragmentGenreBinding.rvStudioGenre.addItemDecoration(
                includeSpacing
            )
            // Keeps up to 50 off-screen item views before they are recycled.
            fragmentGenreBinding.rvStudioGenre.setItemViewCacheSize(50)
        } else {

            fragmentGenreBinding.rvStudioGenre.layoutManager =
                GridLayoutManager(activity, 3)
            val includeSpacing = GridLayoutItemDecorator()
            includeSpacing.spacesItemDecoration(25, 3)
            fragmentGenreBinding.rvStudioGenre.addItemDecoration(
                includeSpacing
            )
            fragmentGenreBinding.rvStudioGenre.setItemViewCacheSize(50)
        }

        // Starts empty; responses fill it through updateValue. This fragment is passed for both
        // callback arguments.
        studioGenreAdapter =
            StudioGenreAdapter(context, ArrayList(), this, this)
        fragmentGenreBinding.rvStudioGenre.adapter = studioGenreAdapter
    }



    private fun replaceGenreFragmentFromTabSelected(position: Int) {
        // The list has one entry, so position must be 0, its only index.
        val tabTAbTitleList : ArrayList<GenreData> = ArrayList<GenreData>()
        tabTAbTitleList.add(GenreData("null",getString(R.string.age_restriction_all),"0",""))
        val fragment = newInstance(
            tabTAbTitleList[position].genreDataSlug,
            studioTitle ?: getString(R.string.age_restriction_all)
        )
        val fragmentTransaction: FragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.replace(
            R.id.rl_parent,
            fragment)
        // Allows the commit after the state has been saved, at the cost of losing it if the
        // fragment is restored.
        fragmentTransaction.commitAllowingStateLoss()

        // Both the listener and TabViewMoreAdapter are given MoreBaseView.moviesBinding after the
        // swap.
        onClickSeeMoreMoviesListener?.onClickSeeMore(MoreBaseView.moviesBinding)
        TabViewMoreAdapter.onClickSeeMore(MoreBaseView.moviesBinding)
    }

    private fun initLoading() {
        studioDetailViewModel.getLoadingStatus().observe(viewLifecycleOwner) {
            // A true value shows the shimmer and hides the list; false or null stops the shimmer
            // and shows the list again.
            if (it == true) startStudioShimmer() else stopStdioShimmer()
        }
    }

    private fun initObserverForGenre() {
        studioDetailViewModel.getMoreGenreResponse().observe(viewLifecycleOwner) {
            setApiResponse(it)
        }
    }

    private fun setApiResponse(resource: Resource<DetailsResponse>?) {
        // Success means the wrapped HTTP code is 200; ERROR and FAILURE both show the empty view,
        // and any other status leaves the screen unchanged.
        if (resource != null && resource.errorResponse?.code() == 200) {
            val resData = resource.data?.response
            // Set even when the page is empty, defaulting to 0 when totalPages is absent.
            lastPageNumber = resource.data?.response?.totalPages ?: 0
            if (resData?.resData?.isEmpty()!!) {
                setEmptySeeAllClick()
            } else {
                // Example: with totalPages 3, loading page 1 makes pageNumber 2, so onPaginate
                // asks for page 2 next.
                pageNumber++
                fragmentGenreBinding.emptyView.visibility = View.GONE
                studioGenreAdapter.updateValue(resData.resData!!, resData.total)

            }
        } else if (resource?.status == Resource.ErrorStatus.ERROR) {
            Log.e("GenreError", resource.toString())
            setEmptySeeAllClick()
        } else if (resource?.status == Resource.ErrorStatus.FAILURE) {
            Log.e("GenreFailure", resource.toString())
            setEmptySeeAllClick()
        }
    }

    private fun initObserveForAllTitle() {
        studioDetailViewModel.getAllTitleGenreResponse().observe(viewLifecycleOwner) {
            // Same flow as setApiResponse, except lastPageNumber is updated only when the page
            // holds items.
            if (it != null && it.errorResponse?.code() == 200) {
                val resData = it.data?.response
                if (resData?.resData?.isEmpty()!!) {
                    setEmptyErrorMsg()
                } else {
                    lastPageNumber = it.data.response.totalPages
                    pageNumber++
                    fragmentGenreBinding.emptyView.visibility = View.GONE
                    studioGenreAdapter.updateValue(resData.resData!!, resData.total)

                }
            } else if (it.status == Resource.ErrorStatus.ERROR) {
                Log.e("ALlTItleError", it.toString())
                setEmptyErrorMsg()
            } else if (it.status == Resource.ErrorStatus.FAILURE) {
                Log.e("ALlTItleFailure", it.toString())
                setEmptyErrorMsg()
            }
        }
    }

    /**
     * Every empty or failed per-genre result ends here, showing the same message as the all-title
     * path.
     */
    private fun setEmptySeeAllClick() {
            setEmptyErrorMsg()
    }

    /**
     * Reuses the shared empty layout with the video-empty icon and the no-titles-in-genre message.
     */
    private fun setEmptyErrorMsg() {
        fragmentGenreBinding.emptyView.visibility = View.VISIBLE
        val ivEmpty: ImageView = fragmentGenreBinding.emptyView.findViewById(R.id.iv_empty)
        ivEmpty.setImageResourceExt(R.drawable.ic_video_empty)
        val tvEmptyText: TextView = fragmentGenreBinding.emptyView.findViewById(R.id.tv_empty_text)
        tvEmptyText.text = getString(R.string.no_sho_or_series_in_this_genre_available_for_now)

    }

    /**
     * Example: with lastPageNumber 3, requests for pages 2 and 3 go out, after which pageNumber
     * becomes 4 and nothing more is asked for. These later requests pass false, so the loading
     * shimmer is not shown for them.
     */
    override fun onPaginate() {
        if (slug == "0") {
            if (pageNumber <= lastPageNumber) {
                studioDetailViewModel.hitMoreAllGenreApiRequest(false,pageNumber)
            }
        } else {
            if (pageNumber <= lastPageNumber) {
                slug?.let { studioDetailViewModel.hitMoreGenreApiResponse(it,false,pageNumber) }
            }
        }
    }

    /**
     * Hides the list while the genre shimmer runs, and keeps the all-studio shimmer hidden.
     */
    private fun startStudioShimmer() {
        fragmentGenreBinding.shimmerGenre.visibility = View.VISIBLE
        fragmentGenreBinding.rvStudioGenre.visibility = View.GONE
        fragmentGenreBinding.shimmerAllStudio.visibility = View.GONE
        fragmentGenreBinding.shimmerGenre.startShimmer()
    }

    private fun stopStdioShimmer() {
        fragmentGenreBinding.rvStudioGenre.visibility = View.VISIBLE
        fragmentGenreBinding.shimmerGenre.visibility = View.GONE
        fragmentGenreBinding.shimmerAllStudio.visibility = View.GONE
        fragmentGenreBinding.shimmerGenre.stopShimmer()
    }
    /**
     * Requires the host activity to be a DashboardBaseView, since the cast throws otherwise; every
     * argument is passed on unchanged.
     */
    override fun onClickAudioPlayer(audioDetails: Data, homePageData: ArrayList<Data>, itemId:String?,position: Int, updateFrom: Int,currentPageNumber:Int,shocialAudioNextPageNumber:String?,totalPageNumber:Int) {
        (activity as DashboardBaseView).onClickAudioPlayer(
            audioDetails,
            homePageData,
            itemId,
            position,
            updateFrom,
            currentPageNumber,
            shocialAudioNextPageNumber,totalPageNumber)
    }
    /**
     * Uses mActivity from BaseFragment rather than activity, under the same DashboardBaseView
     * requirement.
     */
    override fun onClickedVideo() {
        (mActivity as DashboardBaseView).onClickedVideo()

    }

    /**
     * Does nothing if onClickActionReplaceFragment is null.
     */
    override fun onItemClicked(fragment: Fragment) {
       onClickActionReplaceFragment?.onItemClicked(fragment)
    }


    companion object {
        const val STUDIOSLUG = "studioslug"
        const val STUDIONAME = "All"
        /**
         * Stores the slug and title under the keys that onCreateView reads back.
         */
        @JvmStatic
        fun newInstance(slug: String,studioTitle:String) =
            MoreGenreFragment().apply {
                arguments = Bundle().apply {
                    putString(STUDIOSLUG, slug)
                    putString(STUDIONAME, studioTitle)
                }
            }

    }
}
