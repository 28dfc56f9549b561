package com.dallatia.offline

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.TestBackend
import com.dallatia.app.AppController
import com.dallatia.app.Constants
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.OfflineDownload
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.model.User
import com.dallatia.offlinedownload.OfflineDownloadBottomSheetFragment
import com.dallatia.offlinedownload.services.DownloadServices
import com.dallatia.offlinedownload.view.DownloadsFragment
import com.dallatia.shodetailpage.view.DetailPageBaseView
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Steps the offline tests share: the dashboard, the download sheet of a title, the Downloads list, a stored movie download, the running service. */
object Offline {
    fun dashboard(): DashboardBaseView = Robolectric.buildActivity(DashboardBaseView::class.java).setup().get()

    /** Opens [slug]'s detail page, taps Download once the page is [ready] and returns the quality sheet. */
    fun downloadSheet(dashboard: DashboardBaseView, slug: String, ready: (Fragment) -> Boolean): OfflineDownloadBottomSheetFragment {
        dashboard.onItemClicked(DetailPageBaseView.newInstance(slug)!!)
        TestBackend.waitFor(stepMs = 200) { dashboard.supportFragmentManager.fragments.any { it is DetailPageBaseView } }
        val detail = dashboard.supportFragmentManager.fragments.first { it is DetailPageBaseView }
        TestBackend.waitFor(stepMs = 200) { detail.view?.findViewById<View>(R.id.iv_sho_downloads)?.let { it.isShown && it.alpha == 1f } == true && ready(detail) }
        detail.requireView().findViewById<View>(R.id.iv_sho_downloads).performClick()
        TestBackend.waitFor(stepMs = 200) { dashboard.supportFragmentManager.fragments.any { it is OfflineDownloadBottomSheetFragment } }
        val sheet = dashboard.supportFragmentManager.fragments.filterIsInstance<OfflineDownloadBottomSheetFragment>().first()
        TestBackend.waitFor(stepMs = 200) { (sheet.view?.findViewById<RecyclerView>(R.id.rv_offlinedownloads)?.childCount ?: 0) > 0 }
        return sheet
    }

    /**
     * A series page whose season is chosen, which makes the page's download slug the season's: the [downloadSheet] step for a series.
     * The chosen season's id alone is no sign, as every page shares it and the previous case's page already set it.
     */
    fun seasonChosen(page: Fragment) = (page as DetailPageBaseView).downloadSlug != page.requireArguments().getString(Constants.INTENT_KEY_SLUG)

    /** The drawer's Downloads, once its list shows. */
    fun downloads(dashboard: DashboardBaseView): View {
        dashboard.findViewById<View>(R.id.rl_downloads_section).performClick()
        TestBackend.waitFor(stepMs = 200) { dashboard.supportFragmentManager.fragments.any { it is DownloadsFragment && it.view != null } }
        return dashboard.supportFragmentManager.fragments.first { it is DownloadsFragment }.requireView()
    }

    /** The system lists DownloadServices as running, which is what sends a delete on the screens to it. */
    fun listServiceAsRunning() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setServices(listOf(ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, DownloadServices::class.java) }))
    }

    /** Waits for the app to start DownloadServices, which some screens do only once an answer is in, and returns the start. */
    fun startedService(): Intent {
        var intent: Intent? = null
        TestBackend.waitFor(stepMs = 200) { intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService; intent != null }
        assertEquals(DownloadServices::class.java.name, intent!!.component!!.className)
        return intent!!
    }

    /** The Quiet Harbour stored as the detail page stores a movie download: its folder, key and the backend's signed link. */
    fun storedMovie(user: User, status: Int): OfflineDownload {
        val signed = AppController.getRestClient()!!.calneNexServices
            .getOfflineDownloadableLink("t-harbour", 1, 2, 1, null).execute().body()!!.response.signedKey
        val folder = File(RuntimeEnvironment.getApplication().filesDir, "harbour").apply { mkdirs() }
        return OfflineDownload("t-harbour", user.userId, "The Quiet Harbour", 1, "the-quiet-harbour", folder.path, status, 0,
            "calnenex_the-quiet-harbour_gskey_" + user.userId, signed, 1, 0, "", 0, "", "", "", 0, false, "the-quiet-harbour")
            .also { DatabaseHelper().storeOfflineData(it) }
    }
}
