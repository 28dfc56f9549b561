package com.dallatia.extentions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dallatia.R
import com.dallatia.app.BaseActivity
import com.dallatia.app.Utils
import com.dallatia.views.SetDrawable
import com.dallatia.views.customview.SimpleCustomSnackbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.BaseTransientBottomBar

/**
 * The activity a context stands for, unwrapping ContextWrappers; null for the application context.
 */
private fun Context?.findActivity(): Activity? {
    var current = this
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}

/**
 * Shows the app's snackbar over the activity behind context. type "success" shows the success icon;
 * "failure", "failed", "private" and anything else the failure icon. Without an activity (the
 * application context) the message goes to the custom toast instead.
 */
fun snackBarBuilder(context: Context?, type: String, message: String?) {
    val activity = context.findActivity()
    if (activity == null) {
        if (context != null) Utils.showCustomToast(context, message.orEmpty(), type == "success")
        return
    }
    val view = activity.findViewById<View>(android.R.id.content) ?: return
    val icon = if (type == "success") R.drawable.ic_order_success else R.drawable.ic_order_failed
    SimpleCustomSnackbar.make(
        view, message, BaseTransientBottomBar.LENGTH_SHORT, null, icon, null,
        ContextCompat.getColor(activity, R.color.black_1)
    )?.show()
}

@JvmName("snackBarBuilderOn")
fun Context?.snackBarBuilder(type: String, message: String?) = snackBarBuilder(this, type, message)

/**
 * A failure message in a snackbar over view (payment errors).
 */
fun addToastMessage(context: Context, message: String?, view: View) {
    SimpleCustomSnackbar.make(
        view, message, BaseTransientBottomBar.LENGTH_SHORT, null, R.drawable.ic_order_failed, null,
        ContextCompat.getColor(context, R.color.black_1)
    )?.show()
}

@JvmName("addToastMessageOn")
fun Context.addToastMessage(message: String?, view: View) = addToastMessage(this, message, view)

fun setTextView(textView: TextView, text: String?) {
    textView.text = text
}

@JvmName("setTextViewOn")
fun TextView.setTextView(text: String?) = setTextView(this, text)

/**
 * "hello world" -> "Hello World"; null gives "".
 */
fun capitalizeWords(text: String?): String = if (text == null) "" else Utils().capitalizeEveryWord(text)

@JvmName("capitalizeWordsOn")
fun String?.capitalizeWords(): String = capitalizeWords(this)

/**
 * Loads imageUrl as a circle; an empty URL, or one that fails, shows the initials of userName.
 */
fun loadUserProfileImage(imageView: ImageView, context: Context, imageUrl: String?, userName: String?) {
    val initials = SetDrawable(context, userName).setDrawableForProfile(userName)
    if (imageUrl.isNullOrEmpty()) {
        imageView.setImageDrawable(initials)
    } else {
        Glide.with(context).load(imageUrl)
            .apply(RequestOptions.circleCropTransform().placeholder(initials).error(initials))
            .into(imageView)
    }
}

@JvmName("loadUserProfileImageOn")
fun ImageView.loadUserProfileImage(context: Context, imageUrl: String?, userName: String?) =
    loadUserProfileImage(this, context, imageUrl, userName)

/**
 * Replaces the content of containerId with fragment, keeping the change on the back stack under tag.
 */
fun replaceFragment(activity: AppCompatActivity, containerId: Int, fragment: Fragment, tag: String?) {
    activity.supportFragmentManager.beginTransaction()
        .replace(containerId, fragment, tag)
        .addToBackStack(tag)
        .commitAllowingStateLoss()
}

@JvmName("replaceFragmentOn")
fun AppCompatActivity.replaceFragment(containerId: Int, fragment: Fragment, tag: String?) =
    replaceFragment(this, containerId, fragment, tag)

/**
 * Tells the user that a title (or, with isLive, a live stream) can no longer be opened.
 */
fun showContentNotAvailableDialog(activity: BaseActivity, isLive: Boolean) {
    if (activity.isFinishing) return
    MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme)
        .setMessage(if (isLive) R.string.live_not__available_msg else R.string.sho_not__available_msg)
        .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
        .show()
}

@JvmName("showContentNotAvailableDialogOn")
fun BaseActivity.showContentNotAvailableDialog(isLive: Boolean) = showContentNotAvailableDialog(this, isLive)
