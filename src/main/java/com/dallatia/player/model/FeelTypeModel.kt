/*
 * Pairs one feel type number with a list of mapper integers.
 */
package com.dallatia.player.model

data class FeelTypeModel(
        val feelType: Int,
        val feelMapper: List<Int>
)
