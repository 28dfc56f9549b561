/*
 * Shows a fixed list of three video reels in a vertically paged ViewPager2 backed by ReelsAdapter,
 * with the system bars hidden. onCreate inflates the binding, hides the bars and then attaches the
 * adapter. Pressing back shows the bars again before the default back handling runs. onDestroy
 * clears the adapter before dropping the binding.
 */
package com.dallatia.reeliesdrama

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager

import androidx.viewpager2.widget.ViewPager2

import com.dallatia.app.BaseActivity
import com.dallatia.databinding.ActivityReelsBinding

class ReelsActivity : BaseActivity() {
    private lateinit var reelsAdapter: ReelsAdapter
     var _binding : ActivityReelsBinding ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         _binding = ActivityReelsBinding.inflate(layoutInflater)
        setContentView(_binding?.root)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        setFullScreenMode()
        val reelsList = listOf(
            ReelItem("https://videos.pexels.com/video-files/6010489/6010489-sd_360_640_25fps.mp4", "Reel 1"),
           ReelItem("https://videos.pexels.com/video-files/4434286/4434286-sd_360_640_30fps.mp4", "Reel 2"),
            ReelItem("https://videos.pexels.com/video-files/4065943/4065943-uhd_1440_2732_25fps.mp4", "Reel 3")
        )

        // Vertical orientation makes each swipe up or down move to the next or previous reel.
        _binding?.reelsViewPager?.orientation = ViewPager2.ORIENTATION_VERTICAL
        reelsAdapter = ReelsAdapter(reelsList, this)
        _binding?.reelsViewPager?.adapter = reelsAdapter
    }

    private fun setFullScreenMode() {
        // API 30 and above use WindowInsetsController; older versions fall back to the deprecated
        // systemUiVisibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.let {
                it.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                // Bars stay hidden but reappear briefly when the user swipes in from a screen
                // edge.
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    override fun onBackPressed() {
        // Shows the bars hidden in setFullScreenMode again, on the same API split, before the
        // default back handling runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Detaching the adapter lets still-attached pages be detached and recycled.
        _binding?.reelsViewPager?.adapter = null
        super.onDestroy()
        // Cleared after super so that the activity keeps no reference to the inflated views.
        _binding = null
    }
}
