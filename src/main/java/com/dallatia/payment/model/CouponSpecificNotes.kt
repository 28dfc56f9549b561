/*
 * Notes for a coupon order tied to a plan. planId is written under master_details_id, so the JSON
 * key differs from the property name.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponSpecificNotes (
    @SerializedName("classification")
    @Expose
    var classification: String,

    @SerializedName("master_details_id")
    @Expose
    var planId: String,

    @SerializedName("coupon_text")
    @Expose
    var couponText: String
)
