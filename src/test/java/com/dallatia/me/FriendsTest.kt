/*
 * Robolectric tests of the friends screen, opened from the dashboard's drawer. They cover the
 * address-book sync, blocking and unblocking a friend, following a member after an e-mail invite
 * (also after the activity is recreated), and Facebook sync through the SDK's log-in activity.
 * Each test signs in through TestBackend and opens screens with MeFlow. It then checks both the
 * views and what the REST client's getMyFriends now returns. Activities started through
 * MeFlow.launch are destroyed by close after every test, so later tests see none of them.
 */
package com.dallatia.me

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.me.view.friends.FaceBookFriendsList
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.internal.FacebookInitProvider
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import com.dallatia.FacebookGraph
import com.dallatia.TestBackend
import com.dallatia.app.AppController
import com.dallatia.common.view.CommonDialogBottomSheet
import com.dallatia.database.DatabaseHelper
import com.dallatia.me.view.friends.view.DialogBottomSheet
import com.dallatia.me.view.friends.view.EmailInviteBottomSheet
import com.dallatia.me.view.friends.view.FriendsBaseView
import com.dallatia.me.view.friends.view.InviteFriendsFragment
import android.widget.EditText
import android.widget.TextView
import com.dallatia.home.view.DashboardBaseView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver

@RunWith(RobolectricTestRunner::class)
class FriendsTest {
    /**
     * Reads TestBackend.backend before each test so whatever its getter sets up is in place before
     * any screen or REST call runs; the value itself is dropped.
     */
    @Before
    fun backend() {
        TestBackend.backend
    }

    /**
     * Pauses, stops and destroys every activity this test started through MeFlow.launch, then
     * empties MeFlow's list.
     */
    @After
    fun close() = MeFlow.close()

