/*
 * Defines an immutable Gson-mapped payload holding order and payment details under mostly
 * snake_case JSON keys, with phonePe left camelCase, a whole-number amount and a nested notes
 * object.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null with no default, so each value must be supplied at construction;
 * Expose keeps a field when Gson skips unannotated fields.
 */
data class PhonePePaymentSaveRequest(
    @Expose
    @SerializedName("first_order") val firstOrder: Boolean,

    @Expose
    @SerializedName("payment_receipt") val paymentReceipt: String,

    @Expose
    @SerializedName("classification") val classification: String,

    @Expose
    @SerializedName("transc_mode") val transcMode: String,

    @Expose
    @SerializedName("order_id") val orderId: String,

    @Expose
    @SerializedName("status") val status: String,

    @Expose
    @SerializedName("studio_id") val studioId: String,

    @Expose
    @SerializedName("id") val id: String,

    @Expose
    @SerializedName("currency") val currency: String,

    @Expose
    @SerializedName("amount") val amount: Int,

    @Expose
    @SerializedName("receipt") val receipt: String,

    @Expose
    @SerializedName("phonePe") val phonePe: Boolean,

    @Expose
    @SerializedName("notes") val notes: PhonePePaymentNotes
)
