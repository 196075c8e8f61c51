/*
 * Drives the offer details screen under Robolectric against the local server that AppRun runs.
 * Each test signs in a user with its own email and opens the screen through Redirect with an offer
 * id. It then waits for the server's data to fill the binding, taps views and reads the intents
 * Robolectric records. The theme check relies on NinjaOffer.detailsTheme being a counter held on
 * the class: the screen reads it when it opens and advances it, so the test sets it first.
 */
package app.calreto.earning.payout.offers

import android.content.Intent
import android.net.Uri
import android.graphics.drawable.ColorDrawable
import android.view.View
import app.calreto.earning.payout.Activity.NinjaOffer
import app.calreto.earning.payout.Activity.NinjaOfferDetails
import app.calreto.earning.payout.AppRun
import app.calreto.earning.payout.CommonClass.Redirect
import app.calreto.earning.payout.NinjaResponse.RedirectDataClass.RedirectDataClass
import app.calreto.earning.payout.R
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import java.io.File
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OfferDetailsTest {
    /**
     * Runs before every test, so each one starts from the state AppRun.prepare sets up.
     */
    @Before
    fun setUp() = AppRun.prepare()

    /**
     * The cast is needed because shadowOf needs the Application type to reach the queue of
     * activities the app started.
     */
    private val app get() = AppRun.app as android.app.Application

    /**
     * Signs in as email, sends a redirect with number "2" that carries offerId in two fields, and
     * returns the screen it started; the cast fails the test if any other screen opens.
     */
    private fun openOffer(email: String, offerId: String): NinjaOfferDetails {
        val home = AppRun.signIn(email)
        Redirect().handleRedirect(RedirectDataClass(home, "2", offerId, "", "", "Offer_$offerId", "", offerId))
        return AppRun.next() as NinjaOfferDetails
    }

    @Test
    fun detailsShowTheOfferAndItsLinksOpen() {
        // This is set before opening, because the screen picks its header palette from this
        // counter at that moment.
        NinjaOffer.detailsTheme = 3
        val details = openOffer("offer.details@example.com", "101")
        val b = details.getBinding()
        // Waits up to 20 seconds, since every view checked below is only filled once offer 101 has
        // loaded from the server.
        assertTrue(AppRun.waitUntil(20_000) { b.statusTextView.text.toString() == "Install and open the partner app" })
        assertEquals("Install the app and open it once", b.rewardTextView.text.toString())
        assertEquals("Earn 200 Points", b.footerTextView.text.toString())
        assertEquals(2, b.stepsRecyclerView.adapter!!.itemCount)
        assertEquals(1, b.relatedRecyclerView.adapter!!.itemCount)
        assertEquals(View.VISIBLE, b.infoCardView.visibility)
        assertEquals("20", b.priceTextView.text.toString())
        // the third palette of the rotation, and the next opening takes the fourth
        assertEquals(details.getColor(R.color.gradiant_three), (b.headerLayout.background as ColorDrawable).color)
        assertEquals(4, NinjaOffer.detailsTheme)

        // The action button sends a view intent to path /offer with the offer id and the signed-in
        // user's id. This is the same completion link that OfferListTest calls directly to mark
        // offers done.
        b.actionButton.performClick()
        val start = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, start.action)
        assertEquals("/offer", start.data!!.path)
        assertEquals("101", start.data!!.getQueryParameter("id"))
        assertEquals(SSPCalreTo().getUserId(), start.data!!.getQueryParameter("user"))

        // The details card opens the offer's video link as a separate view intent.
        b.detailsCardView.performClick()
        assertEquals("https://www.youtube.com/watch?v=offer101", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun shareFetchesTheTextAndImageAndHandsThemToAShareIntent() {
        // Offer 101 has a share picture on the server, so sharing goes all the way to the chooser.
        val details = openOffer("offer.share@example.com", "101")
        assertTrue(AppRun.waitUntil(20_000) { details.getBinding().statusTextView.text.toString() == "Install and open the partner app" })
        details.getBinding().buttonsLayout.performClick()
        var chooser: Intent? = null
        // Sharing downloads the picture first, so the started activity is polled for rather than
        // read once; the lambda keeps what it found for the checks below.
        assertTrue(AppRun.waitUntil(20_000) { chooser = shadowOf(app).nextStartedActivity; chooser != null })
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val share = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/*", share.type)
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        // The share text carries the user's referral code, which begins with R.
        assertTrue(text, text.startsWith("Try this app and earn rewards! My code: R"))
        // the picture was downloaded from the server and is handed on through the app's file provider
        val image = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("app.calreto.earning.payout.provider", image.authority)
        // The Uri's last segment is the file name inside filesDir/images, the folder the provider
        // hands out.
        val file = File(File(details.filesDir, "images"), image.lastPathSegment!!)
        assertTrue(file.name, file.name.startsWith("share-offer_") && file.name.endsWith(".png"))
        // Fetches the same picture from the server to show the saved file is a byte-for-byte copy.
        val served = URL("http://127.0.0.1:${AppRun.server.port()}/static/share-offer.png").readBytes()
        assertTrue(served.contentEquals(file.readBytes()))
    }

    @Test
    fun aSharePictureThatCannotBeDownloadedIsNotShared() {
        // the server no longer has this offer's picture
        val details = openOffer("offer.share.gone@example.com", "102")
        // Offer 102 itself still loads, here waited for through its 300-point footer; only its
        // picture is missing.
        assertTrue(AppRun.waitUntil(20_000) { details.getBinding().footerTextView.text.toString() == "Earn 300 Points" })
        details.getBinding().buttonsLayout.performClick()
        assertTrue(AppRun.waitUntil(20_000) { ShadowToast.getTextOfLatestToast() == "Image could not be downloaded" })
        // Once the download fails, no chooser or other screen may start.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun anOfferWithNoTermsListShowsItsStepsPageAndNoListTextForTerms() {
        val details = openOffer("offer.noterms@example.com", "103")
        val b = details.getBinding()
        assertTrue(AppRun.waitUntil(20_000) { b.statusTextView.text.toString() == "Play the puzzle game to level 5" })
        // The steps page goes into webView as the HTML given, while the terms view gets an empty
        // string rather than list text.
        assertEquals("<p>Finish the task once</p>", shadowOf(b.webView).lastLoadData.data)
        assertEquals("", shadowOf(b.htmlWebView).lastLoadData.data)
    }

    @Test
    fun anUnknownOfferShowsTheNoOfferView() {
        val details = openOffer("offer.unknown@example.com", "999")
        // Uses the default timeout; for id 999 the content layout still appears, but in its
        // no-offer state.
        assertTrue(AppRun.waitUntil { details.getBinding().contentLayout.visibility == View.VISIBLE })
        assertEquals("No Offer Found", details.getBinding().footerTextView.text.toString())
        assertEquals(View.GONE, details.getBinding().actionButton.visibility)
    }
}
