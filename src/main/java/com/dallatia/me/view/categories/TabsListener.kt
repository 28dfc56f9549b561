/*
 * Callback the tab adapter uses to report the position of a tapped tab.
 */
package com.dallatia.me.view.categories

interface TabsListener {
    fun tabClicked(position: Int)
}
