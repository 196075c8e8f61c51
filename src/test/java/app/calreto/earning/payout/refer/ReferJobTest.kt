/*
 * Exercises the refer tab end to end. A referrer signs in, a friend signs in with the referrer's
 * code, and ten more friends register with it through APIRepositry. The test then checks the
 * referrer's totals, the copy and share actions, and both referral history lists with their
 * paging. ReferFragment, FragmentFirst and FragmentSecond are read through bindings held on the
 * classes, not through instances. Taps are spaced by zeroing ReferFragment.lastClickTime and
 * moving the main looper clock on.
 */
package app.calreto.earning.payout.refer

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.Button
import androidx.core.widget.NestedScrollView
import app.calreto.earning.payout.APIRepositry.APIRepositry
import app.calreto.earning.payout.Activity.Home
import app.calreto.earning.payout.Activity.LogIn
import app.calreto.earning.payout.Activity.PointsHistoryActivity
import app.calreto.earning.payout.AppRun
import app.calreto.earning.payout.Fragment.ReferFragment
import app.calreto.earning.payout.R
import app.calreto.earning.payout.RefreHistoryFragment.FragmentFirst
import app.calreto.earning.payout.RefreHistoryFragment.FragmentSecond
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReferJobTest {
    @Before
    fun setUp() = AppRun.prepare()

    /**
     * Switches Home to the refer tab and waits until the referral code has loaded, which shows the
     * fragment's data has arrived.
     */
    private fun referTab(home: Home) {
        home.binding.referLayout.performClick()
        assertTrue(AppRun.waitUntil { ReferFragment.binding.referralCodeText.text.isNotEmpty() })
    }

    /**
     * Takes every screen that starts, until none starts for 200 ms.
     */
    private fun drain() { while (AppRun.next(200) != null) continue }

    @Test
    fun referTabShowsTheCodeCopiesSharesAndPagesTheReferralHistories() {
        // The nanosecond stamp makes the emails new on each run, so the referrer starts with zero
        // referrals.
        val stamp = System.nanoTime()
        val referrer = "referrer$stamp@example.com"
        var home = AppRun.signIn(referrer) as Home
        referTab(home)
        val code = ReferFragment.binding.referralCodeText.text.toString()
        assertEquals("0", ReferFragment.binding.totalReferralsText.text.toString())

        // A friend signs in with the code entered in the referral panel.
        System.setProperty("signin.email", "friend$stamp@example.com")
        val login = AppRun.launch(LogIn::class.java)
        login.binding.addReferralButton.performClick()
        login.binding.editReferralCode.setText(code)
        login.binding.applyReferralButton.performClick()
        login.binding.signInButton.performClick()
        // If a dialog shows after sign-in it is answered; the safe calls let the test go on when
        // there is none.
        ShadowDialog.getLatestDialog()?.findViewById<Button>(R.id.Btn_buy)?.performClick()
        assertTrue(AppRun.next(20_000) is Home)
        // Ten more friends register with it, so each referral history has two pages.
        repeat(10) { APIRepositry(login).submitRegistration("Friend", "$it", "friend$it.$stamp@example.com", "", code) }
        // The condition never holds, so this waits the full default timeout for the registrations
        // to settle before the drain.
        AppRun.waitUntil { false }
        drain()

        // Signs in again as the referrer so the refer tab fetches the new totals.
        home = AppRun.signIn(referrer) as Home
        drain()
        referTab(home)
        // One friend through LogIn plus ten registrations gives 11, and the income of 550 works
        // out to 50 per referral.
        assertTrue(AppRun.waitUntil { ReferFragment.binding.totalReferralsText.text.toString() == "11" })
        assertEquals("550", ReferFragment.binding.totalReferralIncomeText.text.toString())

        // Zeroing the last click time lets this tap through the fragment's click guard.
        ReferFragment.lastClickTime = 0
        ReferFragment.binding.referImage.performClick()
        val clip = (home.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertTrue(clip.getItemAt(0).text.toString().endsWith(code))
        // Moves the main looper two seconds on so the next tap is not taken as a repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        ReferFragment.binding.referButtonLayout.performClick()
        val share = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains(code))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        ReferFragment.binding.firstNavigationLayout.performClick()
        val history = AppRun.next() as PointsHistoryActivity
        // The first page shows ten of the eleven referrals.
        assertTrue(AppRun.waitUntil { FragmentFirst.binding.historyRecyclerView.adapter?.itemCount == 10 })
        page(FragmentFirst.binding.historyScrollView)
        // Scrolling to the end loads the second page; the adapter then holds that page's single
        // item and pageIndex becomes 2.
        assertTrue(AppRun.waitUntil { FragmentFirst.binding.historyRecyclerView.adapter?.itemCount == 1 })
        assertEquals(2, FragmentFirst.pageIndex)

        history.binding.viewPager.currentItem = 1
        // Reading FragmentSecond.binding can throw until the second tab's fragment exists, so
        // runCatching counts a throw as not yet.
        assertTrue(AppRun.waitUntil { runCatching { FragmentSecond.binding.historyRecyclerView.adapter?.itemCount == 10 }.getOrDefault(false) })
        page(FragmentSecond.binding.historyScrollView)
        assertTrue(AppRun.waitUntil { FragmentSecond.binding.historyRecyclerView.adapter?.itemCount == 1 })
    }

    /** Scrolls the list to its end, as a user does to see more. */
    private fun page(scroll: NestedScrollView) {
        // Waits up to three seconds until the scroll view is laid out and its content is taller
        // than it; otherwise there is nothing to scroll.
        AppRun.waitUntil(3_000) { scroll.getChildAt(0).measuredHeight > scroll.measuredHeight && scroll.measuredHeight > 0 }
        // Scrolling to the content's full height overshoots the end, and NestedScrollView clamps
        // it to the bottom.
        scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight)
    }

    @Test
    fun aUserWithNoReferralsSeesAnEmptyHistory() {
        val home = AppRun.signIn() as Home
        drain()
        referTab(home)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        ReferFragment.lastClickTime = 0
        // The second navigation item also opens PointsHistoryActivity, whose first list shows the
        // no-data layout for a user with no referrals.
        ReferFragment.binding.secondNavigationLayout.performClick()
        AppRun.next() as PointsHistoryActivity
        assertTrue(AppRun.waitUntil { FragmentFirst.binding.noDataLayout.visibility == android.view.View.VISIBLE })
    }
}
