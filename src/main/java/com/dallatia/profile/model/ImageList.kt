/*
 * Holds optional picture URLs or ImageData options with a title and type.
 */
package com.dallatia.profile.model

data class ImageList(
    var profilePicture: ArrayList<String>? = null,
    var defaultProfileImg: ArrayList<ImageData>? = null,
    var type: Int? = 0,
    var title: String? = ""
)
