/*
 * Declares seven card type constants whose ordinals follow declaration order.
 */
package com.dallatia.app

enum class VideoCardType {
    VIDEOSERIES, SPECIALSCREENING, PROMO, AUDIO, BANNER,EPISODE,NEXTEPISODE
}
