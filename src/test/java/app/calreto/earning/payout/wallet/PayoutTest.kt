/*
 * Robolectric tests of the payout tab and the withdraw flow behind it: the balance, the three
 * screens the tab opens, each method's payout list, and a redemption that either succeeds or is
 * refused. Points come from sign-in (100) and, where needed, from the giveaway code (50). Wallet's
 * helpers drive the taps and dialogs. SSPCalreTo().allPoints is read afterwards to check whether
 * points were debited.
 */
package app.calreto.earning.payout.wallet

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import app.calreto.earning.payout.Activity.Home
import app.calreto.earning.payout.Activity.PointsHistoryActivity
import app.calreto.earning.payout.Activity.WithdrawHistoryActivity
import app.calreto.earning.payout.Activity.WithdrawType
import app.calreto.earning.payout.Activity.WithdrawalTypeList
import app.calreto.earning.payout.Adapter.WithdrawListAdapter
import app.calreto.earning.payout.AppRun
import app.calreto.earning.payout.R
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import app.calreto.earning.payout.wallet.Wallet.choose
import app.calreto.earning.payout.wallet.Wallet.dialog
import app.calreto.earning.payout.wallet.Wallet.errorShown
import app.calreto.earning.payout.wallet.Wallet.submit
import app.calreto.earning.payout.wallet.Wallet.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PayoutTest {
    @Before
    fun setUp() = Wallet.prepare()

    /**
     * Takes the next activity the app asked to start, as recorded on the application's shadow.
     * Robolectric records it without launching it, and each call consumes one intent.
     */
    private fun opened(): Intent = shadowOf(AppRun.app as Application).nextStartedActivity

    @Test
    fun payoutTabShowsTheBalanceAndOpensTheHistoriesAndTheWithdrawMethods() {
        val home = AppRun.signIn() as Home
        val payout = Wallet.payoutTab(home, "100")
        // 100 points show as 10 rupees, ten points to the rupee. The lists follow the same ratio:
        // 200 points for 20, 100 for Rs.10 and 500 for Rs.50.
        assertEquals("₹ 10", payout.amountText.text.toString())

        tap(payout.firstPayoutImage)
        // Each image opens its own screen, with History_Type 0 for points and 17 for withdrawals.
        with(opened()) {
            assertEquals(PointsHistoryActivity::class.java.name, component!!.className)
            assertEquals("0", getStringExtra("History_Type"))
        }
        tap(payout.secondPayoutImage)
        with(opened()) {
            assertEquals(WithdrawHistoryActivity::class.java.name, component!!.className)
            assertEquals("17", getStringExtra("History_Type"))
        }
        tap(payout.thirdPayoutImage)
        assertEquals(WithdrawType::class.java.name, opened().component!!.className)
    }

    @Test
    fun aWithdrawMethodOpensTheListOfItsPayouts() {
        val home = AppRun.signIn() as Home
        // Position 1 of the method grid is Mobile Recharge. Its list is opened with
        // Withdrawal_Type 3 and holds a single payout of 200 points for 20.
        val list = Wallet.openMethod(home, "100", 1)
        assertEquals("3", list.intent.getStringExtra("Withdrawal_Type"))
        assertEquals("Mobile Recharge", list.binding.titleText.text.toString())
        val item = (list.binding.recyclerView.findViewHolderForAdapterPosition(0) as WithdrawListAdapter.ViewHolder).binding
        assertEquals("200", item.pointsText.text.toString())
        assertEquals("20", item.amountText.text.toString())
        assertEquals(1, list.binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun eachPayoutListKeepsItsOwnColours() {
        val home = AppRun.signIn() as Home
        val recharge = Wallet.openMethod(home, "100", 1)
        // The gift card list opens after the recharge list has bound its row. Checking the
        // recharge row afterwards shows that one list's colours do not leak into another list
        // still open.
        Wallet.openMethod(home, "100", 2)   // gift cards, in other colours
        val item = (recharge.binding.recyclerView.findViewHolderForAdapterPosition(0) as WithdrawListAdapter.ViewHolder).binding
        // The card's background is a GradientDrawable; its colour and the button's text colour
        // must still be the recharge list's.
        assertEquals(Color.parseColor("#E3F2FD"), (item.cardLayout.background as GradientDrawable).color!!.defaultColor)
        assertEquals(Color.parseColor("#1565C0"), item.withdrawButton.currentTextColor)
    }

    @Test
    fun redeemingDebitsThePointsAndShowsTheResultThenTheAdAndTheRatePrompt() {
        val home = AppRun.signIn() as Home
        Wallet.earnCode("WELCOME50")
        val list = Wallet.openMethod(home, "150", 0)
        val sheet = choose(list, 0)
        // The sheet shows the payout's value twice: plain in pointetv and with the rupee sign in
        // balancetv.
        assertEquals("10", sheet.findViewById<TextView>(R.id.pointetv)!!.text.toString())
        assertEquals("₹10", sheet.findViewById<TextView>(R.id.balancetv)!!.text.toString())
        submit(sheet, "me@okbank")

        assertEquals("Your withdrawal of ₹10 is being processed", Wallet.resultMessage().text.toString())
        // Counting the dialogs shown so far lets the check below look only at the dialogs shown
        // after Done.
        val shown = ShadowDialog.getShownDialogs().size
        dialog()!!.findViewById<View>(R.id.doneButton)!!.performClick()
        assertTrue("rate prompt", AppRun.waitUntil { dialog()?.findViewById<View>(R.id.rateUsButton) != null })
        // The ad dialog, found by its tv_msg view, must be among the newer dialogs even though the
        // rate prompt is the latest.
        assertTrue("the ad before it", ShadowDialog.getShownDialogs().drop(shown).any { it.findViewById<View>(R.id.tv_msg) != null })
        // 150 less the 100 that the payout costs leaves 50.
        assertEquals("50", SSPCalreTo().allPoints)
    }

    @Test
    fun anEmptyOrInvalidFieldShowsTheCodesErrorAndTooFewPointsTheServersWithNothingDebited() {
        val home = AppRun.signIn() as Home
        val list = Wallet.openMethod(home, "100", 0)
        // below the minimum of 150: the screen says how many points are missing
        assertEquals("50 Points", dialog()!!.findViewById<TextView>(R.id.id_tv_target_points)!!.text.toString())
        // The close image dismisses the dialog that shows the missing points, so the list can be
        // tapped.
        dialog()!!.findViewById<View>(R.id.iid_id_closebb_mores_image)!!.performClick()

        // The refusal for too few points appears in pointetv, the view that otherwise shows the
        // payout's value.
        choose(list, 1)   // Rs.50 needs 500
        assertEquals("you don't have enough points to withdraw. Earn more points and then try again.",
            dialog()!!.findViewById<TextView>(R.id.pointetv)!!.text.toString())
        dialog()!!.dismiss()

        // Text of blanks alone counts as empty. These first two errors come from the app's own
        // checks of the field.
        submit(choose(list, 0), "  ")
        assertEquals("Filed is Empty, Please enter something.", errorShown())
        dialog()!!.dismiss()
        submit(choose(list, 0), "not an upi id")
        assertEquals("UPI id is Invalid!", errorShown())
        dialog()!!.dismiss()

        submit(choose(list, 0), "me@okbank")   // Rs.10 needs 100 of the 100, the server asks for the minimum
        // The server's refusal arrives in a different dialog, one with an ok button and a text
        // view.
        assertTrue(AppRun.waitUntil { dialog()?.findViewById<View>(R.id.ok) != null })
        assertEquals("Not enough points: you need at least 150 points", dialog()!!.findViewById<TextView>(R.id.text)!!.text.toString())
        dialog()!!.findViewById<View>(R.id.ok)!!.performClick()
        // Nothing was debited: the balance is still the 100 from sign-in.
        assertEquals("100", SSPCalreTo().allPoints)
        list.finish()

        // With no withdrawal recorded, the history shows layoutPermissionInformation instead of
        // rows.
        tap(Wallet.payoutTab(home, "100").secondPayoutImage)   // nothing was withdrawn
        val history = AppRun.next() as WithdrawHistoryActivity
        assertTrue(AppRun.waitUntil { history.binding.layoutPermissionInformation.visibility == View.VISIBLE })
    }
}
