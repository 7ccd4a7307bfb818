/*
 * Tests DownloadDataActivity as opened from MainActivity when remote config supplies a data URL.
 * Only one download runs even if the screen opens twice, its progress reaches 100, the zip unpacks
 * into files/data, and a later launch no longer opens the screen. A truncated download must leave
 * no data.zip and no DOWNLOADED_DATA flag. A local HttpServer serves a full archive at /data.zip,
 * held back until release is counted down, and a cut-short body at /cut.zip; requests counts hits
 * on the full one.
 */
package com.quanedor.jesus.Activity;

import static com.quanedor.jesus.AppState.await;
import static com.quanedor.jesus.AppState.awaitTasks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quanedor.jesus.AppState;
import com.quanedor.wintersnow.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.push.AppConfig;
import download.RegistryHolder;
import prefs.PreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class DownloadDataActivityTest {
    private static final File DATA = new File("/data/data/com.quanedor.wintersnow/files/data/");

    @Rule
    public final AppState state = new AppState();
    private final AtomicInteger requests = new AtomicInteger();
    /**
     * Holds the /data.zip handler until the test lets it go, so a second screen can open while the
     * download is still running.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    private HttpServer server;
    private String base;

    @Before
    public void serve() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            // Stored without compression, so the body stays a little over 200,000 bytes instead of
            // the zeros shrinking to a few bytes.
            out.setLevel(0);
            out.putNextEntry(new ZipEntry("p7"));
            out.write(new byte[200_000]);
        }
        byte[] body = zip.toByteArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/data.zip", ex -> {
            requests.incrementAndGet();
            try {
                // Waits at most ten seconds, so a test that never releases still ends.
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.createContext("/cut.zip", ex -> {
            ex.sendResponseHeaders(200, body.length);
            // Declares the full length but sends only the first 1,000 bytes.
            ex.getResponseBody().write(body, 0, 1000);
            ex.close(); // too few bytes: the server drops the connection
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void cleanUp() {
        // Frees a handler still waiting on the latch before the server stops.
        release.countDown();
        server.stop(0);
        // Cleared inside a block synchronized on the entries list, so the next test starts with no
        // download entries.
        synchronized (RegistryHolder.registry.entries) {
            RegistryHolder.registry.entries.clear();
        }
        // Also removes the partial file a download may leave behind.
        for (String name : new String[]{"data.zip", "data.zip.part", "p7"}) new File(DATA, name).delete();
    }

    /** Launches the main screen while the remote config server sends this data URL; gives the screen that opens by itself. */
    private DownloadDataActivity launchWithDataUrl(String dataUrl) {
        System.setProperty("remoteconfig.data_url", dataUrl);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the start's background work finish, so any screen it opens is already recorded.
        awaitTasks();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Null means this launch didn't open the download screen.
        if (next == null) return null;
        assertEquals(DownloadDataActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(DownloadDataActivity.class, next).setup().get();
    }

    @Test
    public void opensOnLaunchDownloadsShowsProgressUnpacksAndClosesOnce() {
        DownloadDataActivity screen = launchWithDataUrl(base + "/data.zip");
        // The request has reached the server and is now held there.
        await(() -> requests.get() == 1);
        // Opened again while the data's download is under way: no second download.
        DownloadDataActivity again = Robolectric.buildActivity(DownloadDataActivity.class).setup().get();
        release.countDown();
        await(() -> new File(DATA, "p7").length() == 200_000);
        // Still one request after the second screen opened: it joined the download already
        // running.
        assertEquals(1, requests.get());
        assertEquals(100, screen.progressBar.getProgress());
        assertTrue(AppConfig.wallpaperListChanged);
        again.findViewById(R.id.img_close).performClick();
        assertTrue(again.isFinishing());
        assertNull(launchWithDataUrl(base + "/data.zip")); // downloaded: the next launch doesn't open it
    }

    @Test
    public void cutDownloadIsNotTakenAsDataAndTheScreenStillCloses() {
        DownloadDataActivity screen = launchWithDataUrl(base + "/cut.zip");
        // Waits for the Download tag to log and for the registry to drop the failed entry.
        await(() -> !ShadowLog.getLogsForTag("Download").isEmpty() && RegistryHolder.registry.entries.isEmpty());
        assertFalse(new File(DATA, "data.zip").exists());
        assertFalse(PreferenceManager.getInstance().preferences.getBoolean("DOWNLOADED_DATA", false));
        assertEquals(0, screen.progressBar.getProgress());
        screen.findViewById(R.id.img_close).performClick();
        assertTrue(screen.isFinishing());
    }
}
