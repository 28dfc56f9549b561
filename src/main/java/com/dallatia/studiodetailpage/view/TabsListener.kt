/*
 * Callback that reports a tab selection by its position.
 */
package com.dallatia.studiodetailpage.view

interface TabsListener {

    fun tabClicked(position : Int)

}
