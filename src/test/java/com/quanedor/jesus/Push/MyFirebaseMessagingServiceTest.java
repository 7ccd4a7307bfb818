/*
 * Tests how the push service turns a message into exactly one notification. A delivered "news"
 * Intent should post the plain layout with the next picture from files/data. A "Play" bundle
 * should post three promo images, fetched from a local HTTP server, each with a store button. An
 * "auto_download" message should post nothing. awaitNotification() waits on the main looper and
 * checks the posted channel exists. reset() stops the server and deletes the p2 file, and the
 * AppState rule restores the AppConfig fields the service writes.
 */
package com.quanedor.jesus.Push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;

import app.push.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    @Rule
    public final AppState state = new AppState();
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);
    /**
     * The p2 file in the app's files/data folder; the first test writes a 40-pixel-wide picture
     * there.
     */
    private final File picture = new File("/data/data/com.quanedor.wintersnow/files/data/p2");
    /**
     * Only the Play test sets this, so it stays null elsewhere, which reset() checks.
     */
    private HttpServer server;

    @After
    public void reset() {
        if (server != null) server.stop(0);
        picture.delete();
    }

    /**
     * Encodes a blank bitmap of the given size as PNG bytes. The tests tell which picture was
     * shown only by its width.
     */
    public static byte[] png(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private Notification awaitNotification() {
        // Waits until a notification has been posted, then requires exactly one, so a second post
        // fails the test.
        AppState.await(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        // The channel named by the notification must have been registered with the manager.
        assertNotNull(manager.getNotificationChannel(posted.getChannelId()));
        return posted;
    }

    @Test
    public void deliveredMessagePostsThePlainNotificationWithTheNextPromoPicture() throws Exception {
        // The test writes its own picture as p2 so the one shown can be recognised by its 40-pixel
        // width.
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(png(40, 20));
        }
        // Builds the raw Intent the messaging library delivers, so the extras go through the
        // service's own message parsing.
        Intent delivered = new Intent(FirebaseMessagingService.ACTION_MESSAGE)
                .putExtra("msg", "New pictures").putExtra("push_type", "news")
                .putExtra("notification_type", "type_activity").putExtra("from", "/topics/janedoe");
        // startCommand(0, 1) passes flags 0 and start id 1 to onStartCommand, which is where the
        // Intent is handed over.
        Robolectric.buildService(MyFirebaseMessagingService.class, delivered).create().startCommand(0, 1);

        Notification posted = awaitNotification();
        assertEquals("New pictures", AppConfig.pushMessage);
        // Posting must not open anything; only the tap on the picture should.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Inflates the RemoteViews into a throwaway parent, so its views can be inspected and
        // clicked.
        View shown = posted.contentView.apply(app, new FrameLayout(app));
        ImageView promo = shown.findViewById(R.id.img_promo);
        // A width of 40 shows the image is the p2 file written above.
        assertEquals(40, ((BitmapDrawable) promo.getDrawable()).getBitmap().getWidth());
        // The click fires the image's pending intent, which is expected to open MainActivity.
        promo.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void playMessageFromTheBundlePostsTheThreeAppPromo() throws Exception {
        byte[] image = png(30, 30);
        // Port 0 lets the system choose a free port, and every path answers with the same 30x30
        // PNG.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            ex.sendResponseHeaders(200, image.length);
            ex.getResponseBody().write(image);
            ex.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        Bundle bundle = new Bundle();
        bundle.putString("msg", "Try these");
        // A bracketed list of quoted URLs joined by semicolons. The promoUrl check below expects
        // the brackets and quotes to be stripped and the semicolons kept.
        bundle.putString("image", "[\"" + base + "/1.png\";\"" + base + "/2.png\";\"" + base + "/3.png\"]");
        // Names are separated by "; " with a space. The store links below expect each name trimmed
        // and kept in order.
        bundle.putString("push_pkg", "com.p0; com.p1; com.p2");
        bundle.putString("push_type", "Play");
        // These transport keys go into the bundle, and the keySet check below expects getData() to
        // leave them out, keeping only the four app keys.
        for (String left : new String[]{"google.sent_time", "gcm.n.e", "from", "message_type", "collapse_key"}) {
            bundle.putString(left, "x");
        }
        RemoteMessage message = new RemoteMessage(bundle);
        // Calls onMessageReceived directly, skipping the Intent parsing the first test goes
        // through.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message);

        // The data keys must be exactly these four; the check uses Set equality, so order does not
        // matter.
        assertEquals(java.util.Set.of("msg", "image", "push_pkg", "push_type"), message.getData().keySet());
        assertEquals(base + "/1.png;" + base + "/2.png;" + base + "/3.png", AppConfig.promoUrl);
        RemoteViews posted = awaitNotification().contentView;
        int[] images = {R.id.img_1, R.id.img_2, R.id.img_3};
        // The images arrive in the background, so the same RemoteViews is applied again on each
        // pass until all three slots have a drawable; a single early inflation could show empty
        // slots.
        AppState.await(() -> allShown(posted.apply(app, new FrameLayout(app)), images));
        View shown = posted.apply(app, new FrameLayout(app));
        int[] buttons = {R.id.bt_shop_1, R.id.bt_shop_2, R.id.bt_shop_3};
        // Button i is expected to open the store page for package com.p{i}, so the images and
        // buttons must keep the order the packages were given in.
        for (int i = 0; i < 3; i++) {
            assertEquals(30, ((BitmapDrawable) ((ImageView) shown.findViewById(images[i])).getDrawable()).getBitmap().getWidth());
            shown.findViewById(buttons[i]).performClick();
            // no store app here: the store's web page
            assertEquals("http://play.google.com/store/apps/details?id=com.p" + i, shadowOf(app).getNextStartedActivity().getDataString());
        }
    }

    /**
     * Returns true only when every listed ImageView has a drawable; for an empty array it returns
     * true.
     */
    private static boolean allShown(View shown, int[] images) {
        for (int id : images) {
            if (((ImageView) shown.findViewById(id)).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void autoDownloadPostsNothing() {
        Bundle bundle = new Bundle();
        bundle.putString("push_type", "auto_download");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(bundle));
        // Idling runs whatever the service posted to the main looper, so the empty checks cannot
        // pass merely because work was still queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
