package com.dallatia.shell

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintHelper
import androidx.core.view.GravityCompat
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dallatia.R
import com.dallatia.SplashActivity
import com.dallatia.TestBackend
import com.dallatia.WalkthroughActivity
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.home.view.NotificationFragment
import com.dallatia.reeliesdrama.DallatiaDaramaActivity
import com.dallatia.shodetailpage.view.DetailPageBaseView
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The screens within three touches of the start on a phone of 360 by 740 dp, reached by touch as a finger gives it:
 * on each screen every shown control and text has a size, lies in the window (or in a list or scroll view that reaches it)
 * and is not covered by another control; each touch must reach the control it is aimed at.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class PhoneWalkTest {
    @Test
    fun screensWithinThreeTouchesOfTheStartAreUsable() {
        TestBackend.backend
        val walkthrough = Robolectric.buildActivity(WalkthroughActivity::class.java, start()).setup().get()
        usable(walkthrough.window.decorView)
        touch(walkthrough.findViewById(R.id.login_button))
        val dashboard = dashboard(shadowOf(walkthrough).nextStartedActivity)
        val home = dashboard.window.decorView
        usable(home)

        // The drawer from the profile picture; signed out, its profile row asks for a log-in.
        touch(dashboard.findViewById(R.id.profile_section))
        frames(home) { dashboard.findViewById<DrawerLayout>(R.id.drawer).isDrawerOpen(GravityCompat.START) }
        usable(dashboard.findViewById(R.id.navi_view))
        touch(dashboard.findViewById(R.id.rl_header_profile))
        val login = sheet(dashboard, "add_to_album")
        usable(login.dialog!!.window!!.decorView)
        login.dialog!!.cancel()
        frames(home) { dashboard.supportFragmentManager.findFragmentByTag("add_to_album") == null }

        // The bottom tabs.
        for (tab in listOf("Promos", "Search", "Subscribe", "Home")) {
            touch(all(home).first { it is BottomNavigationItemView && tab in TestBackend.texts(it) })
            frames(home) { true }
            usable(home)
        }

        // Signed in, the next start: the notifications from the bell, and a title of the home feed opens its page.
        TestBackend.signIn()
        val signedIn = dashboard(start())
        val screen = signedIn.window.decorView
        touch(signedIn.findViewById(R.id.iv_notification_bell))
        frames(screen) { signedIn.supportFragmentManager.fragments.any { it is NotificationFragment && it.view != null } }
        usable(signedIn.supportFragmentManager.fragments.first { it is NotificationFragment }.requireView())
        signedIn.onBackPressedDispatcher.onBackPressed()
        frames(screen) { signedIn.supportFragmentManager.fragments.none { it is NotificationFragment } }
        touch(TestBackend.holder(screen) { it.itemView.id == R.id.root_privateholder }.itemView.findViewById(R.id.tv_private_title))
        frames(screen) { signedIn.supportFragmentManager.fragments.any { it is DetailPageBaseView && it.view != null &&
            it.detailPageBaseView.let { it.toolbarMovieTitleName.text.isNotEmpty() && it.progress.visibility == View.GONE } } }
        // The page's later answers (the price buttons, the ratings) are in and laid out.
        TestBackend.settle()
        frames(screen) { true }
        usable(signedIn.supportFragmentManager.fragments.first { it is DetailPageBaseView }.requireView())
        signedIn.onBackPressedDispatcher.onBackPressed()
        frames(screen) { signedIn.supportFragmentManager.fragments.none { it is DetailPageBaseView } }
        touch(TestBackend.holder(screen) { (it.itemView.parent as View).id == R.id.rv_genre_section && "The Quiet Harbour" in TestBackend.texts(it.itemView) }.itemView)
        val drama = Robolectric.buildActivity(DallatiaDaramaActivity::class.java, shadowOf(signedIn).nextStartedActivity).setup().get()
        frames(drama.window.decorView) { true }
        usable(drama.window.decorView)
    }

    /** Launches the app as its host does and returns the screen that the splash starts. */
    private fun start(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        TestBackend.waitFor(15_000) { shadowOf(splash).peekNextStartedActivity() != null }
        return shadowOf(splash).nextStartedActivity
    }

    private fun dashboard(intent: Intent): DashboardBaseView = Robolectric.buildActivity(DashboardBaseView::class.java, intent).setup().get().also {
        TestBackend.waitFor(15_000) { (it.findViewById<RecyclerView>(R.id.rv_shocial)?.adapter?.itemCount ?: 0) > 0 }
    }

    private var screens = 0

    /** Draws frames of [root]'s window, as the screen does while things slide, until [done] and half a second has passed. */
    private fun frames(root: View, done: () -> Boolean) {
        val frame = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        var drawn = 0
        TestBackend.waitFor(stepMs = 20) { root.draw(Canvas(frame)); ++drawn >= 25 && done() }
    }

    private fun sheet(dashboard: DashboardBaseView, tag: String): DialogFragment {
        var sheet: DialogFragment? = null
        TestBackend.waitFor(stepMs = 100) { sheet = dashboard.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?; sheet?.dialog != null }
        frames(sheet!!.dialog!!.window!!.decorView) { true }
        return sheet!!
    }

    private fun name(v: View) = if (v.id > 0) v.resources.getResourceEntryName(v.id) else v.javaClass.simpleName

    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    private fun scrolls(v: View) = v is RecyclerView || v is ScrollView || v is NestedScrollView || v is HorizontalScrollView ||
        v is AbsListView || v is ViewPager || v is androidx.viewpager2.widget.ViewPager2

    private fun inScroller(v: View): Boolean { var p = v.parent; while (p is View) { if (scrolls(p)) return true; p = p.parent }; return false }

    /** The view that a touch at the window point (x, y) reaches: children in reverse drawing order, as ViewGroup dispatches. */
    private fun hit(v: View, x: Int, y: Int): View? {
        val r = Rect()
        if (v.visibility != View.VISIBLE || !v.getGlobalVisibleRect(r) || !r.contains(x, y)) return null
        if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) }.withIndex()
            .sortedWith(compareBy({ it.value.z }, { it.index })).reversed().forEach { hit(it.value, x, y)?.let { h -> return h } }
        return if (v.isClickable) v else null
    }

    private fun related(a: View, b: View): Boolean {
        fun under(v: View, top: View): Boolean { var p: Any? = v; while (p is View) { if (p === top) return true; p = p.parent }; return false }
        return under(a, b) || under(b, a)
    }

    /** Every shown control and text under [root] has a size, lies in the window or a scroll view, and is not covered. */
    private fun usable(root: View) {
        val picture = Bitmap.createBitmap(root.rootView.width, root.rootView.height, Bitmap.Config.ARGB_8888)
        root.rootView.draw(Canvas(picture))
        java.io.File("target/screens").mkdirs()
        java.io.File("target/screens/walk-%02d.png".format(++screens)).outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val window = Rect(0, 0, root.rootView.width, root.rootView.height)
        // A constraint Group or other helper only shows and hides the views it names: it has no size of its own.
        val faults = all(root).filter { it.isShown && it !is ConstraintHelper && (it.isClickable || !(it as? TextView)?.text.isNullOrEmpty()) }.mapNotNull { v ->
            val seen = Rect()
            val visible = v.getGlobalVisibleRect(seen)
            when {
                v.width == 0 || v.height == 0 -> "${name(v)} is ${v.width}x${v.height} px"
                !inScroller(v) && !(visible && window.contains(seen) && seen.width() == v.width && seen.height() == v.height) ->
                    "${name(v)} lies off the screen at $seen"
                v.isClickable && visible -> listOf(2 to 2, 1 to 1, 3 to 1, 1 to 3, 3 to 3)
                    .map { (i, j) -> hit(root.rootView, seen.left + seen.width() * i / 4, seen.top + seen.height() * j / 4) }
                    .takeIf { hits -> hits.none { it != null && related(it, v) } }?.let { "${name(v)} is covered by ${name(it[0] ?: v)}" }
                else -> null
            }
        }
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }

    /** Touches [v] as a finger does, in the middle of its visible part, and checks that the touch clicked it. */
    private fun touch(v: View) {
        val seen = Rect()
        if (inScroller(v)) v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        assertTrue("${name(v)} is not on the screen", v.width > 0 && v.height > 0 && v.getGlobalVisibleRect(seen))
        var clicked = false
        v.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun sendAccessibilityEvent(host: View, eventType: Int) {
                if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) clicked = true
                super.sendAccessibilityEvent(host, eventType)
            }
        }
        val root = v.rootView
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, action, seen.exactCenterX(), seen.exactCenterY(), 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("a touch on ${name(v)} did not reach it", clicked)
    }
}
