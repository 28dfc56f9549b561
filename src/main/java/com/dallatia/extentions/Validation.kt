/*
 * Checks form input strings and shows the result on Material text fields, and also has small
 * helpers for button state, hiding the keyboard and setting images. Most validators follow one
 * pattern. They test for empty input first, then a length or format rule. On failure they set a
 * string resource as the TextInputLayout error, request focus and return true. On success they
 * clear the error and return false. The mobile-number validators parse the text with
 * libphonenumber for the given region and accept only MOBILE or FIXED_LINE_OR_MOBILE numbers. Each
 * validator stands alone, so callers must combine the booleans themselves.
 */
package com.dallatia.extentions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.util.PatternsCompat
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.dallatia.R
import com.dallatia.app.Logger

/**
 * Returns true when the e-mail fails. The empty check comes before the pattern check, so "" gets
 * the empty_email message and not invalid_email, even though the pattern result is computed first.
 */
fun validateEmail(context: Context, id: TextInputLayout, email: String): Boolean {
    val isInvalid = isInvalidEmail(email)
    when {
        validateEmpty(email) -> {
            id.error = context.getString(R.string.empty_email)
            id.requestFocus()
            return true
        }
        isInvalid -> {
            id.error = context.getString(R.string.invalid_email)
            id.requestFocus()
            return true
        }
        else -> {
            id.error = null
        }
    }
    return false
}

/**
 * Without a distinct JVM name this extension would compile to the same signature as the top-level
 * validateEmail(Context, TextInputLayout, String) in this file, and the two would clash.
 */
@JvmName("validateEmailOn")
fun Context.validateEmail(id: TextInputLayout, email: String): Boolean = validateEmail(this, id, email)

// Returns true when the address does not match the e-mail pattern.
fun isInvalidEmail(email: String): Boolean {
    return !PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()
}

fun validatePhone(
    context: Context,
    id: TextInputLayout,
    phone: String,
): Boolean {
    // This flag is true for any length except exactly 10. For example, "987654321" (9 chars) and
    // "98765432101" (11 chars) both fail.
    val phoneMaxLength = phoneNoMaxlength(phone)
    when {
        validateEmpty(phone) -> {
            id.error = context.getString(R.string.empty_phone_number)
            id.requestFocus()
            return true
        }
        phoneMaxLength ->
        {
            id.error = context.getString(R.string.is_valid_phone_no)
            id.requestFocus()
            return true
        }
        else -> {
            id.error = null
        }
    }
    return false
}

fun validatePhoneLength(phone: String): Boolean {
  // Returns true for fewer than 6 characters, so "12345" gives true and "123456" gives false.
  return  when(phone.length < 6){
      true -> true
      else ->false
  }
}

fun phoneNoMaxlength(phone: String): Boolean {
    // Despite the name, this rejects lengths both below and above 10. It counts raw characters, so
    // a '+', space or dash adds to the length.
    return (phone.length < 10 || phone.length > 10)
}

fun validateEmpty(text: String): Boolean {
    // Only zero length counts as empty. A string of spaces is not empty here.
    return (text.length == 0)
}

/**
 * The distinct JVM name avoids a clash with the top-level validateEmpty(String), which has the
 * same JVM signature.
 */
@JvmName("validateEmptyOn")
fun String.validateEmpty(): Boolean = validateEmpty(this)

