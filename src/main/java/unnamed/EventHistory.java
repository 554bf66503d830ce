package unnamed;

/**
 * When the once-a-day main-screen event (day results, rating prompt) and the subscription offer
 * were last shown, and whether onboarding is done.
 */
public interface EventHistory {
    /**
     * The event is saved with day and time but checked by day alone.
     */
    void saveMainEvent(int day, long time);

    boolean canShowMainEvent(int day);

    void setMainEventTime(long time);

    void setOnboardingDone(boolean done);

    boolean isOnboardingDone();

    void setSubscriptionShownAt(long time);

    boolean canShowSubscription();
}
