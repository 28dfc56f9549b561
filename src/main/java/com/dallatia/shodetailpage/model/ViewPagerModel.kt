/*
 * Pairs a title string with an integer type for one entry.
 */
package com.dallatia.shodetailpage.model

data class ViewPagerModel(val title:String, val type:Int)
