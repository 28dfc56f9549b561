/*
 * Checks what sign-in stores through DatabaseHelper, how the RestClient services answer once the
 * access token is expired or the sessions are revoked, and which download rows the offline queue
 * returns. Every test begins with the stored user deleted.
 */
package com.dallatia.data

import com.dallatia.TestBackend
import com.dallatia.app.AppController
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.OfflineDownload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Room through DatabaseHelper, and RestClient with SessionRequestInterceptor against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SessionAndStorageTest {
    private val backend = TestBackend.backend
    private val services get() = AppController.getRestClient()!!.calneNexServices

    @Before
    fun clean() {
        DatabaseHelper().deleteUserDetailsFromDb()
    }

    @Test
    fun signedInUserIsStoredWithTokenAndRefreshedOnceOn401() {
        val phone = TestBackend.freshPhone()
        TestBackend.signIn(phone)
        val first = DatabaseHelper().getUserAccessToken()
        assertTrue(DatabaseHelper().getLoggedInStatus())
        assertTrue(!first.isNullOrEmpty())

        // With the token expired, the profile call still returns 200 and the stored token differs
        // from the first, so the call went through with a new token.
        backend.expireAccessTokens(phone)
        val profile = services.getProfileDetails().execute()

        assertEquals(200, profile.code())
        assertNotEquals(first, DatabaseHelper().getUserAccessToken())
    }

    @Test
    fun refusedRefreshBlanksTheToken() {
        val phone = TestBackend.freshPhone()
        TestBackend.signIn(phone)
        backend.revokeSessions(phone)

        // With the sessions revoked, the call ends with 401 and the stored token is left as an
        // empty string.
        assertEquals(401, services.getProfileDetails().execute().code())
        assertEquals("", DatabaseHelper().getUserAccessToken())
    }

    @Test
    fun downloadQueueHoldsQueuedAndPausedRowsOnly() {
        fun row(id: String, status: Int) = OfflineDownload(id, "u1", "Title $id", 1, "slug-$id", null, status, 0, "",
            "", 1, 0L, "", 0L, "", "", "", 0, false, "slug-$id")
        // Rows a, b, c and d get statuses 0, 1, 4 and 2; the test expects the queue to return only
        // the rows with status 0 and 4.
        listOf(row("a", 0), row("b", 1), row("c", 4), row("d", 2)).forEach { DatabaseHelper().storeOfflineData(it) }

        assertEquals(setOf("a", "c"), DatabaseHelper().getDownloadDataInQueue().map { it.id }.toSet())
        // Setting a to status 2 takes it out of the queue, leaving c.
        DatabaseHelper().storeOfflineDataStatus("a", 2)
        assertEquals(listOf("c"), DatabaseHelper().getDownloadDataInQueue().map { it.id })
    }
}
