/*
 * Static factories returning a new PrimaryScheduler or SecondaryScheduler, typed as Scheduler, on
 * each call.
 */
package unnamed;

public abstract class ObjectFactory {
    public static Scheduler createPrimary() {
        return new PrimaryScheduler();
    }

    public static Scheduler createSecondary() {
        return new SecondaryScheduler();
    }
}
