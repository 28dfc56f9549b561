/*
 * Shows a short Toast with the message on the given context.
 */
package com.dallatia.views

import android.content.Context
import android.widget.Toast

class CustomToast {
    companion object{
        fun show(context: Context?, msg: String?){
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }
}
