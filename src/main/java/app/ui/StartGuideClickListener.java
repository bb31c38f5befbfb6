/*
 * Each click opens a new AlertDialog over the held MainActivity, titled Start guide and showing
 * the start_guide_text resource; the OK button has no listener, so it only dismisses the dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.tordenor.spotifynew.activity.MainActivity;

import song.downloader.spotifysongsdownloader.R;

public class StartGuideClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public StartGuideClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity).setTitle("Start guide").setMessage(R.string.start_guide_text)
                .setPositiveButton("OK", null).create().show();
    }
}
