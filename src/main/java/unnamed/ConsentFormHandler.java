/*
 * Reacts to consent form events for a ConsentManager, showing the form as soon as it has loaded.
 * When the form closes, the chosen status is stored in both the consent SDK and the manager's
 * preferences. Closing and errors both mark consent as provided and ask the activity to refresh
 * its ad state, so showConsentFormIfNeeded does not try the form again.
 */
package unnamed;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;
import com.velbetra.drinkwater._logic.Activity.MainTabActivity;

public class ConsentFormHandler extends ConsentFormListener {
    private final ConsentManager manager;
    private final MainTabActivity activity;

    public ConsentFormHandler(ConsentManager manager, MainTabActivity activity) {
        super();
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onConsentFormLoaded() {
        ConsentManager.getConsentForm(manager).show();
    }

    @Override
    public void onConsentFormOpened() {
    }

    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
        ConsentManager.getConsentInformation(manager).setConsentStatus(consentStatus);
        ConsentManager.applyConsentStatus(manager, consentStatus);
        ConsentManager.updateConsentProvided(manager, true);
        activity.refreshAdsState();
    }

    @Override
    public void onConsentFormError(String s) {
        // An error falls back to personalized ads only when the request location is known to be
        // outside the EEA; otherwise the stored status stays as it was.
        if (!ConsentManager.getConsentInformation(manager).isRequestLocationInEeaOrUnknown()) {
            ConsentManager.getConsentInformation(manager).setConsentStatus(ConsentStatus.PERSONALIZED);
            ConsentManager.applyConsentStatus(manager, ConsentStatus.PERSONALIZED);
        }
        ConsentManager.updateConsentProvided(manager, true);
        activity.refreshAdsState();
    }
}
