/*
 * Shows a two-column, paged grid of items related to the id passed through newInstance.
 * onViewCreated builds the view model, adapter and grid, requests page 1 and starts observing.
 * Each handled response records the total page count, advances pageNumber and passes the results
 * to the adapter. onPaginate asks for the next page only while pageNumber has not passed lastPage,
 * and item clicks go to the host's replace-fragment listener.
 */
package com.dallatia.shodetailpage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.app.BaseFragment
import com.dallatia.common.view.ViewAllAdapter
import com.dallatia.databinding.FragmentMoreLikeThisBinding
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.model.Data
import com.dallatia.shodetailpage.adapter.DetailPagePromoAdapter
import com.dallatia.views.customview.GridLayoutItemDecorator

class MoreLikeThisFragment : BaseFragment(), OnScrollPagination,
    OnClickActionAdapterItem {

    private lateinit var fragmentMoreLikeThisBinding: FragmentMoreLikeThisBinding

    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    private lateinit var detailsViewModel: DetailsViewModel
    private lateinit var homeViewAllAdapter: ViewAllAdapter
    /**
     * Next page to request. It starts at 1 and grows only after a handled response, so an
     * unhandled one leaves it unchanged.
     */
    private var pageNumber = 1
    /**
     * Total pages from the last handled response. It stays 0 until then, so onPaginate makes no
     * call before the first page arrives.
     */
    private var lastPage = 0

    private var pid: String? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentMoreLikeThisBinding = FragmentMoreLikeThisBinding.inflate(inflater, container, false)
        // pid comes from the bundle built in newInstance and is later read with !!, so the
        // fragment must be created with an id.
        pid = arguments?.getString(ID);

        return fragmentMoreLikeThisBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detailsViewModelFactory = DetailsViewModelFactory()
        detailsViewModel = ViewModelProvider(this, detailsViewModelFactory)[DetailsViewModel::class.java]
        fragmentMoreLikeThisBinding.rvGridView.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        val layoutManager = GridLayoutManager(mActivity,2)
        fragmentMoreLikeThisBinding.rvGridView.layoutManager = layoutManager
        val itemDecoration = GridLayoutItemDecorator()
        // Spacing of 25 with a span count of 2, matching the grid's two columns.
        itemDecoration.spacesItemDecoration(25, 2)
        fragmentMoreLikeThisBinding.rvGridView.addItemDecoration(itemDecoration)
        val list: ArrayList<Data> = ArrayList()
        homeViewAllAdapter = ViewAllAdapter( context,
            list,
            this,
            onAudioPlayerClickedListener!!,
            this, init = 1,
            fragmentNumber = 3,
            supportFragmentManager = mActivity?.supportFragmentManager
        )
        fragmentMoreLikeThisBinding.rvGridView.adapter = homeViewAllAdapter
        detailsViewModel.hitMoreLikeThiApi(pid!!, pageNumber)
        apiObserver()

        fragmentMoreLikeThisBinding.ivBackPress.setOnClickListener((View.OnClickListener { view ->
            mActivity?.onBackPressedDispatcher?.onBackPressed()
            val dashboardBaseView = activity as? DashboardBaseView;
            dashboardBaseView?.navigationVisible
        }))

    }
    private fun apiObserver() {
        detailsViewModel.getMoreLikeThisResponse().observe(viewLifecycleOwner) { response ->
            response?.let {
                when {
                    // Only a response whose errorResponse code is 200 is handled; any other case
                    // changes neither the list nor the paging state.
                    it.errorResponse?.code() == 200 -> {
                        val responseList = response.data!!.response.resData
                        lastPage = response.data.response.totalPages
                        // Example: once page 1 of 3 arrives, lastPage is 3 and pageNumber becomes
                        // 2, so the next onPaginate requests page 2.
                        pageNumber++
                        if (responseList.isNotEmpty()) {
                            // An empty page still advances pageNumber but adds nothing to the
                            // adapter.
                            homeViewAllAdapter.updateValue(responseList, response.data!!.response.total)
                        }

                    } else -> {}
                }
            }
        }
    }
    companion object{
        const val ID = "pid"

        @JvmStatic
        fun newInstance(id : String) =
            MoreLikeThisFragment().apply {
                arguments = Bundle().apply {
                    putString(ID, id)
                }
            }
    }

    override fun onPaginate() {
        // Example: with lastPage 3, pages 2 and 3 are requested, and once pageNumber reaches 4,
        // further scrolling triggers no call.
        if (lastPage >= pageNumber) {
            DetailPagePromoAdapter.isLoadingAdded = true
            detailsViewModel.hitMoreLikeThiApi(pid!!, pageNumber)

        }
    }

    override fun onItemClicked(fragment: Fragment) {
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }

    override fun onItemPayment(fragment: Fragment) {
        super.onItemPayment(fragment)
    }
}
