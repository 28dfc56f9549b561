/*
 * Shows one tab of promo videos in a vertical player list and loads its pages through a
 * fragment-scoped PromosViewModel. onViewCreated registers two local broadcast receivers, sets up
 * the list and watches network status. The first time the device is online it sends this tab's
 * first request. That request is chosen by position 0, or otherwise by the label shown at this
 * index in PromoExoPlayerFragment's tab strip. Three response observers pass each successful page
 * to setSuccessCodeResponse. It builds the adapter on the first page, appends later pages, and
 * stores the cursors that onPaginate and onInternetAvailable read. The binding and media list live
 * in the companion object, so every instance shares them, and onViewCreated must run before any
 * method that touches promosViewModel.
 */
package com.dallatia.home.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.google.gson.JsonObject
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseFragment
import com.dallatia.app.Constants
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.databinding.FragmentPromoSubtabBinding
import com.dallatia.extentions.setImageResource
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.home.adapter.PromoMediaRecyclerAdapter
import com.dallatia.home.viewmodel.PromosViewModel
import com.dallatia.home.viewmodelfactory.PromosViewModelFactory
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.model.Data
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.views.customview.SimpleCustomSnackbar
import com.dallatia.workmanagers.ConnectionLiveData

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PromoTabsFragment() : BaseFragment(), OnScrollPagination, OnClickActionAdapterItem,
    OnNextVideoClicked {

    /**
     * Members here are static, so each onCreateView replaces the binding that every instance of
     * this fragment reads and writes.
     */
    companion object {
        const val POSITION = "position"
        const val TOTAL = "total"

        var fragmentPromoSubtabBinding: FragmentPromoSubtabBinding? = null
        var mediaDatas: ArrayList<Data> = arrayListOf()


        /**
         * The two keys stored here are read back in onCreateView, through string literals with the
         * same values.
         */
        @JvmStatic
        fun newInstance(position: Int, total: Int): PromoTabsFragment {
            val fragment = PromoTabsFragment()
            val args = Bundle()
            args.putInt(POSITION, position)
            args.putInt(TOTAL, total)
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Tab index from the arguments; the values 0, 1 and 2 choose the request and cursor used by
     * sendVideoCount, onPaginate, flickUpdate and onInternetAvailable.
     */
    var position: Int? = null
    /**
     * Makes sure the first request fires once, even though the network LiveData can emit many
     * times.
     */
    var promoApiLoadedAtFirstTime: Boolean = false
    /**
     * Set by flickUpdate and reset to null at the end of every handled page and every empty-result
     * path.
     */
    private var promoExoPlayerFragment: PromoExoPlayerFragment? = null

    private lateinit var promosAdapter: PromoMediaRecyclerAdapter

    lateinit var promosViewModel: PromosViewModel
    private lateinit var promosViewModelFactory: PromosViewModelFactory
    private var total: Int? = null
    /**
     * Count of pages received. It starts at 1, and the failure handlers only pass a call to
     * onApiFailure while it is at most 1.
     */
    private var pageNumber: Int = 1
    /**
     * A value of 0 means no page has been shown yet, so the next non-empty page builds a new
     * adapter; after that it holds the response's totalPages.
     */
    private var lastPageNumber: Int? = 0
    /**
     * Starts at the value lastPageNumber has at construction, which is 0; after each page it holds
     * the numeric next cursor for positions 0 and 1.
     */
    private var next: Int? = lastPageNumber

    /**
     * Cursor for position 2; checkRespEmpty treats null or empty as having no further page.
     */
    private var nextPageNumber: String? = ""
    /**
     * Ids of watched videos, gathered from the after-watch broadcast and sent with the all-promos
     * request.
     */
    val promoIdsArray = arrayListOf<String>()
    /**
     * Holds one incoming page until it is handed to the list or adapter, then is cleared.
     */
    private val updatedData: ArrayList<Data> = arrayListOf()
    var loginBottomSeet: BottomSheetDialogFragment = BottomSheetDialogFragment()

    /**
     * Fires on KEY_NOTIFY_PROMOTAB and empties the shared list, but only once the adapter exists.
     */
    private val notifyAdapter = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            isAdapterIsInitialized()
        }
    }

    /**
     * Reads the watched id, the sho type (default 1) and the duration (default 0). It records the
     * id and reports the watch to the server.
     */
    private val afterVideoWatched = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val videoIdsPassingBroadcast = intent.getStringExtra("mediaId")
            val currentShoType = intent.getIntExtra("shoType", 1)
            val videoDuration = intent.getLongExtra("watchedDuration", 0L)
            if (videoIdsPassingBroadcast != null) {
                promoIdsArray.add(videoIdsPassingBroadcast)
            }
            sendVideoCount(videoIdsPassingBroadcast, currentShoType, videoDuration)
        }
    }

    /**
     * The isInitialized check stops a broadcast that arrives before the first page from touching
     * the lateinit adapter.
     */
    fun isAdapterIsInitialized() {
        if (::promosAdapter.isInitialized) {
            mediaDatas.clear()
            promosAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        fragmentPromoSubtabBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_promo_subtab,
                container,
                false
            )
        // getInt returns 0 when the key is missing, so a null position only happens when there are
        // no arguments at all.
        position = arguments?.getInt("position")
        total = arguments?.getInt("total")
        return fragmentPromoSubtabBinding?.root
    }


    /**
     * Any exception from the list's player is swallowed, so callers never see a failure here.
     */
    fun onResumePlayers() {
        try {
            fragmentPromoSubtabBinding?.rvPromos?.onResumePlayer()
        } catch (e: Exception) {

        }


    }

    fun onPausePlayers() {
        try {
            fragmentPromoSubtabBinding?.rvPromos?.onPausePlayer()
        } catch (e: Exception) {

        }

    }

    /**
     * Releases the players, removes both receivers from the activity's LocalBroadcastManager and
     * forgets the watched ids. No lifecycle callback here calls it, so it runs only when something
     * calls it directly.
     */
    fun onDestroyThisView() {
        try {
            fragmentPromoSubtabBinding?.rvPromos?.releasePlayer()
            mActivity?.let {
                LocalBroadcastManager.getInstance(it).unregisterReceiver(notifyAdapter)
                LocalBroadcastManager.getInstance(it).unregisterReceiver(afterVideoWatched)
            }
            promoIdsArray.clear()
        } catch (e: Exception) {

        }

    }

    /**
     * Builds the after-watch payload. isAllPromo is added only for position 0, media_id is sent as
     * a string template and sho_type falls back to 1. The duration is converted by
     * Utils().convertToSeconds and sent as a string.
     */
    private fun sendVideoCount(
        mediaId: String?,
        shoType: Int?,
        watchedDuration: Long?
    ) {
        val paramObject = JsonObject()
        if (position == 0) {
            paramObject.addProperty("isAllPromo", true)
        }
        paramObject.addProperty("media_id", "$mediaId")
        paramObject.addProperty("sho_type", shoType ?: 1)
        paramObject.addProperty(
            "watched_duration",
            "${Utils().convertToSeconds(watchedDuration)}"
        )
        promosViewModel.hitAfterWatchPromoApiResponse(paramObject)
    }

    /**
     * The view model has to be created first, because the network callback and all observers below
     * call it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            promosViewModelFactory =
                PromosViewModelFactory()
            promosViewModel = ViewModelProvider(
                this,
                promosViewModelFactory
            )[PromosViewModel::class.java]

            // Receivers are registered on the activity, so they stay live until onDestroyThisView
            // unregisters them.
            mActivity?.let {
                LocalBroadcastManager.getInstance(it)
                    .registerReceiver(
                        notifyAdapter,
                        IntentFilter(Constants.KEY_NOTIFY_PROMOTAB)
                    )
                LocalBroadcastManager.getInstance(it)
                    .registerReceiver(
                        afterVideoWatched,
                        IntentFilter(Constants.KEY_AFTERVIDEO_WATCHED)
                    )
            }
            // Clearing the shared list here also empties it for every other instance of this
            // fragment.
            mediaDatas.clear()
            // Keeps up to 50 off-screen item views, so scrolling back does not rebind them.
            fragmentPromoSubtabBinding?.rvPromos?.setItemViewCacheSize(50)
            fragmentPromoSubtabBinding?.rvPromos?.setOnClickItems(this)

            fragmentPromoSubtabBinding?.rvPromos?.setLayoutManager(
                LinearLayoutManager(
                    view.context,
                    RecyclerView.VERTICAL,
                    false
                )
            )

            // Observing with the view lifecycle owner ends the observation when this view is
            // destroyed; the launch on Dispatchers.Main keeps observe on the main thread.
            val networkStatus = ConnectionLiveData(requireContext().applicationContext)
            val networkOwner = viewLifecycleOwner

            GlobalScope.launch(Dispatchers.Main) {
                Logger().logInfo("NETWORK CONNECTION TRIGGERED")
                networkStatus.observe(networkOwner) {
                    Logger().logInfo("NETWORKMN" + " observeForever")

                    // When offline or detached, playback is paused and the network error layout is
                    // shown.
                    if (mActivity == null || !Utils.isNetConnected(mActivity!!)) {
                        fragmentPromoSubtabBinding?.rvPromos?.onPausePlayerIfPlaying()
                        fragmentPromoSubtabBinding?.networkErrorLayout?.visibility = View.VISIBLE
                    } else {
                        // Position 0 loads page 1 of all promos with the watched ids. Other tabs
                        // read the label at this index in the parent's tab strip. If that view
                        // holder is not laid out yet, the text is null, no branch matches, the
                        // flag stays false, and the next connected emission tries again.
                        if (!promoApiLoadedAtFirstTime && position == 0) {
                            promoApiLoadedAtFirstTime = true
                            promosViewModel.hitPromosApiResponse(
                                promoIdsArray,
                                1,
                                true
                            )
                        } else if (!promoApiLoadedAtFirstTime && PromoExoPlayerFragment
                                .promosBinding
                                ?.promoTab
                                ?.findViewHolderForAdapterPosition(position!!)
                                ?.itemView
                                ?.findViewById<TextView>(R.id.iv_tab_name)
                                ?.text == "Coming Soon"
                        ) {
                            promoApiLoadedAtFirstTime = true
                            promosViewModel.hitComingSoonPromosApiResponse(
                                null,
                                true
                            )
                            promoIdsArray.clear()
                        } else if (!promoApiLoadedAtFirstTime &&
                            PromoExoPlayerFragment
                                .promosBinding
                                ?.promoTab
                                ?.findViewHolderForAdapterPosition(position!!)
                                ?.itemView
                                ?.findViewById<TextView>(
                                    R.id.iv_tab_name
                                )
                                ?.text == "My Promos"
                        ) {
                            promoApiLoadedAtFirstTime = true
                            promosViewModel.hitMyGudPromosApiResponse(
                                null,
                                true
                            )
                            promoIdsArray.clear()
                        }
                        // The error layout is hidden on every connected emission, whether or not a
                        // request was sent.
                        fragmentPromoSubtabBinding?.networkErrorLayout?.visibility = View.GONE

                    }


                }


            }


            // Registers the loading observer and all three response observers, whatever the tab.
            // Only responses to requests from this fragment's own view model arrive.
            initAllPromosObserver()

        } catch (e: Exception) {

        }
    }

    /**
     * nextPage is captured by the observer lambda and blocks a page from being handled twice. For
     * example, once a response with next 3 is processed, a later emission that also carries next 3
     * is ignored; a null next is never skipped.
     */
    private fun allPromoResponse() {
        var nextPage = 0

        promosViewModel.getAllPromosApiResponse().observe(
            viewLifecycleOwner, { response ->
                Logger().logInfo("promosViewModel.getAllPromosApiResponse()")
                // Branches are tested in order. A 200 with a non-error body and resData is a page;
                // any other 200 shows the server message. An ERROR other than 401 only resets the
                // loading flag, and a 401 ERROR does nothing here.
                if (response == null) {
                    promosAdapter.clearAll()
                } else if (response.errorResponse != null && response.errorResponse!!.code() == 200 &&
                    !response.errorResponse!!.body()!!.error && response.errorResponse!!.body()?.response?.resData != null
                ) {
                    if (!(response.data?.response?.next != null && nextPage == response.data.response.next)) {
                        response.data?.response?.next?.let { nextPage = it }
                        setSuccessCodeResponse(response)
                    }
                } else if (response.errorResponse != null && response.errorResponse!!.code() == 200) {
                    setSuccessToast(response)
                } else if (response.status == Resource.ErrorStatus.ERROR &&
                    response.errorResponse?.code() != 401
                ) {
                    setPromoLoadingStatus()
                    Log.e(
                        "Error",
                        "${response.errorResponse?.message()}"
                    )
                } else if (response.status == Resource.ErrorStatus.FAILURE) {
                    setPromoLoadingStatus()
                    statusFailure(response)
                }

            }
        )


    }


    /**
     * The ComingSoon observer below follows the same branch order and duplicate check as
     * allPromoResponse, with its own captured cursor.
     */
    private fun initAllPromosObserver() {
        loadingShimmer()
        allPromoResponse()
        //ComingSoon API RESPONSE

        var nextPage = 0

        promosViewModel.getComingSoonPromosApiResponse().observe(
            viewLifecycleOwner, { response ->
                if (response == null) {
                    promosAdapter.clearAll()
                } else if (response.errorResponse != null && response.errorResponse!!.code() == 200 &&
                    !response.errorResponse!!.body()!!.error && response.errorResponse!!.body()?.response?.resData != null
                ) {
                    if (!(response.data?.response?.next != null && nextPage == response.data.response.next)) {
                        response.data?.response?.next?.let { nextPage = it }
                        setSuccessCodeResponse(response)
                    }
                } else if (response.errorResponse != null && response.errorResponse!!.code() == 200) {
                    setSuccessToast(response)
                } else if (response.status == Resource.ErrorStatus.ERROR &&
                    response.errorResponse?.code() != 401
                ) {
                    setPromoLoadingStatus()
                    Log.e(
                        "Error",
                        "${response.errorResponse?.message()}"
                    )
                } else if (response.status == Resource.ErrorStatus.FAILURE) {
                    setPromoLoadingStatus()
                    comingSoonFailure(response)
                }

            }
        )


        gudPromos()

    }

    /**
     * isPaginationLoading is static on the adapter class, so resetting it affects every adapter
     * instance.
     */
    private fun setPromoLoadingStatus() {
        PromoMediaRecyclerAdapter.isPaginationLoading = false
    }

    /**
     * Shows the server's message with the success icon; it needs a non-null body, which the
     * caller's 200 branch expects.
     */
    private fun setSuccessToast(response: Resource<DetailsResponse>) {
        fragmentPromoSubtabBinding?.let { promoTabBinding ->
            promoTabBinding.root?.let { view ->
                SimpleCustomSnackbar.make(
                    view,
                    response.errorResponse?.body()!!.message,
                    duration = Snackbar.LENGTH_SHORT,
                    actionText = null,
                    iconResId = R.drawable.ic_order_success,
                    actionClickListener = null,
                    backgroundColor = ContextCompat.getColor(requireContext(), R.color.black_1),
                )?.show()
            }
        }

    }

    /**
     * On the first page while online, with a call to retry, the call goes to the host's
     * onApiFailure. Otherwise a snackbar shows the throwable's message. statusFailure and
     * gudPromoFailure follow the same rule.
     */
    private fun comingSoonFailure(response: Resource<DetailsResponse>) {
        if (response.call != null && pageNumber <= 1 &&
            Utils.isNetConnected(
                mActivity!!
            )
        ) {
            Log.e("onconnect", "onapifailure")
            response.call?.let { call -> onClickActionReplaceFragment?.onApiFailure(call) }
        } else {
            Log.e("onconnect", "onapifailure")
            snackBarBuilder(
                context,
                "failure",
                response.throwable?.message
            )
        }

    }

    /**
     * Same branch order as the other observers, but the duplicate check compares the string
     * nextPage cursor.
     */
    private fun gudPromos() {
        var nextPage: String? = ""

        promosViewModel.getMyGudPromosApiResponse().observe(
            viewLifecycleOwner, { response ->
                if (response == null) {
                    promosAdapter.clearAll()
                } else if (response.errorResponse != null && response.errorResponse!!.code() == 200 &&
                    !response.errorResponse!!.body()!!.error && response.errorResponse!!.body()?.response?.resData != null
                ) {
                    if (!(response.data?.response?.nextPage != null && nextPage == response.data.response.nextPage)) {
                        response.data?.response?.nextPage?.let { nextPage = it }
                        setSuccessCodeResponse(response)
                    }
                } else if (response.errorResponse != null && response.errorResponse!!.code() == 200) {
                    // Same snackbar as setSuccessToast, built inline.
                    fragmentPromoSubtabBinding?.let { promoTabBinding ->
                        promoTabBinding.root?.let { view ->
                            SimpleCustomSnackbar.make(
                                view,
                                response.errorResponse?.body()!!.message,
                                duration = Snackbar.LENGTH_SHORT,
                                actionText = null,
                                iconResId = R.drawable.ic_order_success,
                                actionClickListener = null,
                                backgroundColor = ContextCompat.getColor(
                                    requireContext(),
                                    R.color.black_1
                                ),
                            )?.show()
                        }
                    }
                } else if (response.status == Resource.ErrorStatus.ERROR &&
                    response.errorResponse?.code() != 401
                ) {
                    PromoMediaRecyclerAdapter.isPaginationLoading = false
                    Log.e(
                        "Error",
                        "${response.errorResponse?.message()}"
                    )

                } else if (response.status == Resource.ErrorStatus.FAILURE) {
                    PromoMediaRecyclerAdapter.isPaginationLoading = false
                    gudPromoFailure(response)
                }

            }
        )
    }

    private fun gudPromoFailure(response: Resource<DetailsResponse>) {
        if (response.call != null && pageNumber <= 1 &&
            Utils.isNetConnected(
                mActivity!!
            )
        ) {
            Log.e("onconnect", "onapifailure")
            response.call?.let { call -> onClickActionReplaceFragment?.onApiFailure(call) }
        } else {
            Log.e("onconnect", "onapifailure")
            snackBarBuilder(
                context,
                "failure",
                response.throwable?.message
            )
        }

    }

    /**
     * True shows the shimmer and hides the list; false or null reverses that.
     */
    private fun loadingShimmer() {
        promosViewModel.getLoadingStatus().observe(
            viewLifecycleOwner, { response ->
                if (response == true) {
                    startAllpromosShimmer()
                } else {
                    stopAllPromosShimmer()
                }

            }
        )
    }

    private fun statusFailure(response: Resource<DetailsResponse>) {
        if (response.call != null && pageNumber <= 1 &&
            Utils.isNetConnected(
                mActivity!!
            )
        ) {
            Log.e("onconnect", "onapifailure")
            response.call?.let { call -> onClickActionReplaceFragment?.onApiFailure(call) }
        } else {
            Log.e("onconnect", "onapifailure")
            snackBarBuilder(
                context,
                "failure",
                response.throwable?.message
            )
        }
    }

    /**
     * Empty pages on tabs not labelled My Promos, including when the label cannot be read, return
     * early through checkRespEmpty. For My Promos an empty page skips the append and reaches
     * checkRespEmpty at the end. A non-empty page is staged in updatedData and then goes either
     * into a new adapter or into the existing one.
     */
    private fun setSuccessCodeResponse(response: Resource<DetailsResponse>) {
        val promosResponse = response.errorResponse?.body()?.response?.resData
        Log.d("checkempty", "$promosResponse")


        promosResponse?.forEach { data ->
            Logger().logInfo("setSuccessCodeResponse", "${data.pid}")
        }

        if (promosResponse != null && promosResponse.isEmpty()) {
            if (
                PromoExoPlayerFragment
                    .promosBinding
                    ?.promoTab
                    ?.findViewHolderForAdapterPosition(position!!)
                    ?.itemView
                    ?.findViewById<TextView>(R.id.iv_tab_name)
                    ?.text != "My Promos"
            ) {
                PromoMediaRecyclerAdapter.isPaginationLoading = false
                checkRespEmpty(promosResponse)
                promoExoPlayerFragment = null
                return
            }
        }

        if (promosResponse?.isNotEmpty() == true) {
            fragmentPromoSubtabBinding?.emptyView?.visibility = View.GONE
            updatedData.addAll(promosResponse)
            // On the first page the adapter is only built when the activity is attached and the
            // response has a total; the smoothScrollBy of 1 pixel triggers the list's scroll
            // handling once the adapter is set.
            if (lastPageNumber != null && lastPageNumber == 0) {
                mediaDatas.addAll(updatedData)
                mActivity?.let { activity ->
                    response.data?.response?.total?.let { total ->
                        promosAdapter =
                            PromoMediaRecyclerAdapter(
                                context,
                                mediaDatas,
                                total,
                                activity,
                                this,
                                initGlide(),
                                this,
                                this
                            )
                        fragmentPromoSubtabBinding?.rvPromos
                            ?.setAdapter(promosAdapter)
                        fragmentPromoSubtabBinding?.rvPromos
                            ?.smoothScrollBy(0, 1)
                    }
                }
                PromoMediaRecyclerAdapter.isPaginationLoading = false
            } else {
                // Later pages go to the existing adapter, which requires data to be non-null and
                // the adapter to be built.
                promosAdapter.updateValue(updatedData, response.data!!.response.total)

            }

            updatedData.clear()

            // Can become null when totalPages is missing, which changes the checks in onPaginate.
            lastPageNumber = response.data?.response?.totalPages

            // Positions 0 and 1 page by a numeric cursor and position 2 by a string cursor; each
            // tab stores only the cursor it reads.
            if (position == 0 || position == 1) {
                next = response.data?.response?.next
            } else if (position == 2) {
                nextPageNumber = response.data?.response?.nextPage
            }

            setItemCount(response)

            Logger().logInfo("total_item_count::" + response.data!!.response.total)

            // Counts up to totalPages and stops there; with 3 pages the value goes 1, 2, 3 and
            // then stays at 3.
            if (lastPageNumber != null && pageNumber != lastPageNumber) {
                pageNumber++
            }
        } else {
            PromoMediaRecyclerAdapter.isPaginationLoading = false

        }

        checkRespEmpty(promosResponse)

        promoExoPlayerFragment = null


    }

    /**
     * Falls back to a total of 10 when the response has none.
     */
    private fun setItemCount(response: Resource<DetailsResponse>) {
        if (response.data?.response?.total != null) {
            fragmentPromoSubtabBinding?.rvPromos?.onTotalItemCount(response.data.response.total)
        } else {
            //default itemcount
            fragmentPromoSubtabBinding?.rvPromos?.onTotalItemCount(10)
        }
    }

    /**
     * Acts only when the page, the string cursor, the staging buffer and the shared list are all
     * empty. It then broadcasts KEY_UNGUD_GIVEN (like 0, remove 1) within the app package, shows
     * the shimmer, which hides the list, and calls PromoExoPlayerFragment.onFlicUpdatedPosition.
     */
    private fun checkRespEmpty(promosResponse: ArrayList<Data>?) {
        if (promosResponse?.isEmpty()!! &&
            (nextPageNumber.isNullOrEmpty()) &&
            updatedData.size == 0 && mediaDatas.size == 0
        ) {
            val intent = Intent(
                Constants.KEY_UNGUD_GIVEN
            ).apply {
                setPackage(
                    AppController.getInstance().packageName
                )
                putExtra("like", 0)
                putExtra("remove", 1)
            };
            context?.let {
                LocalBroadcastManager.getInstance(it)
                    .sendBroadcast(intent)
            }
            startAllpromosShimmer()
            PromoExoPlayerFragment.onFlicUpdatedPosition()
        }
    }

    /**
     * For position 2 only, paging goes back to the state before any page, so the next successful
     * response builds a fresh adapter from page 1.
     */
    fun flickUpdate(promoExoPlayerFrag: PromoExoPlayerFragment) {
        if (position == 2) {
            pageNumber = 1
            lastPageNumber = 0
            mediaDatas.clear()
            updatedData.clear()
            promosViewModel.hitMyGudPromosApiResponse(null, true)
            promoExoPlayerFragment = promoExoPlayerFrag
        }
    }

    /**
     * The shimmer and the list swap visibility, so only one of them is shown at a time.
     */
    private fun startAllpromosShimmer() {
        fragmentPromoSubtabBinding?.shimmerPromos?.startShimmer()
        fragmentPromoSubtabBinding?.shimmerPromos?.visibility = View.VISIBLE
        fragmentPromoSubtabBinding?.rvPromos?.visibility = View.GONE
    }

    private fun stopAllPromosShimmer() {
        fragmentPromoSubtabBinding?.shimmerPromos?.stopShimmer()
        fragmentPromoSubtabBinding?.shimmerPromos?.visibility = View.GONE
        fragmentPromoSubtabBinding?.rvPromos?.visibility = View.VISIBLE
    }

    /**
     * Glide.with(this) ties image loads to this fragment's lifecycle, with default request
     * options.
     */
    private fun initGlide(): RequestManager {
        val options = RequestOptions()
        return Glide.with(this)
            .setDefaultRequestOptions(options)
    }

    /**
     * Shows the empty view with the video icon and the "not available" string, and hides the list.
     */
    private fun setPromosEmptyView() {
        fragmentPromoSubtabBinding?.emptyView?.visibility = View.VISIBLE
        fragmentPromoSubtabBinding?.emptyView?.findViewById<ImageView>(R.id.iv_empty)
            ?.apply {
                setImageResource(this, R.drawable.ic_video_empty)
            }
        fragmentPromoSubtabBinding?.emptyView?.findViewById<MaterialTextView>(R.id.tv_empty_text)
            ?.apply {
                text = mActivity?.getString(R.string.promos_not_available)
            }
        fragmentPromoSubtabBinding?.rvPromos?.visibility = View.GONE
    }

    /**
     * Sets isPaginationLoading before each request; the response handlers clear it again. The
     * first branch needs next at most lastPageNumber; for example, next 2 with 3 pages asks for
     * page 2. The else branch only asks for a page on position 2, using the string cursor while
     * pageNumber has not passed lastPageNumber.
     */
    override fun onPaginate() {
        Logger().logInfo("onPaginate", lastPageNumber.toString() + " " + next)
        if (lastPageNumber != null && next != null &&
            next!! <= lastPageNumber!!
        ) {
            if (position == 0 && next != null) {
                PromoMediaRecyclerAdapter.isPaginationLoading = true
                promosViewModel.hitPromosApiResponse(promoIdsArray, next!!, false)
            } else if (position == 1 && next != null) {
                PromoMediaRecyclerAdapter.isPaginationLoading = true
                promoIdsArray.clear()
                promosViewModel.hitComingSoonPromosApiResponse(
                    next,
                    false
                )
            }
        } else {
            if (pageNumber <= lastPageNumber!! && position == 2) {
                PromoMediaRecyclerAdapter.isPaginationLoading = true
                promoIdsArray.clear()
                promosViewModel.hitMyGudPromosApiResponse(nextPageNumber, false)

            }
        }


    }

    /**
     * Pauses playback and stops any fling before the fragment pauses.
     */
    override fun onPause() {
        fragmentPromoSubtabBinding?.rvPromos?.onPausePlayer()
        fragmentPromoSubtabBinding?.rvPromos?.stopScroll()
        Log.e("onPause", "onPause")
        super.onPause()
    }

    /**
     * The 1000 ms delay runs on the main looper; when it fires it resumes whichever binding the
     * companion holds at that moment.
     */
    override fun onResume() {

        if (lifecycle.currentState
                .isAtLeast(Lifecycle.State.STARTED)
        ) {
            Handler().postDelayed({
                fragmentPromoSubtabBinding?.rvPromos?.onResumePlayer()
            }, 1000)

        }
        super.onResume()

    }

    /**
     * The player resumes, and the parent callback runs, only when the lifecycle is at least
     * STARTED.
     */
    override fun onPauseToAutoPlay() {
        if (lifecycle.currentState
                .isAtLeast(Lifecycle.State.STARTED)
        ) {
            fragmentPromoSubtabBinding?.rvPromos?.onResumePlayer()
            super.onPauseToAutoPlay()
        }
    }

    /**
     * The list updates the count itself only when the preference is exactly false; otherwise the
     * adapter updates it from the player.
     */
    override fun onUpdateGudsCount() {
        Log.e("onUpdateGudsCount", "onUpdateGudsCount")
        if (AppController.getBooleanPreference("AUTO_SCROLL_DISABLED") == false) {
            fragmentPromoSubtabBinding?.rvPromos?.updateGudsCountFromFullScreen()
        } else {
            promosAdapter.updateGudsCountFromPlayer()
        }
        super.onUpdateGudsCount()
    }

    /**
     * Pauses the list before handing the index to the adapter, which must already be built.
     */
    override fun onAllPromosTitleRedirection(position: Int) {
        Log.e("positionnnn", "$position")
        fragmentPromoSubtabBinding?.rvPromos?.onPausePlayer()
        promosAdapter.redirectToDetailPage(position)

    }

    /**
     * The qualified super picks OnClickActionAdapterItem's own implementation.
     */
    override fun onItemPayment(fragment: Fragment) {
        super<OnClickActionAdapterItem>.onItemPayment(fragment)
    }

    override fun onItemClicked(fragment: Fragment) {
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }

    /**
     * This empties the shared list only while no adapter shows it, and resumes from the stored
     * cursor of this tab's kind. It always returns true.
     */
    override fun onInternetAvailable(): Boolean {
        super.onInternetAvailable()
        if (!::promosAdapter.isInitialized) mediaDatas.clear()
        // Positions 0 and 1 send no request once next is null; position 2 always sends one, even
        // with an empty cursor, and the loading flag is not set on any path.
        if (position == 0 && next != null) {
            promosViewModel.hitPromosApiResponse(promoIdsArray, next!!, false)
        } else if (position == 1 && next != null) {
            promosViewModel.hitComingSoonPromosApiResponse(next, false)
            promoIdsArray.clear()
        } else if (position == 2) {
            promosViewModel.hitMyGudPromosApiResponse(nextPageNumber, false)
            promoIdsArray.clear()
        }
        return true
    }

    /**
     * Forwards the index to the list so that item's video starts.
     */
    override fun onNextVideoClickedItem(position: Int) {
        fragmentPromoSubtabBinding?.rvPromos?.onVideoClickVideo(position)
    }
}
