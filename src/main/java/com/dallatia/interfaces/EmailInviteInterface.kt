/*
 * Declares a single no-argument, no-result callback, inviteDialogInterface, for implementers.
 */
package com.dallatia.interfaces

interface EmailInviteInterface {
    fun inviteDialogInterface()
}
