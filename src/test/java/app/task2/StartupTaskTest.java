/*
 * Checks that one app start brings back everything an earlier run saved: chosen pictures,
 * animation counts and switches, particle mode, promo index and the white list. It also checks
 * that the start scans picture files, subscribes a messaging topic and fills in remote defaults.
 * The test writes values through PreferenceManager, AppConfig and AppSettings, then calls the
 * rule's after step to return AppConfig to its defaults. It then drops files into files/data,
 * launches MainActivity and waits for the background load before asserting. deleteFiles runs after
 * each test, so the files don't reach other tests.
 */
package app.task2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.emoji2.text.AppSettings;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.quanedor.jesus.AppState;
import com.quanedor.jesus.Activity.MainActivity;
import com.quanedor.wintersnow.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

import animation.AnimationConfig;
import app.push.AppConfig;
import model.WallpaperItem;
import prefs.PreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class StartupTaskTest {
    /**
     * Folder the startup scan reads picture files from; the test creates it and fills it with
     * FILES.
     */
    private final File data = new File("/data/data/com.quanedor.wintersnow/files/data");
    /**
     * Two plain names and two with zip and txt endings; only t1a and t1b are expected in the
     * wallpaper list.
     */
    private static final String[] FILES = {"t1a", "t1b", "t1.zip", "t1.txt"};

    @Rule
    public final AppState state = new AppState();

    @After
    public void deleteFiles() {
        for (String name : FILES) new File(data, name).delete();
    }

    /**
     * Joins the current wallpaper file names with a space before and after each, so contains(" t1a
     * ") matches whole names only. For example, items p1 and t1b give " p1 t1b ". It reads a copy
     * of the list, not the live one.
     */
    private static String names() {
        String list = " ";
        for (Object item : new ArrayList<Object>(AppConfig.wallpaperList)) list += ((WallpaperItem) item).fileName + " ";
        return list;
    }

    @Test
    public void savedSettingsListTopicAndRemoteDefaultsComeBackOnNextStart() throws Exception {
        PreferenceManager.putString("WHITE_LIST", "p1,t1b");
        PreferenceManager.putInt("CURRENTPROMOIMAGE", 2);
        AppConfig.wallpaperImage = "p2";
        AppConfig.lockScreenImage = "p5";
        AppConfig.butterflyNumber = 6;
        AppConfig.autoChangeMinutes = 15;
        AppConfig.autoChangeEnabled = AppConfig.waterEnabled = AppConfig.firefliesEnabled = AppConfig.floatStarsEnabled = true;
        AppConfig.animateFlowers = AppConfig.sensorEnabled = true;
        AppConfig.butterfliesEnabled = false;
        AppConfig.touchEffectIcon = R.drawable.snow;
        AppConfig.particleModes = new AnimationConfig(R.drawable.snow, R.drawable.leaf, R.drawable.bell, R.drawable.star, 3);
        PreferenceManager.putString("PARTICLE_MODE", AppConfig.particleModes.toString());
        // Saves each of these numbered settings through AppSettings, so the values set above are
        // stored before the simulated restart.
        for (int id : new int[] {1, 2, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14}) AppSettings.getInstance().saveSetting(id);
        state.after(); // the next start: AppConfig holds its defaults again
        data.mkdirs();
        // Created after the restart, so this start's scan is the one that finds them.
        for (String name : FILES) new File(data, name).createNewFile();
        // Cleared so that the wait below can only pass once this start subscribes the topic again.
        FirebaseMessaging.getInstance(FirebaseApp.getInstance()).topics.clear();

        Robolectric.buildActivity(MainActivity.class).setup();
        // Returns once four things hold: settings are loaded, the scan has put t1a in the list,
        // the privacy URL is filled from remote defaults and the topic is subscribed. The asserts
        // below rely on all four.
        AppState.await(() -> AppSettings.getInstance().loaded && names().contains(" t1a ") && !AppConfig.privacyPageUrl.isEmpty()
                && FirebaseMessaging.getInstance(FirebaseApp.getInstance()).topics.contains("janedoe"));

        assertEquals("p2", AppConfig.wallpaperImage);
        assertEquals("p5", AppConfig.lockScreenImage);
        assertEquals(6, AppConfig.butterflyNumber);
        assertEquals(15, AppConfig.autoChangeMinutes);
        assertTrue(AppConfig.autoChangeEnabled && AppConfig.waterEnabled && AppConfig.firefliesEnabled && AppConfig.floatStarsEnabled);
        assertTrue(AppConfig.animateFlowers && AppConfig.sensorEnabled && !AppConfig.butterfliesEnabled);
        assertEquals(R.drawable.snow, AppConfig.touchEffectIcon);
        assertEquals(R.drawable.snow + "," + R.drawable.leaf + "," + R.drawable.bell + "," + R.drawable.star + ",3",
                AppConfig.particleModes.toString());
        // Read back from the CURRENTPROMOIMAGE value saved before the restart.
        assertEquals(2, AppConfig.promoIndex);
        // White-listed names first, then the other pictures in files/data (no zip, no txt), each once.
        String list = names();
        // Passes for a list such as " p1 t1b t1a ". It fails if t1b is repeated after its
        // white-list slot, or if t1.zip or t1.txt were taken as pictures.
        assertTrue(list, list.startsWith(" p1 t1b ") && list.indexOf(" t1b ") == list.lastIndexOf(" t1b ")
                && list.indexOf(" t1a ") == list.lastIndexOf(" t1a ") && !list.contains(" t1."));
        assertEquals("http://localhost:8080/privacy.html", AppConfig.privacyPageUrl);
    }
}
