// Stand-in for the AppLovin MAX SDK: the rewarded ad listener. Like MAX 11, the stand-in never calls the
// deprecated onRewardedVideoStarted / onRewardedVideoCompleted.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);

    void onRewardedVideoStarted(MaxAd ad);

    void onRewardedVideoCompleted(MaxAd ad);
}
