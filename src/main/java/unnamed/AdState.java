package unnamed;

/**
 * Whether and how ads show for this user.
 */
public interface AdState {

    /**
     * The seasonal and campaign unlocks are remote switches; without a remote config they are
     * off, so the mascots keep their own way to unlock.
     */
    default boolean isCampaign() {
        return false;
    }

    /**
     * Each mascot switch is off by default as well.
     */
    default boolean isDogUnlocked() {
        return false;
    }

    default boolean isRedCatUnlocked() {
        return false;
    }

    default boolean isIceCubeUnlocked() {
        return false;
    }

    default boolean isGhostUnlocked() {
        return false;
    }

    default boolean isGreenPoringUnlocked() {
        return false;
    }

    /** Whether the subscription is active, which also turns the ads off. */
    default boolean isActive() {
        // Asked from the purchase repository on each call, so a change in premium shows at once.
        return ServiceLocator.INSTANCE.get(PurchaseRepository.class).getPurchaseState().isPremium();
    }

    /**
     * Same as isActive: a premium user sees no ads.
     */
    default boolean isAdsDisabled() {
        return isActive();
    }

    /** Rewarded videos watched since the last day results. */
    int getCount();

    /** Remote switch that hides the subscription entries of the Settings tab; off without a remote config. */
    default boolean isSubscriptionHidden() {
        return false;
    }
}
