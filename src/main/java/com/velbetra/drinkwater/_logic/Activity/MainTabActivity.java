/*
 * Hosts the app's main screen. A launch layout shows while initialize builds bindings, tab
 * fragments, ads and permission helpers on the single-thread IO executor; the real layout and
 * first fragment are then posted back to the main thread. Fragments are swapped by hand in two
 * containers, one for tabs and one for full-screen views. tabFragments, currentTabFragment,
 * fullScreenFragment and backHandler track what is shown and who takes Back. stateLock lets
 * onDestroy wait for setup. On resume and on each new day, runDailyChecks runs at most one of its
 * day-result, reward, notification or ad branches, then reschedules reminders.
 */
package com.velbetra.drinkwater._logic.Activity;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.App;
import com.velbetra.drinkwater._logic.Notification.AlarmReceiver;
import com.velbetra.drinkwater._logic.ui.DrinkConstructor.DrinkConstructorFragment;
import com.velbetra.drinkwater._logic.ui.nav_bar.NavBarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.ActivityUtils;
import unnamed.AdsManager;
import unnamed.AnalyticsComponent;
import unnamed.BannerSettings;
import unnamed.BannerView;
import unnamed.AppComponent;
import unnamed.AppGraph;
import unnamed.AppTimer;
import unnamed.AppNavigator;
import unnamed.BackHandler;
import unnamed.BaseScreenActivity;
import unnamed.ConsentManager;
import unnamed.ExitDialog;
import unnamed.FragmentProvider;
import unnamed.FullScreenFragment;
import unnamed.LocaleUtils;
import unnamed.MainFragment;
import unnamed.MainFragmentBinding;
import unnamed.MainTabBinding;
import unnamed.MascotFragment;
import unnamed.MascotManager;
import unnamed.Mascot;
import unnamed.NavBarTab;
import unnamed.NotificationsFragment;
import unnamed.DayResultsFragment;
import unnamed.PermissionHelper;
import unnamed.NotificationHelper;
import unnamed.PremiumStatus;
import unnamed.ProviderHolder;
import unnamed.ScreenLogger;
import unnamed.ServiceLocator;
import unnamed.SettingsTabFragment;
import unnamed.ShowcaseFragment;
import unnamed.StatHistoryFragment;
import unnamed.TimerHelper;
import unnamed.TransientFragment;
import unnamed.WaterLevel;

public class MainTabActivity extends BaseScreenActivity implements AppTimer.Listener {
    // Setup runs on the IO executor; onDestroy waits on this lock until it has finished
    public final Lock stateLock = new ReentrantLock();
    /**
     * Signalled once, at the end of initialize. onDestroy awaits it when the activity is torn down
     * before setup has finished.
     */
    public final Condition stateReady = stateLock.newCondition();
    /**
     * Wraps initialize. onCreate submits it to the single-thread IO executor, so anything queued
     * there later, such as the work from onResume, runs after setup.
     */
    public Runnable initTask;
    /**
     * Set to true only at the end of initialize, under stateLock. onDestroy and
     * showTransientFragment read it under the same lock.
     */
    public boolean created = false;

    public FrameLayout bannerContainer;
    public MainTabBinding binding;
    public NavBarView navBar;
    /**
     * The fragment currently covering the tabs in full_fragment_content, or null. showTabFragment
     * and the show-main methods remove it from the fragment manager.
     */
    public Fragment fullScreenFragment;
    /**
     * Receives Back presses while a full-screen view, overlay, transient fragment or the drink
     * constructor is shown. Null means the default activity behaviour applies.
     */
    public BackHandler backHandler;
    public SettingsTabFragment settingsFragment;
    public StatHistoryFragment statisticsFragment;
    public DrinkConstructorFragment drinkConstructorFragment;
    public MainFragment mainTabController;
    public ShowcaseFragment showcaseController;
    public MascotFragment mascotFragment;
    public NotificationsFragment notificationsFragment;
    /**
     * The tab that the show-main methods reveal again when a covering view is closed. It is set by
     * showTabFragment and addTabFragment.
     */
    public Fragment currentTabFragment;
    public TextView timeLabel;
    public AppNavigator appNavigator;
    /**
     * Holds the fragments added through showTabFragment, addTabFragment, showDrinkConstructor and
     * the full-screen and overlay show methods. Fragments from replaceFullFragment and
     * showTransientFragment are not tracked here. The list is used to hide everything except the
     * fragment being shown.
     */
    public ArrayList<Fragment> tabFragments = new ArrayList<>();
    public PermissionHelper permissionHelper;
    public AdsManager adsHelper;
    /**
     * Keeps the exact-alarm settings screen to at most one opening per activity instance.
     */
    private boolean exactAlarmRequested = false;

