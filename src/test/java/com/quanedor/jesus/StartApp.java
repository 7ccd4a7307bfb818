/*
 * Launches the app the way the launcher would: it looks up the manifest's launcher intent, then
 * lets the splash timer run. Each activity the current one starts by itself is then built and
 * shown in turn, until a screen starts nothing more. The last screen's class name and visible
 * texts are printed to standard output. Its view tree is then drawn at 480x800 and saved as a PNG.
 */
package com.quanedor.jesus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app the way the launcher does (README: `mvn test -Dtest=StartApp`): the manifest's
 * launcher intent, the splash timer, then prints the screen the user lands on and saves its PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The lookup uses the application id, which is a different name from the Java package
        // these classes live in.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.quanedor.wintersnow");
        // The class comes from the intent's component and is launched with that same intent, so
        // the action and categories match a real launch.
        Activity shown = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        // Five seconds covers the splash delay, which SplashTest pins near four seconds, before
        // the next started screen is read.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Follows the screens that open by themselves (the main screen, then maybe the data download).
        for (Intent next; (next = Shadows.shadowOf(shown).getNextStartedActivity()) != null; ) {
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            // Each new screen gets one second of looper time, and its background tasks are
            // drained, so anything it loads or starts is in place before the next check.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            AppState.awaitTasks();
        }
        View root = shown.getWindow().getDecorView();
        System.out.println("Showing: " + shown.getClass().getName());
        printTexts(root);
        // The decor view is measured and laid out at exactly the bitmap's 480x800, so the drawing
        // fills the image.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, so it resolves against the working directory; from the project root
        // that is Maven's target folder.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth first and prints the text of each non-empty TextView. A view that is
     * not VISIBLE is skipped together with all its children. Subclasses of TextView, such as
     * buttons, are printed too.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
