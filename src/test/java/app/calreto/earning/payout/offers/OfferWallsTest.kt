/*
 * Opens each third-party offer wall through Redirect and checks which SDK screen starts. The wall
 * switches and keys come from the home data the server sends after sign-in. openWall waits for the
 * progress dialog that the redirect shows to close, then drains Robolectric's started-activity
 * queue, so each call sees only the screen its own redirect started. The other two tests change
 * the conditions: one removes the active network, the other stores home data with the switches
 * off.
 */
package app.calreto.earning.payout.offers

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import app.calreto.earning.payout.AppRun
import app.calreto.earning.payout.CommonClass.Progress
import app.calreto.earning.payout.CommonClass.Redirect
import app.calreto.earning.payout.NinjaResponse.RedirectDataClass.RedirectDataClass
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import com.pubscale.sdkone.offerwall.ui.OfferWallActivity
import com.valmenex.activity.PlaytimeOfferWallActivity
import io.adjoe.sdk.Playtime
import io.adjoe.sdk.internal.AdjoeActivity
import io.adjump.offerwall.ui.adJumpMainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class OfferWallsTest {
    @Before
    fun setUp() = AppRun.prepare()

    /**
     * Builds the redirect for wall number no: the offer id goes into two fields, url into one, and
     * the title is Wall_ plus the number.
     */
    private fun redirect(activity: Activity, no: String, offerId: String = "", url: String = "") =
        Redirect().handleRedirect(RedirectDataClass(activity, no, offerId, url, "", "Wall_$no", "", offerId))

    /**
     * Waits for the stored home data because the walls read their switches from it; a redirect
     * sent before it arrives would find none.
     */
    private fun signedInHome(email: String): Activity {
        val home = AppRun.signIn(email)
        // the wall switches come from the home data stored after SUMOOSARKARI
        assertTrue(AppRun.waitUntil { SSPCalreTo().getHomeData().isNotEmpty() })
        return home
    }

    /** Opens the wall through [no] and returns the screen it opened; the progress dialog is closed afterwards. */
    private fun openWall(home: Activity, no: String, offerId: String = ""): Activity? {
        redirect(home, no, offerId)
        val wall = AppRun.next()
        // Waits up to two seconds for the progress dialog to close; the assertion after it fails
        // the test if the dialog is still showing.
        AppRun.waitUntil(2_000) { Progress.progressDialog?.isShowing != true }
        assertFalse("progress dialog left open by $no", Progress.progressDialog?.isShowing == true)
        // Empties the queue of started activities so the next openWall reads only its own screen.
        while (shadowOf(AppRun.app as android.app.Application).nextStartedActivity != null) Unit
        return wall
    }

    @Test
    fun eachOfferWallInitialisesAndOpens() {
        val home = signedInHome("walls@example.com")
        val user = SSPCalreTo().getUserId()
        // the first opening initialises each SDK, the second finds it ready
        for (round in 1..2) {
            val adJump = openWall(home, "35")
            assertTrue("35: $adJump", adJump is adJumpMainActivity)
            assertEquals(user, adJump!!.intent.getStringExtra("userId"))
            assertTrue("50", openWall(home, "50") is AdjoeActivity)
            val valmeNex = openWall(home, "111")
            assertTrue("111: $valmeNex", valmeNex is PlaytimeOfferWallActivity)
            // Wall 111 opens the Playtime wall with no offer id, while 1111 below opens it with
            // the given id 77.
            assertNull(valmeNex!!.intent.getStringExtra("offerId"))
            val valmeNexOffer = openWall(home, "1111", "77")
            assertTrue("1111", valmeNexOffer is PlaytimeOfferWallActivity)
            assertEquals("77", valmeNexOffer!!.intent.getStringExtra("offerId"))
            val pubScale = openWall(home, "120")
            assertTrue("120: $pubScale", pubScale is OfferWallActivity)
        }
    }

    @Test
    fun offlineWallsAndLinksShowTheNoNetworkDialog() {
        val home = signedInHome("walls.offline@example.com")
        val cm = home.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network info, every wall and link below must stop at the no-network
        // dialog.
        shadowOf(cm).setActiveNetworkInfo(null)
        for (no in listOf("50", "111", "120", "1111", "205")) {
            // Clears the recorded dialogs so the check below sees only this redirect's dialog.
            ShadowDialog.reset()
            redirect(home, no, url = "https://example.com/")
            // The condition never holds, so this only gives the redirect half a second.
            AppRun.waitUntil(500) { false }
            assertNotNull("$no: no dialog", ShadowDialog.getLatestDialog())
            assertNull("$no opened a screen", shadowOf(AppRun.app as android.app.Application).nextStartedActivity)
        }
    }

    @Test
    fun aWallSwitchedOffOpensNothingAndClosesTheDialog() {
        val home = signedInHome("walls.off@example.com")
        // home data from a server that switched the walls off
        val data = JSONObject(SSPCalreTo().getHomeData())
        // Switches the walls off by writing "0" into the stored home data, which is where the
        // walls read their switches.
        for (key in listOf("adJumpDisplay", "playtimeSDKDisplay", "pubScaleDisplay")) data.put(key, "0")
        data.put("adjoeHashKey", "")   // adjoe's wall has no switch: no key, no wall
        SSPCalreTo().prefs.edit().putString("HomeData", data.toString()).apply()
        // Clears the Playtime SDK's static initialised flag, so walls 111 and 1111 start from an
        // uninitialised SDK and have to go through the switch.
        ReflectionHelpers.setStaticField(Playtime::class.java, "initialised", false)
        for (no in listOf("35", "50", "111", "120", "1111")) {
            redirect(home, no, "77")
            // next(1_000) gives null when no screen starts within a second.
            assertNull("$no opened a screen", AppRun.next(1_000))
            assertFalse("progress dialog left open by $no", Progress.progressDialog?.isShowing == true)
        }
    }
}
