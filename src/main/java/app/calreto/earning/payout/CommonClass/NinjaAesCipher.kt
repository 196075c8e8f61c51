/*
 * Encrypts and decrypts strings with AES in CBC mode, using a fixed key and IV held in the
 * instance and space padding instead of a cipher padding scheme. encrypt returns raw cipher bytes
 * and toHexString turns them into lowercase hex. decrypt takes such a hex string and parses it
 * through hexToBytes. Both calls re-initialise the one shared Cipher, so every call starts again
 * from the same IV.
 */
package app.calreto.earning.payout.CommonClass

import java.security.NoSuchAlgorithmException

import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class NinjaAesCipher {

    private val iv = IvParameterSpec("kjhgtyhnbvghyujh".toByteArray())
    private val secretKey = SecretKeySpec("YOUR_AES_KEY_16B".toByteArray(), "AES")
    /**
     * Stays null if the provider lacks this transformation; the later non-null assertions then
     * throw, and the catch blocks rewrap that error.
     */
    private val cipher: Cipher? = try {
        Cipher.getInstance("AES/CBC/NoPadding")
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        null
    } catch (e: NoSuchPaddingException) {
        e.printStackTrace()
        null
    }
    @Throws(Exception::class)
    fun encrypt(code: String): ByteArray? {
        if (code.isEmpty()) {
            throw Exception("Empty string")
        }
        try {
            cipher!!.init(Cipher.ENCRYPT_MODE, secretKey, iv)
            // pad with spaces up to the next full 16-byte block of the UTF-8 bytes
            val padLength = 16 - code.toByteArray().size % 16

            var dest = code
            // NoPadding needs an exact multiple of 16 bytes, so a length already on a boundary
            // still gets a full block of spaces: 3 bytes get 13 spaces, 16 bytes get 16.
            for (i in 0 until padLength) {
                dest = "$dest "
            }

            return cipher.doFinal(dest.toByteArray())
        } catch (e: Exception) {
            throw Exception("[encrypt] " + e.message)
        }
    }

    @Throws(Exception::class)
    fun decrypt(code: String?): ByteArray? {
        if (code == null || code.isEmpty()) {
            throw Exception("Empty string")
        }
        try {
            cipher!!.init(Cipher.DECRYPT_MODE, secretKey, iv)
            val decrypted = cipher.doFinal(hexToBytes(code))

            if (decrypted!!.size > 0) {
                var trim = 0
                // Counts every zero byte in the output, then cuts that many bytes off the end.
                for (i in decrypted.size - 1 downTo 0) if (decrypted[i].toInt() == 0) trim++

                if (trim > 0) {
                    val newArray = ByteArray(decrypted.size - trim)
                    System.arraycopy(decrypted, 0, newArray, 0, decrypted.size - trim)
                    return newArray
                }
            }
            return decrypted
        } catch (e: Exception) {
            throw Exception("[decrypt] " + e.message)
        }
    }

    private fun hexToBytes(hex: String?): ByteArray? {
        if (hex!!.length < 2) return null
        else {
            val len = hex.length / 2
            val result = ByteArray(len)
            // Each pair of characters becomes one byte, so "0aff" gives 10 and -1; an odd trailing
            // character is ignored.
            for (i in 0 until len) result[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16).toByte()
            return result
        }
    }
    fun toHexString(bytes: ByteArray?): String? {
        return if (bytes == null) null
        else {
            var ret = ""
            val length = bytes.size
            // Masking with 0xff maps negative bytes to 128..255, and values under 16 get a leading
            // zero, so -1 becomes "ff" and 5 becomes "05".
            for (i in 0 until length) ret = ret + "" + (if (bytes[i].toInt() and 0xff < 16) "0" else "") + Integer.toHexString(bytes[i].toInt() and 0xff)
            ret
        }
    }
}
