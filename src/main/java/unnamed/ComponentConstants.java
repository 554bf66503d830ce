/*
 * Each nested class is an empty type with a single shared instance in value. They carry no fields,
 * so only their type tells them apart.
 */
package unnamed;

/**
 * The fixed arguments some component builders take after their dependencies.
 */
public final class ComponentConstants {
    public static final class AppComponentConstants {
        public static final AppComponentConstants value = new AppComponentConstants();
    }

    public static final class AnalyticsConstants {
        public static final AnalyticsConstants value = new AnalyticsConstants();
    }

    public static final class AchievementConstants {
        public static final AchievementConstants value = new AchievementConstants();
    }
}
