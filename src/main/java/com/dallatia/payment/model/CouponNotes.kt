/*
 * Notes for a coupon order: a classification, the source and id of the subscription, and the
 * coupon text, each sent under its snake_case key.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Used as the notes of both CouponOrderDetails and CouponUpgradeNotes.
 */
class CouponNotes (
    @SerializedName("classification")
    @Expose
    var classification: String,

    @SerializedName("subscription_from")
    @Expose
    var subscriptionFrom: String,

    @SerializedName("subscription_id")
    @Expose
    var subscriptionId: String,


    @SerializedName("coupon_text")
    @Expose

    var couponText: String
)
