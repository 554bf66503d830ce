/*
 * Runs the app's guidance and rating prompts as a broadcast receiver tied to the main tab
 * activity. The static show helpers send an action broadcast, onReceive maps it to a builder
 * method, and that method fills the shared dialog builder and records which prompt it holds in
 * state. The show overloads display the built dialog unless it repeats the last one shown. onClick
 * and onCancel switch on state to chain to the next prompt, open the store or mail, or update
 * reminder preferences. The constructor registers the receiver, destroy() releases it, and a
 * builder method must run right before the show or answer it belongs to.
 */
package com.velbetra.drinkwater.Dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.velbetra.drinkwater._logic.Activity.MainTabActivity;
import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater.Settings.PreferencesHelper;
import com.velbetra.drinkwater.UI.FeedbackMail;
import com.velbetra.drinkwater.UI.TabHostReceiver;

/**
 * One instance is the listener for the buttons and cancels of many of the dialogs it builds, so a
 * click is handled by state, not by which dialog object reported it.
 */
public class UIGuide extends UIBuilder implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    /**
     * Identifies the prompt the builder currently holds; onClick and onCancel branch on it, and
     * show compares it with lastState.
     */
    public enum State {
        DO_YOU_LIKE, RATE_APP, FEEDBACK, WE_CAN_HELP, SETUP_NOTIFICATION, SETUP_GOAL, SETTINGS_READY, GOTO_SETTINGS,
        LONG_TAP, USER_CAN_HELP, USER_NEEDS_GOAL, USER_NEEDS_NOTIFICATION, WATER_LIMIT, UPGRADE_APP, DISABLE_ADS_TEMPORARY,
        UNKNOWN,LANG
    }

    /**
     * Every show overload requires this to be true before displaying anything.
     */
    private boolean hacked_enabled = true;
    private Context baseContext;
    /**
     * Prompt most recently prepared by a builder method; click and cancel callbacks read it, so
     * building another dialog before the user answers changes how that answer is handled.
     */
    private State state = State.UNKNOWN;
    /**
     * Prompt most recently displayed; show() and show(boolean) skip a dialog whose state equals
     * it, so two DO_YOU_LIKE broadcasts in a row display only the first.
     */
    private State lastState = State.UNKNOWN;


    public UIGuide(MainTabActivity mainTabActivity) {
        super(mainTabActivity);
        baseContext = mainTabActivity;
        // Registration happens at construction, so the static show helpers only have an effect
        // while an instance exists and destroy() has not yet run.
        baseContext.registerReceiver(this, getIntentFilter());
    }

    public void destroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this must run exactly once.
        baseContext.unregisterReceiver(this);
    }

    /**
     * Picks the first-run prompt from preference flags but does not show it. Example: hi-user off
     * and a goal needed but no notification selects setupGoal; both needed selects goToSettings;
     * neither needed selects settingsReady and turns user help off.
     */
    public UIGuide canWeHelpYou(PreferencesHelper preferences) {
        if (preferences.isHiUserEnabled()) {
            hiUser();
        } else if (preferences.isUserNeedsGoal() || preferences.isUserNeedsNotification()) {
            if (!preferences.isUserNeedsGoal()) {
                setupNotifications();
            } else if (!preferences.isUserNeedsNotification()) {
                setupGoal();
            } else {
                goToSettings();
            }
        } else {
            settingsReady();
            preferences.disableUserHelp();
        }
        return this;
    }

    /**
     * Lists the actions this receiver is registered for; the sender helpers below and the branches
     * in onReceive must use the same strings.
     */
    private IntentFilter getIntentFilter() {
        IntentFilter guideFilter = new IntentFilter();
        guideFilter.addAction("UIGuide.WE_CAN_HELP");
        guideFilter.addAction("UIGuide.WATER_LIMIT");
        guideFilter.addAction("UIGuide.DO_YOU_LIKE");
        guideFilter.addAction("UIGuide.UPGRADE_APP");
        guideFilter.addAction("UIGuide.DISABLE_ADS_TEMPORARY");
        guideFilter.addAction("UIGuide.USER_NEEDS_NOTIFICATION");
        guideFilter.addAction("UIGuide.FEEDBACK");
        guideFilter.addAction("UIGuide.RATE_APP");
        guideFilter.addAction("UIGuide.USER_NEEDS_GOAL");
        guideFilter.addAction("UIGuide.DOWNLOAD_PRO");
        guideFilter.addAction("UIGuide.DOWNLOAD_GOLD");
        return guideFilter;
    }


    /**
     * Prepares, but does not show, a language offer. Accepting stores lang and starts
     * MainTabActivity; whatever the answer, the offer is marked as made and the number of entries
     * in the language values array is saved.
     */
    public UIGuide availableLang(final Context context, final String lang) {
        DialogInterface.OnClickListener ok = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PreferencesHelper.instance().updateLanguage(context,lang);
                Intent intent = new Intent(context, MainTabActivity.class);
                context.startActivity(intent);
            }
        };
        prepareBuilder().setMessage(R.string.userCanHelp).setPositiveButton(R.string.want, ok).setNegativeButton(R.string.myself, null);
        state = State.LANG;
        PreferencesHelper.instance().availableLangIsSet();

        int count =   context.getResources().getStringArray(R.array.pref_language_list_values).length;
        PreferencesHelper.instance().setNumberOfLanguage(count);
        return this;
    }

    /**
     * Not cancelable, so the user must press a button and the answer reaches the WE_CAN_HELP
     * branch of onClick.
     */
    public UIGuide hiUser() {
        prepareBuilder().setMessage(R.string.canWeHelpYou).setPositiveButton(R.string.ok_good, this).setNeutralButton(R.string.myself, this).setCancelable(false);
        state = State.WE_CAN_HELP;
        return this;
    }

    /**
     * A button with a null listener, as here, only closes the dialog and never reaches onClick.
     */
    public UIGuide settingsReady() {
        prepareBuilder().setMessage(R.string.settingsReady).setPositiveButton(R.string.thanksForHelp, null);
        state = State.SETTINGS_READY;
        return this;
    }

    /**
     * Its button goes to onClick, but LONG_TAP has no branch there, so pressing it only dismisses
     * the dialog.
     */
    public UIGuide aboutLongTap() {
        prepareBuilder().setMessage(R.string.longTapDialog).setPositiveButton(R.string.ok_good, this);
        state = State.LONG_TAP;
        return this;
    }

    /**
     * In onClick, the positive button opens the notification tab through TabHostReceiver.
     */
    public UIGuide setupNotifications() {
        prepareBuilder().setMessage(R.string.setupNotifications).setPositiveButton(R.string.setupNow, this);
        state = State.SETUP_NOTIFICATION;
        return this;
    }

    /**
     * In onClick, the positive button opens the settings tab through TabHostReceiver.
     */
    public UIGuide setupGoal() {
        prepareBuilder().setMessage(R.string.setupGoal).setPositiveButton(R.string.setupNow, this);
        state = State.SETUP_GOAL;
        return this;
    }

    public UIGuide goToSettings() {
        prepareBuilder().setMessage(R.string.goToSettings).setPositiveButton(R.string.ok_good, this);
        state = State.GOTO_SETTINGS;
        return this;
    }


    public UIGuide userCanHelp() {
        prepareBuilder().setMessage(R.string.userCanHelp).setPositiveButton(R.string.want, null).setNeutralButton(R.string.remindLater, null);
        state = State.USER_CAN_HELP;
        return this;
    }

    public UIGuide userNeedsGoal() {
        prepareBuilder().setMessage(R.string.userNeedsGoal).setPositiveButton(R.string.ok_good, null);
        state = State.USER_NEEDS_GOAL;
        return this;
    }

    public UIGuide userNeedsNotification() {
        prepareBuilder().setMessage(R.string.userNeedsNotification).setPositiveButton(R.string.ok_good, null);
        state = State.USER_NEEDS_NOTIFICATION;
        return this;
    }

    /**
     * Start of the rating chain: yes leads to canYouRateApp, any other button to
     * canYouGiveFeedback, and cancelling postpones the rating reminder.
     */
    public UIGuide doYouLikeApp() {
        prepareBuilder().setMessage(R.string.doYouLikeApp).setPositiveButton(R.string.yes, this).setNeutralButton(R.string.notReally, this).setOnCancelListener(this);
        state = State.DO_YOU_LIKE;
        return this;
    }

    public UIGuide canYouRateApp() {
        prepareBuilder().setMessage(R.string.canYouRateApp).setPositiveButton(R.string.rate_us, this).setNeutralButton(R.string.remindLater, this).setOnCancelListener(this);
        state = State.RATE_APP;
        return this;
    }

    /**
     * Positive opens the pro link, negative turns the pro reminder off and shows findingLink, and
     * cancelling postpones the pro reminder.
     */
    public UIGuide doYouWantToUpgradeApp() {
        prepareBuilder().setMessage(R.string.doYouWantToUpgradeApp).setPositiveButton(R.string.gotoGooglePlay, this).setNegativeButton(R.string.maybeLater, this).setOnCancelListener(this);
        state = State.UPGRADE_APP;
        return this;
    }

    /**
     * Tagged UNKNOWN, which is also lastState's starting value, so a plain show() skips it if no
     * dialog has been shown yet.
     */
    public UIGuide findingLink() {
        prepareBuilder().setMessage(R.string.findingLink).setPositiveButton(R.string.ok_good, null);
        state = State.UNKNOWN;
        return this;
    }

    public UIGuide canYouGiveFeedback() {
        prepareBuilder().setMessage(R.string.canYouGiveFeedback).setPositiveButton(R.string.send_mail, this).setNeutralButton(R.string.remindLater, this).setOnCancelListener(this);
        state = State.FEEDBACK;
        return this;
    }


    /**
     * Records the state being shown, then displays and centres the dialog.
     */
    public void show() {
        if (hacked_enabled && state != lastState) {
            lastState = state;
            AlertDialog alertDialog = getBuilder().show();
            DialogCentering.centered(alertDialog);
        }
    }

    /**
     * Same repeat check as show(); centered false leaves the dialog at its default position.
     */
    void show(boolean centered) {
        if (hacked_enabled && state != lastState) {
            lastState = state;
            AlertDialog alertDialog = getBuilder().show();
            if (centered) DialogCentering.centered(alertDialog);
        }
    }

    /**
     * The given state is allowed to repeat. Example: two WATER_LIMIT broadcasts each show the
     * limit dialog, while two UPGRADE_APP broadcasts, which use plain show(), show it once.
     */
    public void show(State excludedState) {
        if (hacked_enabled && (state == excludedState || state != lastState)) {
            lastState = state;
            AlertDialog alertDialog = getBuilder().show();
            DialogCentering.centered(alertDialog);
        }
    }

    /**
     * Combines the repeat allowance of show(State) with optional centring.
     */
    void show(State excludedState, boolean centered) {
        if (hacked_enabled && (state == excludedState || state != lastState)) {
            lastState = state;
            AlertDialog alertDialog = getBuilder().show();
            if (centered) DialogCentering.centered(alertDialog);
        }
    }

    /**
     * Turns the like reminder off first, then opens this package's store page through a market:
     * URI.
     */
    public void rateNow() {
        PreferencesHelper.instance().disableLikeReminder();
        Uri link = Uri.parse("market://details?id=" + baseContext.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, link);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        baseContext.startActivity(intent);
    }

    /**
     * Also turns the like reminder off, so rating and feedback both end the same reminder.
     */
    public void giveFeedbackNow() {
        PreferencesHelper.instance().disableLikeReminder();
        FeedbackMail.show(baseContext);
    }

    /**
     * Callers pass 259200000 after a rating postpone or any non-upgrade cancel, and 864000000
     * after a feedback postpone.
     */
    private void remindAboutRatingLater(long period) {
        PreferencesHelper.instance().setLikeTime(period);
    }

    private void remindAboutProLater(long period) {
        PreferencesHelper.instance().setProTime(period);
    }

    private void remindAboutRatingNever() {
        PreferencesHelper.instance().disableLikeReminder();
    }

    private void remindAboutProNever() {
        PreferencesHelper.instance().disableProReminder();
    }


    /**
     * Branches on state, the prompt last built, and then on the button pressed; states with no
     * branch here do nothing.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (state) {
            case WE_CAN_HELP:
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        goToSettings().show();
                        break;
                    case DialogInterface.BUTTON_NEUTRAL:
                        PreferencesHelper.instance().disableUserHelp();
                        PreferencesHelper.instance().disableUserCanHelp();
                        break;
                }
                // Runs for both buttons, after the follow-up dialog has already replaced state,
                // because it does not depend on state.
                PreferencesHelper.instance().disableHiUser();
                break;
            case GOTO_SETTINGS:
                // The settings pointer leads on to the long-tap hint.
                aboutLongTap().show();
                break;
            case SETUP_NOTIFICATION:
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        TabHostReceiver.goToNotification(baseContext);
                        break;
                }
                break;
            case SETUP_GOAL:
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        TabHostReceiver.goToSettings(baseContext);
                        break;
                }
                break;
            case DO_YOU_LIKE:
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        canYouRateApp().show();
                        break;
                    // Neutral and any other button lead to the feedback request.
                    default:
                        canYouGiveFeedback().show();
                        break;
                }
                break;
            case RATE_APP:
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        rateNow();
                        break;
                    case DialogInterface.BUTTON_NEUTRAL:
                        // Each postpone counts toward the limit; once isLikeCountLimitReached is
                        // true, the rating reminder is switched off instead of delayed.
                        PreferencesHelper.instance().incrementLikeCount();
                        if (PreferencesHelper.instance().isLikeCountLimitReached()) {
                            remindAboutRatingNever();
                        } else {
                            // The rating postpone uses 259200000, the smaller of the two delays
                            // passed to remindAboutRatingLater.
                            remindAboutRatingLater(259200000L);
                        }
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        remindAboutRatingNever();
                        break;
                }
                break;
            case FEEDBACK:
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        giveFeedbackNow();
                        break;
                    case DialogInterface.BUTTON_NEUTRAL:
                        // A feedback postpone also counts, but here it only delays, using
                        // 864000000, and never switches the reminder off.
                        PreferencesHelper.instance().incrementLikeCount();
                        remindAboutRatingLater(864000000L);
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        remindAboutRatingNever();
                        break;
                }
                break;
            case UPGRADE_APP:
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // toPro also turns the pro reminder off before opening the link.
                        UpgradeApp.toPro(baseContext);
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        remindAboutProNever();
                        findingLink().show();
                        break;
                }
                break;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (state == State.UPGRADE_APP) {
            remindAboutProLater(259200000L);
        } else {
            remindAboutRatingLater(259200000L);

        }
    }


    public UIGuide waterLimitDialog() {
        prepareBuilder().setMessage(R.string.limit_reached).setPositiveButton(R.string.ok_good, null);
        state = State.WATER_LIMIT;
        return this;
    }

    /**
     * The ads reminder is turned off as soon as this dialog is prepared, before it is shown.
     */
    public UIGuide disableAdsTemporary() {
        prepareBuilder().setMessage(R.string.disableAdsTemporary).setPositiveButton(R.string.ok_good, null);
        state = State.DISABLE_ADS_TEMPORARY;
        PreferencesHelper.instance().disableAdsReminder();
        return this;
    }

    /**
     * Each static helper only sends an action, and nothing happens unless a UIGuide is registered
     * to receive it.
     */
    public static void showUserIntroDialog(Activity activity) {
        activity.sendBroadcast(new Intent("UIGuide.WE_CAN_HELP"));
    }

    public static void showWaterLimitDialog(Activity activity) {
        activity.sendBroadcast(new Intent("UIGuide.WATER_LIMIT"));
    }

    public static void showLikeAppDialog(Activity activity) {
        activity.sendBroadcast(new Intent("UIGuide.DO_YOU_LIKE"));
    }

    public static void showUpgradeAppDialog(Activity activity) {
        activity.sendBroadcast(new Intent("UIGuide.UPGRADE_APP"));
    }

    public static void showDisableAdsTemporaryDialog(Activity activity) {
        activity.sendBroadcast(new Intent("UIGuide.DISABLE_ADS_TEMPORARY"));
    }

    public static void showUserNeedsNotificationDialog(Activity activity) {
        activity.sendBroadcast(new Intent("UIGuide.USER_NEEDS_NOTIFICATION"));
    }

    public static void showFeedbackDialog(Activity activity) {
        activity.sendBroadcast(new Intent("UIGuide.FEEDBACK"));
    }

    public static void showRateAppDialog(Activity activity) {
        activity.sendBroadcast(new Intent("UIGuide.RATE_APP"));
    }

    public static void showUserNeedsGoalDialog(Activity activity) {
        activity.sendBroadcast(new Intent("UIGuide.USER_NEEDS_GOAL"));
    }

    public static void downloadUpgradedApp(Activity activity) {
        activity.sendBroadcast(new Intent("UIGuide.DOWNLOAD_PRO"));
    }

    /**
     * A receiver registered without a Handler runs on the main thread, so dialogs can be built and
     * shown directly here.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("UIGuide.WE_CAN_HELP".equals(action)) {
            canWeHelpYou(PreferencesHelper.instance()).show();
        } else if ("UIGuide.WATER_LIMIT".equals(action)) {
            waterLimitDialog().show(State.WATER_LIMIT);
        } else if ("UIGuide.DO_YOU_LIKE".equals(action)) {
            doYouLikeApp().show();
        } else if ("UIGuide.UPGRADE_APP".equals(action)) {
            doYouWantToUpgradeApp().show();
        } else if ("UIGuide.DISABLE_ADS_TEMPORARY".equals(action)) {
            disableAdsTemporary().show(State.DISABLE_ADS_TEMPORARY);
        } else if ("UIGuide.USER_NEEDS_NOTIFICATION".equals(action)) {
            userNeedsNotification().show();
        } else if ("UIGuide.FEEDBACK".equals(action)) {
            // The FEEDBACK and RATE_APP actions skip their prompts and go straight to the mail or
            // the store page.
            giveFeedbackNow();
        } else if ("UIGuide.RATE_APP".equals(action)) {
            rateNow();
        } else if ("UIGuide.USER_NEEDS_GOAL".equals(action)) {
            userNeedsGoal().show();
        } else if ("UIGuide.DOWNLOAD_PRO".equals(action)) {
            UpgradeApp.toPro(baseContext);
        }
    }
}
