/*
 * Opens the app through its launcher intent as a user would, under Robolectric with native
 * graphics so that drawing yields real pixels, taps Start and writes a PNG snapshot of each
 * screen. Its static helpers are shared with the other test classes. Each helper that starts an
 * activity or taps a dialog idles the main looper afterwards, so that posted work has run before
 * the caller checks anything.
 */
package com.tordenor.spotifynew;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import com.tordenor.spotifynew.activity.MainActivity;

import java.io.FileOutputStream;

import song.downloader.spotifysongsdownloader.R;

/** The start: opens the launcher as the app opens, saves target/screen.png, taps Start and saves target/main-screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Activity home = launch();
        save(home, "target/screen.png");
        save(openMain(home), "target/main-screen.png");
    }

    /** The manifest's launcher activity, started as the app starts. */
    static Activity launch() throws Exception {
        VDApp app = (VDApp) RuntimeEnvironment.getApplication();
        // The intent comes from the manifest's launcher entry, so the test follows whichever
        // activity is marked as launcher rather than naming one.
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Taps Start on the home screen and starts the screen that it asks for. */
    static MainActivity openMain(Activity home) throws Exception {
        home.findViewById(R.id.btn_start).performClick();
        // Robolectric records started intents instead of launching them; getNextStartedActivity
        // takes the intent that Start asked for, and the cast fails if it is not MainActivity.
        return (MainActivity) start(shadowOf(home).getNextStartedActivity());
    }

    static Activity start(Intent intent) throws Exception {
        // The class is resolved from the intent's component, so an implicit intent without a
        // component would throw NullPointerException here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, postCreate, resume and visible, so its
        // window is laid out before it is drawn.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Taps a button of the dialog shown last. */
    static void answer(int button) {
        // button is a DialogInterface constant such as BUTTON_POSITIVE; getButton returns null for
        // a button the dialog lacks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Lets work posted by the click, such as dismissing the dialog or finishing the activity,
        // run before the caller checks.
        ShadowLooper.idleMainLooper();
    }

    static void save(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size; a view with zero width or height makes createBitmap
        // throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws
        // FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
