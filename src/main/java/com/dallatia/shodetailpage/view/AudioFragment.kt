/*
 * Shows a paged list of audio items for the id passed in the fragment arguments, loaded through
 * DetailsViewModel and drawn by AudioAdapter. onViewCreated registers two local broadcast
 * receivers, builds the view model, requests page 1 and observes the audio results, and
 * onDestroyView unregisters the receivers. Each successful response advances pageNumber and stores
 * totalPages in lastPage, and onPaginate compares the two before asking for more. Playback
 * broadcasts and item clicks go to the adapter and on to the hosting DashboardBaseView activity.
 */
package com.dallatia.shodetailpage.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.app.Constants
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.databinding.FragmentAudioBinding
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.interfaces.OnAudioPlayerClicked
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.model.Data
import com.dallatia.shodetailpage.adapter.AudioAdapter
import com.dallatia.shodetailpage.adapter.DetailPagePromoAdapter
import com.dallatia.views.customview.SimpleCustomSnackbar
import java.util.ArrayList

class AudioFragment :BaseFragment(),OnScrollPagination, OnAudioPlayerClicked {

    private lateinit var audioAdapter: AudioAdapter

    private var detailsViewModelFactory: DetailsViewModelFactory? = null
    private var detailsViewModel: DetailsViewModel?=null

    private var pid : String? = null
    /**
     * Next page to request: it starts at 1 and is incremented on each successful response, so it
     * stays one ahead of the last page loaded.
     */
    private var pageNumber=1
    /**
     * totalPages from the latest successful response; it stays 0 until then, so onPaginate
     * requests nothing before the first page arrives (0 >= 1 is false).
     */
    private var lastPage = 0

    private lateinit var audioBinding:FragmentAudioBinding
    companion object{
        const val AUDIODATA = "data"
        @JvmStatic
        fun newInstance(pid:String) =
            AudioFragment().apply {
                arguments = Bundle().apply {
                    // The literal key must match AUDIODATA, which onCreateView reads, or pid comes
                    // back null.
                    putString("data", pid)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View 
     {
         audioBinding =FragmentAudioBinding.inflate(inflater, container,false)
         // If the arguments hold no id, pid stays null and no audio request is ever made.
         pid=arguments?.getString(AUDIODATA)
         return audioBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered here and unregistered in onDestroyView, so each view has exactly one pair of
        // receivers.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            onAudioPlayerUpdated, IntentFilter(Constants.AUDIO_PLAYING_STATE)
        )
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            onAudioPlayBackStateUpdated, IntentFilter(Constants.AUDIO_PLAY_BACK_STAE)
        )

        detailsViewModelFactory = DetailsViewModelFactory()
        detailsViewModel=ViewModelProvider(
            this,
            detailsViewModelFactory as DetailsViewModelFactory
        )[DetailsViewModel::class.java]

        // Passes true for this first load, while onPaginate passes false for later pages.
        pid?.let { detailsViewModel!!.hitAudioApiRequest(it, pageNumber, true) }

        audioBinding.rvAudio.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false
        )

        // The fragment is passed twice because it implements both callback interfaces the adapter
        // calls back into.
        audioAdapter = AudioAdapter(ArrayList(), requireContext(),this,this)
        audioBinding.rvAudio.adapter = audioAdapter

        /**
         * Api response for the audio list
         */

        detailsViewModel!!.getApiResponseAudio().observe(viewLifecycleOwner) { resource ->
            if (resource != null) {
                // Success needs errorResponse present with code 200. For example, with totalPages
                // 3 the first reply moves pageNumber from 1 to 2 and sets lastPage to 3.
                if (resource.errorResponse != null && resource.errorResponse!!.code() == 200) {
                    pageNumber++
                    lastPage=resource.data!!.response.totalPages
                    val responseData=resource.data!!.response.resData
                    // This check runs for every page, so an empty reply for any page shows the
                    // empty view and leaves the adapter unchanged.
                    if (responseData.isEmpty()){
                        // Static flag on another adapter class; onPaginate sets it true and this
                        // branch clears it.
                        DetailPagePromoAdapter.isLoadingAdded = false
                        audioBinding.emptyView.visibility = View.VISIBLE
                        audioBinding.rvAudio.visibility = View.GONE
                        return@observe
                    }
                    audioAdapter.updateApiData(resource.data!!.response.resData,resource.data!!.response.total)
                } else if (resource.status === Resource.ErrorStatus.ERROR) {
                    // For ERROR the error response is expected to be present, since it is
                    // dereferenced without a check.
                    Utils.onSuccessError(
                        audioBinding.root,
                        requireActivity(),
                        resource.errorResponse!!
                    )
                } else if (resource.status === Resource.ErrorStatus.FAILURE && context!=null) {
                    // A failure snackbar appears only while the network is connected; offline
                    // failures show nothing here.
                    if (Utils.isNetConnected(context!!)) {
                        SimpleCustomSnackbar.make(
                            audioBinding.root,
                            resource.message!!,
                            BaseTransientBottomBar.LENGTH_SHORT,
                            null,
                            R.drawable.ic_order_failed,
                            null,
                            ContextCompat.getColor(requireContext(), R.color.black_1)
                        )?.show()
                    }
                }
            }
        }
    }

    private val onAudioPlayerUpdated: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Ignores the intent's extras and only asks the adapter to refresh its playing state.
            audioAdapter.updateAudioPlayingState()
        }
    }

    private val onAudioPlayBackStateUpdated: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Reads IS_PLAYING, defaulting to 0, and the adapter receives this value twice, here
            // and again through playerCheck.
            audioAdapter.updateAudioPlayBackState(
                intent.getIntExtra(
                    Constants.IS_PLAYING,
                    0
                )
            )
            playerCheck(
                intent.getIntExtra(
                    Constants.IS_PLAYING,
                    0
                )
            )
        }
    }

    override fun playerCheck(playingStatus: Int) {
        Logger().logInfo("playerCheck")
        audioAdapter.updateAudioPlayBackState(playingStatus)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, the app-wide LocalBroadcastManager would keep the receivers, and every
        // recreated view would add another pair.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(onAudioPlayerUpdated)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(onAudioPlayBackStateUpdated)
    }
    override fun onPaginate() {
        // With totalPages 3, loading page 3 sets pageNumber to 4, so requests stop.
        if(lastPage>=pageNumber){
            DetailPagePromoAdapter.isLoadingAdded = true
            pid?.let { detailsViewModel!!.hitAudioApiRequest(it, pageNumber, false) }
        }
    }
    override fun onClickAudioPlayer(
        audioDetails:  Data,
        homePageData: ArrayList<Data>,
        itemId: String?,
        position: Int,
        updateFrom: Int,
        currentPageNumber: Int,
        shocialAudioNextPageNumber:String?,
        totalPageNumber: Int
    ) {
        // Refreshes the adapter first, then forwards every argument unchanged. The host activity
        // must be a DashboardBaseView, or the cast throws.
        audioAdapter.updateAudioPlayingState()
        (activity as DashboardBaseView?)!!.onClickAudioPlayer(
            audioDetails,
            homePageData,
            itemId,
            position,
            updateFrom,
            currentPageNumber,
            shocialAudioNextPageNumber,
            totalPageNumber
        )
    }
    override fun onClickedVideo() {
        (activity as DashboardBaseView?)!!.onClickedVideo()
    }
}
