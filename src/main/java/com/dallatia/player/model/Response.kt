/*
 * Player payload with Data lists under "data" and "watch", a free episode count, a restricted flag
 * and the user's watch totals.
 */
package com.dallatia.player.model

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("data")
    val data: List<Data>,
    @SerializedName("watch")
    val watch: List<Data> ,
    @SerializedName("free_episode_count")
    val freeEpisodeCount: Int,
    @SerializedName("restricted")
    val restricted: Boolean,
    @SerializedName("user")
    val user: User

)
