/*
 * Loads a fixed start URL into the activity's browser fragment when the bound view is clicked.
 */
package app.ui;

import android.view.View;

import com.tordenor.spotifynew.activity.MainActivity;

public class OpenSpotifyClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenSpotifyClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.browserFragment.loadUrl("https://open.spotify.com/");
    }
}
