/*
 * Plan notes without coupon text: a classification, planId written as master_details_id, and an
 * Int sho_type.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LiveSpecificNotes (
    @SerializedName("classification")
    @Expose
    var classification: String,

    @SerializedName("master_details_id")
    @Expose
    var planId: String,

    @SerializedName("sho_type")
    @Expose
    var shoType: Int
)
