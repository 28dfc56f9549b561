/*
 * Displays the user's profiles in a grid and lets the user toggle an edit mode over them.
 * onViewCreated builds the view model and the adapter, requests the profile list and observes two
 * streams: a loading flag that swaps the list for a shimmer placeholder, and the response, which
 * showSuccessResponse turns into adapter data. Before the list is shown, profileEditUpdate picks a
 * profile and may store it as the default through DatabaseHelper. The single isProfileEdit flag is
 * flipped by the confirm button, by edit-item clicks and by the add-profile callback, and drives
 * both the adapter's edit mode and the button's color and text. The login flag and edit string
 * come from arguments read in onCreateView, which must run before onViewCreated uses them.
 */
package com.dallatia.profile.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.FragmentMultiprofileBaseViewBinding
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.profile.MultiProfileLoginBaseView
import com.dallatia.profile.adapter.ShowAdapter
import com.dallatia.profile.model.MultiProfileResponse
import com.dallatia.profile.model.ProfileData
import com.dallatia.profile.viewmodel.MultiProfileViewModel
import com.dallatia.profile.viewmodelfactory.MultiProfileViewModelFactory
import com.dallatia.views.ProgressDialogDarkBackground

class MultiProfileBaseView : BaseFragment(), View.OnClickListener, OnClickActionAdapterItem,
    multiusercallback {
    private lateinit var fragmentMultiProfileBinding: FragmentMultiprofileBaseViewBinding
    private lateinit var multiViewModel: MultiProfileViewModel
    /**
     * Starts false, so the first viewEditOption call in onViewCreated shows the gray "edit" state.
     */
    private var isProfileEdit = false
    private lateinit var showAdapter: ShowAdapter
    /**
     * Reused across responses; each successful response clears it and rebuilds it before it is
     * handed to the adapter.
     */
    private val apiUpdatedData = ArrayList<ProfileData>()
    private lateinit var progressLoading: ProgressDialogDarkBackground
    private var isLogin = false
    private var isEdit = "no"
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        fragmentMultiProfileBinding = FragmentMultiprofileBaseViewBinding.inflate(
            inflater,
            container, false
        )
        // With no arguments, the fragment behaves as the non-login flow with the confirm button
        // left at its layout visibility.
        isLogin = arguments?.getBoolean(ISLOGIN) ?: false
        isEdit = arguments?.getString(ISEDIT) ?: "no"
        return (fragmentMultiProfileBinding.root)
    }

    override fun onFragmentCreated(): Boolean {
        super.onFragmentCreated()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        multiViewModel = ViewModelProvider(
            this,
            factory = MultiProfileViewModelFactory()
        )[MultiProfileViewModel::class.java]
        progressLoading = ProgressDialogDarkBackground(view.context)
        initView()
        viewEditOption(isProfileEdit)
        fragmentMultiProfileBinding.rvStreaming.layoutManager =
            LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        // Tablets get four columns and phones two.
        if (Utils().isTablet(requireContext())) {
            fragmentMultiProfileBinding.rvStreaming.layoutManager = GridLayoutManager(context, 4)
        } else {
            fragmentMultiProfileBinding.rvStreaming.layoutManager = GridLayoutManager(context, 2)
        }

        // Only the login activity can start from the splash screen; the dashboard host has no back to hide.
        if ((activity as? MultiProfileLoginBaseView)?.mutl_inviteMailId == "SplashActivity") {
            fragmentMultiProfileBinding.ivBackPress.visibility = View.GONE
        }

        showAdapter =
            ShowAdapter(context, this, arrayListOf(), this)
        fragmentMultiProfileBinding.rvStreaming.adapter = showAdapter
        fragmentMultiProfileBinding.ivBackPress.setOnClickListener(this)
        fragmentMultiProfileBinding.llConfirm.setOnClickListener(this)
        // The observers below are tied to viewLifecycleOwner, so they stop when the view is
        // destroyed, including the detach in onThemeUpdated.
        multiViewModel.hitShowProfile(true)
        onInitApiObserver()
        // Only the exact string "yes" shows the confirm button; any other value leaves its
        // visibility as the layout sets it.
        if (isEdit.equals("yes")) {
            fragmentMultiProfileBinding.llConfirm.visibility = VISIBLE
        }
    }

    /**
     *
     * initView method [hides the back button in the login flow]
     */
    private fun initView() {
        fragmentMultiProfileBinding.ivBackPress.visibility = viewCheck(VISIBLE)
    }

    /**
     * [checking is eligibility for display]
     */
    private fun viewCheck(visiblity: Int) = if (isLogin) GONE else visiblity


    /**
     *  viewEditOption() method [view edit selected with isEdit- button color]
     */
    private fun viewEditOption(isEdit: Boolean) {
        // True gives btn_color with the "done" text; false gives gray_5 with the "edit" text. When
        // context is null the color is resolved through requireActivity instead.
        if (isEdit) {
            fragmentMultiProfileBinding.llConfirm.setBackgroundColor(
                context?.let {
                    ContextCompat.getColor(
                        it,
                        R.color.btn_color
                    )
                } ?: run {
                    requireActivity().let {
                        ContextCompat.getColor(
                            it,
                            R.color.btn_color
                        )
                    }
                })
            fragmentMultiProfileBinding.tvPrice.text = getString(R.string.done_profile)
        } else {
            fragmentMultiProfileBinding.llConfirm.setBackgroundColor(
                context?.let {
                    ContextCompat.getColor(
                        it,
                        R.color.gray_5
                    )
                } ?: run {
                    requireActivity().let {
                        ContextCompat.getColor(
                            it,
                            R.color.gray_5
                        )
                    }
                })
            fragmentMultiProfileBinding.tvPrice.text = getString(R.string.edit_profile)
        }
    }

    /**
     *  onInitApiObserver() method [observering liveData to initLiveData]
     */
    private fun onInitApiObserver() {

        multiViewModel.getLoadingStatus().observe(viewLifecycleOwner) {
            // A null loading value counts as false and stops the shimmer.
            if (it == true)
                startHomeStudioShimmer()
            else
                stopHomeStudioShimmer()

        }

        multiViewModel.getProfileShowResponse().observe(viewLifecycleOwner) { it ->
            showSuccessResponse(it)
        }

    }

    /**
     *  showSuccessResponse() method [show success response to update locally ]
     * @param resource API Resource
     */
    private fun showSuccessResponse(resource: Resource<MultiProfileResponse>?) {

        // Success is detected from the HTTP code carried in errorResponse, and on that path data
        // is assumed non-null.
        if (resource?.errorResponse?.code() == 200) {
            showAdapter.clearData()
            apiUpdatedData.clear()
            val getMultiProfileData = resource.data!!.response.resData
            val addMultiProfile = ProfileData()
            if (!getMultiProfileData.isNullOrEmpty()) {
                // Runs before the list is copied, so the default profile is synced even if the
                // adapter update fails later.
                profileEditUpdate(getMultiProfileData)

                apiUpdatedData.addAll(resource.data!!.response.resData!!)
            }

            if (isLogin) {
                if (apiUpdatedData.isNotEmpty()) {
                    // Only in the login flow is an add-profile entry (isProfile = 3) appended. For
                    // example, 3 profiles with profileMaxLimit 5 give 3 < 5, so a fourth,
                    // placeholder item is added; at 5 profiles none is added. An empty list always
                    // gets the placeholder alone.
                    if (apiUpdatedData.size < (resource.data!!.response.profileMaxLimit!!)) {
                        addMultiProfile.isProfile = 3
                        apiUpdatedData.add(addMultiProfile)
                    }
                } else {
                    addMultiProfile.isProfile = 3
                    apiUpdatedData.add(addMultiProfile)
                }
            }
            showAdapter.updateApiData(
                apiUpdatedData, apiUpdatedData.size, isLogin
            )
            return
        } else if (
            resource!!.status == Resource.ErrorStatus.ERROR &&
            resource.errorResponse?.code() != 401
        )

            // A 401 error is not reported here and also skips the FAILURE branch, so it produces
            // no message from this fragment.
            Utils.onSuccessError(
                fragmentMultiProfileBinding.root,
                requireActivity(),
                resource.errorResponse!!
            )
        else if (resource.status == Resource.ErrorStatus.FAILURE)
            // FAILURE responses are handed to Utils together with the host's replace-fragment
            // callback.
            Utils().handlingInternetConnection(requireActivity(), resource, onClickActionReplaceFragment!!)

    }

    companion object {
        /**
         * Argument keys shared by newInstance and onCreateView.
         */
        const val ISLOGIN = "islogin"
        const val ISEDIT = "isEdit"

        /**
         *
         * [Option to access MultiProfileBaseView from outside]
         */
        @JvmStatic
        fun newInstance(isLogin: Boolean, isEdit: String): Fragment = MultiProfileBaseView().apply {
            arguments = Bundle().apply {
                putBoolean(ISLOGIN, isLogin)
                putString(ISEDIT, isEdit)
            }
        }

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back_press -> {
                // Back is routed through the activity's dispatcher, so the host decides what is
                // popped.
                mActivity?.onBackPressedDispatcher?.onBackPressed()
                (activity as? DashboardBaseView)?.let {
                    it.navigationVisible
                }

            }
            R.id.ll_confirm -> {
                profileEdit()
            }

        }

    }

    /**
     *  profileEdit() method [edit call back to update profileEditOption]
     */
    private fun profileEdit() {
        // Each call flips the mode; adapter and button are updated together so they never
        // disagree.
        isProfileEdit = !isProfileEdit
        showAdapter.upateEditOption(isProfileEdit)
        viewEditOption(isProfileEdit)
    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()
        // Detach and re-attach to rebuild the view with the new theme
        parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss();
        parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss();
    }


    override fun onItemClicked(fragment: Fragment) {
        // An edit-item click toggles edit mode before the host is asked to show that fragment.
        if (fragment is com.dallatia.profile.view.EditMultiProfile) {
            profileEdit()
        }
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }

    private fun startHomeStudioShimmer() {
        fragmentMultiProfileBinding.rvStreaming.visibility = GONE
        fragmentMultiProfileBinding.shimmerHomeStudios.visibility = VISIBLE
        // The shimmer child is looked up by id on each call rather than held in a field.
        fragmentMultiProfileBinding.shimmerHomeStudios.findViewById<ShimmerFrameLayout>(R.id.shimmer)
            .startShimmer()
    }

    private fun stopHomeStudioShimmer() {
        fragmentMultiProfileBinding.rvStreaming.visibility = VISIBLE
        fragmentMultiProfileBinding.shimmerHomeStudios.visibility = GONE
        fragmentMultiProfileBinding.shimmerHomeStudios.findViewById<ShimmerFrameLayout>(R.id.shimmer)
            .stopShimmer()
    }

    override fun onInternetAvailable(): Boolean {
        super.onInternetAvailable()
        // Reloads the list when connectivity returns, reusing the same observers.
        multiViewModel.hitShowProfile(true)
        return true
    }

    override fun onMultiProfileAdded() {
        super.onMultiProfileAdded()
        // Setting true and then toggling always ends with edit mode off before the list is
        // reloaded.
        isProfileEdit = true
        profileEdit()
        multiViewModel.hitShowProfile(true)
    }

    override fun onMultiProfileList() {
        super.onMultiProfileList()
        Log.e("MUltiProfiel", "MUltiProfiel1")
        Log.e("MUltiProfiel", "isLogin:" + isLogin.toString())
        // Reports the selection with the login flag, then leaves this screen by popping the back
        // stack at once.
        Utils().sendMultiProfileSelected(context, isLogin)
        activity?.supportFragmentManager!!.popBackStackImmediate()
    }

    override fun onItemPayment(fragment: Fragment) {
        // Qualified super call picks OnClickActionAdapterItem's implementation among the
        // supertypes.
        super<OnClickActionAdapterItem>.onItemPayment(fragment)
    }

    /**
     * update profile Edit Data
     */
    private fun profileEditUpdate(userList: java.util.ArrayList<ProfileData>?) {
        // Any exception, such as missing current user details, is logged and swallowed, so the
        // list still displays.
        try {
            val pNameDefault =
                DatabaseHelper().currentUserDetails!!.defaultProfile.id
            var profileData: ProfileData?
            var defaultProfile = -1
            var profileCurrentProfile = -1
            // If the stored default id is null, every entry that is not current overwrites
            // defaultProfile, leaving the last such index. If it is empty, only an entry with
            // isDefaultProfile == 1 is taken. If it is non-empty, defaultProfile stays -1.
            userList?.forEachIndexed { index, data ->
                profileData = userList[index]
                if (Utils.isCurrentProfile(profileData?.id!!))
                    profileCurrentProfile = index
                else if (pNameDefault != null) {
                    if (pNameDefault.isEmpty() && data.isDefaultProfile == 1) {
                        defaultProfile = index
                    }
                } else {
                    defaultProfile = index
                }
            }

            // Prefer the default profile, then the current one, then the first entry
            val updateProfileData =
                if (defaultProfile != -1) userList?.get(defaultProfile)!! else {
                    // Example: stored id "" and entries [A current, B flagged default, C] give
                    // current = 0 and default = 1, so B is chosen. With a non-empty stored id, A,
                    // the current entry, is chosen.
                    if (profileCurrentProfile == -1) userList?.get(0)!! else userList?.get(
                        profileCurrentProfile
                    )!!
                }
            // The choice is written only when no default id is stored or the chosen entry is the
            // current profile. The edit broadcast is sent only outside the login flow.
            if (pNameDefault?.isEmpty() == true || Utils.isCurrentProfile(updateProfileData.id!!)
            ) {
                DatabaseHelper().updateDefaultProfile(updateProfileData)
                if (!isLogin) {
                    Utils().sendMultiProfileEdited(context)
                }
            }

        } catch (e: Exception) {
            Log.e("Testing_value", e.toString());
        }
    }

    override fun changeUserProfile() {
        Log.e("MUltiProfiel", "changeUserProfile called")
        (activity as? MultiProfileLoginBaseView)?.setIntent()
        activity?.supportFragmentManager!!.popBackStackImmediate()
        Log.e("MUltiProfiel", "changeUserProfile called0")
    }


}
