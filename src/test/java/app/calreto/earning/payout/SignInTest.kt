/*
 * Signs in through AppRun and checks that Home opens and that SSPCalreTo then holds the login
 * flag, the chosen address and a non-empty token.
 */
package app.calreto.earning.payout

import app.calreto.earning.payout.Activity.Home
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Before
    fun setUp() = AppRun.prepare()

    @Test
    fun signInRegistersWithTheServerAndOpensHome() {
        val home = AppRun.signIn("signin.test@example.com")
        assertTrue("next screen: $home", home is Home)
        assertTrue(SSPCalreTo().prefs.getBoolean("LogIn", false))
        assertEquals("signin.test@example.com", SSPCalreTo().gmail)
        // The token is checked only for presence, not for any particular value.
        assertTrue(SSPCalreTo().token.isNotEmpty())
    }
}
