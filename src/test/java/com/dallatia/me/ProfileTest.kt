/*
 * Runs the profile screens through Robolectric against TestBackend. The tests cover editing name,
 * email, gender and phone number, the plan section, switching profiles, adding a profile and
 * opening a PIN-locked one. Each test signs in through TestBackend, then either opens a screen
 * from the dashboard with MeFlow.open or starts at the splash. It taps views by id and polls with
 * MeFlow.waitFor until the screen or the local DatabaseHelper record has changed. Most tests also
 * check the result by calling the REST services directly, so they pass only when the change
 * reached the backend and not just the screen.
 */
package com.dallatia.me

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.TestBackend
import com.dallatia.app.AppController
import com.dallatia.database.DatabaseHelper
import com.dallatia.profile.view.MultiProfileBaseView
import com.dallatia.profile.view.ProfileBaseView
import com.dallatia.SplashActivity
import com.dallatia.app.SharedPrefHelper
import com.dallatia.account.Account
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.profile.MultiProfileLoginBaseView
import com.dallatia.profile.view.AddMultiProfileBaseView
import com.dallatia.profile.view.PasswordBaseView
import com.dallatia.profile.view.PhoneVerifyView
import com.google.firebase.auth.PhoneAuthProvider
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * This is a getter, not a stored value, so the rest client is looked up from AppController on
     * every use, including after a sign-in partway through a test.
     */
    private val services get() = AppController.getRestClient()!!.calneNexServices

    @Before
    fun backend() {
        // The value is thrown away: the read only ensures the backend is reached before each test
        // body runs.
        TestBackend.backend
    }

    @After
    fun close() = MeFlow.close()

    @Test
    fun editProfileSavesNameAndEmail() {
        TestBackend.signIn()
        val dashboard = MeFlow.dashboard()
        val screen = MeFlow.open<ProfileBaseView>(dashboard, R.id.rl_header_profile)
        val name = screen.requireView().findViewById<EditText>(R.id.edit_firstname)
        // Waits until the loaded name shows, so the edits go into a form that is already filled.
        MeFlow.waitFor { name.text.toString() == "Asha" }
        name.setText("Ashalata")
        screen.requireView().findViewById<EditText>(R.id.edit_email).setText("asha@example.org")
        screen.requireView().findViewById<android.view.View>(R.id.save_profile).performClick()
        // The local record updates asynchronously, so the backend is read only after that record
        // holds the new name.
        MeFlow.waitFor { DatabaseHelper().currentUserDetails!!.firstName == "Ashalata" }
        val stored = services.getProfileDetails().execute().body()!!.response.currentUser
        assertEquals("Ashalata", stored.firstName)
        assertEquals("asha@example.org", stored.email)
    }

    /** The gender sheet confirmed without a pick keeps the saved gender, on screen and in the save. */
    @Test
    fun genderSheetConfirmedWithoutAPickKeepsTheSavedGender() {
        TestBackend.signIn()
        // Saves gender code 1 on the backend and stores the returned user, marked logged in, as
        // the local record, so the screen opens with a gender already saved.
        DatabaseHelper().storeLoginUserDetails(services.updateUserProfileDetails(mapOf("gender" to "1")).execute().body()!!.userDetails!!.apply { loginstatus = true })
        val dashboard = MeFlow.dashboard()
        val view = MeFlow.open<ProfileBaseView>(dashboard, R.id.rl_header_profile).requireView()
        val gender = view.findViewById<EditText>(R.id.edit_gender)
        // Gender code 1 is shown as "Male".
        MeFlow.waitFor { gender.text.toString() == "Male" }
        view.findViewById<View>(R.id.tv_edit_gender).performClick()
        // Confirms the sheet without picking any option.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.gender_ok).performClick()
        assertEquals("Male", gender.text.toString())
        view.findViewById<EditText>(R.id.edit_firstname).setText("Ashalata")
        view.findViewById<View>(R.id.save_profile).performClick()
        MeFlow.waitFor { DatabaseHelper().currentUserDetails!!.firstName == "Ashalata" }
        // A save that changed only the name leaves gender code 1 in place.
        assertEquals(1, DatabaseHelper().currentUserDetails!!.gender)
    }

    /** Others picked in the gender sheet shows on the field, is saved as code 3 and shows again on the next visit. */
    @Test
    fun genderSheetShowsAndKeepsOthers() {
        TestBackend.signIn()
        val view = MeFlow.open<ProfileBaseView>(MeFlow.dashboard(), R.id.rl_header_profile).requireView()
        MeFlow.waitFor { view.findViewById<EditText>(R.id.edit_firstname).text.toString() == "Asha" }
        view.findViewById<View>(R.id.tv_edit_gender).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.gender_others).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.gender_ok).performClick()
        assertEquals("Other", view.findViewById<EditText>(R.id.edit_gender).text.toString())
        view.findViewById<View>(R.id.save_profile).performClick()
        // Choosing Others stores gender code 3.
        MeFlow.waitFor { DatabaseHelper().currentUserDetails!!.gender == 3 }
        // Opening the screen a second time must read code 3 back and show "Other" again.
        val again = MeFlow.open<ProfileBaseView>(MeFlow.dashboard(), R.id.rl_header_profile).requireView()
        MeFlow.waitFor { again.findViewById<EditText>(R.id.edit_gender).text.toString() == "Other" }
    }

    /** A user with no plan sees no plan section; its price, filled from the plan answer, stays hidden. */
    @Test
    fun userWithNoPlanSeesNoPlanSection() {
        TestBackend.signIn()
        val dashboard = MeFlow.dashboard()
        val view = MeFlow.open<ProfileBaseView>(dashboard, R.id.rl_header_profile).requireView()
        val price = view.findViewById<TextView>(R.id.tv_price)
        // The price text is filled from the plan answer, so waiting for it ensures that answer has
        // arrived before visibility is checked.
        MeFlow.waitFor { price.text.isNotEmpty() }
        // isShown is false when the view or any of its ancestors is not visible, so hiding the
        // section is enough to hide the price.
        assertFalse(view.findViewById<View>(R.id.suscription_section).isShown)
        assertFalse(view.findViewById<View>(R.id.tv_current_plan).isShown)
        assertFalse(price.isShown)
    }

    @Test
    fun choosingAnotherProfileSwitchesTheProfileRequestsUse() {
        val phone = TestBackend.signIn().phone!!
        // addProfile returns the new profile's id, which is compared below with the profile now in
        // use.
        val kids = TestBackend.backend.addProfile(phone, "Kids")
        // A watch-later entry is added while the first profile is current, so the Kids profile
        // should not see it.
        services.watchLater(hashMapOf("master_details_id" to "coastline")).execute()
        val dashboard = MeFlow.dashboard()
        val screen = MeFlow.open<MultiProfileBaseView>(dashboard, R.id.multi_profile_view)
        val grid = screen.requireView().findViewById<RecyclerView>(R.id.rv_streaming)
        MeFlow.waitFor { grid.adapter!!.itemCount == 2 }
        // Kids is at row 1, after the account's own profile.
        MeFlow.row(grid, 1).performClick()
        assertEquals(kids, DatabaseHelper().currentUserDetails!!.defaultProfile.id)
        // The switch is checked by a request as well: the watch-later list read now has no
        // entries, so requests carry the new profile.
        assertEquals(0, services.getWatchLater("1").execute().body()!!.response.total)
    }

    /** A user with more than one profile starts on the profile chooser (the walkthrough already seen). */
    private fun chooserAtStart(): MultiProfileLoginBaseView {
        // Marks the walkthrough as seen so that the splash goes straight to the chooser.
        SharedPrefHelper(RuntimeEnvironment.getApplication()).putBoolean("walkthrough_shown", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash's next activity must be the chooser, and its captured intent is used to
        // launch it so that any extras carry over.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MultiProfileLoginBaseView::class.java.name, next.component?.className)
        return MeFlow.launch(Robolectric.buildActivity(MultiProfileLoginBaseView::class.java, next))
    }

    /**
     * The grid is looked up again on every call, from the first MultiProfileBaseView the chooser
     * holds. first() throws if that fragment is not attached yet.
     */
    private fun grid(chooser: MultiProfileLoginBaseView): RecyclerView =
        chooser.supportFragmentManager.fragments.filterIsInstance<MultiProfileBaseView>().first()
            .requireView().findViewById(R.id.rv_streaming)

    @Test
    fun pinLockedProfileOpensOnlyWithItsPin() {
        val phone = TestBackend.signIn().phone!!
        val body = JsonObject().apply {
            addProperty("first_name", "Private")
            addProperty("is_pin_lock_enable", true)
            addProperty("PIN", 4821)
        }
        // The locked profile is created with PIN 4821 by calling the service directly, not through
        // the UI.
        val locked = services.createMultiProfileDetails(body).execute().body()!!.response.id!!
        // Signs in again with the same phone without registering, so the chooser starts for an
        // account that now has two profiles.
        TestBackend.signIn(phone, register = false)
        val chooser = chooserAtStart()
        // Two profiles give three rows: the extra row is the one addProfileFromTheChooser taps at
        // row 2 to add a profile.
        MeFlow.waitFor { grid(chooser).adapter?.itemCount == 3 }
        MeFlow.row(grid(chooser), 1).performClick()
        var pinScreen: PasswordBaseView? = null
        // Polls for the PIN fragment and its view, keeping the fragment found on the same pass.
        MeFlow.waitFor { pinScreen = chooser.supportFragmentManager.fragments.filterIsInstance<PasswordBaseView>().firstOrNull(); pinScreen?.view != null }
        val pin = pinScreen!!.requireView().findViewById<EditText>(R.id.edit_otp)
        // A wrong PIN: once the queue settles, no activity has started and the current profile has
        // not changed.
        pin.setText("1111")
        MeFlow.settle()
        assertNull(shadowOf(chooser).nextStartedActivity)
        assertNotEquals(locked, DatabaseHelper().currentUserDetails!!.defaultProfile.id)
        // The right PIN is set with no confirm tap, so the dashboard starts from the text change
        // alone.
        pin.setText("4821")
        var started: android.content.Intent? = null
        MeFlow.waitFor { started = shadowOf(chooser).nextStartedActivity; started != null }
        assertEquals(DashboardBaseView::class.java.name, started!!.component?.className)
        assertEquals(locked, DatabaseHelper().currentUserDetails!!.defaultProfile.id)
    }

    @Test
    fun addProfileFromTheChooser() {
        val phone = TestBackend.signIn().phone!!
        TestBackend.backend.addProfile(phone, "Kids")
        TestBackend.signIn(phone, register = false)
        val chooser = chooserAtStart()
        MeFlow.waitFor { grid(chooser).adapter?.itemCount == 3 }
        // Row 2 comes after both profiles, so it is the add-profile row.
        MeFlow.row(grid(chooser), 2).performClick()
        var add: AddMultiProfileBaseView? = null
        MeFlow.waitFor { add = chooser.supportFragmentManager.fragments.filterIsInstance<AddMultiProfileBaseView>().firstOrNull(); add?.view != null }
        add!!.requireView().findViewById<EditText>(R.id.add_user_name).setText("Ravi")
        add!!.requireView().findViewById<android.view.View>(R.id.ll_confirm).performClick()
        // Four rows: three profiles plus the add row.
        MeFlow.waitFor { grid(chooser).adapter?.itemCount == 4 }
        // The backend lists the names in the order the profiles were created.
        assertEquals(listOf("Asha", "Kids", "Ravi"), services.showMultiProfile().execute().body()!!.response.resData.map { it.firstName })
    }

    @Test
    fun newPhoneNumberIsVerifiedBeforeItIsSaved() {
        val phone = TestBackend.signIn().phone!!
        val dashboard = MeFlow.dashboard()
        val screen = MeFlow.open<ProfileBaseView>(dashboard, R.id.rl_header_profile)
        MeFlow.waitFor { screen.requireView().findViewById<EditText>(R.id.edit_firstname).text.toString() == "Asha" }
        val newPhone = TestBackend.freshPhone()
        screen.requireView().findViewById<EditText>(R.id.edit_mobile_no).setText(newPhone)
        // Tapping verify does not save the number; it starts PhoneVerifyView, which is checked
        // below.
        screen.requireView().findViewById<android.view.View>(R.id.tv_verify).performClick()
        var verify: android.content.Intent? = null
        MeFlow.waitFor { verify = shadowOf(dashboard).nextStartedActivity; verify != null }
        assertEquals(PhoneVerifyView::class.java.name, verify!!.component?.className)
        // The verify screen is launched from the captured intent so that its extras, including
        // dial_code, reach it.
        val phoneScreen = MeFlow.launch(Robolectric.buildActivity(PhoneVerifyView::class.java, verify))
        Account.codeSent(phoneScreen)
        // The code is read from PhoneAuthProvider for the number written as the dial code, a dash,
        // then the new phone.
        phoneScreen.findViewById<EditText>(R.id.new_edit_otp).setText(PhoneAuthProvider.codeSentTo(verify!!.getStringExtra("dial_code") + "-" + newPhone))
        phoneScreen.findViewById<android.view.View>(R.id.button_verify_otp).performClick()
        // The verify screen finishing marks the end of the flow, and only then are the stored
        // numbers read.
        MeFlow.waitFor { phoneScreen.isFinishing }
        assertEquals(newPhone, services.getProfileDetails().execute().body()!!.response.currentUser.phoneNumber)
        assertEquals(newPhone, DatabaseHelper().currentUserDetails!!.phone)
        // The old number is sent to the login request, which must answer 203, the same code the
        // delete-account test expects once the account is gone.
        assertEquals(203, services.loginViaPhone(hashMapOf("phone" to phone, "is_phone_verified" to "0")).execute().code())
    }
}
