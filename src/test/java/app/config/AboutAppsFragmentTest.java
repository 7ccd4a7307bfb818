/*
 * Drives the About screen inside MainActivity. It checks the version text, the privacy link that
 * opens a view intent, and the consent button. The button shows only when
 * AppConfig.nonPersonalizedAllowed is TRUE, and the choice made in its dialog is expected in
 * AppConfig.consentStatus.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.quanedor.jesus.AppState;
import com.quanedor.jesus.Activity.MainActivity;
import com.quanedor.wintersnow.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.push.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class AboutAppsFragmentTest {
    @Rule
    public final AppState state = new AppState();

    @After
    public void reset() {
        // ConsentInformation.status is static, so it goes back to UNKNOWN after each test and a
        // consent chosen here cannot leak into other tests.
        ConsentInformation.status = ConsentStatus.UNKNOWN;
    }

    /**
     * Builds the main activity and taps the About item in the navigation. It idles the main looper
     * so that the fragment change has run and its views can be found before the caller looks them
     * up.
     */
    private static MainActivity openAbout() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.nav_about).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsVersionOpensPrivacyAndStoresTheConsentChosen() {
        // The flag is set before the screen opens, so the screen is built with consent allowed.
        AppConfig.nonPersonalizedAllowed = Boolean.TRUE;
        MainActivity activity = openAbout();
        // The privacy link is clicked only after the URL is non-empty, because clicking earlier
        // would open an empty link.
        AppState.await(() -> !AppConfig.privacyPageUrl.isEmpty()); // with the remote config the main screen fetches

        assertEquals("Version:221.GG", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        activity.findViewById(R.id.tv_privacy).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The privacy text opens a plain view intent whose data is the privacy page URL sent by
        // the local config.
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("http://localhost:8080/privacy.html"), opened.getData());

        View consent = activity.findViewById(R.id.bt_consent);
        assertEquals(View.VISIBLE, consent.getVisibility());
        consent.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The consent form is the most recent dialog; item 1 of its list is expected to be the
        // non-personalized choice.
        AlertDialog form = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(form.isShowing());
        assertEquals("Non-personalized ads", form.getListView().getAdapter().getItem(1));
        // Picking item 1 should store NON_PERSONALIZED at once, with no further confirmation.
        shadowOf(form).clickOnItem(1);
        assertEquals(ConsentStatus.NON_PERSONALIZED, AppConfig.consentStatus);
    }

    @Test
    public void hidesTheConsentButtonWhenConsentIsNotRequired() {
        AppConfig.nonPersonalizedAllowed = Boolean.FALSE;
        // With FALSE the button is GONE rather than INVISIBLE, so it takes no space in the layout.
        assertEquals(View.GONE, openAbout().findViewById(R.id.bt_consent).getVisibility());
    }
}
