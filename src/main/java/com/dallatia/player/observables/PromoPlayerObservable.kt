/*
 * ViewModel that exposes an integer and a promo-finished flag as LiveData for observers.
 */
package com.dallatia.player.observables

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class PromoPlayerObservable : ViewModel() {
    val data = MutableLiveData<Int>()
    val promoFinished: MutableLiveData<Boolean> = MutableLiveData()

    fun data(item: Int) {
        data.value = item
    }

    fun isPromoCompleted(isFinished: Boolean) {
        // postValue works from any thread; if several posts arrive before dispatch, observers get
        // only the latest.
        promoFinished.postValue(isFinished)
    }
}
