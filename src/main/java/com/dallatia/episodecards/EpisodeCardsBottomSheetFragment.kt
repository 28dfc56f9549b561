/*
 * Shows a bottom sheet with a series' episodes as a grid of cards and a season dropdown, and
 * reports season choices and dismissal to a BottomSheetStateCallBack, which it also hands to the
 * episode adapter. newInstance puts the two lists in the shared EpisodeDataCache and the scalars
 * in the arguments Bundle, and sets the callback on the instance. onCreate reads these back, so
 * the sheet must be built through newInstance. onCreateView then builds the grid and spinner from
 * those fields. onCancel and onDismiss both go through notifyDismissed, so the host hears of a
 * dismissal at most once per created view.
 */
package com.dallatia.episodecards

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.GridLayoutManager
import com.dallatia.app.AppController
import com.dallatia.app.Utils
import com.dallatia.casting.view.BaseBottomSheetFragment
import com.dallatia.databinding.FragmentEpisodeCardsBinding
import com.dallatia.episodecards.adapter.EpisodesCardsAdapter
import com.dallatia.episodecards.adapter.SeasonSpinnerCustomAdapter
import com.dallatia.model.Data
import com.dallatia.player.interfaces.BottomSheetStateCallBack
import com.dallatia.views.customview.GridLayoutItemDecorator

class EpisodeCardsBottomSheetFragment : BaseBottomSheetFragment() {

    private lateinit var fragmentEpisodeCardsBinding: FragmentEpisodeCardsBinding
    /**
     * Assigned in onCreate inside the arguments block, so onCreateView needs arguments to have
     * been set, as newInstance does.
     */
    private lateinit var episodeData: ArrayList<Data>
    private lateinit var seasonList: ArrayList<Data>
    private lateinit var seriesTitle: String
    /**
     * Not stored in the Bundle; after re-creation it is only recovered from the activity, and only
     * if the activity implements the interface.
     */
    private lateinit var bottomSheetCallBack: BottomSheetStateCallBack
    private var currentPosition: Int = 0
    /**
     * Reset in each onCreateView, so each shown view reports dismissal once even when both
     * onCancel and onDismiss fire.
     */
    private var dismissNotified = false
    private lateinit var currentSeasonId: String
    private lateinit var adapter: EpisodesCardsAdapter

    companion object {
                fun newInstance(
            bottomSheetCallBack: BottomSheetStateCallBack,
            seriesTitle: String,
            episodeData: ArrayList<Data>,
            seasonList: ArrayList<Data>,
            currentPosition: Int,
            currentSeasonId: String
        ): EpisodeCardsBottomSheetFragment {
            // The lists go into a process-wide object instead of the Bundle, so each newInstance
            // call replaces the lists used by any sheet created after it.
            EpisodeDataCache.episodeData = episodeData
            EpisodeDataCache.seasonList = seasonList
            
            val fragment = EpisodeCardsBottomSheetFragment()
            // Only these scalars survive re-creation by the system; the lists and the callback do
            // not.
            val args = Bundle().apply {
                putString("seriesTitle", seriesTitle)
                putInt("currentPosition", currentPosition)
                putString("currentSeasonId", currentSeasonId)
            }
            fragment.arguments = args
            fragment.setBottomSheetCallBack(bottomSheetCallBack)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            seriesTitle = it.getString("seriesTitle", "")
            // With nothing cached, or when re-created without the callback, the sheet dismisses
            // itself; empty lists and the host as callback let the view that is still created bind.
            if (savedInstanceState == null && EpisodeDataCache.episodeData != null) {
                episodeData = EpisodeDataCache.episodeData!!
                seasonList = EpisodeDataCache.seasonList!!
            } else {
                episodeData = ArrayList()
                seasonList = ArrayList()
                if (!::bottomSheetCallBack.isInitialized) (activity as? BottomSheetStateCallBack)?.let { bottomSheetCallBack = it }
                dismiss()
            }
            // Read after either branch, so the position and season id are set even while the sheet
            // is dismissing itself.
            currentPosition = it.getInt("currentPosition")
            currentSeasonId = it.getString("currentSeasonId", "")
        }
    }

