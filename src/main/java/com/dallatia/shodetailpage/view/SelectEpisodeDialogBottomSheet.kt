/*
 * Bottom sheet that lists the episodes of one season and reports the chosen episode back to its
 * caller. The caller passes the listener, the season data and the season index through the
 * constructor. onViewCreated builds an EpisodeBottomSheetAdapter from seasonList.media, with this
 * sheet as its OnSeasonSelected callback. onSeasonTitleSelected forwards the pick to onItemClick
 * and closes the sheet.
 */
package com.dallatia.shodetailpage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallatia.R
import com.dallatia.app.Logger
import com.dallatia.databinding.BottomSheetSelectEpisodeDialogBinding
import com.dallatia.interfaces.OnItemClickFromAdapter
import com.dallatia.interfaces.OnSeasonSelected
import com.dallatia.model.Data
import com.dallatia.shodetailpage.adapter.EpisodeBottomSheetAdapter

class SelectEpisodeDialogBottomSheet(
    private val onItemClick: OnItemClickFromAdapter? = null,
    private val seasonList: Data? = null, private val seasonIndex: Int? = null,
) : BottomSheetDialogFragment(), OnSeasonSelected {

    private lateinit var bottomSheetSelectEpisodeDialogBinding: BottomSheetSelectEpisodeDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the app's bottom sheet theme; setStyle has to run before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // Re-created by the framework, the sheet has no seasons or listener, so it closes.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        bottomSheetSelectEpisodeDialogBinding =
            BottomSheetSelectEpisodeDialogBinding.inflate(inflater, container, false)
        // Lets the dialog window resize when the soft keyboard opens.
        dialog?.window
            ?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return bottomSheetSelectEpisodeDialogBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomSheetSelectEpisodeDialogBinding.rlEpisodeList.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // With no seasonIndex the list gets no adapter and stays empty; with an index but no
        // seasonList, the !! throws.
        bottomSheetSelectEpisodeDialogBinding.rlEpisodeList.adapter = seasonIndex?.let {
            EpisodeBottomSheetAdapter(seasonList!!.media,
                it, this)
        }
        Logger().logInfo("INDEX::"+seasonIndex)
    }

    override fun onSeasonTitleSelected(adapterPosition: Int, id: String, title: String) {
        // The selection is passed on as received; with no listener it is dropped, but the sheet
        // still closes.
        onItemClick?.onClick(adapterPosition,id,title)
        dismiss()
    }
}
