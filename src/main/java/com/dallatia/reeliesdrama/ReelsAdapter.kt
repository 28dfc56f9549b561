package com.dallatia.reeliesdrama

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.dallatia.R

import java.io.File

/**
 * Each holder owns at most one ExoPlayer at a time, and every source reads through one shared disk
 * cache.
 */
class ReelsAdapter(private val reelList: List<ReelItem>, private val context: Context) :
    RecyclerView.Adapter<ReelsAdapter.ReelViewHolder>() {

    val cacheDataSourceFactory: CacheDataSource.Factory

    init {
        // Cache setup using SimpleCache
        val cacheDir = File(context.cacheDir, "media_cache")
        // Least-recently-used entries are evicted past 100 MiB: 100 * 1024 * 1024 = 104,857,600
        // bytes.
        val evictor = LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024)
        val databaseProvider = ExoDatabaseProvider(context)
        // SimpleCache allows only one instance per directory at a time, so the first adapter's
        // cache is kept in the companion and every later adapter reads through it.
        if (simpleCache == null) simpleCache = SimpleCache(cacheDir, evictor, databaseProvider)

        val upstreamFactory = DefaultDataSource.Factory(context)
        cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(simpleCache!!)
            .setUpstreamDataSourceFactory(upstreamFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    inner class ReelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val playerView: PlayerView = itemView.findViewById(R.id.reel_video_player)
        /**
         * Null whenever no player is bound.
         */
        var player: ExoPlayer? = null

        fun bind(reelItem: ReelItem) {
            // Drop any player left from an earlier bind before creating a new one
            releasePlayer()
            // Initialize player for the current video
            player = ExoPlayer.Builder(itemView.context).build().apply {
                playerView.player = this
                val mediaItem = MediaItem.fromUri(Uri.parse(reelItem.videoUrl))
                setMediaSource(buildMediaSource(mediaItem))
                prepare()
                playWhenReady = true // Start playback immediately
            }
        }

        fun releasePlayer() {
            player?.release() // Release the player if there is one
            // Nulling the field makes a repeated release call a no-op.
            player = null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReelViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_reel_single, parent, false)
        return ReelViewHolder(view)
    }

    override fun onBindViewHolder(holder: ReelViewHolder, position: Int) {
        holder.bind(reelList[position])

        // Preload the next few videos
        for (i in 1..2) {
            if (position + i < reelList.size) {
                preloadVideo(reelList[position + i].videoUrl)
            }
        }
    }

    override fun getItemCount(): Int = reelList.size

    /**
     * Rebinding on attach recreates the player that detach released, so a page scrolled back into
     * view plays again.
     */
    override fun onViewAttachedToWindow(holder: ReelViewHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.absoluteAdapterPosition
        holder.bind(reelList[position])  // Initialize the player when attaching
    }
    override fun onViewDetachedFromWindow(holder: ReelViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Off-screen pages give up their player and its decoder.
        holder.releasePlayer() // Release the player when detaching
    }

    // Prepare a short-lived ExoPlayer for the video, then release it
    private fun preloadVideo(videoUrl: String) {
        val preloadPlayer = ExoPlayer.Builder(context).build().apply {
            val mediaItem = MediaItem.fromUri(Uri.parse(videoUrl))
            setMediaSource(buildMediaSource(mediaItem))
            prepare()
            this.release()
        }
    }

    /**
     * Playback and preloading both go through cacheDataSourceFactory, so they share one disk
     * cache.
     */
    private fun buildMediaSource(mediaItem: MediaItem): MediaSource {
        // Create a MediaSource with CacheDataSource to use caching
        return ProgressiveMediaSource.Factory(cacheDataSourceFactory)
            .createMediaSource(mediaItem)
    }

    companion object {
        private var simpleCache: SimpleCache? = null
    }
}
