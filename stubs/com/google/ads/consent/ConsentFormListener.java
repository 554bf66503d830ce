package com.google.ads.consent;

/**
 * Stand-in for the Consent SDK's ConsentFormListener (com.google.ads.consent, not served here):
 * told when the form has loaded, opened and closed, or failed.
 */
public abstract class ConsentFormListener {
    public void onConsentFormLoaded() {
    }

    public void onConsentFormOpened() {
    }

    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }

    public void onConsentFormError(String reason) {
    }
}
