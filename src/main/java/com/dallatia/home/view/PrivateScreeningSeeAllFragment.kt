/*
 * Shows a paginated two-column grid of private screening items loaded through ShocialViewModel,
 * with a shimmer placeholder while loading. onFragmentCreated builds the view model, grid and
 * adapter, requests the first page with an empty page token, and then attaches observers. The
 * response observer passes each Resource to onPrivateScreenApiSuccess, which clears the adapter on
 * the first page, appends items and stores the next token. onPaginate sends that token for later
 * pages. onThemeUpdated resets the token and detaches and reattaches the fragment so loading
 * starts over.
 */
package com.dallatia.home.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.textview.MaterialTextView
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.databinding.FragmentPrivateScreeningSeeAllBinding
import com.dallatia.home.adapter.PrivateScreeningSeeAllAdapter
import com.dallatia.home.model.HomeResponse
import com.dallatia.home.viewmodel.ShocialViewModel
import com.dallatia.home.viewmodelfactory.ShocialViewModelFactory
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.views.customview.GridLayoutItemDecorator
import com.dallatia.views.customview.SimpleCustomSnackbar

class PrivateScreeningSeeAllFragment : BaseFragment(), OnScrollPagination,
    OnClickActionAdapterItem {

    private lateinit var privateScreeningSeeAllBindingFragment: FragmentPrivateScreeningSeeAllBinding
    private lateinit var privateScreeningSeeAllAdapter: PrivateScreeningSeeAllAdapter
    private lateinit var shocialViewModel: ShocialViewModel
    /**
     * Page token for the next request. Empty means the first page: onPrivateScreenApiSuccess
     * clears the adapter only while it is empty, and onPaginate sends nothing while it is empty.
     */
    private var pageNumberData: String = ""
    private var screenTitle: String = "Continue watching"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        privateScreeningSeeAllBindingFragment = FragmentPrivateScreeningSeeAllBinding.inflate(inflater, container, false)

        screenTitle = arguments?.getString(TITLE).toString()
        return privateScreeningSeeAllBindingFragment.root
    }

    override fun onFragmentCreated(): Boolean {
        super.onFragmentCreated()
        val shocialViewModelFactory = ShocialViewModelFactory()
        // Scoped to this fragment, so every observer and request here shares one ShocialViewModel
        // instance.
        shocialViewModel =
            ViewModelProvider(this, shocialViewModelFactory).get(ShocialViewModel::class.java)

        privateScreeningSeeAllBindingFragment.toolbarTitle.text = screenTitle

        privateScreeningSeeAllBindingFragment.ivBackPress.setOnClickListener {
            // After the back press, the host's navigation is made visible again, but only if the
            // host is a DashboardBaseView.
            mActivity?.onBackPressedDispatcher?.onBackPressed()
            (activity as? DashboardBaseView)?.getNavigationVisible()
        }

        privateScreeningSeeAllBindingFragment.rvSeeAll.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        // This grid replaces the linear manager set just above, so the list ends up as two
        // columns, matching the span count given to the decorator and the adapter.
        privateScreeningSeeAllBindingFragment.rvSeeAll.layoutManager =
            GridLayoutManager(activity, 2)

        val gridLayoutItemDecoration = GridLayoutItemDecorator()
        gridLayoutItemDecoration.spacesItemDecoration(20, 2)
        privateScreeningSeeAllBindingFragment.rvSeeAll.addItemDecoration(gridLayoutItemDecoration)

        // The adapter starts with an empty list. The fragment is passed several times because it
        // implements the callback interfaces the adapter uses, including OnScrollPagination for
        // onPaginate.
        privateScreeningSeeAllAdapter = PrivateScreeningSeeAllAdapter(
            requireActivity(),
            arrayListOf(),
            this,
            2,
            this,
            this
        )
        privateScreeningSeeAllBindingFragment.rvSeeAll.adapter = privateScreeningSeeAllAdapter

        // The empty token asks for the first page. The second argument is true here and false for
        // later pages from onPaginate.
        shocialViewModel.hitPrivateScreeningApi(pageNumberData, true)

        // Observers are attached after the request is sent; LiveData hands a new observer its
        // latest value, so a response posted in between is still delivered.
        initObserver()
        return true
    }

    private fun initObserver() {

        // Registration happens only if the lifecycle has reached STARTED when this runs; otherwise
        // this call attaches no observers.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {

            shocialViewModel.getPrivateScreeningLoadingStatus().observe(viewLifecycleOwner) { isStarted ->
                isStarted.let {
                    // true shows the shimmer and hides the list; false or null does the reverse.
                    when (it) {
                        true -> {
                            startSeeAllContinueWatch()
                        }
                        else -> {
                            stopSeeAllContinueWatch()
                        }
                    }
                }
            }

            shocialViewModel.getPrivateScreeningResponse().observe(viewLifecycleOwner) { privateScreeningRespObserver ->
                Logger().logInfo("on_private_screening_triggerd")
                // Null emissions are ignored.
                if (privateScreeningRespObserver != null) {
                    onPrivateScreenApiSuccess(privateScreeningRespObserver)
                }
            }

        }
    }

    private fun onPrivateScreenApiSuccess(privateScreeningObserver: Resource<HomeResponse>) {

        // Covers the first load and the first load after onThemeUpdated, so stale items are
        // removed before new ones are added.
        if (pageNumberData.isEmpty()) {
            privateScreeningSeeAllAdapter.clearAll()
        }

        // Success is detected from an HTTP 200 errorResponse, not from status. Every branch below
        // except LOADING clears the adapter's shared loading flag.
        if (privateScreeningObserver.errorResponse != null && privateScreeningObserver.errorResponse?.code() == 200) {
            PrivateScreeningSeeAllAdapter.isPrivateLoadingRequired = false
            val privateScreeningData = privateScreeningObserver.data?.response?.flicksData
            // Only a non-empty page advances the token. For example, a response with next 2 stores
            // "2", and onPaginate then requests page "2". An empty page leaves both the token and
            // the adapter unchanged.
            if (privateScreeningData?.isNotEmpty()!!) {
                pageNumberData = privateScreeningObserver.data.response.next.toString()
                privateScreeningSeeAllAdapter.updateApiData(
                    privateScreeningData,
                    privateScreeningObserver.data.response.flicksTotal
                )
            }
            // Each successful page is followed by a refresh of the following data.
            shocialViewModel.hitShocialFollowingApi(
                true,
                "onPrivateScreenApiSuccess 200"
            )
        } else if (privateScreeningObserver.status == Resource.ErrorStatus.ERROR && privateScreeningObserver.errorResponse?.code() != 401) {
            // An ERROR with any code other than 401 is reported through Utils.onSuccessError. A
            // 401 fails this test and the LOADING test, so it ends in the snackbar branch below.
            PrivateScreeningSeeAllAdapter.isPrivateLoadingRequired = false
            activity?.let {
                Utils.onSuccessError(
                    privateScreeningSeeAllBindingFragment.root,
                    it,
                    privateScreeningObserver.errorResponse!!
                )
            }
        } else if (privateScreeningObserver.status == Resource.ErrorStatus.LOADING) {
            // Marks the adapter as loading while the request is pending.
            PrivateScreeningSeeAllAdapter.isPrivateLoadingRequired = true
        } else {
            // Reached by 401 errors and by any non-200 response whose status is neither ERROR nor
            // LOADING; the Resource message is shown in a snackbar.
            PrivateScreeningSeeAllAdapter.isPrivateLoadingRequired = false
            context?.let { ctx ->
                SimpleCustomSnackbar.make(
                    privateScreeningSeeAllBindingFragment.root,
                    privateScreeningObserver.message!!,
                    BaseTransientBottomBar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_failed,
                    null,
                    ContextCompat.getColor(ctx, R.color.black_1)
                )?.show()
            }
        }
    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()
        // The token is reset so the rebuilt view clears the list and reloads from the first page.
        pageNumberData = ""
        // The detach and attach run as two transactions, in that order, so the fragment's view is
        // torn down and built again under the new theme.
        parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
    }

    override fun onPaginate() {
        // This guard stops requests before the first page has stored a token and after a theme
        // reset.
        if (pageNumberData.isNotEmpty()) {
            PrivateScreeningSeeAllAdapter.isPrivateLoadingRequired = true
            shocialViewModel.hitPrivateScreeningApi(pageNumberData, false)
        }
    }

    companion object {

        /**
         * The bundle key is "slug", but its value is shown as the toolbar title.
         */
        const val TITLE = "slug"
        var updateContinueWatchingAfterSeeAllDelete = false

        fun newInstance(slug: String) = PrivateScreeningSeeAllFragment().apply {
            arguments = Bundle().apply {
                putString(TITLE, slug)
            }
        }
    }

    /**
     * Hides the list while the shimmer runs, so a partly loaded list never shows under the
     * placeholder.
     */
    private fun startSeeAllContinueWatch() {
        privateScreeningSeeAllBindingFragment.shimmerSeeAllContinueWatching.visibility = View.VISIBLE
        privateScreeningSeeAllBindingFragment.shimmerSeeAllContinueWatching.startShimmer()
        privateScreeningSeeAllBindingFragment.rvSeeAll.visibility = View.GONE

    }

    /**
     * The exact reverse of startSeeAllContinueWatch; it is called for any loading value other than
     * true.
     */
    private fun stopSeeAllContinueWatch() {
        privateScreeningSeeAllBindingFragment.shimmerSeeAllContinueWatching.stopShimmer()
        privateScreeningSeeAllBindingFragment.shimmerSeeAllContinueWatching.visibility = View.GONE
        privateScreeningSeeAllBindingFragment.rvSeeAll.visibility = View.VISIBLE
    }

    /**
     * Replaces the list with the empty layout and sets that layout's tv_empty_text to the
     * empty-history string.
     */
    fun setContinueWathingEmptyView() {
        privateScreeningSeeAllBindingFragment.rvSeeAll.visibility = View.GONE
        privateScreeningSeeAllBindingFragment.emptySeeAll.visibility = View.VISIBLE

        (privateScreeningSeeAllBindingFragment.emptySeeAll.findViewById<MaterialTextView>(R.id.tv_empty_text)).text =
            getString(R.string.empty_my_history)
    }


    override fun onItemPayment(fragment: Fragment) {
        // Uses the interface's default implementation; this fragment adds no behavior of its own.
        super<OnClickActionAdapterItem>.onItemPayment(fragment)
    }

    override fun onItemClicked(fragment: Fragment) {
        // Passes the clicked item's fragment to onClickActionReplaceFragment; the safe call means
        // nothing happens while that listener is null.
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }
}
