package unnamed;

/**
 * Which subscription screen (AchievementReward) a paywall opens with, by what led there: a user
 * who came on their own or after an achievement gets the large reviews screen, one stopped by a
 * locked feature or an ad gets the short one.
 */
public final class AchievementRules {

    /** What opened the paywall. */
    public enum TriggerType {
        EVENT,
        USER_IS_INTERESTED,
        FUNCTIONAL_BLOCKED,
        INSTEAD_ADS
    }

    /** The feature or kind of user the paywall is for. */
    public enum UserLevel {
        EXPERIENCED,
        SYNC,
        MASCOT,
        SPECIAL_ADS,
        DRINKS,
        FULLSCREEN_ADS,
        NOTIFICATIONS,
        NONE
    }

    /**
     * Only the trigger decides: EVENT and USER_IS_INTERESTED give the large screen,
     * FUNCTIONAL_BLOCKED and INSTEAD_ADS the short one. A null trigger throws in the switch.
     */
    public AchievementReward getReward(TriggerType trigger, UserLevel level) {
        switch (trigger) {
            case EVENT:
            case USER_IS_INTERESTED:
                return AchievementReward.Subscription_ReviewsLarge;
            default:
                return AchievementReward.Subscription_Reviews;
        }
    }

    /** What opened a banner's paywall. */
    public enum Trigger {
        EVENT,
        USER_IS_INTERESTED
    }

    /** Where a banner's paywall was opened from. */
    public enum Source {
        BANNER_ADS
    }

    /**
     * The paywall a banner opens: chosen by its trigger, as getReward chooses it (both banner
     * triggers lead to the large reviews screen).
     */
    public AchievementReward getPaywall(Trigger trigger, Source source) {
        // Each Trigger name must exist in TriggerType, since valueOf throws for a name it lacks;
        // source does not change the choice.
        return getReward(TriggerType.valueOf(trigger.name()), UserLevel.NONE);
    }
}
