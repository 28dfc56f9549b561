package com.dallatia.model

/**
 * The feeler entries are player.model.Feelers.
 */
typealias Feelers = com.dallatia.player.model.Feelers
