/*
 * Pairs a start tab and an end tab under an expandable preference, using two styleable attribute
 * strings as the tabs' preference keys. The summary is built at construction from the times stored
 * under those keys. Each time the group expands, bindTabListeners sets the keys, loads the stored
 * values and installs validators that keep the start no later than the end.
 */
package com.velbetra.drinkwater._logic.Tabs.Notifications.Custom.Preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.format.DateFormat;
import android.util.AttributeSet;

import com.velbetra.drinkwater.R;

import unnamed.AppGraph;
import unnamed.TimeFormatUtils;
import unnamed.TimeValidator;

public class DayPeriodSpinnerClock extends ExpandableSpinnerClockPreference {

  public String startLabel;
  public String endLabel;

  public DayPeriodSpinnerClock(Context context, AttributeSet attrs) {
    super(context, attrs);
    initFromAttributes(context, attrs);
  }

  private void initFromAttributes(Context context, AttributeSet attrs) {
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DayPeriodSpinnerClock);
    // Attribute index 1 supplies the start key and index 0 the end key.
    startLabel = typedArray.getString(1);
    endLabel = typedArray.getString(0);

    setSummary((CharSequence) (formatTime(startLabel) + " - " + formatTime(endLabel)));

    typedArray.recycle();
  }

  /**
   * Reads the time stored under the given key, then converts it to 12-hour form unless the device
   * uses 24-hour time.
   */
  public final String formatTime(String time) {
    String formattedTime = AppGraph.INSTANCE.getPreferences().getTime(time);

    if (DateFormat.is24HourFormat(getContext()))
      return formattedTime;
    else
      return TimeFormatUtils.to12HourFormat(formattedTime);
  }

  @Override
  public void bindTabListeners(SpinnerClockTab startTab, SpinnerClockTab endTab) {
    // The parent call runs first so the summary listeners are in place; the keys must then be set
    // before syncFromValue, which reads the value stored under each tab's key.
    super.bindTabListeners(startTab, endTab);

    startTab.setKey(startLabel);

    endTab.setKey(endLabel);

    startTab.syncFromValue();
    endTab.syncFromValue();

    // the start may not come after the end, and the end may not come before the start
    startTab.setValidator(new TimeValidator() {
      @Override
      public boolean isValid(int choosedHour, int choosedMinute) {
        if(endTab.getHour() == choosedHour) {
          if (endTab.getMinute() < choosedMinute)
            return false;
          else
            return true;
        } else if (endTab.getHour() <= choosedHour) {
          return false;
        } else {
          return true;
        }
      }
    });

    // This mirrors the start check: with the start at 08:15, an end of 08:15 or 09:00 passes,
    // while 08:10 or 07:59 is rejected.
    endTab.setValidator(new TimeValidator() {
      @Override
      public boolean isValid(int choosedHour, int choosedMinute) {
        if(startTab.getHour() == choosedHour) {
          if (startTab.getMinute() > choosedMinute)
            return false;
          else
            return true;
        } else if (startTab.getHour() >= choosedHour) {
          return false;
        } else {
          return true;
        }
      }
    });
  }
}
