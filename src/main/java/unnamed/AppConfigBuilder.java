package unnamed;

import android.app.Application;

/**
 * Builds the AppConfig that AppComponents registers first.
 */
public final class AppConfigBuilder {
    public static AppConfigBuilder builder() {
        return new AppConfigBuilder();
    }

    public AppConfig build(Application application, boolean debug) {
        return new AppConfig() {
            @Override
            public Application getApplication() {
                return application;
            }

            @Override
            public boolean isDebug() {
                return debug;
            }
        };
    }
}
