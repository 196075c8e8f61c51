/*
 * Checks what Splash does at launch. It stores push-message extras and reads the install referrer,
 * keeping a refer code only for the app_referral source. It counts opens per day and days in
 * total, then opens LogIn or Home. playStoreReferrer installs the store package, registers its
 * referrer service with a matching intent filter, and routes bindService to a Stub whose c returns
 * a Bundle holding the given referrer string. All results are read back through SSPCalreTo and its
 * prefs.
 */
package app.calreto.earning.payout.launch

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Bundle
import app.calreto.earning.payout.Activity.Home
import app.calreto.earning.payout.Activity.LogIn
import app.calreto.earning.payout.Activity.Splash
import app.calreto.earning.payout.AppRun
import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashJobTest {
    @Before
    fun setUp() = AppRun.prepare()

    /** The Play Store's referrer service, as the device would offer it, answering with [referrer]. */
    private fun playStoreReferrer(referrer: String) {
        val pm = shadowOf(AppRun.app.packageManager)
        // Installing the package, adding the service with its bind action, and mapping the
        // component to the binder all happen before launch. This ensures the referrer client's
        // bind reaches this Stub.
        pm.installPackage(PackageInfo().apply { packageName = "com.android.vending"; versionCode = 80837300 })
        val service = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        pm.addServiceIfNotPresent(service)
        pm.addIntentFilterForService(service, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        shadowOf(AppRun.app as android.app.Application).setComponentNameAndServiceForBindService(service, object : IGetInstallReferrerService.Stub() {
            override fun c(request: Bundle) = Bundle().apply { putString("install_referrer", referrer) }
        })
    }

    @Test
    fun launchStoresPushExtrasReferrerAndOpenCountThenOpensLogIn() {
        // With utm_source app_referral, the utm_content value AB12CD becomes the refer code and
        // fills LogIn's applied-code text.
        playStoreReferrer("utm_source=app_referral&utm_content=AB12CD&")
        // A positive numeric Notification_Id marks the launch as a push message, and screenNo is
        // kept in the stored notification JSON.
        AppRun.launch(Splash::class.java, Intent().putExtra("Notification_Id", "7").putExtra("screenNo", "20"))
        val next = AppRun.next()
        assertTrue("next screen: $next", next is LogIn)
        val prefs = SSPCalreTo()
        assertTrue(prefs.isNinjaNotification())
        assertTrue(prefs.getNinjaNotificationData(), prefs.getNinjaNotificationData().contains("\"screenNo\":\"20\""))
        assertEquals("AB12CD", prefs.getReferCode())
        assertEquals("AB12CD", (next as LogIn).binding.textAppliedCode.text.toString())
        // This first launch counts as one open today and one day in total.
        assertEquals(1, prefs.getTodayAppOpen())
        assertEquals(1, prefs.getTotalAppOpen())
    }

    @Test
    fun signedInUserGoesFromSplashToHome() {
        AppRun.signIn()
        AppRun.launch(Splash::class.java)
        val next = AppRun.next()
        assertTrue("next screen: $next", next is Home)
    }

    @Test
    fun referrerFromOtherSourcesKeepsNoReferCodeAndIsReadOnce() {
        playStoreReferrer("utm_source=google-play&utm_content=XY99ZZ")
        AppRun.launch(Splash::class.java)
        // ReferUTM keeps the raw referrer string even when the source is not app_referral. In that
        // case the refer code stays empty.
        AppRun.waitUntil { SSPCalreTo().prefs.getString("ReferUTM").isNotEmpty() }
        assertEquals("utm_source=google-play&utm_content=XY99ZZ", SSPCalreTo().prefs.getString("ReferUTM"))
        assertEquals("", SSPCalreTo().getReferCode())
        // Once ReferUTM is stored, a later launch with an app_referral referrer still leaves the
        // refer code empty.
        playStoreReferrer("utm_source=app_referral&utm_content=AB12CD")
        AppRun.launch(Splash::class.java)
        AppRun.waitUntil(1_000) { false }
        assertEquals("", SSPCalreTo().getReferCode())
    }

    @Test
    fun opensAreCountedPerDayAndDaysInTotal() {
        AppRun.launch(Splash::class.java)
        AppRun.launch(Splash::class.java)
        // Two launches on the same day give 2 opens today and 1 day in total.
        assertEquals(2, SSPCalreTo().getTodayAppOpen())
        assertEquals(1, SSPCalreTo().getTotalAppOpen())
        // Setting AppOpenDate to another day makes the next launch a new day. Today's count resets
        // to 1, the total rises to 2, and the stored date is rewritten to today's.
        SSPCalreTo().prefs.edit().putString("AppOpenDate", "01-01-2000").apply()
        AppRun.launch(Splash::class.java)
        assertEquals(1, SSPCalreTo().getTodayAppOpen())
        assertEquals(2, SSPCalreTo().getTotalAppOpen())
        assertEquals(NinjaFunction().getTodayDate(), SSPCalreTo().prefs.getString("AppOpenDate"))
    }

    @Test
    fun onlyABundleOrAPositiveNumericNotificationIdCountsAsAPushMessage() {
        // A bundle extra alone marks a push message and is stored as given.
        AppRun.launch(Splash::class.java, Intent().putExtra("bundle", "{\"screenNo\":\"40\"}"))
        assertTrue(SSPCalreTo().isNinjaNotification())
        assertEquals("{\"screenNo\":\"40\"}", SSPCalreTo().getNinjaNotificationData())
        // Each launch decides the flag again: "0" is not positive and "abc" is not numeric, so
        // both leave the flag false.
        for (id in listOf("0", "abc")) {
            AppRun.launch(Splash::class.java, Intent().putExtra("Notification_Id", id))
            assertFalse(id, SSPCalreTo().isNinjaNotification())
        }
    }
}
