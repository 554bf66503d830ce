/*
 * Each build call creates one ProjectConfig sized by MAX_DRINKS. It wraps that config, the given
 * application and the debug flag in an anonymous AppConfig.
 */
package unnamed;

import android.app.Application;

/**
 * Builds the AppConfig that AppComponents registers first.
 */
public final class AppConfigBuilder {
    public static AppConfigBuilder builder() {
        return new AppConfigBuilder();
    }

    /** How many drinks a user may keep active. */
    public static final int MAX_DRINKS = 10;

    public AppConfig build(Application application, boolean debug) {
        // This is made once per build and captured, so every getProjectConfig call on the returned
        // config gives this same instance.
        ProjectConfig project = new ProjectConfig(MAX_DRINKS);
        return new AppConfig() {
            @Override
            public Application getApplication() {
                return application;
            }

            @Override
            public boolean isDebug() {
                return debug;
            }

            @Override
            public ProjectConfig getProjectConfig() {
                return project;
            }
        };
    }
}
