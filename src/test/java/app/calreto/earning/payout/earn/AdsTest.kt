/*
 * Checks the ad flows after a full sign-in. Interstitial and rewarded ads load when none is ready;
 * a preloaded one shows behind a loading sheet; both then call onDismissed. App-open ads are
 * counted by their broadcasts as the app returns to the foreground. setUp also clears
 * Ads.appOpenAd, which prepare does not reset.
 */
package app.calreto.earning.payout.earn

import android.app.Activity
import android.os.SystemClock
import androidx.lifecycle.ProcessLifecycleOwner
import app.calreto.earning.payout.Activity.Splash
import app.calreto.earning.payout.Ads.Ads
import app.calreto.earning.payout.AppRun
import app.calreto.earning.payout.ApplicationController.ActivityManager
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import com.applovin.mediation.ads.FullscreenAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @Before
    fun setUp() {
        AppRun.prepare()
        // appOpenAd is set by name through reflection, so the static starts empty in every test.
        ReflectionHelpers.setStaticField(Ads::class.java, "appOpenAd", null)
    }

    private fun signedIn(): Activity {
        val home = AppRun.signIn()
        // Ads are requested only after the server's reply has filled homeData.
        AppRun.waitUntil { SSPCalreTo().homeData.isNotEmpty() }
        return home
    }

    @Test
    fun interstitialAndRewardedAdsShowAndHandControlBack() {
        val screen = signedIn()
        // Each ad kind runs through the same two-step check with its own counters.
        for (show in listOf<(Ads.AdShownListener) -> Unit>(
            { Ads().showInterstitialAd(screen, it) }, { Ads().showRewardedAd(screen, it) })) {
            var back = 0
            var backAt = 0L
            val listener = object : Ads.AdShownListener { override fun onDismissed() { back++; backAt = SystemClock.uptimeMillis() } }
            show(listener)   // none loaded yet: loads, shows, hands back
            assertTrue(AppRun.waitUntil { back == 1 })
            // SystemClock.uptimeMillis follows the looper's clock, so the gap measures app time,
            // not wall time.
            val asked = SystemClock.uptimeMillis()
            show(listener)   // the one preloaded after the first: the loading sheet, then the ad a second later
            assertTrue("loading sheet", ShadowDialog.getLatestDialog().isShowing)
            assertTrue(AppRun.waitUntil { back == 2 })
            // E.g. asked at 10 000 ms and dismissed at 11 050 ms gives 1050, which passes; 900
            // would fail.
            assertTrue("shown ${backAt - asked} ms later", backAt - asked >= 1000)
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
            assertSame(screen, Ads.currentActivity)
        }
    }

    /**
     * Counts the APP_OPEN_ADD_DISMISSED broadcasts sent so far; the tests take each one as one
     * app-open ad shown.
     */
    private fun appOpenAdsShown() =
        shadowOf(AppRun.app as android.app.Application).broadcastIntents.count { it.action == "APP_OPEN_ADD_DISMISSED" }

    /** What the process lifecycle tells the app when it comes back to the foreground. */
    private fun backToForeground() {
        // Calls the ActivityManager observer's onStart directly with the process lifecycle owner,
        // without moving the app to the background.
        ActivityManager().onStart(ProcessLifecycleOwner.get())
        AppRun.waitUntil(2_000) { false }
    }

    @Test
    fun appOpenAdShowsOnReturnToTheForegroundExceptOverSplashOrRightAfterTheAppSuppressedIt() {
        signedIn()
        backToForeground()   // the first return loads the ad
        backToForeground()
        // Two returns but one ad: the first return only loads it.
        assertEquals(1, appOpenAdsShown())

        ActivityManager.adsEnabled = false   // e.g. sharing a screenshot
        backToForeground()
        // The suppressed return shows nothing and the next one shows again, so suppression covers
        // one return.
        assertEquals(1, appOpenAdsShown())
        backToForeground()
        assertEquals(2, appOpenAdsShown())

        AppRun.launch(Splash::class.java)
        backToForeground()
        // With Splash launched, the return shows no ad and the count stays at 2.
        assertEquals(2, appOpenAdsShown())
    }

    @Test
    fun anAppOpenAdThatFailedToLoadIsLoadedAgainOnTheNextReturn() {
        signedIn()
        FullscreenAd.fill = false   // e.g. no network
        backToForeground()
        FullscreenAd.fill = true
        // After the failed load, the next return loads again and the one after shows it, giving 1.
        backToForeground()
        backToForeground()
        assertEquals(1, appOpenAdsShown())
    }
}
