/*
 * Opens the GiveAway screen by signing in with its own address and redirecting with code "103".
 * The test then waits for two codes and one platform. In the code list, a row's lockImage copies
 * the code to the clipboard with a toast, and its copyImage starts an ACTION_VIEW intent for that
 * code's link. A platform row starts its own link. Intents are read from the Application's shadow,
 * where these launches are recorded.
 */
package app.calreto.earning.payout.offers

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import app.calreto.earning.payout.Activity.GiveAway
import app.calreto.earning.payout.AppRun
import app.calreto.earning.payout.CommonClass.Redirect
import app.calreto.earning.payout.NinjaResponse.RedirectDataClass.RedirectDataClass
import app.calreto.earning.payout.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CodeListsTest {
    @Before
    fun setUp() = AppRun.prepare()

    /**
     * The cast gives shadowOf the Application type, so that its shadow exposes the started
     * intents.
     */
    private val app get() = AppRun.app as android.app.Application

    @Test
    fun codesCopyAndOpenTheirLinksAndPlatformsOpenTheirs() {
        val home = AppRun.signIn("codes@example.com")
        Redirect().handleRedirect(RedirectDataClass(home, "103", "", "", "", "", "", ""))
        val giveAway = AppRun.next() as GiveAway
        val codes = giveAway.binding.codeRecyclerView
        val platforms = giveAway.binding.platformRecyclerView
        assertTrue(AppRun.waitUntil { codes.adapter?.itemCount == 2 && platforms.adapter?.itemCount == 1 })
        // The result is ignored. The wait only gives both lists time to bind their text before
        // visibleText reads it.
        AppRun.waitUntil(1_000) { false }
        assertTrue(AppRun.visibleText(codes).containsAll(listOf("Welcome code", "WELCOME50", "Weekend code")))

        // the lock of a code copies it
        codes.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.lockImage)!!.performClick()
        // The primary clip must hold the code shown in row 0, WELCOME50.
        val clip = (giveAway.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("WELCOME50", clip.getItemAt(0).text.toString())
        assertEquals("Ninja Code copied to clipboard", ShadowToast.getTextOfLatestToast())

        // the code's button opens its link through Redirect
        codes.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.copyImage)!!.performClick()
        val link = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("http://localhost/weekend", link.dataString)

        // The platform row's intent is expected to carry the address tested below.
        platforms.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("http://localhost/", shadowOf(app).nextStartedActivity.dataString)
    }
}
