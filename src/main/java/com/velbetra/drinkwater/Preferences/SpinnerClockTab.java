/*
 * A preference row that holds one hour and minute, stored under its key as "HH:mm". loadTime
 * parses the stored text into the fields. A tap opens a TimePickerDialog. A pick that passes the
 * validator updates the fields, the listener, the summary and the settings, reschedules the alarm
 * and then saves. When showPrefix is set, the title and summary are indented with two tabs.
 */
package com.velbetra.drinkwater.Preferences;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Build;
import android.preference.PreferenceGroup;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.velbetra.drinkwater.Receiver.AlarmReceiver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import unnamed.AppSettings;
import unnamed.PreferenceResources;
import unnamed.TimeChangeListener;
import unnamed.TimeFormatter;
import unnamed.TimeValidator;

public class SpinnerClockTab extends PreferenceGroup {
    /**
     * Holds 0 to 23, taken from HOUR_OF_DAY, so it stays in 24-hour form even when the display is
     * 12-hour.
     */
    public int hour;
    public int minute;
    public TimeChangeListener listener;
    /**
     * Package-private so DayPeriodSpinnerClock can swap in its range check after binding.
     */
    TimeValidator validator;
    private boolean showPrefix;
    private String indent = "\t\t";
    /**
     * Holds the open picker, or null when none is showing; it is cleared on dismiss and after a
     * valid pick.
     */
    private TimePickerDialog timeDialog;


    public SpinnerClockTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);

    }

    public SpinnerClockTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);

    }

    public SpinnerClockTab(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);

    }

    /**
     * The key must already be set. Example: a stored "07:05" gives hour 7 and minute 5, and the
     * summary "07:05" on a 24-hour device.
     */
    public final void loadTime() {
        Calendar calendar = parseTime(getKey());
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        setSummary(formatTime(String.format("%02d:%02d", hour, minute)));
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Acts as the default check until a parent replaces it.
        validator = TimeValidator.createDefault();
        this.setOrderingAsAdded(true);

        TypedArray a = context.obtainStyledAttributes(attrs, PreferenceResources.styleable.SpinnerClockTab);
        // Attribute index 1 is the prefix flag, which defaults to false, and index 0 is the title.
        showPrefix = a.getBoolean(1, false);
        setTitle(a.getString(0));

        a.recycle();
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        View view = super.onCreateView(parent);
        TextView title = (TextView) view.findViewById(android.R.id.title);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            title.setTextAppearance(android.R.style.TextAppearance);

        else
            title.setTextAppearance(getContext(), android.R.style.TextAppearance);

        // Any existing indent is stripped before one is added, so views created again do not stack
        // tabs on the title.
        setTitle(showPrefix ? indent + getTitle().toString().replace(indent, "") : getTitle());

        return view;
    }

    /**
     * Rewrites the summary from the fields, so a time still open in the picker and not confirmed
     * is not shown.
     */
    public final void dismissDialog() {
        if (timeDialog != null && timeDialog.isShowing())
            timeDialog.dismiss();

        setSummary(formatTime(String.format("%02d:%02d", hour, minute)));
    }

    @Override
    public void setSummary(CharSequence summary) {
        // Every summary set on this row, including the ones set by loadTime and dismissDialog,
        // passes through here and gets the indent.
        super.setSummary(showPrefix ? indent + summary : summary);
    }

    @Override
    protected void onClick() {
        super.onClick();
        timeDialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public final void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {
                // A rejected pick changes nothing: not the fields, summary, settings nor alarm.
                if (validator.isValid(hourOfDay, minuteOfHour)) {
                    SpinnerClockTab.this.hour = hourOfDay;
                    SpinnerClockTab.this.minute = minuteOfHour;

                    String time = String.format("%02d:%02d", hour, minute);
                    String summary = formatTime(time);

                    if (listener != null)
                        listener.onTimeChanged(summary);

                    setSummary(summary);

                    // Always stored in 24-hour "HH:mm", whatever the display format, because
                    // parseTime reads it back with that pattern.
                    AppSettings.getInstance().putTime(getKey(), String.format("%02d:%02d", hourOfDay, minuteOfHour));

                    // The new time is put into the settings before the alarm is rescheduled from
                    // them, and the settings are saved only afterwards.
                    AlarmReceiver.scheduleNext(getContext(), AppSettings.getInstance());

                    AppSettings.getInstance().save();
                    timeDialog = null;


                }
            }
        }, hour, minute, DateFormat.is24HourFormat(getContext()));

        timeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialog) {
                timeDialog = null;
            }
        });

        timeDialog.show();
    }


    private String formatTime(String key) {
        return !DateFormat.is24HourFormat(getContext()) ?
                TimeFormatter.to12Hour(key) : key;
    }

    /**
     * If parsing fails, the stack trace is printed and the calendar keeps the current time, so
     * loadTime then shows the time of now.
     */
    private static Calendar parseTime(String key) {
        Calendar calendar = Calendar.getInstance();

        try {
            calendar.setTime(new SimpleDateFormat("HH:mm").parse(AppSettings.getInstance().getTime(key)));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return calendar;
    }

}
