/*
 * Lays out three consecutive days as bars, with markers between them, enabled and disabled panels,
 * and four labels for shares of the daily goal. In Activation mode the bars show a fixed staircase
 * or an all-full set depending on the enabled flag. In other modes, Progress being the default,
 * each bar is faded or marked by comparing its day with the saved flex-norm start day, read lazily
 * from DayStats. Setting the mode or start date redraws through updateBars, which does nothing
 * until a non-zero start date is set.
 */
package com.velbetra.ui_kit.view.flex_norm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.math.MathKt;

import unnamed.Capacity;
import unnamed.DayCounter;
import unnamed.DayStats;
import unnamed.FlexNormBinding;
import unnamed.FlexNormMode;
import unnamed.UnitSystem;

public final class FlexNormView extends LinearLayout {
    public final FlexNormBinding binding;
    public final SimpleDateFormat dateFormat;
    public FlexNormMode mode;
    public int startDate;
    public boolean enabled;
    public final Lazy applicationPreferenceLazy;

    public final void updateBars() {
        // Zero is the unset start date, so the bars keep their blank text until setStartDate gives
        // a real day.
        if (this.startDate != 0) {
            Calendar start = DayCounter.INSTANCE.calendarOf(this.startDate);
            int savedStartDate = this.getApplicationPreference().getFlexNormDateStart();
            int day = DayCounter.INSTANCE.fromCalendar(start);
            this.binding.firstBar.setText(this.dateFormat.format(start.getTime()));
            if (this.mode != FlexNormMode.Activation) {
                // A bar is active from the saved start day onward and carries the indicator only
                // on that day. If the saved start is the second bar's day, the first bar fades,
                // the second shows the indicator, firstMarker appears and secondMarker is not
                // shown.
                this.binding.firstBar.setIndicatorVisible(savedStartDate == day);
                this.binding.firstBar.setActive(day >= savedStartDate);
            }

            // Field 5 is Calendar.DATE, so each step moves one day and rolls over month ends: a
            // start of 31.01 labels the bars 31.01, 01.02 and 02.02.
            start.add(5, 1);
            day = DayCounter.INSTANCE.fromCalendar(start);
            this.binding.secondBar.setText(this.dateFormat.format(start.getTime()));
            if (this.mode != FlexNormMode.Activation) {
                this.binding.secondBar.setIndicatorVisible(savedStartDate == day);
                this.binding.secondBar.setActive(day >= savedStartDate);
                if (savedStartDate >= day) {
                    // updateBars only shows markers; hiding them is left to the constructor,
                    // setMode and setEnabledFlexNorm.
                    this.binding.firstMarker.setVisibility(View.VISIBLE);
                }
            }

            start.add(5, 1);
            day = DayCounter.INSTANCE.fromCalendar(start);
            this.binding.thirdBar.setText(this.dateFormat.format(start.getTime()));
            if (this.mode != FlexNormMode.Activation) {
                this.binding.thirdBar.setIndicatorVisible(savedStartDate == day);
                this.binding.thirdBar.setActive(day >= savedStartDate);
                if (savedStartDate >= day) {
                    this.binding.secondMarker.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public final void setStartDate(int value) {
        this.startDate = value;
        this.updateBars();
    }

    public final void setEnabledFlexNorm(boolean value) {
        // Outside Activation mode the value is dropped without being stored.
        if (this.mode == FlexNormMode.Activation) {
            this.enabled = value;
            if (this.enabled) {
                this.binding.firstBar.setProgressLevel(0);
                this.binding.secondBar.setProgressLevel(1);
                this.binding.thirdBar.setProgressLevel(2);
                this.binding.firstBar.setIndicatorVisible(true);
                this.binding.secondBar.setIndicatorVisible(false);
                this.binding.thirdBar.setIndicatorVisible(false);
                this.binding.enabledPanel.setVisibility(View.VISIBLE);
                this.binding.disabledPanel.setVisibility(View.GONE);
            } else {
                // Disabled shows every bar at full height, with the indicator on the last day.
                this.binding.firstBar.setProgressLevel(2);
                this.binding.secondBar.setProgressLevel(2);
                this.binding.thirdBar.setProgressLevel(2);
                this.binding.firstBar.setIndicatorVisible(false);
                this.binding.secondBar.setIndicatorVisible(false);
                this.binding.thirdBar.setIndicatorVisible(true);
                this.binding.enabledPanel.setVisibility(View.GONE);
                this.binding.disabledPanel.setVisibility(View.VISIBLE);
            }

            // Both branches leave all bars active and hide the markers, undoing any fading or
            // markers that updateBars drew in another mode.
            this.binding.firstBar.setActive(true);
            this.binding.secondBar.setActive(true);
            this.binding.thirdBar.setActive(true);
            this.binding.firstMarker.setVisibility(View.GONE);
            this.binding.secondMarker.setVisibility(View.GONE);
        }
    }

    public final void setMode(FlexNormMode mode) {
        this.mode = mode;
        if (this.mode == FlexNormMode.Activation) {
            // Activation takes the saved start day as its own start and reapplies the stored
            // enabled state; setStartDate already runs updateBars, and the closing call runs it
            // again.
            this.setStartDate(this.getApplicationPreference().getFlexNormDateStart());
            this.setEnabledFlexNorm(this.enabled);
        } else {
            // Progress mode resets the staircase and hides panels and markers, leaving fading and
            // indicators to updateBars.
            this.binding.firstBar.setProgressLevel(0);
            this.binding.secondBar.setProgressLevel(1);
            this.binding.thirdBar.setProgressLevel(2);
            this.binding.enabledPanel.setVisibility(View.GONE);
            this.binding.disabledPanel.setVisibility(View.GONE);
            this.binding.firstMarker.setVisibility(View.GONE);
            this.binding.secondMarker.setVisibility(View.GONE);
        }

        this.updateBars();
    }

    /**
     * The full value is truncated to int, while the fractions are rounded. A
     * goal of 2000 gives 2000, 1500, 1000 and 500 before formatting.
     */
    public final void updateLabels(Capacity dailyGoal, UnitSystem unitType) {
        Context context = this.getContext();
        String units = " " + unitType.getLabel(context);
        String full = (int)dailyGoal.valueIn(unitType) + units;
        // roundToInt breaks ties toward positive infinity; a goal of 1001.6 gives 1001, 751, 501
        // and 250.
        String threeQuarters = MathKt.roundToInt(dailyGoal.valueIn(unitType) * 0.75F) + units;
        String half = MathKt.roundToInt(dailyGoal.valueIn(unitType) * 0.5F) + units;
        String quarter = MathKt.roundToInt(dailyGoal.valueIn(unitType) * 0.25F) + units;
        this.binding.labelFull.setText(full);
        this.binding.labelThreeQuarters.setText(threeQuarters);
        this.binding.labelHalf.setText(half);
        this.binding.labelQuarter.setText(quarter);
    }

    private final DayStats getApplicationPreference() {
        // The first call runs ApplicationPreferenceProvider to fetch DayStats from the
        // ServiceLocator; later calls reuse that same object.
        return (DayStats)this.applicationPreferenceLazy.getValue();
    }

    public FlexNormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.binding = FlexNormBinding.inflate(LayoutInflater.from(this.getContext()), this, true);
        // Dates show as two-digit day and month, in the default locale.
        this.dateFormat = new SimpleDateFormat("dd.MM");
        this.mode = FlexNormMode.Progress;
        this.enabled = true;
        this.applicationPreferenceLazy = LazyKt.lazy(ApplicationPreferenceProvider.INSTANCE);
        this.binding.firstBar.setText("");
        this.binding.secondBar.setText("");
        this.binding.thirdBar.setText("");
        this.binding.enabledPanel.setVisibility(View.GONE);
        this.binding.disabledPanel.setVisibility(View.GONE);
        this.binding.firstMarker.setVisibility(View.GONE);
        this.binding.secondMarker.setVisibility(View.GONE);
    }

    // Bits of the mask mark which trailing arguments take their default values.
    public FlexNormView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public FlexNormView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    /**
     * How far the window has come: of its goal days, those begun (current, today included) are
     * drawn active and the later ones faded, and the indicator sits on today. Activation mode keeps
     * its own look, as in updateBars.
     */
    public final void setProgress(int current, int goal) {
        if (this.mode != FlexNormMode.Activation) {
            // Counts past the goal are capped, and only three bars exist: current 2 of goal 3
            // makes the first two active with the indicator on the second; current 0 fades all and
            // shows no indicator; current 5 of goal 7 activates all three with no indicator, since
            // index 4 has no bar.
            int days = Math.min(current, goal);
            FlexNormBarView[] bars = {this.binding.firstBar, this.binding.secondBar, this.binding.thirdBar};
            for (int i = 0; i < bars.length; i++) {
                bars[i].setActive(i < days);
                bars[i].setIndicatorVisible(i == days - 1);
            }
        }
    }
}
