/*
 * Computes HMAC-SHA256 signatures and SHA-256 digests of strings and returns them as lowercase
 * hex. The HMAC key is fetched on every call from a native method in the library that the
 * companion object loads, so that library must be loaded before encryptToHmac runs. getSha256Hash
 * needs no key and reports any failure as null.
 */
package com.belsavia.scanscanner.billing.security

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import kotlin.experimental.and

class HmacEncoder @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * Formats each byte as two lowercase hex digits with String.format, so a 32-byte digest gives
     * a 64-character string.
     */
    private fun bin2hex(data: ByteArray): String {
        val hex = StringBuilder(data.size * 2)
        for (b in data) {
            hex.append(String.format("%02x", b and 0xFF.toByte()))
        }
        return hex.toString()
    }

    private fun bytesToHex(bytes: ByteArray): String {
        val hexChars = CharArray(bytes.size * 2)
        for (i in bytes.indices) {
            // Masking gives a value from 0 to 255; the high nibble picks the first digit and the
            // low nibble the second. For example, byte 0xA7 gives v = 167, then 'a' and '7'.
            val v = bytes[i].toInt() and 0xFF
            hexChars[i * 2] = HEX_ARRAY.toCharArray()[v.ushr(4)]
            hexChars[i * 2 + 1] = HEX_ARRAY.toCharArray()[v and 0x0F]
        }
        return String(hexChars)
    }

    private fun getKey(context: Context): String = stringFromJNI(context)

    external fun stringFromJNI(context: Context): String

    companion object {
        // Loads the native library that supplies the HMAC key.
        init {
            System.loadLibrary("native-lib")
        }
    }

    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    fun encryptToHmac(text: String): String {
        val mac = Mac.getInstance(HMAC_ALGORITHM)
        val key = getKey(context)

        val secretKeySpec = SecretKeySpec(key.toByteArray(charset = Charsets.UTF_8), HMAC_ALGORITHM)
        mac.init(secretKeySpec)
        // The text is encoded as UTF-8, and the 32-byte MAC becomes 64 hex characters.
        return bytesToHex(mac.doFinal(text.encodeToByteArray()))
    }

    fun getSha256Hash(text: String): String? {
        return try {
            val md = try {
                MessageDigest.getInstance("SHA-256")
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                null
            }
            // If SHA-256 is unavailable, md is null, this line throws, and the outer catch returns
            // null.
            md!!.reset()
            val bytes = text.toByteArray(charset = Charsets.UTF_8)
            val digested = md.digest(bytes)
            bin2hex(digested)
        } catch (ex: Exception) {
            null
        }
    }
}
