/*
 * Shows the user's friends list from paged requests through FriendsViewModel, and lets the user
 * first sync device contacts or Facebook friends. When the fragment is created, the stored
 * contact-sync flag picks the path. If contacts are not synced yet, they are read (asking for
 * READ_CONTACTS if needed) and an is_contact_sync profile flag is uploaded through
 * ProfileViewModel. Once that upload succeeds, the collected numbers are sent as a friends
 * request, and its observer records the sync and reloads page 1. pageNumber and lastPageNumber are
 * shared between setSuccessResponse and onPaginate to drive paging, while a shimmer placeholder
 * hides the list during loads.
 */
package com.dallatia.me.view.friends.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.app.Constants
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.FriendsSync
import com.dallatia.databinding.FragmentFriendsBaseViewBinding
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.extentions.setImageResource as setImageResourceExt
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.me.view.followingfriends.adapter.FollowingFriendsAdapter
import com.dallatia.me.view.friends.ContactNumbers
import com.dallatia.me.view.friends.ContactSelection
import com.dallatia.me.view.friends.FaceBookFriendsList
import com.dallatia.me.view.friends.FriendsViewModel
import com.dallatia.me.view.friends.FriendsViewModelFactory
import com.dallatia.me.view.friends.adapter.ContactListAdapter
import com.dallatia.model.Data
import com.dallatia.profile.ProfileViewModel
import com.dallatia.profile.ProfileViewModelFactory
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.views.ProgressDialogDarkBackground
import com.dallatia.views.customview.SimpleCustomSnackbar
import com.skydoves.powermenu.CustomPowerMenu
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implements OnScrollPagination so scrolling calls onPaginate for the next page, and
 * View.OnClickListener to handle the header sync and back icons.
 */
