/*
 * Acts as a selectable preference group that adds or removes a start SpinnerClockTab and an end
 * SpinnerClockTab as children on each click. Expanding also calls bindTabListeners, which
 * subclasses may extend. After that call, a change in either tab rewrites this group's summary as
 * "start - end" in the device's time format.
 */
package com.velbetra.drinkwater._logic.Tabs.Notifications.Custom.Preferences;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;

import androidx.preference.PreferenceGroup;

import unnamed.TimeChangeListener;
import unnamed.TimeFormatUtils;

public class ExpandableSpinnerClockPreference extends PreferenceGroup {

  public SpinnerClockTab startTab;
  public SpinnerClockTab endTab;
  public boolean expanded = false;
  public String startTime;
  public String endTime;

  public ExpandableSpinnerClockPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupSelectable(context, attrs);
  }

  public final void setupSelectable(Context context, AttributeSet attrs) {
    setSelectable(true);
  }

  @Override
  public void onClick() {
    super.onClick();
    toggleExpanded();
  }

  public void toggleExpanded() {
    // Clicks change nothing until both tab fields have been assigned.
    if (endTab == null || startTab == null)
      return;

    if (expanded) {
      expanded = false;
      removePreference(startTab);
      removePreference(endTab);
    } else {
      expanded = true;
      addPreference(startTab);
      addPreference(endTab);
      // Listeners are rebound on every expand, and each call replaces the listener set on the
      // previous expand.
      bindTabListeners(startTab, endTab);
    }
  }

  public final String formatForLocale(String time) {
    if (DateFormat.is24HourFormat(getContext())) {
      return time;
    } else {
      return TimeFormatUtils.to12HourFormat(time);
    }
  }

  /**
   * Binds listeners that keep the summary showing the times of both tabs.
   * Subclasses may override this.
   */
  public void bindTabListeners(SpinnerClockTab start, SpinnerClockTab end) {
    // Listeners go onto the startTab and endTab fields, not onto the parameters.
    startTab.setListener(new TimeChangeListener() {
      @Override
      public void onTimeChanged(String time) {
        startTime = time;
        // The changed tab passes in its time already formatted, while the other side is rebuilt
        // from that tab's fields. For example, hour 7 and minute 5 give "07:05" before locale
        // formatting.
        endTime = formatForLocale(String.format("%02d:%02d", endTab.getHour(), endTab.getMinute()));
        ExpandableSpinnerClockPreference.this.setSummary((CharSequence) (startTime + " - " + endTime));
      }
    });

    endTab.setListener(new TimeChangeListener() {
      @Override
      public void onTimeChanged(String time) {
        startTime = formatForLocale(String.format("%02d:%02d", startTab.getHour(), startTab.getMinute()));
        endTime = time;
        ExpandableSpinnerClockPreference.this.setSummary((CharSequence) (startTime + " - " + endTime));
      }
    });
  }
}
