// Compile-only stand-in for a Play Services ads internal.
package util;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.hu;

import java.util.Set;

import org.json.JSONObject;

public class AdSharedPreferenceManagerImpl {
    public final Object lock = new Object();
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;
    public boolean useHttps, contentUrlOptedOut, gadIdless, contentVerticalOptedOut, linkedDevice;
    public String contentUrlHashes, contentVerticalHashes, displayCutout, inspectorInfo, linkedAdUnit,
            inspectorUiStorage, tcString;
    public int versionCode, requestInSessionCount, appMeasurementNpa, sdAppMeasureNpa, hasConsentForCookies;
    public long appLastBackgroundTimeMs, firstAdRequestTimeMs, sdAppMeasureNpaTimestamp;
    public hu appSettings;
    public Set<String> neverPoolSlots;
    public JSONObject nativeAdvancedSettings;

    public void onPreferencesLoaded() {
    }
}
