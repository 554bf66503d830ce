/*
 * Reports whether debug logging is on: the core must allow logging and the platform must allow the
 * debug level for the core's log tag.
 */
package unnamed;

import android.util.Log;

public final class LogEnabledCheck implements FlagSupplier {
    public final MeasurementCore app;

    public LogEnabledCheck(LogSettings settings, MeasurementCore core) {
        this.app = core;
    }

    @Override
    public final boolean get() {
        // 3 is Log.DEBUG
        return this.app.isLoggingAllowed() && Log.isLoggable(this.app.getLog().getTag(), 3);
    }
}
