package unnamed;

import android.app.Activity;

import com.velbetra.drinkwater._logic.Activity.SubscriptionActivity;

/**
 * Opens the paywall screen that an offer leads to.
 */
public final class OfferLauncher {
    /**
     * Holds only static methods, so it is never instantiated.
     */
    private OfferLauncher() {
    }

    public static void launch(Activity activity, AchievementReward destination) {
        // Every offer opens with the same trigger and user level; only the destination differs.
        SubscriptionActivity.start(activity, destination, AchievementRules.TriggerType.USER_IS_INTERESTED, AchievementRules.UserLevel.SPECIAL_ADS);
    }
}