    fun setBottomSheetCallBack(callback: BottomSheetStateCallBack) {
        this.bottomSheetCallBack = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        fragmentEpisodeCardsBinding = FragmentEpisodeCardsBinding.inflate(inflater, container, false)
        dismissNotified = false
        fragmentEpisodeCardsBinding.tvSeriesName.text = seriesTitle
        // Exactly one episode gets the singular label; any other count, including 0, gets the
        // plural, e.g. "0 Episodes".
        if(episodeData.size == 1){
            fragmentEpisodeCardsBinding.tvEpisodesCount.text= "${episodeData.size} Episode"
        }
        else{
            fragmentEpisodeCardsBinding.tvEpisodesCount.text= "${episodeData.size} Episodes"
        }
        
        var gridLayoutManager:GridLayoutManager?
        // Column count used for both the layout manager and the item spacing
        val isTablet = Utils().isTablet(requireContext())
        // Phones get 6 columns with spacing 10 and tablets 11 with spacing 2; the decorator gets
        // the same column count as the layout manager.
        val columnCount = if (isTablet) 11 else 6
        if (isTablet) {
            gridLayoutManager = GridLayoutManager(activity, columnCount)
            val itemDecoration = GridLayoutItemDecorator()
            itemDecoration.spacesItemDecoration(2,columnCount)
            fragmentEpisodeCardsBinding.rvEpisodeCards.addItemDecoration(itemDecoration)
            fragmentEpisodeCardsBinding.rvEpisodeCards.layoutManager = gridLayoutManager
        } else {
            gridLayoutManager = GridLayoutManager(activity, columnCount)
            val itemDecoration = GridLayoutItemDecorator()
            itemDecoration.spacesItemDecoration(10,columnCount)
            fragmentEpisodeCardsBinding.rvEpisodeCards.addItemDecoration(itemDecoration)
            fragmentEpisodeCardsBinding.rvEpisodeCards.layoutManager = gridLayoutManager
        }
        adapter = EpisodesCardsAdapter(currentPosition, episodeData, bottomSheetCallBack)
        fragmentEpisodeCardsBinding.rvEpisodeCards.adapter = adapter

        val customAdapter = SeasonSpinnerCustomAdapter(requireContext(), seasonList)
        fragmentEpisodeCardsBinding.spSeason.adapter = customAdapter

        // Gives -1 when no season's pid equals currentSeasonId, for example with the empty list
        // used while self-dismissing; that value is passed to setSelection and also seeds
        // lastPosition.
        val currentSeasonPosition = seasonList.indexOfFirst { it.pid == currentSeasonId }
        fragmentEpisodeCardsBinding.spSeason.setSelection(currentSeasonPosition)
      
        fragmentEpisodeCardsBinding.spSeason.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Starts at the preselected index, so if the Spinner reports that position it is
            // ignored. For example, with season 2 preselected, onItemSelected(2) returns early and
            // picking 0 reports seasonList[0].pid.
            private var lastPosition = currentSeasonPosition

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (position == lastPosition) return
                lastPosition = position
                bottomSheetCallBack.onSeasonClicked(seasonList[position].pid)
            }
            
            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        // A single season hides the icon and locks the spinner; an empty list takes the else
        // branch and stays enabled.
        if (seasonList.size == 1) {
            fragmentEpisodeCardsBinding.seasonDropdownIcon.visibility = View.GONE
            fragmentEpisodeCardsBinding.spSeason.isEnabled = false
        } else {
            fragmentEpisodeCardsBinding.seasonDropdownIcon.visibility = View.VISIBLE
            fragmentEpisodeCardsBinding.spSeason.isEnabled = true
            fragmentEpisodeCardsBinding.seasonDropdownIcon.isEnabled = true
        }
        // Runs after the season-count block, so non-subscribers get a disabled spinner and a
        // hidden icon whatever the season count.
        if (AppController.isUserSubscribed() == false) {
            fragmentEpisodeCardsBinding.spSeason.isEnabled = false
            fragmentEpisodeCardsBinding.seasonDropdownIcon.visibility = View.GONE
        }
        
        // The container is laid out by click time, so its width is known here and the dropdown
        // opens as wide as the container.
        fragmentEpisodeCardsBinding.spinnerLayout.setOnClickListener {
            // Get the current width of the spinner container
            val containerWidth = fragmentEpisodeCardsBinding.spinnerLayout.width
            if (containerWidth > 0) {
                // Match the dropdown width to the container width
                fragmentEpisodeCardsBinding.spSeason.dropDownWidth = containerWidth
            }
            // Opens the dropdown as if the spinner itself had been tapped.
            fragmentEpisodeCardsBinding.spSeason.performClick()
        }
         
        // The view is not laid out yet in onCreateView, so this width is 0 and the check leaves
        // the default dropdown width.
        val containerWidth = fragmentEpisodeCardsBinding.spinnerLayout.width
            if (containerWidth > 0) {
                fragmentEpisodeCardsBinding.spSeason.dropDownWidth = containerWidth
            }

        return fragmentEpisodeCardsBinding.root
    }


    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        notifyDismissed()
    }
    
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        notifyDismissed()
    }

    private fun notifyDismissed() {
        // The flag keeps a cancel followed by a dismiss from calling onBottomSheetDismissed twice.
        if (dismissNotified) return
        dismissNotified = true
        bottomSheetCallBack.onBottomSheetDismissed()
    }
}
