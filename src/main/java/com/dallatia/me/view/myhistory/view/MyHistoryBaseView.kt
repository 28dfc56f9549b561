/*
 * Shows the user's watch history as a paged grid. On creation it builds the grid, creates a
 * MyHistoryViewModel, asks it for the first page and observes its loading and response streams:
 * loading toggles a shimmer placeholder, and responses are fed into MyHistoryAdapter or turned
 * into an empty or error state. The pageNumber field carries the next-page token from
 * setSuccessResponse to onPaginate. Clearing all history goes through a confirmation bottom sheet,
 * whose confirmation handler empties the screen and then asks the view model to delete. Theme,
 * connectivity and content-update hooks restart loading from the first page.
 */
package com.dallatia.me.view.myhistory.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.textview.MaterialTextView
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.common.view.CommonDialogBottomSheet
import com.dallatia.databinding.FragmentMyHistoryBinding
import com.dallatia.extentions.setImageResource as setImageResourceExt
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.home.view.ShocialFragment
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.views.customview.GridLayoutItemDecorator
import com.dallatia.views.customview.SimpleCustomSnackbar

class MyHistoryBaseView : BaseFragment(), OnScrollPagination, View.OnClickListener,
    OnClickActionAdapterItem {
    private lateinit var myHistoryBinding: FragmentMyHistoryBinding
    /**
     * Next-page token from the last successful response. While it is empty, onPaginate does
     * nothing, and the next non-empty response clears the adapter instead of appending.
     */
    private var pageNumber: String = ""
    private lateinit var myHistoryViewModel: MyHistoryViewModel
    private lateinit var myHistoryAdapter: MyHistoryAdapter
    /**
     * Starts as a plain BottomSheetDialogFragment so that isVisible can be checked before any real
     * sheet has been created. onClick replaces it with a CommonDialogBottomSheet.
     */
    private var myHistoryBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    private var lastPageNumber = 0
    private var currentPage: Int = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        myHistoryBinding = FragmentMyHistoryBinding.inflate(inflater, container, false)
        return myHistoryBinding.root
    }

    override fun onFragmentCreated(): Boolean {
        super.onFragmentCreated()
        (myHistoryBinding.rvMyHistory).layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        myHistoryBinding.tvDeleteAll.visibility = View.GONE

        myHistoryBinding.ivBackPress.setOnClickListener(this)
        myHistoryBinding.tvDeleteAll.setOnClickListener(this)
        myHistoryBinding.ivBackPress.setOnClickListener(this)

        pageNumber = ""
        myHistoryViewModel = ViewModelProvider(
            this,
            MyHistoryViewModelFactory()
        )[MyHistoryViewModel::class.java]
        // Tablets get 4 columns and a 20f title, other devices 3 columns and 18f. The decorator is
        // given the same span count as the GridLayoutManager, so its spacing of 20 matches the
        // column layout.
        if (Utils().isTablet(requireContext())) {
            myHistoryBinding.toolbarTitle.setTextSize(20f)

            val gridLayoutItemDecorator = GridLayoutItemDecorator()
            gridLayoutItemDecorator.spacesItemDecoration(20, 4)
            myHistoryBinding.rvMyHistory.addItemDecoration(
                gridLayoutItemDecorator
            )

            myHistoryBinding.rvMyHistory.layoutManager =
                GridLayoutManager(activity, 4)
        } else {
            myHistoryBinding.toolbarTitle.setTextSize(18f)

            val gridLayoutItemDecorator = GridLayoutItemDecorator()
            gridLayoutItemDecorator.spacesItemDecoration(20, 3)
            myHistoryBinding.rvMyHistory.addItemDecoration(
                gridLayoutItemDecorator
            )

            myHistoryBinding.rvMyHistory.layoutManager =
                GridLayoutManager(activity, 3)
        }

        // The adapter starts empty and is filled by setSuccessResponse. This fragment is passed in
        // three listener roles, and the activity's fragment manager must be non-null here.
        myHistoryAdapter = MyHistoryAdapter(
            ArrayList(), requireActivity(), this, this, activity?.supportFragmentManager!!, this
        )
        myHistoryBinding.rvMyHistory.adapter = myHistoryAdapter

        // The empty token requests the first page. The flag is false here, while
        // onInternetAvailable passes true.
        myHistoryViewModel.hitApiRequest(
            "", false

        )
        initObserver()
        (activity as DashboardBaseView).setBackPressedOnce(false)
        return true
    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()
        pageNumber = ""
        parentFragmentManager.beginTransaction().detach(this)
            .commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this)
            .commitAllowingStateLoss()
    }

    private fun initObserver() {
        // If this runs before the fragment reaches STARTED, no observers are attached, so neither
        // the loading state nor the responses reach this screen.
        if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            myHistoryViewModel.getLoadingStatus().observe(
                viewLifecycleOwner
            ) {
                // A null loading value counts as not loading, so the shimmer stops.
                if (it == true) {
                    startHistoryShimmer()
                } else {
                    stopHistoryShimmer()

                }
            }
            // The response counts as a success only when errorResponse carries HTTP code 200. A
            // status of ERROR shows the empty view plus the server's error, and FAILURE is handed
            // to the connectivity handler with the replace-fragment callback.
            myHistoryViewModel.getMyHistoryApiResponse().observe(
                viewLifecycleOwner
            ) { it ->
                if (it != null && it.errorResponse?.code() == 200) {
                    setSuccessResponse(it)


                } else if (it.status == Resource.ErrorStatus.ERROR) {
                    setEmptyView()

                    Utils.onSuccessError(
                        myHistoryBinding.root, requireActivity(), it.errorResponse!!
                    )
                } else if (it.status == Resource.ErrorStatus.FAILURE) {

                    Utils().handlingInternetConnection(
                        requireActivity(),
                        it, onClickActionReplaceFragment!!
                    )
                }
            }
        }
    }

    private fun setSuccessResponse(
        resource: Resource<DetailsResponse>
    ) {
        // A successful response is assumed to carry data; a null body throws here.
        val data = resource.data!!
        if (data.response.resData.isEmpty()) {
            setEmptyView()
        } else {
            myHistoryBinding.tvDeleteAll.visibility = View.VISIBLE
            // An empty token means a first-page load (initial load, theme refresh or reconnect),
            // so old rows are cleared before the new ones are added.
            if (TextUtils.isEmpty(pageNumber)) {

                myHistoryAdapter.clearAllData()
            }
            myHistoryAdapter.updateApiData(
                data.response.resData,
                data.response.total
            )
            lastPageNumber = data.response.totalPages
            // The token only advances when the server sends nextPage. For example, a first
            // response with nextPage "2" sets pageNumber to "2", and the next onPaginate requests
            // "2".
            data.response.nextPage?.let {
                pageNumber = data.response.nextPage!!
            }
            currentPage++

        }

    }

    override fun onPaginate() {
        if (TextUtils.isEmpty(pageNumber)) return
        // isLoadingAdded lives on MyHistoryAdapter's companion, so it is shared by every adapter
        // instance, including those rebuilt in onFlicksUpdated.
        MyHistoryAdapter.isLoadingAdded = true

        myHistoryViewModel.hitApiRequest(pageNumber, false)
    }

    /**
     * Only a remaining count of zero changes the screen: Delete All is hidden and the empty state
     * is shown.
     */
    fun updateEmptyViewAfterDelete(size: Int) {
        if (size == 0) {
            myHistoryBinding.tvDeleteAll.visibility = View.GONE
            setEmptyView()
        }
    }

    /**
     * Hides the list and fills the empty layout with the history icon and text. stopHistoryShimmer
     * makes the list visible again.
     */
    private fun setEmptyView() {
        myHistoryBinding.rvMyHistory.visibility = View.GONE
        myHistoryBinding.emptyView.visibility = View.VISIBLE
        (myHistoryBinding.emptyView.findViewById<View>(R.id.iv_empty) as ImageView).setImageResourceExt(
            R.drawable.ic_empty_watchlist
        )
        myHistoryBinding.emptyView.findViewById<MaterialTextView>(R.id.tv_empty_text).text =
            getString(R.string.empty_my_history)
    }

    private fun deleteAllHistory() {
        myHistoryViewModel.hitApiRequestToDeleteHistory()

    }

    override fun onClick(v: View?) {
        if (v != null && v.id == R.id.tv_delete_all) {
            if (Utils.checkNetConnection(requireContext())) {
                // Prevents a second sheet from being shown while one is already on screen.
                if (!myHistoryBottomSheet.isVisible) {

                    // The same "myhistory" key is used as the sheet's type argument and as its
                    // fragment tag.
                    myHistoryBottomSheet =
                        CommonDialogBottomSheet.newInstance("myhistory", "")!!
                    mActivity?.supportFragmentManager?.let { myHistoryBottomSheet?.show(it, "myhistory") }
                }
            } else {
                SimpleCustomSnackbar.Companion.make(
                    myHistoryBinding.root,
                    requireContext().resources.getString(R.string.msg_no_internet),
                    BaseTransientBottomBar.LENGTH_SHORT, null,
                    R.drawable.ic_order_failed,
                    null,
                    ContextCompat.getColor(requireContext(), R.color.black_1)
                )?.show()
            }
        } else if (v != null && v.id == R.id.iv_back_press) {

            // Back navigation is dispatched first. Then, unless the activity is finishing or
            // destroyed, the dashboard shows ShocialFragment.
            mActivity?.onBackPressedDispatcher?.onBackPressed()
            (activity as? DashboardBaseView)?.apply {
                if (isFinishing || isDestroyed) return@apply
                replaceFragment(ShocialFragment())
            }
            (activity as? DashboardBaseView)?.apply {
                navigationVisible
            }
        }
    }

    /**
     * The shimmer and the list are never visible at the same time; stopHistoryShimmer reverses
     * these steps.
     */
    private fun startHistoryShimmer() {
        myHistoryBinding.rvMyHistory.visibility = View.GONE
        myHistoryBinding.shimmerHistory.visibility = View.VISIBLE
        myHistoryBinding.shimmerHistory.findViewById<ShimmerFrameLayout>(R.id.shimmer)
            .startShimmer()
    }

    private fun stopHistoryShimmer() {
        myHistoryBinding.rvMyHistory.visibility = View.VISIBLE
        myHistoryBinding.shimmerHistory.visibility = View.GONE
        myHistoryBinding.shimmerHistory.findViewById<ShimmerFrameLayout>(R.id.shimmer)
            .stopShimmer()
    }

    /**
     * Rather than clearing the old adapter, this builds a fresh empty one and reloads the first
     * page. pageNumber is not reset, but the new adapter has no rows to clear.
     */
    override fun onFlicksUpdated(): Boolean {
        Logger().logInfo("calling")
        myHistoryBinding.shimmerHistory.visibility = View.GONE
        myHistoryBinding.shimmerHistory.findViewById<ShimmerFrameLayout>(R.id.shimmer)
            .stopShimmer()
        myHistoryAdapter = MyHistoryAdapter(
            ArrayList(), requireActivity(), this, this, activity?.supportFragmentManager!!, this
        )
        myHistoryBinding.rvMyHistory.adapter = myHistoryAdapter
        myHistoryViewModel.hitApiRequest("", false)
        return super.onFlicksUpdated()
    }

    /**
     * Resets the token so the reload starts from page one and replaces the current rows.
     */
    override fun onInternetAvailable(): Boolean {
        super.onInternetAvailable()
        pageNumber = ""
        myHistoryViewModel.hitApiRequest(
            pageNumber, true
        )
        return true
    }

    /**
     * The success snackbar and the empty view are shown at once, before deleteAllHistory sends the
     * request; the screen does not wait for the delete to finish.
     */
    override fun commonBottomSheetConfirmation(position: String) {
        val initializeCustomSnackBar = SimpleCustomSnackbar.make(
            myHistoryBinding.root,
            "Watch History has been cleared successfully",
            BaseTransientBottomBar.LENGTH_SHORT, null,
            R.drawable.ic_order_success,
            null,
            ContextCompat.getColor(requireContext(), R.color.black_1)
        )
        initializeCustomSnackBar?.show()
        myHistoryBinding.tvDeleteAll.visibility = View.GONE
        setEmptyView()
        deleteAllHistory()
    }

    /**
     * Forwards item navigation to onClickActionReplaceFragment, and does nothing when it is null;
     * onItemPayment works the same way.
     */
    override fun onItemClicked(fragment: Fragment) {
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }

    override fun onItemPayment(fragment: Fragment) {
        onClickActionReplaceFragment?.onItemPayment(fragment)
    }
}
