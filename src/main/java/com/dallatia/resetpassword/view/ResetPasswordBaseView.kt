/*
 * Runs the screen where a user types a new password twice and submits it to reset their password.
 * onCreate builds the view model through the factory, inflates the data-bound layout, reads the
 * email, phone and from_me_page extras, adds whitespace filters and text watchers, and starts
 * observing. The watchers give live feedback and switch the save button through
 * disableResetButton. saveResetPassword repeats the checks in a fixed order and, when online,
 * sends a map of fields to hitResetPwdResponse. initObserver sends the view model's progress and
 * result data to a dialog, to error snackbars, or to setResetSuccessResponse, which closes the
 * screen.
 */
package com.dallatia.resetpassword.view

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dallatia.R
import com.dallatia.app.BaseActivity
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.ActivityResetPasswordBinding
import com.dallatia.extentions.hideKeyBoard
import com.dallatia.extentions.isPasswordDifferent
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.extentions.invalidPasswordLength
import com.dallatia.extentions.validateEmpty
import com.dallatia.model.UserResponse
import com.dallatia.resetpassword.ResetPasswordFactory
import com.dallatia.resetpassword.ResetPasswordViewModel
import com.dallatia.views.ProgressDialogDarkBackground
import com.dallatia.views.customview.SimpleCustomSnackbar

class ResetPasswordBaseView : BaseActivity() {

