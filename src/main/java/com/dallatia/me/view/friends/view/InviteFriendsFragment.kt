/*
 * Shows invite share buttons and a list of contacts read from local storage, which fills in once
 * READ_CONTACTS is granted. onFragmentCreated builds the view model, wires the buttons, registers
 * the sync-response observer and then calls getContacts. getContacts either goes on to
 * displayContactDetails or asks for the permission with request code 11, whose answer comes back
 * through onRequestPermissionsResult. displayContactDetails shows stored rows when sync is marked
 * done. Otherwise it sends device numbers through hitFriendsApiRequest, and the observer writes
 * matches back to the database before reloading the list. A shimmer placeholder covers the list
 * from startContactShimmer until stopContactShimmer.
 */
package com.dallatia.me.view.friends.view

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.ContactDetail
import com.dallatia.databinding.FragmentInviteFriendsBinding
import com.dallatia.extentions.setImageResource
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.me.view.friends.ContactNumbers
import com.dallatia.me.view.friends.ContactSelection
import com.dallatia.me.view.friends.FriendsViewModel
import com.dallatia.me.view.friends.FriendsViewModelFactory
import com.dallatia.me.view.friends.adapter.ContactListAdapter
import com.dallatia.views.ProgressDialogDarkBackground
import com.dallatia.views.customview.SimpleCustomSnackbar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Offers share targets for invites and lists contacts from getUserNotFromCalnenex once READ_CONTACTS
 * is granted.
 */
class InviteFriendsFragment : BaseFragment(), View.OnClickListener {
    /**
     * Holds the numbers most recently sent to hitFriendsApiRequest.
     */
    private var contactList: ContactNumbers? = null
    /**
     * Elapsed-realtime timestamp of the last accepted tap on the "more" share button, used for the
     * 500 ms debounce.
     */
    private var lastClickTime: Long = 0
    /**
     * Starts as a plain sheet so isVisible can be read before the first email tap swaps in an
     * EmailInviteBottomSheet.
     */
    private var emailInviteBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    lateinit var binding: FragmentInviteFriendsBinding
    private lateinit var friendsViewModelFactory: FriendsViewModelFactory
    private lateinit var viewModel: FriendsViewModel
    private lateinit var progressLoading: ProgressDialogDarkBackground
    private var contacts: ArrayList<ContactDetail>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentInviteFriendsBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onFragmentCreated(): Boolean {
        super.onFragmentCreated()
        friendsViewModelFactory = FriendsViewModelFactory()
        viewModel = ViewModelProvider(
            this,
            friendsViewModelFactory
        )[FriendsViewModel::class.java]
        progressLoading = ProgressDialogDarkBackground(requireActivity())
        // The share row for the fixed messaging package is shown only when an installed package
        // name contains that string.
        if (getInstalledApp("com.whatsapp")) {
            binding.ivWhatsapp.visibility = View.VISIBLE
            binding.tvWhatsapp.visibility = View.VISIBLE
            
        } else {
            binding.ivWhatsapp.visibility = View.GONE
            binding.tvWhatsapp.visibility = View.GONE
        }
        // Sends the watch-later status update before popping this fragment off the activity's back
        // stack.
        binding.ivCloseFriends.setOnClickListener {
            Utils().sendWatchLaterUpdatedStatus(context)
            activity?.supportFragmentManager!!.popBackStackImmediate()
        }

        binding.ivEmail.setOnClickListener(this)
        binding.ivWhatsapp.setOnClickListener(this)
        binding.ivMessenger.setOnClickListener(this)
        binding.ivMore.setOnClickListener(this)
        binding.ivMessage.setOnClickListener(this)

        binding.rvContactSync.layoutManager = LinearLayoutManager(activity,
            RecyclerView.VERTICAL, false)
        // Starts with an empty adapter. setCalneNexList later replaces it with a new adapter instead
        // of updating this one.
        binding.rvContactSync.adapter = ContactListAdapter(activity, arrayListOf())
        // The allow-permission panel's button hides the panel, shows the shimmer and re-runs the
        // permission check, which may prompt again.
        binding.allowPermission.findViewById<AppCompatButton>(R.id.btn_allow_permission).setOnClickListener {
            startContactShimmer()
            binding.allowPermission.visibility = View.GONE
            getContacts()
        }
        // The observer is attached before the first getContacts call, so responses started by that
        // call reach it.
        onInitGudSoUserResponse()
        startContactShimmer()
        // From the main thread, a launch on Dispatchers.Main is queued, so getContacts runs after
        // onFragmentCreated has returned.
        GlobalScope.launch(Dispatchers.Main) { getContacts() }
        return true
    }

