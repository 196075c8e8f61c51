// Stand-in for the AppLovin MAX SDK: the error handed to onAdLoadFailed / onAdDisplayFailed.
package com.applovin.mediation;

public interface MaxError {
}
