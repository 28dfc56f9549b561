package com.dallatia

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import standin.backend.StandInBackend

/** One stand-in backend for the whole test run, with the app's base URL setting pointed at it. */
object TestBackend {
    val backend: StandInBackend by lazy {
        StandInBackend.start(0).also { System.setProperty("dallatia.baseUrl", it.baseUrl()) }
    }

    /** Runs the main looper until [done] holds: network answers arrive from OkHttp's threads. */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
