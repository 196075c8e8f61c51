/*
 * Loads a URL in the offer wall activity's WebView through AppLovinNetworkBridge.webviewLoadUrl,
 * but only after a connectivity check.
 */
package com.valmenex;

import com.safedk.android.internal.partials.AppLovinNetworkBridge;

public final class LoadUrlRunnable implements Runnable {
    public final OfferWallJsBridge holder;
    public final String url;

    public LoadUrlRunnable(OfferWallJsBridge offerWallJsBridge, String url) {
        this.holder = offerWallJsBridge;
        this.url = url;
    }

    @Override // java.lang.Runnable
    public final void run() {
        OfferWallJsBridge offerWallJsBridge = this.holder;
        String url = this.url;
        // With no network the URL is dropped, not queued: the user sees only the no-connection
        // message, and the WebView is not asked to load anything.
        if (NetworkUtils.isNetworkAvailable(offerWallJsBridge.activity)) {
            AppLovinNetworkBridge.webviewLoadUrl(offerWallJsBridge.activity.webView, url);
        } else {
            NetworkUtils.showMessage(offerWallJsBridge.activity, "No internet connection");
        }
    }
}
