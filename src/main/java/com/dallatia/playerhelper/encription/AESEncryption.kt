package com.dallatia.playerhelper.encription

import com.dallatia.player.security.CryptLib
import java.io.File
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES for offline downloads. The key text ("calnenex_<slug>_gskey_<userId>") is hashed with
 * SHA-256 into an AES-256 key.
 * - decrypt: a stored download URL is Base64 of a 16-byte IV followed by the AES/CBC/PKCS5Padding
 *   cipher bytes (the CryptLib text format).
 * - decryptCipher: a stored file is AES/CTR/NoPadding, so its decrypted length equals its file
 *   length; the IV is the MD5 of the file's name, one per file.
 */
object AESEncryption {

    fun decrypt(key: String?, text: String?): String {
        return CryptLib().decryptCipherTextWithRandomIV(text!!, key!!)
    }

    fun decryptCipher(key: String, file: File): Cipher {
        val cipher = Cipher.getInstance("AES/CTR/NoPadding")
        val iv = MessageDigest.getInstance("MD5").digest(file.name.toByteArray(Charsets.UTF_8))
        cipher.init(Cipher.DECRYPT_MODE, secretKey(key), IvParameterSpec(iv))
        return cipher
    }

    private fun secretKey(key: String) =
        SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8)), "AES")
}
