/*
 * Callback interface that hands a chosen integer id back to its implementer.
 */
package com.dallatia.profile

interface DataTransfer {

    fun onItemPosition(id: Int)
}
