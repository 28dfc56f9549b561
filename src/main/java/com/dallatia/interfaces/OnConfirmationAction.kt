/*
 * One no-argument callback that implementers run once an action is confirmed.
 */
package com.dallatia.interfaces

interface OnConfirmationAction {
    fun onConfirmationAction()
}
