/*
 * Shows a paged vertical list of bulk-purchase items for one bulk id taken from the fragment
 * arguments. onCreateView inflates the binding and reads the title, id and channel, then
 * onFragmentCreated builds the view model and adapter, requests page "1" and subscribes to the
 * loading and response streams. Each response with items appends them and stores the next page
 * token in pageNumberData, which onPaginate sends with later requests. A theme change resets the
 * token to "1" and detaches and reattaches the fragment so its view is rebuilt.
 */
package com.dallatia.bulkpurchase.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.bulkpurchase.adapter.BulkPurchaseSeeAllAdapter
import com.dallatia.bulkpurchase.viewmodel.BulkViewModel
import com.dallatia.bulkpurchase.viewmodelfactory.BulkViewModelFactory
import com.dallatia.databinding.FragmentBulkPurchaseSeeAllBinding
import com.dallatia.home.model.HomeResponse
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.views.customview.SimpleCustomSnackbar

class BulkPurchaseSeeAllFragment : BaseFragment(), OnScrollPagination, OnClickActionAdapterItem {
    private lateinit var bulkPurchaseSeeAllBindingFragment: FragmentBulkPurchaseSeeAllBinding
    private var pageNumberData = "1"
    private var bulkTitle = "Bulk Purchase"
    private var bulk_id = ""
    private var bulkChannel = 1
    private lateinit var bulkViewModel: BulkViewModel
    private lateinit var bulkPurchaseSeeAllAdapter: BulkPurchaseSeeAllAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bulkPurchaseSeeAllBindingFragment = FragmentBulkPurchaseSeeAllBinding.inflate(
                inflater, container, false)
                // toString on a nullable String turns a missing argument into the text "null"
                // instead of keeping the default title, and the same holds for bulk_id.
                bulkTitle = arguments?.getString("bulk_title").toString()
        bulk_id = arguments?.getString("bulk_ID").toString()
        // The default of 1 applies only when arguments is null; Bundle.getInt returns 0 for a
        // missing key in a non-null bundle.
        bulkChannel = arguments?.getInt("bulk_Home") ?: 1
        return bulkPurchaseSeeAllBindingFragment.root
    }

    override fun onFragmentCreated(): Boolean {
        super.onFragmentCreated()
        val factory = BulkViewModelFactory()
        // The view model is scoped to this fragment, so it lives as long as the fragment instance,
        // not only its view.
        bulkViewModel = ViewModelProvider(this, factory)[BulkViewModel::class.java]
        bulkPurchaseSeeAllBindingFragment.toolbarTitle.text = bulkTitle
        bulkPurchaseSeeAllBindingFragment.ivBackPress.setOnClickListener {
            activity?.onBackPressed()

        }
        bulkPurchaseSeeAllBindingFragment.rvBulkPurchaseSeeAll.apply {
            layoutManager = LinearLayoutManager(
                activity, RecyclerView.VERTICAL, false
            )
            bulkPurchaseSeeAllAdapter =
                BulkPurchaseSeeAllAdapter(requireActivity(), arrayListOf(), this@BulkPurchaseSeeAllFragment,this@BulkPurchaseSeeAllFragment)
            adapter = bulkPurchaseSeeAllAdapter
        }
        // Paging requests from onPaginate pass false in this position, so only this first call
        // passes true.
        bulkViewModel.hitBulkApi(bulk_id,pageNumberData,true,bulkChannel)
        initObserver()
        return true
    }

    private fun initObserver() {
        // If this runs before the lifecycle reaches STARTED, neither observer is attached and no
        // loading or response updates reach the screen.
        if (lifecycle.currentState >= Lifecycle.State.STARTED) {
            bulkViewModel.getPrivateScreeningLoadingStatus()
                .observe(viewLifecycleOwner)
                { isLoadingStatus ->
                    if (isLoadingStatus == true) {
                        // While loading, the shimmer replaces the list; once loading ends, the
                        // list is shown again.
                        startSeeAllContinueWatch()
                    } else {
                        stopSeeAllContinueWatch()
                    }
                }

            bulkViewModel.getPrivateScreeningResponse()
                .observe(viewLifecycleOwner) {
                    Logger().logInfo("on_private_screening_triggerd")
                  if (it != null) {
                      onPrivateScreenApiSuccess(it)
                  }
                }
        }
    }

  private fun onPrivateScreenApiSuccess(it: Resource<HomeResponse>) {
      // An empty token when a response arrives means the list is rebuilt from scratch, so old rows
      // are cleared before any new items are added.
      if (pageNumberData.isEmpty()) {
          bulkPurchaseSeeAllAdapter.clearAll()
      }
      when {
          // Success is detected by the HTTP code in errorResponse being 200, not by the Resource
          // status.
          it.errorResponse?.code() == 200 -> {
                  // isBulkLoadingRequired lives on the adapter class, not on an instance.
                  BulkPurchaseSeeAllAdapter.isBulkLoadingRequired = false
                  // An empty or missing item list leaves pageNumberData unchanged, so the next
                  // onPaginate asks for the same page again.
                  if (it.data?.response?.flicksData != null && it.data?.response?.flicksData?.isNotEmpty() == true) {
                      // A null next value becomes the text "null", which is not empty, so
                      // onPaginate still sends a request with it.
                      pageNumberData=it.data?.response?.next.toString()
                      bulkPurchaseSeeAllAdapter.updateApiData(
                          it.data!!.response!!.flicksData!!,
                          it.data!!.response!!.flicksTotal
                      )
                  }
          }
          else -> {
                  // A 401 error fails this test and, not being LOADING, ends in the final branch,
                  // which shows its message in a snackbar.
                  if(it.status == Resource.ErrorStatus.ERROR && it.errorResponse?.code() != 401) {
                      BulkPurchaseSeeAllAdapter.isBulkLoadingRequired = false
                      activity?.let { currentContext ->
                          Utils.onSuccessError( bulkPurchaseSeeAllBindingFragment.root,currentContext,it.errorResponse!!)
                      }
                  }
                  else if (it.status == Resource.ErrorStatus.LOADING) {
                      // LOADING keeps the adapter-wide flag set while a request is in flight.
                      BulkPurchaseSeeAllAdapter.isBulkLoadingRequired = true
                  }

                  else {
                      BulkPurchaseSeeAllAdapter.isBulkLoadingRequired = false
                      context?.let { currentContext ->
                          SimpleCustomSnackbar.make(
                              bulkPurchaseSeeAllBindingFragment.root,
                              it.message!!,
                              Snackbar.LENGTH_SHORT,
                              null,
                              R.drawable.ic_order_failed,
                              null,
                              ContextCompat.getColor(currentContext, R.color.black_1)
                          )?.show()
                      }
                  }
          }
      }
    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()
        pageNumberData = "1"
        // Detach followed by attach destroys and recreates the view; with the token reset to "1",
        // the next request starts at the first page.
        parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
    }


