/*
 * Shows a show's season episode list and a horizontal strip of related titles on a detail page,
 * built from the Data and DetailPageBaseView passed through newInstance. onViewCreated asks the
 * view model for the watch-series state, and episodeResponseHandler uses its answer to choose a
 * season and request that season's episodes. getSeriesListFromSelectedSeason copies those episodes
 * into the shared AppController.episodeArrayList and builds a DetailPageSeriesAdapter over it.
 * Download broadcasts for this page's slug then rebuild that adapter or refresh single rows. The
 * related strip is paged separately through pageNumber and lastPage.
 */
package com.dallatia.shodetailpage.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseFragment
import com.dallatia.app.Constants
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.OfflineDownload
import com.dallatia.databinding.FragmentPromoBinding
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnItemClickFromAdapter
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.model.Data
import com.dallatia.offlinedownload.services.DownloadServices
import com.dallatia.shodetailpage.adapter.DetailPagePromoAdapter
import com.dallatia.shodetailpage.adapter.DetailPageSeriesAdapter
import com.dallatia.shodetailpage.adapter.MoreLIkeThisShoAdapter
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.views.customview.CustomTypefaceSpan
import com.dallatia.views.customview.SimpleCustomSnackbar

import kotlin.jvm.JvmStatic

/**
 * Serves as the season header's click listener and as the callback for season picks, item clicks,
 * flick updates and pagination of the related strip.
 */
