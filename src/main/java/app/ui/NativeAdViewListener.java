/*
 * Places a freshly loaded native ad into a container and records it on the activity so the
 * previous ad can be destroyed on the next load.
 */
package app.ui;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.tordenor.spotifynew.activity.MainActivity;

public class NativeAdViewListener extends MaxNativeAdListener {
    public final MainActivity activity;
    public final FrameLayout adContainer;

    public NativeAdViewListener(MainActivity activity, FrameLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
        // Destroy any previously loaded native ad.
        MaxAd loadedAd = activity.loadedAd;
        // Destroying before replacing means the activity holds at most one live ad at a time.
        if (loadedAd != null) {
            activity.nativeAdLoader.destroy(loadedAd);
        }

        // Save ad for cleanup.
        activity.loadedAd = ad;

        // Add ad view to view.
        adContainer.removeAllViews();
        adContainer.addView(nativeAdView);
    }

    /**
     * Failed loads and clicks are ignored, leaving whatever the container already shows.
     */
    @Override
    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
    }

    @Override
    public void onNativeAdClicked(final MaxAd ad) {
    }
}
