package com.dallatia.casting.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.cast.framework.CastContext
import com.dallatia.R
import com.dallatia.databinding.BottomSheetStopCastingBinding

/**
 * This sheet will displays the UI of the casting stopping
 */
internal class BottomSheetStopCasting() : BaseBottomSheetFragment(), View.OnClickListener {


    private lateinit var bottomSheetStopCastingBinding: BottomSheetStopCastingBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bottomSheetStopCastingBinding = BottomSheetStopCastingBinding.inflate(
            inflater, container, false
        )

        return bottomSheetStopCastingBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both clicks go to this fragment's onClick, which dispatches on the view id.
        bottomSheetStopCastingBinding.tvNo.setOnClickListener(this)
        bottomSheetStopCastingBinding.tvYes.setOnClickListener(this)
    }

    /**
     * Either button cancels the dialog, which reaches onCancel and onDismiss in the base class.
     * Yes first ends the cast session and stops the receiver; with no cast context set up there
     * is no session to end.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_no -> {
                dialog?.cancel()

            }
            R.id.tv_yes -> {
                CastContext.getSharedInstance()?.sessionManager?.endCurrentSession(true)
                dialog?.cancel()

            }
        }
    }

    /**
     * Dismisses unconditionally, unlike BottomSheetCasting, which checks visibility first.
     */
    override fun onNetworkUnavailable() {
        super.onNetworkUnavailable()
        dismiss()
    }
}
