/*
 * Feeds ExoPlayer a local file through a CipherInputStream built from the cipher
 * AESEncryption.decryptCipher returns for the key and file. open builds that stream and skips to
 * the start position, and read and close then use it, so open must run first.
 */
package com.dallatia.playerhelper.encription

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.TransferListener
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import javax.crypto.CipherInputStream

class EncryptedDataSource(
    private val key: String
) : DataSource {

    private var inputStream: CipherInputStream? = null
    private lateinit var uri: Uri

    override fun addTransferListener(transferListener: TransferListener) {}

    override fun open(dataSpec: DataSpec): Long {
        this.uri = dataSpec.uri
        val file = File(this.uri.path!!)
        try {
            val dcipher = AESEncryption.decryptCipher(key, file)
            val fis = FileInputStream(file)
            inputStream = CipherInputStream(fis, dcipher)
            // Seeks by decrypting and discarding up to 8192 bytes per read: position 20000 takes
            // reads of 8192, 8192 and 3616. The loop stops early at end of stream.
            var toSkip = dataSpec.position
            val skipBuffer = ByteArray(8192)
            while (toSkip > 0) {
                val n = inputStream!!.read(skipBuffer, 0, minOf(toSkip, skipBuffer.size.toLong()).toInt())
                if (n < 0) break
                toSkip -= n
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw IOException(e)
        }

        // With no requested length, the result is the file's size on disk minus the start
        // position, so 10000 bytes at position 4000 gives 6000.
        return if (dataSpec.length != C.LENGTH_UNSET.toLong()) {
            dataSpec.length
        } else file.length() - dataSpec.position
    }

    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        if (readLength == 0) {
            return 0
        }

        return inputStream?.read(buffer, offset, readLength) ?: 0
    }

    override fun getUri(): Uri? {
        return uri
    }

    override fun close() {
        inputStream?.close()
    }
}
