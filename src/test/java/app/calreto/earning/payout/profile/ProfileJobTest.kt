/*
 * Checks the profile screen of a signed-in user: its details and menu links, logging out, and
 * deleting the account. profileOf launches Profile only after the home data has arrived and every
 * screen the sign-in started has been drained. After that, AppRun.next returns only screens the
 * profile itself opens. Logging out and deleting both ask for confirmation in a dialog that
 * confirm answers.
 */
package app.calreto.earning.payout.profile

import android.widget.Button
import app.calreto.earning.payout.Activity.ContactUs
import app.calreto.earning.payout.Activity.Home
import app.calreto.earning.payout.Activity.LogIn
import app.calreto.earning.payout.Activity.Profile
import app.calreto.earning.payout.Activity.ScanAndPayActivity
import app.calreto.earning.payout.AppRun
import app.calreto.earning.payout.R
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfileJobTest {
    @Before
    fun setUp() = AppRun.prepare()

    private fun profileOf(email: String): Profile {
        AppRun.signIn(email)
        AppRun.waitUntil { SSPCalreTo().getHomeData().isNotEmpty() }
        // next(200) gives null once no further screen starts within 200 ms, which ends the drain.
        while (AppRun.next(200) != null) continue
        return AppRun.launch(Profile::class.java)
    }

    /**
     * Presses yes on the latest dialog; the !! fails the test if that dialog has no such button.
     */
    private fun confirm() = ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_yes)!!.performClick()

    @Test
    fun profileShowsTheUserAndItsMenuOpensItsScreens() {
        val email = "profile.menu@example.com"
        val profile = profileOf(email)
        assertEquals(email, profile.binding.txtEmailAddress.text.toString())
        assertTrue(profile.binding.userName.text.isNotBlank())
        profile.binding.ivQR.performClick()
        assertTrue(AppRun.next() is ScanAndPayActivity)
        profile.binding.ivFeedback.performClick()
        assertTrue(AppRun.next() is ContactUs)
        profile.binding.imgBack.performClick()
        assertTrue(profile.isFinishing)
    }

    @Test
    fun logoutReturnsToLogIn() {
        val profile = profileOf("profile.logout@example.com")
        // The settings icon is the one that asks to log out, and confirm answers that prompt.
        profile.binding.ivSettings.performClick()
        confirm()
        val next = AppRun.next()
        assertTrue("next screen: $next", next is LogIn)
        // Logging out clears the stored LogIn flag as well as changing the screen.
        assertFalse(SSPCalreTo().prefs.getBoolean("LogIn", false))
        assertTrue(profile.isFinishing)
    }

    @Test
    fun deleteAccountRemovesTheUserOnTheServerAndReturnsToLogIn() {
        val profile = profileOf("profile.delete@example.com")
        // The token is kept so it can be sent again after the account is gone.
        val token = SSPCalreTo().token
        profile.binding.llCreatePartner.performClick()
        confirm()
        val next = AppRun.next()
        assertTrue("next screen: $next", next is LogIn)
        assertFalse(SSPCalreTo().prefs.getBoolean("LogIn", false))
        // The server no longer knows the deleted user's token: it signs out whoever sends it.
        SSPCalreTo().setToken(token)
        AppRun.launch(Home::class.java)
        assertTrue(AppRun.next() is LogIn)
    }
}
