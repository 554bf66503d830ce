package unnamed;

import android.content.Context;

import java.util.Locale;

/**
 * The language the app shows: the one chosen in the settings, else the system's.
 */
public final class LocaleUtils {
    /**
     * When nothing is stored, this returns the system language current at the time of the call, so
     * the result can change with the device setting.
     */
    public static String getLanguage(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getString("language", Locale.getDefault().getLanguage());
    }

    /** Stores the chosen language under the key getLanguage reads; the next start shows it. */
    public static void setLanguage(Context context, String language) {
        // apply() writes to disk in the background, but a getLanguage call right after already
        // reads the new value.
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("language", language).apply();
    }
}
