// Stand-in for the AppLovin MAX ad SDK, which is not served here: no network, no ad content.
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The banner slot: it shows once loaded. */
public class MaxAdView extends View {
    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd() {
        setVisibility(VISIBLE);
    }
}
