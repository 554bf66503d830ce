/*
 * Shows three consecutive days as bars, plus four volume labels, in one of two modes. Activation
 * mode is a static preview: setEnabledFlexNorm either raises the bars 0, 1, 2 with the indicator
 * on the first, or fills all three with the indicator on the last, and shows the matching hint. In
 * any other mode, setMode sets rising bars, and updateDates marks today, dims earlier days and
 * shows marks on the second and third bars. updateDates reads mode, startDate and dateFormat, and
 * it does nothing until a nonzero start date is set.
 */
package com.velbetra.drinkwater._logic.UI.flex_norm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import unnamed.DateUtils;
import unnamed.FlexNormMode;
import unnamed.FlexNormViewBinding;
import unnamed.VolumeCalculator;
import unnamed.VolumeUnit;

public class FlexNormView extends LinearLayout {

    public FlexNormViewBinding binding;

    /**
     * In the default Progress mode, setEnabledFlexNorm has no effect.
     */
    public FlexNormMode mode = FlexNormMode.Progress;
    /**
     * Kept so that switching to Activation reapplies the last choice.
     */
    public boolean flexNormEnabled = true;
    /**
     * Labels are day.month in the default locale, such as 05.03.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM");

    /**
     * Day value in DateUtils' int form; zero means unset and makes updateDates return early.
     */
    public int startDate = 0;

    public FlexNormView(Context context) {
        super(context);
        initViews(null);
    }

    public FlexNormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    public FlexNormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(attrs);
    }

    /**
     * Bar labels start blank, and hints and marks start hidden; dates appear only after a nonzero
     * start date is set.
     */
    public final void initViews(AttributeSet attrs) {
        binding = FlexNormViewBinding.inflate(LayoutInflater.from(getContext()), this, true);

        binding.firstDayBar.setText("");
        binding.secondDayBar.setText("");
        binding.thirdDayBar.setText("");

        binding.enabledHint.setVisibility(GONE);
        binding.disabledHint.setVisibility(GONE);

        binding.secondDayMark.setVisibility(GONE);
        binding.thirdDayMark.setVisibility(GONE);
    }

    public void setEnabledFlexNorm(boolean enabled) {

        // Outside Activation the call is ignored and the flag keeps its value.
        if (mode != FlexNormMode.Activation)
            return;

        flexNormEnabled = enabled;

        if (enabled) {
            binding.firstDayBar.setProgressLevel(0);
            binding.secondDayBar.setProgressLevel(1);
            binding.thirdDayBar.setProgressLevel(2);

            binding.firstDayBar.setIndicatorVisible(true);
            binding.secondDayBar.setIndicatorVisible(false);
            binding.thirdDayBar.setIndicatorVisible(false);

            binding.enabledHint.setVisibility(VISIBLE);
            binding.disabledHint.setVisibility(GONE);
        } else {

            // Disabled preview: all bars are at full height, with the indicator on the third day.
            binding.firstDayBar.setProgressLevel(2);
            binding.secondDayBar.setProgressLevel(2);
            binding.thirdDayBar.setProgressLevel(2);

            binding.firstDayBar.setIndicatorVisible(false);
            binding.secondDayBar.setIndicatorVisible(false);
            binding.thirdDayBar.setIndicatorVisible(true);

            binding.enabledHint.setVisibility(GONE);
            binding.disabledHint.setVisibility(VISIBLE);
        }

        // Undims all bars and hides marks that updateDates may have set in the other mode.
        binding.firstDayBar.setActive(true);
        binding.secondDayBar.setActive(true);
        binding.thirdDayBar.setActive(true);

        binding.secondDayMark.setVisibility(GONE);
        binding.thirdDayMark.setVisibility(GONE);
    }

    public void setMode(FlexNormMode mode) {

        this.mode = mode;

        if (mode == FlexNormMode.Activation) {
            // Activation always restarts from today, replacing any earlier start date.
            setStartDate(DateUtils.today());
            setEnabledFlexNorm(flexNormEnabled);
        } else {
            // Indicators are not reset here; updateDates sets them once a start date exists.
            binding.firstDayBar.setProgressLevel(0);
            binding.secondDayBar.setProgressLevel(1);
            binding.thirdDayBar.setProgressLevel(2);

            binding.enabledHint.setVisibility(GONE);
            binding.disabledHint.setVisibility(GONE);

            binding.secondDayMark.setVisibility(GONE);
            binding.thirdDayMark.setVisibility(GONE);
        }

        updateDates();
    }

    public void setStartDate(int date) {
        startDate = date;

        updateDates();
    }

    public void showLabels(VolumeCalculator volumeCalculator, VolumeUnit volumeUnit) {
        String unit = " " + volumeUnit.getLabel(getContext());
        // The full volume is truncated by the cast while the fractions are rounded; 2000 gives
        // 2000, 1500, 1000 and 500, each followed by the unit label.
        String _100 = (int) volumeCalculator.getVolume(volumeUnit) + unit;
        String _75 = Math.round(volumeCalculator.getVolume(volumeUnit) * 0.75f) + unit;
        String _50 = Math.round(volumeCalculator.getVolume(volumeUnit) * 0.5f) + unit;
        String _25 = Math.round(volumeCalculator.getVolume(volumeUnit) * 0.25f) + unit;

        binding.label100.setText(_100);
        binding.label75.setText(_75);
        binding.label50.setText(_50);
        binding.label25.setText(_25);
    }

    // Shows the three consecutive days starting from startDate
    public final void updateDates() {

        if (startDate == 0)
            return;

        // One calendar is advanced in place for each day, and firstDay is reused to hold each
        // day's value.
        final Calendar calendar = DateUtils.toCalendar(startDate);

        int today = DateUtils.today();

        int firstDay = DateUtils.toDay(calendar);

        binding.firstDayBar.setText(dateFormat.format(calendar.getTime()));

        if (mode != FlexNormMode.Activation) {
            // The indicator marks today, and bars for days before today are dimmed.
            binding.firstDayBar.setIndicatorVisible(today == firstDay);
            binding.firstDayBar.setActive(firstDay >= today);
        }

        calendar.add(Calendar.DATE, 1);

        firstDay = DateUtils.toDay(calendar);

        binding.secondDayBar.setText(dateFormat.format(calendar.getTime()));

        if (mode != FlexNormMode.Activation) {
            binding.secondDayBar.setIndicatorVisible(today == firstDay);
            binding.secondDayBar.setActive(firstDay >= today);

            // The mark shows when this day is today or earlier. It is never hidden here, so it
            // stays until setMode or setEnabledFlexNorm hides it.
            if (today >= firstDay)
                binding.secondDayMark.setVisibility(VISIBLE);
        }

        calendar.add(Calendar.DATE, 1);
        firstDay = DateUtils.toDay(calendar);

        binding.thirdDayBar.setText(dateFormat.format(calendar.getTime()));

        if (mode != FlexNormMode.Activation) {
            // With a start of yesterday, the first bar is dimmed, the second has the indicator and
            // mark, and the third stays active without a mark.
            binding.thirdDayBar.setIndicatorVisible(today == firstDay);
            binding.thirdDayBar.setActive(firstDay >= today);

            if (today >= firstDay)
                binding.thirdDayMark.setVisibility(VISIBLE);
        }
    }
}
