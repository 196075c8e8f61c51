/*
 * Shows one web page inside the app. The URL comes from the "Webview_Url" extra and the title from
 * "Webview_title". onCreate and every swipe-to-refresh call webPageLoad, which reinstalls the
 * WebView clients and settings each time. The swipe spinner follows page load progress.
 * MyWebBrowser keeps clicked links in the same view and follows them only when the network is
 * connected, showing a toast when it is not.
 */
package app.calreto.earning.payout.Activity

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import app.calreto.earning.payout.CommonClass.NinjaFunction
import app.calreto.earning.payout.R
import app.calreto.earning.payout.databinding.ActivityWebviewBinding

class Webview : AppCompatActivity() {
    /**
     * Each screen has its own; the nested MyWebBrowser, which has no outer instance, reaches
     * swipeRefresh through the screen it was given.
     */
    lateinit var binding: ActivityWebviewBinding

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * When the network is connected, url must be non-null here.
     */
    fun webPageLoad(url: String?, webview: Webview) {
        binding.webView.webViewClient = MyWebBrowser(webview)
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                // Progress runs from 0 to 100, and the spinner stays on until the page reports
                // 100.
                if (progress == 100) {
                    binding.swipeRefresh.isRefreshing = false
                } else {
                    binding.swipeRefresh.isRefreshing = true
                }
            }
        }
        binding.webView.settings.loadsImagesAutomatically = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        if (NinjaFunction().isNetworkConnected(this)) {
            binding.webView.loadUrl(url!!)
        } else {
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show()
            // No load starts offline, so no progress callback would clear the spinner; it is
            // cleared here.
            binding.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * MyWebBrowser is a nested class, not an inner one, so it takes the screen through its
     * constructor to show toasts and reach the spinner.
     */
    class MyWebBrowser(private val webview: Webview) : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (NinjaFunction().isNetworkConnected(webview)) {
                view.loadUrl(url)
            } else {
                Toast.makeText(webview, "No internet connection", Toast.LENGTH_SHORT).show()
                webview.binding.swipeRefresh.isRefreshing = false
            }
            // Returning true means the WebView does not navigate by itself: the link loads through
            // loadUrl above, or not at all when offline.
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = getColor(R.color.white)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // The layout is drawn fullscreen behind the status bar, so statusBarView is sized to the
        // system's status_bar_height to keep the content below it.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = resources.getDimensionPixelSize(resourceId)
        val params = binding.statusBarView.layoutParams
        params.height = statusBarHeight
        binding.statusBarView.layoutParams = params
        binding.titleView.text = intent.getStringExtra("Webview_title")
        var url = intent.getStringExtra("Webview_Url")
        // The spinner is on before the first load starts, and onProgressChanged turns it off when
        // loading completes.
        binding.swipeRefresh.isRefreshing = true
        webPageLoad(url, this)
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = true
            webPageLoad(url, this)
        }

        binding.backButton.setOnClickListener { super.onBackPressed() }
    }
}
