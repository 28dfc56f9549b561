/*
 * Click callback that passes an item's integer id to its implementer.
 */
package com.dallatia.profile

interface RatingSelectAdapterItem {
    fun onItemClicked(id: Int )
}
