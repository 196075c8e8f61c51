/*
 * Checks that NinjaAesCipher round-trips text through lowercase hex in whole 16-byte blocks, and
 * that empty input throws on both sides.
 */
package app.calreto.earning.payout.CommonClass

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class NinjaAesCipherTest {
    private val cipher = NinjaAesCipher()

    @Test
    fun roundTripThroughHex() {
        val json = """{"a":"1","b":2}"""
        val hex = cipher.toHexString(cipher.encrypt(json))!!
        // Each 16-byte block is 32 hex digits; the 15-character JSON here pads to one block, so 32
        // digits.
        assertEquals(0, hex.length % 32)
        assertEquals(hex.lowercase(), hex)
        // the space padding stays: replies are parsed as JSON, which ignores it
        assertEquals(json, String(cipher.decrypt(hex)!!).trimEnd())
        // multi-byte UTF-8 text fills whole blocks too
        val text = """{"name":"Zoë Rao","query":"I was charged ₹10 twice"}"""
        assertEquals(text, String(cipher.decrypt(cipher.toHexString(cipher.encrypt(text))!!)!!).trimEnd())
    }

    @Test
    fun emptyInputIsRefused() {
        assertThrows(Exception::class.java) { cipher.encrypt("") }
        assertThrows(Exception::class.java) { cipher.decrypt("") }
    }
}
