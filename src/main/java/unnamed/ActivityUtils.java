package unnamed;

import android.app.Activity;
import android.media.AudioManager;

/**
 * Setup that every start of the tab screen does: its volume keys set the reminder sound's volume.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static void setup(Activity activity) {
        // While this activity has focus, the volume keys change the notification stream instead of
        // the default one.
        activity.setVolumeControlStream(AudioManager.STREAM_NOTIFICATION);
    }
}
