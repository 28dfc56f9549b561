/*
 * Shows a searchable, paginated two-column grid of studios whose data comes from StudioViewModel.
 * onViewCreated builds the grid and adapter, requests page 1 and then starts observing the view
 * model's loading and response LiveData. The response observer advances pageNumber and
 * lastPageNumber, then passes the list to getStudioFollowingData. The etStudioSearch tag is shared
 * state: true makes the next good response replace the adapter's items, and false makes it append
 * them. Search edits, login, refreshApi and internet return reset to page 1 with tag true, while
 * onPaginate sets tag false and requests pageNumber while it does not exceed lastPageNumber.
 */
package com.dallatia.home.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.textview.MaterialTextView
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.databinding.FragmentStudiosBinding
import com.dallatia.home.adapter.StudioAdapter
import com.dallatia.home.viewmodel.StudioViewModel
import com.dallatia.home.viewmodelfactory.StudioViewModelFactory
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.model.Data
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.views.ProgressDialogDarkBackground
import com.dallatia.views.customview.GridLayoutItemDecorator

open class StudiosFragment : BaseFragment(), OnScrollPagination, View.OnClickListener, TextWatcher,
    OnClickActionAdapterItem {
    private val TAG = StudiosFragment::class.java.simpleName
    /**
     * Next page to request. The response observer advances it after each successful response
     * unless it already equals lastPageNumber.
     */
    private var pageNumber = 1
    private lateinit var progressLoading: ProgressDialogDarkBackground

    private lateinit var fragmentStudiosBinding: FragmentStudiosBinding

    private lateinit var studioViewModel: StudioViewModel

    /**
     * totalPages from the latest successful response. It stays 0 until then, so onPaginate sends
     * nothing before the first page arrives.
     */
    private var lastPageNumber = 0

    private lateinit var studioAdapter: StudioAdapter

    /**
     * Sent with every request. It stays empty until the user types.
     */
    private var searchKey: String = ""

    companion object {
        /**
         * Shared by every instance. refreshApi reloads only when this is true and clears it, so
         * one set gives one reload.
         */
        var isApiRequestNeed = false
    }

    override fun onItemPayment(fragment: Fragment) {
        // Delegates to the interface's default implementation.
        super<OnClickActionAdapterItem>.onItemPayment(fragment)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentStudiosBinding = FragmentStudiosBinding.inflate(inflater, container, false)
        return fragmentStudiosBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        studioViewModel = ViewModelProvider(this, StudioViewModelFactory())[StudioViewModel::class.java]

        progressLoading = ProgressDialogDarkBackground(view.context)

        fragmentStudiosBinding.rvStudio.layoutManager = LinearLayoutManager(
            view.context, LinearLayoutManager.VERTICAL, false
        )
        // Replaces the linear manager set just above, so the grid with 2 spans is the one in use.
        fragmentStudiosBinding.rvStudio.layoutManager =
            GridLayoutManager(context, 2)
        var gridLayoutItemDecorator =
            GridLayoutItemDecorator()
        // The second argument matches the 2-span grid.
        gridLayoutItemDecorator.spacesItemDecoration(
            25, 2
        )
        fragmentStudiosBinding.rvStudio.addItemDecoration(gridLayoutItemDecorator)
        studioAdapter = StudioAdapter(
            context,
            this,
            ArrayList(),
            studioViewModel,
            this,
            requireActivity().supportFragmentManager,
            false
        )
        fragmentStudiosBinding.rvStudio.adapter = studioAdapter

        fragmentStudiosBinding.ivBackPress.setOnClickListener(this)
        fragmentStudiosBinding.ivSearch.setOnClickListener(this)
        fragmentStudiosBinding.ivCloseSearch.setOnClickListener(this)
        fragmentStudiosBinding.ivClearText.setOnClickListener(this)
        fragmentStudiosBinding.etStudioSearch.addTextChangedListener(this)

        // False so that the first response appends into the adapter's empty list.
        fragmentStudiosBinding.etStudioSearch.tag = false
        pageNumber = 1

        studioViewModel.hitApiAllStudio(pageNumber, searchKey, true)

        // Observers are attached after the first request. LiveData hands its latest value to a new
        // active observer, so an early result still reaches it.
        onInitApiObserver()
    }


    override fun onThemeUpdated() {
        super.onThemeUpdated()
        pageNumber = 1
        fragmentStudiosBinding.etStudioSearch.tag = true
        // Detaching then attaching destroys and recreates the view, so onCreateView and
        // onViewCreated run again with a fresh binding and adapter and reload page 1.
        // commitAllowingStateLoss lets this run even after state is saved.
        parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
    }

    private fun onInitApiObserver() {
        // Only a true value shows the shimmer. False or null shows the grid.
        studioViewModel.getLoadingStatus().observe(
            viewLifecycleOwner
        ) { isLoading ->
            if (isLoading == true) startHomeStudioShimmer()
            else stopHomeStudioShimmer()
        }

        getApiResponseStudioFollowing()
    }

    private fun getApiResponseStudioFollowing() {
        // A response counts as success only when errorResponse is present and its code is 200. For
        // example, with totalPages 3, the responses for pages 1 and 2 move pageNumber to 2 and
        // then 3, and the page 3 response leaves it at 3.
        studioViewModel.getApiResponseStudioFollowing().observe(viewLifecycleOwner) { apiResponse ->

            if (apiResponse != null && apiResponse.errorResponse!=null &&
                apiResponse.errorResponse!!.code() == 200
            ) {
                val studioFollowingData = apiResponse.data!!.response.resData
                lastPageNumber = apiResponse.data.response.totalPages
                if (lastPageNumber != pageNumber) {
                    pageNumber++
                }
                Logger().logInfo(
                    TAG,
                    "STUDIO_LIST_SIZE:" + studioFollowingData.size
                )
                getStudioFollowingData(apiResponse, studioFollowingData)
            }
            else if (apiResponse.status == Resource.ErrorStatus.ERROR && (apiResponse.errorResponse ==null || apiResponse.errorResponse!!.code() != 401)) {
                // Errors with code 401 never reach this branch. A null errorResponse does enter
                // it, but the let then shows nothing.
                apiResponse.errorResponse?.let {
                    Utils.onSuccessError(
                        fragmentStudiosBinding.root,
                        requireActivity(),
                        it
                    )
                }

            } else if (apiResponse.status == Resource.ErrorStatus.FAILURE) {
                // FAILURE is handed to handlingInternetConnection. onClickActionReplaceFragment
                // must be set by then, or the !! throws.
                Utils().handlingInternetConnection(
                    requireActivity(),
                    apiResponse, onClickActionReplaceFragment!!
                )

            }

        }
    }


    private fun getStudioFollowingData(
        apiResponse: Resource<DetailsResponse>,
        studioFollowingData: MutableList<Data>
    ) {
        // An empty page hides the grid and shows the empty text, but it leaves the adapter's items
        // as they were.
        if (studioFollowingData.isEmpty()) {
            fragmentStudiosBinding.emptyView.visibility = View.VISIBLE
            fragmentStudiosBinding.rvStudio.visibility = View.GONE
            fragmentStudiosBinding.emptyView.findViewById<MaterialTextView>(R.id.tv_empty_text).text =
                getString(R.string.empty_studio)
        } else {
            fragmentStudiosBinding.emptyView.visibility = View.GONE
            fragmentStudiosBinding.rvStudio.visibility = View.VISIBLE
            // Tag true clears the adapter first, so a new search or reload replaces the list. Tag
            // false appends the page. Both paths pass the response's total.
            if (fragmentStudiosBinding.etStudioSearch.tag == true) {
                studioAdapter.clearData()
                studioAdapter.updateApiData(
                    studioFollowingData,
                    apiResponse.data!!.response.total
                )
            } else
                studioAdapter.updateApiData(
                    studioFollowingData,
                    apiResponse.data!!.response.total
                )
        }
    }


    override fun onPaginate() {
        Logger().logInfo(TAG, "PAGINATING THE CONTENT")
        // False so that the next page is appended and does not replace the list.
        fragmentStudiosBinding.etStudioSearch.tag = false
        if (pageNumber <= lastPageNumber) {
            // Raises the adapter's shared loading flag before the request goes out.
            StudioAdapter.isLoadingRequired = true
            studioViewModel.hitApiAllStudio(pageNumber, searchKey,false)
        }


    }

    override fun onItemClicked(fragment: Fragment) {
        // Forwards the click only when onClickActionReplaceFragment is set.
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Hidden before each change. onTextChanged shows it again when text remains.
        fragmentStudiosBinding.ivClearText.visibility = View.GONE
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Each text change restarts the search from the first page
        fragmentStudiosBinding.etStudioSearch.tag = true
        searchKey = s.toString()
        pageNumber = 1
        // Every text change sends its own request for page 1 with the current key, including a
        // change down to empty text.
        studioViewModel.hitApiAllStudio(pageNumber, searchKey, false)
        Logger().logInfo(s.toString())
        if (fragmentStudiosBinding.etStudioSearch.text.toString().isNotEmpty())
            fragmentStudiosBinding.ivClearText.visibility = View.VISIBLE
        else
            fragmentStudiosBinding.ivClearText.visibility = View.GONE
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_search) {
            fragmentStudiosBinding.rlSearchLayout.visibility = View.VISIBLE
            fragmentStudiosBinding.rlToolBarLayout.visibility = View.GONE
            fragmentStudiosBinding.etStudioSearch.requestFocus()
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        } else if (v?.id == R.id.iv_close_search) {
            // Clearing the text fires onTextChanged, which already sends a page-1 request with an
            // empty key. The lines below then reset the same state and hide the search bar.
            fragmentStudiosBinding.etStudioSearch.text?.clear()
            fragmentStudiosBinding.etStudioSearch.tag = true
            searchKey = ""
            fragmentStudiosBinding.rlSearchLayout.visibility = View.GONE
            fragmentStudiosBinding.rlToolBarLayout.visibility = View.VISIBLE
            val imm =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(requireView().windowToken, 0)
        } else if (v?.id == R.id.iv_clear_text) {
            // Clearing fires onTextChanged, which reloads page 1 with an empty key and hides this
            // button.
            fragmentStudiosBinding.etStudioSearch.text?.clear()
        } else if (v?.id == R.id.iv_back_press) {
            // After the back press, getNavigationVisible is called only if the activity is a
            // DashboardBaseView.
            mActivity?.onBackPressedDispatcher?.onBackPressed()
            (activity as? DashboardBaseView)?.apply {
                this.getNavigationVisible()
            }
        }
    }

    override fun onUserLoginSucceed(isLoggedIn: Boolean) {
        pageNumber = 1
        // True so that the reload after login replaces the current list.
        fragmentStudiosBinding.etStudioSearch.tag = true
        studioViewModel.hitApiAllStudio(pageNumber, searchKey, false)
    }

    /** Shimmer For Studio Data **/
    private fun startHomeStudioShimmer() {
        // The grid stays hidden while the shimmer placeholder runs.
        fragmentStudiosBinding.rvStudio.visibility = View.GONE
        fragmentStudiosBinding.shimmerHomeStudios.visibility = View.VISIBLE
        fragmentStudiosBinding.shimmerHomeStudios.findViewById<ShimmerFrameLayout>(R.id.shimmer)
            .startShimmer()
    }
    private fun stopHomeStudioShimmer() {
        // Makes the grid visible again. A later empty response can still hide it through
        // getStudioFollowingData.
        fragmentStudiosBinding.rvStudio.visibility = View.VISIBLE
        fragmentStudiosBinding.shimmerHomeStudios.visibility = View.GONE
        fragmentStudiosBinding.shimmerHomeStudios.findViewById<ShimmerFrameLayout>(R.id.shimmer)
            .stopShimmer()
    }

    /**
     * Refresh The Api To get The Latest Data
     * */
    fun refreshApi() {
        // Reloads only once per setting of isApiRequestNeed, and keeps the current searchKey.
        if (isApiRequestNeed) {
            isApiRequestNeed = false
            pageNumber = 1
            fragmentStudiosBinding.etStudioSearch.tag = true
            studioViewModel.hitApiAllStudio(pageNumber, searchKey, false)
        }
    }

    override fun onInternetAvailable(): Boolean {
        // The super result is ignored, and this method always returns true.
        super.onInternetAvailable()
        // True so that the reloaded page 1 replaces any list shown before the connection was lost.
        fragmentStudiosBinding.etStudioSearch.tag = true
        // pageNumber is reset to page 1 before the request. It moves ahead when the response
        // arrives.
        pageNumber = 1
        studioViewModel.hitApiAllStudio(pageNumber, searchKey, true)
        return true
    }

}
