/*
 * Bottom sheet that lists four fixed maturity ratings and reports the one picked. The starting
 * rating comes from the MATURITY_ID argument. RatingAdapter shows the list and calls back
 * onItemClicked, which only updates maturityRating. The confirm button then passes that value to
 * the DataTransfer listener and closes the sheet. The sheet is held fully expanded, and its view
 * is rebuilt when the night mode changes. It also closes itself on resume when BaseActivity's
 * shared isDialogClose flag is set.
 */
package com.dallatia.profile

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallatia.R
import com.dallatia.app.BaseActivity
import com.dallatia.databinding.FragmentMaturityBottomSheetBinding
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.profile.adapter.RatingAdapter
import com.dallatia.profile.model.MaturityData

class MaturityBottomSheet(listener: DataTransfer? = null) : BottomSheetDialogFragment(), RatingSelectAdapterItem {
    /**
     * Passed only through the constructor, so it is not restored with saved state. When it is
     * null, the confirm button just closes the sheet.
     */
    private var mBottomSheetListener: DataTransfer? = listener

    private lateinit var maturityBottomSheet: FragmentMaturityBottomSheetBinding
    private lateinit var maturityAdapter: RatingAdapter

    /**
     * Holds the dialog's design_bottom_sheet frame once the posted show callback has run, and
     * stays null until then.
     */
    private var bottomLoginSheet: FrameLayout? = null

    /**
     * Baselines that onConfigurationChanged compares against; the night mode is replaced by the
     * real value in onViewCreated.
     */
    private var defaultOrientationConfiguration = Configuration.ORIENTATION_PORTRAIT
    private var defaultNightMode = Configuration.UI_MODE_NIGHT_UNDEFINED
    /**
     * Current selection, starting at 1. It is overwritten by the argument in onCreateView and by
     * every adapter click.
     */
    private var maturityRating: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
        // Re-created by the framework, the sheet has no listener to hear the choice, so it closes.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        DashboardBaseView.loadLocale()
        DashboardBaseView.language?.let { Log.e("language", it) }

        // Requires a non-null arguments bundle, or the !! throws. A bundle without the key gives
        // 0, which matches none of the ids 1 to 4 built by maturityList.
        maturityRating = arguments?.getInt("MATURITY_ID")!!

        maturityBottomSheet = FragmentMaturityBottomSheetBinding.inflate(inflater, container, false)
        // Posting defers the sheet lookup until after this show callback returns; the sheet is
        // forced to the expanded state before the callback is attached.
        dialog?.setOnShowListener { _ ->
            val handler = Handler()
            handler.post {
                val bottomSheet = (dialog as? BottomSheetDialog)
                    ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout

                // bottomSheet is the FrameLayout control for Bottom Sheet
                // inside the Bottom Sheet Dialog

                bottomSheet?.let { sheet ->
                    BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
                }

                bottomLoginSheet = bottomSheet
                bottomLoginSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    // Any drag start resets the state to expanded, so the sheet cannot be swiped
                    // down; it closes through the button, the back key, an outside touch or the
                    // isDialogClose flag.
                    behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        @SuppressLint("SwitchIntDef")
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            when (newState) {
                                BottomSheetBehavior.STATE_DRAGGING -> {
                                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                                }
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                    })
                }
            }
        }
        // An outside touch cancels the dialog, and the cancel listener set in onViewCreated then
        // dismisses it.
        dialog?.setCanceledOnTouchOutside(true)
        return maturityBottomSheet.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records the night mode in effect when this view was built; after a detach and reattach
        // this runs again and refreshes the baseline.
        defaultNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        // Reports the argument value unless the user tapped a row, in which case it reports that
        // row's id.
        maturityBottomSheet.buttonVerifyOtp.setOnClickListener {
            mBottomSheetListener?.onItemPosition(maturityRating)
            dismiss()
        }

        // The cache of 50 exceeds the four rows, so every row view stays cached.
        maturityBottomSheet.maturityRecyclerView.setItemViewCacheSize(50)
        maturityBottomSheet.maturityRecyclerView.layoutManager =
            LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)

        // The adapter starts empty and receives this fragment as its RatingSelectAdapterItem, so
        // row taps reach onItemClicked.
        maturityAdapter = RatingAdapter(requireActivity(), arrayListOf(), this)
        maturityBottomSheet.maturityRecyclerView.adapter = maturityAdapter

        // The back key closes the dialog.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (dialog != null) dialog?.dismiss()
            }
            true
        }

        dialog?.setOnCancelListener { dialog -> dialog.dismiss() }

        // Refills the adapter from scratch with the four entries and the current rating, so a
        // rebuilt view does not add duplicate rows.
        maturityAdapter.clearAll()
        maturityAdapter.updateApiData(maturityList(), maturityRating)
    }

    /**
     * Builds entries in index order, each with id index + 1 and all unchecked: index 0 gives id 1
     * "U" and index 3 gives id 4 "U/A 18+".
     */
    private fun maturityList(): ArrayList<MaturityData> {
        val maturityList = arrayListOf<MaturityData>()

        for (index in 0..3) {
            val maturityData = MaturityData()

            when (index) {
                0 -> {
                    maturityData.id = 1
                    maturityData.isChecked = false
                    maturityData.title = "U"
                }
                1 -> {
                    maturityData.id = 2
                    maturityData.isChecked = false
                    maturityData.title = "U/A 7+"
                }
                2 -> {
                    maturityData.id = 3
                    maturityData.isChecked = false
                    maturityData.title = "U/A 13+"
                }
                3 -> {
                    maturityData.id = 4
                    maturityData.isChecked = false
                    maturityData.title = "U/A 18+"
                }
            }
            maturityList.add(maturityData)
        }

        return maturityList
    }

    /**
     * Example: a rotation to landscape together with a switch to dark mode takes only the first
     * branch, so defaultNightMode keeps its old value. The next change that leaves the orientation
     * alone still sees a different night flag and triggers the rebuild then.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val newOrientation = newConfig.orientation
        val nightModeFlag = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // A switch between portrait and landscape is only recorded. A switch to a different
        // defined night mode detaches and reattaches the fragment, which rebuilds its view. When
        // both change at once, only the orientation is recorded.
        if ((defaultOrientationConfiguration != newOrientation)
            && (newOrientation == Configuration.ORIENTATION_LANDSCAPE || newOrientation == Configuration.ORIENTATION_PORTRAIT)
        ) {
            defaultOrientationConfiguration = newOrientation
        } else if ((nightModeFlag == Configuration.UI_MODE_NIGHT_YES || nightModeFlag == Configuration.UI_MODE_NIGHT_NO) && nightModeFlag != defaultNightMode) {
            defaultNightMode = nightModeFlag
            // The detach and the reattach are separate commits; allowing state loss lets them run
            // even after the host has saved its state.
            parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
            parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
        }
    }

    /**
     * The flag lives on BaseActivity's companion and is shared. The sheet that sees it set closes
     * and clears it, so later resumes are not affected.
     */
    override fun onResume() {
        super.onResume()
        val companion = BaseActivity.Companion
        Log.e("Login_issue", companion.isDialogClose.toString())
        if (companion.isDialogClose) {
            dismiss()
            companion.isDialogClose = false
        }
    }

    /**
     * Only records the id; nothing is reported until the confirm button is pressed.
     */
    override fun onItemClicked(id: Int) {
        maturityRating = id
    }
}
