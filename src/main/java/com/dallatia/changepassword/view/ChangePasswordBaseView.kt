/*
 * Runs a change-password screen: three whitespace-free password fields, live error hints while
 * typing, a full check on save, and a request through the view model whose result comes back
 * through an observed response. On save, checkValidation flags the first failing field and stores
 * it in focusView for the click handler to focus. The values are sent only when every check passes
 * and the network check succeeds. The text watchers share the layouts' error slots with
 * checkValidation. The observer toggles the progress dialog and, on success, empties the fields
 * and clears all errors.
 */
package com.dallatia.changepassword.view

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.textfield.TextInputLayout
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.changepassword.ChangePasswordViewModel
import com.dallatia.changepassword.ChangePasswordViewModelFactory
import com.dallatia.databinding.FragmentChangePasswordBinding
import com.dallatia.extentions.hideFragmentKeyBoard
import com.dallatia.extentions.isPasswordDifferent
import com.dallatia.extentions.invalidPasswordLength
import com.dallatia.model.UserResponse
import com.dallatia.views.ProgressDialogDarkBackground
import com.dallatia.views.customview.SimpleCustomSnackbar
import java.util.HashMap

class ChangePasswordBaseView : BaseFragment() {

    private lateinit var changePasswordBinding: FragmentChangePasswordBinding
    private lateinit var changePasswordViewModel: ChangePasswordViewModel
    private lateinit var changePasswordViewModelFactory: ChangePasswordViewModelFactory
    /**
     * Holds the layout that failed the latest checkValidation call. It is set only in a failing
     * branch, so after a passing call it still holds the last failure.
     */
    private var focusView: View? = null
    private lateinit var loadingProgress: ProgressDialogDarkBackground
    private var invalid = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment system adds the returned root to the
        // container itself.
        changePasswordBinding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        return changePasswordBinding.root
    }

    /**
     * Builds the dialog and view model before the observers and listeners that use them. The
     * binding from onCreateView must already exist.
     */
    override fun onFragmentCreated(): Boolean {
        super.onFragmentCreated()

        loadingProgress = ProgressDialogDarkBackground(requireActivity())
        changePasswordViewModelFactory = ChangePasswordViewModelFactory()
        // The view model is scoped to this fragment, so repeated lookups for the same fragment get
        // the same instance while it is alive.
        changePasswordViewModel = ViewModelProvider(this, changePasswordViewModelFactory).get(ChangePasswordViewModel::class.java)

        // Strip whitespace from anything typed or pasted into the password fields
        changePasswordBinding.confirmPassword.filters += InputFilter { str, _, _, _, _, _ ->
            val filtered = StringBuilder()
            // The returned builder replaces the inserted text; for example, pasting "ab c\t1"
            // inserts "abc1". Using += keeps any filters the field already had.
            for (c in str) {
                if (!c.isWhitespace()) {
                    filtered.append(c)
                }
            }
            filtered
        }
        // Same filter as on confirmPassword, so spaces can never enter any of the three fields,
        // and the length checks count only non-whitespace characters.
        changePasswordBinding.newPassword.filters += InputFilter { str, _, _, _, _, _ ->
            val filtered = StringBuilder()
            for (c in str) {
                if (!c.isWhitespace()) {
                    filtered.append(c)
                }
            }
            filtered
        }
        changePasswordBinding.oldPassword.filters += InputFilter { str, _, _, _, _, _ ->
            val filtered = StringBuilder()
            for (c in str) {
                if (!c.isWhitespace()) {
                    filtered.append(c)
                }
            }
            filtered
        }

        // Wired before the click listener so the response observer exists before any request can
        // be made.
        initApiObserver(changePasswordViewModel)
        onTextChangeOldValidation()
        onTextChangeNewPasswordValid()
        onTextChangeConfirmPasswordValid()

        changePasswordBinding.savePassword.apply{
            setOnClickListener{
                val oldPassword = changePasswordBinding.oldPassword.text.toString()
                val newPassword = changePasswordBinding.newPassword.text.toString()
                val confirmPassword = changePasswordBinding.confirmPassword.text.toString()

                // True means a field failed, and focusView was set in that same call by the
                // failing branch.
                if (checkValidation(oldPassword, newPassword, confirmPassword)) {
                    focusView!!.requestFocus()
                } else {
                    // The keyboard is hidden only once input passes, so the user can keep typing
                    // into a flagged field.
                    this@ChangePasswordBaseView.hideFragmentKeyBoard(requireActivity())
                    if (Utils.checkNetConnection(requireContext())) {
                        // The confirmation is sent too, even though checkValidation has already
                        // required it to equal the new password.
                        val params = HashMap<String, String>()
                        params["old_password"] = oldPassword
                        params["password"] = newPassword
                        params["password_confirmation"] = confirmPassword

                        changePasswordViewModel.hitChangePassword(params)
                    } else {
                        // When offline, nothing is sent and the fields keep their text.
                        SimpleCustomSnackbar.make(changePasswordBinding.root, resources.getString(R.string.msg_no_internet), BaseTransientBottomBar.LENGTH_SHORT,
                            null, R.drawable.ic_order_failed, null, ContextCompat.getColor(requireContext(), R.color.black_1))?.show()
                    }
                }
            }
        }
        return true
    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()
        // Detaching destroys this fragment's view, and attaching inflates it again through
        // onCreateView, so the layout picks up the new theme. The state-loss variant lets these
        // commits go through even after state has been saved.
        parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
    }

    fun initApiObserver(changePasswordViewModel: ChangePasswordViewModel): Boolean{
        // The observer is bound to viewLifecycleOwner, so it stops receiving updates once this
        // view is destroyed.
        changePasswordViewModel.getChangePasswordResponse().observe(viewLifecycleOwner){
            // Branches are tried in order: a 200 code is handled first whatever the status, and
            // the status is examined only otherwise.
            when{
                (it != null && it.errorResponse?.code() == 200) -> {
                    loadingProgress.dismiss()
                    val changePasswordResponse: UserResponse? = it.data
                    // A 200 whose error flag is true or null dismisses the dialog but shows
                    // nothing and leaves the fields as they are.
                    if(changePasswordResponse?.error == false) {
                        SimpleCustomSnackbar.make(changePasswordBinding.root, changePasswordResponse.message!!, BaseTransientBottomBar.LENGTH_SHORT,
                            null, R.drawable.ic_order_success, null, ContextCompat.getColor(requireContext(), R.color.black_1))?.show()
                        // Clearing the text fires the watchers. The old-password watcher clears
                        // its error only on non-empty text, so all errors are reset explicitly
                        // below.
                        changePasswordBinding.oldPassword.text!!.clear()
                        changePasswordBinding.newPassword.text!!.clear()
                        changePasswordBinding.confirmPassword.text!!.clear()
                        changePasswordBinding.mtilOldPassword.error = null
                        changePasswordBinding.mtilNewPassword.error = null
                        changePasswordBinding.mtilConfirmPassword.error = null
                        // Focus returns to the first field, ready for another change.
                        changePasswordBinding.oldPassword.requestFocus(View.FOCUS_BACKWARD)
                    }
                }
                (it!!.status == Resource.ErrorStatus.LOADING) -> {
                    loadingProgress.showProgress()
                }
                (it.status == Resource.ErrorStatus.ERROR) -> {
                    loadingProgress.dismiss()
                    // ERROR hands the error response to the shared helper for display, while
                    // FAILURE below shows the resource's own message.
                    Utils.onSuccessError(changePasswordBinding.root, requireActivity(), it.errorResponse!!)
                }
                (it.status == Resource.ErrorStatus.FAILURE) -> {
                    loadingProgress.dismiss()
                    SimpleCustomSnackbar.make(changePasswordBinding.root, it.message!!, BaseTransientBottomBar.LENGTH_SHORT,
                        null, R.drawable.ic_order_failed, null, ContextCompat.getColor(requireContext(), R.color.black_1))?.show()
                }
            }
        }
        return true
    }

    private fun onTextChangeOldValidation() {
        changePasswordBinding.oldPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // This watcher only clears the error; an empty old password is flagged by
                // checkValidation on save, not while typing.
                if (changePasswordBinding.oldPassword.text.toString().isNotEmpty()) {
                    changePasswordBinding.mtilOldPassword.error = null
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun onTextChangeNewPasswordValid() {
        changePasswordBinding.newPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Empty text clears the error rather than demanding input, so emptying the field
                // shows no length hint.
                if (changePasswordBinding.newPassword.text.toString().isNotEmpty()) {
                    newPasswordOnTextChange()
                } else {
                    changePasswordBinding.mtilNewPassword.error = null
                }

                // Rechecks the match whenever the new password changes, so editing it after the
                // confirmation is filled updates the mismatch hint.
                if (changePasswordBinding.confirmPassword.text!!.isNotEmpty()) {
                    confirmNewPasswordTextChange()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun newPasswordOnTextChange() {
        if (!isPasswordLengthValid(
                changePasswordBinding.mtilNewPassword,
                changePasswordBinding.newPassword.text.toString()
            )
        ) {
            // isPasswordLengthValid has just set this same string on failure, so the comparison
            // finds it equal and no second assignment happens.
            if (changePasswordBinding.mtilNewPassword.error != getString(R.string.required_password_eight_characters)) {
                changePasswordBinding.mtilNewPassword.error =
                    getString(R.string.required_password_eight_characters)
            }
        } else {
            changePasswordBinding.mtilNewPassword.error = null
        }
    }

    /**
     * Called only from the new-password watcher when the confirmation is non-empty; the confirm
     * watcher repeats this check inline.
     */
    private fun confirmNewPasswordTextChange() {
        val newPassword = changePasswordBinding.newPassword.text.toString()
        val confirmPassword = changePasswordBinding.confirmPassword.text.toString()
        // isPasswordDifferent returning true is treated as a mismatch and shows same_password_required;
        // false clears the error.
        if (isPasswordDifferent(newPassword, confirmPassword)) {
            if (changePasswordBinding.mtilConfirmPassword.error != getString(R.string.same_password_required)) {
                changePasswordBinding.mtilConfirmPassword.error = getString(R.string.same_password_required)
            }
        } else {
            changePasswordBinding.mtilConfirmPassword.error = null
        }
    }

    private fun onTextChangeConfirmPasswordValid() {
        changePasswordBinding.confirmPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                when {
                    // Length is checked before the match, so a short confirmation shows the length
                    // hint even when it also differs from the new password.
                    changePasswordBinding.confirmPassword.text!!.isNotEmpty() -> {
                        if (!isPasswordLengthValid(
                                changePasswordBinding.mtilConfirmPassword,
                                changePasswordBinding.confirmPassword.text.toString()
                            )
                        ) {
                            changePasswordBinding.mtilConfirmPassword.error =
                                getString(R.string.required_password_eight_characters)
                        } else {

                            val newPassword = changePasswordBinding.newPassword.text.toString()
                            val confirmPassword =
                                changePasswordBinding.confirmPassword.text.toString()
                            if (isPasswordDifferent(newPassword, confirmPassword)) {
                                if (changePasswordBinding.mtilConfirmPassword.error != getString(R.string.same_password_required)) {
                                    changePasswordBinding.mtilConfirmPassword.error =
                                        getString(R.string.same_password_required)
                                }
                            } else {
                                changePasswordBinding.mtilConfirmPassword.error = null
                            }
                        }
                    }
                    else -> {
                        // An empty confirmation clears the error; checkValidation reports it as
                        // required only on save.
                        changePasswordBinding.mtilConfirmPassword.error = null
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * invalidPasswordLength returning true is treated as a length failure. This method sets or
     * clears the layout error as a side effect and returns false on failure.
     */
    fun isPasswordLengthValid(id: TextInputLayout, password: String): Boolean {
        // Used by the watchers for live hints, while checkValidation applies its own length < 8
        // tests.
        if (invalidPasswordLength(password)) {
            id.error = getString(R.string.required_password_eight_characters)
            return false
        } else {
            id.error = null
        }
        return true
    }

    // Returns true when a field fails validation; the failing field is kept in focusView
    fun checkValidation(oldPassword: String, newPassword: String, confirmPassword: String): Boolean {
        // `invalid` becomes true when a check fails, and that is what the method returns.
        invalid = false
        // All three errors are reset first, so only the first failing check below leaves a
        // message.
        changePasswordBinding.mtilOldPassword.error = null
        changePasswordBinding.mtilNewPassword.error = null
        changePasswordBinding.mtilConfirmPassword.error = null

        // when stops at the first true branch, so checks run on the old, new, then confirm values,
        // and only one field is flagged per save. If no branch matches, invalid stays false.
        when {
            TextUtils.isEmpty(oldPassword) -> {
                changePasswordBinding.mtilOldPassword.error =
                    getString(R.string.old_password_required)
                focusView = changePasswordBinding.mtilOldPassword
                invalid = true
            }
            // Counts characters after whitespace filtering; for example, a 7-character old
            // password fails here with the length message.
            oldPassword.length < 8 -> {
                changePasswordBinding.mtilOldPassword.error =
                    getString(R.string.required_password_eight_characters)
                focusView = changePasswordBinding.mtilOldPassword
                invalid = true
            }
            TextUtils.isEmpty(newPassword) -> {
                changePasswordBinding.mtilNewPassword.error =
                    getString(R.string.new_password_required)
                focusView = changePasswordBinding.mtilNewPassword
                invalid = true
            }
            newPassword.length < 8 -> {
                changePasswordBinding.mtilNewPassword.error =
                    getString(R.string.required_password_eight_characters)
                focusView = changePasswordBinding.mtilNewPassword
                invalid = true
            }
            // Both values have passed the empty and length checks by now. For example, old
            // "abcd1234" and new "abcd1234" stop here with old_new_password_different before the
            // confirmation is examined.
            !TextUtils.isEmpty(oldPassword) && oldPassword == newPassword -> {
                changePasswordBinding.mtilNewPassword.error =
                    getString(R.string.old_new_password_different)
                focusView = changePasswordBinding.mtilNewPassword
                invalid = true
            }
            TextUtils.isEmpty(confirmPassword) -> {
                changePasswordBinding.mtilConfirmPassword.error =
                    getString(R.string.confirm_password_required)
                focusView = changePasswordBinding.mtilConfirmPassword
                invalid = true
            }
            // This is an exact comparison: new "abcd1234" with confirm "abcd1235" fails here,
            // while matching values reach no branch and the method returns false.
            newPassword != confirmPassword -> {
                changePasswordBinding.mtilConfirmPassword.error =
                    getString(R.string.same_password_required)
                focusView = changePasswordBinding.mtilConfirmPassword
                invalid = true
            }
        }
        return invalid
    }
}
