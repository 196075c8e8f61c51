/*
 * Covers the LogIn screen: the referral-code panel's checks, the privacy link, and how a refused
 * or failed sign-in is reported. leavePanel opens the panel, types a code and leaves through apply
 * or back. It treats a new, showing dialog as an error sheet and returns its title, and otherwise
 * checks that the panel closed and returns null. The sign-in tests set system properties before
 * acting: one chooses the sign-in address, and one chooses a base URL the test server answers with
 * 404.
 */
package app.calreto.earning.payout.login

import android.view.View
import android.widget.Button
import android.widget.TextView
import app.calreto.earning.payout.Activity.LogIn
import app.calreto.earning.payout.Activity.Webview
import app.calreto.earning.payout.AppRun
import app.calreto.earning.payout.CommonClass.Progress
import app.calreto.earning.payout.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LogInJobTest {
    @Before
    fun setUp() = AppRun.prepare()

    /** The error sheet shown for [code] when the panel is left with it, or null when it is accepted. */
    private fun leavePanel(login: LogIn, code: String, apply: Boolean): String? {
        // This is kept so that a dialog left from an earlier call is not mistaken for a new error
        // sheet.
        val before = ShadowDialog.getLatestDialog()
        login.binding.addReferralButton.performClick()
        login.binding.editReferralCode.setText(code)
        (if (apply) login.binding.applyReferralButton else login.binding.referralBackButton).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // A missing dialog, the same dialog, or one that is not showing all mean the code was
        // accepted.
        if (dialog == null || dialog === before || !dialog.isShowing) {
            assertEquals(View.VISIBLE, login.binding.layoutLogin.visibility)
            assertEquals(View.GONE, login.binding.layoutReferral.visibility)
            return null
        }
        // On an error, the panel stays open.
        assertEquals(View.VISIBLE, login.binding.layoutReferral.visibility)
        val text = dialog.findViewById<TextView>(R.id.txt_error_title)!!.text.toString()
        // Dismissing the sheet lets the next call start with nothing showing.
        dialog.dismiss()
        return text
    }

    @Test
    fun referralPanelAcceptsNoCodeOrSixToNineCharacters() {
        val login = AppRun.launch(LogIn::class.java)
        // Traced: 5 characters fail through apply, 10 fail through back, and an empty code fails
        // through apply. Nine characters pass, and an empty code through back passes and clears
        // the applied code.
        assertEquals("Invalid Referral code", leavePanel(login, "ABCDE", apply = true))
        assertEquals("Invalid Referral code", leavePanel(login, "ABCDEFGHIJ", apply = false))
        assertEquals("Invalid Referral code", leavePanel(login, "", apply = true))
        assertEquals(null, leavePanel(login, "ABCDEFGHI", apply = true))
        assertEquals("ABCDEFGHI", login.binding.textAppliedCode.text.toString())
        assertEquals(View.VISIBLE, login.binding.layoutReferralApplied.visibility)
        assertEquals(null, leavePanel(login, "", apply = false))
        assertEquals(View.VISIBLE, login.binding.layoutAddReferral.visibility)
        assertEquals(View.GONE, login.binding.layoutReferralApplied.visibility)
    }

    @Test
    fun privacyLinkOpensTheWebviewScreen() {
        val login = AppRun.launch(LogIn::class.java)
        login.binding.signInButton.performClick()
        // signInButton shows a dialog whose TextView_Link opens Webview.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.TextView_Link)!!.performClick()
        val next = AppRun.next()
        assertTrue("next screen: $next", next is Webview)
    }

    @Test
    fun aSignInTheServerRefusesShowsItsReasonAndStaysOnLogIn() {
        System.setProperty("signin.email", "no-address")
        val login = AppRun.launch(LogIn::class.java)
        login.binding.signInButton.performClick()
        // The ?. lets the test continue if no sheet with Btn_buy appears.
        ShadowDialog.getLatestDialog()?.findViewById<Button>(R.id.Btn_buy)?.performClick()
        assertTrue(AppRun.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txt_error_description) != null })
        val reason = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txt_error_description)!!.text.toString()
        assertEquals("A valid e-mail address is needed to sign in", reason)
        // Waiting a second with no screen started shows that the refused sign-in stays on LogIn.
        assertEquals(null, AppRun.next(1_000))
        assertTrue(!login.isFinishing)
    }

    @Test
    fun aServerErrorWithNoReplyClosesTheSpinnerAndSaysSo() {
        System.setProperty("signin.email", "server.error@example.com")
        val login = AppRun.launch(LogIn::class.java)
        System.setProperty("api.base.url", AppRun.server.baseUrl() + "gone/")   // every request answered 404
        login.binding.signInButton.performClick()
        ShadowDialog.getLatestDialog()?.findViewById<Button>(R.id.Btn_buy)?.performClick()
        assertTrue(AppRun.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_ok) != null })
        // Once the error sheet with btn_ok is up, the shared Progress.progressDialog must be
        // hidden.
        assertFalse(Progress.progressDialog!!.isShowing)
        assertEquals(null, AppRun.next(1_000))
    }
}
