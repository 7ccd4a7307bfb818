/*
 * Tests the Imagerchooser list of wallpapers. Each row shows its picture and a lock icon. Picking
 * a row by its picture or its radio button saves it, updates the running wallpaper and keeps a
 * single row checked, even after rebinding. The lock icon opens UnlockWallpaperActivity, and
 * opened with from 1 the screen saves the lock-screen picture instead. open writes a small JPEG
 * for t3p2 only and sets AppConfig.wallpaperList to three items before building the screen.
 */
package com.quanedor.jesus.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.quanedor.jesus.AppState;
import com.quanedor.jesus.WallpaperService;
import com.quanedor.wintersnow.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import androidx.emoji2.text.AppSettings;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.push.AppConfig;
import model.WallpaperItem;
import prefs.PreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class ImagerchooserTest {
    private static final File PICTURE = new File("/data/data/com.quanedor.wintersnow/files/data/t3p2");

    @Rule
    public final AppState state = new AppState();

    @After
    public void deletePicture() {
        PICTURE.delete();
    }

    /**
     * The tests use 0 for the home wallpaper and 1 for the lock screen, judged by which key each
     * one saves.
     */
    private static Imagerchooser open(int from) throws Exception {
        PICTURE.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(PICTURE)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        AppConfig.wallpaperList = new ArrayList(Arrays.asList(new WallpaperItem("p1"), new WallpaperItem("t3p2"), new WallpaperItem("t3p3")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Imagerchooser.class).putExtra("from", from);
        return Robolectric.buildActivity(Imagerchooser.class, intent).setup().get();
    }

    private static View row(Imagerchooser chooser, int position) {
        // Rows sit inside the recycler view's first child, indexed by list position.
        return ((ViewGroup) chooser.recyclerView.getChildAt(0)).getChildAt(position);
    }

    private static RadioButton radio(Imagerchooser chooser, int position) {
        return row(chooser, position).findViewById(R.id.radioButtonChooseNew);
    }

    /**
     * Raw stored value, or null when the key was never written.
     */
    private static String saved(String key) {
        return PreferenceManager.getInstance().preferences.getString(key, null);
    }

    @Test
    public void picksAWallpaperShowsItInTheRunningWallpaperAndOpensTheUnlockScreen() throws Exception {
        // Marks settings as loaded and creates a wallpaper engine, so WallpaperService.instance
        // exists and picks can reach its scene.
        AppSettings.getInstance().loaded = true;
        Robolectric.setupService(WallpaperService.class).onCreateEngine();
        Imagerchooser chooser = open(0);

        assertEquals(3, ((ViewGroup) chooser.recyclerView.getChildAt(0)).getChildCount());
        ImageView picture = row(chooser, 1).findViewById(R.id.img_android);
        Bitmap shown = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        // The row image is decoded from the file that open wrote.
        assertEquals(PICTURE.getPath(), shadowOf(shown).getCreatedFromPath());
        assertEquals(View.INVISIBLE, row(chooser, 0).findViewById(R.id.img_lock).getVisibility()); // in WHITE_LIST
        // t3p2 is not white-listed, so its row keeps the lock icon.
        assertEquals(View.VISIBLE, row(chooser, 1).findViewById(R.id.img_lock).getVisibility());

        // Tapping the picture checks that row's radio, shows a toast, stores the name and sends it
        // to the running wallpaper.
        picture.performClick();
        assertTrue(radio(chooser, 1).isChecked());
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
        assertEquals("t3p2", saved("WALLPAPERIMAGE"));
        assertEquals("t3p2", WallpaperService.instance.scene.theme.imageName);

        radio(chooser, 2).performClick();
        // Checking row 2 clears row 1: only one row is checked at a time.
        assertFalse(radio(chooser, 1).isChecked());
        assertTrue(radio(chooser, 2).isChecked());
        assertEquals("t3p3", saved("WALLPAPERIMAGE"));
        assertEquals("t3p3", WallpaperService.instance.scene.theme.imageName);

        // Picking the checked row again does nothing.
        int toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
        row(chooser, 2).findViewById(R.id.img_android).performClick();
        // An unchanged toast count shows the tap picked nothing new.
        assertEquals(toasts, shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size());
        assertTrue(radio(chooser, 2).isChecked());

        // The rows are bound again in new views, as when they scroll back: one row stays checked.
        chooser.recyclerView.setLayoutManager(new LinearLayoutManager(chooser));
        assertTrue(radio(chooser, 2).isChecked());
        // Checking row 0 in the newly bound views still clears row 2.
        radio(chooser, 0).performClick();
        assertFalse(radio(chooser, 2).isChecked());
        assertTrue(radio(chooser, 0).isChecked());

        row(chooser, 1).findViewById(R.id.img_lock).performClick();
        Intent unlock = shadowOf(chooser).getNextStartedActivity();
        assertEquals(UnlockWallpaperActivity.class.getName(), unlock.getComponent().getClassName());
        // The unlock screen receives the row's file name as img_name.
        assertEquals("t3p2", unlock.getStringExtra("img_name"));

        chooser.findViewById(R.id.bt_ok).performClick();
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void openedForTheLockScreenSavesTheLockScreenPicture() throws Exception {
        Imagerchooser chooser = open(1);
        radio(chooser, 1).performClick();
        // Runs work posted to the main looper before the saved values are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("t3p2", saved("LOCKSCREENIMAGE"));
        assertEquals("t3p2", AppConfig.lockScreenImage);
        // Lock-screen mode leaves the home wallpaper key unwritten.
        assertEquals(null, saved("WALLPAPERIMAGE"));
    }
}
