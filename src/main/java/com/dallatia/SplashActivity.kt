package com.dallatia

import android.content.Intent
import android.os.Bundle
import com.dallatia.app.BaseActivity
import com.dallatia.app.SharedPrefHelper
import com.dallatia.database.DatabaseHelper
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.profile.MultiProfileLoginBaseView

/**
 * The launcher. It shows no screen of its own: the first run opens the walkthrough, a signed-in
 * user with more than one profile picks one through MultiProfileLoginBaseView (which opens the
 * dashboard for the "SplashActivity" invite id), and every other start opens the dashboard.
 */
class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept in SharedPrefHelper's file, which logging out does not clear, so the walkthrough
        // shows once per install.
        val prefHelper = SharedPrefHelper(this)
        val nextIntent = if (!prefHelper.getBoolean(KEY_WALKTHROUGH_SHOWN)) {
            prefHelper.putBoolean(KEY_WALKTHROUGH_SHOWN, true)
            Intent(this, WalkthroughActivity::class.java)
        } else if (DatabaseHelper().loggedInStatus && (DatabaseHelper().currentUserDetails?.profileCout ?: 0) > 1) {
            Intent(this, MultiProfileLoginBaseView::class.java).putExtra("inviteMailId", "SplashActivity")
        } else {
            Intent(this, DashboardBaseView::class.java)
        }
        startActivity(nextIntent)
        finish()
    }

    companion object {
        private const val KEY_WALKTHROUGH_SHOWN = "walkthrough_shown"
    }
}
