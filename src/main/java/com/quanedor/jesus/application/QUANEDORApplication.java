package com.quanedor.jesus.application;

import android.app.Application;

/**
 * The app's Application; instance gives code without a context of its own (settings, fragments,
 * analytics) the application context.
 */
public class QUANEDORApplication extends Application {
    public static QUANEDORApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Null until this runs, so static users need the Application created first.
        instance = this;
    }
}
