/*
 * Builds the scrollable achievement map from ten day buttons, setting each one's icon, active and
 * current-day state from the user's streak level. After the first layout pass it scales the map to
 * the root width, sizes the background to match and scrolls to the bottom. Tapping a button opens
 * the achievement dialog, and the first tap on a freshly unlocked level also logs and clears that
 * unlock.
 */
package com.velbetra.drinkwater._logic.ui.Achievements;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.velbetra.drinkwater.R;

import unnamed.AchievementDialog;
import unnamed.AnalyticsLogger;
import unnamed.AppComponent;
import unnamed.AppGraph;
import unnamed.ProviderHolder;
import unnamed.ServiceLocator;
import unnamed.StreakLevel;

/**
 * View displaying a map of achievements based on current user's progress
 */
public class AchievementMapView extends FrameLayout {

    //Views
    public FrameLayout root;
    public FrameLayout mapContainer;
    public ScrollView scrollView;
    public ImageView background;
    /**
     * Filled in init in layout order, from the 1-day button to the 365-day one; index i is
     * compared with the level's ordinal as i + 1.
     */
    public ButtonAchievementMap[] buttons = new ButtonAchievementMap[10];

    //State
    public StreakLevel achievedDay;
    public boolean hasAchievements = false;

    public AchievementMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        //Inflate layout
        LayoutInflater.from(getContext()).inflate(R.layout.achievement_map, this, true);
        //Get your achievements data
        hasAchievements = AppGraph.INSTANCE.getUserData().hasRecentUnlock();
        // achievedDay is only read in onButtonClicked, behind this same flag.
        if (hasAchievements)
            achievedDay = AppGraph.INSTANCE.getUserData().getCurrentDayInfo().getLevel();
        //Get views
        root = findViewById(R.id.root);
        scrollView = findViewById(R.id.scroll);
        background = findViewById(R.id.bg);
        mapContainer = findViewById(R.id.map_container);
        //Scale the map to the container width once laid out
        mapContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver obs = mapContainer.getViewTreeObserver();
                // Removed before scaling because scaleMap changes layout params, which triggers
                // another layout pass; a kept listener would rescale on every pass.
                obs.removeOnGlobalLayoutListener(this);
                scaleMap();
                // Posted so the scroll runs after the layout the new sizes request, when the
                // scroll range reflects the scaled height.
                scrollView.post(this::scrollToBottom);
            }

            private void scrollToBottom() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
        //Setup buttons
        ButtonAchievementMap.OnAchievementMapClickListener listener = this::onButtonClicked;
        buttons[0] = findViewById(R.id.button_1);
        buttons[1] = findViewById(R.id.button_3);
        buttons[2] = findViewById(R.id.button_5);
        buttons[3] = findViewById(R.id.button_7);
        buttons[4] = findViewById(R.id.button_10);
        buttons[5] = findViewById(R.id.button_14);
        buttons[6] = findViewById(R.id.button_21);
        buttons[7] = findViewById(R.id.button_30);
        buttons[8] = findViewById(R.id.button_100);
        buttons[9] = findViewById(R.id.button_365);
        //Set views based on user achievements data
        StreakLevel currentDay = AppGraph.INSTANCE.getUserData().getCurrentDayInfo().getLevel();
        for (int i = 0; i < buttons.length; i++) {
            ButtonAchievementMap button = buttons[i];
            button.setOnClickListener(listener);
            // Achieved once the current level's ordinal reaches this button's; the second flag is
            // true when ads are enabled and the achievement has a reward.
            button.updateIcon(currentDay != null && currentDay.ordinal() >= button.getDay().ordinal(),
                    !ServiceLocator.services.get(AppComponent.class).getAdState().isAdsDisabled() && button.getAchievementInfo().hasReward());
            // For level ordinal 3, buttons 0 to 2 are active and button 2 is the current day; a
            // null level leaves all inactive.
            button.setActive(currentDay != null && currentDay.ordinal() >= i + 1);
            button.setCurrentDay(currentDay != null && currentDay.ordinal() == i + 1);
        }
    }

    public final void scaleMap() {
        int mapWidth = mapContainer.getMeasuredWidth();
        int mapHeight = mapContainer.getMeasuredHeight();
        int containerWidth = root.getMeasuredWidth();
        // Example: a 1000x2000 map in a 500-wide root gives scale 0.5; scaling pivots on the
        // centre, so margins of -250 and -500 move the shrunken map to the top-left.
        float scale = (float) containerWidth / mapWidth;
        mapContainer.setScaleX(scale);
        mapContainer.setScaleY(scale);
        LayoutParams params = (FrameLayout.LayoutParams) mapContainer.getLayoutParams();
        params.leftMargin = (containerWidth - mapWidth) / 2;
        params.topMargin = (int) ((mapHeight * scale - mapHeight) / 2);
        mapContainer.setLayoutParams(params);
        LayoutParams bgParams = (FrameLayout.LayoutParams) background.getLayoutParams();
        // The background takes the scaled size, 500x1000 in the example, so the scroll range
        // matches what is drawn.
        bgParams.width = containerWidth;
        bgParams.height = (int) (mapHeight * scale);
        background.setLayoutParams(bgParams);
    }

    private void onButtonClicked(ButtonAchievementMap button) {
        // Clearing both the flag and the stored unlock keeps later taps from logging again; the
        // dialog below opens on every tap.
        if (hasAchievements && button.getDay() == achievedDay) {
            hasAchievements = false;
            AnalyticsLogger analytics = ServiceLocator.services.get(ProviderHolder.class).getProvider();
            analytics.logAchievementUnlocked(AppGraph.INSTANCE.getUserData().getCurrentDayInfo());
            AppGraph.INSTANCE.getUserData().clearUnlock();
        }

        AchievementDialog.show(getContext(), button.getDay().getDayNumber(), true);
    }

}
