/*
 * Single callback that receives the clicked item's position as an Int.
 */
package com.dallatia.interfaces

interface OnHomeBannerClick {
    fun isClick(onItemClickPosition: Int)
}
