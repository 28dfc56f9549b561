/*
 * Builds a CouponViewModel with a new CouponRepository for each request and throws
 * IllegalArgumentException for any class not assignable from CouponViewModel.
 */
package com.dallatia.coupon

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CouponViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CouponViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return CouponViewModel(
                CouponRepository()
                ) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
