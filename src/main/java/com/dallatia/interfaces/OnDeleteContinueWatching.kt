/*
 * Two no-argument callbacks: one for removing a continue-watching entry and one for paging.
 */
package com.dallatia.interfaces

interface OnDeleteContinueWatching {
    fun deleteContinueWatching()
    fun updatePagination()

}
