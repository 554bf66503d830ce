package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Turns a 24-hour "H:mm" time into the 12-hour form ("9:05 PM"); text that is no time stays as
 * it is.
 */
public final class TimeFormatUtils {
    private TimeFormatUtils() {
    }

    public static String to12HourFormat(String time) {
        try {
            // The input is always read as 24-hour time with US digits, and the output follows the
            // device locale. Null or unparsable text comes back as given.
            return new SimpleDateFormat("h:mm a", Locale.getDefault())
                    .format(new SimpleDateFormat("H:mm", Locale.US).parse(time));
        } catch (ParseException | NullPointerException e) {
            return time;
        }
    }
}
