/*
 * Holds static helpers for request data: AES/CBC encryption keyed from the client id, MD5 hex
 * signatures and random hex identifiers. Encryption output is Base64 of a random IV followed by
 * the ciphertext, so the receiver must read the first 16 bytes as the IV.
 */
package com.lorlezo.shared.util

import android.util.Base64
import com.lorlezo.shared.Config
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class Generic {
    companion object {
        fun PKCS7Padding(key: String): ByteArray? {
            var newKey = key
            // Brings the key to exactly 32 characters, padding with NUL characters or truncating.
            // 32 one-byte characters give a 256-bit AES key.
            if (newKey.length < 32) {
                for (i in 0 until (32 - newKey.length)) {
                    newKey += '\u0000'
                }
            } else if (newKey.length > 32) {
                newKey = newKey.substring(0, 32)
            }

            return newKey.toByteArray()
        }

        fun AES_cbc_encrypt(srcData: String): String {
            var data = srcData
            val ivBytes: ByteArray = ByteArray(16)
            // A fresh random 16-byte IV for each call means the same input encrypts to a different
            // output every time.
            SecureRandom().nextBytes(ivBytes)
            val keySpec = SecretKeySpec(PKCS7Padding(Config.clientId), "AES")
            try {
                val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, IvParameterSpec(ivBytes))
                val output: ByteArray = cipher.doFinal(data.toByteArray())
                // Layout is the IV in bytes 0..15, then the ciphertext; with NO_WRAP the Base64
                // text has no line breaks.
                val ivCryptBsse64: ByteArray = ByteArray(ivBytes.size + output.size)
                for (i in ivBytes.indices) {
                    ivCryptBsse64[i] = ivBytes[i]
                }
                for (j in output.indices) {
                    ivCryptBsse64[j + ivBytes.size] = output[j]
                }
                data = Base64.encodeToString(ivCryptBsse64, Base64.NO_WRAP)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            return data
        }

        private fun encryptMD5(data: ByteArray): ByteArray? {
            var bytes: ByteArray? = null
            try {
                val md5: MessageDigest = MessageDigest.getInstance("MD5")
                md5.update(data)
                bytes = md5.digest()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            return bytes
        }

        fun generateSignature(data: String): String {
            // MD5 yields 16 bytes, so the signature is 32 lowercase hex characters; if the digest
            // is unavailable, the result is "".
            return bytes2HexString(encryptMD5(data.toByteArray()))
        }

        private fun bytes2HexString(bytes: ByteArray?): String {
            if (bytes == null) {
                return ""
            }
            val hex = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

            val len = bytes.size
            if (len <= 0) return ""
            // Each byte becomes two characters, so the output is twice the byte count.
            val ret = CharArray(len shl 1)
            var j = 0
            var i = 0

            while (i < bytes.size) {
                // The high nibble is written first. For byte 0xAB (-85), toInt sign-extends, shr 4
                // gives ...FA, and masking with 0x0f gives 'a'; the low nibble gives 'b'.
                ret[j++] = hex[bytes[i].toInt() shr 4 and 0x0f]
                ret[j++] = hex[bytes[i].toInt() and 0x0f]
                i++
            }
            return String(ret)
        }

        fun getUUID(): String {
            val uuid = UUID.randomUUID().toString()
            // Removing the four dashes leaves 32 hex characters.
            return uuid.replace("-".toRegex(), "")
        }

        fun getUUID(len: Int): String {
            val uuid = getUUID()
            val sb = StringBuffer()
            // Takes the first len characters, so len must be between 0 and 32, or indexing throws.
            for (i in 0 until len) {
                sb.append(uuid[i])
            }
            return sb.toString()
        }
    }
}
