/*
 * Lets the user type an email address and send an invite through FriendsViewModel from a bottom
 * sheet. A text watcher activates the button once the text contains "@", and a click checks the
 * full address and the network before calling hitInviteByEmailApi with "0". The observer set up in
 * initInviteByEmail handles every response. A 200 clears the field, and a 202 opens a
 * DialogBottomSheet that is given this fragment. The inviteDialogInterface override then resends
 * the same address with "1".
 */
package com.dallatia.me.view.friends.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallatia.R
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.databinding.LayoutEmailInviteBinding
import com.dallatia.extentions.buttonActiveState
import com.dallatia.extentions.buttonDeactiveState
import com.dallatia.extentions.isInvalidEmail
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.interfaces.EmailInviteInterface
import com.dallatia.me.view.friends.FriendsViewModel
import com.dallatia.me.view.friends.FriendsViewModelFactory
import com.dallatia.views.ProgressDialogDarkBackground

class EmailInviteBottomSheet : BottomSheetDialogFragment(), EmailInviteInterface {
    /**
     * Starts as a plain instance that is never shown, so the isVisible check in
     * inviteCalnenexFriends works before the first real sheet exists.
     */
    private var emailInviteBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    private lateinit var emailInviteBinding: LayoutEmailInviteBinding
    /**
     * Shown only for the LOADING status; each other branch of the observer dismisses it.
     */
    private lateinit var progressLoading: ProgressDialogDarkBackground
    private lateinit var friendsViewModelFactory: FriendsViewModelFactory
    private lateinit var viewModel: FriendsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is set before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.PaymentCheckoutDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        emailInviteBinding = LayoutEmailInviteBinding.inflate(inflater, container, false)
        // The dialog can be null here, so the listener is only attached when it exists.
        dialog?.let { Utils().setOnShowBottomDialogListener(it, false) }
        return emailInviteBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        friendsViewModelFactory = FriendsViewModelFactory()
        // The ViewModel is scoped to this sheet, and it has to be assigned before
        // initInviteByEmail observes its result.
        viewModel = ViewModelProvider(this, friendsViewModelFactory)[FriendsViewModel::class.java]
        progressLoading = ProgressDialogDarkBackground(view.context)
        // The button starts inactive until the text watcher sees an "@".
        buttonDeactiveState(emailInviteBinding.btnInviteByEmail, view.context)
        initInviteByEmail()

        emailInviteBinding.btnInviteByEmail.setOnClickListener {
            val emailId = emailInviteBinding.etInviteByEmail.text.toString()
            validateInviteEmail(emailId)
        }

        emailInviteBinding.icClose.setOnClickListener {
            dismiss()
        }
        emailInviteBinding.etInviteByEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // This is only a loose check: "a@" already activates the button, and the full test
            // waits for isInvalidEmail when the button is clicked.
            override fun afterTextChanged(p0: Editable) {
                if (emailInviteBinding.etInviteByEmail.text.toString().isNotEmpty() && emailInviteBinding.etInviteByEmail.text!!.contains(
                        "@"
                    )
                ) {
                    // Hides an error left by an earlier click once the text looks like an address
                    // again.
                    emailInviteBinding.tvInviteEmilError.visibility = View.GONE
                    buttonActive(view.context)
                } else {
                    buttonDeActive(view.context)
                }
            }
        })
    }

    /**
     * It differs from buttonActive only in the state helper it calls, because both set the same
     * text colour.
     */
    private fun buttonDeActive(context: Context) {
        buttonDeactiveState(emailInviteBinding.btnInviteByEmail, context)
        emailInviteBinding.btnInviteByEmail.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.dark_black
            )
        )
    }

    private fun buttonActive(context: Context) {
        buttonActiveState(emailInviteBinding.btnInviteByEmail, context)
        emailInviteBinding.btnInviteByEmail.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.dark_black
            )
        )
    }

    private fun validateInviteEmail(emailId: String) {
        // The error view is shown before the check, and the valid branch hides it again through
        // setVisibility.
        emailInviteBinding.tvInviteEmilError.visibility = View.VISIBLE
        if (isInvalidEmail(emailId)) {
            emailInviteBinding.tvInviteEmilError.setText("Please enter valid email address")
        } else {
            setVisibility()
            // With no connection no request is sent, and the user sees the no-internet snackbar
            // instead.
            if (Utils.checkNetConnection(requireContext())) {
                viewModel.hitInviteByEmailApi(emailId, "0")
            } else {
                snackBarBuilder(context, "failure", resources.getString(R.string.msg_no_internet))
            }
        }
    }

    private fun setVisibility() {
        emailInviteBinding.tvInviteEmilError.visibility = View.GONE
        emailInviteBinding.tvInviteEmilError.error = null
    }

    private fun initInviteByEmail() {
        viewModel.getInviteByEmailRes().observe(viewLifecycleOwner) {
            // The codes are read through safe calls, so a response with no errorResponse falls
            // through to the status checks.
            if (it?.errorResponse?.code() == 200) {
                progressLoading.dismiss()
                emailInviteBinding.etInviteByEmail.clearFocus()
                emailInviteBinding.etInviteByEmail.text?.clear()
                snackBarBuilder(context, "success", it.data!!.message)
            } else if (it?.errorResponse?.code() == 202) {
                progressLoading.dismiss()
                val emailId = emailInviteBinding.etInviteByEmail.text.toString()
                inviteCalnenexFriends()
            } else if (it?.errorResponse?.code() == 201) {
                progressLoading.dismiss()
                snackBarBuilder(context, "success", it.data!!.message)
            } else if (it.status == Resource.ErrorStatus.ERROR) {
                progressLoading.dismiss()
                Utils.onSuccessErrorCustomSnakbar(
                    emailInviteBinding.root,
                    requireActivity(),
                    it.errorResponse!!
                )
            } else if (it.status == Resource.ErrorStatus.LOADING) {
                progressLoading.showProgress()
            } else {
                progressLoading.dismiss()
                snackBarBuilder(context, "failure", it.message)
            }
        }
    }

    private fun inviteCalnenexFriends() {
        try {
            // The isVisible guard stops a second confirmation sheet from being stacked while one
            // is showing. Exceptions from show are logged rather than thrown.
            if (!emailInviteBottomSheet.isVisible) {
                emailInviteBottomSheet = DialogBottomSheet(this, "emailinvite")
                activity?.supportFragmentManager?.let {
                    emailInviteBottomSheet?.show(
                        it,
                        "emailinvite"
                    )
                }
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }

    }

    override fun inviteDialogInterface() {
        val emailId = emailInviteBinding.etInviteByEmail.text.toString()
        viewModel.hitInviteByEmailApi(emailId, "1")
        emailInviteBinding.etInviteByEmail.clearFocus()
        emailInviteBinding.etInviteByEmail.text?.clear()
    }
}
