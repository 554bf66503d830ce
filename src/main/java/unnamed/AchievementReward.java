/*
 * Lists two reward kinds; all() builds a fresh array of both on every call.
 */
package unnamed;

public enum AchievementReward {
    Subscription_Reviews,
    Subscription_ReviewsLarge;

    public static final AchievementReward[] all() {
        return new AchievementReward[]{Subscription_Reviews, Subscription_ReviewsLarge};
    }
}
