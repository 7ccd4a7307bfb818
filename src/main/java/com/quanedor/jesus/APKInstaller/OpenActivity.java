package com.quanedor.jesus.APKInstaller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.push.AppConfig;

/** Opens the app it is given (the package in AppConfig.pushPackages) and closes. */
public class OpenActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the package is not installed or has no launcher activity; the activity
        // finishes either way.
        Intent launch = getPackageManager().getLaunchIntentForPackage(AppConfig.pushPackages);
        if (launch != null) {
            startActivity(launch);
        }
        finish();
    }
}