fun validateMobileNumberEditText(
    context: Context,
    phoneNumber: String,
    id: TextInputLayout,
    editText: TextInputEditText,
    textView: TextView,
    countryCode: String,
): Boolean {
    // Empty input shows the helper text and also sets the empty-number error on the layout.
    if (phoneNumber.isNotEmpty()) {
        val phoneUtil = PhoneNumberUtil.getInstance()
        try {
            Logger().logInfo("COUNTRY_CODE:" + countryCode)
            // This parses against the region code. Text that cannot be read as a number for that
            // region throws NumberParseException. The local phoneNumber shadows the String
            // parameter and holds the parsed number.
            val phoneNumber = phoneUtil.parse(phoneNumber, countryCode)
            val mobileOrFixedLineType = phoneUtil.getNumberType(phoneNumber)
            // The type is compared by its enum name. Types such as FIXED_LINE, TOLL_FREE or
            // UNKNOWN fall into the failure branch. INVISIBLE hides the helper text but keeps its
            // space in the layout.
            if (mobileOrFixedLineType.toString().equals("MOBILE") || mobileOrFixedLineType.toString() == "FIXED_LINE_OR_MOBILE") {
                textView.visibility = View.INVISIBLE
                id.error = null
            } else {
                textView.visibility = View.VISIBLE
                textView.text = context.getString(R.string.is_valid_phone_no)
                id.requestFocus()
                // Moves the cursor to the end of the current text so the user can keep editing.
                editText.setSelection(editText.length())
                return true
            }
        } catch (e: NumberParseException) {
            System.err.println("NumberParseException was thrown: $e")
            textView.visibility = View.VISIBLE
            textView.text = context.getString(R.string.is_valid_phone_no)
            id.requestFocus()
            return true
        }
    } else {
        textView.visibility = View.VISIBLE
        textView.text = context.getString(R.string.is_valid_phone_no)
        id.error = context.getString(R.string.empty_phone_number)
        id.requestFocus()
        return true
    }
    return false
}

fun validatePhoneMaxLength(
    context: Context,
    phone: String,
    id: TextInputLayout,
    editText: TextInputEditText,
): Boolean {
    // Only an upper bound applies here. Eleven or more characters fail, while short or empty input
    // passes and clears the error.
    val phoneMaxLength = phone.length > 10
    when {
        phoneMaxLength ->
        {
            id.error = context.getString(R.string.is_valid_phone_no)
            id.requestFocus()
            editText.setSelection(editText.length())
            return true
        }
        else -> {
            id.error = null
        }
    }
    return false
}

fun validatePhoneorEmail(phoneEmail: String): Boolean {
    // Returns true only when the text contains '@' and fails the e-mail pattern. A string without
    // '@', such as a phone number, gives false.
    return phoneEmail.contains("@") && isInvalidEmail(phoneEmail)
}

fun isNumeric(str: String): Boolean {
    // Matches an optional minus sign, digits and an optional fractional part. "12" and "-3.5"
    // match, while "+91", "1." and ".5" do not.
    val regex = "-?\\d+(\\.\\d+)?".toRegex()
    return str.matches(regex)
}

fun validatePassword(context: Context, id: TextInputLayout, password: String): Boolean {
    // Lengths 1 to 7 fail here. Empty input is caught first by the empty branch.
    val invalidPasswordLength = invalidPasswordLength(password)
    when {
        validateEmpty(password) ->
        {
            id.error = context.getString(R.string.empty_password)
            id.requestFocus()
            return true
        }
        invalidPasswordLength ->
        {
            id.error = context.getString(R.string.required_password_eight_characters)
            id.requestFocus()
            return true
        }
        else -> {
            id.error = null
        }
    }
    return false
}

fun invalidPasswordLength(password: String): Boolean {
    return password.length < 8
}

fun isPasswordDifferent(password: String, confirm: String): Boolean {
    // Gives false whenever the password is empty, whatever the confirmation holds. Otherwise it
    // gives true when the two differ.
    return password.isNotEmpty() && password != confirm
}

fun TextInputLayout.setFixedError(errorTxt: CharSequence?) {
    // Assigns only when the text differs by equals(), so the layout is not given the same error
    // again.
    if (this.error != errorTxt) this.error = errorTxt
}

/**
 * Unlike the other validators, the date-of-birth and gender checks set the error without
 * requesting focus.
 */
fun validateDob(context: Context, id: TextInputLayout, dob: String): Boolean {
    when {
        validateEmpty(dob) -> {
            id.error = context.getString(R.string.dob_required)
            return true
        }
        else -> {
            id.error = null
        }
    }
    return false
}

fun validateGender(context: Context, id: TextInputLayout, gender: String): Boolean {
    when {
        validateEmpty(gender) -> {
            id.error = context.getString(R.string.gender_required)
            return true
        }
        else -> {
            id.error = null
        }
    }
    return false
}

