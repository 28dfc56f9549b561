package com.dallatia.shell

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Base64
import android.view.View
import androidx.work.impl.WorkManagerImpl
import com.dallatia.R
import com.dallatia.TestBackend
import com.dallatia.app.AppController
import com.dallatia.database.DatabaseHelper
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.me.view.AppSettings
import com.dallatia.views.customview.SwitchButton
import com.dallatia.workmanagers.NetworkChangeWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The work the app hands to WorkManager runs once the network is there, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class WorkersTest {
    @Before
    fun backend() {
        TestBackend.backend
        // A device names the app's main process after its package; Robolectric (SDK 28+) leaves the name out,
        // so WorkManager took itself for a secondary process at the app's start and runs nothing: name it and
        // start WorkManager again, as the next process start would, with the app's own configuration.
        val app = RuntimeEnvironment.getApplication() as AppController
        app.applicationInfo.processName = app.packageName
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))
    }

    /**
     * WorkManager keeps its instances in statics, which outlive the test's app: the next test's app start would
     * hand its work to this test's instance, on this test's database. Forget both, so the next app starts its own.
     */
    @After
    fun forgetWorkManager() {
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /** The device's network comes up: each registered network callback hears it, as WorkManager's constraint does. */
    private fun networkUp() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).networkCallbacks.toList().forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, caps) }
    }

    @Test
    fun networkWorkerStoresTheGeoKeyAndCurrencyThatRequestsThenCarry() {
        TestBackend.signIn()
        val services = AppController.getRestClient()!!.calneNexServices
        services.updateUserProfileDetails(mapOf("iso" to "US")).execute()
        TestBackend.waitFor { networkUp(); NetworkChangeWorker.geoLocationAfterDecoded == "USD" }
        val geo = String(Base64.decode(NetworkChangeWorker.geoRestrictionKey, Base64.DEFAULT))
        assertTrue(geo, geo.contains("\"ip\":\"${AppController.ip}\"") && geo.contains("\"country_code\":\"US\""))
        val sent = services.getBundleConfigurationDetails().execute().raw().request.header("x-bearer-token")
        assertEquals(NetworkChangeWorker.geoRestrictionKey, sent)
    }

    @Test
    fun settingsSwitchIsSentByTheWorkerAndStored() {
        TestBackend.signIn()
        val dashboard = Robolectric.buildActivity(DashboardBaseView::class.java).setup().get()
        dashboard.openDrawer()
        dashboard.findViewById<View>(R.id.rl_settings).performClick()
        var push: SwitchButton? = null
        TestBackend.waitFor(stepMs = 100) {
            push = dashboard.supportFragmentManager.fragments.filterIsInstance<AppSettings>().firstOrNull()?.view?.findViewById(R.id.sw_push)
            push?.isChecked == true
        }
        TestBackend.waitFor(stepMs = 300) { true } // the switches listen from onFragmentCreated on, 250 ms later
        push!!.performClick()
        TestBackend.waitFor { networkUp(); DatabaseHelper().currentUserDetails!!.pushNotification == 0 }
    }
}
