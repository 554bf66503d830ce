package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue (firebase-config, not served
 * here): one value, read as the type the caller wants.
 */
public interface FirebaseRemoteConfigValue {
    /**
     * Three readers only; the SDK's also has asDouble, asByteArray and getSource.
     */
    boolean asBoolean();

    long asLong();

    String asString();
}
