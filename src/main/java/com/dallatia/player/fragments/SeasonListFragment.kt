/*
 * Shows the seasons held in SeriesPlayerBaseView.resData as a vertical list and reports a tapped
 * season to the SeasonSelectorList passed to newInstance. The listener is kept only in a field, so
 * the fragment has to be built through newInstance. onCreate backs out when the system restores
 * the fragment. onViewCreated creates the adapter with the listener once onCreateView has inflated
 * the view.
 */
package com.dallatia.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.dallatia.databinding.FragmentSeasonListBinding
import com.dallatia.player.adapter.SeriesSeasonListPlayerAdapter
import com.dallatia.player.players.SeriesPlayerBaseView
import com.dallatia.shodetailpage.view.DetailsViewModel
import com.dallatia.shodetailpage.view.DetailsViewModelFactory

class SeasonListFragment : Fragment() {

    private var param1: String? = null
    private var param2: String? = null
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    private lateinit var detailsViewModel: DetailsViewModel
    /**
     * Null until newInstance sets it. onViewCreated asserts it non-null with !!, so a fragment
     * made with the plain constructor throws there.
     */
    private var selectionListener: SeriesSeasonListPlayerAdapter.SeasonSelectorList? = null


    /**
     * Assigned in onCreateView and first read in onViewCreated, so it can only be used after the
     * view has been inflated.
     */
    lateinit var sampleFragmentBinding: FragmentSeasonListBinding


    companion object {
        @JvmStatic
        fun newInstance(seasonListSelection: SeriesSeasonListPlayerAdapter.SeasonSelectorList): SeasonListFragment {
            // The listener goes into a field, not into arguments, so it is not carried over when
            // the system re-creates the fragment.
            return SeasonListFragment().apply {
                selectionListener = seasonListSelection
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A list re-created on restore has no listener to report a pick to, so it pops back to the
        // episode list.
        if (savedInstanceState != null) {
            activity?.supportFragmentManager?.popBackStack()
        }
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        sampleFragmentBinding = FragmentSeasonListBinding.inflate(inflater, container, false)
        return sampleFragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detailsViewModelFactory = DetailsViewModelFactory()
        // Scoped to this fragment, so this is a separate DetailsViewModel instance from the one
        // SeriesListFragment holds.
        detailsViewModel = ViewModelProvider(
            this,
            detailsViewModelFactory
        ).get(DetailsViewModel::class.java)

        sampleFragmentBinding.rvSeasons.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
      // Lists seasons from SeriesPlayerBaseView.resData, and a tap is reported to the
      // listener given to newInstance.
      val   continueWatchingAdapter =
            SeriesSeasonListPlayerAdapter(
                context,
                SeriesPlayerBaseView.resData,
                selectionListener!!
            )
        // The adapter gets the static list as it stands at this moment, and nothing here refreshes
        // it later.
        sampleFragmentBinding.rvSeasons.adapter = continueWatchingAdapter
    }

}
