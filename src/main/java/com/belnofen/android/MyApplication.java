package com.belnofen.android;

import android.app.Application;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * Opens the database before any screen, receiver or service reads it.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FlowManager.init(this);
    }
}
