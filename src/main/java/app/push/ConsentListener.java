/*
 * Handles events from the form built by AppConfig.showConsentForm: it shows AppConfig.consentForm
 * once the form loads, and on a close without an ad-free choice it records the status and notifies
 * AppConfig.consentHandler. Errors and opening are only logged.
 */
package app.push;

import android.util.Log;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

public final class ConsentListener extends ConsentFormListener {
   @Override
   public final void onConsentFormClosed(ConsentStatus status, Boolean userPrefersAdFree) {
      // When the user chose ad-free, neither the status nor the callback changes.
      if (!userPrefersAdFree) {
         AppConfig.consentStatus = status;
         AppConfig.consentHandler.onConsentResult();
         Log.d("app debug", "Consent from is close with status " + status.toString());
      }
   }

   @Override
   public final void onConsentFormError(String reason) {
      Log.d("app debug", reason);
   }

   @Override
   public final void onConsentFormLoaded() {
      Log.d("app debug", "Consent form is loaded ");
      ConsentForm form = AppConfig.consentForm;
      try {
         form.show();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public final void onConsentFormOpened() {
      Log.d("app debug", "Consent form is opened");
   }
}
