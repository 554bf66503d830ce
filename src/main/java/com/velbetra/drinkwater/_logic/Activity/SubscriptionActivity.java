package com.velbetra.drinkwater._logic.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.AchievementReward;
import unnamed.AchievementRules;
import unnamed.BaseScreenActivity;
import unnamed.SubscriptionScreen;

/**
 * The subscription screen: shows SubscriptionScreen for the paywall, trigger and user level it is
 * started with. Its hidden fallback and later buttons, which the visible continue button and later
 * link click, close it.
 */
public class SubscriptionActivity extends BaseScreenActivity {
    /**
     * The extras hold the enums as Serializable and onCreate casts them back.
     */
    public static final String EXTRA_SCREEN = "screen";
    public static final String EXTRA_TRIGGER = "trigger";
    public static final String EXTRA_LEVEL = "level";

    public SubscriptionScreen screen;

    public static void start(Context context, AchievementReward screen, AchievementRules.TriggerType type, AchievementRules.UserLevel level) {
        Intent intent = new Intent(context, SubscriptionActivity.class)
                .putExtra(EXTRA_SCREEN, screen)
                .putExtra(EXTRA_TRIGGER, type)
                .putExtra(EXTRA_LEVEL, level);
        // Callers also start it from the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The banners' form: the paywall the rules chose for a trigger and a source. The screen takes
     * the trigger and user level of the same names, else EVENT and NONE.
     */
    public static void start(Context context, AchievementReward paywall, AchievementRules.Trigger trigger, AchievementRules.Source source) {
        start(context, paywall,
                byName(AchievementRules.TriggerType.class, trigger, AchievementRules.TriggerType.EVENT),
                byName(AchievementRules.UserLevel.class, source, AchievementRules.UserLevel.NONE));
    }

    /**
     * Matches constants by name across two enum types; a null value or a name with no match gives
     * otherwise. Example: Trigger.USER_IS_INTERESTED gives TriggerType.USER_IS_INTERESTED, and
     * Source.BANNER_ADS, with no UserLevel of that name, gives NONE.
     */
    private static <E extends Enum<E>> E byName(Class<E> type, Enum<?> value, E otherwise) {
        for (E constant : type.getEnumConstants()) {
            if (value != null && constant.name().equals(value.name())) {
                return constant;
            }
        }
        return otherwise;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra reaches the screen as null; a value of another type makes its cast
        // throw.
        screen = new SubscriptionScreen(this,
                (AchievementReward) intent.getSerializableExtra(EXTRA_SCREEN),
                (AchievementRules.TriggerType) intent.getSerializableExtra(EXTRA_TRIGGER),
                (AchievementRules.UserLevel) intent.getSerializableExtra(EXTRA_LEVEL));
        setContentView(screen.getRootView());
        // Both buttons only close the screen.
        screen.getBinding().fallbackButton.setOnClickListener(view -> finish());
        screen.getBinding().laterButton.setOnClickListener(view -> finish());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The screen starts after the activity and stops before it.
        screen.onStart();
    }

    @Override
    public void onStop() {
        screen.onStop();
        super.onStop();
    }
}
