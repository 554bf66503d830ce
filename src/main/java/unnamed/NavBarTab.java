package unnamed;

/**
 * The tabs of the main screen's navigation bar; Main and Showcase share its centre button.
 */
public enum NavBarTab {
    /**
     * ordinal() follows this order, so adding or reordering constants shifts it.
     */
    Main,
    Showcase,
    Settings,
    Notifications,
    Statistics,
    Mascot
}
