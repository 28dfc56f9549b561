/*
 * Holds a title, a count kept as text, and an integer type.
 */
package com.dallatia.rating

data class ViewPagerModelClass(val title:String , val count : String , val type : Int )
