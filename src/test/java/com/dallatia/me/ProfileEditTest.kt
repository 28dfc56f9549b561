package com.dallatia.me

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.TestBackend
import com.dallatia.app.AppController
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.profile.MaturityBottomSheet
import com.dallatia.profile.PinBottomSheet
import com.dallatia.profile.RemoveDialogBottomSheet
import com.dallatia.profile.view.EditMultiProfile
import com.dallatia.profile.view.MultiProfileBaseView
import com.dallatia.profile.view.PasswordBaseView
import com.dallatia.profile.view.ProfilePicUploadView
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Edit mode: the profile editor (rename, remove, maturity, picture) and a forgotten PIN, from the drawer's profiles. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditTest {
    private val services get() = AppController.getRestClient()!!.calneNexServices

    @Before
    fun backend() {
        TestBackend.backend
    }

    @After
    fun close() {
        MeFlow.close()
        System.clearProperty(WINDOWS_SHOWN)
    }

    private fun profiles() = services.showMultiProfile().execute().body()!!.response.resData

    /** The drawer's profiles screen once it shows [count] profiles. */
    private fun profilesScreen(dashboard: DashboardBaseView, count: Int): MultiProfileBaseView {
        val screen = MeFlow.open<MultiProfileBaseView>(dashboard, R.id.multi_profile_view)
        MeFlow.waitFor { grid(screen).adapter!!.itemCount == count }
        return screen
    }

    private fun grid(screen: MultiProfileBaseView) = screen.requireView().findViewById<RecyclerView>(R.id.rv_streaming)

    /** Edit mode on the profiles screen, then the editor of the profile at [position], loaded. */
    private fun editor(dashboard: DashboardBaseView, position: Int): EditMultiProfile {
        val screen = profilesScreen(dashboard, 2)
        screen.requireView().findViewById<View>(R.id.ll_confirm).performClick()
        MeFlow.row(grid(screen), position).findViewById<View>(R.id.edit_clik).performClick()
        val editor = TestBackend.shown<EditMultiProfile>(dashboard, stepMs = 100)
        MeFlow.waitFor { editor.requireView().findViewById<EditText>(R.id.user_name).text.toString() == "Kids" }
        return editor
    }

    /** Types the new code (not [before]) the backend sent to [phone], or another if [wrong], into the code sheet and confirms it. */
    private fun enterCode(dashboard: DashboardBaseView, phone: String, before: String?, wrong: Boolean = false): PinBottomSheet {
        val sheet = TestBackend.shown<PinBottomSheet>(dashboard, stepMs = 100)
        MeFlow.waitFor { TestBackend.backend.lastOtp(phone) != before }
        val sent = TestBackend.backend.lastOtp(phone)
        sheet.requireView().findViewById<EditText>(R.id.edit_otp).setText(if (!wrong) sent else if (sent == "000000") "111111" else "000000")
        sheet.requireView().findViewById<View>(R.id.button_verify_otp).performClick()
        return sheet
    }

    @Test
    fun editorRenamesAProfile() {
        val phone = TestBackend.signIn().phone!!
        TestBackend.backend.addProfile(phone, "Kids")
        val dashboard = MeFlow.dashboard()
        val editor = editor(dashboard, 1)
        editor.requireView().findViewById<EditText>(R.id.user_name).setText("Kiddos")
        editor.requireView().findViewById<View>(R.id.ll_confirm).performClick()
        MeFlow.waitFor { profiles().map { it.firstName } == listOf("Asha", "Kiddos") }
    }

    /** The editor of the second profile, its removal confirmed: the code sheet follows. */
    private fun confirmRemoval(dashboard: DashboardBaseView) {
        editor(dashboard, 1).requireView().findViewById<View>(R.id.tv_remove).performClick()
        TestBackend.shown<RemoveDialogBottomSheet>(dashboard, stepMs = 100).requireView().findViewById<View>(R.id.btnOk).performClick()
    }

    /** A new account's second profile, Kids, its removal confirmed in the editor: the code sheet, given the code sent or a [wrong] one. */
    private fun removeKids(wrong: Boolean = false): PinBottomSheet {
        val phone = TestBackend.signIn().phone!!
        TestBackend.backend.addProfile(phone, "Kids")
        val dashboard = MeFlow.dashboard()
        val before = TestBackend.backend.lastOtp(phone)
        TestBackend.snackbarTexts(dashboard) // the snackbar queue starts afresh; the sheet's own show in its window
        confirmRemoval(dashboard)
        return enterCode(dashboard, phone, before, wrong)
    }

    @Test
    fun removingAProfileNeedsTheCodeSentToThePhone() {
        removeKids()
        MeFlow.waitFor { profiles().map { it.firstName } == listOf("Asha") }
    }

    /** A wrong code in the removal's code sheet is called invalid, as the backend answers, not by the reply's status line. */
    @Test
    fun wrongCodeInTheRemovalSheetIsCalledInvalid() {
        val sheet = removeKids(wrong = true)
        MeFlow.waitFor { "Invalid OTP" in TestBackend.texts(sheet.requireDialog().window!!.decorView) }
    }

    /** Turned while the code sheet of a removal shows: the screen comes back without the sheet, whose editor it no longer knows. */
    @Test
    fun codeSheetClosesWhenTheScreenIsRecreated() {
        val phone = TestBackend.signIn().phone!!
        TestBackend.backend.addProfile(phone, "Kids")
        val controller = Robolectric.buildActivity(DashboardBaseView::class.java)
        confirmRemoval(MeFlow.launch(controller))
        TestBackend.shown<PinBottomSheet>(controller.get(), stepMs = 100)
        controller.recreate()
        MeFlow.waitFor { controller.get().supportFragmentManager.fragments.none { it is PinBottomSheet } }
    }

    @Test
    fun maturitySheetSetsTheRatingTheEditorSaves() {
        val phone = TestBackend.signIn().phone!!
        TestBackend.backend.addProfile(phone, "Kids")
        val dashboard = MeFlow.dashboard()
        val editor = editor(dashboard, 1)
        editor.requireView().findViewById<View>(R.id.rating_layer).performClick()
        val sheet = TestBackend.shown<MaturityBottomSheet>(dashboard, stepMs = 100)
        MeFlow.row(sheet.requireView().findViewById(R.id.maturity_recycler_view), 0).performClick()
        sheet.requireView().findViewById<View>(R.id.button_verify_otp).performClick()
        MeFlow.waitFor { editor.requireView().findViewById<TextView>(R.id.maturity_txt).text.toString() == "U" }
        editor.requireView().findViewById<View>(R.id.ll_confirm).performClick()
        MeFlow.waitFor { profiles()[1].maturityRating == 1 }
    }

    /** Rotated while the maturity sheet shows: the screen comes back without the sheet, whose editor it no longer knows. */
    @Test
    fun maturitySheetClosesWhenTheScreenIsRecreated() {
        val phone = TestBackend.signIn().phone!!
        TestBackend.backend.addProfile(phone, "Kids")
        val controller = Robolectric.buildActivity(DashboardBaseView::class.java)
        val editor = editor(MeFlow.launch(controller), 1)
        editor.requireView().findViewById<View>(R.id.rating_layer).performClick()
        TestBackend.shown<MaturityBottomSheet>(controller.get(), stepMs = 100)
        controller.recreate()
        MeFlow.waitFor { controller.get().supportFragmentManager.fragments.none { it is MaturityBottomSheet } }
    }

    /** A ticked rating tapped steps back to the one before it: the sheet ticks only up to the rating it reports. */
    @Test
    fun tickedRatingTappedStepsBackOne() {
        val phone = TestBackend.signIn().phone!!
        TestBackend.backend.addProfile(phone, "Kids")
        val dashboard = MeFlow.dashboard()
        val editor = editor(dashboard, 1)
        editor.requireView().findViewById<View>(R.id.rating_layer).performClick()
        val sheet = TestBackend.shown<MaturityBottomSheet>(dashboard, stepMs = 100)
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.maturity_recycler_view)
        MeFlow.row(list, 2).performClick() // "U/A 13+", ticked: a new profile is rated 18+
        assertEquals(listOf(true, true, false, false), (0..3).map { MeFlow.row(list, it).findViewById<CheckBox>(R.id.iv_select_itemtodelete).isChecked })
        sheet.requireView().findViewById<View>(R.id.button_verify_otp).performClick()
        MeFlow.waitFor { editor.requireView().findViewById<TextView>(R.id.maturity_txt).text.toString() == "U/A 7+" }
    }

    @Test
    fun pictureFromTheGalleryIsUploadedWithTheProfile() {
        val phone = TestBackend.signIn().phone!!
        TestBackend.backend.addProfile(phone, "Kids")
        val photo = File.createTempFile("kids", ".jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        ShadowContentResolver.registerProviderInternal("test.gallery", object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
                MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(photo.path)) }
            override fun getType(uri: Uri): String = "image/jpeg"
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS)
        val dashboard = MeFlow.dashboard()
        val editor = editor(dashboard, 1)
        editor.requireView().findViewById<View>(R.id.edit_select_picture).performClick()
        val picker = TestBackend.shown<ProfilePicUploadView>(dashboard, stepMs = 100)
        picker.requireView().findViewById<View>(R.id.cl_profile).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.select_gallery).performClick()
        val pick = shadowOf(dashboard).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        shadowOf(dashboard).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse("content://test.gallery/images/1")))
        MeFlow.waitFor { dashboard.supportFragmentManager.fragments.none { it is ProfilePicUploadView } }
        editor.requireView().findViewById<View>(R.id.ll_confirm).performClick()
        MeFlow.waitFor { profiles()[1].profilePicture?.size == 1 }
    }

    @Test
    fun forgottenPinAsksForANewOneAfterThePhoneCode() {
        // The new PIN is saved from the start callback of the sheet's Lottie success animation, and Lottie starts an
        // animation only while its view is shown; Robolectric marks its windows shown (window visibility VISIBLE) only
        // when asked to. Without it, the start fired or not depending on when Lottie's background composition load
        // reached the view.
        System.setProperty(WINDOWS_SHOWN, "true")
        val phone = TestBackend.signIn().phone!!
        val body = JsonObject().apply {
            addProperty("first_name", "Kids")
            addProperty("is_pin_lock_enable", true)
            addProperty("PIN", 4821)
        }
        val kids = services.createMultiProfileDetails(body).execute().body()!!.response.id!!
        val dashboard = MeFlow.dashboard()
        MeFlow.row(grid(profilesScreen(dashboard, 2)), 1).performClick()
        val pinScreen = TestBackend.shown<PasswordBaseView>(dashboard, stepMs = 100)
        val before = TestBackend.backend.lastOtp(phone)
        pinScreen.requireView().findViewById<View>(R.id.phone_resend_otp).performClick()
        enterCode(dashboard, phone, before)
        MeFlow.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.success_img) != null }
        val sheet = ShadowDialog.getLatestDialog()
        repeat(2) { // the new PIN, then the same again to confirm it
            sheet.findViewById<EditText>(R.id.edit_otp).setText("1357")
            sheet.findViewById<View>(R.id.button_verify_otp).performClick()
        }
        val pin = JsonObject().apply { addProperty("PIN", "1357") }
        MeFlow.waitFor { services.verifyPin(kids, pin).execute().body()!!.response.resData.pinVerified == true }
    }

    private companion object {
        const val WINDOWS_SHOWN = "robolectric.areWindowsMarkedVisible"
    }
}
