/*
 * Shows an already loaded AppLovin MAX ad as a Runnable. Each mode dismisses the loading dialog
 * and marks the Ads instance as showing an ad. It then shows the shared rewarded or interstitial
 * ad if one is stored.
 */
package com.valmenex;

import app.calreto.earning.payout.Ads.Ads;
import app.calreto.earning.payout.CommonClass.NinjaFunction;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;

public final class ShowAdRunnable implements Runnable {
    public final Ads ads;
    /**
     * Modes 0 and 2 show the rewarded ad, and 1 and any other value show the interstitial ad, so
     * each pair runs identical code.
     */
    public final int mode;

    public ShowAdRunnable(Ads ads, int mode) {
        this.mode = mode;
        this.ads = ads;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                Ads ads = this.ads;
                NinjaFunction.dismissLoadingDialog();
                // adShowing is set before the null check, so it becomes true even when no ad is
                // stored and nothing is shown.
                ads.adShowing = true;
                // rewardedAd and interstitialAd are static on Ads, so every Ads instance shows the
                // same ad objects, while adShowing is kept per instance.
                MaxRewardedAd rewardedAd = Ads.rewardedAd;
                if (rewardedAd != null) {
                    rewardedAd.showAd();
                    return;
                }
                return;
            }
            case 1: {
                Ads ads = this.ads;
                NinjaFunction.dismissLoadingDialog();
                ads.adShowing = true;
                MaxInterstitialAd interstitialAd = Ads.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.showAd();
                    return;
                }
                return;
            }
            case 2: {
                Ads ads = this.ads;
                NinjaFunction.dismissLoadingDialog();
                ads.adShowing = true;
                MaxRewardedAd rewardedAd = Ads.rewardedAd;
                if (rewardedAd != null) {
                    rewardedAd.showAd();
                    return;
                }
                return;
            }
            default: {
                Ads ads = this.ads;
                NinjaFunction.dismissLoadingDialog();
                ads.adShowing = true;
                MaxInterstitialAd interstitialAd = Ads.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.showAd();
                    return;
                }
                return;
            }
        }
    }
}
