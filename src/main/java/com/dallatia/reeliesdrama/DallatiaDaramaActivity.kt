/*
 * onCreate sets up the vertical pager and calls loadTitle. A movie goes through loadMovie, and
 * anything else through loadSeries. loadMovie and a season switch both end in loadEpisodes.
 * loadEpisodes and loadSeries both feed showEpisodes, which rebuilds the pages and picks the start
 * page. The lock state comes from AppController values that loadSeries writes, such as
 * free_episode_count and isUserSubscribed. It is checked on every page change, showing or hiding
 * the subscription container, which also pauses or resumes the current page's player. Callbacks
 * from the episode sheet either jump to a page or reload the pages with another season's episodes.
 */
package com.dallatia.reeliesdrama

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseActivity
import com.dallatia.app.Constants
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.databinding.ActivityDallatiaDaramaBinding
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.episodecards.EpisodeCardsBottomSheetFragment
import com.dallatia.model.Data
import com.dallatia.payment.view.SubscriptionFragment
import com.dallatia.player.PlayerViewModel
import com.dallatia.player.PlayerViewModelFactory
import com.dallatia.player.interfaces.BottomSheetStateCallBack
import com.dallatia.reeliesdrama.adapter.ViewPagerReelsAdapter
import com.dallatia.reeliesdrama.reelsPlayer.ReelsPlayerFragment
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.watchlist.model.WatchListResponse
import com.zalderio.vplayer.VPlayer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The drama (micro series) screen: the episodes of a series as vertical full-screen reels, one
 * ReelsPlayerFragment each. Opened with the title's slug (Constants.INTENT_KEY_SLUG) and, to resume
 * where the user left off, "continue_watching"; a movie plays as its one page. Episodes past the
 * free quota are locked for users without a subscription, a movie while the user may not watch it:
 * paging onto one shows the subscription screen, whose payment flow ("video_subscription") reopens
 * this screen.
 */
