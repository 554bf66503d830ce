package unnamed;

/**
 * What the purchase state opens up, asked from the screens: a subscriber sees every drink, may
 * log the hidden ones and gets no ads.
 */
public final class AppStateUtils {
    private AppStateUtils() {
    }

    public static boolean isPro() {
        // Asked on every call with nothing cached here. All three answers rest on this one premium
        // flag.
        return ServiceLocator.INSTANCE.get(PurchaseRepository.class).getPurchaseState().isPremium();
    }

    public static boolean isAdFree() {
        return isPro();
    }

    public static boolean shouldShowHidden() {
        return isPro();
    }
}
