/*
 * Drives the promo screens under Robolectric. NotificationActivity shows the push message and a
 * stored picture; a click on the picture leads through OpenActivity to Splash. AutoPlayActivity
 * loads three images from the URLs in AppConfig.promoUrl and ties each shop button to one entry of
 * AppConfig.pushPackages. Pictures are PNGs from png(width, height), and their width tells which
 * one reached a view. A local HttpServer serves the images, and the shadow package manager decides
 * which packages are installed and which activities open market and http links.
 */
package com.quanedor.jesus.APKInstaller;

import static com.quanedor.jesus.Push.MyFirebaseMessagingServiceTest.png;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanedor.jesus.Activity.Splash;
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

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;

import app.push.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class PromoScreensTest {
    @Rule
    public final AppState state = new AppState();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The screen is expected to show this file, p2, as its next promo picture.
     */
    private final File picture = new File("/data/data/com.quanedor.wintersnow/files/data/p2");
    private HttpServer server;

    @After
    public void reset() {
        if (server != null) server.stop(0);
        picture.delete();
    }

    /**
     * Width of the bitmap a view shows; each test picture has its own width, so this tells them
     * apart.
     */
    private static int width(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void notificationScreenShowsTheNextPromoPictureWhichOpensTheApp() throws Exception {
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(png(24, 10));
        }
        AppConfig.pushMessage = "Thanks";
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        assertEquals("Thanks", ((TextView) screen.findViewById(R.id.tv_thank_you)).getText().toString());
        assertEquals(24, width(screen.splashView));

        screen.splashView.performClick();
        // The click starts OpenActivity, which in turn starts Splash and finishes itself.
        Intent open = shadowOf(screen).getNextStartedActivity();
        OpenActivity opener = Robolectric.buildActivity(OpenActivity.class, open).setup().get();
        assertEquals(Splash.class.getName(), shadowOf(opener).getNextStartedActivity().getComponent().getClassName());
        assertTrue(opener.isFinishing());
    }

    @Test
    public void autoPlayShowsThreeImagesAndEachShopButtonOpensTheAppOrItsStorePage() throws Exception {
        // Port 0 lets the system pick a free port, read back below to build the URLs.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // The path gives the width, so /12 returns a 12 by 10 PNG.
            byte[] body = png(Integer.parseInt(ex.getRequestURI().getPath().substring(1)), 10);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        AppConfig.pushMessage = "Play these";
        // Three URLs separated by a semicolon and a space, one per image view in order.
        AppConfig.promoUrl = base + "/11; " + base + "/12; " + base + "/13";
        // One package per shop button: the first is installed, the second can open in the store,
        // the third only through a web link.
        AppConfig.pushPackages = "com.installed; com.market; com.web";
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.installed";
        shadowOf(app.getPackageManager()).installPackage(installed);
        ComponentName store = new ComponentName("com.store", "com.store.Details");
        ComponentName browser = new ComponentName("com.browser", "com.browser.Page");
        // Registers the store activity for market links and the browser activity for http links,
        // each as a default VIEW handler.
        for (String scheme : new String[]{"market", "http"}) {
            ComponentName handler = scheme.equals("market") ? store : browser;
            IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
            filter.addDataScheme(scheme);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(handler);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(handler, filter);
        }
        // From here on, starting an activity that nothing resolves throws instead of being
        // recorded, so removing the store below forces the web fallback.
        shadowOf(app).checkActivities(true);

        AutoPlayActivity screen = Robolectric.buildActivity(AutoPlayActivity.class).setup().get();
        assertEquals("Play these", screen.messageView.getText().toString());
        // Images arrive through background downloads; the third drawable being set is taken as the
        // sign that all three are in place.
        AppState.await(() -> screen.image3View.getDrawable() != null);
        assertEquals(11, width(screen.image1View));
        assertEquals(12, width(screen.image2View));
        assertEquals(13, width(screen.image3View));

        screen.findViewById(R.id.bt_shop_1).performClick();
        assertEquals(OpenActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Opening an installed package also narrows pushPackages down to that one package.
        assertEquals("com.installed", AppConfig.pushPackages);
        screen.findViewById(R.id.bt_shop_2).performClick();
        assertEquals("market://details?id=com.market", shadowOf(screen).getNextStartedActivity().getDataString());
        // With no market handler left, the third button must fall back to the http store page.
        shadowOf(app.getPackageManager()).removeActivity(store);
        screen.findViewById(R.id.bt_shop_3).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.web",
                shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void autoPlayButtonsDoNothingWithoutThreePackages() {
        // Two packages, while each of the three buttons needs one.
        AppConfig.pushPackages = "com.one; com.two";
        AutoPlayActivity screen = Robolectric.buildActivity(AutoPlayActivity.class).setup().get();
        for (int button : new int[]{R.id.bt_shop_1, R.id.bt_shop_2, R.id.bt_shop_3}) {
            screen.findViewById(button).performClick();
        }
        // No button started anything: no app, no store and no web page.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
