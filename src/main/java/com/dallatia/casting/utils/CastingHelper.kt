/*
 * Reports casting as disabled: isCastConnectionEnabled returns false unconditionally.
 */
package com.dallatia.casting.utils

object CastingHelper {
    fun isCastConnectionEnabled(): Boolean {
        return false
    }

}
