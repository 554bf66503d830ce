package unnamed;

/**
 * Events of the main screen's drink pager.
 */
public final class PageEvents {
    private PageEvents() {
    }

    /** The user swiped to another drink (not a page change made by the code). */
    public static void onUserPageChange() {
        // Looks the tracker up through the service locator on every call.
        ServiceLocator.INSTANCE.get(AnalyticsComponent.class).getTracker().logEvent("drink_page_swiped");
    }
}
