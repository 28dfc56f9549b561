package com.dallatia.me.view.paymenthistory.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.tabs.TabLayout
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.databinding.FragmentPaymentHistoryBinding
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.me.view.paymenthistory.adapter.PaymentHistoryAdapter
import com.dallatia.shodetailpage.model.ViewPagerModel

import java.util.ArrayList

/**
 * Hosts the payment history pager with its tab strip and back arrow.
 */
class PaymentHistoryBaseView: BaseFragment(), TabLayout.OnTabSelectedListener, View.OnClickListener{

    // Initializing all views
    private lateinit var paymentHistoryBinding: FragmentPaymentHistoryBinding
    private var paymentHistoryAdapter: PaymentHistoryAdapter? = null

    // Variable Declaration
    private var paymentHistoryViewModel: PaymentHistoryViewModel? = null
    private var pageNumber = 1
    private var lastPageNumber:Int = 0

    /**
     * We are creating views in this [onCreateView] method
     * @param inflater [LayoutInflater]
     * @param container [ViewGroup]
     * @param savedInstanceState [Bundle]
     * @return [View]
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        paymentHistoryBinding = FragmentPaymentHistoryBinding.inflate(inflater, container, false)
        return paymentHistoryBinding.root
    }

    /**
     * After onCreate we are receiving callback to this method after fragment creation
     * @return [Boolean]
     */
    override fun onFragmentCreated(): Boolean {
        super.onFragmentCreated()

        val pages: ArrayList<ViewPagerModel> = ArrayList()

        // Adding view pager view
        val one = ViewPagerModel("Payments", 1)
        val two = ViewPagerModel("Coins Activity", 2)
        // Only the Payments page is added to the pager.
        pages.add(one)

        val adapter = PaymentHistoryViewPagerAdapter(
            childFragmentManager,
            pages
        )
        paymentHistoryBinding.vpPaymentHistory.adapter = adapter
        // Moves the tab indicator as pages are swiped.
        paymentHistoryBinding.vpPaymentHistory.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(paymentHistoryBinding.paymentHistoryTab))
        paymentHistoryBinding.ivBackPress.setOnClickListener(this)

        // Builds the tabs from the pager's adapter, so the adapter must be set before this call.
        paymentHistoryBinding.paymentHistoryTab.setupWithViewPager(paymentHistoryBinding.vpPaymentHistory)

        return true
    }

    /**
     * Whenever user selects any tab at that moment we are getting callback to this method
     * @param tab [TabLayout.Tab]
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // tab must be non-null, and its position is used directly as the pager page index.
        paymentHistoryBinding.vpPaymentHistory.currentItem = tab!!.position
    }

    /**
     * Called when a tab leaves the selected state
     * @param tab [TabLayout.Tab]
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    /**
     * Called when an already selected tab is selected again
     * @param tab [TabLayout.Tab]
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    /**
     * When user will change theme at that time we are receiving this callback
     */
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        // this will recreate the view with same data
        parentFragmentManager.beginTransaction()
            .detach(this)
            .commitAllowingStateLoss()
        parentFragmentManager.beginTransaction()
            .attach(this)
            .commitAllowingStateLoss()
    }

    /**
     * We are handling all view click events in this method
     * @param v View
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // The back arrow is the only click handled here.
            R.id.iv_back_press -> {

                mActivity?.onBackPressedDispatcher?.onBackPressed()
                (activity as? DashboardBaseView)?.navigationVisible
            }
        }
    }
}
