// Stand-in for the PubScale offer wall SDK (com.pubscale.sdkone:offerwall), which no registry here serves.
// There is no offer server: init succeeds for any app id, and the wall is a plain screen of its own
// (ui.OfferWallActivity) that tells the app's listener when it shows and when it closes.
package com.pubscale.sdkone.offerwall;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.pubscale.sdkone.offerwall.models.OfferWallInitListener;
import com.pubscale.sdkone.offerwall.models.OfferWallListener;
import com.pubscale.sdkone.offerwall.models.errors.InitError;
import com.pubscale.sdkone.offerwall.ui.OfferWallActivity;

public final class OfferWall {
    private static OfferWallConfig config;

    public static void init(OfferWallConfig offerWallConfig, OfferWallInitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (offerWallConfig.appId == null || offerWallConfig.appId.isEmpty()) {
                listener.onInitFailed(new InitError("app id is empty"));
                return;
            }
            config = offerWallConfig;
            listener.onInitSuccess();
        });
    }

    public static boolean isSDKInitialized() {
        return config != null;
    }

    public static void launch(Activity activity, OfferWallListener listener) {
        if (config == null) {
            listener.onFailed("OfferWall is not initialised");
            return;
        }
        OfferWallActivity.listener = listener;
        activity.startActivity(new Intent(activity, OfferWallActivity.class).putExtra("uniqueId", config.uniqueId));
    }

    public static void destroy() {
        config = null;
    }
}
