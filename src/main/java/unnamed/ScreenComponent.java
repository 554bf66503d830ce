/*
 * Abstract provider of screen-level dependencies and an activity attachment hook. Subclasses
 * supply every accessor, and the class itself holds no state or logic.
 */
package unnamed;

import android.app.Activity;

public abstract class ScreenComponent implements Injector {
    public abstract Dependency createDialog(DialogSpec dialogSpec);

    public abstract Dependency createLoader(boolean z);

    public abstract Dependency getNavigator();

    public abstract LostNotificationFragment getSettings();

    public abstract GuideRepository getStore();

    public abstract Dependency getTracker();

    public abstract void attachActivity(Activity activity);

    public abstract Dependency getPreferences();

    public abstract Dependency getResources();
}
