/*
 * Runs a first-launch walkthrough of four pages in a ViewPager with a dot indicator and one
 * button. The button advances the pages, and on the last page (index 3) it marks onboarding
 * complete and opens the main tab screen. Before the layout is set, first-launch settings are
 * filled in from the device locale: language, weight and volume units with their default goals,
 * and the reminder intervals. The page listener, the button handler and the back handler all keep
 * the button label and the last page's enter and exit calls in step, using currentPage to know
 * which page was left.
 */
package com.velbetra.drinkwater._logic.UI.Onbording;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.velbetra.drinkwater.Components.UI.PageIndicators.CirclePageIndicator;
import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.Activity.MainTabActivity;
import com.velbetra.drinkwater._logic.WaterTimeApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.BaseActivity;
import unnamed.OnboardingPage;
import unnamed.OnboardingPagerAdapter;
import unnamed.PermissionUtils;
import unnamed.SetupHelper;
import unnamed.UserSettings;

public class OnbordingActivity extends BaseActivity {



    private final ArrayList<OnboardingPage> pages = new ArrayList<>();
    private OnboardingPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private Button nextButton;
    /**
     * Index of the page last reported by onPageSelected; it lets the listener tell that page 3 is
     * being left, and lets onResume re-enter page 3.
     */
    private int currentPage = 0;

    /* Android lifecycle */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the language and unit settings taken from the locale are
        // stored before any page is built.
        initPreferences();

        setContentView(R.layout.onbording_layout);

        // Initialize ViewPager
        int count = 4;
        // Creates pages 0 to 3. Every check for the final page in this class hard-codes index 3,
        // so changing count means changing those checks too.
        for (int i = 0; i < count; i++) {
            pages.add(OnboardingPage.create(i, this));
        }
        pagerAdapter = new OnboardingPagerAdapter(getSupportFragmentManager(), pages);
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(pagerAdapter);
        CirclePageIndicator indicator = findViewById(R.id.indicator);
        indicator.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            /* ViewPager page events */

            @Override
            public void onPageSelected(int newPage) {
                // currentPage still holds the previous page here, so moving from 3 to 2 calls
                // onExit, while moving from 1 to 2 calls neither hook.
                if (newPage == 3) {
                    ((OnboardingPage) pagerAdapter.getItem(3)).onEnter();
                } else if (currentPage == 3) {
                    ((OnboardingPage) pagerAdapter.getItem(3)).onExit();
                }
                currentPage = newPage;
                // The label becomes the ready text only on page 3, so swipes as well as button
                // taps keep it matching the page.
                nextButton.setText(newPage == 3 ? R.string.ok_ready : R.string.next);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Initialize button
        nextButton = findViewById(R.id.button);
        nextButton.setOnClickListener(
                this::onNextClicked);
    }

