// Stand-in for the AppLovin MAX SDK: the configuration handed to SdkInitializationListener (the app reads none of it).
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
