/*
 * Starts Splash on a freshly prepared app and expects the next started activity to be LogIn.
 */
package app.calreto.earning.payout

import app.calreto.earning.payout.Activity.LogIn
import app.calreto.earning.payout.Activity.Splash
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Before
    fun setUp() = AppRun.prepare()

    @Test
    fun freshInstallGoesFromSplashToLogIn() {
        AppRun.launch(Splash::class.java)
        val next = AppRun.next()
        // The message shows the screen actually reached, or null when nothing started before next
        // timed out.
        assertTrue("next screen: $next", next is LogIn)
    }
}
