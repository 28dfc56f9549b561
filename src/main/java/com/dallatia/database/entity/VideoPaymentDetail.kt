/*
 * Defines a Room table named DETAIL_PAGE_PAYMENT_DETAILS that stores one payment record per row,
 * keyed by id, with coin package, price, card, order, status and coupon data. Each property maps
 * to a column through its ColumnInfo name; price and currency have none, so Room uses those
 * property names as the column names.
 */
package com.dallatia.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "DETAIL_PAGE_PAYMENT_DETAILS")
data class VideoPaymentDetail(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var masterDetailId: Int,

    @ColumnInfo(name = "coin_package_id")
    var coinPackageId: String,

    @ColumnInfo(name = "total_coins")
    var totalCoins: Double,

    var price: Double,

    var currency: String,

    @ColumnInfo(name = "payment_type")
    var paymentType: String,

    @ColumnInfo(name = "card_number")
    var cardNumber: String,

    @ColumnInfo(name = "card_holder_name")
    var cardHolderName: String,

    @ColumnInfo(name = "card_cvv_number")
    var cardCvv: String,

    @ColumnInfo(name = "card_expiry_month")
    var cardExpiryMonth: String,

    @ColumnInfo(name = "card_expiry_year")
    var cardExpiryYear: String,

    @ColumnInfo(name = "receipt_id")
    var receiptId: String,

    @ColumnInfo(name = "order_id")
    var orderId: String,

    @ColumnInfo(name = "payment_status")
    var paymentStatus: String,

    @ColumnInfo(name = "payment_date")
    var paymentDate: String,

    @ColumnInfo(name = "vpa_id")
    var vpaId: String,

    @ColumnInfo(name = "payment_from")
    var paymentFrom: Int,

    @ColumnInfo(name = "slug")
    var slug: String,

    @ColumnInfo(name = "plan_type")
    var planType: Int,

    @ColumnInfo(name = "payment_failed_message")
    var failedMessage: String,

    @ColumnInfo(name = "coupon_available")
    var isCouponAvailable: Boolean,

    @ColumnInfo(name = "coupon_text")
    var couponText: String,

    @ColumnInfo(name = "upgrade")
    var isUpgrade: Boolean,

    @ColumnInfo(name = "video_id")
    var videoID: String? = "",

    @ColumnInfo(name = "sho_type")
    var shoType: Int? = -1,

    @ColumnInfo(name = "is_donation")
    var isDonation: Int? = 0

)
