// Stand-in for the AppLovin MAX SDK: what MaxInterstitialAd, MaxRewardedAd and MaxAppOpenAd share. There is
// no ad network: a load with an ad unit id succeeds at once, and showing calls the listener as a watched ad
// would, each callback posted to the main thread: displayed, (rewarded,) hidden. Tests may set what the network
// and the user do next: no fill for a load, a rewarded video closed before its end.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public final class FullscreenAd implements MaxAd {
    public static boolean fill = true, watchedToEnd = true;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final boolean rewarded;
    MaxAdListener listener;
    boolean ready;

    FullscreenAd(String adUnitId, boolean rewarded) {
        this.adUnitId = adUnitId;
        this.rewarded = rewarded;
    }

    void loadAd() {
        main.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty() || !fill) {
                ready = false;
                if (listener != null) listener.onAdLoadFailed(adUnitId, error(fill ? "no ad unit id" : "no fill"));
                return;
            }
            ready = true;
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    void showAd() {
        if (!ready) {
            main.post(() -> {
                if (listener != null) listener.onAdDisplayFailed(this, error("ad not ready"));
            });
            return;
        }
        ready = false;
        main.post(() -> {
            if (listener != null) listener.onAdDisplayed(this);
        });
        if (rewarded && watchedToEnd) {
            main.post(() -> {
                if (listener instanceof MaxRewardedAdListener) {
                    ((MaxRewardedAdListener) listener).onUserRewarded(this, new MaxReward() {});
                }
            });
        }
        main.post(() -> {
            if (listener != null) listener.onAdHidden(this);
        });
    }

    private static MaxError error(String message) {
        return new MaxError() {
            @Override
            public String toString() {
                return message;
            }
        };
    }
}
