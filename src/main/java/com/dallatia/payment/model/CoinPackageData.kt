/*
 * Holds a coin package's id, coin total, price and currency, with a required Data object and a
 * slug.
 */
package com.dallatia.payment.model

import com.dallatia.model.Data

data class CoinPackageData(
    var coinPackageId: String?,
    var totalCoins: Double?,

    var price: Double?,
    var currency: String?,
    val data: Data,
    var shoSeriesSlug : String?,
)
