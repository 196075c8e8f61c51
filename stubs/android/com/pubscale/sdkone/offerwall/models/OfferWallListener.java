// Stand-in for the PubScale offer wall SDK: the listener of OfferWall.launch.
package com.pubscale.sdkone.offerwall.models;

public interface OfferWallListener {
    void onOfferWallShowed();

    void onOfferWallClosed();

    void onRewardClaimed(Reward reward);

    void onFailed(String message);
}
