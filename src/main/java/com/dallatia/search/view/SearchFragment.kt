/*
 * Runs a search screen: text typed into the search field, or speech turned into text, is sent
 * through the view model as paged queries, and each observed answer switches the screen among the
 * result list, a trending-titles list and an empty view. Trending titles are requested once per
 * created view, and a non-empty answer sets trendingData, which later decides whether an empty
 * query shows the trending list or the empty message. The fields pageNumber, searchKey and
 * searchType hold the current query, and each new text, filter choice or reconnection resets
 * pageNumber to 1 before it requests. Voice input first checks the microphone permission, then the
 * SpeechRecognizer callbacks switch the listening overlay and write the recognised text into the
 * field, which starts a search through onTextChanged.
 */
package com.dallatia.search.view

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.RadioGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.app.EventTracker
import com.dallatia.app.Logger
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.databinding.FragmentSearchBinding
import com.dallatia.extentions.hideFragmentKeyBoard
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.interfaces.OnAudioPlayerClicked
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.model.Data
import com.dallatia.playerhelper.players.AudioPlayerManager
import com.dallatia.search.pojo.SearchResult

/**
 * The fragment is its own listener for clicks, text changes, filter changes, adapter actions,
 * pagination, speech events and audio taps, so all these callbacks read and write the same query
 * fields.
 */
