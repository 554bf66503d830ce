/*
 * Controls a settings screen that edits the times of a daily period: either one start and finish
 * pair shared by all days, or a separate pair for each weekday. Each time row is tagged with its
 * preference key. A click opens a 24-hour TimePickerDialog filled in from that key, and the chosen
 * time is written back under the same key. refresh re-reads the preferences, shows either the
 * shared pair or the weekday rows, and locks the per-day switch for users without premium when
 * locking is enabled.
 */
package unnamed;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.Activity.SubscriptionActivity;
import com.velbetra.drinkwater._logic.App;
import com.velbetra.drinkwater._logic.ui.preferences.PreferenceItemView;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PeriodSettingsScreen extends BaseViewController<ScreenTabPeriodBinding> {

    public final PreferenceItemView.OnCheckboxChangedListener checkboxListener = this::onCheckboxToggled;
    public final View.OnClickListener itemClickListener = this::onItemClicked;

    public PeriodSettingsScreen(Activity activity) {
        super(activity, ScreenTabPeriodBinding.inflate(activity.getLayoutInflater()));
        binding.groupPeriod.setOnClickItemListener(itemClickListener);
        binding.groupPeriod.setOnCheckboxChangedListener(checkboxListener);
        binding.buttonBack.setOnClickListener(v -> closeActivity(activity, v));
        // Registers openSubscription as the lock click listener of the per-day switch, and refresh
        // turns that lock on or off through setLock.
        binding.itemSetDays.setOnClickLockListener(v -> openSubscription(v));

        // Titles come from the default locale's weekday names, indexed by the Calendar day
        // constants, so each row shows the localized name of its day.
        DateFormatSymbols symbols = new DateFormatSymbols();
        String[] weekdays = symbols.getWeekdays();
        binding.itemMonday.setTitle(weekdays[Calendar.MONDAY]);
        binding.itemTuesday.setTitle(weekdays[Calendar.TUESDAY]);
        binding.itemWednesday.setTitle(weekdays[Calendar.WEDNESDAY]);
        binding.itemThursday.setTitle(weekdays[Calendar.THURSDAY]);
        binding.itemFriday.setTitle(weekdays[Calendar.FRIDAY]);
        binding.itemSaturday.setTitle(weekdays[Calendar.SATURDAY]);
        binding.itemSunday.setTitle(weekdays[Calendar.SUNDAY]);

        // The tags are preference keys. onItemClicked passes them to showTimePicker and refresh
        // passes them to formatTime, so each tag must match the key under which its value is
        // stored.
        binding.itemTimeStart.setTag("day_started_time");
        binding.itemTimeFinish.setTag("day_finished_time");

        binding.itemPeriodMondayStart.setTag("monday_start_period");
        binding.itemPeriodMondayFinish.setTag("monday_finish_period");

        binding.itemPeriodThursdayStart.setTag("thursday_start_period");
        binding.itemPeriodThursdayFinish.setTag("thursday_finish_period");

        binding.itemPeriodWednesdayStart.setTag("wednesday_start_period");
        binding.itemPeriodWednesdayFinish.setTag("wednesday_finish_period");

        binding.itemPeriodTuesdayStart.setTag("tuesday_start_period");
        binding.itemPeriodTuesdayFinish.setTag("tuesday_finish_period");

        binding.itemPeriodFridayStart.setTag("friday_start_period");
        binding.itemPeriodFridayFinish.setTag("friday_finish_period");

        binding.itemPeriodSaturdayStart.setTag("saturday_start_period");
        binding.itemPeriodSaturdayFinish.setTag("saturday_finish_period");

        binding.itemPeriodSundayStart.setTag("sunday_start_period");
        binding.itemPeriodSundayFinish.setTag("sunday_finish_period");
        // refresh runs only after every tag is set, because it reads the tags to look up the
        // stored times.
        refresh();
    }

    public static void openSubscription(View view) {
        // Looks up the reward for the functional-blocked trigger at the notifications level and
        // starts the subscription screen with it from the application context. The view argument
        // is not used.
        AchievementReward reward = ServiceLocator.INSTANCE.get(AchievementRepository.class).getRules().getReward(AchievementRules.TriggerType.FUNCTIONAL_BLOCKED, AchievementRules.UserLevel.NOTIFICATIONS);
        SubscriptionActivity.start(App.getAppContext(), reward, AchievementRules.TriggerType.FUNCTIONAL_BLOCKED, AchievementRules.UserLevel.NOTIFICATIONS);
    }

    private void onCheckboxToggled(PreferenceItemView item) {
        int id = item.getId();
        // Only the per-day switch is handled. Checked means separate times for each day, so the
        // custom-days flag gets the checked state and the logged same-period value gets the
        // opposite.
        if (id == R.id.item_set_days) {
            AppGraph.INSTANCE.getPreferences().setCustomDays(item.isChecked());
            ServiceLocator.INSTANCE.get(ProviderHolder.class).getProvider().logDailyPeriodSame(!item.isChecked());
            refresh();
        }
    }

    private void onItemClicked(View item) {
        int id = item.getId();
        // Both groups of ids do the same thing: they read the tag as the preference key and open
        // the picker for it. Any other id is ignored.
        switch (id) {
            case R.id.item_period_friday_finish:
            case R.id.item_period_friday_start:
            case R.id.item_period_monday_finish:
            case R.id.item_period_monday_start:
            case R.id.item_period_saturday_finish:
            case R.id.item_period_saturday_start:
            case R.id.item_period_sunday_finish:
            case R.id.item_period_sunday_start:
            case R.id.item_period_thursday_finish:
            case R.id.item_period_thursday_start:
            case R.id.item_period_tuesday_finish:
            case R.id.item_period_tuesday_start:
            case R.id.item_period_wednesday_finish:
            case R.id.item_period_wednesday_start:
                String timeType = (String) item.getTag();
                showTimePicker(timeType);
                break;

            case R.id.item_time_finish:
            case R.id.item_time_start:
                String periodType = (String) item.getTag();
                showTimePicker(periodType);
                break;
        }
    }

    private void saveTime(String timeType, TimePicker view, int hour, int minute) {
        // The hour is stored unpadded and the minute is padded to two digits: hour 9 and minute 5
        // become "9:05", and 14 and 30 become "14:30".
        AppGraph.INSTANCE.getPreferences().putTime(timeType, hour + ":" + (minute < 10 ? "0" + minute : minute));
        refresh();
    }

    public final void showTimePicker(String timeType) {
        // A clicked view without a string tag gives null here, and no dialog is shown.
        if (timeType == null) return;
        String time = AppGraph.INSTANCE.getPreferences().getTime(timeType);
        DateFormat formatter = new SimpleDateFormat("HH:mm");
        Date date = null;
        try {
            // SimpleDateFormat parses leniently by default, so an unpadded hour such as "9:05"
            // written by saveTime can be read. A value that fails to parse is printed and no
            // dialog opens.
            date = formatter.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return;
        }
        Calendar mcurrentTime = Calendar.getInstance();
        mcurrentTime.setTime(date);
        TimePickerDialog.OnTimeSetListener listener = (view, hour, minute) -> saveTime(timeType, view, hour, minute);
        // The final true selects 24-hour mode, which matches the way hours are stored.
        TimePickerDialog mTimePicker = new TimePickerDialog(activity, listener, mcurrentTime.get(Calendar.HOUR_OF_DAY), mcurrentTime.get(Calendar.MINUTE), true);
        mTimePicker.show();
    }

    public final void refresh() {
        AppGraph appGraph = AppGraph.INSTANCE;
        // When isSamePeriod is true, only the shared start and finish rows are visible. When it is
        // false, the seven weekday rows are visible and each gets its range and its own start and
        // finish descriptions.
        boolean daySamePeriod = appGraph.getPreferences().isSamePeriod();

        // The switch is checked when the days differ, and its summary is chosen from the checked
        // state set on the line above.
        binding.itemSetDays.setChecked(!daySamePeriod);

        int switchResId = binding.itemSetDays.isChecked() ? R.string.pref_daily_period_not_same_switch_summary : R.string.pref_daily_period_same_switch_summary;
        binding.itemSetDays.setDesc(switchResId);

        binding.itemTimeStart.setVisible(daySamePeriod);
        binding.itemTimeFinish.setVisible(daySamePeriod);

        binding.itemMonday.setVisible(!daySamePeriod);
        binding.itemTuesday.setVisible(!daySamePeriod);
        binding.itemWednesday.setVisible(!daySamePeriod);
        binding.itemThursday.setVisible(!daySamePeriod);
        binding.itemFriday.setVisible(!daySamePeriod);
        binding.itemSaturday.setVisible(!daySamePeriod);
        binding.itemSunday.setVisible(!daySamePeriod);

        if (daySamePeriod) {
            binding.itemTimeStart.setDesc(formatTime((String) binding.itemTimeStart.getTag()));
            binding.itemTimeFinish.setDesc(formatTime((String) binding.itemTimeFinish.getTag()));
        } else {
            // Each weekday row shows its range as the formatted start, then " - ", then the
            // formatted finish. Its child rows show each end on its own.
            binding.itemMonday.setDesc(formatTimeRange(
                    (String) binding.itemPeriodMondayStart.getTag(),
                    (String) binding.itemPeriodMondayFinish.getTag()
            ));
            binding.itemPeriodMondayStart.setDesc(formatTime((String) binding.itemPeriodMondayStart.getTag()));
            binding.itemPeriodMondayFinish.setDesc(formatTime((String) binding.itemPeriodMondayFinish.getTag()));

            binding.itemThursday.setDesc(formatTimeRange(
                    (String) binding.itemPeriodThursdayStart.getTag(),
                    (String) binding.itemPeriodThursdayFinish.getTag()
            ));
            binding.itemPeriodThursdayStart.setDesc(formatTime((String) binding.itemPeriodThursdayStart.getTag()));
            binding.itemPeriodThursdayFinish.setDesc(formatTime((String) binding.itemPeriodThursdayFinish.getTag()));

            binding.itemWednesday.setDesc(formatTimeRange(
                    (String) binding.itemPeriodWednesdayStart.getTag(),
                    (String) binding.itemPeriodWednesdayFinish.getTag()
            ));
            binding.itemPeriodWednesdayStart.setDesc(formatTime((String) binding.itemPeriodWednesdayStart.getTag()));
            binding.itemPeriodWednesdayFinish.setDesc(formatTime((String) binding.itemPeriodWednesdayFinish.getTag()));

            binding.itemTuesday.setDesc(formatTimeRange(
                    (String) binding.itemPeriodTuesdayStart.getTag(),
                    (String) binding.itemPeriodTuesdayFinish.getTag()
            ));
            binding.itemPeriodTuesdayStart.setDesc(formatTime((String) binding.itemPeriodTuesdayStart.getTag()));
            binding.itemPeriodTuesdayFinish.setDesc(formatTime((String) binding.itemPeriodTuesdayFinish.getTag()));

            binding.itemFriday.setDesc(formatTimeRange(
                    (String) binding.itemPeriodFridayStart.getTag(),
                    (String) binding.itemPeriodFridayFinish.getTag()
            ));
            binding.itemPeriodFridayStart.setDesc(formatTime((String) binding.itemPeriodFridayStart.getTag()));
            binding.itemPeriodFridayFinish.setDesc(formatTime((String) binding.itemPeriodFridayFinish.getTag()));

            binding.itemSaturday.setDesc(formatTimeRange(
                    (String) binding.itemPeriodSaturdayStart.getTag(),
                    (String) binding.itemPeriodSaturdayFinish.getTag()
            ));
            binding.itemPeriodSaturdayStart.setDesc(formatTime((String) binding.itemPeriodSaturdayStart.getTag()));
            binding.itemPeriodSaturdayFinish.setDesc(formatTime((String) binding.itemPeriodSaturdayFinish.getTag()));

            binding.itemSunday.setDesc(formatTimeRange(
                    (String) binding.itemPeriodSundayStart.getTag(),
                    (String) binding.itemPeriodSundayFinish.getTag()
            ));
            binding.itemPeriodSundayStart.setDesc(formatTime((String) binding.itemPeriodSundayStart.getTag()));
            binding.itemPeriodSundayFinish.setDesc(formatTime((String) binding.itemPeriodSundayFinish.getTag()));
        }

        // The switch is locked only when the feature config enables locking and the purchase state
        // is not premium.
        boolean isLocked = appGraph.getFeatureConfig().isLockEnabled() && !ServiceLocator.INSTANCE.get(PurchaseRepository.class).getPurchaseState().isPremium();
        binding.itemSetDays.setLock(isLocked);
    }   

    /**
     * The view parameter exists only to fit the click listener signature. The Activity passed in
     * is finished.
     */
    public static void closeActivity(Activity activity, View view) {
        activity.finish();
    }

    public final String formatTimeRange(String from, String to) {
        return formatTime(from) + " - " + formatTime(to);
    }

    /**
     * Every caller in this class passes a preference key, not a time string. Both the lookup and
     * the formatting happen in the preferences, with the screen's activity as the context.
     */
    public final String formatTime(String time) {
        AppPreferences preferences = AppGraph.INSTANCE.getPreferences();
        return preferences.getFormattedTime(time, activity);
    }

    @Override
    public void onStop() {
        // Re-reads every preference and redraws the rows, the same refresh that runs after each
        // save.
        refresh();
    }
}
