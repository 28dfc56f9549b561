/*
 * A callback that receives an amount, a coupon code and a coupon amount when a coupon is clicked.
 */
package com.dallatia.coupon

interface OnClickActionCoupon {
    fun onCouponClicked(amount:String,couponCode:String,couponAmount:Int)
}
