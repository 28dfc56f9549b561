/*
 * Shows the audio and subtitle tracks of a given ExoPlayer in two vertical lists inside an
 * expanded bottom sheet, and TrackSelectionHelper fills both lists. onCreateView inflates the
 * binding, and onViewCreated then reads it, so the view must exist before any list or section is
 * touched. The constructor flags can hide one of the two sections and narrow the sheet. Swiping
 * the sheet hidden dismisses the fragment.
 */
package com.dallatia.player

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dallatia.casting.view.BaseBottomSheetFragment
import com.dallatia.databinding.BottomSheetAudioSubTitleBinding

class AudioSubtitleBottomSheet(
    private val player: ExoPlayer? = null,
    private var isAudioHidden: Boolean? = null,
    private var isSubtitleHidden: Boolean? = null
) : BaseBottomSheetFragment() {

    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetAudioSubTitleBinding: BottomSheetAudioSubTitleBinding;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the framework, the sheet has no player to list tracks of, so it closes.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        bottomSheetAudioSubTitleBinding = BottomSheetAudioSubTitleBinding.inflate(
            inflater, container, false
        )
        return bottomSheetAudioSubTitleBinding.root
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The behaviour belongs to the sheet container that wraps this fragment's view, not to the
        // view itself; BottomSheetBehavior.from throws IllegalArgumentException if that parent has
        // no such behaviour.
        val parent = requireView().parent as View
        val bottomSheetBehaviour: BottomSheetBehavior<*> = BottomSheetBehavior.from(parent)
        bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED

        // maxWidth is in pixels: 1120 with both sections shown, reset to 700 below when one is
        // hidden.
        bottomSheetBehaviour.maxWidth = 1120

        // Null flags count as false through the == true checks, and the audio flag wins: with both
        // flags true, only the audio section is hidden. A guideline percent of 0.0 moves the
        // guideline to the start of its parent, and 1.0 moves it to the end.
        if (isAudioHidden == true) {//Hide audio section
            bottomSheetBehaviour.maxWidth=700
            bottomSheetAudioSubTitleBinding.tvAudio.visibility = View.GONE
            bottomSheetAudioSubTitleBinding.rvAudioList.visibility = View.GONE
            bottomSheetAudioSubTitleBinding.guideline.setGuidelinePercent(0.0f)
        } else {
            if (isSubtitleHidden == true) {//Hide subtitle section
                bottomSheetBehaviour.maxWidth=700
                bottomSheetAudioSubTitleBinding.tvSubTitleQuality.visibility = View.GONE
                bottomSheetAudioSubTitleBinding.rvSubTitleList.visibility = View.GONE
                bottomSheetAudioSubTitleBinding.guideline.setGuidelinePercent(1.0f)
            }
        }


        bottomSheetAudioSubTitleBinding.rvAudioList.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        // With nested scrolling off, the lists do not pass their scrolls to the bottom sheet as
        // nested scroll events.
        bottomSheetAudioSubTitleBinding.rvAudioList.isNestedScrollingEnabled = false

        bottomSheetAudioSubTitleBinding.rvSubTitleList.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        bottomSheetAudioSubTitleBinding.rvSubTitleList.isNestedScrollingEnabled = false

        // The player may be null here, for example when the constructor defaults are used.
        TrackSelectionHelper(requireContext()).selectAudioSubTitleTrack(
            this,
            player,
            bottomSheetAudioSubTitleBinding.rvAudioList,
            bottomSheetAudioSubTitleBinding.rvSubTitleList
        )


        bottomSheetBehaviour.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // Posting defers the dismissal until the current state dispatch ends, and
                    // dismissAllowingStateLoss still works if the host state is already saved. The
                    // callback then unregisters itself so it fires only once.
                    bottomSheet.post {
                        dismissAllowingStateLoss()
                        bottomSheetBehaviour.removeBottomSheetCallback(this)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }
}
