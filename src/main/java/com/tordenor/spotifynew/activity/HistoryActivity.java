/*
 * Reads the newline-joined page list that BrowserFragment.record keeps in the history preferences
 * and shows it in a padded TextView inside a ScrollView, or a placeholder when it is empty. The
 * list is read once in onCreate, so pages recorded while this screen is open appear only after it
 * is recreated.
 */
package com.tordenor.spotifynew.activity;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.media.core.browser.BrowserFragment;

/**
 * Lists the pages that the browser opened, newest first, one line each.
 */
public class HistoryActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String pages = getSharedPreferences(BrowserFragment.HISTORY, MODE_PRIVATE).getString(BrowserFragment.PAGES, "");
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        text.setText(pages.isEmpty() ? "No history yet" : pages);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
