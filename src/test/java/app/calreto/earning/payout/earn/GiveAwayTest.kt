/*
 * Checks the GiveAway screen from start to finish: a signed-in user reaches it through Redirect,
 * enters a code and taps redeem. A valid code opens a coupon sheet and credits its points only
 * after OK and the ad. A wrong or reused code shows the server's error text and leaves the points
 * unchanged.
 */
package app.calreto.earning.payout.earn

import android.os.Looper
import android.widget.TextView
import app.calreto.earning.payout.Activity.GiveAway
import app.calreto.earning.payout.Activity.PointsHistoryActivity
import app.calreto.earning.payout.AppRun
import app.calreto.earning.payout.CommonClass.Redirect
import app.calreto.earning.payout.NinjaResponse.RedirectDataClass.RedirectDataClass
import app.calreto.earning.payout.R
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GiveAwayTest {
    @Before
    fun setUp() = AppRun.prepare()

    private fun openGiveAway(): GiveAway {
        val home = AppRun.signIn()
        AppRun.waitUntil { SSPCalreTo().homeData.isNotEmpty() }
        // Redirect gets the home screen and screen number "103"; the next screen must then be a
        // GiveAway, or the cast fails.
        Redirect().handleRedirect(RedirectDataClass(home, "103", "", "", "", "", "", ""))
        val giveAway = AppRun.next() as GiveAway
        // Row 1 being bound means the code list shows at least two rows from the server.
        assertTrue(AppRun.waitUntil { giveAway.binding.codeRecyclerView.findViewHolderForAdapterPosition(1) != null })
        return giveAway
    }

    private fun redeem(giveAway: GiveAway, code: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))   // taps closer than a second apart are ignored
        giveAway.binding.codeEditText.setText(code)
        giveAway.binding.redeemButton.performClick()
    }

    private fun errorShown(): String? {
        // Waits until a dialog with an error description appears, then reads its text; null if
        // none appears.
        AppRun.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txt_error_description) != null }
        return ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txt_error_description)?.text?.toString()
    }

    @Test
    fun aValidCodeCreditsItsPointsAfterTheAd() {
        val giveAway = openGiveAway()
        val before = SSPCalreTo().allPoints.toInt()
        redeem(giveAway, "WELCOME50")
        // The coupon sheet is recognised by its coupon_btn_ok view.
        assertTrue("coupon sheet", AppRun.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.coupon_btn_ok) != null })
        val sheet = ShadowDialog.getLatestDialog()
        // The points are unchanged while the sheet is open.
        assertEquals(before, SSPCalreTo().allPoints.toInt())

        sheet.findViewById<TextView>(R.id.coupon_btn_ok)!!.performClick()   // the interstitial, then the points
        // Needs both the sheet closed and exactly 50 more points, e.g. 120 before gives 170.
        assertTrue("credited", AppRun.waitUntil { !sheet.isShowing && SSPCalreTo().allPoints.toInt() == before + 50 })
        assertTrue(ShadowToast.getTextOfLatestToast().toString().contains("50"))

        giveAway.binding.historyText.performClick()
        // nextStartedActivity reads the intent the tap started, without launching the history
        // screen.
        val history = shadowOf(giveAway).nextStartedActivity
        assertEquals(PointsHistoryActivity::class.java.name, history.component!!.className)
        assertEquals("19", history.getStringExtra("History_Type"))
    }

    @Test
    fun aWrongOrUsedCodeShowsTheServersError() {
        val giveAway = openGiveAway()
        redeem(giveAway, "NOSUCHCODE")
        assertEquals("Invalid code", errorShown())
        ShadowDialog.getLatestDialog().dismiss()

        redeem(giveAway, "WEEKEND30")
        assertTrue(AppRun.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.coupon_btn_ok) != null })
        ShadowDialog.getLatestDialog().dismiss()
        // The points are read after the first use, so the refused reuse is compared against that
        // total.
        val points = SSPCalreTo().allPoints
        redeem(giveAway, "WEEKEND30")
        assertEquals("You have already used this code", errorShown())
        // A refused reuse must leave the points exactly as they were.
        assertEquals(points, SSPCalreTo().allPoints)
    }
}
