/*
 * Starts and hosts one full-screen page chosen by the ScreenType name carried in its intent. The
 * static starters store the enum constant's name and add a new-task flag when the caller is not an
 * activity. onCreate turns that name back into a type and then either puts the guide fragment into
 * a plain container or builds a BaseViewController and shows its root view. The controller field
 * is shared with the lifecycle, result and back callbacks, which forward to it only when it is
 * non-null, because the guide path never sets it.
 */
package com.velbetra.drinkwater._logic.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import unnamed.BaseScreenActivity;
import unnamed.BaseViewController;
import unnamed.FinishButtonDialog;
import unnamed.GuidePagerFragment;
import unnamed.PeriodSettingsScreen;
import unnamed.SurveyPresenter;
import unnamed.SyncScreen;
import unnamed.ToggleActivityController;
import unnamed.FlexNormScreen;

/**
 * Hosts one page of the app outside the tabs: a BaseViewController chosen by the ScreenType in its
 * intent, or the device-notification guide. Back goes to the page first, then closes the screen.
 */
public class ScreenActivity extends BaseScreenActivity {
    /**
     * Holds a ScreenType name(); onCreate reads it back with valueOf, which throws on a name that
     * matches no constant.
     */
    public static final String EXTRA_SCREEN = "screen_type";
    /**
     * Read only when the type is DeviceNotificationGuide, and it is false when absent.
     */
    public static final String EXTRA_GUIDE_EVENT = "guide_is_event";

    public enum ScreenType {
        ProgressBarInfo,
        QuestionnaireAfterBuy,
        PreferenceSync,
        SubscriptionAbout,
        PreferenceFlexNorm,
        PreferencePeriod,
        DeviceNotificationGuide
    }

    /**
     * Stays null on the guide screen, so each forwarding callback below checks it first.
     */
    public BaseViewController<?> controller;

    public static void startScreen(Context context, ScreenType type) {
        Intent intent = new Intent(context, ScreenActivity.class);
        intent.putExtra(EXTRA_SCREEN, type.name());
        // Starting an activity from a non-Activity context, such as a service or the application,
        // needs FLAG_ACTIVITY_NEW_TASK; when the caller is an activity, the new screen joins that
        // activity's task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the guide to the device's notification settings; isEvent when a lost reminder asked. */
    public static void startDeviceNotificationGuide(Context context, boolean isEvent) {
        Intent intent = new Intent(context, ScreenActivity.class);
        intent.putExtra(EXTRA_SCREEN, ScreenType.DeviceNotificationGuide.name());
        intent.putExtra(EXTRA_GUIDE_EVENT, isEvent);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra(EXTRA_SCREEN);
        // With no extra, the SubscriptionAbout page opens. For example, startScreen(ctx,
        // PreferenceSync) stores "PreferenceSync", which maps back to PreferenceSync here.
        ScreenType type = name == null ? ScreenType.SubscriptionAbout : ScreenType.valueOf(name);
        if (type == ScreenType.DeviceNotificationGuide) {
            FrameLayout container = new FrameLayout(this);
            // The fragment transaction places its fragment by container id, so the new FrameLayout
            // needs an id before replace runs.
            container.setId(android.R.id.content + 1);
            setContentView(container);
            // After recreation the fragment manager restores the guide fragment by itself, so
            // adding it again would stack a second copy.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                        .replace(container.getId(), GuidePagerFragment.Companion.newInstance(
                                getIntent().getBooleanExtra(EXTRA_GUIDE_EVENT, false)))
                        .commitNow();
            }
            // Returning here skips createController, which leaves controller null for this screen.
            return;
        }
        controller = createController(type);
        setContentView(controller.getRootView());
    }

    /**
     * Any type without its own case, including DeviceNotificationGuide if it got here, falls to
     * the default and gets FinishButtonDialog.
     */
    public BaseViewController<?> createController(ScreenType type) {
        switch (type) {
            case ProgressBarInfo:
                return new ToggleActivityController(this);
            case QuestionnaireAfterBuy:
                return new SurveyPresenter(this);
            case PreferenceSync:
                return new SyncScreen(this);
            case PreferenceFlexNorm:
                return new FlexNormScreen(this);
            case PreferencePeriod:
                return new PeriodSettingsScreen(this);
            case SubscriptionAbout:
            default:
                return new FinishButtonDialog(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (controller != null) controller.onStart();
    }

    @Override
    public void onStop() {
        // The controller stops before the activity's own onStop, the reverse of onStart, where it
        // starts after super.
        if (controller != null) controller.onStop();
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (controller != null) controller.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void handleBack() {
        // The controller handles back first; the base behaviour runs only when the controller is
        // null or handleBackPressed returns false.
        if (controller != null && controller.handleBackPressed()) return;
        super.handleBack();
    }

    @Override
    public void onBackPressed() {
        // Same order as handleBack: the page gets the key first, and only a false result closes
        // the screen.
        if (controller != null && controller.handleBackPressed()) return;
        super.onBackPressed();
    }
}
