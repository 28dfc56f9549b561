/*
 * Models one profile record that Gson fills from JSON, each property tied to its wire key by
 * @SerializedName. Every property is nullable with a null default, so a key missing from the
 * payload leaves that property null. Flags come in two forms: some as Int, others as Boolean.
 */
package com.dallatia.profile.model

import com.google.gson.annotations.SerializedName

/**
 * The key "__v" fills isProfile, and all properties are var, so they can be changed after parsing.
 */
data class ProfileData(
    @SerializedName("is_active")
    var isActive: Int? = null,
    @SerializedName("PIN_Verified")
    var pinVerified: Boolean? = null,
    @SerializedName("profile_picture")
    var profilePicture: List<String>? = null,
    @SerializedName("is_archived")
    var isArchived: Int? = null,
    @SerializedName("auto_play_next_episode")
    var autoPlayNextEpisode: Boolean? = null,
    @SerializedName("user_id")
    var userId: String? = null,
    @SerializedName("__v")
    var isProfile: Int? = null,
    @SerializedName("is_pin_active")
    var isPinActive: Boolean? = null,
    @SerializedName("maturity_rating")
    var maturityRating: Int? = null,
    @SerializedName("is_pin_lock_enable")
    var isPinLockEnable: Boolean? = null,
    @SerializedName("auto_play_preview")
    var autoPlayPreview: Boolean? = null,
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("is_default_profile")
    var isDefaultProfile: Int? = null,
    @SerializedName("verified")
    var isVerified: Int? = null,
    @SerializedName("deleted")
    var isDeleted: Int? = null

)