override fun onPaginate() {
    // An empty token means there is no further page, so no request is made and the loading flag
    // stays as it was.
    if(pageNumberData.isNotEmpty()){
        BulkPurchaseSeeAllAdapter.isBulkLoadingRequired = true
        bulkViewModel.hitBulkApi(bulk_id,pageNumberData,false,bulkChannel)
    }

}

private fun startSeeAllContinueWatch() {
    bulkPurchaseSeeAllBindingFragment.shimmerBulk.visibility =View.VISIBLE
    bulkPurchaseSeeAllBindingFragment.shimmerBulk.startShimmer()
    bulkPurchaseSeeAllBindingFragment.rvBulkPurchaseSeeAll.visibility =View.GONE
}

private fun stopSeeAllContinueWatch() {
    bulkPurchaseSeeAllBindingFragment.shimmerBulk.stopShimmer()
    bulkPurchaseSeeAllBindingFragment.shimmerBulk.visibility =View.GONE
    bulkPurchaseSeeAllBindingFragment.rvBulkPurchaseSeeAll.visibility =View.VISIBLE
}

override fun onItemClicked(fragment: Fragment) {
    // The click is forwarded only when onClickActionReplaceFragment is set; when it is null, the
    // click does nothing.
    onClickActionReplaceFragment?.onItemClicked(fragment)
}

override fun onItemPayment(fragment: Fragment) {
    // The qualified super call runs the OnClickActionAdapterItem default for onItemPayment.
    super<OnClickActionAdapterItem>.onItemPayment(fragment)
}


}
