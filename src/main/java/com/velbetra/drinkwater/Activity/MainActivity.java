/*
 * Drives the main hydration screen: it loads today's drink log, shows the consumed amount, the
 * goal and a percent bar, lists statistics in an expandable list, and offers drink pages in a
 * swipeable pager. Adding or undoing a drink writes to DrinkLog, reloads the statistics adapter,
 * updates widgets and calls refreshDisplay. refreshDisplay either sets the summary at once or
 * hands a StatsLoader to a single-thread executor, which reports back through SummaryUpdater and
 * ProgressNotifier. The last* fields carry the previously shown values from one refresh to the
 * next. On resume, the first matching case in a chain of prompt checks decides which dialog, if
 * any, is shown, and a registered receiver refreshes the screen when the notification action is
 * broadcast.
 */
package com.velbetra.drinkwater.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater.Receiver.AlarmReceiver;
import com.velbetra.drinkwater.UI.EmotionImageView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.velbetra.drinkwater.Components.UI.PageIndicators.TitlePageIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.AppGraph;
import unnamed.PendingTask;
import unnamed.TaskHandler;
import unnamed.ReminderNotifier;
import unnamed.ProgressListener;
import unnamed.DrinkLog;
import unnamed.ActiveDayDialog;
import unnamed.DialogHelper;
import unnamed.PurchaseClickListener;
import unnamed.PurchaseTouchListener;
import unnamed.PromptDialogs;
import unnamed.DayRecord;
import unnamed.ProState;
import unnamed.AppSettings;
import unnamed.StatsLoader;
import unnamed.WeekPagerAdapter;
import unnamed.PotableGroup;
import unnamed.PotableGroups;
import unnamed.PotableGroupsPageListener;
import unnamed.WeekdayLabels;
import unnamed.TouchHelper;
import unnamed.UpdateCallback;
import unnamed.RefreshListener;
import unnamed.StatisticsAdapter;
import unnamed.WidgetUpdater;
import unnamed.BaseActivity;
import unnamed.AppInjector;

