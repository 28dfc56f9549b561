/*
 * Player reply envelope. It has no SerializedName, so JSON keys must match these property names
 * exactly.
 */
package com.dallatia.player.model

data class PlayerDetails(
    val error: Boolean,
    val message: String,
    val response: Response,
    val status: String,
    val statusCode: Int
)
