/*
 * Drives three account screens reached from the dashboard: the autoplay switch in settings,
 * signing out another device, and deleting the account. Each test signs in through TestBackend,
 * opens its screen by tapping a dashboard id with MeFlow.open, and polls with MeFlow.waitFor until
 * the screen or list updates. Results are read from app preferences, from TestBackend's device
 * count, or from the next activity started together with a login request.
 */
package com.dallatia.me

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.TestBackend
import com.dallatia.app.AppController
import com.dallatia.SplashActivity
import com.dallatia.database.DatabaseHelper
import com.dallatia.me.view.AppSettings
import com.dallatia.me.view.deleteaccount.DeleteAccount
import com.dallatia.profile.RemoveDialogBottomSheet
import com.dallatia.profile.view.ProfileBaseView
import com.dallatia.me.view.managedevice.ManageDeviceFragment
import com.dallatia.views.customview.SwitchButton
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsDevicesTest {
    @Before
    fun backend() {
        TestBackend.backend
    }

    @After
    fun close() = MeFlow.close()

    @Test
    fun settingsStoreTheAutoplaySwitch() {
        TestBackend.signIn()
        val dashboard = MeFlow.dashboard()
        val screen = MeFlow.open<AppSettings>(dashboard, R.id.rl_settings)
        val autoplay = screen.requireView().findViewById<SwitchButton>(R.id.sw_autoplay)
        // The switch starts on, so the first tap turns it off and sets AUTO_SCROLL_DISABLED to
        // true, and the second tap undoes both.
        MeFlow.waitFor { autoplay.isChecked }
        autoplay.performClick()
        assertEquals(true, AppController.getBooleanPreference("AUTO_SCROLL_DISABLED"))
        autoplay.performClick()
        assertEquals(false, AppController.getBooleanPreference("AUTO_SCROLL_DISABLED"))
    }

    @Test
    fun manageDevicesSignsOutAnotherDevice() {
        val phone = TestBackend.signIn().phone!!
        // Adds a second session for the same phone, so the list holds this device and the TV.
        TestBackend.backend.signInElsewhere(phone, "Living room TV")
        val dashboard = MeFlow.dashboard()
        val screen = MeFlow.open<ManageDeviceFragment>(dashboard, R.id.rl_manage_device)
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rv_device_list)
        MeFlow.waitFor { list.adapter!!.itemCount == 2 }
        // Exactly one row shows a sign-out button, the other device's. single() fails the test if
        // none or both do.
        val other = (0..1).map { MeFlow.row(list, it).findViewById<View>(R.id.button_sign_out) }.single { it.visibility == View.VISIBLE }
        other.performClick()
        MeFlow.waitFor { list.adapter!!.itemCount == 1 }
        // The backend is also left with one device.
        assertEquals(1, TestBackend.backend.deviceCount(phone))
    }

    @Test
    fun deleteAccountFromProfileWipesTheSessionAndRestarts() {
        val phone = TestBackend.signIn().phone!!
        val dashboard = MeFlow.dashboard()
        val profile = MeFlow.open<ProfileBaseView>(dashboard, R.id.rl_header_profile)
        profile.requireView().findViewById<View>(R.id.delete_profile).performClick()
        var screen: DeleteAccount? = null
        MeFlow.waitFor { screen = dashboard.supportFragmentManager.fragments.filterIsInstance<DeleteAccount>().firstOrNull(); screen?.view != null }
        screen!!.requireView().findViewById<View>(R.id.ll_buy).performClick()
        var sheet: RemoveDialogBottomSheet? = null
        // The confirm sheet is found by its tag "deleteaccount" and used only once its view
        // exists.
        MeFlow.waitFor { sheet = dashboard.supportFragmentManager.findFragmentByTag("deleteaccount") as? RemoveDialogBottomSheet; sheet?.view != null }
        sheet!!.requireView().findViewById<View>(R.id.btnOk).performClick()
        var restart: android.content.Intent? = null
        MeFlow.waitFor { restart = shadowOf(dashboard).nextStartedActivity; restart != null }
        // Deleting restarts the app at the splash, leaves no local user, and the old phone now
        // gets 203 from the login request.
        assertEquals(SplashActivity::class.java.name, restart!!.component?.className)
        assertEquals(null, DatabaseHelper().currentUserDetails)
        val check = AppController.getRestClient()!!.calneNexServices
            .loginViaPhone(hashMapOf("phone" to phone, "is_phone_verified" to "0")).execute()
        assertEquals(203, check.code())
    }
}
