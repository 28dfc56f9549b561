/*
 * Callback carrying a promo Data item and a nullable Double named showHide.
 */
package com.dallatia.interfaces

import com.dallatia.model.Data

interface onPromoPlayerClicked {
    fun onClickPromoPlayer(promoDetails:Data, showHide:Double?)
}
