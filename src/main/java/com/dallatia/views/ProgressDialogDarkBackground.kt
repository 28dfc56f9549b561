/*
 * A non-cancelable Dialog that, once showProgress is called, inflates a round progress layout on a
 * transparent window and tints its spinner with the app's primary color.
 */
package com.dallatia.views

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.dallatia.R

class ProgressDialogDarkBackground(context: Context) : Dialog(context) {

    fun showProgress() {

        try {
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_progress_round, null)

            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The user cannot dismiss it with back or an outside tap, so the caller must dismiss
            // it.
            setCancelable(false)

            setContentView(view)
            show()
            val progressBar: ProgressBar = view.findViewById(R.id.progress_loading_bar)
            // From API 28 the ColorFilter overload is used, and older versions take the color and
            // the PorterDuff mode directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                progressBar.indeterminateDrawable.setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(context,R.color.colorPrimary), PorterDuff.Mode.SRC_IN))
            } else {
                progressBar.indeterminateDrawable.setColorFilter(ContextCompat.getColor(context,R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("t", Unit.toString())

        }

    }
}
