/*
 * Listener with a required fragment click callback and an optional payment callback whose default
 * body does nothing.
 */
package com.dallatia.interfaces

import androidx.fragment.app.Fragment

interface OnClickActionAdapterItem {

    fun onItemClicked(fragment: Fragment)

    fun onItemPayment(fragment: Fragment) {}

}
