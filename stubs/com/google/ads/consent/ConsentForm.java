package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

/**
 * Stand-in for the Consent SDK's ConsentForm (com.google.ads.consent, not served here). It loads
 * with no network and has no page to show: the listener hears, in the SDK's order and on the main
 * looper, loaded; then on show, opened and closed with the status already held (no choice made)
 * and no ad-free wish.
 */
public final class ConsentForm {
    private final Context context;
    private final ConsentFormListener listener;

    private ConsentForm(Builder builder) {
        this.context = builder.context;
        this.listener = builder.listener;
    }

    public void load() {
        post(() -> listener.onConsentFormLoaded());
    }

    public void show() {
        post(() -> {
            listener.onConsentFormOpened();
            listener.onConsentFormClosed(ConsentInformation.getInstance(context).getConsentStatus(), false);
        });
    }

    private void post(Runnable action) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }

    public static final class Builder {
        private final Context context;
        private ConsentFormListener listener;

        public Builder(Context context, URL privacyPolicy) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Neither option is recorded here; in the SDK each adds that choice to the form.
         */
        public Builder withPersonalizedAdsOption() {
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
