/*
 * Stores on/off flags for in-app help hints in the private preferences file "user_help". Each hint
 * counts as enabled until its disable method writes false. apply() saves to disk in the
 * background, but later reads in the same process see the change at once.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.velbetra.drinkwater._logic.App;

public class HelpPreferences {

    public final SharedPreferences preferences;

    /**
     * Needs App.getAppContext() to be ready, so construct only after the application context
     * exists.
     */
    public HelpPreferences() {
        Context context = App.getAppContext();
        preferences = context.getSharedPreferences("user_help", Context.MODE_PRIVATE);
    }

    public boolean isClickToCapacityHelpEnabled() {
        return preferences.getBoolean("help_click_to_capacity", true);
    }

    public boolean isLongClickToCapacityHelpEnabled() {
        return preferences.getBoolean("help_long_click_to_capacity", true);
    }

    public void disableClickToCapacityHelp() {
        preferences.edit().putBoolean("help_click_to_capacity", false).apply();
    }

    public void disableLongClickToCapacityHelp() {
        preferences.edit().putBoolean("help_long_click_to_capacity", false).apply();
    }

    public void disableSwapToDrinksHelp() {
        preferences.edit().putBoolean("help_swap_to_drinks", false).apply();
    }
}
