package com.dallatia.profile.view

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.database.DatabaseHelper
import com.dallatia.databinding.FragmentProfileBaseViewBinding
import com.dallatia.extentions.validateEmail
import com.dallatia.extentions.validateProfileMobileNumber
import com.dallatia.extentions.validateProfilePhone
import com.dallatia.model.User
import com.dallatia.views.DOBValidation
import java.util.Locale

/**
 * Profile editing screen. validation() attaches live checks to the name, mobile, email and
 * date-of-birth fields.
 */
class ProfileBaseView : BaseFragment(), View.OnClickListener {

    private lateinit var profileBinding: FragmentProfileBaseViewBinding
    private lateinit var userDetails: User

    private var countryCode: String? = null

    /**
     * Most date-of-birth digits kept. Eight digits are shown as two/two/rest, e.g. "12051990" ->
     * "12/05/1990" if each part passes unchanged.
     */
    private val MAX_LENGTH = 8
    /**
     * Inputs of up to this many digits go only through DOBValidation.validateday.
     */
    private val MIN_LENGTH = 2
    /**
     * Formatted date text built in onTextChanged and written in afterTextChanged. A change equal
     * to it is treated as this class's own write and skipped.
     */
    private var updatedText: String? = null
    /**
     * True while afterTextChanged rewrites the date field, so the watcher does not react to its
     * own clear and insert.
     */
    private var editing = false
    private var isDeleteKeyPressed = false