    private void onNextClicked(View v) {
        // On the last page the button completes onboarding. Elsewhere it advances one page, for
        // example from 2 to 3, after which the label switches to the ready text.
        if (viewPager.getCurrentItem() == 3) {
            finish(true);
        } else {
            // Move to next page
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);

            // Set last page button text
            if (viewPager.getCurrentItem() == 3) {
                nextButton.setText(R.string.ok_ready);
            }
        }
    }

    /**
     * With false, only the last page's onComplete runs and the activity stays open. With true,
     * onboarding is also recorded as complete in the settings store, the main tab screen starts,
     * and this screen closes.
     */
    private void finish(boolean navigateToMainActivity) {
        if (pagerAdapter != null) {
            ((OnboardingPage) pagerAdapter.getItem(3)).onComplete();
        }
        if (navigateToMainActivity) {
            WaterTimeApplication.getSettingsStore()
                    .markOnboardingComplete();
            startActivity(new Intent(
                    OnbordingActivity.this, MainTabActivity.class));
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen while on the last page repeats its onEnter call, for example
        // after the app was left from page 3.
        if (currentPage == 3) {
            pages.get(3).onEnter();
        }
    }

    @Override
    public void onBackPressed() {
        // Back on the first page, or before the pager exists, notifies the last page without
        // navigating. It then closes every activity in the task with finishAffinity, which leaves
        // the app.
        if (viewPager == null ||
                viewPager.getCurrentItem() == 0) {
            finish(false);
            finishAffinity();
            return;
        }

        // Otherwise back moves one page left. After the move the page can never be 3, since it was
        // at most 3 before, so the label resets to next.
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        if (viewPager.getCurrentItem() != 3) {
            nextButton.setText(R.string.next);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request code is routed to PermissionUtils, along with whether the result was
        // RESULT_OK; all other codes go to the base class.
        if (requestCode == 9843) {
            PermissionUtils.handlePermissionResult(this,
                    resultCode == Activity.RESULT_OK);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * On first launch the settings get locale-based defaults, setup is marked done, reminders are
     * scheduled and the launch is recorded before saving. On later launches, when needsMigration
     * reports true, the settings are refreshed from the app resources instead.
     */
    private void initPreferences() {
        UserSettings prefs = UserSettings.getInstance();
        SetupHelper setupHelper = new SetupHelper(this);



        // Initialize preferences
        if (prefs.isFirstLaunch())
        {
            // Apply language and units from the device locale
            applyLocalePreferences(prefs);

            // Mark preferences set up
            setupHelper.markSetupDone();

            // Schedule notifications
            setupHelper.scheduleReminders();


            prefs.markLaunched();

            // 24 * 60 * 60 * 1000 = 86,400,000, one day in milliseconds; the repeat interval below
            // is five times that, 432,000,000.
            prefs.setReminderInterval(24L * 60 * 60 * 1000);
            prefs.setRepeatInterval(5L * 24 * 60 * 60 * 1000);


            // Saving comes after both intervals and the launch mark are set, so those first-launch
            // values are included.
            prefs.save();


            prefs.needsMigration();
        }
        else if (prefs.needsMigration()) {
            // Migrate preferences
            UserSettings.getInstance().applyResources(getResources());
        }
    }

    /**
     * Matches by substring, taking the first entry in the language list that occurs anywhere in
     * the locale name. A name such as de_DE selects de only if that value is listed, and with no
     * match the language falls back to en.
     */
    private void applyLanguage(UserSettings prefs, String name) {
        final String[] languages = getResources().getStringArray(
                R.array.pref_language_list_values);

        // Initialize language value
        boolean isInitialized = false;

        for (String lang : languages) {
            if (name.contains(lang)) {
                prefs.setLanguage(this, lang);
                isInitialized = true;
                break;
            }
        }

        if (!isInitialized) {
            prefs.setLanguage(this, "en");
        }
    }

    private void applyUnits(UserSettings prefs, String name) {
        // Imperial defaults apply only when the locale name contains en and the three-letter
        // country code is in the country_codes list: 132 under the lb unit, 64 as the daily goal
        // and 16 per active day. Any other locale, including en in an unlisted country, gets 64
        // under the kg unit, 2000 as the daily goal and 400 per active day.
        if (name.contains("en")) {
            if (isListedCountry(getIso3CountryCode())) {
                prefs.clearSetting(R.id.ozUnit);
                prefs.removeSetting(R.id.lbUnit);
                prefs.setFloatSetting(R.id.lbUnit, 132f);
                prefs.setStringSetting(R.id.ozUnit,
                        "dailyGoalSettings", "64");
                prefs.setStringSetting(R.id.ozUnit,
                        "activeDaySettings", "16");

                return;
            }
        }

        // Use defaults
        prefs.clearSetting(R.id.mlUnit);
        prefs.removeSetting(R.id.kgUnit);
        prefs.setFloatSetting(R.id.kgUnit, 64f);
        prefs.setStringSetting(R.id.mlUnit,
                "dailyGoalSettings", "2000");
        prefs.setStringSetting(R.id.mlUnit,
                "activeDaySettings", "400");
    }

    private void applyLocalePreferences(UserSettings prefs) {
        // Locale.toString gives names such as en_US, language then country, which both helpers
        // search by substring.
        String name = Locale.getDefault().toString();
        applyLanguage(prefs, name);
        applyUnits(prefs, name);
    }

    /**
     * Checks if a 3-letter ISO country code is listed
     * in the country code list.
     *
     * @param iso3code the 3-letter country code to match
     * @return true if the country is listed, false otherwise
     */
    private boolean isListedCountry(String iso3code) {
        List<String> codes = Arrays.asList(
                getResources().getStringArray(R.array.country_codes));
        return codes.contains(iso3code);
    }

    /**
     * Gets the 3-letter ISO code for user's country.
     *
     * @return a 3-letter country ISO code
     */
    private String getIso3CountryCode() {
        String code = "";
        try {
            // getISO3Country throws MissingResourceException when the country has no three-letter
            // code. The exception is logged and the initial value is returned, so unit setup still
            // finishes.
            code = Locale.getDefault().getISO3Country();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return code;
    }
}
