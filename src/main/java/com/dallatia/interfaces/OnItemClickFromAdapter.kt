/*
 * Adapter-to-host click callback carrying the item's adapter position, id and title.
 */
package com.dallatia.interfaces

interface OnItemClickFromAdapter {
    fun onClick(adapterPosition: Int,id:String,title:String)
}
