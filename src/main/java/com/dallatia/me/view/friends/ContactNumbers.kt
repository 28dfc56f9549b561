package com.dallatia.me.view.friends

import com.google.gson.annotations.SerializedName

/**
 * Phone number list, serialized under "number".
 */
data class ContactNumbers(
    @SerializedName(
        "number"
    )
    var phoneNumbers: List<String>
)
