/*
 * Wraps Android logging under one mutable tag, which starts as "Class:::" and is replaced by
 * whatever the two-argument logInfo last received.
 */
package com.dallatia.app

import android.text.TextUtils
import android.util.Log

class Logger {
    private var tag: String
    init {
        this.tag = "Class:::"
    }

    fun logError(e: Exception?) {
        if (e != null && !TextUtils.isEmpty(e.message)) {
            Log.e(this.tag, e.message.toString())
        } else if (e != null) {
            Log.e(this.tag, e.toString(), e)
        } else{
            print("Reached Test")
        }
    }

    fun logInfo(message: String): String {
        Log.i(this.tag, message)
        return message
    }

    fun logInfo(tag: String?, message: String) {
        // A null tag becomes the string "null" here and is then used by later calls.
        this.tag = tag.toString()
        Log.i(tag, message)
    }

    fun logErrorThrowable(msg: String, th: Throwable) {
        Log.e(this.tag, msg, th)
    }
}
