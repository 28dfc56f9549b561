/*
 * Holds an episode's id, slug and title, all nullable. It is Serializable, so it can be placed in
 * a Bundle or Intent.
 */
package com.dallatia.home.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PrivateEpisodeResponse (
    @SerializedName("_id")
    var id: String?,
    @SerializedName("slug")
    var slug: String?,
    @SerializedName("title")
    var title: String?
) : Serializable