    public MainTabActivity() {
        this.initTask = () -> initialize();
    }

    /**
     * Does nothing when notifications are already switched off in preferences. Otherwise it asks
     * the user: Enable opens the system notification settings, and Disable turns the preference
     * off.
     */
    private void showNotificationPermissionDialog(boolean enabled) {
        if (!enabled) {
            return;
        }
        DialogInterface.OnClickListener disableState = (dialog, which) -> disableNotifications(dialog, which);
        DialogInterface.OnClickListener startAction = (dialog, which) -> onNotificationsEnableClicked(dialog, which);
        new AlertDialog.Builder(this)
                .setTitle(R.string.pref_title_notifications_enabled)
                .setMessage(R.string.pref_notification_request_permission)
                .setPositiveButton(R.string.pref_notification_enable, startAction)
                .setNegativeButton(R.string.pref_notification_disable, disableState)
                .create()
                .show();
    }

    public static void disableNotifications(DialogInterface dialog, int which) {
        AppGraph.INSTANCE.getPreferences().setNotificationsEnabled(false);
    }

    private void onNotificationsEnableClicked(DialogInterface dialog, int which) {
        NotificationHelper.openNotificationSettings(this);
    }

    /**
     * Reads the preference on the calling thread, which may be the IO executor during the daily
     * checks. It posts the dialog to the main handler because dialogs have to be built on the UI
     * thread.
     */
    private void requestNotificationPermission() {
        boolean enabled = AppGraph.INSTANCE.getPreferences().isNotificationsEnabled();
        App.getMainHandler().post(() -> showNotificationPermissionDialog(enabled));
    }

    /**
     * Forwards the resume to the ads manager. adsHelper stays null until initialize creates it,
     * and in that case nothing happens.
     */
    public void refreshAdsState() {
        AdsManager ads = this.adsHelper;
        if (ads != null) {
            ads.onResume(this);
        }
    }

    /**
     * The app timer's tick: the time label follows the clock, and a new day runs the daily checks.
     */
    @Override
    public void onTimeChanged(boolean newDay) {
        updateTimeLabel();
        if (newDay) {
            // Passing false queues the checks on the IO executor instead of running them on
            // whatever thread delivered the tick.
            runDailyChecksOn(false);
        }
    }

    /**
     * Posted to the main thread from onResumeWork because it updates the time label's view and
     * calls the ads manager.
     */
    private void onDelayedRefresh() {
        updateTimeLabel();
        refreshAdsState();
    }

    /**
     * Shows the time stored under the preferences' time key. The label is hidden when no time is
     * stored (-1) or notifications are disabled.
     */
    public void updateTimeLabel() {
        if (timeLabel == null) {
            return;
        }
        AppGraph graph = AppGraph.INSTANCE;
        long timestamp = graph.getPreferences().getLastTime(graph.getPreferences().getTimeKey());
        if (timestamp == -1 || !graph.getPreferences().isNotificationsEnabled()) {
            timeLabel.setVisibility(View.GONE);
            return;
        }
        // For a stored 13:05, 24-hour mode shows "13:05". Otherwise the label shows "1:05", a line
        // break, then the locale's PM marker.
        String format = android.text.format.DateFormat.is24HourFormat(this) ? "H:mm" : "h:mm\na";
        // SimpleDateFormat uses the default locale, which initialize and
        // App.createLocalizedContext set from the app language.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        timeLabel.setVisibility(View.VISIBLE);
        timeLabel.setText(formatter.format(new Date(timestamp)));
    }