    /** The device's address book: name and number rows, as the contacts provider answers a phone query. */
    private fun deviceContacts(vararg rows: Pair<String, String>) {
        // Registered under ContactsContract.AUTHORITY, this provider answers any contacts query
        // made through the test's ContentResolver in place of the device's address book.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            // Every query gets the same cursor, whatever its uri, projection, selection or order:
            // name, number and a null photo, one row per pair; no pairs give an empty cursor.
            override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
                MatrixCursor(arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER, Phone.PHOTO_URI)).apply {
                    rows.forEach { addRow(arrayOf(it.first, it.second, null)) }
                }
            // The sync only reads, so type lookups and writes do nothing and report null or zero
            // rows changed.
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        })
        // Granting READ_CONTACTS lets the app's permission check pass, so it goes on to query the
        // provider above.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
    }

    /** Signed in, with [contacts] in the address book and no earlier sync: the dashboard and its friends screen's list. */
    private fun friendsList(vararg contacts: Pair<String, String>): Pair<DashboardBaseView, RecyclerView> {
        TestBackend.signIn()
        // Clearing the saved sync status and stored contact details means no earlier sync is on
        // record when the screen opens.
        DatabaseHelper().deleteFriendsSyncStatus()
        DatabaseHelper().deleteContactntDetails()
        // The contacts are registered before the dashboard launches, so the friends screen's first
        // query already sees them.
        deviceContacts(*contacts)
        val dashboard = MeFlow.dashboard()
        val screen = MeFlow.open<FriendsBaseView>(dashboard, R.id.rl_friends_section)
        return dashboard to screen.requireView().findViewById(R.id.rv_myfriends)
    }

    /** Picks the first entry of [row]'s block menu (Block or Unblock) and confirms the sheet tagged [tag]. */
    private fun confirmBlockMenu(dashboard: DashboardBaseView, row: View, tag: String) {
        // Tapping the block icon shows a popup menu that FriendsBaseView holds statically; its
        // first entry is Block or Unblock, depending on the row's state.
        row.findViewById<View>(R.id.iv_block_friend).performClick()
        val menu = FriendsBaseView.getCustomPowerBlockMenu()!!.listView
        // performItemClick is called with the adapter's own view for position 0, as a tap on that
        // entry would be.
        menu.performItemClick(menu.adapter.getView(0, null, menu), 0, 0)
        var sheet: CommonDialogBottomSheet? = null
        // The confirmation sheet is added later, so it is looked up by tag on every pass until its
        // view exists.
        MeFlow.waitFor { sheet = dashboard.supportFragmentManager.findFragmentByTag(tag) as? CommonDialogBottomSheet; sheet?.view != null }
        sheet!!.requireView().findViewById<View>(R.id.btnOk).performClick()
    }

    @Test
    fun contactSyncFollowsMembersThenBlocksAndUnblocksOne() {
        val binaPhone = TestBackend.freshPhone()
        TestBackend.backend.addUser(binaPhone, "Bina")
        // The member's number is written with a country code, a space and a dash after the fifth
        // digit; for example, 9876543210 becomes "+91 98765-43210". The second contact has no
        // account, so only one friend is expected.
        val (dashboard, list) = friendsList("Bina" to "+91 ${binaPhone.take(5)}-${binaPhone.drop(5)}", "Not a member" to "+91 6000000001")
        MeFlow.waitFor { list.adapter!!.itemCount == 1 }
        // Only the member's number is stored, rewritten as "+91" directly followed by the digits,
        // with the space and the dash gone.
        assertEquals(listOf("+91$binaPhone"), DatabaseHelper().getCurrentContactDetails(1, true)!!.map { it.mobilenumber })
        assertTrue(DatabaseHelper().contactSyncStatus)

        // The row's menu offers Block, then Unblock: each confirmed, the stand-in holds it and the row shows it.
        for ((tag, blocked) in listOf("blockfriend" to true, "unblockfriend" to false)) {
            // The row is looked up again on each pass, since the list may bind it anew after the
            // block state changes.
            val row = MeFlow.row(list, 0)
            confirmBlockMenu(dashboard, row, tag)
            // Waits until two things agree: the backend's single friend reports isBlock equal to
            // the expected state, and the row's unfollow label is visible only while blocked.
            // runBlocking is needed because getMyFriends is a suspend call.
            MeFlow.waitFor {
                runBlocking { AppController.getRestClient()!!.calneNexServices.getMyFriends("newest", 1, 10) }.body()!!.response.resData.single().isBlock == blocked &&
                    (row.findViewById<View>(R.id.tv_unfollow_friend).visibility == View.VISIBLE) == blocked
            }
        }
    }

    /** Of two friends, the top row blocked shows its own unfollow label, not the row bound after it. */
    @Test
    fun blockingTheTopOfTwoFriendsMarksThatRow() {
        val phones = listOf(TestBackend.freshPhone(), TestBackend.freshPhone())
        // Each fresh number is registered with the name at the same index, so the first contact
        // and the first name belong together.
        phones.forEachIndexed { i, phone -> TestBackend.backend.addUser(phone, listOf("Bina", "Chitra")[i]) }
        val (dashboard, list) = friendsList("Bina" to "+91 ${phones[0]}", "Chitra" to "+91 ${phones[1]}")
        MeFlow.waitFor { list.adapter!!.itemCount == 2 }
        // Laying out row 1 before blocking row 0 ensures both holders are bound, so an unfollow
        // label wrongly shown on row 1 would be seen.
        MeFlow.row(list, 1)
        confirmBlockMenu(dashboard, MeFlow.row(list, 0), "blockfriend")
        val unfollowShown = { position: Int -> MeFlow.row(list, position).findViewById<View>(R.id.tv_unfollow_friend).visibility == View.VISIBLE }
        MeFlow.waitFor { unfollowShown(0) }
        assertEquals(false, unfollowShown(1))
    }

    /** Signed in, on the dashboard of [controller], an e-mail invite sent to a member's address: the sheet that asks to follow her. */
    private fun inviteAMember(controller: ActivityController<DashboardBaseView>): DialogBottomSheet {
        // The first sign-in creates the member with this unique address, and the second signs in
        // as the user who sends the invite.
        val binaEmail = "bina.${TestBackend.freshPhone()}@example.org"
        TestBackend.signIn(name = "Bina", email = binaEmail)
        TestBackend.signIn()
        // The caller's controller is used so a test can recreate the same activity afterwards.
        val dashboard = MeFlow.launch(controller)
        val friends = MeFlow.open<FriendsBaseView>(dashboard, R.id.rl_friends_section)
        // The invite icon opens InviteFriendsFragment, and its e-mail icon opens the e-mail invite
        // sheet; each is waited for until its view exists.
        friends.requireView().findViewById<View>(R.id.iv_invite).performClick()
        var invite: InviteFriendsFragment? = null
        MeFlow.waitFor { invite = dashboard.supportFragmentManager.fragments.filterIsInstance<InviteFriendsFragment>().firstOrNull(); invite?.view != null }
        invite!!.requireView().findViewById<View>(R.id.iv_email).performClick()
        var sheet: EmailInviteBottomSheet? = null
        MeFlow.waitFor { sheet = dashboard.supportFragmentManager.fragments.filterIsInstance<EmailInviteBottomSheet>().firstOrNull(); sheet?.view != null }
        sheet!!.requireView().findViewById<EditText>(R.id.et_invite_by_email).setText(binaEmail)
        sheet!!.requireView().findViewById<View>(R.id.btn_invite_by_email).performClick()
        var ask: DialogBottomSheet? = null
        // Because the address belongs to a member, a question sheet asking whether to follow her
        // appears; it is returned.
        MeFlow.waitFor { ask = dashboard.supportFragmentManager.fragments.filterIsInstance<DialogBottomSheet>().firstOrNull(); ask?.view != null }
        return ask!!
    }

    @Test
    fun emailInviteOfAMemberAsksThenFollows() {
        val services = AppController.getRestClient()!!.calneNexServices
        val ask = inviteAMember(Robolectric.buildActivity(DashboardBaseView::class.java))
        // The question alone follows nobody: the friends list is still empty before the yes is
        // tapped.
        assertTrue(runBlocking { services.getMyFriends("newest", 1, 10) }.body()!!.response.resData.isEmpty())
        ask.requireView().findViewById<View>(R.id.btnOk).performClick()
        MeFlow.waitFor { runBlocking { services.getMyFriends("newest", 1, 10) }.body()!!.response.resData.map { it.name } == listOf("Bina") }
    }

    /** Turned while the follow question shows: the screen comes back with one question, not one left without its invite sheet, and its yes still follows her. */
    @Test
    fun followQuestionStillFollowsAfterTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(DashboardBaseView::class.java)
        inviteAMember(controller)
        // recreate destroys the activity and builds it again, restoring its fragments from saved
        // state.
        controller.recreate()
        val dashboard = controller.get()
        val ask = TestBackend.shown<DialogBottomSheet>(dashboard, stepMs = 100)
        // Exactly one question sheet must exist after the restore, not the restored one plus a
        // second.
        assertEquals(1, dashboard.supportFragmentManager.fragments.count { it is DialogBottomSheet })
        ask.requireView().findViewById<View>(R.id.btnOk).performClick()
        MeFlow.waitFor { runBlocking { AppController.getRestClient()!!.calneNexServices.getMyFriends("newest", 1, 10) }.body()!!.response.resData.map { it.name } == listOf("Bina") }
    }

    /** Taps Facebook sync on the friends screen and starts the screen it asks for: the SDK's log-in follows. */
    private fun facebookSync(dashboard: DashboardBaseView, friends: FriendsBaseView): Pair<Intent, FaceBookFriendsList> {
        // The sync icon starts FaceBookFriendsList for a result; the shadow records the intent
        // instead of running it.
        friends.requireView().findViewById<View>(R.id.iv_facebook_sync).performClick()
        val sync = shadowOf(dashboard).nextStartedActivityForResult
        assertEquals(FaceBookFriendsList::class.java.name, sync.intent.component?.className)
        // Running the SDK's init provider, as a device's start-up would, initialises the SDK
        // before its log-in is used.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java) // the SDK's own start-up, as a device runs it
        // The sync intent is returned as well, so the dashboard can later receive the result under
        // the same request.
        return sync.intent to MeFlow.launch(Robolectric.buildActivity(FaceBookFriendsList::class.java, sync.intent))
    }

    /** Facebook sync: the log-in's token lets the app read the user's Facebook friends; the members among them are followed. */
    @Test
    fun facebookSyncFollowsTheMembersAmongFacebookFriends() {
        TestBackend.signIn(name = "Bina")
        // The member's profile gets the Facebook id that the friends answer below lists for her,
        // so that Facebook friend maps to this account.
        AppController.getRestClient()!!.calneNexServices.updateUserProfileDetails(mapOf("fb_sync_id" to "fb-bina")).execute()
        FacebookGraph.answerMe("""{"id":"fb-asha","first_name":"Asha"}""")
        // Two Facebook friends are answered, and only one has a matching account, so only one
        // should be followed.
        FacebookGraph.answerFriends("fb-bina" to "Bina", "fb-other" to "Not a member")
        TestBackend.signIn()
        val dashboard = MeFlow.dashboard()
        val friends = MeFlow.open<FriendsBaseView>(dashboard, R.id.rl_friends_section)
        val (syncIntent, facebook) = facebookSync(dashboard, friends)
        val login = shadowOf(facebook).nextStartedActivityForResult
        assertEquals(FacebookActivity::class.java.name, login.intent.component?.className)
        // The SDK's own log-in request is read back, so the token carries the application id and
        // permissions that the request asked for.
        val request = login.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        val token = AccessToken("fb-token", request.applicationId, "fb-asha", request.permissions, null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        // A RESULT_OK carrying a token result is what a finished log-in hands back to the activity
        // that started it.
        shadowOf(facebook).receiveResult(login.intent, Activity.RESULT_OK,
            Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)))
        MeFlow.waitFor { facebook.isFinishing }
        // The sync screen ends with RESULT_FIRST_USER, which is then passed to the dashboard.
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(facebook).resultCode)
        // The dashboard receives that result under its original intent, as the system would
        // deliver it.
        shadowOf(dashboard).receiveResult(syncIntent, shadowOf(facebook).resultCode, shadowOf(facebook).resultIntent)
        val list = friends.requireView().findViewById<RecyclerView>(R.id.rv_myfriends)
        MeFlow.waitFor { list.adapter!!.itemCount == 1 }
        assertEquals("Bina", MeFlow.row(list, 0).findViewById<TextView>(R.id.tv_friend_name).text.toString())
        assertEquals(View.VISIBLE, friends.requireView().findViewById<View>(R.id.iv_sync_facebook_success).visibility)
    }

    /** A cancelled Facebook log-in ends the sync with no token kept. */
    @Test
    fun facebookSyncEndsOnACancelledLogIn() {
        TestBackend.signIn()
        val dashboard = MeFlow.dashboard()
        val (_, facebook) = facebookSync(dashboard, MeFlow.open<FriendsBaseView>(dashboard, R.id.rl_friends_section))
        val login = shadowOf(facebook).nextStartedActivityForResult
        shadowOf(facebook).receiveResult(login.intent, Activity.RESULT_CANCELED, null)
        // No waiting is needed: a cancelled log-in finishes the sync screen at once, and no
        // current access token is left set.
        assertTrue(facebook.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(facebook).resultCode)
        assertEquals(null, AccessToken.getCurrentAccessToken())
    }
}
