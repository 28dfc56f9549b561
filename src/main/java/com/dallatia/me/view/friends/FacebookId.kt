package com.dallatia.me.view.friends

import com.google.gson.annotations.SerializedName

/**
 * Facebook user ids sent for the friends sync, serialized under "id".
 */
data class FacebookId(
    @SerializedName("id")
    var faceBookUserId: List<String>
)
