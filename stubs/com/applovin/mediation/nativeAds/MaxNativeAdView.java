// Stand-in for the AppLovin MAX ad SDK, which is not served here: no network, no ad content.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;

public class MaxNativeAdView extends View {
    public MaxNativeAdView(Context context) {
        super(context);
    }
}
