/*
 * Lists four player kinds: movie, promo, live and streamed.
 */
package com.dallatia.extentions

enum class PlayerType{
    MOVIE,
    PROMO,
    LIVE,
    STREAMED,
}
