/*
 * Covers the settings screen that the gear button opens over MainActivity, and the history screen
 * reached from it. open loads a page from the bar first so that the browser's WebView exists, and
 * each helper idles the main looper after acting so that fragment transactions have committed
 * before any check.
 */
package com.tordenor.spotifynew;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.tordenor.spotifynew.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import song.downloader.spotifysongsdownloader.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    MainActivity main;
    FragmentManager fragments;

    @Before
    public void open() throws Exception {
        main = AppStart.openMain(AppStart.launch());
        fragments = main.getSupportFragmentManager();
        // Creates the WebView, whose visibility assertMainShows reads.
        go("example.com");
    }

    void go(String text) {
        EditText bar = main.findViewById(R.id.et_search_bar);
        bar.setText(text);
        bar.onEditorAction(EditorInfo.IME_ACTION_GO);
        ShadowLooper.idleMainLooper();
    }

    void tap(int id) {
        main.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Opens settings, taps its history entry and starts the activity it asks for; settings stays
     * open on the main screen afterwards.
     */
    String history() throws Exception {
        tap(R.id.btn_settings);
        tap(R.id.history);
        Activity history = AppStart.start(shadowOf(main).getNextStartedActivity());
        // The content view's first child is the ScrollView that HistoryActivity sets, and its
        // first child is the TextView holding the list.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) history.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) scroll.getChildAt(0)).getText().toString();
    }

    void assertMainShows(boolean settings) {
        // Settings shown means exactly one fragment tagged Settings with the nav bar and WebView
        // hidden; closed means no such fragment and both visible again.
        assertEquals(settings ? 1 : 0, fragments.getFragments().stream().filter(f -> "Settings".equals(f.getTag())).count());
        assertEquals(settings ? View.GONE : View.VISIBLE, main.findViewById(R.id.nav_view).getVisibility());
        assertEquals(settings ? View.GONE : View.VISIBLE, main.browserFragment.webView.getVisibility());
    }

    @Test
    public void gearOpensOneSettingsOverTheMainScreenAndBackArrowClosesIt() {
        tap(R.id.btn_settings);
        // The second gear tap must not add a second Settings fragment.
        tap(R.id.btn_settings);
        assertMainShows(true);
        // While settings show, the WebView's shadow records an onPause call, and after closing an
        // onResume call.
        assertTrue(shadowOf(main.browserFragment.webView).wasOnPauseCalled());
        tap(R.id.btn_settings_back);
        assertMainShows(false);
        assertTrue(shadowOf(main.browserFragment.webView).wasOnResumeCalled());
    }

    @Test
    public void switchesStartOnAndAreSavedAndRestored() {
        tap(R.id.btn_settings);
        Switch sound = main.findViewById(R.id.soundSwitch);
        // All three switches start checked when nothing has been saved.
        assertTrue(sound.isChecked());
        assertTrue(((Switch) main.findViewById(R.id.vibrateSwitch)).isChecked());
        assertTrue(((Switch) main.findViewById(R.id.adBlockerSwitch)).isChecked());
        sound.performClick();
        tap(R.id.btn_settings_back);
        tap(R.id.btn_settings);
        assertFalse(((Switch) main.findViewById(R.id.soundSwitch)).isChecked());
        // The switch is stored in the settings preferences under the soundON string's key; the
        // default passed is true, so reading false proves it was written.
        assertFalse(main.getSharedPreferences("settings", 0).getBoolean(main.getString(R.string.soundON), true));
        tap(R.id.privacyPolicy);
        assertEquals("Nothing yet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backKeyClosesSettingsThenAsksToCloseTheTab() {
        tap(R.id.btn_settings);
        // The first back closes settings without a dialog, since restoreView clears VDApp's
        // backPressListener; the second reaches MainActivity's own close-tab dialog.
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertMainShows(false);
        // No dialog at all has been shown in this test so far.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        main.onBackPressed();
        assertEquals("Are you sure you want to Close the Tab?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void historyListsOpenedPagesNewestFirst() throws Exception {
        assertEquals("No history yet", history());
        // Closes the settings screen that history left open before more pages are loaded.
        main.onBackPressed();
        shadowOf(main.browserFragment.webView).performSuccessfulPageLoadClientCallbacks();
        go("a.example");
        go("b.example");
        // Only the pages opened after the callback call are expected, newest first and joined by
        // newlines as record stores them.
        assertEquals("http://b.example\nhttp://a.example", history());
    }
}