public class MainActivity extends BaseActivity
    implements RefreshListener, DialogInterface.OnCancelListener, DialogInterface.OnClickListener,
    View.OnTouchListener {

  /**
   * The same string is used for the IntentFilter registered in onCreate and for the check in
   * NotificationReceiver, so a sender must use exactly this value.
   */
  private static final String NOTIFICATION_ACTION = "Main.NOTIFICATION";
  private AppGraph appGraph;
  private PotableGroups potableGroups;

  /**
   * Built with the activity as context; load() runs in onCreate and close() in onDestroy, and
   * every read in this class happens between those two calls.
   */
  private DrinkLog drinkLog = new DrinkLog(this);
  /** Labels showing the amount of each drink **/
  public WeekdayLabels weekdayLabels;
  /** Adapter to fill ExpandableListView with statistic data **/
  StatisticsAdapter statisticsAdapter;

  /**
   * Values from the previous refreshDisplay call, handed to the next StatsLoader as its starting
   * point; -1 means nothing shown yet, but onCreate runs an immediate refresh first, which sets
   * them before any loader is built.
   */
  private int lastProgress = -1;
  private int lastGoal = -1;
  private int lastCount = -1;
  private BroadcastReceiver notificationReceiver;
  private Button undoButton;
  private ProgressBar waterProgressBar;
  private TextView currentLevelView;
  private ToggleButton activeButton;
  private EmotionImageView emotionImage;
  private SlidingUpPanelLayout slidingLayout;
  /**
   * Created in onCreate as a single-thread executor, so loaders from quick repeated refreshes run
   * one after another in submission order instead of at the same time.
   */
  private Executor executor;
  private TextView goalView;
  private TextView dividerView;

  /**
   * Called when active day's button is clicked.
   * 
   * @param v
   */
  public void onActiveDay(View v) {
    // Inverts the stored flag; setActiveDay then saves it, redraws and syncs the toggle.
    setActiveDay(!AppSettings.getInstance().isActiveDay());
  }

  /**
   * Marks the day as active or not.
   * 
   * @param isActiveDay true for active day.
   */
  private void setActiveDay(boolean isActiveDay) {
    // The setting is saved first so that refreshDisplay and the widget update read the new value;
    // setChecked keeps the toggle in line when the call does not come from a click, as from
    // onCreate or resetData.
    AppSettings.getInstance().setActiveDay(isActiveDay);
    refreshDisplay(false);
    activeButton.setChecked(isActiveDay);
    WidgetUpdater.updateWidgets(this);
  }

  /**
   * Handles clicks on the water buttons.
   * 
   * @param v the button that has been pressed
   */
  public void waterButtonClick(View v) {
    // Only the undo button has a case; any other view id goes straight to the redraw at the end.
    int i = v.getId();
    switch (i) {
      case R.id.undoButton:
        // Removes the latest entry under today's key, then reloads statistics and widgets so they
        // match the changed log.
        drinkLog.undo(AppSettings.getInstance().getTodayKey());
        statisticsAdapter.load(AppSettings.getInstance());
        WidgetUpdater.updateWidgets(this);
        break;
    }
    refreshDisplay(false);
  }

  /**
   * Shows the two amounts as plain integers through %d and sets the bar directly to progressValue
   * with no animation.
   */
  private void updateSummary(int waterConsumed, int levelValue, int progressValue) {
    currentLevelView.setText(String.format("%d", waterConsumed));
    goalView.setText(String.format("%d", levelValue));
    waterProgressBar.setProgress(progressValue);
  }

  /**
   * Updates the progress bar and other display elements.
   * 
   * @param immediate do not animate value change
   */
  private void refreshDisplay(boolean immediate) {
    DayRecord today = drinkLog.getRecord(AppSettings.getInstance().getTodayKey());
    final int targetLevel = AppSettings.getInstance().getDailyGoal();
    // The percent is computed by the day record from the goal; its drunk field is the amount shown
    // as the current level.
    final int targetPercent = today.getPercent(targetLevel);
    final int targetDrinkCount = today.drunk;
    // Immediate mode is used from onCreate, onResume and the broadcast receiver; otherwise a new
    // StatsLoader gets old and new values plus both callbacks and runs on the executor's worker
    // thread.
    if (immediate) {
      updateSummary(targetDrinkCount, targetLevel, targetPercent);
    } else {
      StatsLoader downloadTask = new StatsLoader(lastProgress, targetPercent, lastGoal,
          targetDrinkCount, lastCount, targetLevel,
          new SummaryUpdater(), new ProgressNotifier());
      executor.execute(downloadTask);
    }
      // The emotion image is updated right away, whether or not a loader was queued.
      emotionImage.setEmotion(today, isGoalReached());
    // Stored only after the loader was built, so the loader still received the previous values as
    // its start.
    lastProgress = targetPercent;
    lastGoal = targetDrinkCount;
    lastCount = targetLevel;
  }

  /** Expands or collapses the sliding panel. **/
  public void OnProgressBarClick(View v) {
    // Any state other than EXPANDED makes the panel expand; only an already expanded panel
    // collapses.
    if (slidingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.EXPANDED) {
      slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    } else {
      slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }
  }

  /** {@inheritDoc} **/
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main_activity_layout);
    appGraph = AppInjector.from(this).graph;
    this.currentLevelView = (TextView) this.findViewById(R.id.currentLevel);
    this.goalView = (TextView) this.findViewById(R.id.goal);
    this.dividerView = (TextView) this.findViewById(R.id.divederView);

    this.slidingLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);

    waterProgressBar = (ProgressBar) findViewById(R.id.waterProgressBar);
    // These listeners only forward events to TouchHelper; onTouch returns false, so normal click
    // handling of each view still runs.
    waterProgressBar.setOnTouchListener(this);

    undoButton = (Button) findViewById(R.id.undoButton);
    undoButton.setOnTouchListener(this);

    activeButton = (ToggleButton) findViewById(R.id.activeButton);
    activeButton.setOnTouchListener(this);

    // The log must be loaded before the adapter is built on it and before any refresh reads
    // today's record.
    drinkLog.load();
    statisticsAdapter = new StatisticsAdapter(this, drinkLog);
    statisticsAdapter.load(AppSettings.getInstance());
    ExpandableListView chartList = (ExpandableListView) findViewById(R.id.statisticView);
    chartList.setAdapter(statisticsAdapter);
    emotionImage = (EmotionImageView) findViewById(R.id.imageView);
    emotionImage.setupInitialSettings(this);

    // prepare pager adapter
    this.potableGroups = new PotableGroups();
    PotableGroups potableGroups = this.potableGroups;
    // Each string names a page; the drink ids for that page come from getPotableIds with the same
    // name.
    String[] pageInfos = AppSettings.getInstance().getStringArray("page_info_list");
    potableGroups.groups = new ArrayList<PotableGroup>(pageInfos.length);
    // An empty array yields five default groups; the water group holds three container ids, every
    // other group one id.
    if (pageInfos.length <= 0) {
      // if no pages defined use default
      Resources res = getResources();
      potableGroups.add(res.getString(R.string.milk),
          Arrays.asList(new Integer[]{R.integer.potableMilkId}));
      potableGroups.add(res.getString(R.string.tea),
          Arrays.asList(new Integer[]{R.integer.potableTeaId}));
      potableGroups.add(res.getString(R.string.water), Arrays.asList(new Integer[]{
          R.integer.potableGlassId, R.integer.potableCupId, R.integer.potableBottleId}));
      potableGroups.add(res.getString(R.string.coffee),
          Arrays.asList(new Integer[]{R.integer.potableCoffeeId}));
      potableGroups.add(res.getString(R.string.juice),
          Arrays.asList(new Integer[]{R.integer.potableJuiceId}));
    } else {
      // otherwise show the list
      for (String page : pageInfos) {
        potableGroups.add(page, new ArrayList<Integer>(
            AppSettings.getInstance().getPotableIds(page)));
      }
    }
    List<PotableGroup> groups = potableGroups.groups;
    // set up the pager and start in the middle page
    potableGroups.pager = (ViewPager) findViewById(R.id.pager);
    potableGroups.adapter = new WeekPagerAdapter(groups, this.getPagerFragmentManager());
    potableGroups.pager.setAdapter(potableGroups.adapter);
    // Integer division picks the middle page: five groups give page 2, four give page 2, one or
    // zero give page 0; with the defaults page 2 is the water group.
    int startPage = potableGroups.groups.size() / 2;
    WeekPagerAdapter adapter = potableGroups.adapter;
    if (adapter != null) {
      adapter.currentPage = startPage;
      potableGroups.pager.setCurrentItem(startPage);
    }
    // title indicator above the pager
    TitlePageIndicator indicator = (TitlePageIndicator) findViewById(R.id.indicator);
    indicator.setViewPager(potableGroups.pager);
    // The listener is attached to the indicator, which is bound to the pager, so page changes
    // reach PotableGroupsPageListener through it.
    indicator.setOnPageChangeListener(new PotableGroupsPageListener(potableGroups));

    weekdayLabels = new WeekdayLabels();

    // Must exist before setActiveDay below, because that call runs refreshDisplay(false), which
    // queues a loader on this executor; the immediate refresh before it does not need it.
    executor = Executors.newSingleThreadExecutor();
    refreshDisplay(true);
    setActiveDay(AppSettings.getInstance().isActiveDay());
    // Registered last; onDestroy unregisters it.
    notificationReceiver = new NotificationReceiver();
    registerReceiver(notificationReceiver, new IntentFilter(NOTIFICATION_ACTION));
  }

  /** {@inheritDoc} **/
  @Override
  protected void onDestroy() {
    drinkLog.close();
    TaskHandler taskHandler = TaskHandler.getInstance();
    // Messages of these three kinds are removed from the shared handler before the pending tasks
    // are dealt with.
    taskHandler.removeMessages(-1040157475);
    taskHandler.removeMessages(794631);
    taskHandler.removeMessages(-1040155167);
    // Clearing the list alone would not stop the tasks, so each one is passed to cancelTask before
    // the list is emptied.
    for (PendingTask task : taskHandler.tasks) {
      TaskHandler.cancelTask(task);
    }
    taskHandler.tasks.clear();
    unregisterReceiver(notificationReceiver);
    super.onDestroy();
  }

  /** {@inheritDoc} **/
  @Override
  protected void onResume() {
    super.onResume();
    // A fresh AppSettings is constructed from this context before the getInstance() reads that
    // follow; the new object itself is not kept.
    new AppSettings(this);
    refreshDisplay(true);
    updateWeekLabels();
    // Pending reminder notifications are cancelled each time this screen comes to the front.
    AlarmReceiver.cancelNotifications(this);

    DayRecord yesterday = drinkLog.getRecord(AppSettings.getInstance().getTodayKey());
    // Only the first true condition in this chain runs, so when the summary dialog appears none of
    // the rate, full, ads, gold or widget prompts is shown on this resume.
    if (AppSettings.getInstance().hasYesterdayRecord()) {
      final Random rnd = new Random();
      String unitLabel = getString(AppSettings.getInstance().getUnitLabelRes());
      int percent = yesterday.getPercent(AppSettings.getInstance().getDailyGoal());
      ReminderNotifier.clearNotifications(this);
      // Built from the record's drunk amount, the unit label and the percent; a random line is
      // added from the correction array when drunk is below the goal, else from the positive
      // array, e.g. 1800 of 2000 picks correction and 2000 picks positive.
      String message =
          String.format(getString(R.string.yesterday_you_drank), yesterday.drunk, unitLabel,
              percent);
      if (yesterday.drunk < AppSettings.getInstance().getDailyGoal()) {
        String messages[] = getResources().getStringArray(R.array.correction_feedback);
        message += "\n" + messages[rnd.nextInt(messages.length)];
      } else {
        String messages[] = getResources().getStringArray(R.array.positive_feedback);
        message += "\n" + messages[rnd.nextInt(messages.length)];
      }
      
      // The dialog cannot be dismissed by back or outside touch; its OK button and its cancel both
      // go to resetData through this activity's listener interfaces.
      DialogHelper.track(new AlertDialog.Builder(this).setMessage(message)
          .setPositiveButton(R.string.ok_good, this)
          .setOnCancelListener(this)
          .setCancelable(false)
          .show());
    } else if (AppSettings.getInstance().shouldShowRatePrompt()) {
      PromptDialogs.showRate(this);
    } else if ((isGoalReached() && AppSettings.getInstance().shouldShowFullPrompt())) {
      PromptDialogs.showFull(this);
    } else if (AppSettings.getInstance().shouldShowAdsPrompt()) {
      PromptDialogs.showAds(this);
    } else if (AppSettings.getInstance().shouldShowGoldDialog() && !ProState.isPurchased()) {
      // Built by hand with no title and a transparent window; shown only while ProState reports no
      // purchase, and both settings flags are marked after show() is called.
      final Dialog dialog = new Dialog(this);
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
      View view = getLayoutInflater().inflate(R.layout.gold_dialog, null);
      dialog.setContentView(view);
      Resources res = getResources();
      ((TextView) view.findViewById(R.id.dialog_gold_tittle))
        .setText(res.getString(R.string.pref_title_full_function));
      ((TextView) view.findViewById(R.id.purchaseDescription))
        .setText(res.getString(R.string.ads_about_dialog) + "\n\n" + res.getString(R.string.cats_about_dialog));
      ((TextView) view.findViewById(R.id.purchaseBonus))
        .setText(res.getString(R.string.widget_about_dialog));
      ((ImageView) view.findViewById(R.id.purchaseImage)).setImageResource(R.drawable.ads_and_cats_and_widget_dialog);
      Button purchaseButton = ((Button) view.findViewById(R.id.purchaseButton));
        purchaseButton
        .setOnClickListener(new PurchaseClickListener(this, dialog));
      purchaseButton.setOnTouchListener(new PurchaseTouchListener());
      dialog.show();
      AppSettings.getInstance().markGoldShown();
      AppSettings.getInstance().markPromptShown();
    } else if (!ProState.isSubscribed() && AppSettings.getInstance().shouldShowWidgetPrompt()) {
      PromptDialogs.showWidget(this);
    }
    
    // Runs on every resume whichever prompt appeared; afterwards the panel is collapsed and the
    // statistics reloaded.
    AlarmReceiver.scheduleIfDue(this, AppSettings.getInstance());
    slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    statisticsAdapter.load(AppSettings.getInstance());
  }

  /** Updates the drink amount labels with the current unit and hydration values. **/
  public final void updateWeekLabels() {
    WeekdayLabels weekTask = this.weekdayLabels;
    final String undelyingResourceString = getString(AppSettings.getInstance().getUnitLabelRes());
    final String hydrationLabel = getString(R.string.hydro);

    // Seven fixed indices are read from the settings and matched to labels by position; a null
    // label is skipped.
    for (int i = 0; i < 7; i++) {
      final int potableAmount = AppSettings.getInstance().getPotableAmount(i);
      // The ratio is scaled by 100 and truncated to int, so a ratio of 0.5 gives 50.
      final int hydrationPercent =
          (Float.valueOf(AppSettings.getInstance().getPotableRatio(i) * 100.0F)).intValue();
      final TextView label = weekTask.labels.get(i);
      if (label != null) {
        // Indices 0 to 2 show only amount and unit; from index 3 a second line adds the percent
        // formatted into the hydro string, e.g. amount 300 and ratio 0.5 give "300" plus the unit,
        // then the hydro text with 50.
        if (i > 2) {
          label.setText(String.format("%d %s", potableAmount, undelyingResourceString) + "\n"
              + String.format(hydrationLabel, hydrationPercent));
        } else {
          label.setText(String.format("%d %s", potableAmount, undelyingResourceString));
        }
      }
    }
  }

  /** {@inheritDoc} **/
  @Override
  protected void onPause() {
    super.onPause();
  }

  /** {@inheritDoc} **/
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  /** {@inheritDoc} **/
  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Both ways of closing the summary dialog lead to the same reset.
    resetData();
  }

  /** {@inheritDoc} **/
  @Override
  public void onCancel(DialogInterface dialog) {
    resetData();
  }

  private void resetData() {
    // All settings are cleared before setActiveDay(false), so its redraw and widget update read
    // the reset values; the next alarm is then scheduled from settings whose last alarm is -1.
    AppSettings.getInstance().clearPrompts();
    AppSettings.getInstance().clearStatistics();
    AppSettings.getInstance().resetActiveDay();
    AppSettings.getInstance().resetWater();
    AppSettings.getInstance().resetFlags();
    AppSettings.getInstance().setLastAlarm(-1L);
    setActiveDay(false);
    AlarmReceiver.scheduleNext(this, AppSettings.getInstance());
    drinkLog.clear();
    statisticsAdapter.load(AppSettings.getInstance());
    ReminderNotifier.scheduleReminder(this);
  }

  private boolean isGoalReached() {
    DayRecord today = drinkLog.getRecord(AppSettings.getInstance().getTodayKey());
    // Counts as reached only at one and a half times the goal: with a goal of 2000, a drunk amount
    // of 3000 returns true and 2999 returns false.
    return today.drunk >= (AppSettings.getInstance().getDailyGoal() * 1.5f);
  }

  /**
   * Records the selected drink and redraws the UI.
   * 
   * @param drinkIndex selected drink's index
   **/
  public final void addDrink(int drinkIndex) {
    // A negative index is ignored: nothing is recorded or redrawn.
    if (drinkIndex >= 0) {
      // Indices 3 and 5 need the full version; when it is required, ActiveDayDialog opens instead
      // and nothing is recorded.
      if ((drinkIndex == 3 || drinkIndex == 5) && AppSettings.getInstance().requiresFullVersion()) {
        ActiveDayDialog.show(this, null, drinkIndex);
      } else {
        int amount = AppSettings.getInstance().getPotableAmount(drinkIndex);
        // The water counted is the ratio times the amount, rounded up: ratio 0.5 and amount 301
        // give 150.5, recorded as 151.
        int water = (int) Math.ceil(AppSettings.getInstance().getPotableRatio(drinkIndex) * amount);
        int todayKey = AppSettings.getInstance().getTodayKey();
        int drinkCount = AppSettings.getInstance().getDrinkCount();
        int dailyGoal = AppSettings.getInstance().getDailyGoal();
        // The full-prompt check below runs after the record is written and the display refreshed,
        // so it reads the updated total for today.
        drinkLog.record(todayKey, drinkIndex, amount, drinkCount, water, dailyGoal);
        AlarmReceiver.scheduleNext(this, AppSettings.getInstance());
        statisticsAdapter.load(AppSettings.getInstance());
        refreshDisplay(false);
        if (isGoalReached()
            && AppSettings.getInstance().shouldShowFullPrompt()) {
          PromptDialogs.showFull(this);
        }
        WidgetUpdater.updateWidgets(this);
      }
    }
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // The touched view always gets the event; for the progress bar the three summary texts get the
    // same event too, so they react together.
    TouchHelper.handleTouch(v, event);
    if (v.getId() == R.id.waterProgressBar){
      TouchHelper.handleTouch(goalView, event);
      TouchHelper.handleTouch(currentLevelView, event);
      TouchHelper.handleTouch(dividerView, event);
    }
    return false;
  }

  /** {@inheritDoc} **/
  @Override
  public final void refreshEmotionImage() {
    // Does the emotion part of refreshDisplay without touching the summary or the last* values.
    DayRecord day = drinkLog.getRecord(AppSettings.getInstance().getTodayKey());
    emotionImage.setEmotion(day, isGoalReached());
  }

  /** Progress listener that passes the current progress to ReminderNotifier. */
  public final class ProgressNotifier implements ProgressListener {

    /**
     * Set by setProgressValues before run; run divides as float, e.g. 75 of 100 gives 0.75, and a
     * max of 0 yields Infinity or NaN instead of an exception.
     */
    private int progress;
    private int max;

    @Override
    public final void setProgressValues(int progress, int max) {
      this.progress = progress;
      this.max = max;
    }

    @Override
    public final void run() {
      ReminderNotifier.showProgress(MainActivity.this,
          ((float) progress) / max);
    }
  }

  /**
   * Refreshes the display when a Main.NOTIFICATION broadcast arrives.
   */
  final class NotificationReceiver extends BroadcastReceiver {

    /** {@inheritDoc} **/
    @Override
    public final void onReceive(Context context, Intent intent) {
      // Only the matching action triggers the immediate refresh and the statistics reload.
      if (NOTIFICATION_ACTION.equals(intent.getAction())) {
        refreshDisplay(true);
        statisticsAdapter.load(AppSettings.getInstance());
      }
    }
  }

  /**
   * Applies the values passed by StatsLoader to the summary views.
   */
  public final class SummaryUpdater implements UpdateCallback {

    /**
     * Hold the arguments of the latest setValues call until run passes them to updateSummary;
     * onFinished does nothing.
     */
    private int level;
    private int goal;
    private int progress;

    @Override
    public final void setValues(int level, int goal, int progress) {
      this.level = level;
      this.goal = goal;
      this.progress = progress;
    }

    @Override
    public final void onFinished() {
      // not needed here
    }

    @Override
    public final void run() {
      updateSummary(goal, progress, level);
    }
  }
}
