/*
 * Checks the getColor picker screen. The type extra chooses which AppConfig colour it starts from,
 * and OK writes the picked colour back to that field. No type, Cancel, or OK without a change
 * leave every field as it was. setUp gives each field its own colour, so the start colour shows
 * which field was read. Colours are picked by drags on colorPicker at dp offsets from its edges.
 */
package com.quanedor.jesus.Activity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import com.quanedor.jesus.AppState;
import com.quanedor.wintersnow.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.Screens;
import app.push.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class GetColorTest {
    private static final int CYAN = 0xFF00FFFF;

    @Rule
    public final AppState state = new AppState();

    @Before
    public void setUp() {
        // Opaque colours whose low byte matches the type that owns them, for example 0xFF00000C
        // for type 12.
        AppConfig.particleColor1 = 0xFF000002;
        AppConfig.particleColor2 = 0xFF000003;
        AppConfig.particleColor3 = 0xFF000004;
        AppConfig.particleColor4 = 0xFF000005;
        AppConfig.touchColorArgb = 0xFF000006;
        AppConfig.type12Color = 0xFF00000C;
    }

    private static getColor open(Integer type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), getColor.class);
        if (type != null) intent.putExtra("type", type);
        return Robolectric.buildActivity(getColor.class, intent).setup().get();
    }

    /** Picks cyan: the middle of the hue bar, then the square's full saturation and value corner. */
    private static void pickCyan(getColor picker) {
        View view = picker.colorPicker;
        float d = view.getResources().getDisplayMetrics().density;
        // A drag that starts and ends on the same point, 19 dp in from the right edge at half
        // height; at density 2 that is 38 px from the edge.
        Screens.drag(view, view.getWidth() - 19 * d, view.getHeight() / 2f, view.getWidth() - 19 * d, view.getHeight() / 2f);
        Screens.drag(view, view.getWidth() - 40 * d, 0, view.getWidth() - 40 * d, 0);
    }

    private static int[] colours() {
        return new int[]{AppConfig.particleColor1, AppConfig.particleColor2, AppConfig.particleColor3,
                AppConfig.particleColor4, AppConfig.touchColorArgb, AppConfig.type12Color};
    }

    @Test
    public void typeChoosesStartColourAndTheColourOkWrites() {
        // Types in the same order as colours(), so types[i] owns expected[i].
        int[] types = {2, 3, 4, 5, 6, 12};
        for (int i = 0; i < types.length; i++) {
            // Read afresh on each pass, because earlier passes have already turned their own field
            // cyan.
            int[] expected = colours();
            getColor picker = open(types[i]);
            assertEquals(expected[i], picker.oldColorPanel.getColor());
            pickCyan(picker);
            picker.findViewById(R.id.okButton).performClick();
            assertTrue(picker.isFinishing());
            expected[i] = CYAN;
            assertArrayEquals("type " + types[i], expected, colours());
        }
    }

    @Test
    public void unsetStoredColourNoTypeAndCancelStartBlackOrSaveNothing() {
        AppConfig.type12Color = 0;
        // A stored 0 shows as opaque black, not as transparent.
        assertEquals(0xFF000000, open(12).oldColorPanel.getColor());
        int[] before = colours();
        getColor picker = open(null);
        assertEquals(0xFF000000, picker.oldColorPanel.getColor());
        pickCyan(picker);
        picker.findViewById(R.id.okButton).performClick();
        assertTrue(picker.isFinishing());
        picker = open(3);
        pickCyan(picker);
        picker.findViewById(R.id.cancelButton).performClick();
        assertTrue(picker.isFinishing());
        open(6).findViewById(R.id.okButton).performClick(); // OK on the start colour keeps it
        // The OK without a type, the Cancel and the unchanged OK all left the six fields as they
        // were.
        assertArrayEquals(before, colours());
    }
}
