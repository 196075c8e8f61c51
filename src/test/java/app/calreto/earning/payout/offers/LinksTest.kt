/*
 * Checks how links leave the app and how the Webview screen behaves. Redirect codes pick a plain
 * browser intent, a custom tab (marked by the session extra) or nothing. Webview tests launch the
 * screen on the test server's address, then drive its shadow WebView's clients by hand to report
 * page progress and followed links. The swipe-refresh listener is fetched by reflection and fired
 * as a pull would. The second Webview test checks that a screen opened on top does not change the
 * first screen's page or spinner.
 */
package app.calreto.earning.payout.offers

import android.content.Intent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.calreto.earning.payout.Activity.Webview
import app.calreto.earning.payout.AppRun
import app.calreto.earning.payout.ApplicationController.ActivityManager
import app.calreto.earning.payout.CommonClass.Redirect
import app.calreto.earning.payout.NinjaResponse.RedirectDataClass.RedirectDataClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class LinksTest {
    @Before
    fun setUp() = AppRun.prepare()

    private val app get() = AppRun.app as android.app.Application

    @Test
    fun redirectCodesOpenTheBrowserACustomTabOrNothing() {
        val home = AppRun.signIn("links@example.com")
        // Code 41 starts a plain ACTION_VIEW intent without the custom-tabs session extra.
        Redirect().handleRedirect(RedirectDataClass(home, "41", "", "https://example.com/task", "", "Quick", "", ""))
        val browser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://example.com/task", browser.dataString)
        assertFalse(browser.hasExtra("android.support.customtabs.extra.SESSION"))

        // Code 205 opens the address as a custom tab, marked by the session extra, and leaves
        // ActivityManager.adsEnabled false.
        Redirect().handleRedirect(RedirectDataClass(home, "205", "", "https://example.com/tab", "", "Tab", "", ""))
        val tab = shadowOf(app).nextStartedActivity
        assertEquals("https://example.com/tab", tab.dataString)
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"))
        assertFalse(ActivityManager.adsEnabled)

        // An unhandled code such as 999 starts nothing.
        Redirect().handleRedirect(RedirectDataClass(home, "999", "", "https://example.com/", "", "", "", ""))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun webviewLoadsThePageWithItsTitleRefreshesAndGoesBack() {
        // The address points at the local test server's port, so the page can load during the
        // test.
        val url = "http://127.0.0.1:${AppRun.server.port()}/offer"
        val page = AppRun.launch(Webview::class.java, Intent(AppRun.app, Webview::class.java)
            .putExtra("Webview_title", "Privacy Policy").putExtra("Webview_Url", url))
        val b = page.binding
        assertEquals("Privacy Policy", b.titleView.text.toString())
        assertEquals(url, shadowOf(b.webView).lastLoadedUrl)
        // The spinner runs from the first load until progress reaches 100.
        assertTrue(b.swipeRefresh.isRefreshing)
        shadowOf(b.webView).webChromeClient.onProgressChanged(b.webView, 100)
        assertFalse(b.swipeRefresh.isRefreshing)

        // a link followed in the page, then pull to refresh loads the screen's page again
        shadowOf(b.webView).webViewClient.shouldOverrideUrlLoading(b.webView, "$url?id=1")
        assertEquals("$url?id=1", shadowOf(b.webView).lastLoadedUrl)
        // mListener is SwipeRefreshLayout's private listener. Calling it reloads the address the
        // screen was opened with, not the followed link, and starts the spinner again.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(b.swipeRefresh, "mListener").onRefresh()
        assertEquals(url, shadowOf(b.webView).lastLoadedUrl)
        assertTrue(b.swipeRefresh.isRefreshing)

        b.backButton.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun aWebviewOpenedOverAnotherLeavesTheFirstItsOwnPageAndSpinner() {
        val url = "http://127.0.0.1:${AppRun.server.port()}/offer"
        // This helper opens Webview with only a URL and no title.
        fun open(u: String) = AppRun.launch(Webview::class.java, Intent(AppRun.app, Webview::class.java).putExtra("Webview_Url", u))
        val first = open(url)
        val b = first.binding
        shadowOf(b.webView).webViewClient.shouldOverrideUrlLoading(b.webView, "$url?id=1")
        shadowOf(b.webView).webChromeClient.onProgressChanged(b.webView, 100)
        // The second screen is opened on top of the first and closed with its back button before
        // the first is checked.
        val second = open("$url?id=2")
        second.binding.backButton.performClick()

        // back on the first screen, pull to refresh reloads its own page and spins its own spinner
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(b.swipeRefresh, "mListener").onRefresh()
        assertEquals(url, shadowOf(b.webView).lastLoadedUrl)
        assertTrue(b.swipeRefresh.isRefreshing)
        shadowOf(b.webView).webChromeClient.onProgressChanged(b.webView, 100)
        assertFalse(b.swipeRefresh.isRefreshing)
        // The second screen's WebView still holds its own address.
        assertEquals("$url?id=2", shadowOf(second.binding.webView).lastLoadedUrl)
    }
}
