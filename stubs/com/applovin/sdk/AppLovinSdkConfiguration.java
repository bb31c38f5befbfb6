// Stand-in for the AppLovin MAX ad SDK, which is not served here: no network, no ad content.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
