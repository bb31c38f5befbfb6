/*
 * Inflates activity_home and gives the Start button a HomeButtonClickListener built with this
 * activity, whose actionHandler starts MainActivity. Back presses open a confirmation dialog
 * instead of finishing at once.
 */
package com.tordenor.spotifynew.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.ExitDialogListener;
import app.ui.HomeButtonClickListener;

import song.downloader.spotifysongsdownloader.R;

/**
 * The launcher: the wave header and the Start button that opens the main screen.
 */
public class HomeActivity extends AppCompatActivity {
    /**
     * One-method action hook, held as a field so that the action Start performs is an object that
     * can be passed or replaced.
     */
    public interface ActionHandler {
        void perform();
    }

    public ActionHandler actionHandler = new ActionHandler() {
        @Override
        public void perform() {
            startActivity(new Intent(HomeActivity.this, MainActivity.class));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        findViewById(R.id.btn_start).setOnClickListener(new HomeButtonClickListener(this));
    }

    /**
     * Replaces the default back behavior, which would finish the activity: only YES, through
     * ExitDialogListener, closes it, and NO has no listener and just dismisses the dialog.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this).setMessage("Do you want to exit?")
                .setPositiveButton("YES", new ExitDialogListener(this))
                .setNegativeButton("NO", null).create().show();
    }
}
