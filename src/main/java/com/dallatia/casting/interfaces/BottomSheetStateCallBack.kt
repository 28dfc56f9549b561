/*
 * Callback for bottom sheet events whose methods have empty bodies, so implementers override only
 * the events they need.
 */
package com.dallatia.casting.interfaces

interface BottomSheetStateCallBack {
    fun onBottomSheetDismissed() {}
    fun onBottomSheetCreated() {}
}
