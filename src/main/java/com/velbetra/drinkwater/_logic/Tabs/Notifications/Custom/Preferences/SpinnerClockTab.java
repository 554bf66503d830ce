/*
 * Acts as a preference row that holds an hour and a minute, stores them as "HH:mm" under its
 * preference key and shows them as its summary. syncFromValue loads the stored value. A click
 * opens a time picker seeded with the current fields. A pick that passes the validator updates the
 * fields, notifies the listener, refreshes the summary and saves the time. Each summary passes
 * through the overridden setSummary, which adds the indent when the indented attribute is set.
 */
package com.velbetra.drinkwater._logic.Tabs.Notifications.Custom.Preferences;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.TimePicker;

import androidx.preference.PreferenceGroup;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.velbetra.drinkwater.R;

import unnamed.AppGraph;
import unnamed.TimeChangeListener;
import unnamed.TimeFormatUtils;
import unnamed.TimeValidator;

public class SpinnerClockTab extends PreferenceGroup {

  public TimePickerDialog timeDialog;
  public TimeChangeListener listener;
  public TimeValidator validator;
  public String indent = "\t\t";
  public int hour;
  public int minute;
  public boolean indented;

  public SpinnerClockTab(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupTab(context, attrs);
  }

  @Override
  public void onClick() {
    super.onClick();
    // A new dialog is built on each click, seeded with the current hour and minute and with the
    // device's 12- or 24-hour mode.
    timeDialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
      @Override
      public void onTimeSet(TimePicker view, int hour, int minute) {
        // A rejected pick leaves the fields, the summary and the stored value unchanged.
        if (validator.isValid(hour, minute)) {
          // The fields are updated before the listener fires, so the listener, and the partner
          // tab's validator that reads getHour and getMinute, see the new time.
          SpinnerClockTab.this.hour = hour;
          SpinnerClockTab.this.minute = minute;

          String startTime = String.format("%02d:%02d", hour, minute);
          String formattedTime = formatForLocale(startTime);

          if (listener != null) {
            listener.onTimeChanged(formattedTime);
          }

          setSummary((CharSequence) formattedTime);
          saveTime(hour, minute);
          timeDialog = null;
        }
      }
    }, hour, minute, DateFormat.is24HourFormat(getContext()));

    // The dismiss listener also clears the reference, so it is cleared whether or not the pick was
    // accepted.
    timeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        timeDialog = null;
      }
    });
    timeDialog.show();
  }

  public int getHour() {
    return hour;
  }

  public int getMinute() {
    return minute;
  }

  public void syncFromValue() {
    // If the stored value cannot be parsed, the exception is printed and the calendar keeps the
    // current time, so the tab shows the present time instead of failing.
    Calendar calendar = parseTime(getKey());
    hour = calendar.get(Calendar.HOUR_OF_DAY);
    minute = calendar.get(Calendar.MINUTE);

    setSummary((CharSequence) formatForLocale(
        String.format("%02d:%02d", hour, minute)
    ));
  }

  public final Calendar parseTime(String time) {
    Calendar calendar = Calendar.getInstance();

    try {
      // Parsing uses the pattern "HH:mm", the same one saveTime writes; for example, "07:05"
      // yields hour 7 and minute 5.
      SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
      calendar.setTime(dateFormat.parse(AppGraph.INSTANCE.getPreferences().getTime(time)));
    } catch (ParseException e) {
      e.printStackTrace();
    }

    return calendar;
  }

  public final String formatForLocale(String time) {
    if (DateFormat.is24HourFormat(getContext())) {
      return time;
    } else {
      return TimeFormatUtils.to12HourFormat(time);
    }
  }

  public final void setupTab(Context context, AttributeSet attrs) {
    // A default validator is set here so that a click made before setValidator is called still has
    // a validator to check.
    validator = TimeValidator.defaultValidator();
    setSelectable(true);

    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpinnerClockTab);
    // Attribute 1 is the indent flag and attribute 0 is the title.
    indented = typedArray.getBoolean(1, false);

    setTitle((CharSequence) typedArray.getString(0));
    typedArray.recycle();
  }

  public void setValidator(TimeValidator validator) {
    this.validator = validator;
  }

  public void setListener(TimeChangeListener listener) {
    this.listener = listener;
  }

  @Override
  public void setSummary(CharSequence text) {
    // Prefixes two tab characters when the tab is indented, and this applies to every summary the
    // tab sets.
    super.setSummary(indented ? indent + text : text);
  }

  public final void saveTime(int hour, int minute) {
    // The time is stored in zero-padded 24-hour form whatever the display format, which is the
    // form parseTime expects.
    AppGraph.INSTANCE.getPreferences().putTime(
        getKey(),
        String.format("%02d:%02d", hour, minute)
    );
  }
}
