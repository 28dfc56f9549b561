/*
 * Shows the signed-in user's watch list as a grid that loads more pages on scroll and can switch
 * into a delete mode. onViewCreated builds the view model, picks a 4- or 3-column grid by device
 * type and attaches a WatchListAdapter. Only when the database reports a login does it request the
 * first page and observe the view model's loading and response LiveData. Responses go through
 * setWatchListResponse, which fills the adapter and stores the next page token that onPaginate
 * sends back. An empty pageNumber marks a first-page load, and theme changes, flick updates and
 * regained connectivity all reset it and reload.
 */
package com.dallatia.watchlist.view

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.textview.MaterialTextView
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.FragmentWatchListBaseViewBinding
import com.dallatia.extentions.setImageResource as setImageResourceExt
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.home.view.ShocialFragment
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.views.ProgressDialogDarkBackground
import com.dallatia.views.ShimmerRecyclerAdapter
import com.dallatia.views.customview.GridLayoutItemDecorator
import com.dallatia.watchlist.WatchListAdapter
import com.dallatia.watchlist.WatchListViewModel
import com.dallatia.watchlist.WatchListViewModelFactory
import com.dallatia.watchlist.model.WatchListResponse

class WatchListBaseView : BaseFragment(), OnScrollPagination,
    OnClickActionAdapterItem {
    /**
     * Set by onThemeUpdated just before the detach/attach cycle, so that the next onViewCreated
     * resets the edit icon from isDelete and then clears the flag.
     */
    private var isThemeUpdated: Boolean = false
    private lateinit var fragmentWatchListBinding: FragmentWatchListBaseViewBinding
    private lateinit var watchListViewModelFactory: WatchListViewModelFactory
    private lateinit var wishListViewModel: WatchListViewModel
    private lateinit var watchListAdapter: WatchListAdapter
    private lateinit var loadingProgress: ProgressDialogDarkBackground
    /**
     * Passed into every new adapter, so a rebuilt adapter keeps the current delete mode.
     */
    private var isDelete: Boolean = false
    /**
     * Always the inverse of isDelete. When true, the next tap on the edit button turns delete mode
     * on.
     */
    private var removeDeleteView = true
    /**
     * Next-page token from the last response. An empty value means the next response is treated as
     * a first page, and onPaginate requests nothing.
     */
    private var pageNumber: String = ""
    /**
     * Holds totalPages from the latest non-empty response.
     */
    private var lastPageNumber = 0
    private var shimmerAdapter: ShimmerRecyclerAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentWatchListBinding = FragmentWatchListBaseViewBinding.inflate(inflater, container, false)
        return fragmentWatchListBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        watchListViewModelFactory = WatchListViewModelFactory()
        wishListViewModel = ViewModelProvider(
            this,
            watchListViewModelFactory
        )[WatchListViewModel::class.java]

        // Requires the fragment to be attached, because the !! on mActivity throws when it is
        // null.
        loadingProgress = ProgressDialogDarkBackground(mActivity!!)
        // Tablets get 4 columns and 20f header text, phones get 3 columns and 15f. The decorator's
        // spacing of 25 is given the same span count as the grid.
        if (Utils().isTablet(requireContext())) {
            fragmentWatchListBinding.ivWatchlistHeader.setTextSize(20f)
            val layoutGridManager: GridLayoutManager = GridLayoutManager(activity, 4)
            val decoration = GridLayoutItemDecorator()
            decoration.spacesItemDecoration(25, 4)
            fragmentWatchListBinding.rvWatchList.addItemDecoration(decoration)
            fragmentWatchListBinding.rvWatchList.layoutManager =
                layoutGridManager
        } else {
            fragmentWatchListBinding.ivWatchlistHeader.setTextSize(15f)
            val layoutGridManager: GridLayoutManager = GridLayoutManager(activity, 3)
            val decoration = GridLayoutItemDecorator()
            decoration.spacesItemDecoration(25, 3)
            fragmentWatchListBinding.rvWatchList.addItemDecoration(decoration)
            fragmentWatchListBinding.rvWatchList.layoutManager =
                layoutGridManager
        }
        // The adapter starts empty. The fragment is passed twice because it serves as both the
        // pagination callback and the item-click callback.
        watchListAdapter = WatchListAdapter(
            requireActivity(),
            ArrayList(),
            deleted = isDelete,
            wishListViewModel,
            fragmentWatchListBinding,
            this,
            this,
            loadingProgress ,
                requireActivity().supportFragmentManager
        )
        fragmentWatchListBinding.rvWatchList.adapter = watchListAdapter

        // Toggles delete mode. From the default state the first tap shows the blue icon and
        // enables deletion, and the second tap restores the plain icon and disables it.
        fragmentWatchListBinding.editWatchlist.setOnClickListener {
            if (removeDeleteView) {
                fragmentWatchListBinding.editWatchlist.setImageResource(R.drawable.ic_edit_blue)
                isDelete = true
                watchListAdapter.enableDeleteView(isDelete)
                removeDeleteView = false
            } else {
                fragmentWatchListBinding.editWatchlist.setImageResource(R.drawable.ic_edit)
                isDelete = false
                watchListAdapter.enableDeleteView(isDelete)
                removeDeleteView = true
            }
            Log.e("removeDeleteView", removeDeleteView.toString())
        }

        // After a theme re-attach the fields survive but the views are new, so the icon must be
        // set again from isDelete.
        if (isThemeUpdated) {
            if (isDelete) fragmentWatchListBinding.editWatchlist.setImageResource(R.drawable.ic_edit_blue)
            else fragmentWatchListBinding.editWatchlist.setImageResource(R.drawable.ic_edit)
            isThemeUpdated = false
        }
        val databaseHelper = DatabaseHelper()
        val isLoggedIn = databaseHelper.loggedInStatus
        // Logged-out users never send a request or register observers. They see the empty state
        // straight away.
        if(isLoggedIn){
            wishListViewModel.hitWishlistResponse("", true)
            initWishListObserver(wishListViewModel)
        }else{
            setWatchListEmptyView()
        }

        // Pops the back stack, then shows ShocialFragment only if the dashboard activity is
        // neither finishing nor destroyed.
        fragmentWatchListBinding.backWatchlist.setOnClickListener {
            mActivity?.onBackPressedDispatcher?.onBackPressed()
            (activity as? DashboardBaseView)?.takeIf { !it.isFinishing && !it.isDestroyed }
                ?.replaceFragment(
                    ShocialFragment()
                )
            (activity as? DashboardBaseView)?.navigationVisible
        }
        (activity as DashboardBaseView).setBackPressedOnce(false)

    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()
        // Clears the view model's observed data and the adapter, and resets the page token so the
        // reload starts from the first page.
        wishListViewModel.removeObservedData()
        watchListAdapter.clearAllData()
        pageNumber = ""
        isThemeUpdated = true
        // Detaching and then attaching rebuilds the fragment's view, which runs onCreateView and
        // onViewCreated again while keeping fields such as isDelete and isThemeUpdated.
        parentFragmentManager.beginTransaction().detach(this)
            .commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this)
            .commitAllowingStateLoss()
    }

    fun initWishListObserver(wishListViewModel: WatchListViewModel) {

        // A value of true shows the shimmer placeholder. False or null hides it and shows the
        // list.
        wishListViewModel.getLoadingStatus().observe(viewLifecycleOwner) {
            if (it == true) {
                startWatchListShimmer(fragmentWatchListBinding)
            } else {
                stopWatchListShimmer()
            }
        }
        wishListViewModel.getWishlistResponse().observe(viewLifecycleOwner) { resources ->
            resources ?: return@observe
            // Success is detected by an errorResponse carrying HTTP code 200, not by status. Data
            // whose error flag is true is ignored without any message.
            if (resources.errorResponse != null && resources.errorResponse!!.code() == 200) {
                if (resources.data != null) {
                    if (!resources.data!!.error) {
                        setWatchListResponse(resources)
                    }
                }
            } else if (resources.status == Resource.ErrorStatus.ERROR &&
                (resources.errorResponse == null || resources.errorResponse!!.code() != 401)
            ) {
                Log.e("wishList", resources.errorResponse.toString())
                Utils.onSuccessError(fragmentWatchListBinding.root , requireActivity() ,  resources.errorResponse!!)
            } else {
                // 401 errors and other states are left to the connection handler
                Utils().handlingInternetConnection(requireActivity(), resources, onClickActionReplaceFragment!!)
            }
        }

    }

    /**
     * pageNumber is read before it is updated, so the adapter is cleared only for a first-page
     * load. For example, with pageNumber "" and nextPage 2, the adapter is cleared, filled, and
     * pageNumber becomes "2". The following response then finds "2" and does not clear.
     */
    private fun setWatchListResponse(resources: Resource<WatchListResponse>) {
        if (resources.data!!.response.wlData.isNotEmpty()) {
            fragmentWatchListBinding.emptyLayoutWatchlist.visibility = View.GONE
            fragmentWatchListBinding.editWatchlist.visibility = View.VISIBLE
            lastPageNumber = resources.data!!.response.totalPages
            if (pageNumber == "") watchListAdapter.clearAllData()
            // The token changes only when nextPage is non-null.
            if (resources.data!!.response.nextPage != null) pageNumber =
                resources.data!!.response.nextPage.toString()
            watchListAdapter.updateApiData(
                resources.data!!.response.wlData,
                resources.data!!.response.total
            )


        } else {
            // INVISIBLE hides the edit button but keeps its layout space.
            fragmentWatchListBinding.editWatchlist.visibility = View.INVISIBLE
            setWatchListEmptyView()
        }

    }

    /**
     * Fills the shared empty layout with the watch-list text and image before showing it.
     */
    private fun setWatchListEmptyView() {
        val titleEmpty: MaterialTextView =
            fragmentWatchListBinding.emptyLayoutWatchlist.findViewById<MaterialTextView>(R.id.tv_empty_text)
        titleEmpty.text = getString(R.string.empty_watch_later)
        val ivBackIcon: ImageView =
            fragmentWatchListBinding.emptyLayoutWatchlist.findViewById(R.id.iv_empty)
        ivBackIcon.setImageResourceExt(R.drawable.ic_empty_watchlist)
        fragmentWatchListBinding.emptyLayoutWatchlist.visibility = View.VISIBLE
    }

    /**
     * The shimmer always uses 3 columns, even on tablets. The decoration is added only while the
     * shimmer list has none, which prevents spacing from stacking on repeated calls. A new
     * ShimmerRecyclerAdapter is set on every call.
     */
    fun startWatchListShimmer(fragmentWatchListBinding: FragmentWatchListBaseViewBinding) {
        if (fragmentWatchListBinding.shimmerWatchlist.itemDecorationCount == 0) {
            val decoration = GridLayoutItemDecorator()
            decoration.spacesItemDecoration(25, 3)
            fragmentWatchListBinding.shimmerWatchlist.addItemDecoration(decoration)
        }
        val layoutGridManager = GridLayoutManager(activity, 3)
        fragmentWatchListBinding.shimmerWatchlist.visibility = View.VISIBLE
        fragmentWatchListBinding.rvWatchList.visibility = View.GONE
        fragmentWatchListBinding.shimmerWatchlist.layoutManager = layoutGridManager
        shimmerAdapter = ShimmerRecyclerAdapter(
            "")
        fragmentWatchListBinding.shimmerWatchlist.adapter = shimmerAdapter

    }

    /**
     * Only swaps visibility. The shimmer adapter stays in place.
     */
    fun stopWatchListShimmer() {
        fragmentWatchListBinding.shimmerWatchlist.visibility = View.GONE
        fragmentWatchListBinding.rvWatchList.visibility = View.VISIBLE

    }

    /**
     * Sets the adapter's shared isLoadingAdded flag before requesting the stored page. Unlike the
     * first-page request, this one passes false.
     */
    override fun onPaginate() {
        if (!TextUtils.isEmpty(pageNumber)) {
            WatchListAdapter.isLoadingAdded = true
            wishListViewModel.hitWishlistResponse(pageNumber, false)
        }
    }

    override fun onItemClicked(fragment: Fragment) {
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }

    override fun onItemPayment(fragment: Fragment) {
        super.onItemPayment(fragment)
    }

    /**
     * Reloads from the first page and always reports the update as handled.
     */
    override fun onFlicksUpdated(): Boolean {
        super.onFlicksUpdated()
        updateApiData()
        return true
    }

    /**
     * Regaining the connection triggers the same full reload as a flick update.
     */
    override fun onInternetAvailable(): Boolean {
        super.onInternetAvailable()
        updateApiData()
        return true
    }

    /**
     * Shows the progress dialog before handing the confirmed action to the adapter.
     */
    override fun commonBottomSheetConfirmation(position: String) {
        loadingProgress.showProgress()
        watchListAdapter.extendedWatchListClick()
    }

    /**
     * Installs a fresh, empty adapter instead of clearing the old one, then requests the first
     * page with an empty token and true.
     */
    private fun updateApiData() {


            pageNumber = ""

            watchListAdapter = WatchListAdapter(
                requireActivity(),
                ArrayList(),
                deleted = isDelete,
                wishListViewModel,
                fragmentWatchListBinding,
                this,
                this,
                loadingProgress ,
                requireActivity().supportFragmentManager
            )

            fragmentWatchListBinding.rvWatchList.adapter = watchListAdapter
            wishListViewModel.hitWishlistResponse(pageNumber , true)
    }
}
