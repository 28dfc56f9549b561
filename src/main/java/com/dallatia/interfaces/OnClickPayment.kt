/*
 * Single no-argument callback that implementers run when payment is triggered.
 */
package com.dallatia.interfaces

interface OnClickPayment {
    fun onClickPayment()
}
