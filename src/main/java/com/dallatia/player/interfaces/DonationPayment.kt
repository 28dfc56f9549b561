/*
 * An optional callback that delivers a support amount as text; by default it does nothing.
 */
package com.dallatia.player.interfaces

interface DonationPayment{
    fun onSupportUsUpdate(amount :String){

    }
}