    /**
     * Requires binding to be inflated already. It adds a subscription banner, selects the starting
     * tab, and only after that attaches the listener that routes nav-bar selections to selectTab.
     */
    public final void setupTabs(NavBarTab startTab) {
        MainTabBinding binding = this.binding;
        bannerContainer = binding.bannerContainer;
        bannerContainer.addView(new BannerView(this, BannerSettings.BannerKind.BUY_SUBSCRIPTION));
        navBar = binding.navBar;
        navBar.setTab(startTab);
        navBar.setListener(tab -> selectTab(tab));
    }

    @Override
    public void attachBaseContext(Context newBase) {
        Context localeContext = App.wrapWithLocale(newBase);
        super.attachBaseContext(localeContext);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies to the launch layout.
        setTheme(R.style.AppTheme);
        // Passing null discards the saved state, so the framework does not restore fragments from
        // an earlier instance; initialize rebuilds all of them.
        super.onCreate(null);
        // This layout stays on screen while initialize runs in the background.
        // applyInitialFragment later swaps in binding's root.
        setContentView(R.layout.launch_screen);
        App.getIoExecutor().execute(initTask);
    }

    /**
     * dayActive receives the onboarding-done flag from initialize. When it is false, the
     * onboarding fragment is created from the FragmentProvider factory on the calling thread.
     * Either way, the fragment change is posted to the main thread with a 100 ms delay.
     */
    public final void scheduleInitialFragment(boolean dayActive, Fragment selectedTabFragment) {
        if (dayActive) {
            App.getMainHandler().postDelayed(() -> applyInitialFragment(true, null, selectedTabFragment), 100);
        } else {
            FragmentProvider provider = ServiceLocator.INSTANCE.get(FragmentProvider.class);
            Fragment onboarding = provider.getFactory().create();
            App.getMainHandler().postDelayed(() -> applyInitialFragment(false, onboarding, selectedTabFragment), 100);
        }
    }

    private void applyInitialFragment(boolean dayActive, Fragment onboarding, Fragment selectedTabFragment) {
        // Skips the swap if the activity started finishing during the 100 ms delay.
        if (isFinishing()) {
            return;
        }
        // Replaces the launch layout with the main layout, so the fragment containers used next
        // are in the view hierarchy.
        setContentView(binding.getRoot());
        // The tab goes in first in both cases: onboarding covers it, and showMainTab shows it
        // once onboarding is done.
        addTabFragment(selectedTabFragment, false);
        if (!dayActive) {
            replaceFullFragment(onboarding);
        }

    }

    /**
     * Runs on the IO executor and holds stateLock for its whole body. onDestroy therefore waits
     * for a finished setup, and showTransientFragment gives up while setup is running.
     */
    private void initialize() {
        stateLock.lock();
        AppGraph graph = AppGraph.INSTANCE;
        graph.getSessionPrefs().reset();

        AppComponent appComponent = ServiceLocator.INSTANCE.get(AppComponent.class);
        // Registers this activity for onTimeChanged ticks.
        appComponent.getTimer().register(this);

        ActivityUtils.setup(this);
        appNavigator = new AppNavigator(this);

        binding = MainTabBinding.inflate(getLayoutInflater());
        timeLabel = binding.timeLabel;

        permissionHelper = new PermissionHelper(this);
        permissionHelper.start();

        // Keeps the device's country but uses the language chosen in the app, so default-locale
        // formatting such as the time label follows the app language.
        String lang = LocaleUtils.getLanguage(this);
        String country = Locale.getDefault().getCountry();
        Locale.setDefault(new Locale(lang, country));

        // Consent state is refreshed here during setup; runDailyChecks later shows the consent
        // form if needed, before loading ads.
        ServiceLocator.INSTANCE.get(ConsentManager.class).getState().refresh();

        mainTabController = new MainFragment(
                MainFragmentBinding.inflate(getLayoutInflater()),
                App.getIoExecutor(),
                appNavigator);
        mainTabController.setup(this, getSupportFragmentManager());

        showcaseController = new ShowcaseFragment(App.getIoExecutor(), App.getMainHandler());
        showcaseController.attach(this, getLayoutInflater().inflate(R.layout.tab_showcase, null), false);

        updateTimeLabel();

        graph.getCounters().update(graph.getDayInfo().getCurrentDay());

        // The ads manager receives the main tab's progress view, so it has to be created after
        // mainTabController.
        adsHelper = new AdsManager(this, mainTabController.getProgressView());

        // Main is the default tab. Only a fragment_name extra equal to ShowcaseFragment's class
        // name switches the start to the showcase tab; any other value is ignored.
        NavBarTab selectedTab = NavBarTab.Main;

        Fragment selectedTabFragment = getMainTabFragment();

        String fragmentName = getIntent().getStringExtra("fragment_name");
        if (fragmentName != null && !fragmentName.isEmpty()) {
            if (fragmentName.equals(ShowcaseFragment.class.getName())) {
                selectedTabFragment = getShowcaseFragment(true);
                selectedTab = NavBarTab.Showcase;
            }
        }
        setupTabs(selectedTab);
        // The onboarding-done flag decides whether the onboarding fragment is laid over the chosen
        // tab.
        scheduleInitialFragment(graph.getReminderState().isOnboardingDone(), selectedTabFragment);
        // created is set and stateReady signalled before unlocking. A waiting onDestroy can
        // reacquire the lock only after this point, when setup is complete.
        created = true;
        stateReady.signal();
        stateLock.unlock();
    }

