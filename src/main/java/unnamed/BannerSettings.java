package unnamed;

/**
 * The banners a BannerView can show: the subscription offer, or the promotion of the developer's
 * Pills Time app.
 */
public final class BannerSettings {

    /**
     * Only a holder for BannerKind and never instantiated.
     */
    private BannerSettings() {
    }

    /** Which banner a BannerView is built for; it picks the layout. */
    public enum BannerKind {
        BUY_SUBSCRIPTION,
        INSTALL_PT
    }
}
