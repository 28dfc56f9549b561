/*
 * Callback interface that passes one selected ProfileData to its implementer.
 */
package com.dallatia.profile

import com.dallatia.profile.model.ProfileData

interface MultiLoginSelection {
    fun onProfileSelection(data: ProfileData)
}