class FriendsBaseView : BaseFragment(), OnScrollPagination, View.OnClickListener {
    private lateinit var contactSyncAdapter: ContactListAdapter
    private lateinit var friendsBinding: FragmentFriendsBaseViewBinding
    private lateinit var followingMyFriendsAdapter: FollowingFriendsAdapter
    private lateinit var viewModel: FriendsViewModel
    /**
     * Total page count from the last successful friends response. It is 0 until the first
     * response, so onPaginate asks for nothing before then because 1 <= 0 is false.
     */
    private var lastPageNumber = 0
    private lateinit var friendsViewModelFactory: FriendsViewModelFactory
    private lateinit var progressLoading: ProgressDialogDarkBackground
    /**
     * Filled by setContactDetails just before the profile upload starts; the profile observer
     * force-unwraps it when the upload succeeds.
     */
    private var contactList: ContactNumbers? = null
    private lateinit var profileViewModel: ProfileViewModel
    private lateinit var profileViewModelFactory: ProfileViewModelFactory
    /**
     * Only onInternetAvailable and onPaginate read sortBy. Other requests pass their sort string directly.
     */
    private var sortBy = "newest"
    /**
     * Next page to request. Every fresh load resets it to 1, and setSuccessResponse advances it
     * after each non-empty page.
     */
    private var pageNumber = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Created without attaching to the container; every other method reaches the views through
        // this binding.
        friendsBinding = FragmentFriendsBaseViewBinding.inflate(inflater, container, false)
        return friendsBinding.root
    }

    companion object {

        /**
         * Kept in the companion object, so one value is shared by every instance of this fragment;
         * only the two accessors below read or write it.
         */
        private var customPowerBlockMenu: CustomPowerMenu<*,*>? = null
        fun getCustomPowerBlockMenu(): CustomPowerMenu<*,*>? {
            return customPowerBlockMenu
        }

        fun setCustomPowerBlockMenu(customPowerBlockMenu: CustomPowerMenu<*,*>?) {
            FriendsBaseView.customPowerBlockMenu = customPowerBlockMenu
        }

        @JvmStatic
        fun newInstance(): FriendsBaseView {
            return FriendsBaseView()
        }


    }

    /**
     * Sets up the view models, list and click handlers, then starts either contact sync or a
     * direct page-1 load, and finally registers the response observers.
     */
    override fun onFragmentCreated(): Boolean {
        super.onFragmentCreated()
        profileViewModelFactory = ProfileViewModelFactory()
        profileViewModel = ViewModelProvider(this, profileViewModelFactory)[ProfileViewModel::class.java]
        friendsViewModelFactory = FriendsViewModelFactory()
        // Both view models are scoped to this fragment, so they survive a view rebuild but not
        // removal of the fragment.
        viewModel = ViewModelProvider(this, friendsViewModelFactory)[FriendsViewModel::class.java]
        progressLoading = ProgressDialogDarkBackground(requireActivity())
        friendsBinding.rvMyfriends.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // Must follow the view model setup, because the adapter is built with viewModel.
        setFriendsAdapter()
        friendsBinding.ivBackPress.setOnClickListener(this)
        friendsBinding.ivContactSync.setOnClickListener(this)
        friendsBinding.ivTwitterSync.setOnClickListener(this)
        friendsBinding.ivFacebookSync.setOnClickListener(this)
        // Retry path from the empty state: it reruns the contact flow, including the permission
        // request.
        friendsBinding.emptyFollowingFriends.findViewById<AppCompatButton>(R.id.btn_allow_permission).setOnClickListener {
            startMyFriendsShimmer()
            getContacts()
        }
        friendsBinding.ivInvite.setOnClickListener { inviteFriends() }
        // Replaces the listener set on ivBackPress a few lines above with the same action that
        // onClick's back-press branch performs.
        friendsBinding.ivBackPress.setOnClickListener {
            mActivity?.onBackPressedDispatcher?.onBackPressed()
            (activity as? DashboardBaseView)?.getNavigationVisible()
        }
        if (!DatabaseHelper().contactSyncStatus) {
            startMyFriendsShimmer()
            getContacts()
        } else {
            startMyFriendsShimmer()
            pageNumber = 1
            viewModel.hitMyFriends(pageNumber, "newest", true)
        }
        // The observers are registered after the first request is started. LiveData keeps its
        // latest value, so a result posted before these calls is still delivered.
        initProfileUpdateObserver()
        getContactSyncResponse()
        initObserveMyFriends()
        return true
    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()
        // Reset so that the rebuilt view starts paging from the first page again.
        pageNumber = 1
        // Detach and re-attach to rebuild the view with the new theme
        parentFragmentManager.beginTransaction().detach(this@FriendsBaseView).commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this@FriendsBaseView).commitAllowingStateLoss()
    }

    private fun inviteFriends() {
        onClickActionReplaceFragment?.onItemClicked(InviteFriendsFragment())
    }

    /**
     * With READ_CONTACTS granted, contact reading runs on the Default dispatcher, off the main
     * thread. Otherwise the shimmer stops and the system dialog is shown with request code 11,
     * which onRequestPermissionsResult checks.
     */
    fun getContacts() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            GlobalScope.launch(Dispatchers.Default) {
                setContactDetails()
            }
        } else {
            stopMyFriendsShimmer()
            requestPermissions(
                arrayOf(Manifest.permission.READ_CONTACTS),
                11
            )

        }
    }


    /**
     * Runs on a background thread. It copies device contacts through ContactSelection, then reads
     * stored numbers with source 1. With no numbers it loads friends directly. With numbers it
     * keeps them in contactList and uploads is_contact_sync = "1", and initProfileUpdateObserver
     * continues the flow. Any exception is only logged.
     */
    fun setContactDetails() {
        try {
            activity?.let { ContactSelection.getDeviceContact(it) }
            val contactArrayList: List<String>? = DatabaseHelper().getMobileNumberFromContact(1)
            if (contactArrayList.isNullOrEmpty()) {
                // View changes need the UI thread, so only the shimmer call is posted; the view
                // model request is made straight from this background thread.
                activity?.runOnUiThread {
                    stopMyFriendsShimmer()
                }
                pageNumber = 1
                viewModel.hitMyFriends(pageNumber, "newest", true)
            } else {
                val hashmap = HashMap<String, String>()
                hashmap["is_contact_sync"] = "1"
                contactList = ContactNumbers(contactArrayList)
                profileViewModel.hitUploadProfileDetails(hashmap)
            }
        } catch (ex: Exception) {
            Logger().logError(ex)
        }
    }

    /**
     * On HTTP 200 it copies the returned notification settings into the local database. If the
     * body reports no error, it sends contactList as the friends request; otherwise it shows the
     * body's message. ERROR goes to the shared Utils handler, and FAILURE only stops the shimmer.
     */
    private fun initProfileUpdateObserver() {
        profileViewModel.getProfileDetailsResponse().observe(
            viewLifecycleOwner
        ) {
            if (it != null && it.errorResponse?.code() == 200) {
                val userDetails = it.errorResponse?.body()?.userDetails
                if (userDetails != null) {
                    // The order (push, email, notification status) must match the three positional
                    // arguments passed to updateSettings.
                    val settings: List<Int> = listOf(
                        userDetails.pushNotification,
                        userDetails.emailNotification,
                        userDetails.notificationStatus
                    )
                    settings.filterNotNull().apply {
                        DatabaseHelper()
                            .updateSettings(get(0), get(1), get(2))
                    }
                }
                stopMyFriendsShimmer()
                if (it.data?.error == false) {
                    // contactList was set in setContactDetails before the upload that produced
                    // this response.
                    viewModel.hitFriendsApiRequest(contactList!!, true)
                } else {
                    SimpleCustomSnackbar.make(
                        friendsBinding.root, it.data?.message!!,
                        Snackbar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_success,
                        null,
                        ContextCompat.getColor(requireContext(), R.color.black_1)
                    )?.show()
                }
            } else if (it.status == Resource.ErrorStatus.ERROR) {
                stopMyFriendsShimmer()
                Utils.onSuccessError(friendsBinding.root, requireActivity(), it.errorResponse!!)
            } else if (it.status == Resource.ErrorStatus.FAILURE) {
                stopMyFriendsShimmer()
            }
        }
    }


    /**
     * Routes friends-page responses. HTTP 200 goes to setSuccessResponse. On FAILURE it checks
     * connectivity first: offline is reported through onInternetFailure, a failed call is handed
     * to onApiFailure, and otherwise the message is shown.
     */
    private fun initObserveMyFriends() {

        viewModel.getMyFriendsResponse().observe(viewLifecycleOwner) {
            when {
                it != null && it.errorResponse?.code() == 200 -> {
                    setSuccessResponse(it)
                }
                it.status == Resource.ErrorStatus.ERROR -> {
                    stopMyFriendsShimmer()
                    Utils.onSuccessError(friendsBinding.root, requireActivity(), it.errorResponse!!)
                }
                it.status == Resource.ErrorStatus.FAILURE -> {
                    stopMyFriendsShimmer()
                    if (!Utils.checkNetConnection(requireContext())) {
                        onClickActionReplaceFragment?.onInternetFailure("No internet connection")
                    } else {
                        if (it.call != null) {
                            onClickActionReplaceFragment?.onApiFailure(it.call!!)
                        } else {
                            SimpleCustomSnackbar.make(
                                friendsBinding.root,
                                it.message!!,
                                Snackbar.LENGTH_SHORT,
                                null,
                                R.drawable.ic_order_success,
                                null,
                                ContextCompat.getColor(requireContext(), R.color.black_1)
                            )?.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * A non-empty page hides the empty state, shows the total (for example total 12 gives "12
     * friends on dallatia"), stores totalPages and passes the page to the adapter. An empty page
     * shows the empty view instead.
     */
    private fun setSuccessResponse(resource: Resource<DetailsResponse>) {
        stopMyFriendsShimmer()
        if (resource.data?.response?.resData!!.isNotEmpty()) {
            friendsBinding.emptyFollowingFriends.visibility = View.GONE
            if (resource.data!!.response.total != 0) {
                friendsBinding.tvMyFriendsCount.text =
                    resource.data!!.response.total.toString() + " friends on dallatia"
            }
            lastPageNumber = resource.data!!.response.totalPages
            // Example: totalPages 3 and pageNumber 1 give pageNumber 2 after this response. When
            // the response for page 3 arrives, pageNumber stays at 3.
            if (lastPageNumber != pageNumber) pageNumber++
            followingMyFriendsAdapter.updateApiData(
                resource.data?.response?.resData!!,
                resource.data?.response!!.total
            )
        } else {
            setEmptyFriendsView()
        }
    }

    /**
     * The list is hidden while the shimmer runs; stopMyFriendsShimmer reverses both changes.
     */
    private fun startMyFriendsShimmer() {
        friendsBinding.rvMyfriends.visibility = View.GONE
        friendsBinding.shimmerMyfriends.visibility = View.VISIBLE
        friendsBinding.shimmerMyfriends.startShimmer()
    }

    private fun stopMyFriendsShimmer() {
        friendsBinding.shimmerMyfriends.visibility = View.GONE
        friendsBinding.shimmerMyfriends.stopShimmer()
        friendsBinding.rvMyfriends.visibility = View.VISIBLE
    }

    /**
     * Fills the shared empty-state layout with the friends-specific text and image. It hides the
     * allow-permission button, so the retry path from onFragmentCreated cannot be reached while
     * this view shows.
     */
    private fun setEmptyFriendsView() {
        friendsBinding.ivSyncContactSuccess.visibility = View.GONE
        friendsBinding.emptyFollowingFriends.visibility = View.VISIBLE
        val textView =
            friendsBinding.emptyFollowingFriends.findViewById<MaterialTextView>(R.id.materialTextView11)
        textView.text = "Your Friends list will Appear here"
        val imageView = friendsBinding.emptyFollowingFriends.findViewById<ImageView>(R.id.iv_empty)
        imageView.setImageResourceExt(R.drawable.ic_friends_empty)
        val button =
            friendsBinding.emptyFollowingFriends.findViewById<AppCompatButton>(R.id.btn_allow_permission)
        button.visibility = View.GONE
    }

    /**
     * Reloads from page 1 with sortBy reset to "newest". Unlike the other reloads, it passes false
     * as the last argument.
     */
    override fun onInternetAvailable(): Boolean {
        super.onInternetAvailable()
        pageNumber = 1
        sortBy = "newest"
        viewModel.hitMyFriends(pageNumber, sortBy, false)
        return true
    }

    override fun onPaginate() {
        // Requests only while pageNumber has not passed the stored page count, and marks the
        // adapter's shared loading flag first.
        if (pageNumber <= lastPageNumber) {
            FollowingFriendsAdapter.isLoadingAdded = true
            viewModel.hitMyFriends(pageNumber, sortBy, false)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Clears the current list and restarts the contact flow. It also makes
            // rvShocialFriends visible.
            R.id.iv_contact_sync -> {
                friendsBinding.emptyFollowingFriends.visibility = View.GONE
                friendsBinding.rvShocialFriends.visibility = View.VISIBLE
                followingMyFriendsAdapter.clearData()
                startMyFriendsShimmer()
                getContacts()
            }
            R.id.iv_facebook_sync -> {
                // Facebook sync needs a connection. The progress dialog shown here stays up until
                // onActivityResult dismisses it.
                if (Utils.checkNetConnection(requireContext())) {
                    progressLoading.showProgress()
                    startActivityForResult(
                        Intent(activity, FaceBookFriendsList::class.java),
                        Constants.FACEBOOK_FRIENDS_REQUEST
                    )
                } else {
                    SimpleCustomSnackbar.make(
                        friendsBinding.root,
                        requireContext().resources.getString(R.string.msg_no_internet),
                        Snackbar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed,
                        null,
                        ContextCompat.getColor(requireContext(), R.color.black_1)
                    )?.show()
                }
            }
            R.id.iv_back_press -> {
                mActivity?.onBackPressedDispatcher?.onBackPressed()
                (activity as? DashboardBaseView)?.getNavigationVisible()
            }
        }


    }

    /**
     * Dismisses the progress dialog for any result. Facebook success is signalled by
     * RESULT_FIRST_USER. The local friend list for source 2 then decides between reloading page 1
     * and a "no friends" message. Any other request code or result shows the login-failure
     * message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        progressLoading.dismiss()
        if (requestCode == Constants.FACEBOOK_FRIENDS_REQUEST && resultCode == Activity.RESULT_FIRST_USER) {
            val friendList = DatabaseHelper().getFriendList(2) as ArrayList<*>?
            if (!friendList.isNullOrEmpty()) {
                friendsBinding.emptyFollowingFriends.visibility = View.GONE
                friendsBinding.ivSyncFacebookSuccess.visibility = View.VISIBLE
                pageNumber = 1
                followingMyFriendsAdapter.clearData()
                viewModel.hitMyFriends(pageNumber, "newest", true)
            } else {
                friendsBinding.ivSyncFacebookSuccess.visibility = View.GONE
                context.snackBarBuilder("failure", "No friends from dallatia available")
            }
        } else {
            context.snackBarBuilder("failure", "Failed to login. Try again")
        }
    }


    /**
     * Builds a new adapter with an empty list, replacing any earlier one with its loaded rows;
     * onWatchLaterUpdated relies on this to start fresh.
     */
    private fun setFriendsAdapter() {
        this@FriendsBaseView.followingMyFriendsAdapter = FollowingFriendsAdapter(
            requireActivity(),
            arrayListOf<Data>(),
            viewModel,
            this@FriendsBaseView,
            requireActivity().supportFragmentManager
        )
        friendsBinding.rvMyfriends.adapter = followingMyFriendsAdapter
    }


    /**
     * On HTTP 200 with a response body, it marks each returned phone number in the local database,
     * stores a FriendsSync(1, true, false) record and shows the sync success icon. With or without
     * a body, it then clears the list and reloads page 1. LOADING shows the progress dialog, and
     * the other statuses dismiss it.
     */
    private fun getContactSyncResponse() {
        viewModel.getContactSyncResponse().observe(viewLifecycleOwner) {
            when {
                it != null && it.errorResponse?.code() == 200 -> {
                    progressLoading.dismiss()
                    if (it.data?.response != null) {
                        friendsBinding.emptyFollowingFriends.visibility = View.GONE
                        friendsBinding.ivSyncContactSuccess.visibility = View.VISIBLE

                        it.data!!.response.resData.forEach { data ->
                            DatabaseHelper().updateCalnenexUsers(true, 1, data.phoneNumber)
                        }


                        val sync = FriendsSync(1, true, false)
                        DatabaseHelper().storeFriendSyncStatus(sync)
                    }
                    followingMyFriendsAdapter.clearData()
                    pageNumber = 1
                    viewModel.hitMyFriends(pageNumber, "newest", true)
                }
                it.status == Resource.ErrorStatus.ERROR -> {
                    progressLoading.dismiss()
                    Utils.onSuccessError(friendsBinding.root, requireActivity(), it.errorResponse!!)
                }
                it.status == Resource.ErrorStatus.LOADING -> {
                    progressLoading.showProgress()
                }
                it.status == Resource.ErrorStatus.FAILURE -> {
                    progressLoading.dismiss()
                    it.message?.let {
                        SimpleCustomSnackbar.make(
                            friendsBinding.root,
                            it,
                            Snackbar.LENGTH_SHORT,
                            null,
                            R.drawable.ic_order_failed,
                            null,
                            ContextCompat.getColor(requireContext(), R.color.black_1)
                        )?.show()
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 11 is the request code used in getContacts.
        if (requestCode == 11) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startMyFriendsShimmer()
                GlobalScope.launch(Dispatchers.Default) {
                    setContactDetails()
                }
            } else {
                // If the permission is denied, friends still load, just without contact sync.
                pageNumber = 1
                viewModel.hitMyFriends(pageNumber, "newest", true)
            }
        }
    }


    /**
     * Rebuilds the adapter and reloads page 1, so rows from before the update are dropped.
     */
    override fun onWatchLaterUpdated(): Boolean {
        super.onWatchLaterUpdated()
        setFriendsAdapter()
        pageNumber = 1
        viewModel.hitMyFriends(pageNumber, "newest", true)
        return true
    }

    /**
     * Follows the same sync-or-load choice that onFragmentCreated makes.
     */
    override fun onUserLoginSucceed(isLoggedIn: Boolean) {
        if (!DatabaseHelper().contactSyncStatus) {
            startMyFriendsShimmer()
            getContacts()
        } else {
            startMyFriendsShimmer()
            pageNumber = 1
            viewModel.hitMyFriends(pageNumber, "newest", true)
        }
    }

    override fun commonBottomSheetConfirmation(position: String) {
        // The position arrives as a string and is parsed here; a non-numeric value throws
        // NumberFormatException.
        followingMyFriendsAdapter.removeFriendsList(position.toInt())
    }


}
