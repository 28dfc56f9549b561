/*
 * Removal callback taking an id, a type and a Context. onPaymentRedirection defaults to doing
 * nothing.
 */
package com.dallatia.interfaces

import android.content.Context

interface OnItemRemoveAction {
    fun onItemRemovedClicked(id: String, type:String, context:Context)
    fun onPaymentRedirection(position : Int) {}

}
