/*
 * Opens the system internal-storage settings screen and finishes right away, so this activity only
 * launches that screen.
 */
package com.quanedor.jesus.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

public class SpaceManager extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
        startActivityForResult(intent, 0);
        finish();
    }

}
