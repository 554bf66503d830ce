package unnamed;

/**
 * Whether the user sees no ads: a premium user does not.
 */
public final class AdFreeState {
    private AdFreeState() {
    }

    /**
     * Asks the purchase state on each call; nothing is cached here.
     */
    public static boolean isAdFree() {
        return ServiceLocator.INSTANCE.get(PurchaseRepository.class).getPurchaseState().isPremium();
    }
}
