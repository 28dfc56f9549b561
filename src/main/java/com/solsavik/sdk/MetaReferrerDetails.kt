/*
 * Holds install-referrer data that Moshi converts to and from JSON with a generated adapter, and
 * offers a default instance.
 */
package com.solsavik.sdk

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MetaReferrerDetails(
    val installReferrer: String,
    val actualTimestamp: Long,
    val isCT: Int
) {
    companion object {
        /**
         * Builds a new instance on each call, so callers never share one object.
         */
        fun default(): MetaReferrerDetails {
            return MetaReferrerDetails("", 0, 0)
        }
    }
}
