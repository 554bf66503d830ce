/*
 * Hosts the achievement map with a close button that finishes the activity, and opens the
 * achievement dialog straight away when launched with a positive achieved-day extra.
 */
package com.velbetra.drinkwater._logic.ui.Achievements;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.velbetra.drinkwater.R;
import com.velbetra.drinkwater._logic.App;

import unnamed.AchievementDialog;

/**
 * Activity which contains the achievement map
 */
public class AchievementsMapActivity extends AppCompatActivity {

    public static String EXTRA_ACHIEVED_DAY = "achieved_day";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.achievements_map_layout);
        findViewById(R.id.button_close).setOnClickListener(this::onCloseClicked);
        // A missing extra yields -1, so only an explicit positive day number opens the dialog.
        int achievedDay = getIntent().getIntExtra(EXTRA_ACHIEVED_DAY, -1);
        if (achievedDay > 0)
            AchievementDialog.show(this, achievedDay, true);
    }

    private void onCloseClicked(View v) {
        finish();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context so the activity uses the app's chosen locale.
        super.attachBaseContext(App.wrapWithLocale(newBase));
    }
}
