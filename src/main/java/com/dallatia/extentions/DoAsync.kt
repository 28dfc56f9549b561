/*
 * Runs the given lambda once on an AsyncTask background thread as soon as it is constructed.
 */
package com.dallatia.extentions

import android.os.AsyncTask

class DoAsync(val handler: () -> Unit) : AsyncTask<Void, Void, Void>() {

    init {
        execute()
    }

    override fun doInBackground(vararg params: Void?): Void? {
        handler()
        return null
    }
}
