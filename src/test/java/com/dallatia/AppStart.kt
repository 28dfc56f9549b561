package com.dallatia

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): launches the manifest's launcher intent as the host does, with the
 * stand-in backend on loopback, follows each activity the app starts (tapping Start on the
 * walkthrough, as a user does) until the dashboard shows its home feed, prints the activity and
 * fragments of each screen and writes a picture of each under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val backend = TestBackend.backend
        println("stand-in backend: " + backend.baseUrl())
        val context = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        var intent: Intent? = launcher.setComponent(context.packageManager.resolveActivity(launcher, 0)!!.activityInfo
            .let { android.content.ComponentName(it.packageName, it.name) })
        val dir = File(System.getProperty("screens.dir", "target/screens")).apply { mkdirs() }
        var index = 0
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            TestBackend.waitFor(15_000) {
                activity.isFinishing || (activity.findViewById<RecyclerView>(R.id.rv_shocial)?.adapter?.itemCount ?: 1) > 0
            }
            val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
                ?.filter { it.isAdded }?.joinToString { it.javaClass.simpleName } ?: ""
            println("screen ${++index}: ${type.simpleName}" + if (fragments.isEmpty()) "" else " [$fragments]")
            val root = activity.window.decorView
            if (!activity.isFinishing && root.width > 0 && root.height > 0) {
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                val file = File(dir, "%02d-%s.png".format(index, type.simpleName))
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("  picture: $file")
            }
            intent = shadowOf(activity).nextStartedActivity
            if (intent == null && activity is WalkthroughActivity) {
                activity.findViewById<android.view.View>(R.id.login_button).performClick()
                intent = shadowOf(activity).nextStartedActivity
            }
        }
    }
}
