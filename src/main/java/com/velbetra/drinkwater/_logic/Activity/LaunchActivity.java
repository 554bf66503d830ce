/*
 * Shows a splash screen, loads the mascot store on the background executor, waits a short or long
 * splash delay, then continues on the main thread. There it checks the mascot status and may show
 * a status dialog, which delays navigation until it is dismissed. Finally it opens onboarding or
 * the main tabs and closes itself.
 */
package com.velbetra.drinkwater._logic.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.UI.Onbording.OnbordingActivity;
import com.velbetra.drinkwater._logic.WaterTimeApplication;

import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.DateProvider;
import unnamed.MascotStatus;
import unnamed.MascotStatusDialog;

public class LaunchActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the background task runs, since that task reads AppConfig.getInstance()
        // for the splash length.
        new AppConfig(this);

        // 2019-01-14 之前使用新年启动页
        if (DateProvider.today() < 20190114) {
            setContentView(R.layout.launch_screen_ny);
        } else {
            setContentView(R.layout.launch_screen);
        }

        // Sleeping and loading happen off the main thread, so the splash layout can draw while
        // they run.
        WaterTimeApplication.getBackgroundExecutor().execute(() -> initializeData());
    }

    private void initializeData() {
        SystemClock.sleep(80);
        WaterTimeApplication.getMascotStore().load();
        SystemClock.sleep(AppConfig.getInstance().isLongSplashEnabled() ? 2000 : 300);

        // Navigation and dialogs need the UI thread, so the decision is handed back to the main
        // handler.
        WaterTimeApplication.getMainHandler().post(this::decideNextScreen);
    }

    @Override
    public void onBackPressed() {
        // Back closes the whole task, so the delayed decideNextScreen finds this screen finishing
        // and does nothing.
        finishAffinity();
    }

    private void decideNextScreen() {
        // Back during the splash delay has finished this screen already.
        if (isFinishing()) return;
        MascotStatus mascotStatus = WaterTimeApplication.getMascotStore().getStatus();

        // A good status clears any warning. A bad status shows the dialog only once. After that,
        // the warning is reset if it has expired or refreshed if not, and launch goes on without a
        // dialog.
        if (mascotStatus.isOk()) {
            WaterTimeApplication.getMascotStore().resetWarning();
        }
        else if (!WaterTimeApplication.getMascotStore().isWarningShown()) {
            MascotStatusDialog.show(this, mascotStatus, (dialog) -> onDialogDismissed(dialog));
            return;
        }
        else {
            if (WaterTimeApplication.getMascotStore().isWarningExpired()) {
                WaterTimeApplication.getMascotStore().resetWarning();
            }
            else {
                WaterTimeApplication.getMascotStore().updateWarning();
            }
        }
        openNextActivity();
    }

    private void onDialogDismissed(DialogInterface dialog) {
        openNextActivity();
    }

    private void openNextActivity() {
        if (!WaterTimeApplication.getSettingsStore().isOnboardingCompleted()) {
            Intent intent = new Intent(this, OnbordingActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MainTabActivity.class);
            startActivity(intent);
        }
        // Guards against finishing twice when navigation starts after the screen is already
        // closing.
        if (!isFinishing()) {
            finish();
        }
    }
}
