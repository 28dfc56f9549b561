package com.dallatia

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLStreamHandler

/**
 * Facebook's Graph host for a test: the SDK asks it over HttpURLConnection, which can't reach it from
 * here. Requests to graph.facebook.com get [me] for /me, [friends] for /me/friends and an empty object
 * otherwise; every other https address goes out as before. Installed once per JVM (each test class runs in its own).
 */
object FacebookGraph {
    @Volatile private var me = "{}"
    @Volatile private var friends = """{"data":[]}"""
    private var installed = false

    fun answerMe(json: String) {
        me = json
        install()
    }

    /** The signed-in Facebook user's friends, as Facebook id to name. */
    fun answerFriends(vararg idToName: Pair<String, String>) {
        friends = """{"data":[${idToName.joinToString(",") { """{"id":"${it.first}","name":"${it.second}"}""" }}]}"""
        install()
    }

    private fun install() {
        if (installed) return
        installed = true
        val plain = URL("https://example.invalid/")
        URL.setURLStreamHandlerFactory { protocol ->
            if (protocol != "https") null else object : URLStreamHandler() {
                override fun openConnection(u: URL) = when {
                    !u.host.startsWith("graph.") -> URL(plain, u.toExternalForm()).openConnection()
                    u.path.endsWith("/me") -> Answer(u, me)
                    u.path.endsWith("/me/friends") -> Answer(u, friends)
                    else -> Answer(u, "{}")
                }
            }
        }
    }

    private class Answer(u: URL, private val body: String) : HttpURLConnection(u) {
        override fun connect() {}
        override fun disconnect() {}
        override fun usingProxy() = false
        override fun getResponseCode() = 200
        override fun getContentType() = "application/json"
        override fun getInputStream(): InputStream = ByteArrayInputStream(body.toByteArray())
        override fun getOutputStream(): OutputStream = OutputStream.nullOutputStream()
    }
}
