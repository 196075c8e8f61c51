/*
 * Robolectric tests of the two history screens that the payout tab opens: the points history, with
 * its paging and empty view, and the withdraw history, with its row actions. Each test resets
 * shared state through Wallet.prepare and signs in through AppRun. It then earns or redeems points
 * through Wallet's helpers and reads the screen's bindings once AppRun.waitUntil sees the server's
 * data arrive. A screen that a tap opens is picked up with AppRun.next, or its recorded intent is
 * inspected without launching it.
 */
package app.calreto.earning.payout.wallet

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.core.widget.NestedScrollView
import app.calreto.earning.payout.Activity.ContactUs
import app.calreto.earning.payout.Activity.GiveAway
import app.calreto.earning.payout.Activity.Home
import app.calreto.earning.payout.Activity.LogIn
import app.calreto.earning.payout.Activity.PointsHistoryActivity
import app.calreto.earning.payout.Adapter.PointHistoryAdapter
import app.calreto.earning.payout.AppRun
import app.calreto.earning.payout.Fragment.ReferFragment
import app.calreto.earning.payout.R
import app.calreto.earning.payout.wallet.Wallet.tap
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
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
class HistoryTest {
    @Before
    fun setUp() = Wallet.prepare()

    /**
     * Opens the points history once the payout tab shows [points]. The list is treated as loaded
     * when the layout container becomes visible.
     */
    private fun pointsHistory(home: Home, points: String): PointsHistoryActivity {
        tap(Wallet.payoutTab(home, points).firstPayoutImage)
        val history = AppRun.next() as PointsHistoryActivity
        assertTrue("list", AppRun.waitUntil { history.binding.layoutContainer.visibility == View.VISIBLE })
        return history
    }

