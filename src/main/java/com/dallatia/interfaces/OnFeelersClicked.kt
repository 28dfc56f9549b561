/*
 * Callbacks that carry a feel type with its list of second values, a single Data item, or a whole
 * Feelers list.
 */
package com.dallatia.interfaces

import com.dallatia.model.Data
import com.dallatia.model.Feelers

interface OnFeelersClicked {
    fun onFeelersClicked(feelType:Int,seconds:List<Int>)
    fun onFeelerListItemSelected(data: Data)
    fun onFeelerListAllItemSelected(data: List<Feelers>)

}
