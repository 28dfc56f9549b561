/*
 * Gives ExoPlayer a new EncryptedDataSource, built from the same key string, on every
 * createDataSource call.
 */
package com.dallatia.player.encription

import com.google.android.exoplayer2.upstream.DataSource
import com.dallatia.playerhelper.encription.EncryptedDataSource

class EncryptedDataSourceFactory(private val key: String) : DataSource.Factory {

    override fun createDataSource(): EncryptedDataSource {
        return EncryptedDataSource(key)
    }
}
