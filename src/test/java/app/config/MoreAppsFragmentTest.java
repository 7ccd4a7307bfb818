/*
 * Tests the More apps list, fed by remote config values set as system properties. These are a list
 * of entries separated by "<>", each a title, a description and a package or link joined by "-"; a
 * list of hot packages; and a zip of icons that the app downloads and unpacks into the promo
 * folder. The tests expect malformed entries and the app's own package to be dropped, pinned apps
 * to come first in pinned order, and icons only where one was unpacked. A tap should open a market
 * view intent and log a select_content analytics event, or fall back to the web store when nothing
 * handles the market link.
 */
package app.config;

import static com.quanedor.jesus.AppState.await;
import static com.quanedor.jesus.AppState.awaitTasks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.emoji2.text.AppSettings;

import com.google.android.gms.internal.measurement.u1;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.quanedor.jesus.Activity.MainActivity;
import com.quanedor.jesus.AppState;
import com.quanedor.wintersnow.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import model.AppInfo;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoreAppsFragmentTest {
    @Rule
    public final AppState state = new AppState();
    /**
     * The folder where the downloaded icons are unpacked.
     */
    private static final File PROMO = new File("/data/data/com.quanedor.wintersnow/files/promo");

    @After
    public void reset() {
        // Clears the recorded analytics events and empties the promo folder, so icons and events
        // from one test cannot show in the next.
        FirebaseAnalytics.getInstance(null).a.events.clear();
        // Also the empty files Robolectric's native decoder leaves for missing pictures.
        File[] made = PROMO.listFiles();
        // listFiles returns null when the folder does not exist, so an empty array stands in for
        // it then.
        for (File file : made == null ? new File[0] : made) file.delete();
    }

    /** Opens More apps from the menu; returns the list with its rows laid out. */
    private ListView openMoreApps(MainActivity activity) {
        activity.findViewById(R.id.btMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.listView1);
        // populateItems lays out the list rows so that getChildAt can return them.
        shadowOf(list).populateItems();
        return list;
    }

    private static TextView title(ListView list, int row) {
        return list.getChildAt(row).findViewById(R.id.textView1);
    }

    private static Bitmap thumbnail(ListView list, int row) {
        // Returns null when the row has no drawable; any drawable that is set is assumed to be a
        // BitmapDrawable.
        Drawable shown = ((ImageView) list.getChildAt(row).findViewById(R.id.imageView1)).getDrawable();
        return shown == null ? null : ((BitmapDrawable) shown).getBitmap();
    }

    @Test
    public void listsPromoAppsPinnedFirstAndOpensTheMarketOnTap() throws Exception {
        // The remote config server sends the list, the hot packages and the promo icons zip.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            // The one icon is named after the Snow entry's package plus .jpg, so only Snow should
            // get a thumbnail.
            out.putNextEntry(new ZipEntry("com.t3.snow.jpg"));
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Port 0 lets the system choose a free port, which is then read back from getAddress for
        // the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/promo.zip", ex -> {
            ex.sendResponseHeaders(200, zip.size());
            ex.getResponseBody().write(zip.toByteArray());
            ex.close();
        });
        server.start();
        System.setProperty("remoteconfig.promo_data_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/promo.zip");
        // Of these six entries, Broken-entry has only two parts and Self is this app itself, so
        // four rows are expected.
        System.setProperty("remoteconfig.promo_list", "Snow-Falling snow-com.t3.snow<>Broken-entry<>Self-This app-com.quanedor.wintersnow"
                + "<>Rain-Rain drops-com.t3.rain<>Leaf-Leaves-com.t3.leaf<>Site-All our apps-https://example.com/apps");
        System.setProperty("remoteconfig.promo_hot_list", "com.t3.rain");
        // Pinned: Leaf, an app not in the list, then Rain.
        for (String pinned : new String[] {"com.t3.leaf", "com.t3.gone", "com.t3.rain"}) {
            AppInfo app = new AppInfo();
            app.packageName = pinned;
            AppSettings.getInstance().pinnedApps.add(app);
        }
        // Starting the activity triggers the remote config fetch and the zip download.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the icon file exists; awaitTasks then lets the unzip finish before the
        // server stops.
        await(() -> new File(PROMO, "com.t3.snow.jpg").exists());
        awaitTasks(); // the unzip
        server.stop(0);
        ListView list = openMoreApps(activity);

        // Worked order: pinned Leaf, then pinned Rain (the pinned app that is not in the list is
        // skipped), then the rest in list order, Snow and Site.
        assertEquals(4, list.getAdapter().getCount());
        String[] titles = {"Leaf", "Rain", "Snow", "Site"};
        for (int row = 0; row < titles.length; row++) {
            assertEquals(titles[row], title(list, row).getText().toString());
        }
        // Rain is in the hot list, so its row shows the hot marker; Snow's row keeps the marker
        // INVISIBLE.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.imageViewhot).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(2).findViewById(R.id.imageViewhot).getVisibility());
        // Snow has an unpacked icon and shows a bitmap; Rain has none and shows no drawable.
        assertNotNull(thumbnail(list, 2));
        assertNull(thumbnail(list, 1));

        List<u1> events = FirebaseAnalytics.getInstance(activity).a.events;
        // The event count is noted before the tap, so exactly one new event must follow it.
        int logged = events.size();
        list.getChildAt(1).findViewById(R.id.imageView1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // Tapping Rain's image opens the market details page for its package.
        assertEquals(Uri.parse("market://details?id=com.t3.rain"), opened.getData());
        assertEquals(logged + 1, events.size());
        assertEquals("select_content", events.get(logged).name);
        // The logged event carries the tapped package as item_id.
        assertEquals("com.t3.rain", events.get(logged).params.getString("item_id"));
    }

    @Test
    public void fallsBackToTheWebStoreAndTheLastRowOpensItsOwnLink() {
        // Only two entries this time: Snow, and the Site entry whose third part is a web link.
        System.setProperty("remoteconfig.promo_list", "Snow-Falling snow-com.t3.snow<>Site-All our apps-https://example.com/apps");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitTasks();
        ListView list = openMoreApps(activity);
        // Only a browser is installed: the market link has no handler.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.t3.browser";
        browser.activityInfo.name = "Browser";
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.t3.snow"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        Intent site = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/apps"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(site, browser);
        // With checkActivities on, starting an intent that nothing resolves fails. The market link
        // therefore counts as unhandled, while the two registered web intents go to the browser.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        list.getChildAt(0).findViewById(R.id.imageView1).performClick();
        // Row 0 is Snow; its market link has no handler, so the web store page for the same
        // package is opened instead.
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
        title(list, 1).performClick();
        // The Site row opens its own link, and a tap on its title is enough.
        assertEquals(site.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }
}
