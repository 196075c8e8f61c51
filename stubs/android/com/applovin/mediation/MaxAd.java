// Stand-in for the AppLovin MAX SDK: the ad handed to the listeners (the app reads none of its members).
package com.applovin.mediation;

public interface MaxAd {
}
