package com.quanedor.jesus.Activity;

import static com.quanedor.jesus.AppState.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
    private final CountDownLatch release = new CountDownLatch(1);
    private HttpServer server;
    private String base;

    @Before
    public void serve() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.setLevel(0);
            out.putNextEntry(new ZipEntry("p7"));
            out.write(new byte[200_000]);
        }
        byte[] body = zip.toByteArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/data.zip", ex -> {
            requests.incrementAndGet();
            try {
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.createContext("/cut.zip", ex -> {
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body, 0, 1000);
            ex.close(); // too few bytes: the server drops the connection
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void cleanUp() {
        release.countDown();
        server.stop(0);
        synchronized (RegistryHolder.registry.entries) {
            RegistryHolder.registry.entries.clear();
        }
        for (String name : new String[]{"data.zip", "data.zip.part", "p7"}) new File(DATA, name).delete();
    }

    @Test
    public void downloadsShowsProgressUnpacksAndCloses() {
        AppConfig.lastPromoUrl = base + "/data.zip";
        AppConfig.promoSlot = 7;
        DownloadDataActivity screen = Robolectric.buildActivity(DownloadDataActivity.class).setup().get();
        await(() -> requests.get() == 1);
        // Opened again while the promo slot's download is under way: no second download.
        DownloadDataActivity again = Robolectric.buildActivity(DownloadDataActivity.class).setup().get();
        release.countDown();
        await(() -> new File(DATA, "p7").length() == 200_000);
        assertEquals(1, requests.get());
        assertEquals(100, screen.progressBar.getProgress());
        assertTrue(PreferenceManager.getInstance().preferences.getBoolean("DOWNLOADED_DATA", false));
        assertTrue(AppConfig.consentRequired);
        again.findViewById(R.id.img_close).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void cutDownloadIsNotTakenAsDataAndTheScreenStillCloses() {
        AppConfig.promoSlot = 3;
        AppConfig.lastPromoUrl = base + "/cut.zip";
        DownloadDataActivity screen = Robolectric.buildActivity(DownloadDataActivity.class).setup().get();
        await(() -> !ShadowLog.getLogsForTag("Download").isEmpty() && RegistryHolder.registry.entries.isEmpty());
        assertFalse(new File(DATA, "data.zip").exists());
        assertFalse(PreferenceManager.getInstance().preferences.getBoolean("DOWNLOADED_DATA", false));
        assertEquals(0, screen.progressBar.getProgress());
        screen.findViewById(R.id.img_close).performClick();
        assertTrue(screen.isFinishing());
    }
}
