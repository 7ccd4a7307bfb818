/*
 * Checks that launching SpaceManager under Robolectric starts the internal storage settings
 * screen, and that the activity then finishes itself.
 */
package com.quanedor.jesus.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpaceManagerTest {
    @Test
    public void opensTheStorageSettingsAndCloses() {
        // setup() runs create, start and resume, so the settings intent must already have been
        // sent by the time the activity is returned.
        SpaceManager activity = Robolectric.buildActivity(SpaceManager.class).setup().get();
        assertEquals(Settings.ACTION_INTERNAL_STORAGE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
    }
}
