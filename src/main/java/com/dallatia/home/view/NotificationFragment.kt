/*
 * Shows the user's notifications as a paged list that is fetched through NotificationViewModel and
 * redrawn from the responses it publishes. onViewCreated builds the adapter, subscribes the
 * observers and registers a local broadcast receiver, then asks for page 1 or shows the
 * no-internet view. Each list response goes through initNotificationObserverData either to
 * setSuccessCodeResponse, which adds rows and moves pageNumber toward lastPageNumber for
 * onPaginate, or to the empty and error views. Login, regained connectivity, a theme change, the
 * receiver and onNotificationUpdated all put pageNumber back to 1 and reload. Deleting everything
 * empties the screen, the stored badge status and the app's system notifications before the delete
 * request is sent.
 */
package com.dallatia.home.view

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.textview.MaterialTextView
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.app.Constants
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.Notification
import com.dallatia.databinding.FragmentNotificationBinding
import com.dallatia.extentions.setImageResource as setImageResourceExt
import com.dallatia.home.adapter.NotificationAdapter
import com.dallatia.home.viewmodel.NotificationViewModel
import com.dallatia.home.viewmodelfactory.NotificationViewModelFactory
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.model.Data
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.views.customview.SimpleCustomSnackbar
import com.skydoves.powermenu.CustomPowerMenu

/**
 * The fragment is its own pagination, item-click and view-click listener, so the adapter and the
 * two clickable views call back into the methods below.
 */