    companion object {
        @JvmStatic
        fun newInstance(): InviteFriendsFragment {
            return InviteFriendsFragment()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_email -> {
                // A new sheet is built only when the current one is not showing; a visible sheet
                // is reused as is.
                if (emailInviteBottomSheet.isVisible.not()){
                    emailInviteBottomSheet=EmailInviteBottomSheet()
                }
                emailInviteBottomSheet.show(requireActivity().supportFragmentManager, "")
            }
            R.id.iv_whatsapp -> whatsappInvite()
            R.id.iv_messenger -> messangerInvite()
            // The message icon does not share; it re-runs the contact permission check and
            // loading.
            R.id.iv_message -> getContacts()
            R.id.iv_more -> inviteDefaultShare()
        }

    }

    /**
     * After login the contact list is reloaded through the same permission check.
     */
    override fun onUserLoginSucceed(status: Boolean) {
        getContacts()
    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()
        // Re-attach the fragment so the new theme is applied to its views
        parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss();
        parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss();
        // An open email sheet is dismissed and shown again so it is rebuilt with the new theme.
        if (emailInviteBottomSheet.isVisible){
            emailInviteBottomSheet.dismiss()
            emailInviteBottomSheet.show(requireActivity().supportFragmentManager, "")
        }
    }

    private fun whatsappInvite() {
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = getString(R.string.share_plain_text)
        // NEW_TASK with CLEAR_TASK starts the target in a fresh task that replaces any task it
        // already had.
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // setPackage limits the chooser to that one package; the catch covers every exception and
        // shows the not-installed snackbar.
        sendIntent.setPackage("com.whatsapp")
        sendIntent.putExtra(Intent.EXTRA_TEXT, inviteContent())
        try {
            startActivity(Intent.createChooser(sendIntent, "Invite friends"))
        } catch (ex: Exception) {
            snackBarBuilder(context, "failure", "Whatsapp have not been installed.")
        }
    }

