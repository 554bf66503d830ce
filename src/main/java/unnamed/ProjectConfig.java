package unnamed;

/**
 * Settings the program is built with.
 */
public final class ProjectConfig {
    /** How many drinks may be active at once; the drink store reports when it is reached. */
    public final int maxDrinks;

    public ProjectConfig(int maxDrinks) {
        this.maxDrinks = maxDrinks;
    }

    public final int getMaxDrinks() {
        return maxDrinks;
    }
}
