/*
 * Builds one ExoPlayer SimpleCache lazily for each VideoCache object, limited by a
 * least-recently-used evictor and stored through a database provider tied to the app.
 */
package com.dallatia.offlinedownload

import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.dallatia.app.AppController
import java.io.File

class VideoCache {

    private var sDownloadCache: SimpleCache? = null

    fun getInstance(filePath: String): SimpleCache? {
        // 90 * 1024 * 1024 = 94,371,840 bytes; once the cache grows past this, the least recently
        // used data is removed.
        val maxSize: Long = 90 * 1024 * 1024
        val evictor = LeastRecentlyUsedCacheEvictor(maxSize)
        val databaseProvider = ExoDatabaseProvider(AppController.getInstance())
        // filePath only counts on the first call; later calls return the same cache even with
        // another path, and the evictor and provider built on those calls go unused.
        if (sDownloadCache == null) sDownloadCache =
            SimpleCache(File(filePath), evictor, databaseProvider)
        return sDownloadCache
    }
}
