package com.dallatia.model

import java.io.Serializable

/**
 * One subtitle entry of a media item; it travels in Intents. No caller reads a field of it.
 */
class SubtitleList : Serializable
