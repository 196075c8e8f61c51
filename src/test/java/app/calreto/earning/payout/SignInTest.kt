package app.calreto.earning.payout

import android.widget.Button
import app.calreto.earning.payout.Activity.Home
import app.calreto.earning.payout.Activity.LogIn
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Before
    fun setUp() = AppRun.prepare()

    @Test
    fun signInRegistersWithTheServerAndOpensHome() {
        val login = AppRun.launch(LogIn::class.java)
        login.binding.f.performClick()
        // first sign-in: the privacy agreement, then its accept button signs in
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.Btn_buy)!!.performClick()
        val home = AppRun.next(20_000)
        assertTrue("next screen: $home", home is Home)
        assertTrue(SSPCalreTo().prefs.getBoolean("LogIn", false))
        assertEquals("test.user@example.com", SSPCalreTo().gmail)
        assertTrue(SSPCalreTo().token.isNotEmpty())
    }
}
