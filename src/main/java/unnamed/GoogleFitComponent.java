package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * The Google Fit link of the Settings tab, found through the ServiceLocator. Its manager opens the
 * Fit app's store page to install it and keeps the user's sync choice in the "settings" file.
 */
public final class GoogleFitComponent implements Component {
    public static final String FIT_PACKAGE = "com.google.android.apps.fitness";

    private final Manager manager;

    public GoogleFitComponent(Context context) {
        // The application context keeps the manager from holding on to an activity.
        this.manager = new Manager(context.getApplicationContext());
    }

    public Manager getManager() {
        return manager;
    }

    public static final class Manager {
        private final SharedPreferences prefs;

        Manager(Context context) {
            this.prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        }

        public void install(Activity activity) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + FIT_PACKAGE));
            // If no store app handles the market scheme, the store's web page opens instead.
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + FIT_PACKAGE));
            }
            activity.startActivity(intent);
        }

        public void enableSync(Activity activity) {
            // The activity is not used. apply writes the choice in the background.
            prefs.edit().putBoolean("google_fit_sync", true).apply();
        }

        public void disableSync() {
            prefs.edit().putBoolean("google_fit_sync", false).apply();
        }

        public boolean isSyncEnabled() {
            // This is false until the user first turns sync on.
            return prefs.getBoolean("google_fit_sync", false);
        }
    }
}
