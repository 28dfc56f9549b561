package com.dallatia.player

/**
 * Maps each listed height to its 16:9 width, for example 720 to 1280 and 240 to 426.
 */
object ResolutionSizeList {
    val resolution =
        mapOf(
            240 to 426,
            360 to 640,
            480 to 854,
            540 to 960,
            720 to 1280,
            900 to 1600,
            1080 to 1920,
            1440 to 2560,
            2160 to 3840
        )
}
