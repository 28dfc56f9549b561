package com.dallatia.home

import com.dallatia.TestBackend
import java.util.concurrent.atomic.AtomicInteger

/** A fresh user signed in through the app's own calls; returns the phone number. */
object SignedIn {
    private val serial = AtomicInteger()

    fun user(): String {
        TestBackend.backend
        val phone = "8" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0') + serial.incrementAndGet() % 10
        TestBackend.signIn(phone)
        return phone
    }
}
