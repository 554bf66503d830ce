package unnamed;

import android.provider.Settings;

/**
 * The reminder's sound when the user has chosen none: the device's notification sound.
 */
public final class ReminderSounds {
    public static String defaultSoundUri() {
        // This is the settings alias rather than a resolved file, so a later change of the device
        // sound applies too.
        return Settings.System.DEFAULT_NOTIFICATION_URI.toString();
    }
}
