/*
 * Test helpers that act as a user on the wallet screens, shared by the three wallet test classes.
 * They drive the screens through AppRun and through static state on them, such as PayoutFragment's
 * binding and lastClickTime, so prepare has to run before each test. Each helper waits with
 * AppRun.waitUntil for the screen to show the server's answer before returning what it found. Taps
 * go through tap so that each one clears the screens' one-second spacing.
 */
package app.calreto.earning.payout.wallet

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.calreto.earning.payout.Activity.GiveAway
import app.calreto.earning.payout.Activity.Home
import app.calreto.earning.payout.Activity.WithdrawHistoryActivity
import app.calreto.earning.payout.Activity.WithdrawType
import app.calreto.earning.payout.Activity.WithdrawalTypeList
import app.calreto.earning.payout.Adapter.WithdrawalHistoryAdapter
import app.calreto.earning.payout.AppRun
import app.calreto.earning.payout.Fragment.PayoutFragment
import app.calreto.earning.payout.R
import app.calreto.earning.payout.databinding.FragmentPayoutBinding
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What the wallet tests do as a user: earn a giveaway code, open the payout tab and its screens, redeem. */
object Wallet {
    /** As a fresh start of the app: the payout tab's taps are timed from the clock, which starts again. */
    fun prepare() {
        AppRun.prepare()
        // lastClickTime is a static field, so a value set by an earlier test would outlive that
        // test unless it is reset here.
        PayoutFragment.lastClickTime = 0
    }

    /** Taps [view] a second after the last tap: the screens ignore taps closer together. */
    fun tap(view: View) {
        // idleFor moves the main looper's clock forward one second and runs whatever falls due in
        // that span, before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    /** The dialog or sheet on screen, if any. */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * Waits for the error dialog's description and returns its text, or null if none appeared
     * before the wait gave up. The wait's own result is ignored, so the caller's assertEquals
     * reports what was actually seen.
     */
    fun errorShown(): String? {
        AppRun.waitUntil { dialog()?.findViewById<TextView>(R.id.txt_error_description) != null }
        return dialog()?.findViewById<TextView>(R.id.txt_error_description)?.text?.toString()
    }

    /** Enters a giveaway code on the giveaway screen and takes its points. */
    fun earnCode(code: String) {
        val giveAway = AppRun.launch(GiveAway::class.java)
        giveAway.binding.codeEditText.setText(code)
        tap(giveAway.binding.redeemButton)
        // The coupon sheet opens only after the code has been handled, so it is waited for.
        assertTrue("coupon sheet", AppRun.waitUntil { dialog()?.findViewById<View>(R.id.coupon_btn_ok) != null })
        val sheet = dialog()!!
        sheet.findViewById<View>(R.id.coupon_btn_ok)!!.performClick()
        // The sheet is pressed and waited out before GiveAway finishes, so later dialog() calls do
        // not find it.
        assertTrue(AppRun.waitUntil { !sheet.isShowing })
        giveAway.finish()
    }

    /** Opens the payout tab and waits until it shows [points], the server's balance. */
    fun payoutTab(home: Home, points: String): FragmentPayoutBinding {
        tap(home.binding.payoutLayout)
        // Both conditions are needed. The tab tagged PAYOUT must be visible, and its balance must
        // equal [points], which excludes a value shown before the server's answer.
        assertTrue("balance $points", AppRun.waitUntil {
            home.supportFragmentManager.findFragmentByTag("PAYOUT")?.isVisible == true &&
                PayoutFragment.binding.pointsText.text.toString() == points
        })
        // The binding is static, so it holds the tab's latest views.
        return PayoutFragment.binding
    }

    /** From the payout tab, opens the withdraw methods and then the method at [position]. */
    fun openMethod(home: Home, points: String, position: Int): WithdrawalTypeList {
        tap(payoutTab(home, points).thirdPayoutImage)
        val methods = AppRun.next() as WithdrawType
        val grid = methods.binding.recyclerview
        // The grid fills asynchronously, so the holder is waited for before the click. The tests
        // use position 0 for UPI, 1 for Mobile Recharge and 2 for gift cards.
        assertTrue("methods", AppRun.waitUntil { grid.findViewHolderForAdapterPosition(position) != null })
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val list = AppRun.next() as WithdrawalTypeList
        assertTrue("payouts", AppRun.waitUntil { list.binding.recyclerView.findViewHolderForAdapterPosition(0) != null })
        return list
    }

    /** Taps the payout at [position] and returns the sheet it opens. */
    fun choose(list: WithdrawalTypeList, position: Int): Dialog {
        // The sheet must be showing right after the click, because dialog() is read without a wait
        // and a missing sheet fails on !!.
        list.binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return dialog()!!
    }

    /** Fills the payout's sheet with [text] and continues. */
    fun submit(sheet: Dialog, text: String) {
        sheet.findViewById<EditText>(R.id.input_text)!!.setText(text)
        // The continue button goes through tap so that it comes a second after the payout was
        // chosen.
        tap(sheet.findViewById<Button>(R.id.continue_button)!!)
    }

    /** The message of a withdrawal's result sheet (it shows once the sheet's animation ends). */
    fun resultMessage(): TextView {
        assertTrue("result sheet", AppRun.waitUntil { dialog()?.findViewById<TextView>(R.id.message)?.text?.isNotEmpty() == true })
        return dialog()!!.findViewById(R.id.message)!!
    }

    /** Earns 50 points with a code (150 in all, the minimum) and redeems the Rs.10 gift card (100) to [mail]. */
    fun redeemGiftCard(home: Home, mail: String) {
        // Sign-in's 100 plus the code's 50 gives the 150 waited for. The first gift card costs
        // 100, leaving 50.
        earnCode("WELCOME50")
        val list = openMethod(home, "150", 2)
        submit(choose(list, 0), mail)
        resultMessage()
        // Done leads to the rate prompt. Its close image is pressed so that no dialog is left
        // showing for the caller.
        dialog()!!.findViewById<Button>(R.id.doneButton)!!.performClick()
        assertTrue("rate prompt", AppRun.waitUntil { dialog()?.findViewById<View>(R.id.id_img_close_rating) != null })
        dialog()!!.findViewById<View>(R.id.id_img_close_rating)!!.performClick()
        // The payout list is finished so the caller continues from Home.
        list.finish()
    }

    /** From the payout tab, opens the withdraw history and waits for its first row. */
    fun withdrawHistory(home: Home, points: String): WithdrawHistoryActivity {
        tap(payoutTab(home, points).secondPayoutImage)
        val history = AppRun.next() as WithdrawHistoryActivity
        // The history's rows load asynchronously; the first row is waited for.
        assertTrue("rows", AppRun.waitUntil { history.binding.rcvHistory.findViewHolderForAdapterPosition(0) != null })
        return history
    }

    /**
     * The row at [position] must be laid out; otherwise the holder is null and the cast throws.
     */
    fun row(history: WithdrawHistoryActivity, position: Int) =
        (history.binding.rcvHistory.findViewHolderForAdapterPosition(position) as WithdrawalHistoryAdapter.ViewHolder).binding
}