fun validateFirstName(context: Context, name: String, id: TextInputLayout): Boolean {
    when {
        validateEmpty(name) -> {
            id.error = context.getString(R.string.empty_first_name)
            id.requestFocus()
            return true
        }
        // Names of 1 or 2 characters fail. A length of 3 or more passes.
        name.length < 3 -> {
            id.error = context.getString(R.string.min_name_length)
            id.requestFocus()
            return true
        }
        else -> {
            id.error = null
        }
    }
    return false
}

/**
 * On failure this sets no error text and only moves focus. On success it clears the error.
 */
fun validateProfilePhone(
    id: TextInputLayout,
    phone: String,
): Boolean {
    val phoneMaxLength = phoneNoMaxlength(phone)
    when {
        validateEmpty(phone) -> {
            id.requestFocus()
            return true
        }
        phoneMaxLength -> {
            id.requestFocus()
            return true
        }
        else -> {
            id.error = null
        }
    }
    return false
}

/**
 * This uses the same parse and type rule as validateMobileNumberEditText. On failure it only
 * requests focus and leaves textView and the layout error as they are.
 */
fun validateProfileMobileNumber(
    context: Context,
    phoneNumber: String,
    id: TextInputLayout,
    editText: TextInputEditText,
    textView: TextView,
    countryCode: String,
): Boolean {
    if (phoneNumber.isNotEmpty()) {
        val phoneUtil = PhoneNumberUtil.getInstance()
        try {
            Logger().logInfo("COUNTRY_CODE: " + countryCode)
            val phoneNumber = phoneUtil.parse(phoneNumber, countryCode)
            val mobileOrFixedLineType = phoneUtil.getNumberType(phoneNumber)
            if (mobileOrFixedLineType.toString() == "MOBILE" || mobileOrFixedLineType.toString() == "FIXED_LINE_OR_MOBILE") {
                textView.visibility = View.INVISIBLE
                id.error = null
            } else {
                id.requestFocus()
                editText.setSelection(editText.length())
                return true
            }
        } catch (e: NumberParseException) {
            System.err.println("NumberParseException was thrown: $e")
            id.requestFocus()
            return true
        }
    } else {
        id.requestFocus()
        return true
    }
    return false
}

fun disableAppCompatButton(button: AppCompatButton) {
    button.isEnabled = false
    // An alpha of 0.3 dims the disabled button, and enableAppCompatButton restores it to 1.0.
    button.alpha = 0.3f
}

fun enableAppCompatButton(button: AppCompatButton) {
    button.isEnabled = true
    button.alpha = 1.0f
}

/**
 * This swaps the background drawable and leaves alpha alone, so it should not be mixed with the
 * alpha-based pair without resetting alpha.
 */
fun buttonActiveState(button: AppCompatButton, context: Context) {
    button.isEnabled = true
    button.background = ContextCompat.getDrawable(context, R.drawable.button_gradient_background)
}

fun buttonDeactiveState(button: AppCompatButton, context: Context) {
    button.isEnabled = false
    button.background = ContextCompat.getDrawable(context, R.drawable.button_normal_background)
}

fun AppCompatActivity.hideKeyBoard() {
    // If no view has focus, nothing is hidden, because hideSoftInputFromWindow needs that view's
    // window token.
    val currentFocusedView = this.currentFocus
    if (currentFocusedView != null) {
        val inputMethodManager =
            this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(currentFocusedView.windowToken, 0)
    }
}

@JvmName("hideKeyBoardOf")
fun hideKeyBoard(activity: AppCompatActivity) = activity.hideKeyBoard()


/**
 * This works through the Activity passed in and not through the Fragment receiver, so the caller
 * must pass the hosting activity.
 */
fun Fragment.hideFragmentKeyBoard(context: Activity) {
    val currentFocusedView = context.currentFocus
    if (currentFocusedView != null) {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(currentFocusedView.windowToken, 0)
    }
}


/**
 * Forwards the drawable resource id unchanged to the view.
 */
fun setImageResource(imageView: ImageView, drawable: Int) {
    imageView.setImageResource(drawable)
}

/** Imported under another name (setImageResourceExt), since ImageView's own member hides it. */
@JvmName("setImageResourceOn")
fun ImageView.setImageResource(drawable: Int) = com.dallatia.extentions.setImageResource(this, drawable)
