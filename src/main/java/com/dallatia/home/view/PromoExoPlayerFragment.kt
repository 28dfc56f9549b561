/*
 * Hosts the promos screen: a horizontal row of tabs above a container holding one
 * PromoTabsFragment for the selected tab. onCreateView inflates the binding into a shared
 * companion field, onViewCreated registers three local broadcast receivers and builds the view
 * model, and onFragmentCreated sets up the tab adapter, attaches the observer and requests the tab
 * head counts. A successful response fills the ordered tab set and loads tab 0. Broadcasts then
 * add or remove the my_gud_promos tab, refresh the notification badge, or pass a player-closed
 * event to the child through flickUpdate.
 */
package com.dallatia.home.view

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseFragment
import com.dallatia.app.Constants
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.FragmentPromoExoPlayerBinding
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.home.model.PromoTabResponse
import com.dallatia.home.viewmodel.PromosViewModel
import com.dallatia.home.viewmodelfactory.PromosViewModelFactory
import com.dallatia.login.LoginNewBottomSheet
import com.dallatia.studiodetailpage.view.TabsListener
import com.dallatia.studiodetailpage.view.adapter.TabViewlayoutAdapter

class PromoExoPlayerFragment : BaseFragment(),
    View.OnClickListener, TabsListener,OnFlickUpdatedPosition {
    companion object {

        /**
         * Held in the companion, so every instance shares it and it points at the most recently
         * inflated view; reading it before the first onCreateView throws
         * UninitializedPropertyAccessException.
         */
        lateinit var promosBinding: FragmentPromoExoPlayerBinding

        fun onFlicUpdatedPosition() {
            (promosBinding.promoTab.findViewHolderForAdapterPosition(0))?.itemView?.performClick()
        }
    }

    /**
     * The child fragment currently in fl_promo_tabs; it is replaced on each tab change and
     * receives the player pause, resume and destroy calls.
     */
    private var fragment: PromoTabsFragment? = null
    private var promosViewModel: PromosViewModel? = null
    private lateinit var promosViewModelFactory: PromosViewModelFactory
    private var tabViewAdapter: TabViewlayoutAdapter? = null
    /**
     * Starts as an unshown placeholder, so isVisible reads false until the notification icon swaps
     * in a real login sheet.
     */
    var loginBottomSeet = BottomSheetDialogFragment()
    /**
     * Insertion-ordered and duplicate-free, so tab positions follow the order titles were added
     * and repeated adds of the same title are ignored.
     */
    private var tabs = LinkedHashSet<String>()

    private val onNotificationStatusReceived = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            addBadge()
        }
    }

    private val onUnGudStatusReceived = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            try {
                // Example: like=1 adds the tab, and like=0 with remove=1 drops it. An intent with
                // neither extra matches no branch, because the second check defaults like to 1.
                if(intent.getIntExtra("like",0)==1){
                    mActivity?.getString(R.string.my_gud_promos)?.let {
                        tabs.add(it)
                    }
                }else if(intent.getIntExtra("like",1)==0 && intent.getIntExtra(
                        "remove",0)==1){
                    tabs.remove(mActivity?.getString(R.string.my_gud_promos))
                }
                tabViewAdapter?.updateData(tabs)
            } catch (e: Exception) {

            }
        }
    }

    private val onPlayerClosedStatusReceived = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
          fragment?.flickUpdate(this@PromoExoPlayerFragment)
        }
    }

    override fun onFragmentCreated(): Boolean {
        super.onFragmentCreated()
        Log.d("CHECK", "onFragmentCreated")
        initializeView()
        // The view model is set only in onViewCreated; if it is still null here, neither the
        // observer nor the request happens.
        if (promosViewModel != null) {
            // The observer is attached only when the lifecycle is at least STARTED, but the
            // request below is sent either way.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                initObserver()
            }
            promosViewModel?.hitPromosHeadCountApiResponse()
        }
        return true
    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()
        try {
            // Detaching and re-attaching makes the fragment manager destroy and recreate this
            // fragment's view. That reruns onDestroyView and onViewCreated, so the receivers are
            // unregistered and registered again.
            parentFragmentManager.beginTransaction().detach(this@PromoExoPlayerFragment)
                .commitAllowingStateLoss()
            parentFragmentManager.beginTransaction().attach(this@PromoExoPlayerFragment)
                .commitAllowingStateLoss()
        } catch (e: Exception) {

        }
    }

    override fun onDestroyView() {
        fragment?.onDestroyThisView()
        mActivity?.let {
            // Each receiver is unregistered through the same activity-scoped LocalBroadcastManager
            // it was registered with in onViewCreated.
            LocalBroadcastManager.getInstance(it).unregisterReceiver(onNotificationStatusReceived)
            LocalBroadcastManager.getInstance(it).unregisterReceiver(onUnGudStatusReceived)
            LocalBroadcastManager.getInstance(it).unregisterReceiver(onPlayerClosedStatusReceived)
        }
        super.onDestroyView()
    }

    private fun initializeView() {
        promosBinding.promoTab.background =
            ContextCompat.getDrawable(requireActivity(), R.drawable.ic_corner_radius)
        promosBinding.promoTab.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        tabViewAdapter = TabViewlayoutAdapter(requireContext(), ArrayList(), 40, this)
        promosBinding.promoTab.adapter = tabViewAdapter
    }

    private fun initObserver() {
        // Added before the response arrives, so it precedes the tabs that promoTabs appends.
        mActivity?.getString(R.string.latest_promos)?.let { tabs.add(it) }
        promosViewModel!!.getPromosHeadCountApiResponse().observe(viewLifecycleOwner) { promoTabResponse ->
            when {
                // A 200 code builds the tabs, pushes them to the adapter and loads the first tab's
                // content. An error other than 401 goes to Utils.onSuccessError, a 401 error
                // matches no branch, and FAILURE shows a snackbar with the message or a fallback
                // text.
                promoTabResponse?.errorResponse?.code() == 200 -> {
                    promoTabs(promoTabResponse)
                    tabViewAdapter?.updateData(tabs)
                    replaceGenreFragmentFromTabSelected(0)
                }
                promoTabResponse.status == Resource.ErrorStatus.ERROR && promoTabResponse.errorResponse?.code() != 401 -> {
                    promosBinding.root.let {
                        Utils.onSuccessError(
                            it,
                            mActivity!!, promoTabResponse.errorResponse!!
                        )
                    }
                }
                promoTabResponse.status == Resource.ErrorStatus.FAILURE ->
                    snackBarBuilder(
                        context, "failure", promoTabResponse.message
                            ?: "Connection Failure"
                    )
            }
        }
    }

    private fun promoTabs(promoTabResponse: Resource<PromoTabResponse>) {
        // Tabs are added only when the body reports error == false and a payload is present; a
        // zero count for either category leaves its tab out.
        if (promoTabResponse.errorResponse?.body()?.error == false) {
            if (promoTabResponse.data?.response != null) {
                Log.d("TABS", promoTabResponse.data.toString())
                promoTabResponse.data?.response?.let {
                    if (it.comingSoon > 0)
                        tabs.add(getString(R.string.coming_soon))
                }
                promoTabResponse.data?.response?.let {
                    if (it.gudPromos > 0)
                        tabs.add(getString(R.string.my_gud_promos))
                }
            }
        }
    }

    private fun replaceGenreFragmentFromTabSelected(position: Int) {
        try {
            // The new child gets the selected position and the current number of tabs.
            // commitAllowingStateLoss lets the swap run even after state has been saved, and any
            // exception is swallowed.
            fragment = PromoTabsFragment.newInstance(position, tabs.size)
            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.fl_promo_tabs, fragment!!)
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        Log.d("CHECK", "onFragmentCreated")
        promosBinding = FragmentPromoExoPlayerBinding.inflate(inflater, container, false)
        return promosBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("CHECK", "onFragmentCreated")
        addBadge()
        mActivity?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(onNotificationStatusReceived, IntentFilter(Constants.KEY_NOTIFICATION))
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(onUnGudStatusReceived, IntentFilter(Constants.KEY_UNGUD_GIVEN))
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(onPlayerClosedStatusReceived, IntentFilter(
                    Constants.KEY_PLAYERCLOSE_PROMOTAB))
        }
        promosViewModelFactory = PromosViewModelFactory()
        promosViewModel = ViewModelProvider(this, promosViewModelFactory)[PromosViewModel::class.java]
        promosBinding.ivNotificationMenu.setOnClickListener(this)
    }

    override fun onUpdateGudsCount() {
        Log.e("onUpdateGudsCount", "onUpdateGudsCount")
        // Forwards to the current promos list only when AUTO_SCROLL_DISABLED reads exactly false.
        if (AppController.getBooleanPreference(
                "AUTO_SCROLL_DISABLED"
            ) == false
        ) {
            PromoTabsFragment.fragmentPromoSubtabBinding?.rvPromos?.updateGudsCountFromFullScreen()
        }
        super.onUpdateGudsCount()
    }
    private fun addBadge() {
        val notif = DatabaseHelper().getNotificationStatus()
        // Only the first stored status row is checked; a null or empty result hides the badge.
        if (!notif.isNullOrEmpty() && notif[0].notificationCount > 0) {
            promosBinding.ivBatchIcon.visibility = View.VISIBLE
        } else {
            promosBinding.ivBatchIcon.visibility = View.GONE
        }
    }
    override fun onResume() {
        // While onResume runs the lifecycle is STARTED, so this check passes unless the login
        // sheet is showing. Players resume one second later on whichever child fragment is set at
        // that moment.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
            && loginBottomSeet.isVisible.not()) {
            Handler(Looper.getMainLooper()).postDelayed({
                fragment?.onResumePlayers()
            }, 1000)
        }
        super.onResume()
    }

    override fun tabClicked(position: Int) {
        try {
            context?.let {
                // With a connection the tab content is replaced and return skips the snackbar;
                // without one, only the no-internet message is shown.
                if (Utils.checkNetConnection(it)) {
                    replaceGenreFragmentFromTabSelected(position)
                    return
                }
                snackBarBuilder(
                    it, "failure",
                    it.resources.getString(R.string.msg_no_internet)
                )
            }
        } catch (ex: Exception) {
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_notification_menu -> {
                try {
                    fragment?.onPausePlayers()
                    // Logged-in users have all of the app's shown notifications cleared, and the
                    // notification screen opens through the host's replace callback.
                    if (DatabaseHelper()
                            .getLoggedInStatus()
                    ) {
                        (mActivity?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                            .cancelAll()
                        onClickActionReplaceFragment?.onItemClicked(NotificationFragment())
                        return
                    }
                    // A fresh login sheet is created and shown only when none is already visible,
                    // so two sheets never stack.
                    if (loginBottomSeet.isVisible.not()){
                        loginBottomSeet = LoginNewBottomSheet.newInstance("", "")!!
                        loginBottomSeet.show(requireActivity().supportFragmentManager,
                            "add_to_album")
                    }
                } catch (e: Exception) {
                    Logger().logError(e)
                }
            }
        }
    }

    /**
     * Clicks the first tab's item view if position 0 currently has a bound view holder, and does
     * nothing otherwise.
     */
    override fun onFlickUpdatedPosition() {
        (promosBinding.promoTab.findViewHolderForAdapterPosition(0))?.itemView?.performClick()
    }

    override fun onUpdateAllPromosWatchedDuration(position: Long) {
        try {
            // The watched duration is forwarded only when AUTO_SCROLL_DISABLED reads exactly
            // false; exceptions are printed, and super is still called.
            if (AppController.getBooleanPreference(
                    "AUTO_SCROLL_DISABLED"
                ) == false
            ) {
                PromoTabsFragment.fragmentPromoSubtabBinding?.rvPromos?.onUpdateWatchedDurationFromFullScreen(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onUpdateAllPromosWatchedDuration(position)
    }
}
