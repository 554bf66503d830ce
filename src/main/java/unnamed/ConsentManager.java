/*
 * Tracks ad consent. It keeps the status and a consent-provided flag in the private "gdpr"
 * preferences, mirrors the status into the consent SDK, and decides whether the consent form is
 * needed. requestConsentUpdate asks the SDK for the current status and saves it on the background
 * executor. showConsentFormIfNeeded settles consent without a form where it can, and otherwise
 * posts loadConsentForm to the main thread. ConsentFormHandler then shows the form and records the
 * answer through the static accessors.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;
import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.Activity.MainTabActivity;
import com.velbetra.drinkwater._logic.App;

import java.net.MalformedURLException;
import java.net.URL;

public class ConsentManager implements Component {
    public final SharedPreferences preferences;
    public ConsentForm consentForm;
    public final ConsentInformation consentInformation;
    /**
     * Publisher ids for requestConsentInfoUpdate, read from the publisher_id string resource when
     * the manager is created.
     */
    public final String[] publisherIds = {App.getAppContext().getString(R.string.publisher_id)};

    public ConsentManager() {
        preferences = App.getAppContext().getSharedPreferences("gdpr", Context.MODE_PRIVATE);
        consentInformation = ConsentInformation.getInstance(App.getAppContext());
    }

    private void loadConsentForm(MainTabActivity activity) {
        // Stays null if the URL cannot be parsed, and the builder then receives null.
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("https://privacy-policy.example/");
        } catch (MalformedURLException ignored) {
        }

        // The form offers both personalized and non-personalized ads; its events go to a new
        // ConsentFormHandler bound to this manager and activity.
        consentForm = new ConsentForm.Builder(activity, privacyUrl)
                .withListener(new ConsentFormHandler(this, activity))
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();
        consentForm.load();
    }

    public void requestConsentUpdate() {
        // In test environments the device is registered by the upper-cased MD5 of its ANDROID_ID.
        // The geography is also forced to the EEA, so the consent flow runs as it would for a
        // European user.
        if (ServiceLocator.instance.get(PremiumFeatureFlags.class).getFlags().isTestEnvironment()) {
            String deviceId = Settings.Secure.getString(App.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            String deviceIdMd5 = AdsManager.md5(deviceId).toUpperCase();
            consentInformation.addTestDevice(deviceIdMd5);
            consentInformation.setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);
        }

        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // The status is saved through the background executor rather than on the
                // callback's thread.
                App.getBackgroundExecutor().execute(() -> applyStatus(consentStatus));
            }

            private void applyStatus(ConsentStatus consentStatus) {
                ConsentManager.applyConsentStatus(ConsentManager.this, consentStatus);
            }

            @Override
            public void onFailedToUpdateConsentInfo(String s) {
            }
        });
    }

    public boolean canShowPersonalizedAds() {
        // Personalized ads are refused only when the stored status is NON_PERSONALIZED and the
        // request location is in the EEA or unknown.
        return getConsentStatus() != ConsentStatus.NON_PERSONALIZED || !consentInformation.isRequestLocationInEeaOrUnknown();
    }

    public boolean showConsentFormIfNeeded(MainTabActivity activity) {
        // Returns true only when the form load was posted. Once consent is provided, or the app is
        // ad-free, it returns false straight away.
        if (!isConsentProvided() && !AppStateUtils.isAdFree()) {
            // A status already stored counts as consent.
            if (getConsentStatus() != ConsentStatus.UNKNOWN) {
                setConsentProvided(true);
                return false;
            }

            // Example: the stored status is UNKNOWN and the location is known to be outside the
            // EEA. Consent is marked provided, PERSONALIZED is stored in the SDK and in
            // preferences, and the method returns false.
            if (!consentInformation.isRequestLocationInEeaOrUnknown()) {
                setConsentProvided(true);
                consentInformation.setConsentStatus(ConsentStatus.PERSONALIZED);
                saveConsentStatus(ConsentStatus.PERSONALIZED);
                return false;
            }

            if (getConsentStatus() == ConsentStatus.UNKNOWN) {
                // The form is built and loaded on the main thread; ConsentFormHandler shows it
                // once it has loaded.
                App.getMainHandler().post(() -> loadConsentForm(activity));
                return true;
            }

        }

        return false;
    }

    public final void saveConsentStatus(ConsentStatus consentStatus) {
        if (getConsentStatus() != consentStatus) {
            // Writes only on change, storing the enum ordinal, and marks consent provided for any
            // status except UNKNOWN. Saving the same status again writes nothing and leaves
            // consent_provided as it was.
            preferences.edit().putInt("consent_status", consentStatus.ordinal()).apply();
            setConsentProvided(consentStatus != ConsentStatus.UNKNOWN);
        }
    }

    public static void applyConsentStatus(ConsentManager manager, ConsentStatus consentStatus) {
        manager.saveConsentStatus(consentStatus);
    }

    public static ConsentForm getConsentForm(ConsentManager manager) {
        return manager.consentForm;
    }

    public static ConsentInformation getConsentInformation(ConsentManager manager) {
        return manager.consentInformation;
    }

    public static void updateConsentProvided(ConsentManager manager, boolean value) {
        manager.setConsentProvided(value);
    }

    public final ConsentStatus getConsentStatus() {
        // Maps the stored ordinal back through values(); with nothing stored, it returns UNKNOWN.
        return ConsentStatus.values()[preferences.getInt("consent_status", ConsentStatus.UNKNOWN.ordinal())];
    }

    public final boolean isConsentProvided() {
        return preferences.getBoolean("consent_provided", false);
    }

    public final void setConsentProvided(boolean value) {
        preferences.edit().putBoolean("consent_provided", value).apply();
    }


    /** The consent state: this manager. */
    public ConsentManager getState() {
        return this;
    }

    /** Asks the consent SDK for the current status, which is then stored. */
    public void refresh() {
        requestConsentUpdate();
    }

    /** The user's answer: agreeing allows personalized ads, refusing allows non-personalized only. */
    public void setConsent(boolean agreed) {
        // Example: setConsent(false) stores NON_PERSONALIZED in the SDK and preferences. It marks
        // consent provided even when that status was already stored.
        ConsentStatus status = agreed ? ConsentStatus.PERSONALIZED : ConsentStatus.NON_PERSONALIZED;
        consentInformation.setConsentStatus(status);
        saveConsentStatus(status);
        setConsentProvided(true);
    }
}