    private fun scrollToEnd(scroll: NestedScrollView) {
        // The condition is never true, so waitUntil runs the full 500 ms and pending layout passes
        // finish before the measured heights are read.
        AppRun.waitUntil(500) { false }   // laid out
        // Scrolls the viewport's bottom to the content's bottom. With content 3000 px tall and a
        // 1000 px viewport, the offset is 2000. Reaching the end is what makes the screen ask for
        // its next page.
        scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight - scroll.measuredHeight)
    }

    @Test
    fun pointsHistoryListsTheUsersEntries() {
        val home = AppRun.signIn() as Home
        Wallet.earnCode("WELCOME50")
        // Sign-in gives the 100 welcome bonus and the code adds 50, so the tab shows 150 and the
        // list holds exactly these two entries, with the code's entry first.
        val history = pointsHistory(home, "150")
        assertEquals("Point History", history.binding.txtTitle.text.toString())
        assertEquals(2, history.binding.recyclerHistory.adapter!!.itemCount)
        val shown = AppRun.visibleText(history.binding.recyclerHistory)
        assertTrue(shown.toString(), shown.containsAll(listOf("Giveaway Code", "+ 50", "Welcome Bonus", "+ 100")))
        // Only the code's entry has a coupon, also when its row is recycled for the other entry.
        val list = history.binding.recyclerHistory
        val coupon = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.couponLayout)!!
        assertEquals(View.VISIBLE, coupon.visibility)
        // Binding the first holder again with position 1 imitates recycling. The adapter has to
        // reset the coupon's visibility on every bind, not only set it for entries that have a
        // coupon.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.couponLayout)!!.visibility)
        (list.adapter as PointHistoryAdapter).bindViewHolder(list.findContainingViewHolder(coupon) as PointHistoryAdapter.ViewHolder, 1)
        assertEquals(View.GONE, coupon.visibility)
    }

    @Test
    fun historyPagesOnScrollUntilTheLastPageAndShowsTheEmptyViewWhenThereAreNone() {
        // A new address on each run gives a new account, so its history holds only its welcome
        // entry and the ten referrals below.
        val email = "wallet.pages.${System.nanoTime()}@example.com"
        val home = AppRun.signIn(email) as Home
        tap(home.binding.referLayout)   // the refer tab shows the user's code
        // The static binding can throw before the fragment has made its views. runCatching turns
        // that into false so the wait goes on until a code starting with R is shown.
        assertTrue(AppRun.waitUntil { runCatching { ReferFragment.binding.referralCodeText.text.startsWith("R") }.getOrDefault(false) })
        val code = ReferFragment.binding.referralCodeText.text.toString()
        repeat(10) {   // ten friends sign in with it: eleven entries, two pages of ten
            // The credential provider stub signs in whichever account this property names, so each
            // pass signs in a different friend.
            System.setProperty("signin.email", "wallet.friend$it.${System.nanoTime()}@example.com")
            val login = AppRun.launch(LogIn::class.java)
            login.binding.editReferralCode.setText(code)
            login.binding.signInButton.performClick()
            // A dialog may follow sign-in; its button is pressed only when the dialog is there.
            ShadowDialog.getLatestDialog()?.findViewById<Button>(R.id.Btn_buy)?.performClick()
            assertTrue(AppRun.next(20_000) is Home)
        }
        // Signing in the first address again makes it the current user again.
        val again = AppRun.signIn(email) as Home

        // 600 is the welcome 100 plus the 500 brought by the ten referrals.
        val history = pointsHistory(again, "600")
        val list = history.binding.recyclerHistory
        // Before any scroll, only the first page of ten is loaded.
        assertEquals(10, list.adapter!!.itemCount)
        scrollToEnd(history.binding.scrollView)
        assertTrue("second page", AppRun.waitUntil { list.adapter!!.itemCount == 11 })
        scrollToEnd(history.binding.scrollView)
        // After the second scroll, two seconds pass and the list still holds 11 entries with page
        // at 2, so nothing is requested past the last page.
        AppRun.waitUntil(2000) { false }
        assertEquals(11, list.adapter!!.itemCount)
        assertEquals(2, history.page)

        // GiveAway's history link opens the same activity with type 19. With no codes, that screen
        // shows layoutInactive and never sets an adapter.
        val giveAway = AppRun.launch(GiveAway::class.java)   // no codes entered yet
        tap(giveAway.binding.historyText)
        val codes = AppRun.next() as PointsHistoryActivity
        assertEquals("19", codes.intent.getStringExtra("History_Type"))
        assertTrue("empty view", AppRun.waitUntil { codes.binding.layoutInactive.visibility == View.VISIBLE })
        assertEquals(null, codes.binding.recyclerHistory.adapter)
    }

    @Test
    fun withdrawHistoryShowsEachWithdrawalWithItsStatusCouponLinksAndDates() {
        val home = AppRun.signIn() as Home
        // Redeeming the Rs.10 gift card spends 100 of the 150 points, so the tab is expected to
        // show 50.
        Wallet.redeemGiftCard(home, "me@example.com")
        val history = Wallet.withdrawHistory(home, "50")
        val row = Wallet.row(history, 0)
        assertEquals("Gift Card Rs.10", row.tvTitle.text.toString())
        assertEquals("Success", row.tvStatus.text.toString())
        assertEquals("100", row.tvPoints.text.toString())
        // For a gift card, the row labels its contact field as an email and shows the address
        // given when redeeming.
        assertEquals("Email Id : ", row.tvMobileNoKey.text.toString())
        assertEquals("me@example.com", row.tvMobileNo.text.toString())
        // The entry date must equal today's date, in this pattern and with English month names.
        assertEquals(SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(Date()), row.tvEntryDate.text.toString())
        assertEquals(View.VISIBLE, row.layoutDeliveryDate.visibility)
        val coupon = row.tvCouponCode.text.toString()
        assertTrue(coupon, coupon.startsWith("GIFT-"))

        // The copy icon puts the coupon code on the clipboard and confirms with a toast.
        row.ivCopyCoupon.performClick()
        val clipboard = history.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(coupon, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied!", ShadowToast.getTextOfLatestToast())

        row.tvItemLink.performClick()   // help on this withdrawal
        // The help link starts ContactUs for a result, with request code 1000 and the id and
        // transaction id of the matching item in the activity's wallets list.
        val help = shadowOf(history).nextStartedActivityForResult
        assertEquals(ContactUs::class.java.name, help.intent.component!!.className)
        assertEquals(1000, help.requestCode)
        assertEquals(history.wallets[0].id, help.intent.getStringExtra("withdrawId"))
        assertEquals(history.wallets[0].txnID, help.intent.getStringExtra("transactionId"))

        row.tvGeneralLink.performClick()   // mail support
        // The support link's intent is read from the application's shadow; only its action and
        // mailto data are checked.
        val mail = shadowOf(AppRun.app as Application).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@localhost", mail.dataString)
    }
}
