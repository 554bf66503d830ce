package unnamed;

/**
 * Settings the program is built with.
 */
public final class ProjectConfig {
    /** How many drinks may be active at once; the drink store reports when it is reached. */
    public final int maxDrinks;
    /** A debug build: once-a-day limits are lifted where the code says so. */
    public final boolean debug;

    public ProjectConfig(int maxDrinks) {
        this(maxDrinks, false);
    }

    public ProjectConfig(int maxDrinks, boolean debug) {
        this.maxDrinks = maxDrinks;
        this.debug = debug;
    }

    public final boolean isDebug() {
        return debug;
    }

    public final int getMaxDrinks() {
        return maxDrinks;
    }
}
