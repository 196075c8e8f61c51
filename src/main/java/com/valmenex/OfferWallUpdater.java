/*
 * Sets the offer wall activity's screen from a boolean computed outside this class. It either
 * shows the error layout with an animation and a message and hides the content and web view, or
 * hides the error layout, shows the content and reloads activity.url into a freshly cleared web
 * view. Kind 0 treats the flag as a VPN signal; when the flag is false, it still checks
 * NetworkUtils.isLocalNetworkAvailable. Other kinds treat the flag as network availability. The
 * code touches views, so it must run on the main thread. Any exception is printed and swallowed.
 */
package com.valmenex;

import android.view.View;

import com.valmenex.activity.PlaytimeOfferWallActivity;
import com.safedk.android.internal.partials.AppLovinNetworkBridge;

public final class OfferWallUpdater implements Runnable {
    public final OfferWallHolder holder;
    public final int kind;
    /**
     * Its meaning depends on kind: in kind 0, true selects the VPN message; in other kinds, true
     * selects loading the page.
     */
    public final boolean connected;

    public OfferWallUpdater(OfferWallHolder holder, boolean z, int i) {
        this.kind = i;
        this.holder = holder;
        this.connected = z;
    }

    public final void run() {
        switch(this.kind) {
            case 0:
                OfferWallHolder holder = this.holder;
                PlaytimeOfferWallActivity activity = holder.activity;
                try {
                    boolean z = this.connected;
                    if (z) {
                        activity.errorAnimationView.setAnimation(2131886098);
                        activity.errorTextView.setText("In seems you are connected to VPN.\nPlease turn off VPN and try again.");
                        activity.errorLayout.setVisibility(View.VISIBLE);
                        activity.contentView.setVisibility(View.GONE);
                        NetworkUtils.checkWhichConnected();
                        activity.webView.setVisibility(View.GONE);
                    } else if (NetworkUtils.isLocalNetworkAvailable(activity)) {
                        // Reached only when no VPN was flagged and the activity passed the local
                        // network availability check.
                        activity.errorLayout.setVisibility(View.GONE);
                        activity.contentView.setVisibility(View.VISIBLE);
                        activity.webView.setVisibility(View.VISIBLE);
                        // History and cache are cleared before loading, so the reload does not
                        // reuse cached content and back navigation cannot return to an earlier
                        // page.
                        activity.webView.clearHistory();
                        activity.webView.clearCache(true);
                        com.safedk.android.internal.partials.AppLovinNetworkBridge.webviewLoadUrl(activity.webView, activity.url);
                    } else {
                        activity.errorAnimationView.setAnimation(2131886088);
                        activity.errorTextView.setText("No internet connection.\nPlease connect to internet and try again.");
                        activity.errorLayout.setVisibility(View.VISIBLE);
                        activity.contentView.setVisibility(View.GONE);
                        NetworkUtils.checkWhichConnected();
                        activity.webView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // A failure partway through, such as a null view, leaves the screen partly
                    // updated; the error is only printed.
                    e.printStackTrace();
                }
                break;
            default:
                OfferWallHolder holder2 = this.holder;
                PlaytimeOfferWallActivity activity2 = holder2.activity;
                try {
                    boolean z2 = this.connected;
                    // Unlike kind 0, there is no VPN message or second availability check here;
                    // the flag alone decides.
                    if (z2) {
                        activity2.errorLayout.setVisibility(View.GONE);
                        activity2.contentView.setVisibility(View.VISIBLE);
                        activity2.webView.setVisibility(View.VISIBLE);
                        activity2.webView.clearHistory();
                        activity2.webView.clearCache(true);
                        com.safedk.android.internal.partials.AppLovinNetworkBridge.webviewLoadUrl(activity2.webView, activity2.url);
                    } else {
                        activity2.errorAnimationView.setAnimation(2131886088);
                        activity2.errorTextView.setText("No internet connection.\nPlease connect to internet and try again.");
                        activity2.errorLayout.setVisibility(View.VISIBLE);
                        activity2.contentView.setVisibility(View.GONE);
                        NetworkUtils.checkWhichConnected();
                        activity2.webView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
