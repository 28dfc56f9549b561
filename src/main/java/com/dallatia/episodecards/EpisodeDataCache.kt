package com.dallatia.episodecards

import com.dallatia.model.Data

/**
 * Holds the episode data and season list for the episode cards sheet outside its arguments Bundle
 */
object EpisodeDataCache {
    /**
     * Both fields stay null until newInstance sets them.
     */
    var episodeData: ArrayList<Data>? = null
    var seasonList: ArrayList<Data>? = null
}