    private lateinit var resetPasswordViewModel: ResetPasswordViewModel
    private lateinit var resetPasswordBinding: ActivityResetPasswordBinding
    /**
     * Filled from intent extras in onCreate and null when the extra is absent; at most one of
     * these two ends up in the request map, and the phone wins when both are set.
     */
    var resetEmailId: String? = null
    var resetPhonePassword: String? = null
    private lateinit var progressLoading: ProgressDialogDarkBackground
    private lateinit var resetPasswordFactory: ResetPasswordFactory
    /**
     * Holds the input layout that most recently got an error, so that focus can be requested on
     * it.
     */
    var focusView: View? = null
    /**
     * Read from the from_me_page extra, defaulting to false; on a successful reset it decides
     * whether the local set-password flag is updated and the notification is sent.
     */
    private var fromMePage: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userResponse = UserResponse()
        resetPasswordFactory = ResetPasswordFactory(userResponse)
        // ViewModelProvider keys the view model to this activity, so the factory, with its fresh
        // empty UserResponse, only takes effect when no instance exists yet.
        resetPasswordViewModel = ViewModelProvider(
            this,
            resetPasswordFactory
        )[ResetPasswordViewModel::class.java]
        progressLoading = ProgressDialogDarkBackground(this)
        // The binding must be assigned here, before disableResetButton(0), the listeners and any
        // observer callback touch resetPasswordBinding; it is a lateinit field.
        resetPasswordBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_reset_password)
        resetEmailId = intent.getStringExtra("ResetEmail")
        resetPhonePassword = intent.getStringExtra("ResetPhonePassword")
        fromMePage = intent.getBooleanExtra("from_me_page", false)
        resetPasswordBinding.resetToolbar.findViewById<ImageView>(R.id.back_icon)
            .setOnClickListener { finish() }
        resetPasswordBinding.savePassword.setOnClickListener {
            saveResetPassword(resetPasswordBinding)
        }
        // The observers use this activity as lifecycle owner, so their callbacks only run while
        // the screen is active.
        initObserver(resetPasswordViewModel)
        // Save starts disabled; only the new-password watcher enables it, once the length check
        // passes.
        disableResetButton(0)
        // Strip any whitespace typed or pasted into the password fields
        resetPasswordBinding.resetNewPassword.filters += InputFilter { source, _, _, _, _, _ ->
            val noSpacesBuilder = StringBuilder()

            // The rebuilt string replaces the inserted text, so pasting "ab c" inserts "abc" and
            // typing a lone space inserts nothing.
            for (char in source) {
                if (!char.isWhitespace()) {
                    noSpacesBuilder.append(char)
                }
            }

            noSpacesBuilder.toString()
        }

        // This applies the same whitespace filter to the confirm field, so both values are
        // compared without spaces.
        resetPasswordBinding.resetConfirmPassword.filters += InputFilter { source, _, _, _, _, _ ->
            val noSpacesBuilder = StringBuilder()

            for (char in source) {
                if (!char.isWhitespace()) {
                    noSpacesBuilder.append(char)
                }
            }

            noSpacesBuilder.toString()
        }
        // These calls only register listeners and their true results are ignored; calling them
        // again would attach duplicate watchers.
        resetPasswordValidation(resetPasswordBinding)
        confirmPasswordValidation(resetPasswordBinding)
    }

    /**
     * Adds a watcher on the new-password field that checks its length and then compares it with
     * the confirm field; it always returns true.
     */
    fun resetPasswordValidation(resetPasswordBinding: ActivityResetPasswordBinding): Boolean {
        resetPasswordBinding.resetNewPassword.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // An empty field only clears the error and leaves the button as it was;
                // saveResetPassword checks for empty input again.
                if (resetPasswordBinding.resetNewPassword.text.toString().isNotEmpty()) {
                    // A true result from invalidPasswordLength is handled as the invalid case: the
                    // error is shown and save is disabled.
                    if (invalidPasswordLength(resetPasswordBinding.resetNewPassword.text.toString())) {
                        resetPasswordBinding.tilResetNewPassword.error =
                            this@ResetPasswordBaseView.getString(R.string.password_8_char)
                        focusView = resetPasswordBinding.tilResetNewPassword
                        focusView!!.requestFocus()
                        disableResetButton(0)
                        // Returning here skips the match check while the length is invalid, so
                        // only one error is driven by this edit.
                        return
                    } else {
                        resetPasswordBinding.tilResetNewPassword.error = null
                        disableResetButton(1)
                    }
                } else {
                    resetPasswordBinding.tilResetNewPassword.error = null
                }
                // The match is checked again when the new password changes, so the confirm error
                // follows edits to either field; focus is not moved here, so the cursor stays in
                // the field being typed.
                if (resetPasswordBinding.resetConfirmPassword.text!!.isNotEmpty()) {
                    val isMismatch = isPasswordDifferent(
                        resetPasswordBinding.resetNewPassword.text.toString(),
                        resetPasswordBinding.resetConfirmPassword.text.toString()
                    )
                    // A true result from isPasswordDifferent is handled as a mismatch, here and in the
                    // other two callers.
                    if (isMismatch) {
                        resetPasswordBinding.tilConfirmPassword.error =
                            this@ResetPasswordBaseView.getString(R.string.invalid_confirm_password)
                        focusView = resetPasswordBinding.tilConfirmPassword
                    } else {
                        resetPasswordBinding.tilConfirmPassword.error = null
                    }
                }
            }
        })
        return true
    }

    /**
     * Adds a watcher on the confirm field that only compares it with the new password; it never
     * changes the button state and always returns true.
     */
    fun confirmPasswordValidation(resetPasswordBinding: ActivityResetPasswordBinding): Boolean {
        resetPasswordBinding.resetConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (resetPasswordBinding.resetConfirmPassword.text.toString().isNotEmpty()) {
                    val isMismatch = isPasswordDifferent(
                        resetPasswordBinding.resetNewPassword.text.toString(),
                        resetPasswordBinding.resetConfirmPassword.text.toString()
                    )
                    if (isMismatch) {
                        resetPasswordBinding.tilConfirmPassword.error =
                            this@ResetPasswordBaseView.getString(R.string.invalid_confirm_password)
                        focusView = resetPasswordBinding.tilConfirmPassword
                        focusView!!.requestFocus()
                    } else {
                        resetPasswordBinding.tilConfirmPassword.error = null
                    }
                } else {
                    resetPasswordBinding.tilConfirmPassword.error = null
                }
            }
        })
        return true
    }

    /**
     * The checks run in order and the first one that fails sets its error and returns: empty new
     * password, length, empty confirm, then mismatch. For example, with the new password empty and
     * the confirm set to "x", only the empty_new_password error appears.
     */
    fun saveResetPassword(resetPasswordBinding: ActivityResetPasswordBinding) {
        val resetNewPassword = resetPasswordBinding.resetNewPassword.text.toString()
        val resetConfirmPassword = resetPasswordBinding.resetConfirmPassword.text.toString()
        // Both errors are cleared first, so after a failed save only the current failure is shown.
        resetPasswordBinding.tilResetNewPassword.error = null
        resetPasswordBinding.tilConfirmPassword.error = null
        when {
            validateEmpty(resetNewPassword) -> {
                resetPasswordBinding.tilResetNewPassword.error =
                    this@ResetPasswordBaseView.getString(R.string.empty_new_password)
                focusView = resetPasswordBinding.tilResetNewPassword
                focusView!!.requestFocus()
                return
            }

            invalidPasswordLength(
                resetNewPassword
            ) -> {
                resetPasswordBinding.tilResetNewPassword.error =
                    this@ResetPasswordBaseView.getString(R.string.password_8_char)
                focusView = resetPasswordBinding.tilResetNewPassword
                focusView!!.requestFocus()
                return
            }

            validateEmpty(resetConfirmPassword) -> {
                resetPasswordBinding.tilConfirmPassword.error =
                    this@ResetPasswordBaseView.getString(R.string.empty_conffirm_password)
                focusView = resetPasswordBinding.tilConfirmPassword
                focusView!!.requestFocus()
                return
            }

            isPasswordDifferent(resetNewPassword, resetConfirmPassword) -> {
                resetPasswordBinding.tilConfirmPassword.error =
                    this@ResetPasswordBaseView.getString(R.string.invalid_confirm_password)
                focusView = resetPasswordBinding.tilConfirmPassword
                focusView!!.requestFocus()
                return
            }

            else -> {
                hideKeyBoard(this@ResetPasswordBaseView)
                val isConnectedOrConnecting = Utils.checkNetConnection(this@ResetPasswordBaseView)
                if (isConnectedOrConnecting) {
                    val hasMap = HashMap<String, String>()
                    // When both extras are null, the map carries only the two password keys.
                    when {
                        resetPhonePassword != null -> {
                            hasMap["phone"] = resetPhonePassword!!
                        }

                        resetEmailId != null -> {
                            hasMap["email"] = resetEmailId!!
                        }
                    }
                    // The fields are read again here; with no edit in between they equal the local
                    // values checked above.
                    hasMap["password"] = resetPasswordBinding.resetNewPassword.text.toString()
                    hasMap["password_confirmation"] =
                        resetPasswordBinding.resetConfirmPassword.text.toString()
                    // No result is returned here; the reply arrives through the
                    // getResetPasswordResponse observer.
                    resetPasswordViewModel.hitResetPwdResponse(hasMap)
                } else {
                    SimpleCustomSnackbar.make(
                        resetPasswordBinding.root,
                        resources.getString(R.string.msg_no_internet),
                        BaseTransientBottomBar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed,
                        null,
                        ContextCompat.getColor(this, R.color.black_1)
                    )?.show()
                }
            }
        }
    }

    /**
     * Registers the progress and result observers on the given view model and always returns true.
     */
    fun initObserver(resetPasswordViewModel: ResetPasswordViewModel): Boolean {
        resetPasswordViewModel.progressBarVisibility().observe(this) {
            // A null value fails the check, so it dismisses the dialog just like false.
            if (it == true) {
                progressLoading.showProgress()
            } else {
                progressLoading.dismiss()
            }
        }
        resetPasswordViewModel.getResetPasswordResponse().observe(this) {
            // Success needs errorResponse to be present with code() 200. Otherwise an ERROR status
            // goes to Utils.onSuccessError, and any other status shows it.message, which must not
            // be null because of the !!.
            if (it != null && it.errorResponse?.code() == 200) {
                setResetSuccessResponse(it)
            } else if (it.status == Resource.ErrorStatus.ERROR) {
                it.errorResponse?.let { errorResponse ->
                    Utils.onSuccessError(resetPasswordBinding.root, this, errorResponse)
                }
            } else {
                SimpleCustomSnackbar.make(
                    resetPasswordBinding.root, it.message!!, BaseTransientBottomBar.LENGTH_SHORT,
                    null, R.drawable.ic_order_failed, null, ContextCompat.getColor(this, R.color.black_1)
                )?.show()
            }
        }
        return true
    }

    /**
     * The body is read from errorResponse, which the 200 branch guarantees is present, while the
     * message shown comes from resource.data. An error flag of false counts as success, and a null
     * flag counts as failure. The activity finishes on both paths.
     */
    private fun setResetSuccessResponse(resource: Resource<UserResponse>) {
        val responseBody = resource.errorResponse!!.body()!!
        if (responseBody.error == false) {
            if (fromMePage) {
                // The local set-password flag and the login notification are only updated when the
                // screen was opened with from_me_page set.
                DatabaseHelper().updateSetPassword(1)
                Utils().sendLoginSuccessNotification(this, false)
            }
            snackBarBuilder(this, "success", resource.data?.message)
        } else {
            snackBarBuilder(this, "failure", resource.data?.message)
        }
        finish()
    }

    /**
     * A flag of 1 enables the button with the gradient background and dark text; any other value,
     * such as the 0 used at startup, disables it with the normal background and hint color.
     */
    fun disableResetButton(flag: Int) {
        if (flag == 1) {
            resetPasswordBinding.savePassword.background =
                ContextCompat.getDrawable(this, R.drawable.button_gradient_background)
            resetPasswordBinding.savePassword.isEnabled = true
            resetPasswordBinding.savePassword.setTextColor(resources.getColor(R.color.dark_black))
        } else {
            resetPasswordBinding.savePassword.background =
                ContextCompat.getDrawable(this, R.drawable.button_normal_background)
            resetPasswordBinding.savePassword.isEnabled = false
            resetPasswordBinding.savePassword.setTextColor(resources.getColor(R.color.text_hint_color))
        }
    }
}