    @Override
    public void onBackPressed() {
        // A handler set by a covering view takes Back; otherwise the press falls through to the
        // default activity handling.
        BackHandler currentBackHandler = backHandler;
        if (currentBackHandler != null) {
            currentBackHandler.handleBack(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Takes the lock so teardown cannot overlap initialize. If setup has not finished, await
        // releases the lock and blocks until initialize signals.
        stateLock.lock();
        // If the wait is interrupted, the ads teardown, the permission-helper teardown and
        // super.onDestroy are all skipped. The lock is still released in finally.
        try {
            if (!created) {
                stateReady.await();
            }
            if (adsHelper != null) {
                adsHelper.onDestroy(this);
            }
            if (permissionHelper != null) {
                permissionHelper.stop();
            }
            super.onDestroy();
        } catch (InterruptedException ignored) {
        } finally {
            stateLock.unlock();
        }
    }

    /**
     * Runs on the IO executor, which ran initialize first, so adsHelper and the views exist by
     * now. The label and ads refresh are posted to the main thread, while the daily checks run
     * right here on the IO thread.
     */
    private void onResumeWork() {
        ServiceLocator.INSTANCE.get(ProviderHolder.class).getProvider().update();
        App.getMainHandler().post(() -> onDelayedRefresh());
        runDailyChecksOn(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        App.getIoExecutor().execute(() -> onResumeWork());
    }

    @Override
    public void onPause() {
        super.onPause();
        // adsHelper can still be null if the activity pauses before initialize has finished.
        if (adsHelper != null) {
            adsHelper.onPause(this);
        }
        ScreenLogger.logScreen(this);
    }

    /**
     * Shows a full-screen fragment over the tabs and makes it the Back handler. Every other
     * tracked fragment is hidden. A fragment that is already added is shown again and gets
     * onResume called directly, since show and hide do not resume it. A new fragment is tracked
     * and added to full_fragment_content. The commit is asynchronous.
     */
    private void showFullScreenFragment(FullScreenFragment fragment) {
        backHandler = fragment;
        fullScreenFragment = fragment;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.enter_from_down, R.anim.fade_out);
        for (Fragment tab : tabFragments) {
            if (tab != fragment) {
                ft.hide(tab);
            }
        }
        if (fragment.isAdded()) {
            ft.show(fragment);
            fragment.onResume();
        } else {
            tabFragments.add(fragment);
            ft.add(R.id.full_fragment_content, fragment);
        }
        ft.commitAllowingStateLoss();
    }

    public void selectMainTab() {
        navBar.setTab(NavBarTab.Main);
    }

    public void selectMascotTab() {
        navBar.setTab(NavBarTab.Mascot);
    }

    public MainFragment getMainTabFragment() {
        return mainTabController;
    }

    public ShowcaseFragment getShowcaseFragment(boolean isAddingSC) {
        return showcaseController;
    }

    /**
     * Created on first request and reused afterwards; the settings, statistics and mascot getters
     * below follow the same pattern.
     */
    public NotificationsFragment getNotificationsFragment() {
        if (notificationsFragment == null) {
            notificationsFragment = new NotificationsFragment();
        }
        return notificationsFragment;
    }

    public SettingsTabFragment getSettingsFragment() {
        // The settings screen is inflated once, with this activity, when the fragment is first
        // created.
        if (settingsFragment == null) {
            settingsFragment = new SettingsTabFragment(App.getIoExecutor());
            settingsFragment.inflateScreen(this);
        }
        return settingsFragment;
    }

    public StatHistoryFragment getStatisticsFragment() {
        if (statisticsFragment == null) {
            statisticsFragment = new StatHistoryFragment();
            statisticsFragment.attach(App.getIoExecutor(), this, appNavigator);
        }
        return statisticsFragment;
    }

    public MascotFragment getMascotFragment() {
        if (mascotFragment == null) {
            mascotFragment = new MascotFragment();
        }
        return mascotFragment;
    }

    public void selectStatisticsTab() {
        navBar.setTab(NavBarTab.Statistics);
    }

    /**
     * Hops through the IO executor before posting to the main thread. The fragment is therefore
     * shown only after any IO work already queued, such as initialize, has run.
     */
    public void openFullScreenFragment(FullScreenFragment fragment) {
        App.getIoExecutor().execute(() -> postShowFullScreenFragment(fragment));
    }

    private void postShowFullScreenFragment(FullScreenFragment fragment) {
        App.getMainHandler().post(() -> showFullScreenFragment(fragment));
    }

    /**
     * Passing true runs the checks on the calling thread, as onResumeWork does from the IO
     * executor; passing false queues them on the IO executor. Both paths stop if the activity is
     * finishing.
     */
    public void runDailyChecksOn(boolean immediately) {
        if (isFinishing()) {
            return;
        }
        Runnable task = () -> runDailyChecks();
        if (immediately) {
            task.run();
        } else {
            App.getIoExecutor().execute(task);
        }
    }

    /**
     * Runs at most one of the day-results, reward, notification and ad branches per call, in that
     * priority order. Reminders are rescheduled on every path that passes the finishing and
     * onboarding checks.
     */
    private void runDailyChecks() {
        if (isFinishing()) {
            return;
        }
        AppGraph graph = AppGraph.INSTANCE;
        if (!graph.getReminderState().isOnboardingDone()) {
            return;
        }
        int day = graph.getDayInfo().getCurrentDay();
        // The launch time is recorded before the blocking check, so it is updated even when the
        // rest of the checks are skipped.
        App.getAppState().setLastLaunch(System.currentTimeMillis());
        // When the session is blocked, only the reminder alarms are refreshed. Consent, ads and
        // prompts are skipped.
        if (graph.getSessionPrefs().shouldBlock(this)) {
            AlarmReceiver.scheduleReminder(this);
            AlarmReceiver.updateReminder(this, false);
            return;
        }

        // The consent is asked for before ads load.
        ServiceLocator.INSTANCE.get(ConsentManager.class).showConsentFormIfNeeded(this);
        if (adsHelper != null) {
            adsHelper.loadOrShowAd(this);
        }
        WaterLevel todayLevel = App.getMainStore().getLevel(day);
        // canShowMainEvent is read before any branch records a new main event for the day, and it
        // gates only the notification branch.
        boolean shouldPromptRating = graph.getReminderState().canShowMainEvent(day);
        int pendingReward = graph.getRewardPrefs().getPendingReward();
        // From Android 12, exact alarms need user permission; this opens the system settings
        // screen once per activity instance while it is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !exactAlarmRequested) {
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            if (!alarmManager.canScheduleExactAlarms()) {
                exactAlarmRequested = true;
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                startActivity(intent);
            }
        }
        NotificationHelper.requestPermissionIfNeeded(this, Manifest.permission.POST_NOTIFICATIONS, () -> requestNotificationPermission());
        // A pending day result comes first. An incomplete day shows the rating prompt and calls
        // scheduleNext(3); a complete one schedules the TimerHelper and calls scheduleNext(120).
        // Both cases reset the ad state, save today's main event and log one analytics event.
        if (graph.getDayInfo().isPending()) {
            if (!graph.getDayInfo().isComplete()) {
                showRatingPrompt();
                graph.getDayInfo().scheduleNext(3L);
            } else {
                ServiceLocator.INSTANCE.get(TimerHelper.class).schedule(this);
                graph.getDayInfo().scheduleNext(120L);
            }
            graph.getAdState().reset();
            graph.getReminderState().saveMainEvent(day, System.currentTimeMillis());
            ServiceLocator.INSTANCE.get(AnalyticsComponent.class).getTracker().logEvent("day_results_and_rate_app");
        } else if (pendingReward != 0) {
            showOverlayForId(pendingReward);
            graph.getReminderState().setMainEventTime(System.currentTimeMillis());
        } else if (shouldPromptRating && getMainTabFragment().showNotificationIfNeeded(this, getSupportFragmentManager())) {
            graph.getReminderState().saveMainEvent(day, System.currentTimeMillis());
        } else if (!PremiumStatus.isPremium() && adsHelper != null
                && AdsManager.shouldShowAd(todayLevel.getFractionOfGoal(todayLevel.getDailyGoal()))) {
            float progress = todayLevel.getFractionOfGoal(todayLevel.getDailyGoal());
            adsHelper.showAdIfEligible(this, progress);
            graph.getReminderState().setMainEventTime(System.currentTimeMillis());
            ServiceLocator.INSTANCE.get(AnalyticsComponent.class).getTracker().logEvent("show_ads");
        }

        AlarmReceiver.scheduleReminder(this);
        AlarmReceiver.updateReminder(this, false);
    }

    /**
     * Posts to the main thread because the dialog is built there. The ExitDialog callback switches
     * the current mascot to STAR.
     */
    public void showRatingPrompt() {
        App.getMainHandler().post(() -> showRatingDialog());
    }

    private void showRatingDialog() {
        new ExitDialog(this, () -> showStarRating()).show();
    }

    public static void showStarRating() {
        MascotManager.getInstance().setCurrentMascot(Mascot.STAR);
    }

    /**
     * The overlay is built on the calling thread. It then travels through the IO executor and the
     * main handler, like openFullScreenFragment, so it appears after any queued IO work.
     */
    public void showOverlayForId(int rewardId) {
        DayResultsFragment overlay = DayResultsFragment.newInstance(rewardId, getLayoutInflater());
        App.getIoExecutor().execute(() -> postShowOverlayFragment(overlay));
    }

    private void postShowOverlayFragment(DayResultsFragment fragment) {
        App.getMainHandler().post(() -> showOverlayFragment(fragment));
    }

    /**
     * Follows the same steps as showFullScreenFragment, for the day-results overlay, which becomes
     * the Back handler.
     */
    private void showOverlayFragment(DayResultsFragment fragment) {
        backHandler = fragment;
        fullScreenFragment = fragment;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.enter_from_down, R.anim.fade_out);
        for (Fragment tab : tabFragments) {
            if (tab != fragment) {
                ft.hide(tab);
            }
        }
        if (fragment.isAdded()) {
            ft.show(fragment);
            fragment.onResume();
        } else {
            tabFragments.add(fragment);
            ft.add(R.id.full_fragment_content, fragment);
        }
        ft.commitAllowingStateLoss();
    }

