/*
 * Checks the offer list screen, which tests open through a redirect with number "40". Each test
 * waits for the server's offers to fill the RecyclerView, then taps, scrolls or clicks. Offers
 * arrive ten per page, and scrolling the outer scroll view to its bottom asks for the next page
 * until all twelve server offers are shown. The list keeps its page count in list.page and in the
 * stored OfferPageNumber.
 */
package app.calreto.earning.payout.offers

import android.view.View
import app.calreto.earning.payout.Activity.NinjaOffer
import app.calreto.earning.payout.Activity.NinjaOfferDetails
import app.calreto.earning.payout.Activity.PointsHistoryActivity
import app.calreto.earning.payout.AppRun
import app.calreto.earning.payout.CommonClass.Redirect
import app.calreto.earning.payout.NinjaResponse.RedirectDataClass.RedirectDataClass
import app.calreto.earning.payout.SSPCalreTo.SSPCalreTo
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OfferListTest {
    @Before
    fun setUp() = AppRun.prepare()

    /**
     * Signs in and opens the list; the cast fails the test if the redirect starts any other
     * screen.
     */
    private fun openList(email: String): NinjaOffer {
        val home = AppRun.signIn(email)
        Redirect().handleRedirect(RedirectDataClass(home, "40", "", "", "", "Slider_Offers", "Offers", ""))
        return AppRun.next() as NinjaOffer
    }

    /**
     * Scrolls to the exact bottom: the child's measured height minus the viewport's. For example,
     * content 3000 high in a 1800 viewport scrolls to 1200.
     */
    private fun scrollToEnd(list: NinjaOffer) {
        val scroll = list.binding.scrollView
        scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight - scroll.measuredHeight)
    }

    @Test
    fun offerListFillsAndATapOpensTheOffer() {
        val list = openList("offers.list@example.com")
        // The first page holds ten offers.
        assertTrue(AppRun.waitUntil { list.binding.offerRecyclerView.adapter?.itemCount == 10 })
        // While loading, the list shows a shimmer; once loaded, the refresh layout is shown and
        // the shimmer hidden.
        assertTrue(AppRun.waitUntil { list.binding.swipeToRefresh.visibility == View.VISIBLE })
        assertEquals(View.GONE, list.binding.shimmer.visibility)
        assertTrue(AppRun.visibleText(list.binding.offerRecyclerView).contains("Install and open the partner app"))

        // Tapping the first row opens that offer's details and passes its id as the OfferID extra.
        list.binding.offerRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = AppRun.next()
        assertTrue("next screen: $details", details is NinjaOfferDetails)
        assertEquals("101", details!!.intent.getStringExtra("OfferID"))
    }

    @Test
    fun scrollingLoadsPagesUntilTheLast() {
        val list = openList("offers.pages@example.com")
        assertTrue(AppRun.waitUntil { list.binding.offerRecyclerView.adapter?.itemCount == 10 })
        AppRun.waitUntil { list.binding.swipeToRefresh.visibility == View.VISIBLE }
        // The stored page number already reads 2 after the first page has loaded.
        assertEquals(2, SSPCalreTo().prefs.getInt("OfferPageNumber"))

        scrollToEnd(list)
        // The second page adds two offers, so 10 + 2 = 12.
        assertTrue(AppRun.waitUntil { list.binding.offerRecyclerView.adapter?.itemCount == 12 })
        assertEquals(2, list.page)

        // the last page is shown: reaching the end again asks for nothing more
        scrollToEnd(list)
        // The condition never holds, so this only lets a second pass for any request the second
        // scroll might start.
        AppRun.waitUntil(1_000) { false }
        assertEquals(2, list.page)
        assertEquals(12, list.binding.offerRecyclerView.adapter?.itemCount)
    }

    @Test
    fun noOpenOffersShowsTheEmptyView() {
        val home = AppRun.signIn("offers.empty@example.com")
        val user = SSPCalreTo().getUserId()
        // the user has done every offer (each offer's completion link)
        for (id in 101..112) URL("http://127.0.0.1:${AppRun.server.port()}/offer?id=$id&user=$user").readText()
        Redirect().handleRedirect(RedirectDataClass(home, "40", "", "", "", "", "", ""))
        val list = AppRun.next() as NinjaOffer
        assertTrue(AppRun.waitUntil { list.binding.emptyLayout.visibility == View.VISIBLE })
        assertEquals(View.GONE, list.binding.contentLayout.visibility)
    }

    @Test
    fun backAndLinkButtons() {
        val list = openList("offers.buttons@example.com")
        // The link text opens the points history with History_Type "0"; the back image below
        // finishes the list.
        list.binding.linkText.performClick()
        val started = shadowOf(AppRun.app as android.app.Application).nextStartedActivity
        assertEquals(PointsHistoryActivity::class.java.name, started.component!!.className)
        assertEquals("0", started.getStringExtra("History_Type"))

        list.binding.backImage.performClick()
        assertTrue(list.isFinishing)
    }
}