class DallatiaDaramaActivity : BaseActivity(), DramaInterfaces, BottomSheetStateCallBack,
    com.dallatia.casting.interfaces.BottomSheetStateCallBack {

    companion object {
        /**
         * Video track position picked in the quality sheet; later episodes play at the same one.
         * 0 is Auto.
         */
        var onVideoTrackSelected: Int = 0
        /**
         * Prefix joined to an untranscoded episode's videoUrl path in videoUrl().
         */
        private const val VIDEO_BASE_URL = "https://play.media.example/"
    }

    private lateinit var binding: ActivityDallatiaDaramaBinding
    private lateinit var reelsAdapter: ViewPagerReelsAdapter
    private lateinit var playerViewModel: PlayerViewModel
    /**
     * The title slug from the Intent. It is also written to AppController.current_slug here, and
     * again whenever the subscription screen opens.
     */
    private var slug: String? = null
    private var continueWatching = false
    /**
     * Details of the movie or series, null until a load answers. Its shoType decides how
     * isEpisodeLocked works, and its pid and studioId feed seasons, subscription and watch later.
     */
    private var seriesDetails: Data? = null
    /**
     * Kept in the same order as reelsAdapter's fragments, so a page index is also an episode
     * index.
     */
    private val episodes = ArrayList<Data>()
    /**
     * Stays empty for a movie, and for a series until loadSeasons answers.
     */
    private val seasons = ArrayList<Data>()
    /**
     * The season of the first episode shown. onSeasonClicked ignores a tap on it.
     */
    private var currentSeasonId = ""
    /**
     * Index of the page shown. currentFragment and the back handler read it.
     */
    private var currentPosition = 0

    /**
     * 1 when the series is in the user's watch list.
     */
    var watchLaterStatus = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDallatiaDaramaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        slug = intent.getStringExtra(Constants.INTENT_KEY_SLUG)
        // Only the series path reads this flag.
        continueWatching = intent.getBooleanExtra("continue_watching", false)
        AppController.current_slug = slug
        playerViewModel = ViewModelProvider(this, PlayerViewModelFactory())[PlayerViewModel::class.java]

        binding.subscribeFragmentContainer.visibility = View.GONE
        reelsAdapter = ViewPagerReelsAdapter(this)
        binding.reelsFragmentViewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.reelsFragmentViewPager.setPageTransformer(VerticalSwipePageTransformer())
        binding.reelsFragmentViewPager.adapter = reelsAdapter
        binding.reelsFragmentViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPosition = position
                // The lock is checked again on every page change. For example, with
                // free_episode_count 3 and no subscription, pages 0 to 2 play and paging to 3
                // opens the subscription screen.
                if (isEpisodeLocked(position)) showSubscription() else hideSubscription()
            }
        })
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // While the subscription screen is showing, back closes it instead of the
                // activity.
                if (binding.subscribeFragmentContainer.visibility == View.VISIBLE) {
                    hideSubscription()
                    // Without a subscription the locked episode can't be watched: go back to the
                    // last open one.
                    if (isEpisodeLocked(currentPosition) && currentPosition > 0) {
                        // Jumps to the last free page, for example page 2 when free_episode_count
                        // is 3.
                        binding.reelsFragmentViewPager.setCurrentItem(freeEpisodeCount() - 1, false)
                    }
                } else {
                    finish()
                }
            }
        })
        // Everything else on this screen starts from the answer to this call.
        loadTitle()
    }

    /**
     * What the slug names: a movie (sho type 1) plays as the one page, anything else as a series.
     */
    private fun loadTitle() {
        AppController.restClient?.calneNexServices?.verifyShoDetails(slug)
            ?.enqueue(object : Callback<DetailsResponse> {
                override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                    val details = response.body()?.response?.resShoDetails
                    // A failed response, or a shoType other than 1 (including a missing one),
                    // takes the series path.
                    if (response.isSuccessful && details?.shoType == 1) loadMovie(details) else loadSeries()
                }

                override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                    showError(t.message)
                }
            })
    }

    /**
     * The movie's watch data (the sho-data answer, which getAdmobData reads as DetailsResponse): one
     * item, shown as the one page.
     */
    private fun loadMovie(details: Data) {
        seriesDetails = details
        watchLaterStatus = details.isWatchLater
        // getAdmobData is asked with the movie's slug, and its answer is shown through the same
        // path as a season's episodes.
        loadEpisodes(AppController.restClient?.calneNexServices?.getAdmobData(details.slug))
    }

    /**
     * The series' episode list with the user's free quota, then its seasons for the episode sheet.
     */
    private fun loadSeries() {
        AppController.restClient?.calneNexServices?.verifySeriesDetails(slug)
            ?.enqueue(object : Callback<DetailsResponse> {
                override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                    val body = response.body()
                    // An HTTP error, a missing body or a body with the error flag stops here. The
                    // server's message is shown, or a generic one when there is none.
                    if (!response.isSuccessful || body == null || body.error) {
                        showError(body?.message)
                        return
                    }
                    val result = body.response
                    // isEpisodeLocked and freeEpisodeCount read these shared values back, so they
                    // must be set before showEpisodes runs.
                    AppController.free_episode_count = result.free_episode_count
                    AppController.watched_episode_count = result.watched_episode_count
                    AppController.isContinue = result.isContinue
                    seriesDetails = result.resShoDetails
                    seriesDetails?.let {
                        AppController.isUserSubscribed = it.isUserSubscribed
                        watchLaterStatus = it.isWatchLater
                    }
                    // Only with continue_watching does the server's last episode choose the start
                    // page. Otherwise startId is null.
                    val startId = if (continueWatching) result.episodeDetails?.pid else null
                    showEpisodes(result.resData, startId)
                    // Seasons load after this point because they need the seriesDetails.pid set
                    // above.
                    loadSeasons()
                }

                override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                    showError(t.message)
                }
            })
    }

    private fun loadSeasons() {
        // Without a series id, seasons stays unchanged.
        val seriesId = seriesDetails?.pid ?: return
        AppController.restClient?.calneNexServices?.getShoSeriesSessionList(seriesId)
            ?.enqueue(object : Callback<DetailsResponse> {
                override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                    // A missing list keeps the old seasons; a list that is present replaces them
                    // entirely.
                    val seasonList = response.body()?.response?.resData ?: return
                    seasons.clear()
                    seasons.addAll(seasonList)
                }

                override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                    Logger().logErrorThrowable("drama_seasons", t)
                }
            })
    }

    private fun loadSeasonEpisodes(seasonId: String) {
        loadEpisodes(AppController.restClient?.calneNexServices?.getEpisodeFromSelectedSeason(seasonId))
    }

    /** Shows the list the call answers as the pages, from the first; a failed call shows the error. */
    private fun loadEpisodes(call: Call<DetailsResponse>?) {
        // A null call, which happens with no rest client, leaves the pages as they are.
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                val list = response.body()?.response?.resData
                if (response.isSuccessful && list != null) showEpisodes(list, null) else showError(response.body()?.message)
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                showError(t.message)
            }
        })
    }

    /**
     * One page per episode; startId picks the page to open on (the first when null or unknown).
     */
    private fun showEpisodes(list: List<Data>, startId: String?) {
        // The list and the adapter are cleared together, so the page-to-episode match holds. An
        // empty answer leaves no pages and shows no_data_found.
        episodes.clear()
        episodes.addAll(list)
        reelsAdapter.clearAll()
        if (episodes.isEmpty()) {
            showError(getString(R.string.no_data_found))
            return
        }
        // season_id may be missing from an episode.
        currentSeasonId = runCatching { episodes[0].seasonId }.getOrDefault("")
        // Only the resume episode gets a start value: its watchedDuration text is parsed as a
        // decimal and cut to an Int, so "125.7" gives 125. Unparsable text and all other episodes
        // give null. A missing shoType is passed as 2.
        episodes.forEachIndexed { index, episode ->
            val resume = startId != null && episode.pid == startId
            reelsAdapter.addFragment(
                ReelsPlayerFragment.newInstance(
                    index, episode.pid, episode.slug, episode.title, videoUrl(episode),
                    if (resume) (episode.watchedDuration as String?)?.toDoubleOrNull()?.toInt() else null,
                    seriesDetails?.shoType ?: 2
                )
            )
        }
        // indexOfFirst gives -1 when no pid matches, and coerceAtLeast(0) turns that into the
        // first page. A startId matching the fourth episode gives 3.
        val start = episodes.indexOfFirst { it.pid == startId }.coerceAtLeast(0)
        currentPosition = start
        binding.reelsFragmentViewPager.setCurrentItem(start, false)
        // The lock is checked here as well as in onPageSelected, so the start page gets the right
        // state even if no page-change callback arrives for it.
        if (isEpisodeLocked(start)) showSubscription() else hideSubscription()
    }

    /**
     * Transcoded media plays from its HLS address; other media is a path under the video host.
     */
    private fun videoUrl(episode: Data): String? =
        if (episode.isTranscoded) episode.hlsUrl else VIDEO_BASE_URL + episode.videoUrl

    /**
     * A missing free count counts as 0, so without a subscription every series episode is locked.
     */
    private fun freeEpisodeCount(): Int = AppController.free_episode_count ?: 0

    /**
     * Without a subscription only the first free_episode_count episodes are open; a movie is open
     * when its watch data allows it.
     */
    fun isEpisodeLocked(position: Int): Boolean =
        if (seriesDetails?.shoType == 1) episodes.getOrNull(position)?.isAllow != true
        else AppController.isUserSubscribed != true && position >= freeEpisodeCount()

    /**
     * Moves to the next page unless the finished reel was the last one. A locked next page then
     * opens the subscription screen through onPageSelected.
     */
    fun onReelEnded(position: Int) {
        if (position + 1 < reelsAdapter.itemCount) {
            binding.reelsFragmentViewPager.currentItem = position + 1
        }
    }

    /**
     * Progress is sent as text, so 90 seconds becomes "90".
     */
    fun sendWatchHistory(episodeId: String, watchedSeconds: Long) {
        val watchHashMap = HashMap<String, String?>()
        watchHashMap["media_id"] = episodeId
        watchHashMap["watched_duration"] = watchedSeconds.toString()
        playerViewModel.hitWatchHistoryApi(watchHashMap, applicationContext, false)
    }

    private fun showSubscription() {
        // Playback behind the subscription screen is paused before the screen covers it.
        currentFragment()?.pausePlayer()
        // These global values are set on every show, not only once.
        AppController.current_flow = "video_subscription"
        AppController.current_slug = slug
        // The fragment is added only when the container holds none, so paging across several
        // locked pages keeps a single one.
        if (supportFragmentManager.findFragmentById(binding.subscribeFragmentContainer.id) == null) {
            SubscriptionFragment.newInstance(1, true, seriesDetails?.pid, seriesDetails?.studioId)?.let {
                // commitAllowingStateLoss lets this run even after the activity's state is saved,
                // though such a change is not kept on restore.
                supportFragmentManager.beginTransaction()
                    .replace(binding.subscribeFragmentContainer.id, it)
                    .commitAllowingStateLoss()
            }
        }
        binding.subscribeFragmentContainer.visibility = View.VISIBLE
    }

    private fun hideSubscription() {
        // Removing the fragment means the next lock builds a new subscription screen.
        supportFragmentManager.findFragmentById(binding.subscribeFragmentContainer.id)?.let {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        binding.subscribeFragmentContainer.visibility = View.GONE
        currentFragment()?.resumePlayer()
    }

    private fun showError(message: String?) {
        snackBarBuilder(this, "failure", message ?: getString(R.string.something_went_wrong))
    }

    /**
     * Guards the index: with no pages, currentPosition 0 gives null instead of asking the adapter.
     */
    private fun currentFragment(): ReelsPlayerFragment? =
        if (currentPosition < reelsAdapter.itemCount) reelsAdapter.getFragmentAt(currentPosition) else null

    override fun onSubtitlesAudioClick(vPlayer: VPlayer?) {
        TrackSelectionAudioSubtitleBottomSheet.newInstance(vPlayer, this).show(supportFragmentManager, "audio_subtitle")
    }

    override fun onSettingsPresetClick(vPlayer: VPlayer?) {
        TrackSelectionVideoBottomSheet(this, vPlayer).show(supportFragmentManager, "video_quality")
    }

    override fun onEpisodeListClick() {
        // The sheet gets copies of episodes and seasons, so later reloads here do not change what
        // it lists.
        EpisodeCardsBottomSheetFragment.newInstance(
            this, seriesDetails?.title ?: "", ArrayList(episodes), ArrayList(seasons), currentPosition, currentSeasonId
        ).show(supportFragmentManager, "episode_cards")
    }

    /**
     * watchLater is the current state: 0 adds the series and any other value removes it. The local
     * state changes only after a successful reply.
     */
    override fun onWatchLaterClick(watchLater: Int) {
        val series = seriesDetails ?: return
        if (watchLater == 0) {
            val params = HashMap<String, String>()
            params["master_details_id"] = series.pid
            params["studio_id"] = series.studioId.toString()
            AppController.restClient?.calneNexServices?.watchLater(params)
                ?.enqueue(object : Callback<DetailsResponse> {
                    override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                        if (response.isSuccessful) onWatchLaterUpdated(1)
                    }

                    override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                        showError(t.message)
                    }
                })
        } else {
            AppController.restClient?.calneNexServices?.deleteWatchLater(series.pid)
                ?.enqueue(object : Callback<WatchListResponse> {
                    override fun onResponse(call: Call<WatchListResponse>, response: Response<WatchListResponse>) {
                        if (response.isSuccessful) onWatchLaterUpdated(0)
                    }

                    override fun onFailure(call: Call<WatchListResponse>, t: Throwable) {
                        showError(t.message)
                    }
                })
        }
    }

    private fun onWatchLaterUpdated(status: Int) {
        watchLaterStatus = status
        // Every page shows the same watch-later state, so each fragment is updated, not only the
        // current one.
        for (index in 0 until reelsAdapter.itemCount) {
            reelsAdapter.getFragmentAt(index).updateWatchLaterView(status)
        }
        Utils().sendWatchLaterUpdatedStatus(this)
    }

    override fun onShareClick(video_id: String, shotype: Int, slug: String, title: String) {
        // The share call runs in the background, and the share sheet opens without waiting for it.
        AppController.restClient?.calneNexServices?.hitShareShoSeriesApiRequest(video_id, shotype)
            ?.enqueue(ShareTextUrlCallback())
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_TEXT, "Watch $title https://streamapp.example/video-detail/$slug")
        Utils().intentShare(this, this, share)
    }

    override fun onEpisodeClicked(position: Int) {
        (supportFragmentManager.findFragmentByTag("episode_cards") as? EpisodeCardsBottomSheetFragment)?.dismiss()
        // A jump to another page goes through onPageSelected, so a locked episode picked from the
        // sheet still opens the subscription screen.
        binding.reelsFragmentViewPager.setCurrentItem(position, false)
    }

    override fun onSeasonClicked(selected_season_id: String) {
        // An empty id, or the season already shown, does nothing and leaves the sheet open.
        if (selected_season_id.isEmpty() || selected_season_id == currentSeasonId) return
        (supportFragmentManager.findFragmentByTag("episode_cards") as? EpisodeCardsBottomSheetFragment)?.dismiss()
        loadSeasonEpisodes(selected_season_id)
    }

    override fun onBottomSheetDismissed() {
        // The current page resumes only when the subscription screen is not covering it.
        if (binding.subscribeFragmentContainer.visibility != View.VISIBLE) currentFragment()?.resumePlayer()
    }
}
