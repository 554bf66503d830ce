package unnamed;

/**
 * The units page as UnitsPreferences sees it: it shows the auto-goal switch and the goal again.
 */
public interface UnitsView {
    void showOptionSwitch(boolean enabled);

    /**
     * Called after every switch change, so the goal shown matches the stored one.
     */
    void refreshValue();
}
