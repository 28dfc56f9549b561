/*
 * Shows the episodes of the current season in a horizontal list on the player screen, with the
 * series title and a season label. The list starts from the shared AppController.episodeArrayList.
 * Tapping the label swaps in SeasonListFragment with this fragment as its listener. A pick runs
 * onSeasonSelected, which pops the season list and asks DetailsViewModel for that season's
 * episodes. seriesListResponse observes the reply, refills the shared list and refreshes both the
 * adapter and the label. Closing shows the player controls again and pops this fragment.
 */
package com.dallatia.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.snackbar.Snackbar
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.databinding.FragmentSampleBinding
import com.dallatia.player.adapter.SeriesPlayerAdapter
import com.dallatia.player.adapter.SeriesSeasonListPlayerAdapter
import com.dallatia.player.players.SeriesPlayerBaseView
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.shodetailpage.view.DetailsViewModel
import com.dallatia.shodetailpage.view.DetailsViewModelFactory
import com.dallatia.shodetailpage.view.EpisodesFragment
import com.dallatia.views.customview.SimpleCustomSnackbar
import com.dallatia.views.playercustomview.CustomPlayerView

/**
 * Implements SeasonSelectorList so that SeasonListFragment can report the picked season back to
 * this fragment.
 */
class SeriesListFragment : Fragment(), SeriesSeasonListPlayerAdapter.SeasonSelectorList {
    private var title: String? = null
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    private lateinit var detailsViewModel: DetailsViewModel
    lateinit var sampleFragmentBinding: FragmentSampleBinding

    lateinit var continueWatchingAdapter: SeriesPlayerAdapter
    /**
     * Title of the season last picked in onSeasonSelected. It goes on the label only once that
     * season's episodes have arrived.
     */
    private var seasonName:String?= null

    companion object {
        @JvmStatic
        fun newInstance(param1: String?): SeriesListFragment {
            return SeriesListFragment().apply {
                // The title travels in arguments under "param1", so onCreate can read it back even
                // after the fragment is re-created.
                arguments = Bundle().apply {
                    putString("param1", param1)

                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString("param1")

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        sampleFragmentBinding = FragmentSampleBinding.inflate(inflater, container, false)
        return sampleFragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detailsViewModelFactory = DetailsViewModelFactory()
        // Scoped to this fragment, so the LiveData observed in seriesListResponse belongs to the
        // same instance that onSeasonSelected calls.
        detailsViewModel = ViewModelProvider(
            this,
            detailsViewModelFactory
        ).get(DetailsViewModel::class.java)
        

        sampleFragmentBinding.SeriesName.text = title
        sampleFragmentBinding.rvEpisodes.layoutManager =
                LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)

        // The label starts from the static SeriesPlayerBaseView.seasonTitle and is replaced by
        // seasonName after a new season loads.
        sampleFragmentBinding.tvEpisodeName.text = SeriesPlayerBaseView.seasonTitle
        // The adapter gets the shared list. updateAdapter is later given the same list object
        // after it has been cleared and refilled.
        continueWatchingAdapter = SeriesPlayerAdapter(requireContext(), AppController.episodeArrayList)
        sampleFragmentBinding.rvEpisodes.adapter = continueWatchingAdapter

        sampleFragmentBinding.tvEpisodeName.setOnClickListener {

            val fragmentManager: FragmentManager? = this.activity?.getSupportFragmentManager()
            val fragmentTransaction: FragmentTransaction? = fragmentManager?.beginTransaction()
            // Replace drops this fragment's view, but the back-stack entry keeps the instance
            // alive. That is what lets it act as the listener and rebuild its view when the season
            // list is popped.
            fragmentTransaction?.replace(R.id.frame_layout, SeasonListFragment.newInstance(this@SeriesListFragment), "NewFragmentTag")
            val fragment = SeasonListFragment()
            // The back-stack entry is named after the SeasonListFragment class, and the extra
            // instance is only used to read that name.
            fragmentTransaction?.addToBackStack(fragment::class.java.name);
            // commitAllowingStateLoss lets the swap go ahead even after the activity has saved its
            // state, but the swap is then lost if that state is restored.
            fragmentTransaction?.commitAllowingStateLoss()

        }

        sampleFragmentBinding.iconClose.setOnClickListener {
            // Controls are shown again only when the host is SeriesPlayerBaseView, the activity
            // that holds player_view.
            if (activity is SeriesPlayerBaseView) {
                val playerView: StyledPlayerView? = activity?.findViewById<CustomPlayerView>(R.id.player_view)
                playerView?.showController()
            }

             activity?.supportFragmentManager?.popBackStack()


        }
        // Called once per view creation, so every rebuilt view observes with its own
        // viewLifecycleOwner.
        seriesListResponse()
    }

    private fun seriesListResponse() {
        // A reply counts as success only when errorResponse has HTTP code 200. Any other code, or
        // a null errorResponse, falls through to the status check.
        detailsViewModel.getSeriesListFromSelectedSeason().observe(viewLifecycleOwner) { resource ->
            if (resource != null &&
                (resource.errorResponse?.code() == 200)
            ) {
                val episodeListResponse = resource.data as DetailsResponse
                // An empty season leaves the current episodes and the label as they were.
                if (episodeListResponse.response.resData.isEmpty()) {
                    Logger().logInfo("Empty data response")
                    return@observe
                }
                // Example: switching from a season of 8 episodes to one of 10 leaves exactly 10 in
                // the shared list, not 18.
                if (AppController.episodeArrayList.isNotEmpty()) AppController.episodeArrayList.clear()
                // Clearing existing data before adding new data

                AppController.episodeArrayList.addAll(resource.data.response.resData)
                // The label changes only after the data is in, so it never names a season whose
                // episodes are not shown.
                sampleFragmentBinding.tvEpisodeName.text = seasonName
                continueWatchingAdapter.updateAdapter(AppController.episodeArrayList)
            } else if (resource.status == Resource.ErrorStatus.ERROR ||
                resource.status == Resource.ErrorStatus.FAILURE
            ) {
                // ERROR and FAILURE show a short snackbar with the response message, or an empty
                // message when errorResponse is null.
                SimpleCustomSnackbar.make(
                    sampleFragmentBinding.root,
                    resource.errorResponse?.message().orEmpty(),
                    Snackbar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_failed,
                    null,
                    ContextCompat.getColor(requireContext(), R.color.black_1)
                )?.show()
            }
        }
    }

    /**
     * Called through this listener by SeasonListFragment's adapter. It pops the season list,
     * stores the id in EpisodesFragment.currentSeasonListId and requests that season's episodes,
     * which come back through seriesListResponse.
     */
    override fun onSeasonSelected(id: String, title: String) {

        this.activity?.supportFragmentManager?.popBackStack()
        seasonName = title
        EpisodesFragment.currentSeasonListId = id
        detailsViewModel.hitShoSeriesSelectedSeasonApi(id)

    }


}
