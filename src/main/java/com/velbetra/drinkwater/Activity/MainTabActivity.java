/*
 * Hosts the tab screen and runs the app's one-time setup: on first run it matches the default
 * locale against the supported language list, falls back to "en", picks ounces and pounds or
 * millilitres and kilograms with matching default amounts, resets prompts, counters and intervals,
 * and saves. When setup is already done it only derives the unit system again from the stored
 * language and the system locale. Helpers created in onCreate (sync, prompt and screen receivers
 * and a reminder lifecycle) get pause and resume calls and are released or unregistered in
 * onDestroy.
 */
package com.velbetra.drinkwater.Activity;

import android.app.AlarmManager;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.velbetra.drinkwater.R;

import java.util.Arrays;
import java.util.Locale;

import unnamed.ReminderNotifier;
import unnamed.ReminderLifecycle;
import unnamed.SyncReceiver;
import unnamed.PromptDialogs;
import unnamed.ProState;
import unnamed.AppSettings;
import unnamed.ScreenReceiver;

public class MainTabActivity extends TabActivity {

  /** Initializes ProState, syncing and tab layout **/
  @Override
  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main_tab_activity);

    // ProState and AppSettings are set up before any getInstance() read below.
    ProState.init(this);
    this.syncReceiver = new SyncReceiver(this);
    new AppSettings(this);
    promptReceiver = new PromptDialogs(this);
    AppSettings settings = AppSettings.getInstance();
    // determine language and unit system for current locale
    if (settings.isFirstRun()) {
      String locale = Locale.getDefault().toString();
      String[] options = getResources().getStringArray(R.array.pref_language_list_values);
      boolean languageConfigured = false;
      // The first language code contained in the locale string wins, e.g. locale "de_DE" matches
      // "de"; when none matches, "en" is set.
      for (String lang : options){
        if (locale.contains(lang)){
          settings.setLanguage(this, lang);
          languageConfigured = true;
          settings.markLanguageSet();
          break;
        }
      }
      if (!languageConfigured){
        settings.setLanguage(this, "en");
      }
      settings.setLanguageCount(options.length);
      // Imperial units apply only when the locale text contains "en" and the ISO3 country is in
      // the country_codes array; every other case gets metric units, with defaults such as 2000
      // for the daily goal.
      if (locale.contains("en") && Arrays.asList(getResources().getStringArray(R.array.country_codes)).contains(getCountryCode())){ //$NON-NLS-1$
        settings.setUnitSystem(R.id.ozUnit);
        settings.setWeightUnit(R.id.lbUnit);
        settings.putDefault(R.id.ozUnit, "dailyGoalSettings", "64"); //$NON-NLS-2$
        settings.putDefault(R.id.ozUnit, "activeDaySettings", "16"); //$NON-NLS-2$
        settings.putDefault(R.id.ozUnit, "capacitySmall", "8"); //$NON-NLS-2$
        settings.putDefault(R.id.ozUnit, "capacityMedium", "11"); //$NON-NLS-2$
        settings.putDefault(R.id.ozUnit, "capacityBig", "16"); //$NON-NLS-2$
        settings.putDefault(R.id.ozUnit, "potableTea", "11"); //$NON-NLS-2$
        settings.putDefault(R.id.ozUnit, "potableCoffee", "8"); //$NON-NLS-2$
        settings.putDefault(R.id.ozUnit, "potableJuice", "11"); //$NON-NLS-2$
        settings.putDefault(R.id.ozUnit, "potableMilk", "12"); //$NON-NLS-2$
      } else {
        settings.setUnitSystem(R.id.mlUnit);
        settings.setWeightUnit(R.id.kgUnit);
        settings.putDefault(R.id.mlUnit, "dailyGoalSettings", "2000"); //$NON-NLS-2$
        settings.putDefault(R.id.mlUnit, "activeDaySettings", "400"); //$NON-NLS-2$
        settings.putDefault(R.id.mlUnit, "capacitySmall", "200"); //$NON-NLS-2$
        settings.putDefault(R.id.mlUnit, "capacityMedium", "300"); //$NON-NLS-2$
        settings.putDefault(R.id.mlUnit, "capacityBig", "500"); //$NON-NLS-2$
        settings.putDefault(R.id.mlUnit, "potableTea", "300"); //$NON-NLS-2$
        settings.putDefault(R.id.mlUnit, "potableCoffee", "200"); //$NON-NLS-2$
        settings.putDefault(R.id.mlUnit, "potableJuice", "300"); //$NON-NLS-2$
        settings.putDefault(R.id.mlUnit, "potableMilk", "400"); //$NON-NLS-2$
      }
      settings.markMigrated();
      settings.clearPrompts();
      settings.clearStatistics();
      settings.markPromptShown();
      // AlarmManager.INTERVAL_DAY is one day in milliseconds, so these intervals are two and five
      // days.
      settings.setReminderInterval(AlarmManager.INTERVAL_DAY * 2);
      settings.resetCounters();
      settings.setActiveInterval(AlarmManager.INTERVAL_DAY * 5);
      settings.resetAlerts();
      settings.resetActiveDay();
      settings.isSetupDone();
      settings.save(this);
    } else if (settings.isSetupDone()) {
      AppSettings liveSettings = AppSettings.getInstance();
      Resources resources = getResources();
      if (liveSettings.getLanguage().contains("en") && //$NON-NLS-1$
          AppSettings.matchesLocale(AppSettings.getSystemLocale(), resources)) {
        liveSettings.setUnitSystem(R.id.ozUnit);
        liveSettings.setWeightUnit(R.id.lbUnit);
      } else {
        liveSettings.setUnitSystem(R.id.mlUnit);
        liveSettings.setWeightUnit(R.id.kgUnit);
      }
    }
    // then set language (reset current config)
    AppSettings.getInstance().setLanguage(this, AppSettings.getInstance().getLanguage());
    // initialize reminder lifecycle
    this.lifecycleHelper = new ReminderNotifier(this);
    this.screenReceiver = new ScreenReceiver(this);
  }

  /**
   * Any exception from getISO3Country is printed and swallowed, and the initial value is returned.
   */
  private static String getCountryCode() {
    String countryCode = "";
    try {
      countryCode = Locale.getDefault().getISO3Country();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return countryCode;
  }

  @Override
  public void onBackPressed() {
    // Back goes to the embedded tab activity when there is one; otherwise the host handles it
    // itself.
    if (this.getLocalActivityManager().getCurrentActivity() == null){
      super.onBackPressed();
    } else {
      this.getLocalActivityManager().getCurrentActivity().onBackPressed();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The sync handler sees each result before the superclass does.
    this.syncReceiver.activityHandler.handleResult(requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onDestroy() {
    if (this.lifecycleHelper != null) {
      this.lifecycleHelper.release((Context) this);
    }
    SyncReceiver syncReceiver = this.syncReceiver;
    // Each helper receiver is unregistered through the context it holds, the screen receiver
    // through this activity; the handler is disposed and set to null.
    syncReceiver.context.unregisterReceiver(syncReceiver);
    if (syncReceiver.activityHandler != null) {
      syncReceiver.activityHandler.dispose();
      syncReceiver.activityHandler = null;
    }
    PromptDialogs promptReceiver = this.promptReceiver;
    promptReceiver.context.unregisterReceiver(promptReceiver);
    unregisterReceiver(this.screenReceiver);
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Guarded because the field starts as null and is set only at the end of onCreate.
    if (this.lifecycleHelper != null) {
      this.lifecycleHelper.pause();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (this.lifecycleHelper != null) {
      this.lifecycleHelper.resume();
    }
  }

  private SyncReceiver syncReceiver;
  private PromptDialogs promptReceiver;
  private ReminderLifecycle lifecycleHelper = null;
  private ScreenReceiver screenReceiver;
}
