package app.main.core.support;

import android.app.Activity;

/** Holds the activity whose screen the slider is sized for. */
public class SizeHelper {
    public final Activity activity;

    public SizeHelper(Activity activity) {
        this.activity = activity;
    }
}
