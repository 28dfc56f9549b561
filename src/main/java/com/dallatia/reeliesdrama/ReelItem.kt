/*
 * Pairs a video URL with its display title for one reel page.
 */
package com.dallatia.reeliesdrama

data class ReelItem(val videoUrl: String, val title: String)