    public void loadAd() {
        AdsManager ads = this.adsHelper;
        if (ads != null) {
            ads.loadOrShowAd(this);
        }
    }

    public void updateAdProgress(float progress) {
        AdsManager ads = this.adsHelper;
        if (ads != null) {
            ads.updateProgress(this, progress);
        }
    }

    /**
     * bannerContainer is assigned in setupTabs, so this must not be called before initialize has
     * reached that point.
     */
    public void setBannerVisibleState(boolean visible) {
        bannerContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Switches tabs synchronously with commitNow. Every other tracked fragment is hidden and has
     * onPause called directly. Any full-screen fragment is removed and Back returns to the
     * default. A fragment shown before is shown again and resumed by hand; a new one is tracked
     * and added to tab_fragment_content.
     */
    public final void showTabFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        currentTabFragment = fragment;
        for (Fragment tab : tabFragments) {
            if (tab != fragment) {
                ft.hide(tab);
                tab.onPause();
            }
        }
        Fragment fullScreen = fullScreenFragment;
        if (fullScreen != null) {
            ft.remove(fullScreen);
            fullScreenFragment = null;
            backHandler = null;
        }
        if (fragment.isAdded()) {
            ft.show(fragment);
            fragment.onResume();
        } else {
            tabFragments.add(fragment);
            ft.add(R.id.tab_fragment_content, fragment);
        }
        ft.commitNowAllowingStateLoss();
    }

