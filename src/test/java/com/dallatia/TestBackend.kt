package com.dallatia

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.app.AppController
import com.dallatia.database.DatabaseHelper
import com.dallatia.model.User
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import standin.backend.LiveSocket
import standin.backend.StandInBackend
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/** One stand-in backend for the whole test run, with the app's address settings pointed at it. */
object TestBackend {
    val backend: StandInBackend by lazy {
        StandInBackend.start(0).also {
            System.setProperty("dallatia.baseUrl", it.baseUrl())
            System.setProperty("dallatia.ipUrl", it.baseUrl() + "?format=json")
            System.setProperty("dallatia.geoUrl", it.baseUrl() + "json")
            System.setProperty("dallatia.googleTokenUrl", it.baseUrl() + "oauth2/v4/token")
            System.setProperty("dallatia.socketUrl", LiveSocket.host.url)
        }
    }

    private val serial = AtomicInteger((System.nanoTime() / 1000 % 100_000).toInt())

    /** A new Indian mobile number in national form, unique in this run. */
    fun freshPhone(): String = "98%08d".format(serial.incrementAndGet())

    /**
     * Runs the main looper until [done] holds: network answers arrive from OkHttp's threads.
     * With [stepMs] the looper's clock moves on by that much each round, for screens that post delayed work.
     */
    fun waitFor(timeoutMs: Long = 20_000, stepMs: Long = 0, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            if (stepMs > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
            else shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /**
     * Waits until the app's calls are answered and their answers handled. An answer still on its way when a test ends would reach
     * the next test's main thread before Robolectric has set that test's app up: a sign-in reloads every dashboard of the class.
     */
    fun settle() {
        val handler = Proxy.getInvocationHandler(AppController.getRestClient()!!.calneNexServices)
        val retrofit = handler.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(handler) as Retrofit
        val calls = (retrofit.callFactory() as OkHttpClient).dispatcher
        waitFor { calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle }
    }

    /**
     * Registers [phone] (unless [register] is false: signed in again), signs it in by phone code through the app's own calls and stores the user
     * as the OTP screen does; with an [email] the profile is complete, as payments need. Returns the stored user.
     */
    fun signIn(phone: String = freshPhone(), name: String = "Asha", email: String? = null, register: Boolean = true): User {
        if (register) backend.addUser(phone, name) else backend
        val services = AppController.getRestClient()!!.calneNexServices
        services.sendMOTP(hashMapOf("phone" to phone)).execute()
        services.verifyMOTP(hashMapOf("phone" to phone, "otp" to backend.lastOtp(phone))).execute()
        val login = services.loginViaPhone(hashMapOf("phone" to phone, "is_phone_verified" to "1",
            "deviceDetail" to "Robolectric", "device_type" to "android")).execute()
        assertEquals(200, login.code())
        var user = login.body()!!.userDetails!!.apply { loginstatus = true }
        DatabaseHelper().deleteUserDetailsFromDb()
        DatabaseHelper().storeLoginUserDetails(user)
        if (email != null) {
            // The update needs the stored token; its answer replaces the stored user.
            user = services.updateUserProfileDetails(mapOf("email" to email)).execute().body()!!.userDetails!!.apply { loginstatus = true }
            DatabaseHelper().storeLoginUserDetails(user)
        }
        return user
    }

    /** Waits until the activity shows a fragment of type T with its view, and returns the newest such. */
    inline fun <reified T : Fragment> shown(activity: FragmentActivity, stepMs: Long = 0): T {
        var found: T? = null
        waitFor(stepMs = stepMs) { found = activity.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull(); found?.view != null }
        return found!!
    }

    /** Every RecyclerView under [v], [v] itself included. */
    fun recyclers(v: View): List<RecyclerView> =
        (if (v is RecyclerView) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { recyclers(v.getChildAt(it)) } else emptyList())

    /** The view holders laid out in every RecyclerView under [v]. */
    fun holders(v: View): List<RecyclerView.ViewHolder> =
        recyclers(v).flatMap { r -> (0 until r.childCount).mapNotNull { r.getChildViewHolder(r.getChildAt(it)) } }

    /**
     * Scrolls every list under [root] by ([dx], [dy]) until a laid-out view holder matches [match], and returns it;
     * with [stepMs] the looper's clock moves on while waiting.
     */
    fun holder(root: View, dx: Int = 0, dy: Int = 400, stepMs: Long = 200, match: (RecyclerView.ViewHolder) -> Boolean): RecyclerView.ViewHolder {
        var found: RecyclerView.ViewHolder? = null
        waitFor(stepMs = stepMs) {
            found = holders(root).firstOrNull(match)
            if (found == null) recyclers(root).forEach { it.scrollBy(dx, dy) }
            found != null
        }
        return found!!
    }

    /**
     * The texts of every snackbar shown in [activity] from now on. Frames move the test clock, so one idle can show a snackbar and
     * hide it again: its texts are read as it is added to the content view or a coordinator layout, the parents that Snackbar picks.
     * The snackbar queue is a static, so one that an earlier test left showing would hold it for good (its timeout went with that
     * test's looper): the queue starts afresh.
     */
    fun snackbarTexts(activity: Activity): List<String> {
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        val added = mutableListOf<String>()
        fun listen(view: View) {
            if (view !is ViewGroup) return
            if (view is CoordinatorLayout || view.id == android.R.id.content) view.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
                override fun onChildViewAdded(parent: View, child: View) { added += texts(child) }
                override fun onChildViewRemoved(parent: View, child: View) {}
            })
            (0 until view.childCount).forEach { listen(view.getChildAt(it)) }
        }
        listen(activity.window.decorView)
        return added
    }

    /**
     * Waits until one of the snackbars in [shown] (from [snackbarTexts]) carries [text]. A snackbar waits for the one before it to
     * time out, and the clock moves only while frames are drawn: the wait steps the clock.
     */
    fun awaitSnackbar(shown: List<String>, text: String) = waitFor(stepMs = 100) { shown.any { text in it } }

    /** Every text shown under [view]. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
