package com.tordenor.spotifynew;

import android.app.Application;

import com.tordenor.spotifynew.activity.MainActivity;

public class VDApp extends Application {
    public static VDApp instance;

    /** The screen that takes the next back press, or null for MainActivity's own handling. */
    public MainActivity.BackPressListener backPressListener;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
