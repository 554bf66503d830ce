/*
 * A preference that shows a start and end time as "start - end", using the device's 12-hour or
 * 24-hour setting. Both time keys come from the layout attributes. When the parent class binds its
 * two tabs, each tab gets its key and loads its stored time. Each tab also gets a validator that
 * keeps the start no later than the end.
 */
package com.velbetra.drinkwater.Preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.format.DateFormat;
import android.util.AttributeSet;

import unnamed.AppSettings;
import unnamed.PreferenceResources;
import unnamed.SpinnerClockRange;
import unnamed.TimeFormatter;
import unnamed.TimeValidator;

public class DayPeriodSpinnerClock extends SpinnerClockRange {
    private String startKey;
    private String endKey;

    public DayPeriodSpinnerClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public DayPeriodSpinnerClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public DayPeriodSpinnerClock(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {

        // Attribute index 0 holds the start key and index 1 holds the end key; the summary below
        // reads settings with these keys, so both must be set in the layout.
        TypedArray a = context.obtainStyledAttributes(attrs, PreferenceResources.styleable.DayPeriodSpinnerClock);
        startKey = a.getString(0);
        endKey = a.getString(1);

        setSummary(formatTime(startKey) + " - " + formatTime(endKey));

        a.recycle();

    }

    /**
     * Closing any open picker also makes each tab rewrite its own summary from its current hour
     * and minute, before the combined summary is rebuilt.
     */
    public final void refreshSummary() {
        if (startTab != null)
            startTab.dismissDialog();
        if (endTab != null)
            endTab.dismissDialog();

        setSummary(formatTime(startKey) + " - " + formatTime(endKey));
    }

    @Override
    protected final void bindTabs(SpinnerClockTab startTab, SpinnerClockTab endTab) {
        super.bindTabs(startTab, endTab);

        // Keys are set before loadTime because loadTime reads getKey to find the stored time.
        startTab.setKey(startKey);
        endTab.setKey(endKey);

        startTab.loadTime();
        endTab.loadTime();

        // The start time must not be later than the end time
        startTab.validator = new TimeValidator() {
            @Override
            public final boolean isValid(int hour, int minute) {
                // Example with the end at 18:30: picking 18:45 gives the same hour and 45 <= 30 is
                // false, so it is rejected; picking 17:59 passes because 18 > 17; an equal time
                // such as 18:30 passes.
                return endTab.hour == hour ? minute <= endTab.minute : endTab.hour > hour;

            }
        };

        // The end time must not be earlier than the start time
        endTab.validator = new TimeValidator() {
            @Override
            public final boolean isValid(int hour, int minute) {
                // Example with the start at 07:15: picking 07:10 fails because 10 >= 15 is false;
                // picking 08:00 passes because 7 < 8.
                return startTab.hour == hour ? minute >= startTab.minute : startTab.hour < hour;

            }
        };
    }

    /**
     * resumeRefresh is an inherited flag; reload runs only when that flag is set.
     */
    public final void onResumeRefresh() {
        if (resumeRefresh)
            reload();
    }

    private String formatTime(String key) {
        String time = AppSettings.getInstance().getTime(key);
        // The stored text is shown as is on 24-hour devices; otherwise it is converted by
        // TimeFormatter.to12Hour.
        return !DateFormat.is24HourFormat(getContext()) ? TimeFormatter.to12Hour(time) : time;
    }

}
