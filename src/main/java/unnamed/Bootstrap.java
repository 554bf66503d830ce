package unnamed;

import android.app.Application;

import com.velbetra.drinkwater._logic.App;

/**
 * Makes the application reachable through App's statics from the moment its (localized) base
 * context is attached, before onCreate runs.
 */
public final class Bootstrap {
    public static void attachTo(Application application) {
        // Set at attach time, before onCreate, so code that reads App.appContext early already
        // gets this application.
        App.appContext = application;
    }
}
