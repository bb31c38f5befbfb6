/*
 * Forwards a view click to the activity's action handler, whose perform call does all the work.
 */
package app.ui;

import android.view.View;

import com.tordenor.spotifynew.activity.HomeActivity;

public class HomeButtonClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeButtonClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.actionHandler.perform();
    }
}
