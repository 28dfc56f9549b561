/*
 * Shows a two-page walkthrough in a ViewPager with an attached indicator, auto-advancing on a
 * timer, and leads to the dashboard. onCreate binds the layout, installs the adapter, and starts
 * an Rx interval whose ticks move the pager on the main thread. That subscription goes into a
 * CompositeDisposable, which onDestroy disposes. The login button opens the dashboard and finishes
 * this activity, while Back steps through pages before leaving.
 */
package com.dallatia

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dallatia.app.BaseActivity
import com.dallatia.app.Logger
import com.dallatia.databinding.ActivityWalkthroughBinding
import com.dallatia.home.view.DashboardBaseView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * The adapter reports this count, and the auto-advance wraps using it, so changing it changes the
 * cycle length.
 */
private const val NUM_PAGES = 2

class WalkthroughActivity : BaseActivity(), ViewPager.OnPageChangeListener {

    private lateinit var walkthroughBinding: ActivityWalkthroughBinding
    /**
     * Keeps the timer subscription so onDestroy can stop ticks that would otherwise keep touching
     * the binding after the activity is gone.
     */
    private val compositeDisposable = CompositeDisposable()
    private val TAG = WalkthroughActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        walkthroughBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_walkthrough)

        val pagerAdapter = ScreenSlidePagerAdapter(supportFragmentManager)
        walkthroughBinding.walkthroughPager.adapter = pagerAdapter
        walkthroughBinding.indicator.attachTo(walkthroughBinding.walkthroughPager)
        // Starts on page 0 without animation; the timer's zero initial delay makes its first tick
        // fire at once and move to page 1.
        walkthroughBinding.walkthroughPager.setCurrentItem(0, false)
        walkthroughBinding.walkthroughPager.addOnPageChangeListener(this)

        // Advance the pager every two seconds, wrapping back to the first page
        val disposable = Observable.interval(0, 2, TimeUnit.SECONDS)
            .flatMap { t ->
                Observable.create<String> { emitter ->
                    val result = "VPlayed"
                    // The emitted string is never read; each tick yields exactly one item, so the
                    // subscriber advances the pager once per tick.
                    emitter.onNext(result)
                    emitter.onComplete()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { next ->

                if (walkthroughBinding.walkthroughPager.currentItem < pagerAdapter.count - 1) {
                    // With two pages, from page 0 the test 0 < 1 holds and the pager moves to 1;
                    // from page 1 it fails and the else resets to 0, so the pages alternate.
                    walkthroughBinding.walkthroughPager.setCurrentItem(
                        walkthroughBinding.walkthroughPager.currentItem + 1,
                        false
                    )
                } else {
                    walkthroughBinding.walkthroughPager.setCurrentItem(0, false)
                }
            }
        compositeDisposable.add(disposable)

        walkthroughBinding.loginButton.setOnClickListener {
            onStartNowClick()
        }
    }

    private fun onStartNowClick() {
        startActivity(Intent(this, DashboardBaseView::class.java))
        // Finishing removes the walkthrough from the back stack, so Back from the dashboard does
        // not return here.
        finish()
    }

    override fun onBackPressed() {
        if (walkthroughBinding.walkthroughPager.currentItem == 0) {
            // If the user is currently looking at the first step, allow the system to handle the
            // Back button. This calls finish() on this activity and pops the back stack.
            super.onBackPressed()
        } else {
            // Otherwise, select the previous step.
            walkthroughBinding.walkthroughPager.currentItem = walkthroughBinding.walkthroughPager.currentItem - 1
        }
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page's fragment, and other
     * pages stay at most started.
     */
    inner class ScreenSlidePagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = NUM_PAGES

        override fun getItem(position: Int): Fragment {
            // A new fragment is built for each requested position; the !! throws if create returns
            // null.
            return ScreenSlidePageFragment().create(position)!!
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun onPageSelected(position: Int) {
        // Only logs the index, and it also fires on each timer-driven page change.
        Logger().logInfo(TAG, position.toString())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the composite stops the interval so no further ticks reach the pager; anything
        // added later is disposed immediately.
        compositeDisposable.dispose()
    }
}