class EpisodesFragment : BaseFragment(), View.OnClickListener, OnItemClickFromAdapter,
    OnClickActionAdapterItem, OnScrollPagination {


    /**
     * Filled from the arguments in onCreateView. Later code uses it with !!, so onViewCreated and
     * the handlers need it and its media list to be non-null.
     */
    private var shoDetailData: Data? = null
    private lateinit var fragmentEpisodeBinding: FragmentPromoBinding
    private lateinit var detailsViewModel: DetailsViewModel
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    /**
     * Holds only the media entries that have a title. Here its size is used just to decide whether
     * the header keeps its drop-down icon.
     */
    private val seasonTitleList: MutableList<String> = ArrayList()
    /**
     * Id of the season whose episodes were last requested. onFlicksUpdated reuses it to reload the
     * same season.
     */
    private var id: String? = null
    /**
     * Header title used once a season's episode list arrives. It is replaced by the watch-series
     * title or by the title picked in the season sheet.
     */
    private var seasonTitleName: String? = "Season 1"
    var bottomSheetFragment: BottomSheetDialogFragment = BottomSheetDialogFragment()
    var episodePaymentCheckout: BottomSheetDialogFragment = BottomSheetDialogFragment()
    /**
     * Next page of related titles to request. It goes up by one on each successful response, and
     * lastPage holds that response's totalPages. For example, with totalPages 3, pages 1 to 3 load
     * and then pageNumber becomes 4, so onPaginate stops.
     */
    private var pageNumber = 1
    private var lastPage = 0
    private lateinit var moreLikeThisAdapter: MoreLIkeThisShoAdapter
    /**
     * One-based episode index from the watch-series response. It is turned into a zero-based
     * scroll position.
     */
    private var scrollToepisodeId: Int? = 0
    private var detailPageBaseView: DetailPageBaseView? = null
    /**
     * Episode count shown in brackets in the header. It must be set before spannableStringBuilder
     * runs, because that method reads this field.
     */
    private var eachSeasonEpisodesLength: Int = 0
    private lateinit var episodeAdapter: DetailPageSeriesAdapter
    /**
     * Zero-based index of the selected season in media. It is handed to the season sheet so the
     * sheet can show the current choice.
     */
    private var seasonPosition: Int = 0


    companion object {
        /**
         * Static and shared by every instance. Each time this fragment changes it, the new value
         * is also passed to Utils().sendBroadCastUpdateForEpisodeDetails.
         */
        var currentSeasonListId: String = ""
        /**
         * In this file it is written only by the season-pick callback, where it is set to the
         * picked adapter position.
         */
        var position: Int = 0
        const val EPISODEDATA = "data"

        /**
         * This fragment handles series case and more like this
         */

        @JvmStatic
        fun newInstance(shoDetailData: Data, detailPageBaseView: DetailPageBaseView): EpisodesFragment {
            // Stores the data as Serializable and the base view as Parcelable, under the same keys
            // onCreateView reads back.
            val episodesFragment = EpisodesFragment()
            val bundle = Bundle()
            bundle.putParcelable("DETAILPAGEBASEVIEW", detailPageBaseView)
            bundle.putSerializable(EPISODEDATA, shoDetailData)
            episodesFragment.arguments = bundle
            return episodesFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentEpisodeBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_promo, container, false)
        arguments?.let {
            // The arguments are read here, in onCreateView, so they are ready before onViewCreated
            // uses them.
            shoDetailData = it.getSerializable(EPISODEDATA) as Data?
            detailPageBaseView = it.getParcelable<DetailPageBaseView>(
                "DETAILPAGEBASEVIEW")
        }

        return fragmentEpisodeBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detailsViewModelFactory = DetailsViewModelFactory()
        detailsViewModel = ViewModelProvider(this, detailsViewModelFactory).get(
            DetailsViewModel::class.java)

        // Registered once the view exists and unregistered in onDestroyView. This ties the
        // receiver to the view lifecycle, so broadcasts only reach a live binding.
        LocalBroadcastManager.getInstance(mActivity!!)
            .registerReceiver(
                getDownloadProgressListener,
                IntentFilter("KEY_DOWNLOAD_STATUS")
            )
        /**
         * Setting click listeners and adapters
         */
        fragmentEpisodeBinding.run {
            tvEpisodeName.setOnClickListener(this@EpisodesFragment)
            rvPromo.layoutManager = LinearLayoutManager(
                context, RecyclerView.VERTICAL, false
            )
        }
        // A null shoDetailData or media throws here. An empty media list skips the header text and
        // the watch-series request.
        shoDetailData?.media!!.let { data ->
            if (!data.isNullOrEmpty()) {

                seasonTitleList.clear()
                data.forEach { media ->
                    media.title?.let {
                        seasonTitleList.add(it)
                    }
                }
                // At this point eachSeasonEpisodesLength is still 0. The header shows the first
                // season's title with a zero count until a season list loads and rebuilds it.
                fragmentEpisodeBinding.tvEpisodeName.setText(spannableStringBuilder(shoDetailData!!.media[0].title), TextView.BufferType.SPANNABLE)
            }
            // With fewer than two titled seasons, the drop-down icon is removed. The picker in
            // onClick also opens only when there is more than one media entry.
            if (seasonTitleList.size < 2) {
                fragmentEpisodeBinding.tvEpisodeName.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0,
                    0, 0
                )
            }

            if (!data.isNullOrEmpty()) {
                // Its response reaches episodeResponseHandler, which decides which season's
                // episodes to request.
                detailsViewModel.hitgetWatchSeries(shoDetailData?.slug)
            }
        }

        fragmentEpisodeBinding.rvRelatedSho.run {
            layoutManager = LinearLayoutManager(
                this@EpisodesFragment.context, RecyclerView.HORIZONTAL, false
            )
            setItemViewCacheSize(50)
            moreLikeThisAdapter =
                MoreLIkeThisShoAdapter(mActivity, ArrayList(), onAudioPlayerClickedListener, this@EpisodesFragment, this@EpisodesFragment)
            adapter = moreLikeThisAdapter
        }

        // Paging is reset before the first related-titles request, so the first successful
        // response moves pageNumber to 2.
        pageNumber = 1
        lastPage = 0
        shoDetailData?.run {
            detailsViewModel.hitMoreLikeThiApi(pid, pageNumber)
        }

        // Three streams drive the screen: watch-series state, the selected season's episodes and
        // the related-titles pages. Each has its own handler.
        detailsViewModel.getseriesResponse().observe(viewLifecycleOwner, { seriesResponseEvent ->
            episodeResponseHandler(seriesResponseEvent)
        })

        detailsViewModel.getSeriesListFromSelectedSeason().observe(viewLifecycleOwner, {
            seriesDataHandler(it)
        })

        detailsViewModel.getMoreLikeThisResponse().observe(viewLifecycleOwner, {
            moreLikeThisResponseHandler(it)
        })

        fragmentEpisodeBinding.tvTitle.setOnClickListener {
            // Opens the full related list for this pid through the host's replace-fragment
            // callback.
            onClickActionReplaceFragment?.onItemClicked(MoreLikeThisFragment.newInstance(shoDetailData!!.pid))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(getDownloadProgressListener)
    }

    private fun seriesDataHandler(resource: Resource<DetailsResponse>?) {
        // Success is detected by HTTP code 200 on errorResponse and is checked before status. A
        // 200 response always goes to the list builder, whatever its status.
        if (resource?.errorResponse?.code() == 200) {
            getSeriesListFromSelectedSeason(resource)
        } else if (resource?.status == Resource.ErrorStatus.LOADING) {
            startEpisodesShimmer()
        } else if (resource?.status == Resource.ErrorStatus.ERROR) {
            stopEpisodesShimmer()
            Utils.onSuccessError(fragmentEpisodeBinding.root, requireActivity(), resource.errorResponse!!)
        } else if (resource?.status == Resource.ErrorStatus.FAILURE) {
            stopEpisodesShimmer()
            val context = context
            // The failure snackbar shows only while the network is connected. An offline failure
            // just stops the shimmer.
            if (context != null && Utils.isNetConnected(context)) {
                val snackBar = SimpleCustomSnackbar.make(
                    fragmentEpisodeBinding.root, resource.message!!, BaseTransientBottomBar.LENGTH_SHORT,
                    null, R.drawable.ic_order_failed, null, ContextCompat.getColor(
                        requireContext(), R.color.black_1
                    )
                )
                snackBar?.show()
            }
        }
    }

    private fun moreLikeThisResponseHandler(resource: Resource<DetailsResponse>?) {
        if (resource?.errorResponse?.code() == 200) {
            fragmentEpisodeBinding.llRelatedThisParent.visibility = View.VISIBLE
            // Each 200 response advances pageNumber, even when it brings no rows. An empty page,
            // or any non-200 result, hides the whole related section.
            val data = resource.data!!.response.resData
            lastPage = resource.data!!.response.totalPages
            pageNumber++
            if (data.isNotEmpty()) {
                // The adapter receives the page rows together with the server's overall total.
                moreLikeThisAdapter.updateData(data, resource.data!!.response.total)

            } else {
                fragmentEpisodeBinding.llRelatedThisParent.visibility = View.GONE
            }
        } else {
            fragmentEpisodeBinding.llRelatedThisParent.visibility = View.GONE
        }
    }

    private fun episodeResponseHandler(resource: Resource<DetailsResponse>) {
        if (resource.errorResponse?.code() == 200) {
            // seasonIndex is one-based. For example, seasonIndex 2 selects media[1] and sets
            // seasonPosition to 1.
            val seasonIndex = resource.data?.response?.seasonIndex
            scrollToepisodeId = resource.data?.response?.durationData?.episodeIndex
            // episodeIndex 5 scrolls to position 4. A null index skips the scroll.
            scrollToepisodeId?.let {
                (fragmentEpisodeBinding.rvPromo.layoutManager as LinearLayoutManager).scrollToPosition(
                    scrollToepisodeId!! - 1
                )
            }
            if (seasonIndex != null) {
                id = shoDetailData!!.media[seasonIndex - 1].id
                seasonPosition = seasonIndex - 1
                currentSeasonListId = id.toString()
                Utils().sendBroadCastUpdateForEpisodeDetails(
                    currentSeasonListId)
                // The header title comes from the response, not from media.
                seasonTitleName = resource.data?.response?.title

                id?.let {
                    detailsViewModel.hitShoSeriesSelectedSeasonApi(it)
                }


            } else {
                // When there is no saved season, the first season is loaded and seasonPosition
                // stays at its current value.
                id = shoDetailData!!.media[0].id
                currentSeasonListId = id.toString()
                Utils().sendBroadCastUpdateForEpisodeDetails(
                    currentSeasonListId)

                id?.let {
                    detailsViewModel.hitShoSeriesSelectedSeasonApi(it)
                }

            }

        } else if (resource.status == Resource.ErrorStatus.LOADING) {
            startEpisodesShimmer()
        } else if (resource.status == Resource.ErrorStatus.ERROR || resource.status == Resource.ErrorStatus.FAILURE) {
            // On an error or failure, the first season is still requested, so the episode list
            // loads anyway.
            id = shoDetailData!!.media[0].id
            currentSeasonListId = id.toString()
            Utils().sendBroadCastUpdateForEpisodeDetails(
                currentSeasonListId)
            id?.let {
                detailsViewModel.hitShoSeriesSelectedSeasonApi(it)
            }

        }
    }


    /**
     * Builds the header as the title followed by " (n " + the episodes string + ")". Only the
     * bracketed part gets the custom colour, font and 12f size. For example, title "Season 2" with
     * 8 episodes gives "Season 2 (8 …)", where the plain title is followed by the styled count.
     */
    private fun spannableStringBuilder(title: String?): SpannableStringBuilder {
        val seasonTitleName = SpannableStringBuilder()
        if (title != null) {
            seasonTitleName.append(title)
        }

        val episodeLength =
            " (" + eachSeasonEpisodesLength + " " + context?.getString(R.string.episodes) + ")"

        val episodeLengthText = SpannableString(episodeLength)
        context?.let {
            episodeLengthText.setSpan(
                CustomTypefaceSpan(
                    "",
                    ContextCompat.getColor(
                        it,
                        R.color.episode_duration_text),
                    ResourcesCompat.getFont(it, R.font.sofia_pro_regular)!!,
                    false, 12f
                ),
                0, episodeLengthText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        seasonTitleName.append(episodeLengthText)
        return seasonTitleName
    }

    /**
     * This function updates the UI based on the status received from the broadcast receiver
     */
    private fun updateSeriesDownloadingDetails(offlineData: OfflineDownload?) {
        // Reads the in-progress downloads for this record's id and season. Only its first row is
        // checked below.
        val downloadDataSeriesInDownloading =
            DatabaseHelper().getDownloadDataSeriesInDownloading(
                offlineData?.id.toString(),
                offlineData?.seasonId.toString())

        Logger().logInfo("RECEIVER_STATUS::${offlineData?.downloadStatus}")
        // With no record, or download status 3, 4 or 5, the whole adapter is rebuilt over the
        // shared episode list. Other statuses refresh only the matching row.
        if (offlineData == null || offlineData.downloadStatus == 5 || offlineData.downloadStatus == 3 || offlineData.downloadStatus == 4) {
            episodeAdapter =
                DetailPageSeriesAdapter(
                    requireContext(),
                    AppController.episodeArrayList,
                    requireActivity().supportFragmentManager,
                    shoDetailData!!,
                    this@EpisodesFragment,
                    detailPageBaseView,
                    mActivity)
            fragmentEpisodeBinding.rvPromo.adapter = episodeAdapter
        } else {
            // For status 1, a row is matched against the episode DownloadServices is currently
            // downloading. For status 2, it is matched against the stored episodeId. Any exception
            // raised here reaches the receiver's catch, which logs it.
            if (downloadDataSeriesInDownloading[0]?.downloadStatus == 1) {
                for (i in 0 until AppController.episodeArrayList.size) {
                    if (DownloadServices.downloadingeEpisodeId == AppController.episodeArrayList[i].pid) {
                        episodeAdapter.updateDownloadingProgress(i)
                    }
                }
            } else if (downloadDataSeriesInDownloading[0]?.downloadStatus == 2) {
                for (i in 0 until AppController.episodeArrayList.size) {
                    if (downloadDataSeriesInDownloading[0]?.episodeId == AppController.episodeArrayList[i].pid) {
                        episodeAdapter.updateDownloadingProgress(i)
                    }
                }
            }

        }
    }

    /**
     * Listens for download status broadcasts for the current slug and refreshes the episode list
     */
    private val getDownloadProgressListener: BroadcastReceiver = object : BroadcastReceiver() {
        // The offline record is looked up for this page's downloadSlug before the intent's slug is
        // compared.
        override fun onReceive(context: Context?, intent: Intent) {
            try {
                val offlineData = DatabaseHelper().getDownloadedData(
                    detailPageBaseView!!.downloadSlug)
                // Broadcasts for any slug other than this page's downloadSlug are ignored.
                if (intent.getStringExtra(Constants.INTENT_KEY_SLUG) == detailPageBaseView!!.downloadSlug) {
                    // A status of 5 in the intent rebuilds the adapter here.
                    // updateSeriesDownloadingDetails still runs afterwards, using the database
                    // record's status.
                    if (intent.getIntExtra("DOWNLOAD_STATUS", 0) == 5) {
                        episodeAdapter =
                            DetailPageSeriesAdapter(
                                requireContext(),
                                AppController.episodeArrayList,
                                requireActivity().supportFragmentManager,
                                shoDetailData!!,
                                this@EpisodesFragment,
                                detailPageBaseView,
                                mActivity)
                        fragmentEpisodeBinding.rvPromo.adapter = episodeAdapter

                    }
                    updateSeriesDownloadingDetails(offlineData)
                }

            } catch (e: Exception) {
                Logger().logError(e)
            }
        }
    }

    private fun getSeriesListFromSelectedSeason(resource: Resource<DetailsResponse>) {
        // For an empty season, the shimmers are hidden, the header is updated and the empty view
        // is shown. rvPromo keeps the visibility that startEpisodesShimmer gave it.
        if (resource.data!!.response.resData.isNullOrEmpty()) {
            eachSeasonEpisodesLength = 0
            fragmentEpisodeBinding.tvEpisodeName.setText(spannableStringBuilder(seasonTitleName), TextView.BufferType.SPANNABLE)
            fragmentEpisodeBinding.emptyView.visibility = View.VISIBLE
            fragmentEpisodeBinding.shimmerPromo.visibility = View.GONE
            fragmentEpisodeBinding.shimmerEpisode.visibility = View.GONE
            fragmentEpisodeBinding.shimmerEpisode.stopShimmer()
            return

        } else {
            fragmentEpisodeBinding.emptyView.visibility = View.GONE
            // AppController.episodeArrayList is shared state. Every DetailPageSeriesAdapter built
            // in this fragment wraps this same list, so it is cleared and refilled rather than
            // replaced.
            if (AppController.episodeArrayList.isNotEmpty()) {
                AppController.episodeArrayList.clear()
            }

            // The count is set before the header is rebuilt, because spannableStringBuilder reads
            // it.
            eachSeasonEpisodesLength = resource.data!!.response.resData.size
            fragmentEpisodeBinding.tvEpisodeName.setText(spannableStringBuilder(seasonTitleName), TextView.BufferType.SPANNABLE)
            AppController.episodeArrayList.addAll(resource.data!!.response.resData)
            (fragmentEpisodeBinding.rvPromo.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            episodeAdapter =
                DetailPageSeriesAdapter(
                    requireContext(),
                    AppController.episodeArrayList,
                    requireActivity().supportFragmentManager,
                    shoDetailData!!,
                    this@EpisodesFragment,
                    detailPageBaseView,
                    mActivity)
            fragmentEpisodeBinding.rvPromo.adapter = episodeAdapter
            stopEpisodesShimmer()

        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_episode_name -> {
                // This fragment is passed as the callback, so a pick comes back through
                // onClick(adapterPosition, id, title).
                if ((shoDetailData!!.media.size > 1)) {
                    (SelectEpisodeDialogBottomSheet(
                        this,
                        shoDetailData!!,
                        seasonPosition
                    ).show(requireActivity().supportFragmentManager, ""))
                }
            }
        }
    }

    /**
     * Records the picked season and requests its episodes. The result arrives through
     * seriesDataHandler, which shows the shimmer while loading.
     */
    override fun onClick(adapterPosition: Int, id: String, title: String) {
        fragmentEpisodeBinding.emptyView.visibility = View.GONE
        // The picked index is kept in the companion, and for this page in seasonPosition, which is
        // passed back to the sheet the next time it is opened.
        EpisodesFragment.position = adapterPosition
        seasonPosition = adapterPosition
        currentSeasonListId = id
        Utils().sendBroadCastUpdateForEpisodeDetails(
            currentSeasonListId)
        this.id = id
        seasonTitleName = title
        detailsViewModel.hitShoSeriesSelectedSeasonApi(id)

    }

    /**
     * Shimmer
     */
    private fun startEpisodesShimmer() {
        fragmentEpisodeBinding.run {
            // Hides the list and shows the episode shimmer. stopEpisodesShimmer reverses this, and
            // both keep the promo shimmer hidden.
            rvPromo.visibility = View.GONE
            shimmerPromo.visibility = View.GONE
            shimmerEpisode.visibility = View.VISIBLE
            shimmerEpisode.startShimmer()
        }

    }

    private fun stopEpisodesShimmer() {
        fragmentEpisodeBinding.run {
            rvPromo.visibility = View.VISIBLE
            shimmerPromo.visibility = View.GONE
            shimmerEpisode.visibility = View.GONE
            shimmerEpisode.stopShimmer()
        }
    }

    override fun onItemPayment(fragment: Fragment) {
        // Defers to the interface's default implementation.
        super<OnClickActionAdapterItem>.onItemPayment(fragment)
    }

    override fun onItemClicked(fragment: Fragment) {
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }

    override fun onFlicksUpdated(): Boolean {
        Logger().logInfo("ON_FLICKS_UPDATED")
        // Shows the shimmer and reloads the season held in id. If id is still null, the string
        // "null" is stored and broadcast, and no request is sent.
        startEpisodesShimmer()
        currentSeasonListId = id.toString()
        Utils().sendBroadCastUpdateForEpisodeDetails(
            currentSeasonListId)
        id?.let {
            detailsViewModel.hitShoSeriesSelectedSeasonApi(it)
        }
        return true
    }

    override fun onPaginate() {
        // Requests the next page while pageNumber has not passed lastPage. It sets the static
        // DetailPagePromoAdapter.isLoadingAdded flag first.
        if (lastPage >= pageNumber) {
            DetailPagePromoAdapter.isLoadingAdded = true
            shoDetailData?.let {
                detailsViewModel.hitMoreLikeThiApi(it.pid, pageNumber)
            }
        }
    }
}
