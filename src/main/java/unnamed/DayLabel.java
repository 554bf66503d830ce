package unnamed;

import java.text.DateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

/**
 * The date of a logged day as the main screen shows it.
 */
public final class DayLabel {
    public final int day;

    public DayLabel(int day) {
        this.day = day;
    }

    public final String getDateLabel() {
        // Start of the day in the device zone, shown in the medium style of the default locale.
        Date date = Date.from(LocalDate.ofEpochDay(day).atStartOfDay(ZoneId.systemDefault()).toInstant());
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
    }
}