class SearchFragment : BaseFragment(), View.OnClickListener, OnScrollPagination,
    TextWatcher, OnClickActionAdapterItem, RecognitionListener,
    RadioGroup.OnCheckedChangeListener, OnAudioPlayerClicked {

    /**
     * Page of the current query that was last requested. It starts at 1 and is set back to 1
     * whenever the key, the filter or the connection changes.
     */
    private var pageNumber = 1
    /**
     * Set false by a failure answer, and while it is false onTextChanged sends nothing. It turns
     * true again in onInternetAvailable, or at once when the failure had neither lost connection
     * nor a call to hand on.
     */
    private var isSearchEnable = true
    /**
     * Filter code from the radio group, 0 to 5, sent with every request. 0 is the all selector and
     * the starting value.
     */
    private var searchType = 0
    /**
     * Text last taken from the field. Page requests reuse it, and search tracking uses it only
     * when it is longer than two characters.
     */
    private var searchKey = ""
    /**
     * Set when the user closes the voice overlay, so the onError that follows stopListening is
     * consumed once instead of showing the error view.
     */
    private var onVoiceSearchStop = false
    private lateinit var searchViewModel: SearchViewModel
    private lateinit var searchAdapter: SearchAdapter
    private lateinit var fragmentSearchBinding: FragmentSearchBinding
    /**
     * True only after a non-empty trending list has been loaded. An empty query or an empty search
     * answer then falls back to the trending list instead of the empty view.
     */
    private var trendingData = false
    private lateinit var trendingStudios: SearchTrendingStudiosAdapter
    /**
     * Created in onViewCreated and destroyed and set to null in onDestroyView, so every use goes
     * through ?. and does nothing while no view exists.
     */
    private var speechRecognizer: SpeechRecognizer? = null
    private lateinit var searchTrendingAdapter: SearchTrendingAdapter
    /**
     * Registered as a field initialiser because the activity-result API needs registration before
     * the fragment is created.
     */
    private val requestPermission: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // The result map is not read. RECORD_AUDIO is checked again directly, and a grant goes
            // straight back into onMicClick to start listening.
            when {
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    android.Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED -> {
                    onMicClick()
                }

                ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    android.Manifest.permission.RECORD_AUDIO
                ) -> {
                }

                else -> Toast.makeText(
                    context,
                    context?.getString(R.string.txt_allow_permission),
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        }

    override fun onItemPayment(fragment: Fragment) {
        super.onItemPayment(fragment)
    }

    /**
     * Inflates the binding, switches the window to pan mode and hides the keyboard before the view
     * is shown.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentSearchBinding = FragmentSearchBinding.inflate(inflater, container, false)

        // Panning instead of resizing keeps the layout from being squeezed when the keyboard opens
        // over the search field.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        hideFragmentKeyBoard(requireActivity())
        return fragmentSearchBinding.root
    }


    /**
     * Order matters here: listeners, the result adapter and the trending adapters are set up
     * before the observers are registered, because the observer callbacks call into these lateinit
     * adapters.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentSearchBinding.ivClearText.setOnClickListener(this)
        fragmentSearchBinding.ivVoiceText.setOnClickListener(this)
        fragmentSearchBinding.icVoiceClose.setOnClickListener(this)
        fragmentSearchBinding.imageSpeckAgain.setOnClickListener(this)
        fragmentSearchBinding.radioGroup.setOnCheckedChangeListener(this)
        fragmentSearchBinding.etSearch.addTextChangedListener(this)
        fragmentSearchBinding.rvSearch.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // A new recognizer is made for each view, matching its release in onDestroyView.
        speechRecognizer =
            SpeechRecognizer.createSpeechRecognizer(context)
        // The fragment is passed in three callback positions, so item actions, pagination and
        // audio-player taps from the list all come back to this class.
        searchAdapter =
            SearchAdapter(
                ArrayList(),
                mActivity!!,
                this,
                this,
                this
            )
        fragmentSearchBinding.rvSearch.adapter = searchAdapter
        initTrendingGridView()
        /**
         * Hits trending title api
         */

        val factoryRepo = SearchViewModelFactory()
        // The view model is scoped to the fragment, not its view, so it outlives the view being
        // rebuilt by the detach and attach in onThemeUpdated.
        searchViewModel =
            ViewModelProvider(this, factoryRepo)[SearchViewModel::class.java]
        searchViewModel.hitTrendingApiRequest()
        initObserver()
        initOTrendingTitlebserver()
        // The starting message is set in the empty view before any answer arrives.
        fragmentSearchBinding.emptyView.findViewById<MaterialTextView>(R.id.tv_empty_search).text =
            getString(R.string.empty_search_text)
    }

    /**
     * Only searchTrendingAdapter is attached to rvTrendingTitles. trendingStudios is built here so
     * the trending observer can clear it on each success.
     */
    private fun initTrendingGridView() {
        fragmentSearchBinding.rvTrendingTitles.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        searchTrendingAdapter = SearchTrendingAdapter(
            mActivity,
            ArrayList(),
            this
        )
        trendingStudios = SearchTrendingStudiosAdapter(
            mActivity,
            ArrayList(),
            this
        )
        fragmentSearchBinding.rvTrendingTitles.adapter = searchTrendingAdapter
    }

    /**
     * Resets paging and the view model's search data, then detaches and reattaches the fragment in
     * two transactions. The view is destroyed and rebuilt, so onCreateView and onViewCreated run
     * again, including the trending request. commitAllowingStateLoss lets this run even after
     * state has been saved.
     */
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        pageNumber = 1
        searchViewModel.removeMutableDataForSearch()
        parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
    }

    /**
     * Routes each search answer. Code 200 goes to setSearchSuccess. ERROR hides the list, shows
     * the empty view and passes the response to Utils.onSuccessError. FAILURE turns typed search
     * off and chooses among offline, failed call and plain message.
     */
    private fun initObserver() {
        searchViewModel.getApiResponseSearchResult()
            .observe(viewLifecycleOwner) { resourceApiData ->
                Log.e("Search_key2", fragmentSearchBinding.etSearch.text?.toString() + " ")
                if (resourceApiData != null) {
                    when {
                        // Success is recognised by errorResponse carrying HTTP code 200, not by
                        // status. Because this branch is checked first, such an answer is never
                        // handled as ERROR or FAILURE.
                        resourceApiData.errorResponse != null && resourceApiData.errorResponse?.code() == 200 -> {
                            setSearchSuccess(resourceApiData)
                        }

                        resourceApiData.status == Resource.ErrorStatus.ERROR -> {
                            fragmentSearchBinding.rvSearch.visibility = View.GONE
                            fragmentSearchBinding.emptyView.visibility = View.VISIBLE
                            // ERROR answers must carry an errorResponse, because the !! below
                            // throws on a null one.
                            Utils.onSuccessError(
                                fragmentSearchBinding.root,
                                requireActivity(),
                                resourceApiData.errorResponse!!
                            )
                        }

                        resourceApiData.status == Resource.ErrorStatus.FAILURE -> {

                            // Typed searches stay blocked from here until onInternetAvailable, or
                            // the plain-message branch below, turns them on again.
                            isSearchEnable = false
                            // With no network the host is told through onInternetFailure.
                            // onInternetAvailable later turns search on again and repeats the
                            // query.
                            if (!Utils.checkNetConnection(requireContext())) {
                                Log.e("onconnect", "oninternet")
                                this.onClickActionReplaceFragment?.onInternetFailure("No internet connection")
                            } else if (resourceApiData.call != null) {
                                Log.e("onconnect", "onapifailure")
                                this.onClickActionReplaceFragment?.onApiFailure(resourceApiData.call!!)
                            } else {
                                Log.e("onconnect", "onapifailure")
                                isSearchEnable = true
                                snackBarBuilder(context, "failure", resourceApiData.message)
                            }
                        }
                    }
                }
            }
    }

    /* observe trending titles */
    private fun initOTrendingTitlebserver() {
        // On success both trending adapters are cleared before setTrendingTitleResponse fills the
        // title list again. ERROR and FAILURE only clear trendingData and log, leaving the visible
        // views as they are.
        searchViewModel.getApiResponseTrending()
            .observe(viewLifecycleOwner) { resourceApiData ->
                if (resourceApiData != null) {
                    when {
                        resourceApiData.errorResponse != null && resourceApiData.errorResponse?.code() == 200 -> {
                            trendingStudios.clearTrendingStudiosAdapter()
                            searchTrendingAdapter.clearTrendingTitleAdapter()
                            setTrendingTitleResponse(resourceApiData)
                        }

                        resourceApiData.status == Resource.ErrorStatus.ERROR -> {
                            trendingData = false
                            Log.e("SearchTrendingError", "SearchTrendingError")
                        }

                        resourceApiData.status == Resource.ErrorStatus.FAILURE -> {
                            trendingData = false
                            Log.e("SearchTrendingError", resourceApiData.toString())
                        }
                    }
                }
            }
    }

    /**
     * Nothing changes when trendingShoSeries is absent. An empty shoseries hides the trending
     * block and shows the empty view with the starting text. A non-empty one fills the title
     * adapter and sets trendingData. data must be non-null, or the !! throws.
     */
    private fun setTrendingTitleResponse(
        resourceApiData: Resource<SearchResult>
    ) {
        if (resourceApiData.data!!.response.trendingShoSeries != null) {
            fragmentSearchBinding.rvSearch.visibility = View.GONE
            fragmentSearchBinding.trendingListParent.visibility = View.VISIBLE
            if (resourceApiData.data!!.response.trendingShoSeries.shoseries.isEmpty()) {
                fragmentSearchBinding.trendingListParent.visibility = View.GONE
                trendingData = false
                fragmentSearchBinding.emptyView.visibility = View.VISIBLE
                fragmentSearchBinding.emptyView.findViewById<MaterialTextView>(R.id.tv_empty_search).text =
                    getString(R.string.empty_search_text)
            } else {
                fragmentSearchBinding.emptyView.visibility = View.GONE
                if (resourceApiData.data!!.response.trendingShoSeries.shoseries.isNotEmpty()) {
                    searchTrendingAdapter.updateApiData(resourceApiData.data!!.response.trendingShoSeries.shoseries)
                    trendingData = true
                } else {
                    fragmentSearchBinding.searchTitleParent.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Results are shown only when the page is non-empty and the field still holds text, so an
     * answer that arrives after the field was cleared does not bring the list back.
     */
    private fun setSearchSuccess(resourceApiData: Resource<SearchResult>) {
        if (resourceApiData.data!!.response.searchData.isNotEmpty() &&
            (fragmentSearchBinding.etSearch.text == null || fragmentSearchBinding.etSearch.text!!.isNotEmpty())
        ) {
            fragmentSearchBinding.rvSearch.visibility = View.VISIBLE
            fragmentSearchBinding.emptyView.visibility = View.GONE
            fragmentSearchBinding.trendingListParent.visibility = View.GONE

            // Extract genre occurrences
            var genreCountMap = resourceApiData.data?.response?.searchData?.flatMap { appData ->
                appData.genre ?: emptyList()
            }?.mapNotNull { it.genreTitle }
                ?.groupingBy { it }
                ?.eachCount() ?: emptyMap()

            // Check conditions before tracking
            if (searchKey.length > 2) {
                // The example counts above give "Drama appeared 2 times, Comedy appeared 1 times".
                val genreSummary = genreCountMap.entries.joinToString(", ") { (genre, count) ->
                    "$genre appeared $count times"
                }

                // Log the genre summary
                Log.d("GenreSummary", genreSummary)

                // Tracked with the key, the genre summary and the number of results in this page
                // only.
                EventTracker.trackSearch(
                    searchKey,
                    genreSummary,
                    resourceApiData.data!!.response.searchData.size
                )
            }

            // Page 1 replaces the list and returns early so the append below does not add the same
            // items twice. The second argument is totalPages times the page size, so 3 pages give
            // 60.
            if (pageNumber == 1) {
                searchAdapter.clearData()
                searchAdapter.updateApiDataSearchAdapter(
                    resourceApiData.data!!.response.searchData,
                    resourceApiData.data!!.response.totalPages * 20
                )
                return
            } else if (pageNumber < resourceApiData.data!!.response.totalPages) {
                pageNumber += 1
                searchViewModel.hitApiRequest(
                    searchKey,
                    searchType,
                    20,
                    pageNumber
                )
            }
            searchAdapter.updateApiDataSearchAdapter(
                resourceApiData.data!!.response.searchData,
                resourceApiData.data!!.response.totalPages * 20
            )
        } else {
            // An empty page, or a field cleared in the meantime, hides the list. The trending list
            // is shown if loaded, otherwise the no-results text.
            fragmentSearchBinding.rvSearch.visibility = View.GONE
            if (trendingData) {
                fragmentSearchBinding.emptyView.visibility = View.GONE
                fragmentSearchBinding.trendingListParent.visibility = View.VISIBLE
            } else {
                fragmentSearchBinding.emptyView.visibility = View.VISIBLE
                fragmentSearchBinding.emptyView.findViewById<MaterialTextView>(R.id.tv_empty_search).text =
                    getString(R.string.no_results_found)
                fragmentSearchBinding.emptyView.findViewById<MaterialTextView>(R.id.tv_empty_search).visibility =
                    View.VISIBLE
            }
        }
    }

    /**
     * Clearing the field fires onTextChanged with empty text, which restores the trending or empty
     * view. Closing the voice overlay sets onVoiceSearchStop before stopListening so the error
     * that follows is ignored. Speak-again hides the overlay and starts listening again.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_clear_text) {
            searchKey = ""
            pageNumber = 1
            fragmentSearchBinding.etSearch.text?.clear()
        } else if (v?.id == R.id.iv_voice_text) {
            onMicClick()
        } else if (v?.id == R.id.ic_voice_close) {
            fragmentSearchBinding.searchView.visibility = View.GONE
            onVoiceSearchStop = true
            speechRecognizer?.stopListening()
        } else if (v?.id == R.id.image_speck_again) {
            fragmentSearchBinding.searchView.visibility = View.GONE
            onMicClick()
        }
    }

    /**
     * With the permission granted, the fragment is attached as listener and free-form recognition
     * starts with the package name as caller. Without it, the launcher asks for RECORD_AUDIO, and
     * its callback re-enters here on a grant. Any exception is logged and dropped.
     */
    private fun onMicClick() {
        try {
            hideFragmentKeyBoard(requireActivity())
            when {
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    android.Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED -> {
                    speechRecognizer?.setRecognitionListener(this)
                    val speechRecognizerIntent =
                        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    speechRecognizerIntent.putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )

                    speechRecognizerIntent.putExtra(
                        RecognizerIntent.EXTRA_CALLING_PACKAGE,
                        activity?.packageName
                    )
                    speechRecognizer?.startListening(speechRecognizerIntent)
                }

                else -> {
                    requestPermission.launch(
                        arrayOf(
                            android.Manifest.permission.RECORD_AUDIO
                        )
                    )
                }
            }

        } catch (e: Exception) {
            Log.d("SpeechToTextTAG", "onUser1MicClick: " + e.message)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Each change, typed or from voice results, resets paging and sends a page-1 query of 20 items
     * for the whole text. Empty text hides the clear button and the list, then shows the trending
     * list if it is loaded or else the starting message.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        if (isSearchEnable) {
            searchKey = s.toString()
            pageNumber = 1
            if (fragmentSearchBinding.etSearch.text.toString().isNotEmpty()) {
                fragmentSearchBinding.trendingListParent.visibility = View.GONE
                fragmentSearchBinding.ivClearText.visibility = View.VISIBLE
                searchViewModel.hitApiRequest(
                    searchKey,
                    searchType,
                    20,
                    pageNumber
                )
            } else {
                fragmentSearchBinding.ivClearText.visibility = View.INVISIBLE
                fragmentSearchBinding.rvSearch.visibility = View.GONE
                if (trendingData) {
                    fragmentSearchBinding.trendingListParent.visibility = View.VISIBLE
                    fragmentSearchBinding.emptyView.visibility = View.GONE
                } else {
                    fragmentSearchBinding.emptyView.visibility = View.VISIBLE
                    fragmentSearchBinding.emptyView.findViewById<MaterialTextView>(R.id.tv_empty_search).text =
                        getString(R.string.empty_search_text)
                    fragmentSearchBinding.emptyView.findViewById<MaterialTextView>(R.id.tv_empty_search).visibility =
                        View.VISIBLE
                }
            }
        }
    }

    /**
     * Only logs the key stored by onTextChanged.
     */
    override fun afterTextChanged(s: Editable?) {
        Log.e("Search_key", searchKey)

    }

    /**
     * The keyboard is hidden through the field's window token, so it does not stay open over the
     * next screen.
     */
    override fun onStop() {
        super.onStop()
        val inputMethodManager =
            mActivity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(fragmentSearchBinding.etSearch.windowToken, 0)

    }

    /**
     * The recognizer is released before super and set to null, so the ?. calls between views do
     * nothing until onViewCreated creates a new one.
     */
    override fun onDestroyView() {
        speechRecognizer?.destroy()
        speechRecognizer = null
        super.onDestroyView()
    }

    /**
     * Focus leaves the field before the host is asked to show the chosen fragment.
     */
    override fun onItemClicked(fragment: Fragment) {
        fragmentSearchBinding.etSearch.clearFocus()
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }

    /**
     * Turns typed search on again, resets paging and repeats the current query when the field has
     * text. Unlike onTextChanged, an empty field here always shows the empty view, whatever
     * trendingData holds. Always returns true.
     */
    override fun onInternetAvailable(): Boolean {
        super.onInternetAvailable()
        isSearchEnable = true
        pageNumber = 1
        if (fragmentSearchBinding.etSearch.text.toString().isNotEmpty()) {
            fragmentSearchBinding.ivClearText.visibility = View.VISIBLE
            searchViewModel.hitApiRequest(
                searchKey,
                searchType,
                20,
                pageNumber
            )
        } else {
            fragmentSearchBinding.ivClearText.visibility = View.INVISIBLE
            fragmentSearchBinding.rvSearch.visibility = View.GONE
            fragmentSearchBinding.emptyView.visibility = View.VISIBLE
            fragmentSearchBinding.emptyView.findViewById<MaterialTextView>(R.id.tv_empty_search).text =
                getString(R.string.empty_search_text)
            fragmentSearchBinding.emptyView.findViewById<MaterialTextView>(R.id.tv_empty_search).visibility =
                View.VISIBLE
        }
        return true
    }

    /**
     * Playback is paused so the microphone does not pick it up, and the overlay opens in its
     * listening state with the error state hidden.
     */
    override fun onReadyForSpeech(params: Bundle?) {
        AudioPlayerManager.playerPauseRequest()
        fragmentSearchBinding.searchView.visibility = View.VISIBLE
        fragmentSearchBinding.searchListenerView.visibility = View.VISIBLE
        fragmentSearchBinding.searchListenerViewError.visibility = View.GONE
        Logger().logInfo("ready to speech")
    }

    override fun onBeginningOfSpeech() {
        Logger().logInfo("beginning to speech")
    }

    override fun onRmsChanged(rmsdB: Float) {
    }

    override fun onBufferReceived(buffer: ByteArray?) {
        Logger().logInfo("onBufferReceived to speech")
    }

    /**
     * Only the overlay closes here. The recognised text arrives later in onResults.
     */
    override fun onEndOfSpeech() {
        fragmentSearchBinding.searchView.visibility = View.GONE
        Logger().logInfo("onEndOfSpeech to speech")
    }

    /**
     * An error caused by the user closing the overlay only clears the flag. Any other error
     * reopens the overlay in its error state, which offers speak-again.
     */
    override fun onError(error: Int) {
        if (onVoiceSearchStop) {
            onVoiceSearchStop = false
        } else {
            fragmentSearchBinding.searchView.visibility = View.VISIBLE
            fragmentSearchBinding.searchListenerView.visibility = View.GONE
            fragmentSearchBinding.searchListenerViewError.visibility = View.VISIBLE
            Logger().logInfo("onError to speech")
        }
    }

    override fun onResults(results: Bundle?) {
        val voiceList = results!!.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        var text = ""
        // Only the first entry of the recognition list is kept. An empty list leaves the text
        // empty, and a null bundle or list throws.
        voiceList!!.indices.forEach { index ->
            if (index == 0) text = voiceList[index].toString()
            Logger().logInfo("result::: ${voiceList[index]}")
        }
        // setText fires onTextChanged, so a voice result starts a search like typing does. The
        // cursor is then moved to the end of the text.
        fragmentSearchBinding.etSearch.setText(text)
        fragmentSearchBinding.etSearch.setSelection(fragmentSearchBinding.etSearch.length())
        fragmentSearchBinding.searchListenerView.visibility = View.GONE
        fragmentSearchBinding.searchListenerViewError.visibility = View.GONE

    }

    override fun onPartialResults(partialResults: Bundle?) {
        Logger().logInfo("onPartialResults to speech")
    }

    override fun onEvent(eventType: Int, params: Bundle?) {
        Logger().logInfo("onEvent to speech")
    }

    override fun onClickedVideo() {
    }

    /**
     * An unknown id keeps the previous searchType. The new filter is applied from page 1, and only
     * when the field has text.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.all_selector -> searchType = 0
            R.id.video_selector -> searchType = 1
            R.id.series_selector -> searchType = 2
            R.id.channel_selector -> searchType = 3
            R.id.live_selector -> searchType = 4
            R.id.audio_selector -> searchType = 5
        }
        pageNumber = 1
        if (fragmentSearchBinding.etSearch.text.toString().isNotEmpty())
            searchViewModel.hitApiRequest(
                searchKey,
                searchType,
                20,
                pageNumber
            )
    }

    /**
     * Forwards the tap unchanged to the hosting activity. The cast throws if the host is not a
     * DashboardBaseView.
     */
    override fun onClickAudioPlayer(
        audioDetails: Data,
        homePageData: ArrayList<Data>,
        itemId: String?,
        position: Int,
        updateFrom: Int,
        currentPageNumber: Int,
        shocialAudioNextPageNumber: String?,
        totalPageNumber: Int,
    ) {
        (activity as DashboardBaseView).onClickAudioPlayer(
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

    override fun onPaginate() {
        // Page 1 starts the chain when its answer holds more pages; setSearchSuccess requests each
        // later page up to totalPages.
        if (pageNumber == 1 && pageNumber < (searchViewModel.getApiResponseSearchResult().value?.data?.response?.totalPages ?: 1)) {
            pageNumber += 1
            searchViewModel.hitApiRequest(searchKey, searchType, 20, pageNumber)
        }
    }
}
