/*
 * Closes the app from a dialog button by finishing the activity together with the ones below it in
 * its task.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

import com.tordenor.spotifynew.activity.HomeActivity;

public class ExitDialogListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;

    public ExitDialogListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("NewApi")
    public void onClick(DialogInterface dialog, int which) {
        try {
            activity.finishAffinity();
        } catch (Exception e) {
            e.printStackTrace();
            activity.finish();
        }
    }
}
