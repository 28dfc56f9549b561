// Stand-in for Firebase Analytics' Kotlin entry point (firebase-analytics is not served here).
package com.google.firebase.analytics

import com.google.firebase.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance()
