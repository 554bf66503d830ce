/*
 * One day marker on the achievement map: its day count and icon come from XML attributes, and it
 * shows an active or inactive layout plus an optional top image. The top image gives the
 * current-day mascot priority over the icon chosen in updateIcon and is hidden when neither
 * applies. Taps on the inner button are forwarded to a single listener with this view as argument.
 */
package com.velbetra.drinkwater._logic.ui.Achievements;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbetra.drinkwater.R;

import unnamed.Achievement;
import unnamed.AppGraph;
import unnamed.StreakLevel;

/**
 * View showing a single button on the achievement map.
 * Handles it's various states
 */
public class ButtonAchievementMap extends LinearLayout {

    public interface OnAchievementMapClickListener {
        void onClick(ButtonAchievementMap button);
    }

    //Views
    public FrameLayout activeLayout;
    public FrameLayout inactiveLayout;
    public ImageView topImage;

    //State
    public StreakLevel day;
    public Achievement achievementInfo;
    public boolean currentDay = false;
    public int iconResId = -1;
    public int dayNumber;

    //Clicks
    public OnAchievementMapClickListener clickListener;

    public ButtonAchievementMap(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Taps before a listener is set are ignored.
     */
    private void onButtonClicked(View v) {
        if (clickListener == null)
            return;
        clickListener.onClick(ButtonAchievementMap.this);
    }

    public final void init(AttributeSet attrs) {
        //Inflate the view
        LayoutInflater.from(getContext()).inflate(R.layout.button_achievement_map, this, true);
        //Setup views
        activeLayout = findViewById(R.id.active);
        inactiveLayout = findViewById(R.id.inactive);
        topImage = findViewById(R.id.image_top);
        TextView textActive = findViewById(R.id.text_active);
        TextView textInactive = findViewById(R.id.text_inactive);
        //Set icon image resource and number of days
        TypedArray attr = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ButtonAchievementMap, 0, 0);
        try {
            //Get resource id
            iconResId = attr.getResourceId(1, -1);
            //Get number of days
            dayNumber = attr.getInt(0, 0);
            textActive.setText(String.valueOf(dayNumber));
            textInactive.setText(String.valueOf(dayNumber));
        } finally {
            // Recycled in finally so the TypedArray is released even if reading fails.
            attr.recycle();
        }
        //Setup streak level and achievement info
        day = StreakLevel.Companion.fromInt(dayNumber);
        // The streak level and achievement info both derive from dayNumber, so they exist only
        // after the attributes are read.
        achievementInfo = AppGraph.INSTANCE.getUserData().buildDayInfo(dayNumber);
        //Setup the clickable part
        findViewById(R.id.button).setOnClickListener(this::onButtonClicked);
        //Set default states
        setActive(false);
        setCurrentDay(false);
    }

    public void updateIcon(boolean isAchieved, boolean showAchievedIcon) {
        iconResId = -1;
        // Picks one of three icons for the combinations of the two flags; with both false
        // iconResId stays -1 and no icon shows.
        if (isAchieved && showAchievedIcon)
            this.iconResId = 2131234238;
        else if (isAchieved) {
            this.iconResId = 2131234236;
        } else if (showAchievedIcon) {
            this.iconResId = 2131234267;
        }
        // Reapplies the current-day state so the new icon shows at once, unless the mascot is
        // displayed.
        setCurrentDay(currentDay);
    }

    /**
     * Sets the button in active and inactive state
     *
     * @param isActive: whether to set active state
     */
    public void setActive(boolean isActive) {
        activeLayout.setVisibility(isActive ? VISIBLE : GONE);
        inactiveLayout.setVisibility(isActive ? GONE : VISIBLE);
    }

    /**
     * Sets this button to current streak
     *
     * @param isCurrentDay: whether this is current day
     */
    public void setCurrentDay(boolean isCurrentDay) {
        this.currentDay = isCurrentDay;
        // Priority: current day shows the mascot, otherwise a set icon, otherwise the top image is
        // hidden.
        if (isCurrentDay) {
            topImage.setImageResource(R.drawable.mascot_poring_normal);
            topImage.setVisibility(VISIBLE);
        } else if (iconResId != -1) {
            topImage.setImageResource(iconResId);
            topImage.setVisibility(VISIBLE);
        } else
            topImage.setVisibility(GONE);
    }

    public Achievement getAchievementInfo() {
        return achievementInfo;
    }

    public StreakLevel getDay() {
        return day;
    }

    public void setOnClickListener(OnAchievementMapClickListener listener) {
        this.clickListener = listener;
    }
}
