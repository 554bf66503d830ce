/*
 * Implementers supply only the application, the debug flag and the project config. The ads and
 * premium-flag lookups both default to that same project config.
 */
package unnamed;

import android.app.Application;

/**
 * What the app's components are built from.
 */
public interface AppConfig extends Component, AdsConfigProvider, PremiumFeatureFlags {
    Application getApplication();

    boolean isDebug();

    ProjectConfig getProjectConfig();

    @Override
    default ProjectConfig getConfig() {
        return getProjectConfig();
    }

    @Override
    default ProjectConfig getFlags() {
        return getProjectConfig();
    }
}
