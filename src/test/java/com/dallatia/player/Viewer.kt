package com.dallatia.player

import com.dallatia.TestBackend
import java.net.HttpURLConnection
import java.net.URL

/** The stand-in backend as a signed-in viewer sees it, outside the app. */
object Viewer {
    /** The backend's answer to a GET as this viewer. */
    fun get(path: String, token: String): String {
        val c = URL(TestBackend.backend.baseUrl() + path).openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer $token")
        return (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
    }
}
