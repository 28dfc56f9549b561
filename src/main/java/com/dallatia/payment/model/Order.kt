/*
 * Gson model of one order as the JSON carries it. Each property is bound to its wire key through
 * @SerializedName, so Kotlin names such as amountPaid or pid differ from keys like amount_paid or
 * _id. Being a data class, it gets value equality, copy and toString over every property.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.SerializedName

/**
 * Three identifiers arrive separately: id from id, pid from _id and orderId from order_id. The
 * money fields amount, amountPaid and amountDue are Int, whereas price is Double.
 */
data class Order(
    @SerializedName("id")
    val id: String,

    @SerializedName("entity")
    val entity: String,

    @SerializedName("amount")
    val amount: Int,

    @SerializedName("amount_paid")
    val amountPaid: Int,

    @SerializedName("amount_due")
    val amountDue: Int,

    @SerializedName("currency")
    val currency: String,

    @SerializedName("receipt")
    val receipt: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("offer_id")
    val offerId: String,

    @SerializedName("attempts")
    val attempts: Int,

    @SerializedName("notes")
    val notes: Notes,

    @SerializedName("studio_id")
    val studioId: String,

    @SerializedName("_id")
    val pid: String,

    @SerializedName("user_id")
    val userId: String,

    @SerializedName("master_details_id")
    val masterDetailsId: String,

    @SerializedName("price")
    val price: Double,

    @SerializedName("payment_receipt")
    val paymentReceipt: String,

    @SerializedName("media_qty")
    val mediaQty: Int,

    @SerializedName("calnenex_receipt")
    val calnenexReceipt: String,

    @SerializedName("order_id")
    val orderId: String,

    @SerializedName("classification")
    val classification: Int,

    @SerializedName("sponsered")
    val sponsered: Int,

    @SerializedName("transc_mode")
    val transcMode: Int,

    @SerializedName("created_at")
    val createdAt: String,

    @SerializedName("updated_at")
    val updatedAt: String,

    @SerializedName("transc_date")
    val transcDate: String,

    @SerializedName("__v")
    val v: Int
)
