/*
 * Callback with one no-argument method, called when a coin package is clicked.
 */
package com.dallatia.payment.interfaces

interface CoinPackageInterface {
    fun onClickCoinPackage()
}
