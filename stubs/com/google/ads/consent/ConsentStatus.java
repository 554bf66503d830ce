package com.google.ads.consent;

/**
 * Stand-in for the Google Mobile Ads Consent SDK's ConsentStatus (com.google.ads.consent, not
 * served here), in the SDK's order: the app stores the ordinal.
 */
public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
