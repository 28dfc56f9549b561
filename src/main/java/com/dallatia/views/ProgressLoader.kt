/*
 * A non-cancelable Dialog that shows the progress_loader layout on a transparent window once
 * showProgress is called, printing and swallowing any exception raised during setup; the caller
 * must dismiss it.
 */
package com.dallatia.views

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import com.dallatia.R

class ProgressLoader(context: Context) : Dialog(context) {

    fun showProgress() {

        try {
            val view = LayoutInflater.from(context).inflate(R.layout.progress_loader, null)

            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)

            setContentView(view)
            show()

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("t", Unit.toString())

        }

    }
}
