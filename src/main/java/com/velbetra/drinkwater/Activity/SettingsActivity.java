/*
 * Builds the general settings screen and turns edits into stored values, summaries and a
 * recalculated water goal. SettingsFragment loads several preference resources, hands the activity
 * its goal and potable preferences, and sets the activity as click and change listener. Clicks
 * open dialogs whose OK listeners handle the entry. Changes are saved through AppSettings, and
 * then updateWaterGoal derives the daily and active-day amounts from the weight and refreshes
 * their summaries. The fragment must fill dailyGoalPref, activeDayPref and potablePrefs before
 * those summaries can show anything, and onResume refreshes the potable summaries and may show a
 * prompt.
 */
package com.velbetra.drinkwater.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.velbetra.drinkwater.R;

import unnamed.ActiveDayDialog;
import unnamed.LiquidUnitCheckListener;
import unnamed.LiquidUnitOkListener;
import unnamed.PromptDialogs;
import unnamed.WeightUnitCheckListener;
import unnamed.WeightUnitOkListener;
import unnamed.DayRecord;
import unnamed.AppSettings;
import unnamed.WidgetUpdater;
import unnamed.BaseActivity;

public class SettingsActivity extends BaseActivity implements Preference.OnPreferenceChangeListener,
        Preference.OnPreferenceClickListener {

    public Preference dailyGoalPref;
    public Preference activeDayPref;
    // Array of containers of potables.
    public Preference[] potablePrefs = new Preference[7];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An AppSettings is constructed with this activity on every resume, before the getInstance
        // calls below.
        new AppSettings(this);
        updatePotableSummaries();
        // The prompt appears only when one is pending and prompts are enabled, and markPromptShown
        // is called right after showing it.
        if (AppSettings.getInstance().hasPendingPrompt() &&
                AppSettings.getInstance().isPromptEnabled()) {
            PromptDialogs.showPrompt(this);
            AppSettings.getInstance().markPromptShown();
        }
    }

    @Override
    public boolean onPreferenceClick(final Preference preference) {
        // Three dialog kinds exist. weightText gets the weight dialog and caffeine gets
        // ActiveDayDialog. Every other preference wired to this listener (daily goal, active day,
        // capacities, tea, coffee, milk, juice) gets the liquid amount dialog.
        if (preference.getKey().equals("weightText")) {
            // Create a AlertDialog and show it for enter weight value and select weight unit.
            final LayoutInflater inflater = LayoutInflater.from(this);
            View weightLayout = inflater.inflate(R.layout.weight_unit_layout, null);
            final EditText valueEdit = (EditText) weightLayout.findViewById(R.id.valueEdit);
            // The stored unit index is a radio button view id. It is used both to look up the
            // unit's text for the edit field and to check the matching button.
            int radioButtonId = AppSettings.getInstance().getUnitIndex();
            valueEdit.setText(AppSettings.getInstance().getUnitName(radioButtonId));
            valueEdit.setSelection(valueEdit.getText().length());
            valueEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            RadioGroup group = (RadioGroup) weightLayout.findViewById(R.id.unitsGroup);
            // Clearing before checking leaves only the stored unit checked.
            group.clearCheck();
            group.check(radioButtonId);
            group.setOnCheckedChangeListener(new WeightUnitCheckListener(valueEdit));

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle(preference.getTitle());
            // The entry is handled by WeightUnitOkListener only when OK is pressed; cancel or
            // dismissal just closes the dialog.
            alertDialogBuilder.setPositiveButton(R.string.ok_ready,
                    new WeightUnitOkListener(group, this, valueEdit, preference));
            alertDialogBuilder.setNegativeButton(R.string.cancel, null);
            alertDialogBuilder.setCancelable(true);
            AlertDialog weightDialog = alertDialogBuilder.create();
            weightDialog.setView(weightLayout);
            weightDialog.show();
        } else if (preference.getKey().equals("caffeine")) {
            ActiveDayDialog.show(this, preference, -1);
        } else {
            // Create a AlertDialog and show it to set amount of liquid.
            final LayoutInflater inflater = LayoutInflater.from(this);
            View layout = inflater.inflate(R.layout.liquid_unit_layout, null);
            EditText valueEdit = (EditText) layout.findViewById(R.id.valueEdit);
            RadioGroup group = (RadioGroup) layout.findViewById(R.id.unitsGroup);
            // The stored amount is looked up by the current liquid unit id and this preference's
            // key, with "500" when nothing is stored.
            int radioButtonId = AppSettings.getInstance().getLiquidUnitIndex();
            String value = AppSettings.getInstance().getValue(radioButtonId, preference.getKey(),
                    "500");
            valueEdit.setText(value);
            valueEdit.setSelection(valueEdit.getText().length());
            valueEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            group.check(radioButtonId);
            group.setOnCheckedChangeListener(new LiquidUnitCheckListener(valueEdit, this));

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle(preference.getTitle());
            // LiquidUnitOkListener handles the entry on OK; cancel discards it.
            alertDialogBuilder.setPositiveButton(R.string.ok_ready,
                    new LiquidUnitOkListener(group, valueEdit, preference, this));
            alertDialogBuilder.setNegativeButton(R.string.cancel, null);
            AlertDialog amountDialog = alertDialogBuilder.create();
            amountDialog.setView(layout);
            amountDialog.setCancelable(true);
            amountDialog.show();
        }
        // Returns true for every key, so the click is always consumed.
        return true;
    }


    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Checkbox booleans and list strings both arrive as Objects, so the value is turned into
        // text first.
        String stringValue = newValue.toString();

        if (preference instanceof CheckBoxPreference) {
            // Boolean.valueOf yields true only for "true", ignoring case; any other text is saved
            // as false.
            boolean value = Boolean.valueOf(stringValue);
            AppSettings.getInstance().saveValue(preference, value);
            ((CheckBoxPreference) preference).setChecked(value);
        } else {
            // Save stringValue to preference.
            AppSettings.getInstance().saveValue(preference, stringValue);
            // Set summary from string.
            setSummaryText(preference, stringValue);
        }

        // Language was changed. Restart activity.
        if (preference.getKey().equals("language")) {
            // On a language change, this activity finishes and MainTabActivity starts so the
            // screens are rebuilt. Returning here skips updateWaterGoal.
            finish();
            startActivity(new Intent(this, MainTabActivity.class));
            return true;
        }
        // Any other change, such as gender or the water calculator switch, recomputes the goal.
        // Returning true lets the framework accept the new value.
        updateWaterGoal();
        return true;
    }

    /**
     * Update summary of water goal preference.
     */
    public final void updateWaterGoal() {
        // A non-numeric weight throws NumberFormatException out of this method. Only the kg-unit
        // parse below is caught, which leaves unitValue at 0.
        final int weightValue = Integer.parseInt(AppSettings.getInstance().getWeightValue());
        int unitValue = 0;
        try {
            unitValue = Integer.parseInt(AppSettings.getInstance().getUnitName(R.id.kgUnit));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Calculate water amount.
        int amount = DayRecord.calculateWaterAmount(weightValue, unitValue);

        // Active day amount, rounded up to a multiple of 50.
        final int active
                = (int) (
                Math.ceil( (double)
                        DayRecord.calculateWaterAmount(weightValue, unitValue) / 8.0 * 2.0 / 50)
                        * 50);
        // Update summary of water goal.
        updateAmountSummary(dailyGoalPref, Integer.toString(amount), "2000");
        // active works out to ceil(amount / 200) * 50. For an amount of 2100: 2100 / 8 * 2 = 525,
        // then / 50 = 10.5, which rounds up to 11 and gives 550; an amount of 2000 gives exactly
        // 500. The "2000" and "400" defaults are used only when the liquid unit is not ml.
        updateAmountSummary(activeDayPref,
                Integer.toString(active), "400");
        // Widgets are refreshed after every goal recalculation.
        WidgetUpdater.update(this);
    }

    /**
     * Update potable summaries.
     */
    public final void updatePotableSummaries() {
        // The unit label is read once and shared by all seven slots.
        final String mlUnitName = getString(AppSettings.getInstance().getLiquidUnitLabelRes());
        // Null slots are skipped. The fragment calls this once after the three capacity slots are
        // filled and again after the potable slots are filled.
        for (int i = 0; i < 7; i++) {
            if (potablePrefs[i] != null) {
                String value = AppSettings.getInstance().getPotableAmount(i);
                setSummaryText(potablePrefs[i], String.format("%s %s", value, mlUnitName));
            }
        }
        WidgetUpdater.update(this);
    }

    /**
     * Update summary show stored value.
     * @param preference Preference.
     * @param defaultValue Default value.
     */
    private void updateAmountSummary(final Preference preference,
                                            final String mlValue, final String defaultValue) {
        // A null preference is ignored, so a screen without an active-day item still works.
        if (preference != null) {
            final int uiItemClicked = AppSettings.getInstance().getLiquidUnitIndex();
            final String unitName = getString(AppSettings.getInstance().getLiquidUnitLabelRes());
            final boolean isMlUnitSelected = AppSettings.getInstance().isMlUnit();
            // In the ml branch, the freshly calculated mlValue is stored under the ml unit and
            // shown, converted with convertAmount only when the selected id is ozUnit. In the
            // other branch nothing is stored, and the summary shows the value already stored for
            // the selected unit, or the default.
            if (AppSettings.getInstance().isMlUnit()) {
                // Save and load from ml.
                AppSettings.getInstance().putStoredValue(R.id.mlUnit,
                        preference.getKey(), mlValue);
                setSummaryText(preference, String.format("%s %s",
                        uiItemClicked == R.id.ozUnit ?
                            String.valueOf(AppSettings.convertAmount(mlValue, uiItemClicked)) : mlValue,
                            unitName));
            } else {
                // Save and load from oz.
                String value = AppSettings.getInstance().getValue(
                        uiItemClicked, preference.getKey(), defaultValue);
                setSummaryText(preference, String.format("%s %s", value, unitName));
            }
            // The preference is enabled only when the ml unit is not selected, so with ml the
            // calculated goal cannot be edited by hand.
            preference.setEnabled(!isMlUnitSelected);
        }
    }

    /**
     * Set summary text.
     * @param preference ListPreference.
     * @param stringValue String value.
     */
    public static void setSummaryText(final Preference preference, final String stringValue) {
        // A list value is shown as its matching entry label, and a value not found in the entry
        // values clears the summary to null. Any other preference type shows the string as given.
        if (preference instanceof ListPreference) {
            // For list preferences, look up the correct display value in
            // the preference's 'entries' list.
            ListPreference listPreference = (ListPreference) preference;
            int index = listPreference.findIndexOfValue(stringValue);

            // Set the summary to reflect the new value.
            preference.setSummary(index >= 0 ? listPreference.getEntries()[index] : null);
        } else {
            // For other preferences, set the summary to the value's simple string representation.
            preference.setSummary(stringValue);
        }
    }

    /**
     * Sets caffeine affected summary text.
     * @param caffeinePref Caffeine Preference.
     */
    public final void updateCaffeineSummary(final Preference caffeinePref) {
        // Only two summaries are possible, chosen by the stored caffeine flag.
        if (AppSettings.getInstance().isCaffeineAffected()) {
            caffeinePref.setSummary(getString(R.string.caffeineAffected));
        } else {
            caffeinePref.setSummary(getString(R.string.caffeineNotAffected));
        }
    }

    /**
     * Main fragment of activty.
     */
    public static class SettingsFragment extends PreferenceFragment {

        @SuppressWarnings("deprecation")
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The host must be a SettingsActivity, since its fields and listener methods are used
            // throughout.
            SettingsActivity activity = (SettingsActivity) getActivity();
            // Load the preferences from an XML resource
            addPreferencesFromResource(R.xml.pref_settings_general);
            addPreferencesFromResource(R.xml.pref_settings_active_day);
            Preference languagePref = findPreference("language");
            Preference dailyGoalPref = findPreference("dailyGoalSettings");
            Preference activeDayPref = findPreference("activeDaySettings");
            Preference genderPref = findPreference("genderList");
            Preference weightPref = findPreference("weightText");
            Preference waterCalculatorPref = findPreference("waterCalculatorEnabled");

            AppSettings appSettings = AppSettings.getInstance();
            String unitName = appSettings.getUnitName(appSettings.getUnitIndex());
            String stringWeightLabel = activity.getString(appSettings.getWeightUnitLabelRes());

            // Setup summaries.
            setSummaryText(languagePref, appSettings.getLanguage());
            setSummaryText(weightPref,
                    String.format("%s %s", unitName, stringWeightLabel));
            setSummaryText(genderPref, appSettings.getWeightValue());

            // These references must be set before updateWaterGoal, which passes them to
            // updateAmountSummary.
            activity.dailyGoalPref = dailyGoalPref;
            activity.activeDayPref = activeDayPref;

            activity.updateWaterGoal();

            // Language, daily goal, gender, weight and water calculator are used without null
            // checks, so those keys must exist in the loaded resources. Active day alone is
            // optional.
            dailyGoalPref.setOnPreferenceClickListener(activity);
            genderPref.setOnPreferenceChangeListener(activity);
            weightPref.setOnPreferenceClickListener(activity);
            languagePref.setOnPreferenceChangeListener(activity);
            waterCalculatorPref.setOnPreferenceChangeListener(activity);
            if (activeDayPref != null) {
                activeDayPref.setOnPreferenceClickListener(activity);
            }

            addPreferencesFromResource(R.xml.pref_settings_capacity);
            Preference capacitySmallPref = findPreference("capacitySmall");
            Preference capacityMediumPref = findPreference("capacityMedium");
            Preference capacityBigPref = findPreference("capacityBig");

            // Add capacity preferences to array of potable preferences.
            activity.potablePrefs[activity.
                    getResources().getInteger(R.integer.potableGlassId)] = capacitySmallPref;

            activity.potablePrefs[activity.
                    getResources().getInteger(R.integer.potableCupId)] = capacityMediumPref;

            activity.potablePrefs[activity.
                    getResources().getInteger(R.integer.potableBottleId)] = capacityBigPref;
            // This first refresh covers only the capacity slots; the potable slots are still null
            // and are skipped.
            activity.updatePotableSummaries();

            capacitySmallPref.setOnPreferenceClickListener(activity);
            capacityMediumPref.setOnPreferenceClickListener(activity);
            capacityBigPref.setOnPreferenceClickListener(activity);

            addPreferencesFromResource(R.xml.pref_settings_potables);
            Preference teaPref = findPreference("potableTea");
            Preference coffeePref = findPreference("potableCoffee");
            Preference caffeinePref = findPreference("caffeine");
            Preference milkPref = findPreference("potableMilk");
            Preference juicePref = findPreference("potableJuice");

            // caffeinePref is used without a null check here and below, so the potables resource
            // must define it.
            activity.updateCaffeineSummary(caffeinePref);

            // Add potables preferences to array of potable preferences.
            activity.potablePrefs[activity.
                    getResources().getInteger(R.integer.potableTeaId)] = teaPref;

            activity.potablePrefs[activity.
                    getResources().getInteger(R.integer.potableCoffeeId)] = coffeePref;

            activity.potablePrefs[activity.
                    getResources().getInteger(R.integer.potableJuiceId)] = juicePref;

            activity.potablePrefs[activity.
                    getResources().getInteger(R.integer.potableMilkId)] = milkPref;
            // This second refresh also includes tea, coffee, juice and milk.
            activity.updatePotableSummaries();

            teaPref.setOnPreferenceClickListener(activity);
            coffeePref.setOnPreferenceClickListener(activity);
            // caffeine shares the listener, but onPreferenceClick sends it to ActiveDayDialog
            // instead of the amount dialog.
            caffeinePref.setOnPreferenceClickListener(activity);
            milkPref.setOnPreferenceClickListener(activity);
            juicePref.setOnPreferenceClickListener(activity);
        }
    }
}