class NotificationFragment : BaseFragment(), OnScrollPagination, OnClickActionAdapterItem,
    View.OnClickListener {
    private lateinit var fragmentNotificationBinding: FragmentNotificationBinding
    private lateinit var notificationAdapter: NotificationAdapter
    private lateinit var notificationViewModel: NotificationViewModel
    private lateinit var notificationViewModelFactory: NotificationViewModelFactory
    /**
     * Scratch buffer for one page: it is filled, handed to the adapter and emptied within
     * setSuccessCodeResponse, so it holds no rows between responses.
     */
    private var updatedData = ArrayList<Data>()
    /**
     * Total page count from the last successful non-empty response. It is 0 until one arrives,
     * which keeps onPaginate from requesting anything before the first page has loaded.
     */
    private var lastPageNumber = 0
    /**
     * Next page to request; a success response that arrives while it is 1 clears the adapter
     * before rows are added.
     */
    private var pageNumber = 1

    companion object {
        var customPowerMenu: CustomPowerMenu<*, *>? = null
    }

    override fun onItemPayment(fragment: Fragment) {
        super.onItemPayment(fragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        fragmentNotificationBinding = FragmentNotificationBinding.inflate(inflater, container, false)
        return fragmentNotificationBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        notificationViewModelFactory = NotificationViewModelFactory()
        notificationViewModel = ViewModelProvider(this, notificationViewModelFactory)[NotificationViewModel::class.java]
        fragmentNotificationBinding.tvNotificationDeleteAll.setOnClickListener(this)
        fragmentNotificationBinding.ivBackPress.setOnClickListener(this)
        fragmentNotificationBinding.rvNotification.setItemViewCacheSize(50)
        fragmentNotificationBinding.rvNotification.layoutManager =
            LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        // Starts with an empty list; rows arrive only through updateValue in
        // setSuccessCodeResponse.
        notificationAdapter = NotificationAdapter(context, arrayListOf(), this, this)
        fragmentNotificationBinding.rvNotification.adapter = notificationAdapter
        // Without a connection no request is made, and the empty view shows the no-internet image
        // and text instead.
        if (Utils.checkNetConnection(requireContext())) {
            notificationViewModel.hitNotificationApiResponse(1, true)
        } else {
            setNotificationNoInternetView()
        }
        // The observers are bound to viewLifecycleOwner, so they are dropped with the view and
        // subscribed again each time onViewCreated runs, for example after the detach and attach
        // in onThemeUpdated.
        initNotificationObserverData()
        // Registered here and removed in onDestroyView, so the receiver is live only while a view
        // exists.
        LocalBroadcastManager.getInstance(mActivity!!)
            .registerReceiver(
                onNotificationStatusReceived,
                IntentFilter(Constants.KEY_NOTIFICATION_REFRESH)
            )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(mActivity!!)
            .unregisterReceiver(onNotificationStatusReceived)
    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()
        // Detaching destroys the view and attaching builds it again, so onViewCreated runs anew
        // under the new theme, re-registers the receiver and requests page 1. pageNumber is reset
        // first because fields survive the detach.
        pageNumber = 1
        notificationViewModel.clearAllData()
        // commitAllowingStateLoss lets both transactions go through even after the state has been
        // saved.
        parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
    }

    private fun deleteAllNotification() {
        // Only starts the request; the result comes back through the delete-all observer in
        // initNotificationObserverData.
        notificationViewModel.hitNotificationDeleteAllApiResponse()
    }

    private fun initNotificationObserverData() {
        // The shimmer replaces the list while loading is true; a null or false value counts as not
        // loading.
        notificationViewModel.getLoadingStatus().observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == true) {
                startNotificationShimmer()
            } else {
                stopNotificationShimmer()
            }
        }
        // The list is asked for again once the server has answered the delete-all, so a reload
        // sent while the delete was on its way can't bring the cleared rows back.
        notificationViewModel.getNotificationDeleteAllApiResponse().observe(viewLifecycleOwner) {
            if (it?.errorResponse?.code() == 200) onNotificationUpdated()
        }
        notificationViewModel.getNotificationApiResponse().observe(viewLifecycleOwner) {
            // A null value empties the list and returns, so the checks below never see a null
            // response.
            if (it == null) {
                notificationAdapter.clearAll()
                return@observe
            }

            // Success needs an HTTP 200 on the wrapped response, a false error flag in the body
            // and a notification block. Otherwise the body's message is shown in a snackbar and
            // the list is left as it was.
            if (it.errorResponse?.code() == 200) {
                //this is how we will set success code response
                if (!it.errorResponse?.body()!!.error && it.errorResponse?.body()!!.response.notification != null) {
                    setSuccessCodeResponse(it)
                } else {
                    SimpleCustomSnackbar.make(
                        fragmentNotificationBinding.root,
                        it.errorResponse?.body()!!.message!!,
                        BaseTransientBottomBar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_success,
                        null,
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.black_1
                        )
                    )?.show()
                }
            } else {
                // For a non-200 result, ERROR shows the empty view marked as an API issue and
                // FAILURE is handed to Utils with the replace-fragment callback. Both set the
                // adapter's loading flag to true; any other status changes nothing.
                if (it.status == Resource.ErrorStatus.ERROR) {
                    NotificationAdapter.isNotificationLoadingRequired = true
                    setNotificationEmptyView(true)
                } else if (it.status == Resource.ErrorStatus.FAILURE) {
                    NotificationAdapter.isNotificationLoadingRequired = true
                    Utils().handlingInternetConnection(
                        requireActivity(), it, onClickActionReplaceFragment!!
                    )
                }
            }

        }
    }

    /**
     * Applies one page of results. Example: for the first page with totalPages 3, the adapter is
     * cleared, the rows are added and pageNumber goes from 1 to 2, so the next onPaginate asks for
     * page 2. Once pageNumber equals totalPages it is left unchanged.
     */
    private fun setSuccessCodeResponse(response: Resource<DetailsResponse>) {
        if (pageNumber == 1) {
            notificationAdapter.clearAll()
        }
        val data = response.errorResponse?.body()?.response?.notification?.categoryData!!
        // An empty page shows the empty view without the API-issue mark and sets the adapter's
        // loading flag to false; the delete-all button's visibility is not touched.
        if (data.isEmpty()) {
            setNotificationEmptyView(false)
            NotificationAdapter.isNotificationLoadingRequired = false
        } else {
            fragmentNotificationBinding.emptyView.visibility = View.GONE
            fragmentNotificationBinding.tvNotificationDeleteAll.visibility = View.VISIBLE
            // The page count and total are read from response.data, while the items above come from the
            // response body.
            lastPageNumber = response.data?.response?.notification?.totalPages!!
            if (lastPageNumber != pageNumber) {
                ++pageNumber
            }
            updatedData.addAll(data)
            // The adapter receives this page's rows together with the overall total read from
            // response.data.
            notificationAdapter.updateValue(
                updatedData,
                response.data?.response?.notification?.total!!
            )
            updatedData.clear()
        }
    }

    /**
     * The shimmer and the list take turns: whenever one is visible, the other is gone.
     */
    private fun startNotificationShimmer() {
        fragmentNotificationBinding.notificationShimmer.startShimmer()
        fragmentNotificationBinding.notificationShimmer.visibility = View.VISIBLE
        fragmentNotificationBinding.rvNotification.visibility = View.GONE
    }

    private fun stopNotificationShimmer() {
        fragmentNotificationBinding.notificationShimmer.stopShimmer()
        fragmentNotificationBinding.notificationShimmer.visibility = View.GONE
        fragmentNotificationBinding.rvNotification.visibility = View.VISIBLE
    }

    /**
     * Shows the empty-notification view, resets the stored badge status and clears the app's
     * status-bar notifications. The whole body runs in a try block, so any exception is logged
     * through Logger and the remaining steps are skipped.
     */
    private fun setNotificationEmptyView(isAPIIssue: Boolean) {
        try {
            fragmentNotificationBinding.emptyView.visibility = View.VISIBLE
            fragmentNotificationBinding.emptyView.findViewById<ImageView>(R.id.iv_empty)
                .setImageResourceExt(R.drawable.ic_notification_empty)
            fragmentNotificationBinding.emptyView.findViewById<MaterialTextView>(R.id.tv_empty_text).text =
                getString(R.string.empty_notifications)
            fragmentNotificationBinding.rvNotification.visibility = View.GONE

            // notificationData is read before the new row is written, so the broadcast check below
            // uses the earlier count. Example: a stored count of 3 is rewritten as Notification(1,
            // 0), yet the check still sees 3. If the list is null, the write and the broadcast are
            // both skipped.
            val initialData = DatabaseHelper().getNotificationStatus()

            //check data available or not
            val notificationData = initialData?.get(0)
            if (notificationData?.notificationCount != null) {
                val notification = Notification(1, 0)
                DatabaseHelper().insertNotificationStatus(notification)
            }
            val notificationManager =
                mActivity?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // cancelAll removes every notification this app has posted to the status bar.
            notificationManager.cancelAll()
            // The update broadcast goes out only when the badge count was reset here, and not for
            // an API error: this list reloads on it, so an empty list would ask again without end.
            if (isAPIIssue.not() && (notificationData?.notificationCount ?: 0) > 0) {
                Utils().sendNotificationUpdation(mActivity!!)
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * Performs the same reset as setNotificationEmptyView, but with the no-internet image and text
     * and without a try block. It sends the update broadcast whatever the stored count was.
     */
    private fun setNotificationNoInternetView() {
        fragmentNotificationBinding.emptyView.visibility = View.VISIBLE
        fragmentNotificationBinding.emptyView.findViewById<ImageView>(R.id.iv_empty)
            .setImageResourceExt(R.drawable.ic_no_internet_notification)
        fragmentNotificationBinding.emptyView.findViewById<MaterialTextView>(R.id.tv_empty_text).text =
            getString(R.string.no_internet_connection)
        fragmentNotificationBinding.rvNotification.visibility = View.GONE

        val initialData = DatabaseHelper().getNotificationStatus()

        //check data available or not
        val notificationData = initialData?.get(0)
        if (notificationData?.notificationCount != null) {
            val notification = Notification(1, 0)
            DatabaseHelper().insertNotificationStatus(notification)
        }
        val notificationManager =
            mActivity?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
        Utils().sendNotificationUpdation(mActivity!!)
    }

    /**
     * Example: before the first response lastPageNumber is 0, so pageNumber 1 fails the check and
     * nothing is requested. With lastPageNumber 3 and pageNumber 2, page 2 is requested.
     */
    override fun onPaginate() {
        if (pageNumber <= lastPageNumber) {
            NotificationAdapter.isNotificationLoadingRequired = true
            notificationViewModel.hitNotificationApiResponse(pageNumber, false)
        }
    }

    /**
     * Item clicks go to the host's replace-fragment callback; if none is set, the click is
     * dropped.
     */
    override fun onItemClicked(fragment: Fragment) {
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }

    /**
     * Login, regained connectivity, onNotificationUpdated and the receiver below share one reset.
     * It puts pageNumber back to 1, clears the adapter and the ViewModel data, and requests page
     * 1. Only onNotificationUpdated passes false as the second argument.
     */
    override fun onUserLoginSucceed(isLoggedIn: Boolean) {
        pageNumber = 1
        notificationAdapter.clearAll()
        notificationViewModel.clearAllData()
        notificationViewModel.hitNotificationApiResponse(pageNumber, true)
    }

    /**
     * Returns true after queuing the reload; the result of the super call is ignored.
     */
    override fun onInternetAvailable(): Boolean {
        super.onInternetAvailable()
        pageNumber = 1
        notificationAdapter.clearAll()
        notificationViewModel.clearAllData()
        notificationViewModel.hitNotificationApiResponse(1, true)
        return true
    }

    override fun onNotificationUpdated() {
        super.onNotificationUpdated()
        pageNumber = 1
        notificationAdapter.clearAll()
        notificationViewModel.clearAllData()
        notificationViewModel.hitNotificationApiResponse(pageNumber, false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_press -> {
                // The back press goes through the activity's dispatcher. getNavigationVisible runs
                // only when the host is a DashboardBaseView, because the safe cast yields null
                // otherwise.
                mActivity?.onBackPressedDispatcher?.onBackPressed()
                (activity as? DashboardBaseView)?.getNavigationVisible()
            }

            R.id.tv_notification_delete_all -> {
                // The confirmation dialog opens only when a connection exists. When offline, a
                // snackbar reports it and nothing is cleared.
                if (Utils.checkNetConnection(requireContext())) {
                    // The "No" button has an empty handler, so it only closes the dialog.
                    val dialog =
                        MaterialAlertDialogBuilder(requireActivity(), R.style.AlertDialogTheme)
                            .setTitle(getString(R.string.clear_notify_confirmation))
                            .setNegativeButton(getString(R.string.text_no)) { dialog, which -> }
                            .setPositiveButton(getString(R.string.text_yes)) { dialog, which ->
                                notificationViewModel.clearAllData()
                                // Everything local is cleared before the server call: the
                                // ViewModel data, the delete-all button, the list view, the stored
                                // badge row and the system notifications. The delete request is
                                // sent last, through deleteAllNotification.
                                SimpleCustomSnackbar.make(
                                    fragmentNotificationBinding.root,
                                    getString(R.string.notification_clear_success_msg),
                                    BaseTransientBottomBar.LENGTH_SHORT,
                                    null,
                                    R.drawable.ic_order_success,
                                    null,
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.black_1
                                    )
                                )?.show()
                                fragmentNotificationBinding.tvNotificationDeleteAll.visibility =
                                    View.GONE
                                // Passes false, so this counts as a user clear rather than an API
                                // issue.
                                setNotificationEmptyView(false)
                                //reset notification badge count on nav bar
                                val initialData = DatabaseHelper().getNotificationStatus()

                                //check data available or not
                                val notificationData = initialData?.get(0)
                                if (notificationData?.notificationCount != null) {
                                    val notification = Notification(1, 0)
                                    DatabaseHelper().insertNotificationStatus(notification)
                                }
                                val notificationManager =
                                    mActivity?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                                notificationManager.cancelAll()
                                // Sent whatever the stored count was, unlike the conditional
                                // broadcast in setNotificationEmptyView.
                                Utils().sendNotificationUpdation(mActivity!!)
                                deleteAllNotification()
                            }
                    dialog.show()
                } else {
                    SimpleCustomSnackbar.make(
                        fragmentNotificationBinding.root,
                        requireContext().resources.getString(R.string.msg_no_internet),
                        BaseTransientBottomBar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed,
                        null,
                        ContextCompat.getColor(requireContext(), R.color.black_1)
                    )?.show()
                }
            }
        }
    }

    /**
     * Reloads page 1 whenever a KEY_NOTIFICATION_REFRESH broadcast arrives while the view exists.
     * It uses the same reset as onNotificationUpdated but passes true as the second argument.
     */
    private val onNotificationStatusReceived: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            pageNumber = 1
            notificationAdapter.clearAll()
            notificationViewModel.clearAllData()
            notificationViewModel.hitNotificationApiResponse(1, true)
        }
    }
}
