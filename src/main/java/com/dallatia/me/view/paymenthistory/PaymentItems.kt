/*
 * Holds the header and value text of one payment detail row.
 */
package com.dallatia.me.view.paymenthistory

data class PaymentItems(val header: String, val value: String)
