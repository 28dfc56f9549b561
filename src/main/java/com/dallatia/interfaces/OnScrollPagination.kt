/*
 * Single no-argument callback for requesting the next page while scrolling.
 */
package com.dallatia.interfaces

interface OnScrollPagination {
    fun onPaginate()
}
