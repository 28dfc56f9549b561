package com.dallatia.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One coupon. offerType 1 is a flat offerValue, 2 a percentage in offerPercentage; finalAmount is
 * the plan price after the coupon.
 */
data class CouponData(
    @SerializedName("coupon_text")
    val couponText: String,
    @SerializedName("offer_type")
    val offerType: Int,
    @SerializedName("offer_value")
    val offerValue: OfferValue?,
    @SerializedName("offer_percentage")
    val offerPercentage: Int,
    @SerializedName("final_amount")
    val finalAmount: Double
) : Serializable
