/*
 * Carries only the user's watched episode count, read from "watched_episode_count".
 */
package com.dallatia.player.model

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("watched_episode_count")
    val watchedEpisodeCount: Int,

    )
