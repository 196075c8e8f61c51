/*
 * Covers the Home screen and its HomeFragment feed after sign-in. signedInHome waits until the
 * fragment's static binding has section views, then drains every screen started so far, so that a
 * later next() sees only what the test itself triggers. Tests click through HomeFragment.binding
 * and Home.binding. They drive the activity lifecycle by calling performPause and performResume
 * through ReflectionHelpers, and they advance the main looper's clock for timers. Stored replies
 * are edited as JSON and passed back to setData or scanAndPayVisible to reach branches the default
 * reply leaves closed. Two tests replace the token to check that the user is signed out to LogIn.
 */
package app.calreto.earning.payout.home

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import app.calreto.earning.payout.Activity.Home
import app.calreto.earning.payout.Activity.LogIn
import app.calreto.earning.payout.Activity.Profile
import app.calreto.earning.payout.Activity.ScartchCardActivity
import app.calreto.earning.payout.Activity.Splash
import app.calreto.earning.payout.Activity.WatchVideoActivity
import app.calreto.earning.payout.AppRun
import app.calreto.earning.payout.Fragment.HomeFragment
import app.calreto.earning.payout.Fragment.PayoutFragment
import app.calreto.earning.payout.Fragment.ReferFragment
import app.calreto.earning.payout.NinjaResponse.HomeResponse.Home_Response
import app.calreto.earning.payout.R
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeJobTest {
    @Before
    fun setUp() = AppRun.prepare()

    private fun signedInHome(): Home {
        val home = AppRun.signIn() as Home
        // HomeFragment.binding is read statically, not through an instance.
        assertTrue("feed filled", AppRun.waitUntil { HomeFragment.binding.sectionContainer.childCount > 0 })
        // next(200) returns null once nothing more has been started within its wait, so this loop
        // empties the queue of started screens.
        while (AppRun.next(200) != null) continue
        return home
    }

    /**
     * first throws when no fragment is visible, so the test fails instead of getting null.
     */
    private fun visible(home: Home) = home.supportFragmentManager.fragments.first { it.isVisible }

    @Test
    fun homeFeedShowsPointsCardsSectionsAndTheWelcomeBonus() {
        signedInHome()
        val b = HomeFragment.binding
        assertEquals("100", b.pointsText.text.toString())
        assertEquals(View.VISIBLE, b.titleCardLayout.visibility)
        assertEquals(View.VISIBLE, b.hotOfferLayout.visibility)
        assertEquals("Your Earnings", b.earningTitleText.text.toString())
        val welcome = ShadowDialog.getLatestDialog()
        // The welcome sheet is recognised by its btnOk button, and that button must close it.
        assertTrue("welcome sheet", welcome != null && welcome.isShowing && welcome.findViewById<View>(R.id.btnOk) != null)
        welcome.findViewById<Button>(R.id.btnOk)!!.performClick()
        assertTrue(!welcome.isShowing)
    }

    @Test
    fun homeOpenedAgainRotatesTheTitleCardOnceEveryThreeSeconds() {
        signedInHome()
        // Home is launched a second time, and the feed is awaited again before the title is
        // watched.
        AppRun.launch(Home::class.java)
        assertTrue("feed filled", AppRun.waitUntil { HomeFragment.binding.sectionContainer.childCount > 0 })
        var titles = 0   // each run of the rotation sets the next title once
        HomeFragment.binding.TopTitle.doAfterTextChanged { titles++ }
        // The test runs 12 s of main-looper time in 100 ms steps, timed by SystemClock, which
        // idleFor moves forward. At one title every three seconds this gives about 4 changes, and
        // the 3..5 range allows for where the first change falls.
        val end = SystemClock.uptimeMillis() + 12_000
        while (SystemClock.uptimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue("titles set in 12 s: $titles", titles in 3..5)
    }

    @Test
    fun aLaterHomeReplyShowsTheGridSheetOnceTheWelcomeBonusWasShown() {
        val home = signedInHome()
        ShadowDialog.getLatestDialog()?.dismiss()   // the welcome bonus, shown on the first reply only
        // The assert checks that the replace matched. Without a match, the JSON would go to
        // setData unchanged.
        val json = SSPCalreTo().getHomeData().replace("\"bottomSheetVisibility\":\"0\"", "\"bottomSheetVisibility\":\"1\"")
        assertTrue(json.contains("\"bottomSheetVisibility\":\"1\""))
        // A new HomeFragment is used only to call setData with the Home activity and the edited
        // reply.
        HomeFragment().setData(home, Gson().fromJson(json, Home_Response::class.java))
        assertTrue("grid sheet", AppRun.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.grid_bo_dia_rv) != null })
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun tabsSwitchBetweenHomeReferAndPayoutAndRefreshThePoints() {
        val home = signedInHome()
        home.binding.referLayout.performClick()
        assertTrue(AppRun.waitUntil { visible(home) is ReferFragment && ReferFragment.binding.referralCodeText.text.isNotEmpty() })
        home.binding.payoutLayout.performClick()
        assertTrue(AppRun.waitUntil { visible(home) is PayoutFragment })
        // The stored total is zeroed, so the "100" expected after returning to the Home tab must
        // come from a fresh load, not from the stored value.
        SSPCalreTo().setAllPoints("0")
        home.binding.homeLayout.performClick()
        assertTrue(AppRun.waitUntil { visible(home) is HomeFragment })
        assertTrue("points refreshed", AppRun.waitUntil { HomeFragment.binding.pointsText.text.toString() == "100" })
    }

    @Test
    fun aTileOpensItsScreenThroughRedirect() {
        val home = signedInHome()
        ShadowDialog.getLatestDialog()?.dismiss()
        // The title card opens ScartchCardActivity, and the first tile of the first section opens
        // WatchVideoActivity.
        HomeFragment.binding.titleCardLayout.performClick()
        val next = AppRun.next()
        assertTrue("next screen: $next", next is ScartchCardActivity)
        val grid = HomeFragment.binding.sectionContainer.getChildAt(0).findViewById<RecyclerView>(R.id.rqv)!!
        // The grid is measured and laid out in a 1000×1000 box so that it binds its first rows.
        // Until then, findViewHolderForAdapterPosition returns null.
        grid.measure(0, 0); grid.layout(0, 0, 1000, 1000)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val tile = AppRun.next()
        assertTrue("next screen: $tile", tile is WatchVideoActivity)
    }

    @Test
    fun aQuickTaskOpensItsLinkAndOnReturnAfterItsTimeAddsItsPoints() {
        val home = signedInHome()
        ShadowDialog.getLatestDialog()?.dismiss()
        val section = (0 until HomeFragment.binding.sectionContainer.childCount)
            .map { HomeFragment.binding.sectionContainer.getChildAt(it) }
            .first { it.findViewById<View>(R.id.homeQuicktask) != null }
        val tasks = section.findViewById<RecyclerView>(R.id.homeQuicktask)!!
        tasks.measure(0, 0); tasks.layout(0, 0, 1000, 2000)
        // The count is taken before the click, because a finished task is removed and leaves one
        // item fewer.
        val before = tasks.adapter!!.itemCount
        tasks.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The intent is read from the Application's shadow, where the task's link is recorded.
        val link = shadowOf(AppRun.app as android.app.Application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("http://localhost/", link.dataString)
        // The user is away in the browser for the task's time (10 s), then comes back.
        ReflectionHelpers.callInstanceMethod<Any>(home, "performPause")
        // Eleven seconds covers the task's 10 s with one second to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        // Resuming after that time credits the task: the total goes from 100 to 110.
        ReflectionHelpers.callInstanceMethod<Any>(home, "performResume",
            ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, false),
            ReflectionHelpers.ClassParameter.from(String::class.java, "back from the task"))
        assertTrue("points added", AppRun.waitUntil { HomeFragment.binding.pointsText.text.toString() == "110" })
        assertEquals(before - 1, tasks.adapter!!.itemCount)
    }

    @Test
    fun aScanAndPayLinkThatNoAppOpensLeavesHomeAsItIs() {
        val home = signedInHome()
        val reply = JsonParser.parseString(SSPCalreTo().homeData).asJsonObject
        // A scanAndPayUrl with no scheme is added to the stored reply before scanAndPayVisible
        // shows the button.
        reply.addProperty("scanAndPayUrl", "pay.example/scan")
        home.scanAndPayVisible(Gson().fromJson(reply, Home_Response::class.java))
        // With checkActivities(true), Robolectric throws on startActivity when no activity
        // resolves the intent. The click then hits that case, and Home must stay open.
        shadowOf(AppRun.app as android.app.Application).checkActivities(true)
        home.binding.scanPayLayout.performClick()
        assertFalse(home.isFinishing)
    }

    @Test
    fun aPushMessageWithAScreenOpensItWhenTheAppStartsFromIt() {
        signedInHome()
        // The bundle extra carries JSON with screenNo "20". Starting from Splash, the test expects
        // Home and then Profile.
        AppRun.launch(Splash::class.java, Intent().putExtra("bundle", "{\"screenNo\":\"20\",\"title\":\"Profile\"}"))
        val home = AppRun.next()
        assertTrue("next screen: $home", home is Home)
        val screen = AppRun.next()
        assertTrue("next screen: $screen", screen is Profile)
    }

    @Test
    fun aReplyWithStatus5SignsTheUserOutAndReturnsToLogIn() {
        signedInHome()
        // An unknown token makes Home's next reply sign the user out. The LogIn flag then reads
        // false, even with true as its default.
        SSPCalreTo().setToken("no-such-token")
        AppRun.launch(Home::class.java)
        val next = AppRun.next()
        assertTrue("next screen: $next", next is LogIn)
        assertTrue(!SSPCalreTo().prefs.getBoolean("LogIn", true))
    }

    @Test
    fun aWalletReplyWithStatus5SignsTheUserOutToo() {
        val home = signedInHome()
        SSPCalreTo().setToken("no-such-token")
        // back on Home, the feed asks only for the wallet
        ReflectionHelpers.callInstanceMethod<Any>(home, "performPause")
        ReflectionHelpers.callInstanceMethod<Any>(home, "performResume",
            ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, false),
            ReflectionHelpers.ClassParameter.from(String::class.java, "back"))
        val next = AppRun.next()
        assertTrue("next screen: $next", next is LogIn)
        assertTrue(!SSPCalreTo().prefs.getBoolean("LogIn", true))
    }
}
