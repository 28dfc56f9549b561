/*
 * Checks the email field after every edit and sets or clears the error on its layout, using the
 * fragment's isValidEmail on the trimmed text.
 */
package com.dallatia.payment.view

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/// Email Validation
class EmailValidationWatcher(private val emailText: TextInputEditText,private val fragment: SubscriptionFragment,private val emailLayout: TextInputLayout) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // When the field is emptied, neither branch runs, so whatever error was last shown stays
        // in place.
        if (emailText.text?.length!! > 0) {
            if (fragment.isValidEmail(emailText.text.toString().trim())) {
                emailLayout.error = null
            } else {
                emailLayout.error = "Invalid email. Please try again."
            }
        }
    }
}
