/*
 * Plan-bound coupon notes with an added Int sho_type. planId is written as master_details_id, and
 * all four fields are required constructor arguments.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LiveCouponSpecificNotes (
    @SerializedName("classification")
    @Expose
    var classification: String,

    @SerializedName("master_details_id")
    @Expose
    var planId: String,

    @SerializedName("coupon_text")
    @Expose
    var couponText: String,

    @SerializedName("sho_type")
    @Expose
    var shoType: Int
)
