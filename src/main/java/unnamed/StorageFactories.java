/*
 * Supplies one PreferenceStore per fixed name, each returned as a Dependency. Every getter rejects
 * a null context through a Kotlin intrinsic check and then builds a new store with its own name.
 * No two getters share a name, and repeated calls return distinct objects rather than a cached
 * one.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class StorageFactories {

    public final Dependency getAchievementsStore(final Context context) {
        // Throws before any store is built when context is null.
        Intrinsics.checkNotNullParameter(context, "context");

        // A new instance per call; the name string is the only thing that sets this store apart
        // from those of the other getters.
        return new PreferenceStore(context, "achievements");
    }

    public final Dependency getAdsStore(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        return new PreferenceStore(context, "ads");
    }

    public final Dependency getApplicationStore(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        return new PreferenceStore(context, "application");
    }

    public final Dependency getControlShownStore(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        return new PreferenceStore(context, "control_shown");
    }

    public final Dependency getGoogleFitStore(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        return new PreferenceStore(context, "google_fit");
    }

    public final Dependency getNotificationStore(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        return new PreferenceStore(context, "notification");
    }

    public final Dependency getPurchasesStore(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        return new PreferenceStore(context, "purchases");
    }

    public final Dependency getSettingsStore(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        return new PreferenceStore(context, "settings");
    }

    public final Dependency getSkuStore(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        return new PreferenceStore(context, "sku");
    }

    public final Dependency getSpecOfferStore(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        return new PreferenceStore(context, "spec_offer");
    }

    public final Dependency getUserGuideStore(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // As with the others, nothing here is cached, so callers wanting a single instance must
        // keep the result.
        return new PreferenceStore(context, "user_guide");
    }
}
