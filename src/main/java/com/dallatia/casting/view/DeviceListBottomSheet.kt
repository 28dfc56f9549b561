/*
 * Shows a bottom sheet listing cast devices from a CastingDeviceList and keeps an empty-state
 * layout in step with that list. onViewCreated builds the list and starts a main-thread Handler
 * that re-runs checkEmptyView on a timer. It also wires the refresh control, which pauses that
 * timer, shows a loader for 3 seconds and then re-arms polling. The handler and runnable are
 * shared by the polling chain, the refresh block and the dismiss and cancel hooks, which clear
 * every pending message. Tapping a device or losing the network dismisses the sheet.
 */
package com.dallatia.casting.view

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dallatia.app.Logger
import com.dallatia.databinding.BottomSheetDeviceListBinding

class DeviceListBottomSheet() : BaseBottomSheetFragment(){
    private lateinit var bottomSheetDeviceListBinding: BottomSheetDeviceListBinding
    private var handler: Handler? = null
    private lateinit var runnable: Runnable

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bottomSheetDeviceListBinding =
            BottomSheetDeviceListBinding.inflate(inflater, container, false)
        return bottomSheetDeviceListBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val orientation = this.resources.configuration.orientation

        // Only in landscape is the sheet forced fully open; BottomSheetBehavior.from throws unless
        // the container directly above the view bound as parent carries a BottomSheetBehavior, so
        // that nesting must stay.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val bottomSheet =
                bottomSheetDeviceListBinding.parent.parent as View
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        val fragmentActivity: FragmentActivity? = activity
        var deviceList: CastingDeviceList? = null
        if (fragmentActivity != null) {
            deviceList = CastingDeviceList(fragmentActivity)
        }

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        val castingView = deviceList

        bottomSheetDeviceListBinding.deviceListView.visibility = View.VISIBLE
        bottomSheetDeviceListBinding.deviceListView.layoutParams = params
        bottomSheetDeviceListBinding.deviceListView.addView(castingView)
        handler = Handler(Looper.getMainLooper())
        // Re-checks the device list every 3 seconds
        runnable = Runnable {
            checkEmptyView(castingView)
            if (handler != null) {
                handler!!.postDelayed(runnable, 3000)
            }
        }
        // A delay of 0 runs the first check on the next main-loop pass, and each run then queues
        // the next one 3000 ms later, so the chain stops only when its callbacks are removed.
        handler?.postDelayed(runnable, 0)
        castingView?.setOnItemClickListener { _, _, _, _ ->
            dismiss()
        }
        bottomSheetDeviceListBinding.tvRefresh.setOnClickListener {
            bottomSheetDeviceListBinding.tvRefresh.visibility = View.GONE
            bottomSheetDeviceListBinding.deviceListView.visibility = View.GONE
            bottomSheetDeviceListBinding.emptyLayout.visibility = View.GONE
            bottomSheetDeviceListBinding.ccTitle.visibility = View.GONE
            bottomSheetDeviceListBinding.view.visibility = View.GONE
            bottomSheetDeviceListBinding.loaderProgress.visibility = View.VISIBLE

            // Pending polls are cancelled so the empty-state check cannot re-show the list or the
            // empty layout while the loader is up.
            if (handler != null) {
                if (handler != null) handler!!.removeCallbacks(runnable)
            }


            // This block is posted on the polling handler, so dismissal clears it along with
            // the chain.
            val handlerNew = handler ?: return@setOnClickListener
            handlerNew.postDelayed({
                bottomSheetDeviceListBinding.loaderProgress.visibility = View.GONE
                bottomSheetDeviceListBinding.ccTitle.visibility = View.VISIBLE
                bottomSheetDeviceListBinding.view.visibility = View.VISIBLE

                checkEmptyView(castingView)

                bottomSheetDeviceListBinding.tvRefresh.visibility = View.VISIBLE

                // Polling resumes 5000 ms after the views are restored, so after a tap the next
                // timed check comes 3000 + 5000 = 8000 ms later, then every 3000 ms.
                if (handler != null) {
                    handler!!.postDelayed(runnable, 5000)
                }
            }, 3000)

        }
    }

    /**
     * A null token drops every pending runnable on this handler, both the polling chain and a
     * waiting refresh block, so neither touches the binding after the sheet is gone.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        if (handler != null) {
            if (handler != null) handler!!.removeCallbacksAndMessages(null)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        if (handler != null) {
            if (handler != null) handler!!.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Dismiss runs only while the sheet is shown, and any exception it throws is logged instead of
     * propagated.
     */
    override fun onNetworkUnavailable() {
        super.onNetworkUnavailable()

        try {
            if (isVisible) {
                dismiss()
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * A null list or adapter counts as zero items: a count of 0 shows emptyLayout and hides
     * deviceListView, while a count of 3 does the opposite.
     */
    private fun checkEmptyView(castingView: CastingDeviceList?) {
        val empty = (castingView?.adapter?.count ?: 0) == 0
        bottomSheetDeviceListBinding.emptyLayout.visibility = if (empty) View.VISIBLE else View.GONE
        bottomSheetDeviceListBinding.deviceListView.visibility = if (empty) View.GONE else View.VISIBLE
    }
}
