package com.dallatia.player

import android.content.Intent
import android.view.View
import com.dallatia.R
import com.dallatia.TestBackend
import com.dallatia.player.players.PlayerBaseView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * In a JVM of its own: every screen's CastContext.getSharedInstance makes androidx's media router before it fails
 * for want of Play services, and that router outlives the test, while Robolectric clears the platform router under it;
 * a device list opened in a later test of the same class then fails on the cleared one.
 */
@RunWith(RobolectricTestRunner::class)
class CastTest {
    /** The player's cast button lists the cast devices in reach; with none the sheet says so. */
    @Test
    fun castButtonListsCastDevices() {
        TestBackend.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerBaseView::class.java)
            .putExtra("id", "t-harbour").putExtra("slug", "the-quiet-harbour").putExtra("shoType", "1")
        val player = Robolectric.buildActivity(PlayerBaseView::class.java, intent).setup().get()
        player.activityPlayerBinding.playerView.findViewById<View>(R.id.iv_casting).performClick()
        TestBackend.waitFor(5_000) {
            val sheet = player.supportFragmentManager.findFragmentByTag("DeviceListBottomSheet")
            sheet?.view?.findViewById<View>(R.id.empty_layout)?.visibility == View.VISIBLE
        }
    }
}
