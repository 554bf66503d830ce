package unnamed;

/**
 * Whether the user has bought premium, as the purchase state holds it.
 */
public final class PremiumStatus {
    private PremiumStatus() {
    }

    public static boolean isPremium() {
        // Asks the billing state on every call; nothing is cached here.
        return AppGraph.INSTANCE.getBilling().isPremium();
    }
}