    private fun messangerInvite() {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, inviteContent())
        shareIntent.type = getString(R.string.share_plain_text)
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        shareIntent.setPackage("com.facebook.orca")
        try {
            // Launched directly with no chooser; only ActivityNotFoundException is caught, which
            // is what the platform throws when that package is absent.
            startActivity(shareIntent)
        } catch (ex: ActivityNotFoundException) {
            snackBarBuilder(context, "failure", "Facebook messenger  have not been installed.")
        }
    }

    @Suppress("SameParameterValue")
    private fun getInstalledApp(check: String): Boolean {
        val list =
            activity?.applicationContext?.packageManager?.getInstalledApplications(0)!!
        var isInstalled = false
        list.forEach {
            if (it.packageName.contains(check)) isInstalled = true
        }
        return isInstalled
    }

    private fun inviteContent(): String {
        return "Your friend invite for Vplayed. Download and Sign up in CalneNex and see the high-quality streaming sho's,series and much more! " +
                "https://play.google.com/store/apps/details?id=com.vplayed"
    }

    private fun inviteDefaultShare() {
        // Ignore repeated taps within half a second
        if (SystemClock.elapsedRealtime() - lastClickTime >= .5 * 1000) {
            lastClickTime = SystemClock.elapsedRealtime()

            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = getString(R.string.share_plain_text)
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            shareIntent.putExtra(Intent.EXTRA_TEXT, inviteContent())
            // Started from the activity with request code 100, so any result goes to the activity,
            // not this fragment.
            activity?.startActivityForResult(Intent.createChooser(shareIntent, "Invite friends"), 100)
        }
    }

    /**
     * Entry point for loading contacts from startup, login, the message icon and the allow button.
     */
    fun getContacts() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) displayContactDetails()
        else {
            stopContactShimmer()
            // Code 11 must match the check in onRequestPermissionsResult. The shimmer is stopped
            // first so the system dialog does not sit over a loading placeholder.
            requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), 11)
        }
    }

    private fun displayContactDetails() {
        val calneNexContactList = DatabaseHelper().getUserNotFromCalnenex()
        val isSync = DatabaseHelper().getContactSyncStatus()
        // Stored rows are shown only when the list is non-empty and the sync flag is set; either
        // one failing leads to a fresh device read and server call.
        if (calneNexContactList.isNotEmpty() && isSync) setCalneNexList(calneNexContactList)
        else {
            activity?.let { ContactSelection.getDeviceContact(it) }
            val contactListString =
                DatabaseHelper().getMobileNumberFromContact(Integer.valueOf("1"))
            // A null or empty number list skips the server call and shows the empty state.
            if (contactListString!=null&& contactListString.isNotEmpty()){
                contactList = ContactNumbers(contactListString)
                viewModel.hitFriendsApiRequest(contactList!!,true)
            }else setEmptyList()
        }
        // Runs in both branches. With a server call the list view becomes visible before the
        // observer has filled it.
        stopContactShimmer()
    }

    private fun setCalneNexList(calneNexContactList: List<ContactDetail>) {
        // The rows are copied into a fresh ArrayList, and a new adapter replaces the existing one
        // rather than being updated.
        val contactsList = arrayListOf<ContactDetail>()
        contactsList.addAll(calneNexContactList)
        binding.emptyInvitesFriends.visibility = View.GONE
        binding.allowPermission.visibility = View.GONE
        binding.rvContactSync.adapter = ContactListAdapter(activity, contactsList)
    }

    private fun setEmptyList() {
        binding.emptyInvitesFriends.visibility = View.VISIBLE
        // Puts the empty-friends drawable into the empty panel's image.
        setImageResource(binding.emptyInvitesFriends.findViewById<ImageView>(R.id.iv_empty), R.drawable.ic_friends_empty)
    }

    private fun onInitGudSoUserResponse() {
        viewModel.getContactSyncResponse().observe(viewLifecycleOwner, Observer {
            when {
                // Success is detected by HTTP code 200 and tested before status. Each returned
                // phone number is marked in the database with true and 1, and the list is then
                // re-read from storage.
                it?.errorResponse?.code() == 200 -> {
                    progressLoading.dismiss()
                    if (it.data?.response != null) {
                        it.data.response.resData.forEach { calneNexNumber ->
                            DatabaseHelper().updateCalnenexUsers(
                                true,
                                1,
                                calneNexNumber.phoneNumber
                            )
                        }
                        setExtendedContactUsers()
                    } else setEmptyList()
                }
                it.status == Resource.ErrorStatus.ERROR -> {
                    progressLoading.dismiss()
                    // Relies on errorResponse being non-null whenever status is ERROR.
                    Utils.onSuccessError(binding.root, requireActivity(), it.errorResponse!!)
                }
                // LOADING only shows the progress dialog; every other branch dismisses it.
                it.status == Resource.ErrorStatus.LOADING -> progressLoading.showProgress()
                it.status == Resource.ErrorStatus.FAILURE -> {
                    progressLoading.dismiss()
                    SimpleCustomSnackbar.make(
                        binding.root,
                        it.message!!,
                        Snackbar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed,
                        null,
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.black_1
                        )
                    )?.show()
                }

            }
        })

    }

    private fun setExtendedContactUsers() {
        // Re-reads stored rows after the server results are written, falling back to the empty
        // state when none remain.
        val calneNexContactList = DatabaseHelper().getUserNotFromCalnenex()
        if (calneNexContactList.isNotEmpty()) setCalneNexList(calneNexContactList) else setEmptyList()
    }

    private fun startContactShimmer() {
        // Hides the list while the shimmer runs; stopContactShimmer reverses both visibilities.
        binding.rvContactSync.visibility = View.GONE
        binding.shimmerContact.visibility = View.VISIBLE
        binding.shimmerContact.startShimmer()
    }

    private fun stopContactShimmer() {
        binding.rvContactSync.visibility = View.VISIBLE
        binding.shimmerContact.visibility = View.GONE
        binding.shimmerContact.stopShimmer()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults array, which comes back when the request is cancelled, counts as
        // denial and shows the permission panel with its allow button.
        if (requestCode == 11) if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) displayContactDetails()
        else {
            setImageResource(binding.allowPermission.findViewById<ImageView>(R.id.iv_empty), R.drawable.ic_friends_empty)
            binding.allowPermission.visibility = View.VISIBLE
        }
        // Runs for every request code, not just 11, so the shimmer always stops here.
        stopContactShimmer()
    }


}
