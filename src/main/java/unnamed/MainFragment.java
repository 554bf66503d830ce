/*
 * Drives the main water-tracking tab. It reads the current day's water level and the settings from
 * shared stores, pushes them into the progress bar and stats view, and swaps those controls for a
 * notification fragment when one is chosen. Reads and analytics run on the injected executor or
 * the app IO executor, and every view change is posted to the main handler. setup must run before
 * onResume, refreshTabs or any notification display, because it creates tabController and
 * progressAnimation. The lock lets onResume skip its refresh while another thread holds it.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.Activity.MainTabActivity;
import com.velbetra.drinkwater._logic.Activity.ScreenActivity;
import com.velbetra.drinkwater._logic.App;
import com.velbetra.drinkwater._logic.Notification.AlarmReceiver;

import java.util.concurrent.Executor;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class MainFragment extends Fragment implements View.OnTouchListener {
    public final MainFragmentBinding binding;
    public PagerController tabController;
    public final Executor executor;
    public final TouchHelper touchHelper;
    /**
     * setup holds this lock for its whole body. onResume only calls tryLock and returns without
     * refreshing when the lock is held on another thread.
     */
    public final Lock lock = new ReentrantLock();
    public AnimationDrawable progressAnimation;
    public ProgressView progressView;

    public MainFragment(MainFragmentBinding binding, Executor executor, TouchHelper touchHelper) {
        this.binding = binding;
        this.executor = executor;
        this.touchHelper = touchHelper;
    }

    /**
     * An overlay id of 0 means there is nothing to show. Any other id is shown on the activity,
     * which must be a MainTabActivity, and the current time in milliseconds is recorded as the
     * last-shown time.
     */
    public static void onTabChanged(final Activity activity, final int overlay) {
        if (overlay != 0) {
            MainTabActivity mainTabActivity = (MainTabActivity) activity;
            mainTabActivity.showOverlayForId(overlay);
            AppGraph.INSTANCE.getTimeTracker().setLastShown(System.currentTimeMillis());
        }
    }

    private void updateProgress(final Activity activity) {
        AppGraph graph = AppGraph.INSTANCE;
        OverlayRouter router = graph.getOverlayRouter();
        // route is given a callback for the overlay. Only when route returns false does this
        // compute the goal fraction on the calling thread and post it to the activity's ad
        // progress on the main thread.
        if (!router.route(overlay -> onTabChanged(activity, overlay))) {
            final int day = graph.getPreferences().getCurrentDay();
            WaterLevel waterLevel = App.getMainStore().getWaterLevel(day);
            float progress = waterLevel.getFractionOfGoal(waterLevel.getDailyGoal());
            MainTabActivity mainTabActivity = (MainTabActivity) activity;
            App.getMainHandler().post(() -> mainTabActivity.updateAdProgress(progress));
        }
    }

    /**
     * Captures the activity before queuing work, so the background step keeps its reference even
     * if the fragment detaches in the meantime. When there is no activity, nothing is queued.
     */
    private void refreshProgressAsync(boolean isRefreshAd) {
        if (isRefreshAd) {
            AlarmReceiver.updateReminder(getActivity(), true);
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        executor.execute(() -> updateProgress(activity));
    }

    private void refreshOnMain(boolean isRefreshAd) {
        App.getMainHandler().post(() -> refreshProgressAsync(isRefreshAd));
    }

    /**
     * Runs on the executor through trackDrink. The refresh flag is true only when today's total
     * reaches 1.5 times the goal and auto refresh is on. runUpdate is called synchronously here,
     * so the store reads and the posted refresh both happen on this executor thread.
     */
    private void trackEvent(int vol) {
        AppGraph graph = AppGraph.INSTANCE;
        AnalyticsTracker.logEvent(vol, "drink_main");
        boolean isRefreshAd = isOverTarget() && graph.getPreferences().isAutoRefresh();
        runUpdate(false, () -> refreshOnMain(isRefreshAd));
    }

    private void resetTracking() {
        AnalyticsTracker.reset();
        runUpdate(false, null);
    }

    public static void onProgressBarClick(MainTabActivity activity, View progressBarView) {
        ScreenActivity.startScreen(activity, ScreenActivity.ScreenType.ProgressBarInfo);
    }

    private void setToggleChecked(boolean isChecked) {
        binding.toggleButton.setChecked(isChecked);
    }

    /**
     * Hides the banner, buttons and stats with GONE before showing the fragment. GONE on the add
     * button is what keeps updateProgressAnimation from restarting the animation while the
     * notification is up.
     */
    private void showFragment(MainTabActivity mainTabActivity, FragmentManager manager, final Fragment fragment, String tag) {
        mainTabActivity.setBannerVisibleState(false);
        binding.infoButton.setVisibility(View.GONE);
        binding.toggleButton.setVisibility(View.GONE);
        binding.statsView.setVisibility(View.GONE);
        binding.addButton.setVisibility(View.GONE);
        if (progressAnimation.isRunning()) {
            progressAnimation.stop();
        }
        tabController.showSingleFragment(manager, fragment, tag);
    }

    private void showFragmentOnMain(MainTabActivity activity, FragmentManager activityManager, Fragment fragment, String tag) {
        App.getMainHandler().post(() -> showFragment(activity, activityManager, fragment, tag));
    }

    /**
     * A null fragment does nothing. Otherwise the hop through the IO executor and then the main
     * handler means the fragment appears on a later main-loop pass, not during this call.
     */
    public final void showNotification(MainTabActivity activity, FragmentManager activityManager, Fragment fragment, String tag) {
        if (fragment != null) {
            App.getIoExecutor().execute(() -> showFragmentOnMain(activity, activityManager, fragment, tag));
        }
    }

    /**
     * Updates the notification state with the drink source id and the ad count even when
     * notifications are disabled. It then picks at most one fragment by fixed priority: pending
     * notification, loss warning, new settings helper, old settings helper, drank today. The
     * return value says whether one was chosen; with no match, the fragment stays null and
     * showNotification ignores the empty tag.
     */
    public boolean showNotificationIfNeeded(MainTabActivity activity, FragmentManager activityManager) {
        AppGraph graph = AppGraph.INSTANCE;
        NotificationState state = graph.getNotificationState();
        ServiceLocator locator = ServiceLocator.INSTANCE;
        state.update(locator.get(DrinkSource.class).getSource().getId(), locator.get(AppComponent.class).getAdState().getCount());
        if (graph.getPreferences().isNotificationsDisabled()) return false;

        String tag;
        Fragment fragment = null;
        FeatureFlags flags = graph.getFeatureFlags();
        boolean isDrankToday = flags.isLossWarningEnabled();
        boolean isSettingsHelperV3Enabled = flags.isSettingsNew();
        boolean isSettingsHelperOldEnabled = flags.isSettingsHelperEnabled();
        boolean isDrankTodayEnabled = flags.isDrankToday();
        boolean isReminderDue = graph.getReminder().isDue();

        if (graph.getNotificationState().hasNotification()) {
            fragment = locator.get(NotificationFragments.class).drinkMore();
            tag = activity.getString(R.string.monetization_notification_drink_more_5);
        } else if (isDrankToday && (isReminderDue || locator.get(DrinkSource.class).getSource().isEnabled())) {
            fragment = locator.get(NotificationFragments.class).lossWarning();
            tag = activity.getString(R.string.notification_loss_message);
        } else if (isSettingsHelperV3Enabled) {
            fragment = locator.get(NotificationFragments.class).settingsNew();
            tag = activity.getString(R.string.new_features_helper_settings_title);
        } else if (isSettingsHelperOldEnabled) {
            fragment = locator.get(NotificationFragments.class).settingsHelper();
            tag = activity.getString(R.string.new_features_helper_settings_title);
        } else if (isDrankTodayEnabled) {
            fragment = locator.get(NotificationFragments.class).drankToday();
            tag = activity.getString(R.string.today_you_drank_1);
        } else {
            tag = "";
        }
        showNotification(activity, activityManager, fragment, tag);
        return fragment != null;
    }

    /**
     * With isAsync false, updateUi and its store reads run on the caller's thread; only the final
     * view update is posted to the main handler.
     */
    public final void runUpdate(boolean isAsync, final Runnable update) {
        Runnable runnable = () -> updateUi(update);
        if (isAsync) {
            executor.execute(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * Starts the frame animation only when the offer is animating and the add button is not GONE.
     * An INVISIBLE button is made VISIBLE, but GONE, which is set while a notification fragment is
     * shown, is left alone. When nothing is animating, a visible button has its animation stopped
     * and is hidden.
     */
    public final void updateProgressAnimation() {
        if (AppGraph.INSTANCE.getAppComponent().isAnimating()) {
            if (binding.addButton.getVisibility() != View.GONE) {
                binding.addButton.setVisibility(View.VISIBLE);
                progressAnimation.start();
            }
        } else if (binding.addButton.getVisibility() == View.VISIBLE) {
            progressAnimation.stop();
            binding.addButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * WaterProgressData takes the goal first, then water, water in drinks, other liquid and the
     * current style.
     */
    public final void setProgressData(int water, float waterInDrink, float notWater, int goal) {
        AppGraph graph = AppGraph.INSTANCE;
        WaterProgressData data = new WaterProgressData(goal, water, waterInDrink, notWater, graph.getSettings().getStyle());
        binding.waterProgressBar.setProgress(data);
    }

    private void applyProgress(final Capacity dailyAmount, final UnitSystem unit, final Capacity waterInDrink, final Capacity dailyVal, final Capacity goalCapacity, final WaterLevel level,
                               final DayLabel dayLabel, final boolean lock) {
        // Each capacity is converted to the display unit and rounded with Math.round, so 1499.6
        // becomes 1500. The rounded ints widen back to float for the two middle parameters.
        setProgressData(Math.round(dailyAmount.convert(unit)), Math.round(waterInDrink.convert(unit)), Math.round(dailyVal.convert(unit)),
                Math.round(goalCapacity.convert(unit)));
        binding.statsView.bindStats(level.getWater(), level.getWaterInDrink(), level.getNotWater(), unit);
        updateProgressAnimation();
        // The activity can be gone by the time this posted task runs, in which case the ad refresh
        // is skipped.
        if (getActivity() != null) {
            ((MainTabActivity) getActivity()).refreshAdsState();
        }
    }

    /**
     * Snapshots the level, goal, unit and derived capacities, runs update, then posts
     * applyProgress with those snapshots. A store change after the snapshot is not shown until the
     * next update.
     */
    private void updateUi(final Runnable update) {
        AppGraph graph = AppGraph.INSTANCE;
        final WaterLevel level = App.getMainStore().getWaterLevel(graph.getPreferences().getCurrentDay());
        final DayLabel dayLabel = App.getMainStore().getDayLabel(graph.getPreferences().getCurrentDay());
        final Capacity goalCapacity = graph.getSettings().getCapacity();
        final Capacity dailyAmount = level.getWater();
        final Capacity waterInDrink = level.getWaterInDrink();
        final Capacity dailyVal = level.getNotWater();
        final UnitSystem unit = graph.getSettings().getUnit();
        final boolean lock = isOverTarget();
        if (update != null) {
            update.run();
        }
        App.getMainHandler().post(() -> applyProgress(dailyAmount, unit, waterInDrink, dailyVal, goalCapacity, level, dayLabel, lock));
    }

    private void showContentOnMain(MainTabActivity activity) {
        App.getMainHandler().post(() -> showProgressViews(activity));
    }

    /**
     * Reverses showFragment. The controls return to VISIBLE, the add button returns to INVISIBLE
     * so the animation check may show it again, and the pager animates in.
     */
    private void showProgressViews(MainTabActivity activity) {
        activity.setBannerVisibleState(true);
        binding.infoButton.setVisibility(View.VISIBLE);
        binding.toggleButton.setVisibility(View.VISIBLE);
        binding.statsView.setVisibility(View.VISIBLE);
        binding.addButton.setVisibility(View.INVISIBLE);
        updateProgressAnimation();
        tabController.animateIn();
    }

    /**
     * Opens the offer's destination, logs the offer as opened, consumes it, and then rechecks the
     * animation so the add button can stop and hide once nothing is animating.
     */
    private void onAddButtonClick(MainTabActivity activity, View view) {
        AppGraph graph = AppGraph.INSTANCE;
        OfferLauncher.launch(activity, graph.getAppComponent().getOffer().getDestination());
        ServiceLocator.INSTANCE.get(OfferAnalytics.class).getTracker().trackOpened(graph.getAppComponent().getOffer());
        graph.getAppComponent().consumeOffer();
        updateProgressAnimation();
    }

    /**
     * Wires the listeners, builds the pager controller and casts the add button's background to
     * AnimationDrawable, which throws ClassCastException if the background is any other drawable
     * type. The first runUpdate is synchronous, and its view update is posted.
     */
    public void setup(final MainTabActivity activity, final FragmentManager activityManager) {
        lock.lock();

        binding.header.setVisibility(View.GONE);

        View.OnClickListener progressBarListener = v -> onProgressBarClick(activity, v);
        binding.waterProgressBar.setOnTouchListener(this);
        binding.waterProgressBar.setOnClickListener(progressBarListener);

        binding.infoButton.setOnTouchListener(this);
        binding.infoButton.setOnClickListener(this::onInfoClick);

        binding.toggleButton.setOnTouchListener(this);
        binding.toggleButton.setOnClickListener(this::onToggleClick);

        tabController = new PagerController(activity, binding.mainPager, activityManager, touchHelper);

        progressAnimation = (AnimationDrawable) binding.addButton.getBackground();
        binding.addButton.setVisibility(View.INVISIBLE);
        binding.addButton.setOnClickListener(v -> onAddButtonClick(activity, v));

        runUpdate(false, null);

        progressView = new ProgressView(activity, binding.progressTrack, false);

        lock.unlock();
    }

    private void onInfoClick(View view) {
        resetTrackingAsync();
    }

    /**
     * Writes the inverted enabled setting and updates the toggle through the executor, then queues
     * an asynchronous UI refresh on that same executor.
     */
    private void onToggleClick(View view) {
        updateFlag(!AppGraph.INSTANCE.getSettings().isEnabled());
        runUpdate(true, null);
    }

    private void setCheckedAsync(boolean checked) {
        AppGraph.INSTANCE.getSettings().setEnabled(checked);
        App.getMainHandler().post(() -> setToggleChecked(checked));
    }

    public void showContentAsync(MainTabActivity activity) {
        App.getIoExecutor().execute(() -> showContentOnMain(activity));
    }

    public final void resetTrackingAsync() {
        executor.execute(this::resetTracking);
    }

    /**
     * True when today's total water is at least 1.5 times the goal amount. With a goal of 2000 the
     * threshold is 3000, so a total of 2999 returns false.
     */
    public final boolean isOverTarget() {
        AppGraph graph = AppGraph.INSTANCE;
        WaterLevel waterLevel = App.getMainStore().getWaterLevel(graph.getPreferences().getCurrentDay());
        boolean reachGoal = waterLevel.getTotalWater().getAmount() >= (graph.getSettings().getCapacity().getAmount() * 1.5f);
        return reachGoal;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // tryLock keeps this from waiting on the main thread; if another thread holds the lock,
        // this resume skips its refresh.
        if (!lock.tryLock()) {
            return;
        }
        try {
            if (getActivity() == null) {
                return;
            }
            AppGraph graph = AppGraph.INSTANCE;
            updateFlag(graph.getSettings().isEnabled());
            runUpdate(true, null);
            updateProgressAnimation();
            refreshTabs();
        } finally {
            lock.unlock();
        }
    }

    public void updateFlag(boolean checked) {
        executor.execute(() -> setCheckedAsync(checked));
    }

    /**
     * Negative volumes are dropped, while a volume of zero still logs an event and refreshes.
     */
    public void trackDrink(int vol) {
        if (vol < 0) {
            return;
        }
        executor.execute(() -> trackEvent(vol));
    }

    public void refreshTabs() {
        tabController.resumeFragments();
    }

    public ProgressView getProgressView() {
        return progressView;
    }

    /**
     * Always returns false, so the view's own click handling still runs after the event is
     * forwarded to TouchUtils. Events on the progress bar are forwarded a second time using the
     * binding's bar view.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        TouchUtils.dispatchTouch(view, event);
        if (view.getId() == R.id.waterProgressBar) {
            TouchUtils.dispatchTouch(binding.waterProgressBar, event);
        }
        return false;
    }
}
