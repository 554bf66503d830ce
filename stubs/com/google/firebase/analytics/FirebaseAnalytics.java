package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Firebase Analytics' FirebaseAnalytics (com.google.firebase:firebase-analytics, not
 * served here). Nothing is sent anywhere: while collection is on, each event and user property is
 * written to the log under the tag "Analytics".
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /**
     * Back on after each restart; the SDK keeps this setting across launches.
     */
    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void logEvent(String name, Bundle params) {
        if (collectionEnabled) {
            Log.d("Analytics", "event " + name + (params == null ? "" : " " + params));
        }
    }

    public void setUserProperty(String name, String value) {
        if (collectionEnabled) {
            Log.d("Analytics", "user property " + name + "=" + value);
        }
    }
}
