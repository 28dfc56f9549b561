/*
 * Fragment screen for account deletion: tapping llBuy opens a RemoveDialogBottomSheet, and the
 * back icon goes through the activity's back dispatcher. Two flags decide which dialog variant is
 * shown. They are passed in through newInstance and read back from the arguments in onCreateView.
 * Users flagged as studio or roles get a variant that also receives both flags.
 */
package com.dallatia.me.view.deleteaccount

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dallatia.app.AppController
import com.dallatia.databinding.FragmentDeleteAccountBinding
import com.dallatia.profile.RemoveDialogBottomSheet

class DeleteAccount : Fragment() {
    private lateinit var binding : FragmentDeleteAccountBinding
    /**
     * The argument keys are instance properties, and newInstance reaches them through apply on the
     * new instance, so both sides use the same strings.
     */
    private val ARG_STUDIO_USER: String = "studiouser"
    private val ARG_ROLES_USER: String = "rolesuser"
    private var isStudio: Boolean = false
    private var isRoles: Boolean = false

    companion object {
        @JvmStatic
        fun newInstance(isStudioUser: Boolean, isRolesUser: Boolean) =
            DeleteAccount().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_STUDIO_USER, isStudioUser)
                    putBoolean(ARG_ROLES_USER, isRolesUser)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDeleteAccountBinding.inflate(inflater, container, false)

        val args = arguments
        // The fragment must be created through newInstance, because with no arguments Bundle the
        // !! throws.
        isStudio = args?.getBoolean(ARG_STUDIO_USER)!!
        isRoles = args?.getBoolean(ARG_ROLES_USER)!!
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.llBuy.setOnClickListener {

            if (isStudio || isRoles) {
                Log.e("Delete Account", "isStudio isRoles")
                val dialogFragment = RemoveDialogBottomSheet.newInstance(
                    "rolestudioaccount", "Delete Account",
                    isStudio, isRoles,
                )
                // When the fragment is not attached to an activity, the dialog is not shown.
                this.activity?.supportFragmentManager?.let {
                    dialogFragment?.show(it, "deleteaccount")
                }
            } else {
                Log.e("Delete Account", "deleteaccount")
                val dialogFragment = RemoveDialogBottomSheet.newInstance(
                    "deleteaccount", "Delete Account"
                )
                this.activity?.supportFragmentManager?.let {
                    dialogFragment?.show(it, "deleteaccount")
                }
            }
            // Both counters are reset on every tap, regardless of what the user then does in the
            // dialog.
            AppController.free_episode_count = 0
            AppController.watched_episode_count = 0
        }

        binding.ivBackPress.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
