/*
 * Sends watch history when the duration string sorts lexicographically at or after "1"; for
 * example, "09" is skipped.
 */
package com.dallatia.player.players

import kotlin.jvm.internal.Ref

fun PlayerBaseView.sendWatchHistoryIfWatched(watchedDuration: Ref.ObjectRef<String>) {
    if (watchedDuration.element.compareTo("1")>=0) {
        sendWatchHistory(this.applicationContext, true)
    }

}
