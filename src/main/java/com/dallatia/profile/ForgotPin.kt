/*
 * Callback interface with one no-argument notification for its implementer.
 */
package com.dallatia.profile

interface ForgotPin {
    fun onPinSuccess()
}