    /**
     * Each call adds another set of watchers, so call this once, after profileBinding, userDetails
     * and countryCode are set.
     */
    private fun validation() {

        profileBinding.editFirstname.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

                if (profileBinding.editFirstname.text.startsWith(" ")) {
                    // setText fires this watcher again. On that pass the text no longer starts
                    // with a space, so it reaches the else branch.
                    profileBinding.editFirstname.setText(profileBinding.editFirstname.text.toString().trim())
                } else {
                    validateFirstName(profileBinding.editFirstname.text.toString(), profileBinding.mtilName)
                    // disableButton(1) only when a stored first name exists and the field differs
                    // from it. Otherwise disableButton(0).
                    if (userDetails.firstName != null && (userDetails.firstName != s.toString())) {
                        disableButton(1)
                    } else {
                        disableButton(0)
                    }
                }

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        profileBinding.editMobileNo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

                // Users with a stored phone use validateProfilePhone. Others use
                // validateProfileMobileNumber, which needs countryCode to be non-null or the !!
                // throws.
                if (DatabaseHelper().currentUserDetails?.phone != null) {

                    if (validateProfilePhone(
                            profileBinding.mtilEditMobileNumber, profileBinding.editMobileNo.text.toString()
                        )
                    ) {

                        if (context != null) {
                            profileBinding.tvVerify.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey))
                            profileBinding.tvVerify.isEnabled = false
                        }

                    } else {
                        // requireContext() throws once the fragment is detached, hence the guard.
                        // The branch below has none.
                        if (isAdded) {
                            profileBinding.tvVerify.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                            profileBinding.tvVerify.isEnabled = true
                        }

                    }
                } else {

                    if (validateProfileMobileNumber(
                            requireContext(),
                            profileBinding.editMobileNo.text.toString().trim(),
                            profileBinding.mtilEditMobileNumber,
                            profileBinding.editMobileNo,
                            profileBinding.tvErrorMobile,
                            countryCode!!
                        )
                    ) {

                        profileBinding.tvVerify.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey))
                        profileBinding.tvVerify.isEnabled = false
                    } else {
                        profileBinding.tvVerify.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                        profileBinding.tvVerify.isEnabled = true

                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        profileBinding.editEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                context?.let {
                    validateEmail(
                        it, profileBinding.mtilEditEmail, profileBinding.editEmail.text.toString()
                    )
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        profileBinding.editFirstname.setOnClickListener {
            profileBinding.editFirstname.isCursorVisible = true
        }

        profileBinding.editAge.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                if (text.toString() != updatedText && !editing) {
                    Log.e("OnDeleteKeyPressed", isDeleteKeyPressed.toString())
                    // Slashes and any other non-digits are dropped before counting. "12/0" gives
                    // "120", three digits.
                    val digits = text.toString().replace("\\D".toRegex(), "")
                    val digitsInput = digits.length
                    if (digitsInput <= MIN_LENGTH) {
                        updatedText = DOBValidation.validateday(digits)
                    } else {
                        textChanged(digitsInput, digits)
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {
                if (!editing) {
                    // clear() and insert() below re-fire the watcher. The flag makes those nested
                    // calls no-ops.
                    editing = true
                    if (profileBinding.editAge.text.toString().isNotEmpty()) {
                        val cursorpos = profileBinding.editAge.selectionEnd
                        val prevlen = profileBinding.editAge.text.length
                        val modifiedlen =
                            profileBinding.editAge.text.toString().replace("\\D".toRegex(), "").length
                        editingText(editable, modifiedlen, prevlen, cursorpos)
                    }
                    editing = false
                }
            }
        })
        onDeleteDOB()
    }


    fun validateFirstName(
        firstName: String, firstNameMti: TextInputLayout
    ): Boolean {

        // The emptiness check reads the field itself, but later checks use the firstName argument.
        if (profileBinding.editFirstname.text.toString().isNotEmpty()) {

            if (firstName.startsWith(" ")) {
                profileBinding.editFirstname.setText(firstName.trim { it <= ' ' })
            }

            return if (!firstName.isNullOrEmpty()) {
                // Valid only when the name starts with a letter and has fewer than 6 characters.
                // For 6 or more, the ERR_FIRST_NAME_MINIMUM message is shown.
                if (firstName.length > 0 && firstName[0].isLetter()) {
                    if (firstName.length < 6) {
                        profileBinding.tvFirstnameError.visibility = View.GONE
                        // The error is cleared only if enabled, so valid keystrokes do not reset
                        // the layout each time.
                        if (firstNameMti.isErrorEnabled) {
                            firstNameMti.isErrorEnabled = false
                            firstNameMti.error = null
                        }
                        true
                    } else {

                        profileBinding.tvFirstnameError.visibility = View.VISIBLE
                        profileBinding.tvFirstnameError.text = resources.getString(R.string.ERR_FIRST_NAME_MINIMUM)
                        firstNameMti.isErrorEnabled = true
                        firstNameMti.error = resources.getString(R.string.ERR_FIRST_NAME_MINIMUM)
                        false
                    }

                } else {
                    profileBinding.tvFirstnameError.visibility = View.VISIBLE
                    profileBinding.tvFirstnameError.text = resources.getString(R.string.ERR_FIRST_NAME)
                    firstNameMti.isErrorEnabled = true
                    firstNameMti.error = resources.getString(R.string.ERR_FIRST_NAME)
                    false
                }
            } else {

                profileBinding.tvFirstnameError.visibility = View.VISIBLE
                profileBinding.tvFirstnameError.text = resources.getString(R.string.ERR_FIRST_NAME)
                firstNameMti.isErrorEnabled = true
                firstNameMti.error = resources.getString(R.string.ERR_FIRST_NAME)
                false

            }
        } else {
            profileBinding.tvFirstnameError.visibility = View.VISIBLE
            profileBinding.tvFirstnameError.text = resources.getString(R.string.ERR_FIRST_NAME)
            firstNameMti.isErrorEnabled = true
            firstNameMti.error = resources.getString(R.string.ERR_FIRST_NAME)
            return false
        }

    }


    //This method is used for editing and processing the inserted DOB values
    private fun editingText(editable: Editable?, modifiedlen: Int, prevlen: Int, cursorpos : Int) {
        // After a delete key press, one reformat is skipped and the flag reset, so the user's
        // deletion stays as typed.
        if (!isDeleteKeyPressed) {
            editable?.clear()
            editable?.insert(0, updatedText!!)

            // The cursor stays put when the digit count did not exceed the old text length and the
            // cursor sat before it. Otherwise it moves to the end. Example: "12/05", cursor 2,
            // prevlen 5, modifiedlen 4, so the cursor stays at 2.
            if (modifiedlen <= prevlen && cursorpos < modifiedlen) {
                profileBinding.editAge.setSelection(cursorpos)
            } else {
                profileBinding.editAge.setSelection(profileBinding.editAge.text.length)
            }
        } else {
            isDeleteKeyPressed = false
        }
    }

    //This method is used for DOB text validation
    private fun textChanged(digitsInput: Int, digits: String) {
        val cleanC: String = if (digitsInput > MAX_LENGTH) {
            digits.substring(0, MAX_LENGTH)
        } else {
            digits
        }
        when {
            // Branch choice uses the untruncated count, so any input over 8 digits takes the else
            // path with cleanC cut to 8.
            digitsInput <= 4 -> {
                val monthPart = DOBValidation.validateMonth(
                    cleanC.substring(2),
                    cleanC.substring(0, 2),
                    profileBinding.mtilEditAge
                )
                // Assumes monthPart has at least two characters. The first two go before the
                // slash.
                updatedText = String.format(
                    Locale.US, "%s/%s", monthPart.substring(0, 2),
                    monthPart.substring(2)
                )
            }
            else -> {
                val yearPart = cleanC.substring(0, 2) + cleanC.substring(2, 4) + DOBValidation.validateYear(
                    cleanC.substring(4)
                )
                updatedText = String.format(Locale.US, "%s/%s/%s",yearPart.substring(0, 2),yearPart.substring(2,4) , yearPart.substring(4))
            }
        }
    }


}
