package callbacks;

/** Told once the consent information has been updated (AppConfig.consentStatus and the EEA flag). */
public interface ConsentCallback {
    /**
     * Called after both consent fields in AppConfig have been written.
     */
    void onConsentUpdated();
}
