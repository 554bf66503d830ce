package unnamed;

import android.content.Context;

import java.util.Locale;

/**
 * The language the app shows: the one chosen in the settings, else the system's.
 */
public final class LocaleUtils {
    public static String getLanguage(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getString("language", Locale.getDefault().getLanguage());
    }
}
