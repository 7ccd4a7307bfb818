package consent;

/** Told when the consent form has closed with a new status (AppConfig.consentStatus). */
public interface ConsentCallback {
    void onConsentChanged();

    default void onConsentResult() {
        // Forwards unchanged, so implementers only need onConsentChanged.
        onConsentChanged();
    }
}
