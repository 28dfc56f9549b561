/*
 * Shows a grid of movies or web series, chosen by the type argument that newInstance stores, and
 * loads it page by page through CategoriesViewModel. onCreateView reads the type and inflates the
 * binding. onFragmentCreated then sizes the grid, requests page 1 and subscribes to the loading
 * and response LiveData. Each non-empty successful page goes to the adapter, records totalPages
 * and advances pageNumber, which onPaginate uses for the next request. A theme change or a
 * restored connection resets pageNumber to 1 and loads again from the start.
 */
package com.dallatia.me.view.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.textview.MaterialTextView
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.databinding.FragmentMoviesBinding
import com.dallatia.extentions.setImageResource
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.home.view.ShocialFragment
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.me.view.myhistory.view.MyHistoryAdapter
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.views.customview.GridLayoutItemDecorator

class MoviesBaseView : BaseFragment(), OnScrollPagination, View.OnClickListener,
    OnClickActionAdapterItem {

    private lateinit var categoriesViewModel: CategoriesViewModel
    private lateinit var moviesAdapter: MoviesAdapter
    private lateinit var moviesBinding: FragmentMoviesBinding
    /**
     * Stays 0 until the first non-empty success, so onPaginate sends nothing before then, because
     * pageNumber 1 is greater than 0.
     */
    private var totalPage: Int = 0
    /**
     * Next page to request; it starts at 1 and grows only after a non-empty successful response.
     */
    private var pageNumber: Int = 1
    /**
     * "1" gives the movies title and any other value gives the web series title; onCreateView
     * overwrites this default from the arguments.
     */
    private var type = "1"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The arguments must contain TYPE, as newInstance sets them; without it the non-null
        // assertion throws.
        type = this.arguments?.getString(TYPE)!!
        moviesBinding = FragmentMoviesBinding.inflate(inflater, container, false)
        return moviesBinding.root
    }

    override fun onFragmentCreated(): Boolean {
        super.onFragmentCreated()
        categoriesViewModel = ViewModelProvider(
            this,
            CategoriesViewModelFactory()
        )[CategoriesViewModel::class.java]

        if (type == "1") {
            moviesBinding.toolbarTitle.text = getString(R.string.my_movies)
        } else {
            moviesBinding.toolbarTitle.text = getString(R.string.my_web_series)
        }
        // Tablets get 4 columns and a 20f title, phones 3 columns and a 15f title; the decorator's
        // second argument matches the column count.
        if (Utils().isTablet(requireContext())) {
            moviesBinding.toolbarTitle.textSize = 20f
            val layoutManager = GridLayoutManager(activity, 4)
            val itemDecorator = GridLayoutItemDecorator()
            itemDecorator.spacesItemDecoration(25, 4)
            moviesBinding.rvMovies.addItemDecoration(itemDecorator)
            moviesBinding.rvMovies.layoutManager = layoutManager
        } else {
            moviesBinding.toolbarTitle.textSize = 15f
            val layoutManager = GridLayoutManager(activity, 3)
            val itemDecorator = GridLayoutItemDecorator()
            itemDecorator.spacesItemDecoration(25, 3)
            moviesBinding.rvMovies.addItemDecoration(itemDecorator)
            moviesBinding.rvMovies.layoutManager = layoutManager
        }

        moviesAdapter = MoviesAdapter(
            ArrayList(), mActivity!!, this, this
        )
        moviesBinding.rvMovies.adapter = moviesAdapter
        // The first page is requested with true as the third argument, as onInternetAvailable
        // does; onPaginate passes false.
        categoriesViewModel.hitMoviesApiRequest(
            type,
            pageNumber.toString(),
            true
        )
        moviesBinding.ivBackPress.setOnClickListener(this)
        (getActivity() as DashboardBaseView).setBackPressedOnce(false)
        initObserver()
        return true
    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()
        categoriesViewModel.clearMutableMoviesData()
        pageNumber = 1
        // Detaching and reattaching rebuilds the view under the new theme; the data was cleared
        // and pageNumber reset beforehand so the rebuilt view starts again at page 1.
        parentFragmentManager.beginTransaction().detach(this)
            .commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this)
            .commitAllowingStateLoss()
    }

    companion object {
        const val TYPE = "type"
        @JvmStatic
        fun newInstance(type: String): Fragment? {
            val fragment: Fragment = MoviesBaseView()
            val bundle = Bundle()
            bundle.putString(TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun initObserver() {
        // Observers are registered only if the fragment is at least STARTED at this moment;
        // otherwise this view never receives loading or response updates.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            categoriesViewModel.getLoadingStatus().observe(viewLifecycleOwner) {
                if (it == true) {
                    startHistoryShimmer()
                } else {
                    stopHistoryShimmer()
                }
            }
            categoriesViewModel.getMoviesResponse().observe(viewLifecycleOwner) {
                // Success is judged by HTTP code 200 on errorResponse and is checked before
                // status; a null resource matches no branch and is ignored.
                if (it?.errorResponse?.code() == 200) {
                    setSuccessResponse(it)
                } else if (it?.status == Resource.ErrorStatus.ERROR) {
                    setEmptyView()
                    Utils.onSuccessError(
                        moviesBinding.root,
                        requireActivity(),
                        it.errorResponse!!
                    )
                } else if (it?.status == Resource.ErrorStatus.FAILURE) {
                    com.dallatia.app.Utils().handlingInternetConnection(
                        requireActivity(),
                        it,
                        getOnClickActionReplaceFragment()!!
                    )
                }
            }
        }
    }

    override fun onItemClicked(fragment: Fragment) {
        getOnClickActionReplaceFragment()?.onItemClicked(fragment)
    }

    override fun onItemPayment(fragment: Fragment) {
        super.onItemPayment(fragment)
    }

    private fun setSuccessResponse(resource: Resource<DetailsResponse>) {
        // An empty page shows the empty view and leaves pageNumber and totalPage unchanged, so
        // pagination does not advance.
        if (resource.data!!.response.resData.isEmpty()) {
            setEmptyView()
            return
        }
        moviesAdapter.updateApiData(
            resource.data!!.response.resData,
            resource.data!!.response.total
        )
        totalPage = resource.data!!.response.totalPages
        pageNumber++
    }

    override fun onPaginate() {
        // Example: page 1 reports totalPages 3, so pageNumber becomes 2; pages 2 and 3 are then
        // requested, after which pageNumber is 4 and no more requests are made.
        if (pageNumber <= totalPage) {
            // Shared flag on the adapter's companion, set before the next page is requested.
            MoviesAdapter.isLoadingAdded = true
            categoriesViewModel.hitMoviesApiRequest(
                type,
                pageNumber.toString(), false
            )
        }
    }

    private fun setEmptyView() {
        moviesBinding.emptyView.visibility = View.VISIBLE
        setImageResource(
            moviesBinding.emptyView.findViewById(R.id.iv_empty),
            R.drawable.ic_video_empty
        )
        moviesBinding.emptyView.findViewById<MaterialTextView>(R.id.tv_empty_text).text =
            getString(R.string.empty_my_history)
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_back_press) {
            // Dispatches a back press, then replaces the content with ShocialFragment only while
            // the activity is neither finishing nor destroyed.
            mActivity?.onBackPressedDispatcher?.onBackPressed()
            (activity as? DashboardBaseView)?.takeIf {
                !it.isFinishing && !it.isDestroyed
            }?.replaceFragment(ShocialFragment())
            (activity as? DashboardBaseView)?.getNavigationVisible()
        }
    }

    private fun startHistoryShimmer() {
        moviesBinding.rvMovies.visibility = View.GONE
        moviesBinding.shimmerHistory.visibility = View.VISIBLE
        moviesBinding.shimmerHistory.startShimmer()
    }

    private fun stopHistoryShimmer() {
        moviesBinding.rvMovies.visibility = View.VISIBLE
        moviesBinding.shimmerHistory.visibility = View.GONE
        moviesBinding.shimmerHistory.stopShimmer()
    }

    override fun onInternetAvailable(): Boolean {
        super.onInternetAvailable()
        // A restored connection reloads from the first page rather than continuing from the last
        // one.
        pageNumber = 1
        categoriesViewModel.hitMoviesApiRequest(
            type,
            pageNumber.toString(),
            true
        )
        return true
    }

}
