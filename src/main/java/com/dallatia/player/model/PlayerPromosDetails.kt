/*
 * The same envelope as PlayerDetails, but its response holds a PromoResponse.
 */
package com.dallatia.player.model

data class PlayerPromosDetails(
    val error: Boolean,
    val message: String,
    val response: PromoResponse,
    val status: String,
    val statusCode: Int
)
