package unnamed;

import android.app.Activity;
import android.content.Context;

import com.velbetra.drinkwater.R;

/**
 * Maps the stored notification frequency to entries of the paired frequency title and value string
 * arrays.
 */
public class FrequencyPreferences {

    /**
     * Returns the index of the stored frequency in the values array; titles and values must stay
     * the same length and order, or the returned index points at the wrong title.
     */
    public static int findFrequencyIndex(Context context) {
        String[] values = context.getResources().getStringArray(R.array.pref_notification_frequency_values);
        String current = String.valueOf(AppGraph.instance.settings().getFrequency(ServiceLocator.instance.get(DrinkSource.class).getSource().getCount()));
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(current)) return i;
        }
        // Falls back to the last entry when the current frequency is not listed
        return values.length - 1;
    }

    public static String getFrequencyTitle(Context context) {
        String[] titles = context.getResources().getStringArray(R.array.pref_notification_frequency_titles);
        return titles[findFrequencyIndex(context)];
    }

    /**
     * Parses the chosen entry as an int, so every values entry must be numeric or parseInt throws
     * before anything is saved. The callback runs only after the setting is stored and
     * logged.
     */
    public static void applyFrequency(String[] values, Callback callback, int which) {
        int frequency = Integer.parseInt(values[which]);
        AppGraph.instance.settings().setFrequency(frequency);
        ServiceLocator.instance.get(ProviderHolder.class).getProvider().logFrequency(frequency);
        callback.onDone();
    }

    public static void showFrequencyPicker(Activity activity, Callback callback) {
        String[] titles = activity.getResources().getStringArray(R.array.pref_notification_frequency_titles);
        String[] values = activity.getResources().getStringArray(R.array.pref_notification_frequency_values);
        int selected = findFrequencyIndex(activity);
        // The picker opens with the current entry preselected, which is the last entry when the
        // stored value is not listed.
        ChoiceDialogs.INSTANCE.showSingleChoice(activity, R.string.pref_notification_time_title, selected, titles, which -> applyFrequency(values, callback, which));
    }

    public interface Callback {
        void onDone();
    }
}
