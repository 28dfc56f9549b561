/*
 * Callback contract for closing the payment bottom sheet and reporting payment success.
 */
package com.dallatia.payment

interface IDismissPaymentBottomsheet {
    fun dismissPaymentBottomSheet(setdismiss: Boolean, paymentStatus : String)
    fun paymentSuccess(paymentStatus : String, paymentMethod : Int)

}
