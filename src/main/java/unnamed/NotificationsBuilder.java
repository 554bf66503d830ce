package unnamed;

/**
 * Builds the component whose notifications() gives the app's Notifications, from the app's config and the primary
 * dependencies; AppComponents registers it lazily.
 */
public final class NotificationsBuilder {
    public static NotificationsBuilder builder() {
        return new NotificationsBuilder();
    }

    public Built build(AppConfig config, PrimaryDependencies dependencies) {
        // Each build makes a new anonymous instance, so two builds give two distinct objects.
        return new Built(new Notifications() {
        });
    }

    /**
     * Holds the one Notifications made by a single build.
     */
    public static final class Built {
        public final Notifications notifications;

        public Built(Notifications notifications) {
            this.notifications = notifications;
        }

        public Notifications notifications() {
            return notifications;
        }
    }
}
