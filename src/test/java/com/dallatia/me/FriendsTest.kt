package com.dallatia.me

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.TestBackend
import com.dallatia.app.AppController
import com.dallatia.common.view.CommonDialogBottomSheet
import com.dallatia.database.DatabaseHelper
import com.dallatia.me.view.friends.view.DialogBottomSheet
import com.dallatia.me.view.friends.view.EmailInviteBottomSheet
import com.dallatia.me.view.friends.view.FriendsBaseView
import com.dallatia.me.view.friends.view.InviteFriendsFragment
import android.widget.EditText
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
    @Before
    fun backend() {
        TestBackend.backend
    }

    @After
    fun close() = MeFlow.close()

    /** The device's address book: name and number rows, as the contacts provider answers a phone query. */
    private fun deviceContacts(vararg rows: Pair<String, String>) {
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
                MatrixCursor(arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER, Phone.PHOTO_URI)).apply {
                    rows.forEach { addRow(arrayOf(it.first, it.second, null)) }
                }
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
    }

    @Test
    fun contactSyncFollowsMembersAndBlocksOne() {
        val binaPhone = MeFlow.freshPhone()
        TestBackend.backend.addUser(binaPhone, "Bina")
        MeFlow.signIn()
        DatabaseHelper().deleteFriendsSyncStatus()
        DatabaseHelper().deleteContactntDetails()
        deviceContacts("Bina" to "+91 ${binaPhone.take(5)}-${binaPhone.drop(5)}", "Not a member" to "+91 6000000001")
        val dashboard = MeFlow.dashboard()
        val screen = MeFlow.open<FriendsBaseView>(dashboard, R.id.rl_friends_section)
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rv_myfriends)
        MeFlow.waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("+91$binaPhone"), DatabaseHelper().getCurrentContactDetails(1, true)!!.map { it.mobilenumber })
        assertTrue(DatabaseHelper().contactSyncStatus)

        MeFlow.row(list, 0).findViewById<View>(R.id.iv_block_friend).performClick()
        val menu = FriendsBaseView.getCustomPowerBlockMenu()!!.listView
        menu.performItemClick(menu.adapter.getView(0, null, menu), 0, 0)
        var sheet: CommonDialogBottomSheet? = null
        MeFlow.waitFor { sheet = dashboard.supportFragmentManager.findFragmentByTag("blockfriend") as? CommonDialogBottomSheet; sheet?.view != null }
        sheet!!.requireView().findViewById<View>(R.id.btnOk).performClick()
        MeFlow.waitFor {
            runBlocking { AppController.getRestClient()!!.calneNexServices.getMyFriends("newest", 1, 10) }.body()!!.response.resData.single().isBlock
        }
    }

    @Test
    fun emailInviteOfAMemberAsksThenFollows() {
        val services = AppController.getRestClient()!!.calneNexServices
        MeFlow.signIn("Bina")
        val binaEmail = "bina.${MeFlow.freshPhone()}@example.org"
        services.updateUserProfileDetails(mapOf("email" to binaEmail)).execute()
        MeFlow.signIn()
        val dashboard = MeFlow.dashboard()
        val friends = MeFlow.open<FriendsBaseView>(dashboard, R.id.rl_friends_section)
        friends.requireView().findViewById<View>(R.id.iv_invite).performClick()
        var invite: InviteFriendsFragment? = null
        MeFlow.waitFor { invite = dashboard.supportFragmentManager.fragments.filterIsInstance<InviteFriendsFragment>().firstOrNull(); invite?.view != null }
        invite!!.requireView().findViewById<View>(R.id.iv_email).performClick()
        var sheet: EmailInviteBottomSheet? = null
        MeFlow.waitFor { sheet = dashboard.supportFragmentManager.fragments.filterIsInstance<EmailInviteBottomSheet>().firstOrNull(); sheet?.view != null }
        sheet!!.requireView().findViewById<EditText>(R.id.et_invite_by_email).setText(binaEmail)
        sheet!!.requireView().findViewById<View>(R.id.btn_invite_by_email).performClick()
        var ask: DialogBottomSheet? = null
        MeFlow.waitFor { ask = dashboard.supportFragmentManager.fragments.filterIsInstance<DialogBottomSheet>().firstOrNull(); ask?.view != null }
        assertTrue(runBlocking { services.getMyFriends("newest", 1, 10) }.body()!!.response.resData.isEmpty())
        ask!!.requireView().findViewById<View>(R.id.btnOk).performClick()
        MeFlow.waitFor { runBlocking { services.getMyFriends("newest", 1, 10) }.body()!!.response.resData.map { it.name } == listOf("Bina") }
    }
}
