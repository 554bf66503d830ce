package com.google.ads.consent;

/**
 * Stand-in for the Consent SDK's DebugGeography (com.google.ads.consent, not served here): where
 * a test device pretends to be.
 */
public enum DebugGeography {
    DEBUG_GEOGRAPHY_DISABLED,
    DEBUG_GEOGRAPHY_EEA,
    DEBUG_GEOGRAPHY_NOT_EEA
}
