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
        // Without the flag the build counts as non-debug.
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

    /** A debug build runs on test devices: ads ask for test ads there. */
    public final boolean isTestDevice() {
        // This and the two below all follow the debug flag; none can be set on its own.
        return debug;
    }

    /** A debug build is a test environment: the consent request pretends to be in the EEA. */
    public final boolean isTestEnvironment() {
        return debug;
    }

    /** A debug build sends no analytics. */
    public final boolean isAnalyticsDisabled() {
        return debug;
    }
}
