/*
 * Opens a URL in PlaytimeUrlTrackingWebviewActivity when the device has a network. The URL and the
 * offer wall activity's conversion and destination-matching values go along as Intent extras.
 */
package com.valmenex;

import android.content.Intent;

import com.valmenex.activity.PlaytimeUrlTrackingWebviewActivity;

public final class OpenUrlTrackingRunnable implements Runnable {
    public final OfferWallJsBridge holder;
    public final String url;

    public OpenUrlTrackingRunnable(OfferWallJsBridge offerWallJsBridge, String url) {
        this.holder = offerWallJsBridge;
        this.url = url;
    }

    @Override // java.lang.Runnable
    public final void run() {
        OfferWallJsBridge offerWallJsBridge = this.holder;
        String url = this.url;
        if (NetworkUtils.isNetworkAvailable(offerWallJsBridge.activity)) {
            Intent intent = new Intent(offerWallJsBridge.activity, PlaytimeUrlTrackingWebviewActivity.class);
            // Extras are read from the activity when run executes, not when this Runnable was
            // built, so values changed before then are what get sent.
            intent.putExtra("urlPage", url);
            intent.putExtra("conversionId", offerWallJsBridge.activity.conversionId);
            intent.putExtra("destination_url_match_type", offerWallJsBridge.activity.destinationUrlMatchType);
            intent.putExtra("destination_url", offerWallJsBridge.activity.destinationUrl);
            // Launching through the activity's registered launcher sends the tracking activity's
            // result back to that launcher's callback rather than to onActivityResult.
            offerWallJsBridge.activity.urlTrackingLauncher.launch(intent);
            return;
        }
        NetworkUtils.showMessage(offerWallJsBridge.activity, "No internet connection");
    }
}
