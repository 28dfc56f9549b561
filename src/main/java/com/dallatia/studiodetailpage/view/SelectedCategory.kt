/*
 * Callback that passes a picked report category's id and message.
 */
package com.dallatia.studiodetailpage.view

interface SelectedCategory {
    fun onCategorySelected(id:Int,message:String)
}
