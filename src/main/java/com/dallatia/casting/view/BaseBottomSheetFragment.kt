/*
 * Gives every casting bottom sheet a common dialog style, transparent sheet background and
 * outside-touch cancel, and turns two local broadcasts into overridable hooks. Both receivers are
 * registered in onViewCreated and unregistered in onDestroyView, and the shared bottomSheetCount
 * rises and falls at the same two points. In onAttach the host activity becomes the
 * BottomSheetStateCallBack, which is told when a sheet's view is created and when the sheet is
 * dismissed. show commits its own transaction and logs any failure instead of throwing.
 */
package com.dallatia.casting.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.Logger
import com.dallatia.casting.interfaces.BottomSheetStateCallBack

/**
 * Base bottom sheet have the registration of the receivers and other common task of all sheets
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    private val onCastingConnectionState: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // A broadcast without the extra yields -1, which subclasses receive like any other
            // state.
            val connectionState = intent.getIntExtra("casting_connection_state_value", -1)
            onCastingConnectionState(connectionState)
        }
    }


    private val onNetworkUnavailable: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            onNetworkUnavailable()
        }
    }

    var bottomSheetStateCallBack: BottomSheetStateCallBack? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (dialog != null) {
            // Touching outside cancels the dialog, and that cancel is followed by a dismiss, so it
            // ends in onDismiss.
            dialog!!.setCanceledOnTouchOutside(true)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the decrement in onDestroyView, so the count follows views that exist, not
        // sheets that were shown.
        ++bottomSheetCount
        (view.parent as View).setBackgroundColor(
            ContextCompat.getColor(
                AppController.instance,
                android.R.color.transparent
            )
        )
        // Each register here must be matched by the unregister in onDestroyView, or the receiver
        // would keep firing after the view is gone.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(onCastingConnectionState, IntentFilter("casting_connection_state"))

        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(onNetworkUnavailable, IntentFilter("NETWORK_UNAVAILABLE"))
        bottomSheetStateCallBack?.onBottomSheetCreated()
    }


    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            // Allowing state loss lets the sheet be shown after the activity saved its state,
            // where a plain commit would throw.
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the activity does not implement the interface the cast throws, the error is
            // logged and the callback stays null, so no state calls are made.
            bottomSheetStateCallBack = activity as BottomSheetStateCallBack
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here mirrors registering in onViewCreated, so hooks never run without a
        // view.
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(onCastingConnectionState)

        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(onNetworkUnavailable)
        --bottomSheetCount
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dismissal is the single place the host is told the sheet closed.
        bottomSheetStateCallBack?.onBottomSheetDismissed()
    }


    /**
     * Cancelling a dialog also dismisses it, so only onDismiss reports onBottomSheetDismissed.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }


    /**
     * Override this method to react to casting connection state changes
     */
    open fun onCastingConnectionState(connectionState: Int) {}

    /**
     * Called for each NETWORK_UNAVAILABLE broadcast while the view exists; the default ignores it.
     */
    open fun onNetworkUnavailable() {}

    /**
     * Lives on the base class, so every subclass instance shares one counter.
     */
    companion object {
        // number of bottom sheets whose view currently exists
        var bottomSheetCount: Int = 0
    }
}
