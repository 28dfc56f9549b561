/*
 * Shows a paged list of payment history records. The fragment asks the view model for pages of 10
 * records dated up to today, observes the loading and response LiveData, and either fills the
 * adapter or shows an empty view. pageNumber and lastPageNumber are shared state: each successful
 * response sets pageNumber to the server's next page and lastPageNumber to its total page count,
 * and onPaginate reads both to decide whether to fetch more. A theme change or restored
 * connectivity restarts from page 1, and the binding inflated in onCreateView must already exist
 * when onFragmentCreated uses it.
 */
package com.dallatia.me.view.paymenthistory.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.databinding.FragmentPaymentHistoryFragmentsBinding
import com.dallatia.extentions.setImageResource
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.me.view.paymenthistory.adapter.PaymentHistoryAdapter
import com.dallatia.shodetailpage.model.DetailsResponse
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import androidx.lifecycle.ViewModelProvider

class PaymentHistoryFragments : BaseFragment(), OnScrollPagination,
    OnClickActionAdapterItem, View.OnClickListener {
    private lateinit var paymentHistoryViewModel: PaymentHistoryViewModel
    private lateinit var paymentHistoryAdapter: PaymentHistoryAdapter
    private lateinit var paymentHistoryBinding: FragmentPaymentHistoryFragmentsBinding
    /**
     * Holds today's date as yyyy-MM-dd. It is set once in onFragmentCreated and reused for every
     * request, including later pages.
     */
    private var toDate: String? = ""
    /**
     * Nullable because it takes the response's next value; when that is null, onPaginate stops
     * requesting.
     */
    private var pageNumber: Int? = 1
    /**
     * Total pages from the last successful response. It stays 0 until then, so onPaginate sends
     * nothing because 1 <= 0 is false.
     */
    private var lastPageNumber = 0

    override fun onFragmentCreated(): Boolean {
        super.onFragmentCreated()
        paymentHistoryViewModel =
            ViewModelProvider(this, PaymentHistoryViewModelFactory()).get(
                PaymentHistoryViewModel::class.java
            )
        // Locale.ENGLISH keeps the date digits in the fixed form whatever the device locale is.
        toDate =
            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        paymentHistoryBinding.rvPaymentHistory.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        paymentHistoryBinding.ivBackPress.setOnClickListener(this)
        paymentHistoryAdapter = PaymentHistoryAdapter(ArrayList(), getMActivity(), this)
        paymentHistoryBinding.rvPaymentHistory.adapter = paymentHistoryAdapter
        paymentHistoryBinding.clParentCoinBalance.visibility = View.GONE
        paymentHistoryBinding.dividerCoinBalance.visibility = View.GONE
        // The last argument is true for the first-page loads here, in onThemeUpdated and in
        // onInternetAvailable, and false only for the pagination requests in onPaginate.
        paymentHistoryViewModel.hitApiRequest(
            10,
            pageNumber!!,
            toDate.toString(),
            "all",
            true
        )
        // Tablets get a larger toolbar title, 20sp against 15sp on phones.
        if (Utils().isTablet(requireContext())) {
            paymentHistoryBinding.toolbarTitle.textSize = 20f
        } else {
            paymentHistoryBinding.toolbarTitle.textSize = 15f
        }
        (activity as DashboardBaseView).setBackPressedOnce(false)
        initObserver()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        paymentHistoryBinding =
            FragmentPaymentHistoryFragmentsBinding.inflate(inflater, container, false)
        return paymentHistoryBinding.root
    }

    private fun initObserver() {
        try {
            Log.e("initObserver", "Called")
            // While loading is true, the shimmer replaces the list; any other value, including
            // null, shows the list again.
            paymentHistoryViewModel.getLoadingStatus().observe(viewLifecycleOwner) {
                if (it == true) {
                    Log.e("initObserver", "initiated")
                    startPaymentShimmer()
                } else {
                    stopPaymentShimmer()
                    Log.e("initObserver", "excuted")

                }
            }
            paymentHistoryViewModel.getPaymentHistoryApiResponse().observe(viewLifecycleOwner) {
                when {
                    // A null emission is skipped, so cleared LiveData does not reach the branches
                    // below.
                    it == null -> return@observe
                    // This is checked first, so a response whose errorResponse code is 200 counts
                    // as success before status is looked at.
                    it.errorResponse?.code() == 200 -> {
                        paymentHistoryApiSuccess(it)

                        Log.e(" initObserver paymentHistoryViewModel 200", "excuted")
                    }
                    it.status == Resource.ErrorStatus.FAILURE -> {
                        Log.e(" initObserver paymentHistoryViewModel FAILURE", "excuted:")

                        paymentHistoryApiFailure(it)
                    }
                    // A 401 error matches no branch and is ignored here. Any other error must
                    // carry a non-null errorResponse, or the !! throws, and that is caught by the
                    // surrounding try.
                    it.status == Resource.ErrorStatus.ERROR && it.errorResponse?.code() != 401 -> {
                        PaymentHistoryAdapter.isLoadingAdded = false
                        Utils.onSuccessError(paymentHistoryBinding.root, requireActivity(),
                            it.errorResponse!!
                        )

                        Log.e(" initObserver paymentHistoryViewModel ERROR", "excuted")
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun paymentHistoryApiSuccess(resource: Resource<DetailsResponse>) {
        // An empty resData on any page hides the list and shows the empty view with the
        // transaction-empty image and text.
        if (resource.data!!.response.resData.isEmpty()) {
            PaymentHistoryAdapter.isLoadingAdded = false
            paymentHistoryBinding.rvPaymentHistory.visibility = View.GONE
            paymentHistoryBinding.emptyView.visibility = View.VISIBLE
            paymentHistoryBinding.emptyView.findViewById<ImageView>(R.id.iv_empty)
                .setImageResource(R.drawable.ic_transaction_empty)
            paymentHistoryBinding.emptyView.findViewById<MaterialTextView>(R.id.tv_empty_text)
                .setText(getString(R.string.empty_my_payment))
        } else {
            updateApiRespone(resource)
        }
    }

    private fun paymentHistoryApiFailure(resource: Resource<DetailsResponse>) {
        PaymentHistoryAdapter.isLoadingAdded = false
        // Only a failure on the first page starts the connection handling; a failed later page
        // just drops the loading footer.
        if (pageNumber != null && pageNumber == 1) Utils().handlingInternetConnection(
            requireActivity(),
            resource,
            getOnClickActionReplaceFragment()!!
        )
    }

    private fun startPaymentShimmer() {
        paymentHistoryBinding.rvPaymentHistory.visibility = View.GONE
        paymentHistoryBinding.shimmerPayment.visibility = View.VISIBLE
        paymentHistoryBinding.shimmerPayment.startShimmer()
    }

    private fun stopPaymentShimmer() {
        paymentHistoryBinding.rvPaymentHistory.visibility = View.VISIBLE
        paymentHistoryBinding.shimmerPayment.visibility = View.GONE
        paymentHistoryBinding.shimmerPayment.stopShimmer()
    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()
        // Clears both the view model's LiveData and the adapter so that page 1 starts from an
        // empty list.
        paymentHistoryViewModel.clearAllDataInLiveData()
        paymentHistoryAdapter.clearAllData()
        pageNumber = 1
        paymentHistoryViewModel.hitApiRequest(
            10,
            pageNumber!!,
            toDate.toString(),
            "all",
            true
        )
    }

    override fun onInternetAvailable(): Boolean {
        super.onInternetAvailable()
        pageNumber = 1
        paymentHistoryViewModel.hitApiRequest(
            10,
            pageNumber!!,
            toDate.toString(),
            "all",
            true
        )
        return true
    }

    override fun onItemClicked(fragment: Fragment) {
        getOnClickActionReplaceFragment()?.onItemClicked(fragment)
    }

    override fun onItemPayment(fragment: Fragment) {
        super.onItemPayment(fragment)
    }

    private fun updateApiRespone(resource: Resource<DetailsResponse>) {
        // Page 1 replaces what the adapter holds, and later pages append. pageNumber is still the
        // page that was requested here, because it is overwritten only below.
        if (pageNumber != null && pageNumber == 1) paymentHistoryAdapter.clearAllData()
        paymentHistoryBinding.rvPaymentHistory.visibility = View.VISIBLE
        paymentHistoryBinding.emptyView.visibility = View.GONE
        // Example: with totalPages 3 and next 2, pageNumber becomes 2, and onPaginate then
        // requests page 2 because 2 <= 3.
        lastPageNumber = resource.data?.response?.totalPages!!
        pageNumber = resource.data?.response?.next
        paymentHistoryAdapter.updateApiData(
            resource.data!!.response.resData,
            resource.data!!.response.total
        )
    }

    override fun onPaginate() {
        // Sets the adapter's shared loading flag before the request; the success-empty, failure
        // and error paths clear it again.
        if (pageNumber != null && pageNumber!! <= lastPageNumber) {
            PaymentHistoryAdapter.isLoadingAdded = true
            paymentHistoryViewModel.hitApiRequest(
                10,
                pageNumber!!,
                toDate.toString(),
                "all",
                false
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_press -> {
                // Sends the back press through the activity's dispatcher and then reads the
                // dashboard's navigationVisible property.
                getMActivity()?.onBackPressedDispatcher?.onBackPressed()
                (activity as? DashboardBaseView)?.navigationVisible
            }
        }
    }
}