    /**
     * Puts a fragment such as the onboarding screen into full_fragment_content, replacing whatever
     * is there. It is not tracked in tabFragments and gets no Back handling. It stays until
     * showTabFragment or a show-main method removes it.
     */
    public final void replaceFullFragment(Fragment fragment) {
        backHandler = null;
        fullScreenFragment = fragment;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.replace(R.id.full_fragment_content, fragment);
        ft.commitNowAllowingStateLoss();
    }

    /**
     * Adds a new tab fragment, tracks it and makes it current. Any full-screen fragment is removed
     * in the same synchronous commit. A garbage collection is then requested on the background
     * executor.
     */
    public void addTabFragment(Fragment fragment, boolean backToMainOnLeave) {
        backHandler = null;
        currentTabFragment = fragment;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        tabFragments.add(fragment);
        ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        ft.add(R.id.tab_fragment_content, fragment);
        Fragment fullScreen = fullScreenFragment;
        if (fullScreen != null) {
            ft.remove(fullScreen);
        }
        ft.commitNowAllowingStateLoss();
        App.getBackgroundExecutor().execute(() -> forceGcAfterAddTab());
    }

    /**
     * Reuses a single drink constructor, updating its drink type on each call, and makes it the
     * Back handler. It is tracked in tabFragments but not stored in fullScreenFragment. Closing it
     * through a show-main method therefore hides it rather than removing it, so it is kept for the
     * next call.
     */
    public void showDrinkConstructor(int drinkType) {
        if (drinkConstructorFragment == null) {
            drinkConstructorFragment = new DrinkConstructorFragment();
            drinkConstructorFragment.setup(App.getIoExecutor(), this);
        }
        drinkConstructorFragment.setDrinkType(drinkType);
        backHandler = drinkConstructorFragment;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.enter_from_right, R.anim.fade_out);
        for (Fragment tab : tabFragments) {
            if (tab != drinkConstructorFragment) {
                ft.hide(tab);
            }
        }
        if (drinkConstructorFragment.isAdded()) {
            ft.show(drinkConstructorFragment);
            drinkConstructorFragment.onResume();
        } else {
            tabFragments.add(drinkConstructorFragment);
            ft.add(R.id.full_fragment_content, drinkConstructorFragment);
        }
        ft.commitNowAllowingStateLoss();
    }

    /**
     * Maps the selected nav-bar tab to its fragment, creating lazy ones on first use, and shows it
     * with showTabFragment.
     */
    public final void selectTab(NavBarTab tab) {
        switch (tab) {
            case Main:
                showTabFragment(getMainTabFragment());
                break;
            case Showcase:
                showTabFragment(getShowcaseFragment(false));
                break;
            case Settings:
                showTabFragment(getSettingsFragment());
                break;
            case Notifications:
                showTabFragment(getNotificationsFragment());
                break;
            case Statistics:
                showTabFragment(getStatisticsFragment());
                break;
            case Mascot:
                showTabFragment(getMascotFragment());
                break;
        }
    }

    /**
     * Closes whatever covers the tabs. The current tab is shown, the full-screen fragment removed,
     * every other tracked fragment hidden, Back reset to the default, and the tab resumed by hand.
     * A garbage collection is then requested off the main thread.
     */
    public void showMainTab() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.show(currentTabFragment);
        Fragment fullScreen = fullScreenFragment;
        if (fullScreen != null) {
            ft.remove(fullScreen);
        }
        for (Fragment tab : tabFragments) {
            if (tab != currentTabFragment) {
                ft.hide(tab);
            }
        }
        ft.commitNowAllowingStateLoss();
        backHandler = null;
        fullScreenFragment = null;
        currentTabFragment.onResume();
        App.getBackgroundExecutor().execute(() -> forceGcAfterShowMain());
    }

    /**
     * Does the same as showMainTab, but with an exit_to_right animation that mirrors the drink
     * constructor's enter_from_right.
     */
    public void showMainTabAnimated() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.fade_in, R.anim.exit_to_right);
        ft.show(currentTabFragment);
        Fragment fullScreen = fullScreenFragment;
        if (fullScreen != null) {
            ft.remove(fullScreen);
        }
        for (Fragment tab : tabFragments) {
            if (tab != currentTabFragment) {
                ft.hide(tab);
            }
        }
        ft.commitNowAllowingStateLoss();
        backHandler = null;
        fullScreenFragment = null;
        currentTabFragment.onResume();
        App.getBackgroundExecutor().execute(() -> forceGcAfterShowMainAnimated());
    }

    /**
     * Each of these four helpers only requests a garbage collection. They are submitted to the
     * background executor rather than called on the main thread.
     */
    public static void forceGcAfterShowMain() {
        System.gc();
    }

    public static void forceGcAfterShowMainAnimated() {
        System.gc();
    }

    public static void forceGcAfterAddTab() {
        System.gc();
    }

    public static void forceGcAfterShowMainWithAnimation() {
        System.gc();
    }

    /**
     * tryLock fails while initialize holds the lock, and the fragment is then dropped; it is also
     * dropped when setup has not run yet. An existing full-screen fragment is removed without
     * animation; otherwise the fade is used. All tracked fragments are hidden. If the transaction
     * throws, Back and the full-screen reference are cleared.
     */
    public void showTransientFragment(TransientFragment fragment) {
        // Skipped while initialization still holds the lock
        if (stateLock.tryLock()) {
            try {
                if (created) {
                    backHandler = fragment;
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    Fragment fullScreen = fullScreenFragment;
                    if (fullScreen != null) {
                        ft.remove(fullScreen);
                    } else {
                        ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
                    }
                    for (Fragment tab : tabFragments) {
                        ft.hide(tab);
                    }
                    ft.add(R.id.full_fragment_content, fragment);
                    ft.commitNowAllowingStateLoss();
                    fullScreenFragment = fragment;
                }
            } catch (Exception e) {
                backHandler = null;
                fullScreenFragment = null;
            } finally {
                stateLock.unlock();
            }
        }
    }

    /**
     * Works like showMainTab, but with enter and exit animation resources chosen by the caller.
     */
    public void showMainTabWithAnimation(int enterAnim, int exitAnim) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(enterAnim, exitAnim);
        ft.show(currentTabFragment);
        Fragment fullScreen = fullScreenFragment;
        if (fullScreen != null) {
            ft.remove(fullScreen);
        }
        for (Fragment tab : tabFragments) {
            if (tab != currentTabFragment) {
                ft.hide(tab);
            }
        }
        ft.commitNowAllowingStateLoss();
        backHandler = null;
        fullScreenFragment = null;
        currentTabFragment.onResume();
        App.getBackgroundExecutor().execute(() -> forceGcAfterShowMainWithAnimation());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results for request code 9843 only update the consent state, which is true only for
        // RESULT_OK, and are not passed on. Every other result goes to each fragment in the
        // support fragment manager and then to super.
        if (requestCode == 9843) {
            boolean agreed = resultCode == RESULT_OK;
            ServiceLocator.INSTANCE.get(ConsentManager.class).getState().setConsent(agreed);
            return;
        }
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, intent);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
