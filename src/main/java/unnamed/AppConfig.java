package unnamed;

import android.app.Application;

/**
 * What the app's components are built from.
 */
public interface AppConfig extends Component {
    Application getApplication();

    boolean isDebug();

    ProjectConfig getProjectConfig();
}
