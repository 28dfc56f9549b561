// Stand-in for the outside Solsavik analytics SDK (not served by any registry). Nothing in the
// app configures where events go, so tracked events are kept, in order, in a queue that can be
// read back.
package com.solsavik.sdk

import android.content.Context

object SolsavikSDK {
    private var context: Context? = null

    /**
     * Called once by the application at start-up.
     */
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    private val events = mutableListOf<SolsavikEvent>()

    /**
     * Every event tracked so far, oldest first.
     */
    val trackedEvents: List<SolsavikEvent>
        get() = synchronized(events) { events.toList() }

    fun trackEvent(event: SolsavikEvent) {
        synchronized(events) { events.add(event) }
    }
}
